/*
 * Carousel banner data: an id, the image URL, an Android protocol string, a redirect URL and a
 * share URL, with getters only. It can be passed as a Parcelable or written with Java
 * serialization.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 轮播图
 */
public class Banner implements Parcelable, Serializable {

    private int id;
    private String bannerUrl;
    private String protocolAndroid;
    private String redirect_url;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getProtocolAndroid() {
        return protocolAndroid;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Banner() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, bannerUrl, protocolAndroid, redirect_url, shareUrl. The Parcel
        // constructor below reads the same sequence, so a field added to one must go at the same
        // position in the other.
        dest.writeInt(this.id);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.protocolAndroid);
        dest.writeString(this.redirect_url);
        dest.writeString(this.shareUrl);
    }

    protected Banner(Parcel in) {
        this.id = in.readInt();
        this.bannerUrl = in.readString();
        this.protocolAndroid = in.readString();
        this.redirect_url = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * Rebuilds banners from a Parcel through the protected constructor.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
