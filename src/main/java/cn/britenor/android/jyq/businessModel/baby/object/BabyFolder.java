/*
 * Describes one collection folder: its id and name, library type, display type, a hasMore flag and
 * the Treasure items it holds. Getters and setters carry the fields. writeToParcel and the
 * protected Parcel constructor flatten and restore them in one fixed order. CREATOR is the hook
 * Android calls to rebuild folders, including those in the typed folder list inside MyBabyMain.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.Treasure;

import java.util.List;

public class BabyFolder implements Parcelable {
    /**
     * 文件夹id
     */
    private int folderId;
    /**
     * 文件名
     */
    private String folderName;
    /**
     * 收藏库类型 0(主页列表) 1(多国纸币) 2(世界硬币) 3(生肖 纪念钞)
     */
    private int libType;
    /**
     * 是否有更多 1有 0无
     */
    private int hasMore;
    /**
     * 显示类型 1.显示物品列表 2.显示国家列表 3.显示文件夹列表
     */
    private int displayType;
    /**
     * 宝贝列表
     */
    private List<Treasure> treasureList;

    @Override
    public String toString() {
        return "BabyFolder{" +
                "folderId=" + folderId +
                ", folderName='" + folderName + '\'' +
                ", libType=" + libType +
                ", hasMore=" + hasMore +
                ", displayType=" + displayType +
                ", treasureList=" + treasureList +
                '}';
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getLibType() {
        return libType;
    }

    public void setLibType(int libType) {
        this.libType = libType;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public List<Treasure> getTreasureList() {
        return treasureList;
    }

    public void setTreasureList(List<Treasure> treasureList) {
        this.treasureList = treasureList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back by position only, so the order folderId,
        // folderName, libType, hasMore, displayType, treasureList must match there exactly.
        // Otherwise every read after the mismatch lands on the wrong field.
        dest.writeInt(this.folderId);
        dest.writeString(this.folderName);
        dest.writeInt(this.libType);
        dest.writeInt(this.hasMore);
        dest.writeInt(this.displayType);
        // Written as a typed list: a count followed by each Treasure's contents. A null list is
        // written as -1 and comes back as null.
        dest.writeTypedList(this.treasureList);
    }

    public BabyFolder() {
    }

    protected BabyFolder(Parcel in) {
        this.folderId = in.readInt();
        this.folderName = in.readString();
        this.libType = in.readInt();
        this.hasMore = in.readInt();
        this.displayType = in.readInt();
        // Rebuilds the treasures with Treasure.CREATOR, the counterpart of writeTypedList above.
        this.treasureList = in.createTypedArrayList(Treasure.CREATOR);
    }

    /**
     * Static entry point Android uses to unparcel a BabyFolder. newArray returns a null-filled
     * array of the given size.
     */
    public static final Parcelable.Creator<BabyFolder> CREATOR = new Parcelable.Creator<BabyFolder>() {
        @Override
        public BabyFolder createFromParcel(Parcel source) {
            return new BabyFolder(source);
        }

        @Override
        public BabyFolder[] newArray(int size) {
            return new BabyFolder[size];
        }
    };
}
