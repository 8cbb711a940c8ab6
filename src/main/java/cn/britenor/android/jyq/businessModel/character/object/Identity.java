/*
 * Carries a person's identity-card details together with their audit state, failure reasons and
 * card photos, and moves them between screens as a Parcelable. writeToParcel and the Parcel
 * constructor list the fields in the same order, with the two lists last. Unlike the other objects
 * here it is not Serializable, so it travels only through Parcels.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 实名认证信息(身份证)
 */
public class Identity implements Parcelable {

    private String name; //姓名
    private String identityCard; //身份证号
    private String address; //住址
    /**
     * Both dates are longs, written and read with writeLong and readLong; an unset one holds 0.
     */
    private long expireDate; //有效期
    private long passDate; //通过时间
    private int auditState; //审核状态
    private List<FailureReason> failReasonList; //审核失败原因
    private List<Photo> picList; //身份证照片

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    /**
     * The address can be set but has no getter, yet it still goes through the Parcel.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public long getPassDate() {
        return passDate;
    }

    public int getAuditState() {
        return auditState;
    }

    public List<FailureReason> getFailReasonList() {
        return failReasonList;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.identityCard);
        dest.writeString(this.address);
        dest.writeLong(this.expireDate);
        dest.writeLong(this.passDate);
        dest.writeInt(this.auditState);
        // writeTypedList writes the length before the elements, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.failReasonList);
        dest.writeTypedList(this.picList);
    }

    public Identity() {
    }

    protected Identity(Parcel in) {
        this.name = in.readString();
        this.identityCard = in.readString();
        this.address = in.readString();
        this.expireDate = in.readLong();
        this.passDate = in.readLong();
        this.auditState = in.readInt();
        this.failReasonList = in.createTypedArrayList(FailureReason.CREATOR);
        // Read last because it was written last; Photo must itself be Parcelable with a CREATOR
        // for this to compile.
        this.picList = in.createTypedArrayList(Photo.CREATOR);
    }

    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel source) {
            return new Identity(source);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };
}
