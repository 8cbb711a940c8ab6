/*
 * Describes a user's score state (the numeric score, current and next title, history and display
 * strings, a Photo logo and a list of UserScoreNextTitleDesc entries) and can travel as an Android
 * Parcelable or through Java Serializable. In a parcel, the nested Photo goes through
 * writeParcelable and readParcelable. The description list goes through typed-list calls keyed on
 * UserScoreNextTitleDesc.CREATOR. Writing and reading walk the same eight fields in the same
 * order.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;
import java.util.List;

public class UserScore implements Parcelable, Serializable{
    private int score;
    private String title;
    private String historyInfo;
    private String scoreLevel;
    private String scoreDisplay;
    private String nextTitle;
    private Photo logo;//组衔图标
    private List<UserScoreNextTitleDesc> descList;

    @Override
    public String toString() {
        return "UserScore{" +
                "score=" + score +
                ", title='" + title + '\'' +
                ", historyInfo='" + historyInfo + '\'' +
                ", scoreLevel='" + scoreLevel + '\'' +
                ", scoreDisplay='" + scoreDisplay + '\'' +
                ", nextTitle='" + nextTitle + '\'' +
                ", logo=" + logo +
                ", descList=" + descList +
                '}';
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHistoryInfo() {
        return historyInfo;
    }

    public void setHistoryInfo(String historyInfo) {
        this.historyInfo = historyInfo;
    }

    public String getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(String scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public String getScoreDisplay() {
        return scoreDisplay;
    }

    public void setScoreDisplay(String scoreDisplay) {
        this.scoreDisplay = scoreDisplay;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public List<UserScoreNextTitleDesc> getDescList() {
        return descList;
    }

    public void setDescList(List<UserScoreNextTitleDesc> descList) {
        this.descList = descList;
    }

    public UserScore() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.score);
        dest.writeString(this.title);
        dest.writeString(this.historyInfo);
        dest.writeString(this.scoreLevel);
        dest.writeString(this.scoreDisplay);
        dest.writeString(this.nextTitle);
        // A null logo is written as a null marker and read back as null; the caller's flags are
        // passed on to the Photo.
        dest.writeParcelable(this.logo, flags);
        // writeTypedList writes the count and then each element without its class name, so the
        // reader must supply UserScoreNextTitleDesc.CREATOR; a null list is written as -1 and
        // comes back as null.
        dest.writeTypedList(this.descList);
    }

    protected UserScore(Parcel in) {
        this.score = in.readInt();
        this.title = in.readString();
        this.historyInfo = in.readString();
        this.scoreLevel = in.readString();
        this.scoreDisplay = in.readString();
        this.nextTitle = in.readString();
        // Photo's class loader is used so the Parcel can instantiate the stored logo class by
        // name.
        this.logo = in.readParcelable(Photo.class.getClassLoader());
        // Always yields an ArrayList, whatever List implementation was parcelled.
        this.descList = in.createTypedArrayList(UserScoreNextTitleDesc.CREATOR);
    }

    public static final Creator<UserScore> CREATOR = new Creator<UserScore>() {
        @Override
        public UserScore createFromParcel(Parcel source) {
            return new UserScore(source);
        }

        @Override
        public UserScore[] newArray(int size) {
            return new UserScore[size];
        }
    };
}
