/*
 * Report entry holding the reason text and the time as strings, with setters and getters. It is
 * Parcelable and Serializable, so it can be put into a Bundle or Intent either way.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 举报内容：举报理由和举报时间
 */
public class ReportContent implements Parcelable, Serializable {

    private String content; //举报理由
    private String createTime; //举报时间

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // content is written before createTime, matching the read order in the Parcel constructor;
        // swapping one side would exchange the two strings.
        dest.writeString(this.content);
        dest.writeString(this.createTime);
    }

    public ReportContent() {
    }

    protected ReportContent(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android uses this creator to rebuild reports from a Parcel.
     */
    public static final Creator<ReportContent> CREATOR = new Creator<ReportContent>() {
        @Override
        public ReportContent createFromParcel(Parcel source) {
            return new ReportContent(source);
        }

        @Override
        public ReportContent[] newArray(int size) {
            return new ReportContent[size];
        }
    };
}
