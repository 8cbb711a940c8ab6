/*
 * Holds a user's IM account id, nickname, icon url and gender as strings. It can be passed as a
 * Parcelable or serialized.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户的IM账号信息
 */
public class UserIMInfo implements Parcelable, Serializable {

    private String userid; //IM账号
    private String nick;
    private String iconUrl;
    private String gender;

    /**
     * userid is the only field with a setter. The other three are filled only by reading a Parcel
     * or by other code outside these setters.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNick() {
        return nick;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGender() {
        return gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes userid, nick, iconUrl and gender in that order. The Parcel constructor reads them
        // in the same order, so reordering one side would mix the fields up.
        dest.writeString(this.userid);
        dest.writeString(this.nick);
        dest.writeString(this.iconUrl);
        dest.writeString(this.gender);
    }

    public UserIMInfo() {
    }

    /**
     * Reads four strings in the order writeToParcel wrote them; any string written as null reads
     * back as null.
     */
    protected UserIMInfo(Parcel in) {
        this.userid = in.readString();
        this.nick = in.readString();
        this.iconUrl = in.readString();
        this.gender = in.readString();
    }

    public static final Creator<UserIMInfo> CREATOR = new Creator<UserIMInfo>() {
        @Override
        public UserIMInfo createFromParcel(Parcel source) {
            return new UserIMInfo(source);
        }

        @Override
        public UserIMInfo[] newArray(int size) {
            return new UserIMInfo[size];
        }
    };
}
