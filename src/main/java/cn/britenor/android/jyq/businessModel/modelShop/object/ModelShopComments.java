/*
 * Carries one page of shop comments across Android Parcels, using the paging counters inherited
 * from BasePageListModel. writeToParcel and the Parcel constructor share one fixed order: five
 * counters, then the list.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class ModelShopComments extends BasePageListModel<ModelShopCommentsItem> implements Parcelable{

    public ModelShopComments() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These ints are read back by position. Reordering or adding one here needs the same
        // change in the Parcel constructor.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList tags each element with its type, so readList below needs a class loader to
        // rebuild the items.
        dest.writeList(this.data);
    }

    protected ModelShopComments(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList only appends into an existing list, so data is created first and is never null
        // after unparcelling.
        this.data = new ArrayList<>();
        in.readList(this.data, ModelShopComments.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModelShopComments> CREATOR = new Parcelable.Creator<ModelShopComments>() {
        @Override
        public ModelShopComments createFromParcel(Parcel source) {
            return new ModelShopComments(source);
        }

        @Override
        public ModelShopComments[] newArray(int size) {
            return new ModelShopComments[size];
        }
    };
}
