/*
 * Makes a paged list of UserInfoSimple entries parcelable, so it can travel inside an Android
 * Intent or Bundle. writeToParcel writes the five paging integers and then the list. The protected
 * constructor reads them back in that same order. CREATOR is the hook the platform uses to rebuild
 * instances and arrays from a Parcel.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class UserInfoSimpleList extends BasePageListModel<UserInfoSimple> implements Parcelable {

    /**
     * Reads must mirror writeToParcel one for one: swapping any two readInt calls would silently
     * shift values into the wrong paging fields.
     */
    protected UserInfoSimpleList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // data gets a fresh list first because readList appends into the list it is given.
        data = new ArrayList<>();
        in.readList(data, UserInfoSimple.class.getClassLoader());
    }

    public static final Creator<UserInfoSimpleList> CREATOR = new Creator<UserInfoSimpleList>() {
        @Override
        public UserInfoSimpleList createFromParcel(Parcel in) {
            return new UserInfoSimpleList(in);
        }

        @Override
        public UserInfoSimpleList[] newArray(int size) {
            return new UserInfoSimpleList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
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
