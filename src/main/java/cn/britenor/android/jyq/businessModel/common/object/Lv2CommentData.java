/*
 * Pairs one parent comment with a page of its second-level replies and moves both through a Parcel
 * as two nested Parcelables, comment first and page second, in both directions. There are no
 * setters and no public constructor, so in this code the two fields are set only by the Parcel
 * constructor.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.modelShop.object.ShopLv2CommentItem;
import cn.britenor.android.jyq.businessModel.modelShop.object.ShopLv2CommentPage;

public class Lv2CommentData implements Parcelable {
    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public CommentList getPage() {
        return page;
    }

    private CommentList page;

    protected Lv2CommentData(Parcel in) {
        comment = in.readParcelable(ShopLv2CommentItem.class.getClassLoader());
        page = in.readParcelable(ShopLv2CommentPage.class.getClassLoader());
    }

    public static final Creator<Lv2CommentData> CREATOR = new Creator<Lv2CommentData>() {
        @Override
        public Lv2CommentData createFromParcel(Parcel in) {
            return new Lv2CommentData(in);
        }

        @Override
        public Lv2CommentData[] newArray(int size) {
            return new Lv2CommentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null; writeParcelable records the null and readParcelable returns
        // null for it.
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(page, flags);
    }
}
