/*
 * Parcelable record of a contact to share with: display name, user id and avatar path, plus the
 * shared data string, a content string and a long content time. All six fields go through
 * writeToParcel and come back through the Parcel constructor in the same order, five strings then
 * the long, and the CREATOR builds instances from a Parcel. toString lists only the three contact
 * fields.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareIMContactObject implements Parcelable {
    private String showName;
    private String userId;
    private String avatarPath;

    private String shareData;
    private String content;
    /**
     * A primitive long, so it reads as 0 rather than null when never set.
     */
    private long contentTime;

    @Override
    public String toString() {
        return "ShareIMContactObject{" +
                "showName='" + showName + '\'' +
                ", userId='" + userId + '\'' +
                ", avatarPath='" + avatarPath + '\'' +
                '}';
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public long getContentTime() {
        return contentTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTime(long contentTime) {
        this.contentTime = contentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showName);
        dest.writeString(this.userId);
        dest.writeString(this.avatarPath);
        dest.writeString(this.shareData);
        dest.writeString(this.content);
        // The long is written last; moving it ahead of any string would need the same move in the
        // constructor, or the reader would take string bytes as the time value.
        dest.writeLong(this.contentTime);
    }

    public ShareIMContactObject() {
    }

    protected ShareIMContactObject(Parcel in) {
        this.showName = in.readString();
        this.userId = in.readString();
        this.avatarPath = in.readString();
        this.shareData = in.readString();
        // Strings written as null come back as null, so a contact without content or shareData
        // survives the round trip unchanged.
        this.content = in.readString();
        this.contentTime = in.readLong();
    }

    public static final Creator<ShareIMContactObject> CREATOR = new Creator<ShareIMContactObject>() {
        @Override
        public ShareIMContactObject createFromParcel(Parcel source) {
            return new ShareIMContactObject(source);
        }

        @Override
        public ShareIMContactObject[] newArray(int size) {
            return new ShareIMContactObject[size];
        }
    };
}
