/*
 * Represents a model shop as both display data and an edit form: read-only fields such as the
 * creator, counts and share link sit beside setters for the fields a user edits (name, type,
 * state, main picture, image, addresses and web shops). writeToParcel flattens the whole object in
 * one fixed order, including the nested user info, photo, image DTO, city names and the two
 * address lists. The Parcel constructor rebuilds it in the same order through CREATOR.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.ImgDTO;
import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 模型店
 */
public class ModelShop implements Parcelable {

    private int id;
    /**
     * Set only through setStoreId and has no getter; it is still carried through the parcel.
     */
    private int storeId;//店铺id（提交时取 id）
    private int userId;//创建者id
    private UserInfoSimple userInfo;//创建者
    private String name;//店铺名称
    private int type;//店铺类型
    private String typeName;//类型名称
    private int state;//状态
    private Photo mainPic;//主图
    /**
     * Write-only from outside through setImg; it travels in the parcel as a Serializable object.
     */
    private ImgDTO img;//提交用主图
    private List<String> cityNames;//所在城市
    private List<ModelShopAddress> sdList;//实体店地址
    private List<ModelShopWebsite> ssList;//网店
    /**
     * isBuy, isGone and isMy are int flags rather than booleans, each written and read as a plain
     * int.
     */
    private int isBuy;//我是否买过
    private int isGone;//我是否去过
    private int isMy;//是否是我的
    private int buyCount;//买过人数
    private int goneCount;//去过人数
    private int commentCount;//评论数
    private long createTime;//创建时间
    private String shareUrl;//分享链接

    public int getId() {
        return id;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getUserId() {
        return userId;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Photo getMainPic() {
        return mainPic;
    }

    public void setMainPic(Photo mainPic) {
        this.mainPic = mainPic;
    }

    public void setImg(ImgDTO img) {
        this.img = img;
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    public List<ModelShopAddress> getSdList() {
        return sdList;
    }

    public void setSdList(List<ModelShopAddress> sdList) {
        this.sdList = sdList;
    }

    public List<ModelShopWebsite> getSsList() {
        return ssList;
    }

    public void setSsList(List<ModelShopWebsite> ssList) {
        this.ssList = ssList;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getIsGone() {
        return isGone;
    }

    public int getIsMy() {
        return isMy;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getGoneCount() {
        return goneCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.storeId);
        dest.writeInt(this.userId);
        // userInfo and mainPic are written as Parcelables together with their class name, so the
        // reader can rebuild them with the matching class loader; null values round-trip as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeInt(this.state);
        dest.writeParcelable(this.mainPic, flags);
        // ImgDTO goes through Java serialisation inside the parcel, so it has to be Serializable;
        // the cast on the read side relies on the same type coming back.
        dest.writeSerializable(this.img);
        dest.writeStringList(this.cityNames);
        // The nested address and web-shop lists are flattened item by item; a null list is written
        // as a marker and read back as null.
        dest.writeTypedList(this.sdList);
        dest.writeTypedList(this.ssList);
        dest.writeInt(this.isBuy);
        dest.writeInt(this.isGone);
        dest.writeInt(this.isMy);
        dest.writeInt(this.buyCount);
        dest.writeInt(this.goneCount);
        dest.writeInt(this.commentCount);
        dest.writeLong(this.createTime);
        dest.writeString(this.shareUrl);
    }

    public ModelShop() {
    }

    /**
     * Every read below must follow writeToParcel's order exactly; the stream carries no field
     * names, so one misplaced read shifts all the values after it.
     */
    protected ModelShop(Parcel in) {
        this.id = in.readInt();
        this.storeId = in.readInt();
        this.userId = in.readInt();
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.state = in.readInt();
        this.mainPic = in.readParcelable(Photo.class.getClassLoader());
        this.img = (ImgDTO) in.readSerializable();
        // A cityNames list written as null comes back as null, not as an empty list.
        this.cityNames = in.createStringArrayList();
        this.sdList = in.createTypedArrayList(ModelShopAddress.CREATOR);
        this.ssList = in.createTypedArrayList(ModelShopWebsite.CREATOR);
        this.isBuy = in.readInt();
        this.isGone = in.readInt();
        this.isMy = in.readInt();
        this.buyCount = in.readInt();
        this.goneCount = in.readInt();
        this.commentCount = in.readInt();
        this.createTime = in.readLong();
        this.shareUrl = in.readString();
    }

    public static final Parcelable.Creator<ModelShop> CREATOR = new Parcelable.Creator<ModelShop>() {
        @Override
        public ModelShop createFromParcel(Parcel source) {
            return new ModelShop(source);
        }

        @Override
        public ModelShop[] newArray(int size) {
            return new ModelShop[size];
        }
    };
}
