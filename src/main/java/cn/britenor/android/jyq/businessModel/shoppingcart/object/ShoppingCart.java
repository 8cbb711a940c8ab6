/*
 * Makes a paged shopping-cart result parcelable. The paging counters and the item list inherited
 * from BasePageListModel are flattened in one fixed order and rebuilt in that same order.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class ShoppingCart extends BasePageListModel<ShoppingCartItem> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field. A
        // new field has to be added at the same position in both, or every later value shifts.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public ShoppingCart() {
    }

    protected ShoppingCart(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into an existing list, so a fresh list is created first. The
        // ShoppingCartItem class loader lets readList rebuild the parceled items.
        this.data = new ArrayList<ShoppingCartItem>();
        in.readList(this.data, ShoppingCartItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShoppingCart> CREATOR = new Parcelable.Creator<ShoppingCart>() {
        @Override
        public ShoppingCart createFromParcel(Parcel source) {
            return new ShoppingCart(source);
        }

        @Override
        public ShoppingCart[] newArray(int size) {
            return new ShoppingCart[size];
        }
    };
}
