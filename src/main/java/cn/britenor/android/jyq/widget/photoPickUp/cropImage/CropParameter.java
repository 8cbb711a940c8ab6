/*
 * Bundles the source Uri, the output Uri, the maximum result size, the focus-frame size and the
 * frame style for ImageCropActivity. Its ActivityBuilder fills these values and onCreate reads
 * them back. The fields are public and unchecked, so a size left at 0 is passed on as 0.
 */
package cn.britenor.android.jyq.widget.photoPickUp.cropImage;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图像裁剪参数，在Intent传递该对象
 */
public class CropParameter implements Parcelable {
    /**
     * 输入图像的路径
     */
    public Uri mSource = null;
    /**
     * 裁剪结果的最大宽度
     */
    public int maxCropResultWidth = 0;
    /**
     * 裁剪结果的最大高度
     */
    public int maxCropResultHeight = 0;
    /**
     * 输出位图的路径
     */
    public Uri outputUri;
    /**
     * 外框的宽度
     */
    public int borderWidth = 0;
    /**
     *  外框的高度
     */
    public int borderHeight = 0;
    /**
     *  外框的样式
     */
    public CropImageView.Style style;

    public CropParameter() {
    }


    /**
     * Reads the fields in the same order writeToParcel writes them. The two Uris go through Uri's
     * class loader so that they can be rebuilt.
     */
    protected CropParameter(Parcel in) {
        mSource = in.readParcelable(Uri.class.getClassLoader());
        maxCropResultWidth = in.readInt();
        maxCropResultHeight = in.readInt();
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        borderWidth = in.readInt();
        borderHeight = in.readInt();
        int tmpStyle = in.readInt();
        // -1 marks a null style, and any other value is an ordinal; for example, 1 becomes the
        // second constant of CropImageView.Style. The writer and the reader must share the same
        // enum order.
        style = tmpStyle == -1 ? null : CropImageView.Style.values()[tmpStyle];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSource, flags);
        dest.writeInt(maxCropResultWidth);
        dest.writeInt(maxCropResultHeight);
        dest.writeParcelable(outputUri, flags);
        dest.writeInt(borderWidth);
        dest.writeInt(borderHeight);
        dest.writeInt(style == null ? -1 : style.ordinal());
    }

    public static final Creator<CropParameter> CREATOR = new Creator<CropParameter>() {
        @Override
        public CropParameter createFromParcel(Parcel in) {
            return new CropParameter(in);
        }

        @Override
        public CropParameter[] newArray(int size) {
            return new CropParameter[size];
        }
    };
}
