/*
 * Wraps one page of a list of any element type so it can be passed through an Android Parcel. The
 * Parcel constructor and writeToParcel handle the five inherited paging ints and then the data
 * list in one fixed order. CREATOR sends unparcelling to that constructor.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class AllKindDynamicList<T> extends BasePageListModel<T> implements Parcelable {

    public AllKindDynamicList() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected AllKindDynamicList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        data = new ArrayList<>();
        in.readList(data, OrderItem.class.getClassLoader());
    }

    public static final Creator<AllKindDynamicList> CREATOR = new Creator<AllKindDynamicList>() {
        @Override
        public AllKindDynamicList createFromParcel(Parcel in) {
            return new AllKindDynamicList(in);
        }

        @Override
        public AllKindDynamicList[] newArray(int size) {
            return new AllKindDynamicList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(currentPage);
        parcel.writeInt(pageSize);
        parcel.writeInt(startNum);
        parcel.writeInt(totalNum);
        parcel.writeInt(totalPage);
        parcel.writeList(data);
    }
}
