/*
 * Carries the state of a vote: whether it has ended, totals, type, time left, isMulti and isVoted
 * flags, and a list of VoteDetail2 options. It travels between Android components through Parcel.
 * writeToParcel and the Parcel constructor walk the same seven fields in the same order.
 * remainingTime is the only long, written with writeLong and read with readLong; swapping either
 * for an int call would misalign every field after it.
 */
package cn.britenor.android.jyq.businessModel.vote.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoteDetail implements Parcelable{

    /**
     * state : 1-结束，0-未结束
     * type : 1-图片类型，2-文字类型
     * remainingTime : 剩余投票时间
     */

    /**
     * (0为未结束 1为结束）
     */
    public static final int STATE_FINISH = 1;
    /**
     * TYPE_PHOTO and TYPE_TEXT match the 1 and 2 values listed for type above.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_TEXT = 2;

    private int state;
    private int total;
    private int type;
    private long remainingTime;
    private int isMulti;
    private int isVoted;
    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list through the parcel as
     * null, not as an empty list.
     */
    private List<VoteDetail2> list;

    public int getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(int isVoted) {
        this.isVoted = isVoted;
    }

    public int getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<VoteDetail2> getList() {
        return list;
    }

    public void setList(List<VoteDetail2> list) {
        this.list = list;
    }

    public VoteDetail(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeInt(this.total);
        dest.writeInt(this.type);
        dest.writeLong(this.remainingTime);
        dest.writeInt(this.isMulti);
        dest.writeInt(this.isVoted);
        dest.writeTypedList(this.list);
    }

    protected VoteDetail(Parcel in) {
        this.state = in.readInt();
        this.total = in.readInt();
        this.type = in.readInt();
        this.remainingTime = in.readLong();
        this.isMulti = in.readInt();
        this.isVoted = in.readInt();
        this.list = in.createTypedArrayList(VoteDetail2.CREATOR);
    }

    /**
     * createFromParcel rebuilds a VoteDetail, and each list entry is rebuilt in turn through
     * VoteDetail2.CREATOR.
     */
    public static final Parcelable.Creator<VoteDetail> CREATOR = new Parcelable.Creator<VoteDetail>() {
        @Override
        public VoteDetail createFromParcel(Parcel source) {
            return new VoteDetail(source);
        }

        @Override
        public VoteDetail[] newArray(int size) {
            return new VoteDetail[size];
        }
    };
}
