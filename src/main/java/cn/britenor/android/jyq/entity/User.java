/*
 * Logged-in user record passed both as a Parcelable and as a Serializable. It exposes getters over
 * account, profile, region, privacy, IM and role data, with setters for a subset: token, head,
 * mobile, password, signature, region ids, locationInfo, privacy, IM credentials and several
 * flags. writeToParcel and the Parcel constructor move all 29 fields in one shared order, using
 * nested Parcelables for avatar and reportInfo and Java serialization for the nested
 * CommunityInfo.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Parcelable, Serializable {

    private int id;
    private String token;
    private String nickname;
    private String head;
    /**
     * A Photo object kept alongside the head string; the two are written and read independently,
     * and nothing here keeps them in step.
     */
    private Photo avatar;
    private int sex;
    private String birthday;
    private String mobile;
    /**
     * password has a setter but no getter, yet it is still written to the Parcel and included in
     * Java serialization along with every other field.
     */
    private String password;
    private String signature;
    private String realname;
    private int countryId;
    private int provinceId;
    private int cityId;
    private int areaId;
    private String locationInfo;
    private int pritLevel;
    private int privacy;
    private int role;
    private String rnd;
    private String imAcct;
    private String imPwd;
    private int isAuth;
    private int isIdentified;
    private int isInvited;
    private int isPersonage;
    /**
     * Boolean flag, carried in the Parcel as a single byte.
     */
    private boolean adminLogin;
    /**
     * Must itself be Parcelable, since writeToParcel passes it to writeParcelable.
     */
    private ReportInfo reportInfo;
    /**
     * Nested Serializable type that is sent through writeSerializable rather than as a Parcelable.
     */
    private CommunityInfo communityInfo;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Photo getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRealname() {
        return realname;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public int getPritLevel() {
        return pritLevel;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public int getRole() {
        return role;
    }

    public String getRnd() {
        return rnd;
    }

    public String getImAcct() {
        return imAcct;
    }

    public void setImAcct(String imAcct) {
        this.imAcct = imAcct;
    }

    public String getImPwd() {
        return imPwd;
    }

    public void setImPwd(String imPwd) {
        this.imPwd = imPwd;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsIdentified() {
        return isIdentified;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    public int getIsPersonage() {
        return isPersonage;
    }

    public void setIsPersonage(int isPersonage) {
        this.isPersonage = isPersonage;
    }

    public boolean isAdminLogin() {
        return adminLogin;
    }

    public void setAdminLogin(boolean adminLogin) {
        this.adminLogin = adminLogin;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public CommunityInfo getCommunityInfo() {
        return communityInfo;
    }

    /**
     * No-argument constructor for building an empty user that setters or reflective filling then
     * populate.
     */
    public User() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields declared in this class is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with User(Parcel): every field must be read back in this exact
        // sequence and type. A new field has to go in at the same position in both methods, or
        // every later value shifts.
        dest.writeInt(this.id);
        dest.writeString(this.token);
        dest.writeString(this.nickname);
        dest.writeString(this.head);
        // writeParcelable records the class name before the data, so a null avatar is written as
        // null and read back as null.
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.mobile);
        dest.writeString(this.password);
        dest.writeString(this.signature);
        dest.writeString(this.realname);
        dest.writeInt(this.countryId);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.areaId);
        dest.writeString(this.locationInfo);
        dest.writeInt(this.pritLevel);
        dest.writeInt(this.privacy);
        dest.writeInt(this.role);
        dest.writeString(this.rnd);
        dest.writeString(this.imAcct);
        dest.writeString(this.imPwd);
        dest.writeInt(this.isAuth);
        dest.writeInt(this.isIdentified);
        dest.writeInt(this.isInvited);
        dest.writeInt(this.isPersonage);
        // Booleans go through the Parcel as a byte, 1 for true and 0 for false; the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.adminLogin ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.reportInfo, flags);
        // CommunityInfo travels by Java serialization inside the Parcel, so it must keep
        // implementing Serializable.
        dest.writeSerializable(this.communityInfo);
    }

    protected User(Parcel in) {
        this.id = in.readInt();
        this.token = in.readString();
        this.nickname = in.readString();
        this.head = in.readString();
        // The Photo class loader lets the stored class name be resolved when unparcelling; the
        // value must be a Photo or a subclass of it, or the assignment fails with a
        // ClassCastException.
        this.avatar = in.readParcelable(Photo.class.getClassLoader());
        this.sex = in.readInt();
        this.birthday = in.readString();
        this.mobile = in.readString();
        this.password = in.readString();
        this.signature = in.readString();
        this.realname = in.readString();
        this.countryId = in.readInt();
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.areaId = in.readInt();
        this.locationInfo = in.readString();
        this.pritLevel = in.readInt();
        this.privacy = in.readInt();
        this.role = in.readInt();
        this.rnd = in.readString();
        this.imAcct = in.readString();
        this.imPwd = in.readString();
        this.isAuth = in.readInt();
        this.isIdentified = in.readInt();
        this.isInvited = in.readInt();
        this.isPersonage = in.readInt();
        this.adminLogin = in.readByte() != 0;
        this.reportInfo = in.readParcelable(ReportInfo.class.getClassLoader());
        // The result is cast back to CommunityInfo; if null was written, readSerializable returns
        // null here.
        this.communityInfo = (CommunityInfo) in.readSerializable();
    }

    /**
     * Inside this class Creator resolves to Parcelable.Creator, inherited through the interface,
     * which shadows the entity class Creator in this package; that class is not generic, so only
     * the Parcelable one fits.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * 用户所在圈子
     */
    public static class CommunityInfo implements Serializable {

        /**
         * Because the class is static, it serializes without a hidden reference to its User.
         * communityId has no setter, so it defaults to 0 unless filled reflectively or by
         * deserialization.
         */
        private int communityId;

        public int getCommunityId() {
            return communityId;
        }
    }
}
