/*
 * Describes one entry in a list of past contest votes: id, title, description, two links, vote
 * count, voted and ended flags, and several display settings. It is carried between components as
 * a Parcelable. The Parcel constructor reads all fourteen fields in the order writeToParcel writes
 * them. Six fields, workType through isBlue, have getters but no setters. Nothing in this class
 * assigns them except the Parcel constructor, so otherwise they keep Java defaults (0, null,
 * false).
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ================================================
 * Description:大赛投票 往届投票列表
 * ================================================
 */
public class HistoryShowVoteList implements Parcelable {

    /**
     * The two groups reuse the same numbers; IS_VOTED_NO and VOTE_PRECESSING are both 0. A bare
     * int therefore does not show which group it belongs to, and nothing in this class compares
     * against these constants.
     */
    public static final int IS_VOTED_NO = 0;//未投票
    public static final int IS_VOTED_YES = 1;//已投票
    public static final int VOTE_PRECESSING = 0;//大赛介绍中
    public static final int VOTE_PREPARE = 1;//报名中(立即投票)
    public static final int VOTE_FINISH = 2;//投票已结束(等待揭晓)
    public static final int VOTE_REVIEW = 3;//精彩回顾(精彩回顾及获奖选手)

    @Override
    public String toString() {
        // Prints only the first eight fields; workType, announceType, displayVote, canCurUserVote,
        // minRank and isBlue are left out.
        return "HistoryShowVoteList{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", votes=" + votes +
                ", isVoted=" + isVoted +
                ", isEnded=" + isEnded +
                '}';
    }

    public boolean isBlue() {
        return isBlue;
    }

    public String getMinRank() {
        return minRank;
    }

    public int getWorkType() {
        return workType;
    }

    public int getAnnounceType() {
        return announceType;
    }

    public int getDisplayVote() {
        return displayVote;
    }

    public int getCanCurUserVote() {
        return canCurUserVote;
    }

    private int id;
    private int votes;
    private String title;
    private String desc;
    private String url;
    private String shareUrl;
    private int isVoted;
    private int isEnded;
    private int workType;// 参赛类型
    private int  announceType;
    private int displayVote;//	1、展示投票总数 0、不展示
    private int canCurUserVote;//	是否允许本人投票;0:(enum)不可以,1:(enum)可以
    private String minRank;
    private boolean isBlue;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(int isVoted) {
        this.isVoted = isVoted;
    }

    public int getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(int isEnded) {
        this.isEnded = isEnded;
    }

    public HistoryShowVoteList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later has to be written at the same position the constructor reads it
        // from.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.votes);
        dest.writeInt(this.isVoted);
        dest.writeInt(this.isEnded);
        dest.writeInt(this.workType);
        dest.writeInt(this.announceType);
        dest.writeInt(this.displayVote);
        dest.writeInt(this.canCurUserVote);
        dest.writeString(this.minRank);
        // The boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isBlue ? (byte) 1 : (byte) 0);
    }

    protected HistoryShowVoteList(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        this.shareUrl = in.readString();
        this.votes = in.readInt();
        this.isVoted = in.readInt();
        this.isEnded = in.readInt();
        this.workType = in.readInt();
        this.announceType = in.readInt();
        this.displayVote = in.readInt();
        this.canCurUserVote = in.readInt();
        this.minRank = in.readString();
        // Read last because it was written last; any change in order here shifts every later
        // value.
        this.isBlue = in.readByte() != 0;
    }

    public static final Creator<HistoryShowVoteList> CREATOR = new Creator<HistoryShowVoteList>() {
        @Override
        public HistoryShowVoteList createFromParcel(Parcel source) {
            return new HistoryShowVoteList(source);
        }

        @Override
        public HistoryShowVoteList[] newArray(int size) {
            return new HistoryShowVoteList[size];
        }
    };
}
