/*
 * Carries a header made of a MarketModule, a topic count, an int on/off flag for topics and a list
 * of topic Dynamic objects, and parcels them as a Parcelable. The write and read sides keep a
 * fixed field order: module, count, flag, list. CREATOR builds instances from a Parcel through the
 * protected constructor.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.MarketModule;
import cn.britenor.android.jyq.entity.Dynamic;

import java.util.List;

/**
 * 社区Header
 */
public class CommunityHeaderV20 implements Parcelable {
    private MarketModule dbModule;
    /**
     * topicCount is its own field and is never recomputed from topicList, so the two can disagree
     * unless the caller keeps them in step.
     */
    private int topicCount;
    private int isTopicOn;
    private List<Dynamic> topicList;

    public int getIsTopicOn() {
        return isTopicOn;
    }

    public void setIsTopicOn(int isTopicOn) {
        this.isTopicOn = isTopicOn;
    }

    public MarketModule getDbModule() {
        return dbModule;
    }

    public void setDbModule(MarketModule dbModule) {
        this.dbModule = dbModule;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public List<Dynamic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<Dynamic> topicList) {
        this.topicList = topicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dbModule, flags);
        dest.writeInt(this.topicCount);
        dest.writeInt(this.isTopicOn);
        dest.writeTypedList(topicList);
    }

    public CommunityHeaderV20() {
    }

    /**
     * Reads must mirror writeToParcel exactly. topicCount and isTopicOn are both plain ints, so
     * swapping their reads would silently exchange their values.
     */
    protected CommunityHeaderV20(Parcel in) {
        this.dbModule = in.readParcelable(MarketModule.class.getClassLoader());
        this.topicCount = in.readInt();
        this.isTopicOn = in.readInt();
        this.topicList = in.createTypedArrayList(Dynamic.CREATOR);
    }

    public static final Parcelable.Creator<CommunityHeaderV20> CREATOR = new Parcelable.Creator<CommunityHeaderV20>() {
        @Override
        public CommunityHeaderV20 createFromParcel(Parcel source) {
            return new CommunityHeaderV20(source);
        }

        @Override
        public CommunityHeaderV20[] newArray(int size) {
            return new CommunityHeaderV20[size];
        }
    };
}
