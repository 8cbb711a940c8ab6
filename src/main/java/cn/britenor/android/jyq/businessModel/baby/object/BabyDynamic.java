/*
 * Holds one dynamic feed entry: who posted it (uid, userName, headUrl), what it points to
 * (targetId, target, dType), when it was published (publicTime), whether more follows (hasMore),
 * and a list of attached Treasure items. Getters and setters fill and read the fields.
 * writeToParcel and the protected Parcel constructor flatten and rebuild the object. CREATOR is
 * the entry point Android calls when reading one back from a Parcel.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.Treasure;

import java.util.List;

/**
 * Description:宝贝动态
 */
public class BabyDynamic implements Parcelable{
    /**
     * Named values for the hasMore flag, which is kept as an int: 1 means more entries exist and 0
     * means none. setHasMore does not check that one of these two values is passed.
     */
    public static final int HAS_MORE_TRUE = 1;
    public static final int HAS_MORE_FALSE = 0;

    //id
    private int id;
    //标题
    private String title;
    private int uid;
    private int targetId;
    private int dType;
    private String userName;
    private String target;
    private int hasMore;
    private String headUrl;
    /**
     * Carried as a 64-bit value through writeLong and readLong, so the write and the read must
     * stay paired as long operations.
     */
    private long publicTime;
    private List<Treasure> treasureList;

    @Override
    public String toString() {
        return "BabyDynamic{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", uid=" + uid +
                ", targetId=" + targetId +
                ", dType=" + dType +
                ", userName='" + userName + '\'' +
                ", target='" + target + '\'' +
                ", hasMore=" + hasMore +
                ", headUrl='" + headUrl + '\'' +
                ", publicTime=" + publicTime +
                ", treasureList=" + treasureList +
                '}';
    }

    public List<Treasure> getTreasureList() {
        return treasureList;
    }

    public void setTreasureList(List<Treasure> treasureList) {
        this.treasureList = treasureList;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getDType() {
        return dType;
    }

    public void setDType(int dType) {
        this.dType = dType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public BabyDynamic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one.
        // Parcel stores no field names, so any write added, removed or reordered here without the
        // same change in the constructor shifts every later read. Null Strings are written so that
        // they come back as null.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.uid);
        dest.writeInt(this.targetId);
        dest.writeInt(this.dType);
        dest.writeString(this.userName);
        dest.writeString(this.target);
        dest.writeInt(this.hasMore);
        dest.writeString(this.headUrl);
        dest.writeLong(this.publicTime);
        // writeTypedList writes the element count, then each Treasure's own writeToParcel output,
        // with no class names. A null list is written as -1, so createTypedArrayList returns null
        // rather than an empty list.
        dest.writeTypedList(this.treasureList);
    }

    protected BabyDynamic(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.uid = in.readInt();
        this.targetId = in.readInt();
        this.dType = in.readInt();
        this.userName = in.readString();
        this.target = in.readString();
        this.hasMore = in.readInt();
        this.headUrl = in.readString();
        this.publicTime = in.readLong();
        // Rebuilds each element with Treasure.CREATOR, the counterpart of writeTypedList. For
        // example, a two-item list comes back as a new ArrayList holding two freshly built
        // Treasure objects.
        this.treasureList = in.createTypedArrayList(Treasure.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling a BabyDynamic. newArray returns
     * an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<BabyDynamic> CREATOR = new Parcelable.Creator<BabyDynamic>() {
        @Override
        public BabyDynamic createFromParcel(Parcel source) {
            return new BabyDynamic(source);
        }

        @Override
        public BabyDynamic[] newArray(int size) {
            return new BabyDynamic[size];
        }
    };
}
