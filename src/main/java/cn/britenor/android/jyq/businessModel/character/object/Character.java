/*
 * Parcelable model of one character certification record: the record and owner ids, organisation
 * details, audit state and dates, failure reasons, an order and the submitted material items.
 * Fields other than vocation and expireDate are package-private, so classes in this package can
 * read them directly. writeToParcel and the Parcel constructor move all eighteen fields in one
 * fixed sequence. Nested lists and objects rely on the CREATORs or class loaders of FailureReason,
 * Order, CharacterInfoData and Photo.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class Character implements Parcelable {
    int id;    //int	人物ID，作为唯一标识

    int uid;
    Photo avatar;
    int personageType;
    String orgName;        //string	机构名称
    String orgTitle;      //string	机构职位
    String remark;        //string	其他备注信息（技能或爱好等）
    int referrerUid;        //int	直接上级ID
    /**
     * Defaults to -1, the NOT_SUBMIT_DATA index, so a record built with the no-arg constructor
     * counts as not submitted; CertificationUtils sends state 0 and state 1 records to different
     * pages.
     */
    int auditState = -1;//    审核状态，见AuditStateEnum
    long passDate;        //long	通过日期
    List<FailureReason> failReasonList;//    object列表审核结论
    Order order;//    Object	订单
    List<CharacterInfoData> materialList;//    object列表

    /**
     * Empty-string defaults apply only to the no-arg constructor; the Parcel constructor assigns
     * whatever readString returns, including null when null was written.
     */
    String personageTypeDesc = "";
    private String vocation = "";
    private long expireDate;
    int isAlert;            //是否变更过资料

    int isPsnHomepageVisited;  //是否已经访问过人物主页，1：已经访问过；

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }


    /**
     * Leaves every field at its Java default except auditState (-1) and the two empty strings.
     */
    public Character() {
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVocation() {
        return vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public List<FailureReason> getFailReasonList() {
        return failReasonList;
    }

    public void setFailReasonList(List<FailureReason> failReasonList) {
        this.failReasonList = failReasonList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPersonageType() {
        return personageType;
    }

    public void setPersonageType(int personageType) {
        this.personageType = personageType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public void setOrgTitle(String orgTitle) {
        this.orgTitle = orgTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReferrerUid() {
        return referrerUid;
    }

    public void setReferrerUid(int referrerUid) {
        this.referrerUid = referrerUid;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public long getPassDate() {
        return passDate;
    }

    public void setPassDate(long passDate) {
        this.passDate = passDate;
    }

    public List<CharacterInfoData> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<CharacterInfoData> materialList) {
        this.materialList = materialList;
    }

    public Photo getAvatar() {
        return avatar;
    }

    public void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }

    public int getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getPersonageTypeDesc() {
        return personageTypeDesc;
    }

    public void setPersonageTypeDesc(String personageTypeDesc) {
        this.personageTypeDesc = personageTypeDesc;
    }

    public int getIsPsnHomepageVisited() {
        return isPsnHomepageVisited;
    }

    public void setIsPsnHomepageVisited(int isPsnHomepageVisited) {
        this.isPsnHomepageVisited = isPsnHomepageVisited;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor read for read; swapping two ints
        // would silently exchange their values instead of failing.
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.personageType);
        dest.writeString(this.orgName);
        dest.writeString(this.orgTitle);
        dest.writeString(this.remark);
        dest.writeInt(this.referrerUid);
        dest.writeInt(this.auditState);
        dest.writeLong(this.passDate);
        // writeTypedList writes a length (or -1 for null) followed by each element's own data, so
        // the element types must stay the ones whose CREATOR the reader passes.
        dest.writeTypedList(this.failReasonList);
        dest.writeParcelable(this.order, flags);
        dest.writeTypedList(this.materialList);
        dest.writeString(this.personageTypeDesc);
        dest.writeString(this.vocation);
        dest.writeLong(this.expireDate);
        dest.writeInt(this.isAlert);
        dest.writeInt(this.isPsnHomepageVisited);
    }

    protected Character(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.avatar = in.readParcelable(Photo.class.getClassLoader());
        this.personageType = in.readInt();
        this.orgName = in.readString();
        this.orgTitle = in.readString();
        this.remark = in.readString();
        this.referrerUid = in.readInt();
        this.auditState = in.readInt();
        this.passDate = in.readLong();
        // createTypedArrayList returns null when a null list was written and a new ArrayList
        // otherwise, so both lists keep the difference between null and empty across the parcel.
        this.failReasonList = in.createTypedArrayList(FailureReason.CREATOR);
        this.order = in.readParcelable(Order.class.getClassLoader());
        this.materialList = in.createTypedArrayList(CharacterInfoData.CREATOR);
        this.personageTypeDesc = in.readString();
        this.vocation = in.readString();
        this.expireDate = in.readLong();
        this.isAlert = in.readInt();
        this.isPsnHomepageVisited = in.readInt();
    }

    /**
     * CREATOR is the public field the Android parcel system looks up by name to rebuild instances,
     * including inside lists read with createTypedArrayList.
     */
    public static final Creator<Character> CREATOR = new Creator<Character>() {
        @Override
        public Character createFromParcel(Parcel source) {
            return new Character(source);
        }

        @Override
        public Character[] newArray(int size) {
            return new Character[size];
        }
    };
}
