/*
 * Read-only description of an operation on a product, tied to a message id, that can move as a
 * Parcelable or through Java serialisation. The Parcel form writes the six fields in declaration
 * order, the Parcel constructor reads them back in that order, and CREATOR is the entry point
 * Android uses to rebuild the object.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 当前用户对商品的购买、编辑、操作信息
 */
public class CommodityOperation implements Parcelable, Serializable {

    private int msgId;//消息id
    private int operateType;//操作类型
    private String operateName;//操作名称
    private String reason;//原因
    private String communityName;//社群名称
    /**
     * An int flag rather than a boolean, so it is parcelled with writeInt.
     */
    private int isHandled;//是否已处理

    public int getMsgId() {
        return msgId;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getReason() {
        return reason;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getIsHandled() {
        return isHandled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is int, int, string, string, string, int, and the reads must follow it
        // exactly or values land in the wrong fields.
        dest.writeInt(this.msgId);
        dest.writeInt(this.operateType);
        dest.writeString(this.operateName);
        dest.writeString(this.reason);
        dest.writeString(this.communityName);
        dest.writeInt(this.isHandled);
    }

    public CommodityOperation() {
    }

    protected CommodityOperation(Parcel in) {
        this.msgId = in.readInt();
        this.operateType = in.readInt();
        this.operateName = in.readString();
        this.reason = in.readString();
        this.communityName = in.readString();
        this.isHandled = in.readInt();
    }

    /**
     * Must be public, static, final and named CREATOR for Parcel to find it.
     */
    public static final Parcelable.Creator<CommodityOperation> CREATOR = new Parcelable.Creator<CommodityOperation>() {
        @Override
        public CommodityOperation createFromParcel(Parcel source) {
            return new CommodityOperation(source);
        }

        @Override
        public CommodityOperation[] newArray(int size) {
            return new CommodityOperation[size];
        }
    };
}
