/*
 * Holds the settings and option lists of a vote and carries them between Android components
 * through Parcel. The three ints are written first and the two VoteTypeInfo lists after. The
 * Parcel constructor reads them back in that exact order, so a new field must go at the same
 * position in both writeToParcel and Vote(Parcel).
 */
package cn.britenor.android.jyq.businessModel.vote.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Vote implements Parcelable {

    /**
     * 投票类型：图片
     */
    public static final int VOTE_TYPE_PHOTO = 1;
    /**
     * 投票类型：文本
     */
    public static final int VOTE_TYPE_TEXT = 2;

    /**
     * vt : 1-图片投票；2-文字投票
     */
    private int vt;
    private int isMulti;
    private int days;
    /**
     * Both lists hold VoteTypeInfo and may be null. A null list comes back as null after a parcel
     * round trip, because writeTypedList writes a -1 length and createTypedArrayList turns that
     * back into null.
     */
    private List<VoteTypeInfo> itemList;
    private List<VoteTypeInfo> imgItemList;

    public int getVt() {
        return vt;
    }

    public void setVt(int vt) {
        this.vt = vt;
    }

    public int getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<VoteTypeInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<VoteTypeInfo> itemList) {
        this.itemList = itemList;
    }

    public List<VoteTypeInfo> getImgItemList() {
        return imgItemList;
    }

    public void setImgItemList(List<VoteTypeInfo> imgItemList) {
        this.imgItemList = imgItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vt);
        dest.writeInt(this.isMulti);
        dest.writeInt(this.days);
        dest.writeTypedList(this.itemList);
        dest.writeTypedList(this.imgItemList);
    }

    public Vote() {
    }

    protected Vote(Parcel in) {
        this.vt = in.readInt();
        this.isMulti = in.readInt();
        this.days = in.readInt();
        this.itemList = in.createTypedArrayList(VoteTypeInfo.CREATOR);
        this.imgItemList = in.createTypedArrayList(VoteTypeInfo.CREATOR);
    }

    /**
     * Android uses this to rebuild a Vote from a Parcel. Any code that reads a Vote through
     * readParcelable or createTypedArrayList needs it.
     */
    public static final Parcelable.Creator<Vote> CREATOR = new Parcelable.Creator<Vote>() {
        @Override
        public Vote createFromParcel(Parcel source) {
            return new Vote(source);
        }

        @Override
        public Vote[] newArray(int size) {
            return new Vote[size];
        }
    };
}
