/*
 * Holds a compact user profile and moves it through an Android Parcel; the class also declares
 * Serializable. The profile covers identity, avatar and head string, nickname, various counts,
 * flags stored as ints, shop, treasure and IM info, a list of Character entries and a few strings.
 * writeToParcel and the Parcel constructor share a fixed order of 28 fields, ending with
 * characterJobTitle, protocol and wxUid. getCharacterJobTitle is the only accessor with logic:
 * before returning, it refreshes the stored job title from the first Character, which changes what
 * a later writeToParcel sends.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.baby.object.TreasureInfo;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;
import java.util.List;

public class UserInfoSimple implements Parcelable, Serializable {
    private int id;
    private String head;
    private Photo avatar;
    private String nickname;
    private int sex;
    private int isAttention;
    private int isVip;
    private String signature;
    private int prizeLevel;
    private int fansCount;
    private int focusCount;
    private String locationInfo;
    private int isAuth;
    private ShopInfo shopInfo;
    private TreasureInfo treasureInfo;
    private int visitCount;
    private int historyCount;
    private UserIMInfo imInfo;
    private String pinyin;
    private String joinTimeDesc;
    private String mobile;
    private int psnRel;
    private int isPersonage;
    private int isIdentified;
    private List<Character> personageList;

    /**
     * Starts as an empty string for new instances. getCharacterJobTitle may overwrite it, and the
     * Parcel constructor replaces it with whatever was written, which can be null.
     */
    private String characterJobTitle="";

    public Photo getAvatar() {
        return avatar;
    }

    public void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }

    public UserInfoSimple() {
    }

    /**
     * Must read all 28 fields in the same order and with the same types as writeToParcel. For
     * example, the int historyCount follows visitCount, and protocol and wxUid are read last even
     * though they are declared at the bottom of the class. Adding a field means inserting matching
     * calls at the same position in both methods.
     */
    protected UserInfoSimple(Parcel in) {
        this.id = in.readInt();
        this.head = in.readString();
        this.avatar = in.readParcelable(Photo.class.getClassLoader());
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.isAttention = in.readInt();
        this.isVip = in.readInt();
        this.signature = in.readString();
        this.prizeLevel = in.readInt();
        this.fansCount = in.readInt();
        this.focusCount = in.readInt();
        this.locationInfo = in.readString();
        this.isAuth = in.readInt();
        this.shopInfo = in.readParcelable(ShopInfo.class.getClassLoader());
        this.treasureInfo = in.readParcelable(TreasureInfo.class.getClassLoader());
        this.visitCount = in.readInt();
        this.historyCount = in.readInt();
        this.imInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        this.pinyin = in.readString();
        this.joinTimeDesc = in.readString();
        this.mobile = in.readString();
        this.psnRel = in.readInt();
        this.isPersonage = in.readInt();
        this.isIdentified = in.readInt();
        // Rebuilds each element with Character.CREATOR; a null list written by writeTypedList
        // comes back as null.
        this.personageList = in.createTypedArrayList(Character.CREATOR);
        this.characterJobTitle = in.readString();
        this.protocol = in.readString();
        this.wxUid = in.readInt();
    }

    /**
     * When personageList has at least one element and the first element is not null, copies that
     * element's getOrgTitle into characterJobTitle and returns it. Otherwise it returns the stored
     * value unchanged: "" for a new object, or the parcelled value. Example: a list [c] whose
     * c.getOrgTitle() is "Director" returns "Director"; clearing the list afterwards still returns
     * "Director". Because the copy is kept, a later writeToParcel sends it.
     */
    public String getCharacterJobTitle() {

        // The null check runs first, so size() is never called on a null list.
        if (getPersonageList()!=null&&getPersonageList().size()>0) {
            Character character = getPersonageList().get(0);
            if (character != null) {
                characterJobTitle=character.getOrgTitle();
            }
        }
        return characterJobTitle;
    }

    public List<Character> getPersonageList() {
        return personageList;
    }

    public void setPersonageList(List<Character> personageList) {
        this.personageList = personageList;
    }

    public int getIsIdentified() {
        return isIdentified;
    }

    public void setIsIdentified(int isIdentified) {
        this.isIdentified = isIdentified;
    }

    public int getIsPersonage() {
        return isPersonage;
    }

    public void setIsPersonage(int isPersonage) {
        this.isPersonage = isPersonage;
    }

    public int getPsnRel() {
        return psnRel;
    }

    public void setPsnRel(int psnRel) {
        this.psnRel = psnRel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getJoinTimeDesc() {
        return joinTimeDesc;
    }

    public void setJoinTimeDesc(String joinTimeDesc) {
        this.joinTimeDesc = joinTimeDesc;
    }

    /**
     * Public int constants whose names refer to auth; isAuth itself is a plain int, and its setter
     * accepts any value.
     */
    public static final int AUTH_IS_NOMAL_USER = 0;
    public static final int AUTH_IS_BUSINESS = 1;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public UserIMInfo getImInfo() {
        return imInfo;
    }

    public void setImInfo(UserIMInfo imInfo) {
        this.imInfo = imInfo;
    }

    /**
     * Reads and writes the historyCount field under a different accessor name; the parcel code
     * uses the field directly.
     */
    public int getHistoryVisitCount() {
        return historyCount;
    }

    public void setHistoryVisitCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public TreasureInfo getTreasureInfo() {
        return treasureInfo;
    }

    public void setTreasureInfo(TreasureInfo treasureInfo) {
        this.treasureInfo = treasureInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.head);
        dest.writeParcelable(this.avatar, flags);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAttention);
        dest.writeInt(this.isVip);
        dest.writeString(this.signature);
        dest.writeInt(this.prizeLevel);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.focusCount);
        dest.writeString(this.locationInfo);
        dest.writeInt(this.isAuth);
        dest.writeParcelable(this.shopInfo, flags);
        dest.writeParcelable(this.treasureInfo, flags);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.historyCount);
        dest.writeParcelable(this.imInfo, flags);
        dest.writeString(this.pinyin);
        dest.writeString(this.joinTimeDesc);
        dest.writeString(this.mobile);
        dest.writeInt(this.psnRel);
        dest.writeInt(this.isPersonage);
        dest.writeInt(this.isIdentified);
        // Writes the list size and then each Character, or a null marker for a null list, matching
        // createTypedArrayList in the constructor.
        dest.writeTypedList(this.personageList);
        // Writes the stored field, not the result of getCharacterJobTitle. The value sent reflects
        // the last getter call or constructor read, not the current first list entry.
        dest.writeString(this.characterJobTitle);
        dest.writeString(this.protocol);
        dest.writeInt(this.wxUid);
    }

    /**
     * Android finds this field by name to unparcel UserInfoSimple, including when readParcelable
     * in UserCreditInfo rebuilds it as a nested object.
     */
    public static final Parcelable.Creator<UserInfoSimple> CREATOR = new Parcelable.Creator<UserInfoSimple>() {
        @Override
        public UserInfoSimple createFromParcel(Parcel source) {
            return new UserInfoSimple(source);
        }

        @Override
        public UserInfoSimple[] newArray(int size) {
            return new UserInfoSimple[size];
        }
    };

    /**
     * Package-private, so code in this package can read or set it directly; it is parcelled right
     * after characterJobTitle.
     */
    String protocol;

    /**
     * Parcelled as the final int; the constructor's last readInt must stay matched to this write.
     */
    private int wxUid;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getWxUid() {
        return wxUid;
    }

    public void setWxUid(int wxUid) {
        this.wxUid = wxUid;
    }
}
