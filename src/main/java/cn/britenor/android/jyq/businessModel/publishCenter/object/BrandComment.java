/*
 * A page of BrandCommentItem entries that also carries the paging counters inherited from
 * BasePageListModel, and can be passed through an Android Parcel. The five counters are written
 * and read back as ints in the same order, followed by the typed item list.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class BrandComment extends BasePageListModel<BrandCommentItem> implements Parcelable {

    /**
     * The read order must match writeToParcel exactly; if one field is added on only one side,
     * every value after it shifts.
     */
    protected BrandComment(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // createTypedArrayList uses BrandCommentItem.CREATOR for each element, and it returns null
        // when a null list was written.
        data = in.createTypedArrayList(BrandCommentItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        // writeTypedList accepts a null list and writes a marker for it, so an empty page without
        // data still round-trips.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandComment> CREATOR = new Creator<BrandComment>() {
        @Override
        public BrandComment createFromParcel(Parcel in) {
            return new BrandComment(in);
        }

        @Override
        public BrandComment[] newArray(int size) {
            return new BrandComment[size];
        }
    };
}
