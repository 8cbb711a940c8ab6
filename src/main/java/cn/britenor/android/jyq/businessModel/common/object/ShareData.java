/*
 * Holds what a share action needs (url, title, content, one or several picture URLs, an optional
 * in-memory Bitmap and two int kinds) and carries it between Android components as a Parcelable.
 * Callers fill it through setters. The title and content getters substitute localized default
 * strings when the stored text is null or empty. writeToParcel and the Parcel constructor must
 * handle the eight fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;

import java.util.ArrayList;

public class ShareData implements Parcelable {
    /**
     * shareType holds one of these values; a freshly constructed instance has shareType 0, which
     * is SHARE_TYPE_URL.
     */
    public static final int SHARE_TYPE_APP = 1;
    public static final int SHARE_TYPE_URL = 0;

    private String url;
    private String title;
    private String content;
    private String sharePicUrl;
    private ArrayList<String> sharePicUrls;
    private Bitmap bitmap;
    private int shareType;
    private int dType;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public ArrayList<String> getSharePicUrls() {
        return sharePicUrls;
    }

    public void setSharePicUrls(ArrayList<String> sharePicUrls) {
        this.sharePicUrls = sharePicUrls;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        // Falls back to the share_default_title resource when title is null or empty, looking it
        // up through the application instance on every call; only the raw field, not this
        // fallback, is parcelled.
        return TextUtils.isEmpty(title)?MyApplication.getInstance().getString(R.string.share_default_title):title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return TextUtils.isEmpty(content)?MyApplication.getInstance().getString(R.string.share_default_content_dynamic):content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public ShareData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: the Parcel constructor reads url, title, content,
        // sharePicUrl, the list, the bitmap, shareType and dType in exactly this sequence, so a
        // new field must be appended in both places.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.sharePicUrl);
        dest.writeStringList(this.sharePicUrls);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeInt(this.shareType);
        dest.writeInt(this.dType);
    }

    protected ShareData(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.sharePicUrl = in.readString();
        this.sharePicUrls = in.createStringArrayList();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.shareType = in.readInt();
        this.dType = in.readInt();
    }

    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel source) {
            return new ShareData(source);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };

}
