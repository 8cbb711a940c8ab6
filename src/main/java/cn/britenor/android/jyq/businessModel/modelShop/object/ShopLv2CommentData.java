/*
 * Pairs one second-level shop comment with its paging data and carries the pair across Parcels.
 * The only declared constructor reads from a Parcel, and the two fields are exposed through
 * getters alone.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopLv2CommentData implements Parcelable{
    private ShopLv2CommentItem comment;

    private ShopLv2CommentPage page;

    public ShopLv2CommentItem getComment() {
        return comment;
    }
    public ShopLv2CommentPage getPage() {
        return page;
    }

    protected ShopLv2CommentData(Parcel in) {
        // Reads comment before page to match writeToParcel. Swapping one side would decode the
        // page's bytes as a comment.
        comment = in.readParcelable(ShopLv2CommentItem.class.getClassLoader());
        page = in.readParcelable(ShopLv2CommentPage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its fields. Either field may
        // therefore be null, and readParcelable rebuilds the right type with the given class
        // loader.
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(page, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopLv2CommentData> CREATOR = new Creator<ShopLv2CommentData>() {
        @Override
        public ShopLv2CommentData createFromParcel(Parcel in) {
            return new ShopLv2CommentData(in);
        }

        @Override
        public ShopLv2CommentData[] newArray(int size) {
            return new ShopLv2CommentData[size];
        }
    };
}
