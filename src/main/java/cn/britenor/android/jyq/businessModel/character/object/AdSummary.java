/*
 * Parcelable holder of ad summary values: a countdown, a new-ad flag, an ad count, a draft Dynamic
 * and an ad avatar Photo. Its only constructor reads a Parcel, so in the shown code instances are
 * built through CREATOR. writeToParcel must emit the fields in exactly the order that constructor
 * reads them.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;

/**
 * 信息摘要
 */

public class AdSummary implements Parcelable {
    /**
     * 为0时不显示，大于0时是剩余晋升小时数
     */
    long nextPublishAdTime;
    int hasNewAd;
    int adCount;
    Dynamic draft;



    Photo adAvatar;


    /**
     * Reads a long, two ints, then the two Parcelables; a field added here needs the matching
     * write at the same position in writeToParcel.
     */
    protected AdSummary(Parcel in) {
        nextPublishAdTime = in.readLong();
        hasNewAd = in.readInt();
        adCount = in.readInt();
        draft = in.readParcelable(Dynamic.class.getClassLoader());
        adAvatar = in.readParcelable(Photo.class.getClassLoader());
    }

    public static final Creator<AdSummary> CREATOR = new Creator<AdSummary>() {
        @Override
        public AdSummary createFromParcel(Parcel in) {
            return new AdSummary(in);
        }

        @Override
        public AdSummary[] newArray(int size) {
            return new AdSummary[size];
        }
    };

    public long getNextPublishAdTime() {
        return nextPublishAdTime;
    }

    public void setNextPublishAdTime(long nextPublishAdTime) {
        this.nextPublishAdTime = nextPublishAdTime;
    }

    public int getHasNewAd() {
        return hasNewAd;
    }

    public void setHasNewAd(int hasNewAd) {
        this.hasNewAd = hasNewAd;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public Dynamic getDraft() {
        return draft;
    }

    public void setDraft(Dynamic draft) {
        this.draft = draft;
    }

    public Photo getAdAvatar() {
        return adAvatar;
    }

    public void setAdAvatar(Photo adAvatar) {
        this.adAvatar = adAvatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(nextPublishAdTime);
        dest.writeInt(hasNewAd);
        dest.writeInt(adCount);
        // writeParcelable records the class name or a null marker, so draft and adAvatar may be
        // null and then come back null.
        dest.writeParcelable(draft, flags);
        dest.writeParcelable(adAvatar, flags);
    }
}
