/*
 * Parcelable share payload that extends ShareData with a type code, two int ids, a picture path, a
 * title, a price, an owner and an input content string. Fourteen public constants give the type
 * codes 1 through 14. Parceling chains to ShareData: writeToParcel lets the parent write first,
 * and the Parcel constructor calls super(in) before reading its own fields, so both layers must
 * keep the same order on each side. The CREATOR rebuilds instances through that constructor.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.ShareData;

public class ShareIMDataObject extends ShareData implements Parcelable {

    public static final int MSG_TYPE_COMMODITY = 1;
    public static final int MSG_TYPE_BABY = 2;
    public static final int MSG_TYPE_DYNAMIC = 3;
    public static final int MSG_TYPE_ACTIVITY = 4;
    public static final int MSG_TYPE_ARTICLE = 5;
    public static final int MSG_TYPE_MODEL_SHOP = 6;
    public static final int MSG_TYPE_BRAND = 7;
    public static final int MSG_TYPE_WILLING = 8;
    public static final int MSG_TYPE_COLLECTION = 9;
    public static final int MSG_TYPE_BABY_SHOW = 10;
    public static final int MSG_TYPE_WEB_URL = 11;
    public static final int MSG_TYPE_TOPIC = 12;
    public static final int MSG_TYPE_COMMUNITY = 13;
    public static final int MSG_TYPE_CHARACTER_USER = 14;

    /**
     * No MSG_TYPE_* constant is 0, so an unset type, which defaults to 0, differs from all of
     * them.
     */
    private int type;
    private int id;
    /**
     * Second int id, written right after id; both default to 0.
     */
    private int id2;
    private String sharePicPath;
    private String shareTitle;
    /**
     * Price as a double, written and read with writeDouble and readDouble, so a value such as 19.9
     * keeps binary floating-point precision, not exact decimal cents.
     */
    private double sharePrice;
    private String shareOwner;

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public String getSharePicPath() {
        return sharePicPath;
    }

    public void setSharePicPath(String sharePicPath) {
        this.sharePicPath = sharePicPath;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public double getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(double sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getShareOwner() {
        return shareOwner;
    }

    public void setShareOwner(String shareOwner) {
        this.shareOwner = shareOwner;
    }

    @Override
    public String toString() {
        return "ShareIMDataObject{" +
                "type=" + type +
                ", id=" + id +
                ", sharePicPath='" + sharePicPath + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", sharePrice='" + sharePrice + '\'' +
                ", shareOwner='" + shareOwner + '\'' +
                '}';
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declared after the other fields but parceled last, after shareOwner.
     */
    private String inputContent;

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public ShareIMDataObject() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) before reading
        // anything here. After that the layout is int, int, int, String, String, double, String,
        // String.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeInt(this.id2);
        dest.writeString(this.sharePicPath);
        dest.writeString(this.shareTitle);
        dest.writeDouble(this.sharePrice);
        dest.writeString(this.shareOwner);
        dest.writeString(this.inputContent);
    }

    protected ShareIMDataObject(Parcel in) {
        // Must run first, because ShareData's fields sit at the front of the Parcel, ahead of
        // type.
        super(in);
        this.type = in.readInt();
        this.id = in.readInt();
        this.id2 = in.readInt();
        this.sharePicPath = in.readString();
        this.shareTitle = in.readString();
        this.sharePrice = in.readDouble();
        this.shareOwner = in.readString();
        // Last read, matching the last write of inputContent; anything appended must be appended
        // on both sides, after this line in each.
        this.inputContent = in.readString();
    }

    public static final Creator<ShareIMDataObject> CREATOR = new Creator<ShareIMDataObject>() {
        @Override
        public ShareIMDataObject createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so ShareData's part is restored along with
            // this class's fields.
            return new ShareIMDataObject(source);
        }

        @Override
        public ShareIMDataObject[] newArray(int size) {
            return new ShareIMDataObject[size];
        }
    };

}
