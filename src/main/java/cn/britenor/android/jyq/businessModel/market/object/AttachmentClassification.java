/*
 * Holds an id and display name for an attachment category and can move either as a Parcelable or
 * through Java serialisation. The Parcel form writes the id and then the name, and the Parcel
 * constructor reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 附属分类（品牌、比例）
 */
public class AttachmentClassification implements Parcelable, Serializable {

    private int id;
    private String displayName;//显示名称

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor, so a new field has to be
        // added at the same position on both sides.
        dest.writeInt(this.id);
        dest.writeString(this.displayName);
    }

    public AttachmentClassification() {
    }

    protected AttachmentClassification(Parcel in) {
        this.id = in.readInt();
        this.displayName = in.readString();
    }

    public static final Parcelable.Creator<AttachmentClassification> CREATOR = new Parcelable.Creator<AttachmentClassification>() {
        @Override
        public AttachmentClassification createFromParcel(Parcel source) {
            return new AttachmentClassification(source);
        }

        @Override
        public AttachmentClassification[] newArray(int size) {
            return new AttachmentClassification[size];
        }
    };
}
