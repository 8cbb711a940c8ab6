package cn.britenor.android.jyq.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 图片实体
 */

public class Photo implements Parcelable, Serializable {

    /**
     * These are fixed int codes that are not contiguous, with gaps such as 5 to 15 and 18 to 44.
     * Match them by constant, never by numeric range.
     */
    public static final int TYPE_PHOTO_TYPE_TITLE = -1;
    public static final int TYPE_BABY_PROFILE_PHOTO = 1;
    public static final int TYPE_BABY_PHOTO = 2;
    public static final int TYPE_BABY_FLAW_PHOTO = 3;
    public static final int TYPE_DYNAMIC = 4;
    public static final int TYPE_MODEL = 5;
    public static final int TYPE_COMMODITY_FLAW_PHOTO = 16;
    public static final int TYPE_COMMODITY_MAIN_PHOTO = 18;
    public static final int TYPE_COMMODITY_PHOTO = 15;
    public static final int TYPE_VIDEO_COVER = 44;

    /**
     * 文章标签
     */
    private String tag = "";

    /**
     * 是否标识为宽大图
     */
    private int isOrigin;
    /**
     * 视频地址
     */
    private String videoUrl = "";
    /**
     * 图片类型标题
     */
    private String photoTypeTitle;
    /**
     * 表Id
     */
    private int id;
    /**
     * Starts false, and the Parcel round trip carries its current value as a single byte.
     */
    private boolean isChoose = false;
    /**
     * 本地图片路径
     */
    private String localPath = "";
    /**
     * Starts true and is exposed through isDelete and setDelete rather than through a canDelete
     * accessor.
     */
    private boolean canDelete = true;
    private int picId;
    /**
     * 服务器图片路径
     */
    private String url = "";
    /**
     * 服务器缩略图路径
     */
    private String scalUrl = "";
    private int objId;
    private int type;
    private int isVisible;
    private String createTime = "";
    private int width;
    private int height;
    private long size;
    private int layoutWidth;
    private int layoutHeight;
    /**
     * A platform Bundle, which is Parcelable but not Serializable. This is why writeObject clears
     * it around default serialization.
     */
    private Bundle locationBundle;
    private String desc = "";
    private boolean isFormArticleDetails = false;

    public boolean isFormArticleDetails() {
        return isFormArticleDetails;
    }

    public void setFormArticleDetails(boolean formArticleDetails) {
        isFormArticleDetails = formArticleDetails;
    }

    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(int isOrigin) {
        this.isOrigin = isOrigin;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPhotoTypeTitle() {
        return photoTypeTitle;
    }

    public void setPhotoTypeTitle(String photoTypeTitle) {
        this.photoTypeTitle = photoTypeTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Bundle getLocationBundle() {
        return locationBundle;
    }

    public void setLocationBundle(Bundle locationBundle) {
        this.locationBundle = locationBundle;
    }

    /**
     * The location bundle is not written by Java serialization and reads back as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The Bundle is set aside because android.os.Bundle does not implement Serializable.
        // defaultWriteObject would throw NotSerializableException if the field were non-null.
        Bundle bundle = locationBundle;
        locationBundle = null;
        try {
            out.defaultWriteObject();
        } finally {
            // Restoring in finally puts the Bundle back even if writing fails, so serializing
            // never leaves this live object without its location.
            locationBundle = bundle;
        }
    }

    public Photo() {
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields. canDelete appears under the label isDelete, matching
        // its accessor names.
        return "Photo{" +
                "id=" + id +
                ", isChoose=" + isChoose +
                ", localPath='" + localPath + '\'' +
                ", isDelete=" + canDelete +
                ", picId=" + picId +
                ", url='" + url + '\'' +
                ", objId=" + objId +
                ", type=" + type +
                ", isVisible=" + isVisible +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * 是否来自相册
     */
    private boolean isFromPhotoLib;

    public boolean isFromPhotoLib() {
        return isFromPhotoLib;
    }

    public void setFromPhotoLib(boolean fromPhotoLib) {
        isFromPhotoLib = fromPhotoLib;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getLocalPath() {
        if (localPath != null && localPath.startsWith("file://")) {
            localPath = localPath.replace("file://", "");
        }
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isDelete() {
        return canDelete;
    }

    public void setDelete(boolean delete) {
        canDelete = delete;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public int getObjId() {
        return objId;
    }

    public String getUrl() {
        if (url != null && url.startsWith("file://")) {
            url = url.replace("file://", "");
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getScalUrl() {
        return scalUrl;
    }

    public void setScalUrl(String scalUrl) {
        this.scalUrl = scalUrl;
    }


    @Override
    public int describeContents() {
        // Returns a mask of 0, so no file descriptors are reported, including any that the
        // location Bundle might hold.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads the same sequence. A new
        // field must be added at the same position in both places.
        dest.writeString(this.photoTypeTitle);
        dest.writeInt(this.id);
        // Each boolean becomes one byte, 1 for true and 0 for false. The constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.isFromPhotoLib ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(isFormArticleDetails ? (byte) 1 : (byte) 0);
        dest.writeInt(this.picId);
        dest.writeString(this.desc);
        dest.writeString(this.localPath);
        dest.writeString(this.url);
        dest.writeString(this.scalUrl);
        dest.writeInt(this.objId);
        dest.writeInt(this.type);
        dest.writeInt(this.isVisible);
        dest.writeString(this.createTime);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // size is the only long in the sequence and is paired with readLong.
        dest.writeLong(this.size);
        dest.writeInt(this.layoutWidth);
        dest.writeInt(this.layoutHeight);
        // Unlike Java serialization, the Parcel path keeps the location Bundle. A null Bundle is
        // written and read back as null.
        dest.writeBundle(this.locationBundle);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.isOrigin);
        dest.writeString(this.tag);
    }

    protected Photo(Parcel in) {
        this.photoTypeTitle = in.readString();
        this.id = in.readInt();
        this.isFromPhotoLib = in.readByte() != 0;
        this.isChoose = in.readByte() != 0;
        this.canDelete = in.readByte() != 0;
        this.isFormArticleDetails = in.readByte() != 0;
        this.picId = in.readInt();
        this.desc = in.readString();
        this.localPath = in.readString();
        this.url = in.readString();
        this.scalUrl = in.readString();
        this.objId = in.readInt();
        this.type = in.readInt();
        this.isVisible = in.readInt();
        this.createTime = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.size = in.readLong();
        this.layoutWidth = in.readInt();
        this.layoutHeight = in.readInt();
        this.locationBundle = in.readBundle();
        this.videoUrl = in.readString();
        this.isOrigin = in.readInt();
        this.tag = in.readString();
    }

    /**
     * The platform finds this public static CREATOR by name to rebuild Photo objects and arrays
     * from a Parcel.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
