/*
 * Carries one page of Comment items plus the paging counters inherited from BasePageListModel
 * across Android parcels. The constructor reads the five counters and then the list in the same
 * order writeToParcel writes them, and CREATOR calls that constructor.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class DynamicdetailsComments extends BasePageListModel<Comment> implements Parcelable {

    protected DynamicdetailsComments(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // The list is created before readList because readList fills an existing list. Elements
        // are restored by their recorded types with this class's loader, so each Comment written
        // must be a type writeList supports.
        data = new ArrayList<>();
        in.readList(data, DynamicdetailsComments.class.getClassLoader());
    }

    public DynamicdetailsComments(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        dest.writeList(data);
    }

    public static final Creator<DynamicdetailsComments> CREATOR = new Creator<DynamicdetailsComments>() {
        @Override
        public DynamicdetailsComments createFromParcel(Parcel in) {
            return new DynamicdetailsComments(in);
        }

        @Override
        public DynamicdetailsComments[] newArray(int size) {
            return new DynamicdetailsComments[size];
        }
    };
}
