/*
 * Feedback list entry that is both Parcelable and Serializable. Only the processing state has a
 * setter, so a screen can update it locally after handling the feedback. Parceling writes and
 * reads id, content, createTime, state and the nested user in the same order.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.io.Serializable;

/**
 * 意见反馈列表的一项
 */
public class FeedbackListItem implements Parcelable, Serializable {

    private int id;
    private String content; //反馈内容
    private String createTime;
    private int state; //处理状态
    private UserInfoSimple user; //反馈人

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserInfoSimple getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.state);
        // The user is written as a nested Parcelable with its class name, and a null user is
        // carried too. Reading it back needs UserInfoSimple's class loader.
        dest.writeParcelable(this.user, flags);
    }

    public FeedbackListItem() {
    }

    protected FeedbackListItem(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.state = in.readInt();
        this.user = in.readParcelable(UserInfoSimple.class.getClassLoader());
    }

    /**
     * Android calls this creator to rebuild entries from a Parcel.
     */
    public static final Creator<FeedbackListItem> CREATOR = new Creator<FeedbackListItem>() {
        @Override
        public FeedbackListItem createFromParcel(Parcel source) {
            return new FeedbackListItem(source);
        }

        @Override
        public FeedbackListItem[] newArray(int size) {
            return new FeedbackListItem[size];
        }
    };
}
