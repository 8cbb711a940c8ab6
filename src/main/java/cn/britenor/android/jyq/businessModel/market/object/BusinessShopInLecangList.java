/*
 * Carries one page of user entries between Android components. It writes the five paging counters
 * and then the list, and reads them back in the same order through CREATOR and the Parcel
 * constructor.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

//乐仓的逛逛列表
public class BusinessShopInLecangList extends BasePageListModel<UserInfoSimple> implements Parcelable {

    protected BusinessShopInLecangList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // The list is created here because readList adds into the list it is given. The
        // UserInfoSimple class loader resolves each entry written by writeList.
        data = new ArrayList<>();
        in.readList(data, UserInfoSimple.class.getClassLoader());
    }

    public static final Creator<BusinessShopInLecangList> CREATOR = new Creator<BusinessShopInLecangList>() {
        @Override
        public BusinessShopInLecangList createFromParcel(Parcel in) {
            return new BusinessShopInLecangList(in);
        }

        @Override
        public BusinessShopInLecangList[] newArray(int size) {
            return new BusinessShopInLecangList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(currentPage);
        parcel.writeInt(pageSize);
        parcel.writeInt(startNum);
        parcel.writeInt(totalNum);
        parcel.writeInt(totalPage);
        parcel.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
