/*
 * Pairs a single Comment with a DynamicLv2CommentPage of comments and carries both fields through
 * a Parcel.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Comment;

public class DynamicLv2CommentData implements Parcelable {
    private Comment comment;

    private DynamicLv2CommentPage page;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public DynamicLv2CommentPage getPage() {
        return page;
    }

    public void setPage(DynamicLv2CommentPage page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "DynamicLv2CommentData{" +
                "comment=" + comment +
                ", page=" + page +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // comment is written before page, and the Parcel constructor reads them in that same
        // order. writeParcelable records the class name and writes a marker for null, so a null
        // field comes back as null.
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.page, flags);
    }

    public DynamicLv2CommentData() {
    }

    protected DynamicLv2CommentData(Parcel in) {
        // The comment is read with DynamicLv2CommentItem's class loader. readParcelable uses that
        // loader to resolve the class name that writeParcelable stored.
        this.comment = in.readParcelable(DynamicLv2CommentItem.class.getClassLoader());
        this.page = in.readParcelable(DynamicLv2CommentPage.class.getClassLoader());
    }

    public static final Creator<DynamicLv2CommentData> CREATOR = new Creator<DynamicLv2CommentData>() {
        public DynamicLv2CommentData createFromParcel(Parcel source) {
            return new DynamicLv2CommentData(source);
        }

        public DynamicLv2CommentData[] newArray(int size) {
            return new DynamicLv2CommentData[size];
        }
    };
}
