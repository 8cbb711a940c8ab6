/*
 * Holds one item's appraisal: the item id, a rating level, a list of attached images and a remark.
 * It implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (itemId, remark, level, picList),
 * because a Parcel is read back positionally. The three LEVEL_ constants name the accepted level
 * values, and the static getters return them.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.UpdataImageTempVo;

import java.util.List;

/**
 * 改项为：宝贝评论实体类
 */
public class SendAppraiseObjectItem implements Parcelable {


    private int itemId;
    /**
     * Starts as LEVEL_GOOD (1), so an item built with the one-argument constructor counts as a
     * good rating until setLevel is called. The four-argument and Parcel constructors overwrite
     * it.
     */
    private int level = LEVEL_GOOD;
    /**
     * Left null by the one-argument constructor. writeTypedList accepts null, and
     * createTypedArrayList then reads it back as null rather than an empty list.
     */
    private List<UpdataImageTempVo> picList;
    private String remark;

    public SendAppraiseObjectItem(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the given level as is. No check limits it to the three LEVEL_ values.
     */
    public SendAppraiseObjectItem(int itemId, int level, List<UpdataImageTempVo> picList, String remark) {
        this.itemId = itemId;
        this.level = level;
        this.picList = picList;
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "SendAppraiseObjectItem{" +
                "itemId=" + itemId +
                ", remark='" + remark + '\'' +
                ", level=" + level +
                ", picList=" + picList +
                '}';
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * 获取评论好评or中评or差评level
     */
    public int getLevel() {
        return level;
    }

    /**
     * 设置评论好评or中评or差评level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public static int getLevelGood() {
        return LEVEL_GOOD;
    }

    public static int getLevelOrdinary() {
        return LEVEL_ORDINARY;
    }

    public static int getLevelBad() {
        return LEVEL_BAD;
    }

    public List<UpdataImageTempVo> getPicList() {
        return picList;
    }

    public void setPicList(List<UpdataImageTempVo> picList) {
        this.picList = picList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Rating codes: 1 is good, 2 is ordinary, 3 is bad. setLevel does not validate, so any other
     * int is stored and parceled unchanged.
     */
    public static final int LEVEL_GOOD = 1;
    public static final int LEVEL_ORDINARY = 2;
    public static final int LEVEL_BAD = 3;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay in step with the Parcel constructor below. Adding or
        // moving a field in only one of the two shifts every later read.
        dest.writeInt(this.itemId);
        dest.writeString(this.remark);
        dest.writeInt(this.level);
        dest.writeTypedList(this.picList);
    }

    protected SendAppraiseObjectItem(Parcel in) {
        this.itemId = in.readInt();
        this.remark = in.readString();
        this.level = in.readInt();
        // Rebuilds each image through UpdataImageTempVo.CREATOR, so that class must stay
        // Parcelable and write a matching layout.
        this.picList = in.createTypedArrayList(UpdataImageTempVo.CREATOR);
    }

    public static final Creator<SendAppraiseObjectItem> CREATOR = new Creator<SendAppraiseObjectItem>() {
        @Override
        public SendAppraiseObjectItem createFromParcel(Parcel source) {
            return new SendAppraiseObjectItem(source);
        }

        @Override
        public SendAppraiseObjectItem[] newArray(int size) {
            return new SendAppraiseObjectItem[size];
        }
    };
}
