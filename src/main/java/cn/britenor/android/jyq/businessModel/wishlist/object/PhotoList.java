/*
 * Carries one page of Photo results, with the paging counters inherited from BasePageListModel,
 * across an Android Parcel. The five counters go first as ints, then the photo list, and the
 * constructor reads them back in that same order.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class PhotoList extends BasePageListModel<Photo> implements Parcelable{

    public PhotoList() {
    }

    protected PhotoList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into the list it is given, so a fresh ArrayList is needed first; a null
        // list written by writeList therefore comes back empty, not null.
        data = new ArrayList<>();
        in.readList(data, OrderItem.class.getClassLoader());
    }

    public static final Creator<PhotoList> CREATOR = new Creator<PhotoList>() {
        @Override
        public PhotoList createFromParcel(Parcel in) {
            return new PhotoList(in);
        }

        @Override
        public PhotoList[] newArray(int size) {
            return new PhotoList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(data);
    }
}
