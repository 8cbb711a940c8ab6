/*
 * Holds who filed a report and what the report says, and carries both between Android components
 * as a Parcel or through Java serialization. CREATOR calls the protected Parcel constructor, which
 * reads the two fields back in the order writeToParcel wrote them.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.io.Serializable;

/**
 * 举报信息：举报人和举报内容，挂在被举报的动态、评论、商品或用户上
 */
public class ReportInfo implements Parcelable, Serializable {

    private UserInfoSimple reporter; //举报人
    private ReportContent reportContent; //举报内容

    public UserInfoSimple getReporter() {
        return reporter;
    }

    public void setReporter(UserInfoSimple reporter) {
        this.reporter = reporter;
    }

    public ReportContent getReportContent() {
        return reportContent;
    }

    public void setReportContent(ReportContent reportContent) {
        this.reportContent = reportContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reporter goes first and the content second, and the Parcel constructor reads them
        // back in that order; swapping either side would hand each field the other's bytes.
        dest.writeParcelable(this.reporter, flags);
        dest.writeParcelable(this.reportContent, flags);
    }

    public ReportInfo() {
    }

    protected ReportInfo(Parcel in) {
        // Each read names its own class's loader so the nested Parcelable's CREATOR can be found;
        // a null written earlier comes back as null.
        this.reporter = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.reportContent = in.readParcelable(ReportContent.class.getClassLoader());
    }

    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel source) {
            return new ReportInfo(source);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };
}
