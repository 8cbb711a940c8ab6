/*
 * Models one cart entry: a user, a list of goods in pdList, a list of commodity entries, an expiry
 * code and two booleans for selection and operation state. All six fields are written to a Parcel
 * as one record, in a fixed order, so the entry and its nested lists can pass between Android
 * components. The two booleans travel as single bytes.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartItem implements Parcelable {
    /**
     * isExpired为0表示正常
     */
    public static final int EXPIRED_DEFAULT = 0;
    /**
     * isExpired为1表示失效
     */
    public static final int EXPIRED_LOST = 1;
    /**
     * isExpired
     * 0	正常
     * 1	失效
     */
    private int isExpired;
    private ShoppingCartItemUser user;
    private List<ShoppingCartItemGoods> pdList;
    /**
     * Starts as an empty list while pdList starts null. Only a setter call can make the getter
     * return null here.
     */
    private List<CommodityListItem> commodityInfoList = new ArrayList<CommodityListItem>();

    public List<CommodityListItem> getCommodityInfoList() {
        return commodityInfoList;
    }

    public void setCommodityInfoList(List<CommodityListItem> commodityInfoList) {
        this.commodityInfoList = commodityInfoList;
    }

    /**
     * 是否全选
     */
    private boolean selectedAllItem;
    /**
     * 是否是已经打开的操作
     */
    private boolean openOperation;

    @Override
    public String toString() {
        return "ShoppingCartItem{" +
                "isExpired=" + isExpired +
                ", user=" + user +
                ", pdList=" + pdList +
                ", selectedAllItem=" + selectedAllItem +
                ", openOperation=" + openOperation +
                '}';
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isOpenOperation() {
        return openOperation;
    }

    public void setOpenOperation(boolean openOperation) {
        this.openOperation = openOperation;
    }

    public List<ShoppingCartItemGoods> getPdList() {
        return pdList;
    }

    public void setPdList(List<ShoppingCartItemGoods> pdList) {
        this.pdList = pdList;
    }

    public boolean isSelectedAllItem() {
        return selectedAllItem;
    }

    public void setSelectedAllItem(boolean selectedAllItem) {
        this.selectedAllItem = selectedAllItem;
    }

    public ShoppingCartItemUser getUser() {
        return user;
    }

    public void setUser(ShoppingCartItemUser user) {
        this.user = user;
    }

    public ShoppingCartItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order user, pdList, commodityInfoList, isExpired, selectedAllItem, openOperation
        // must match the reads in the Parcel constructor exactly. A mismatch would misread every
        // later field.
        dest.writeParcelable(this.user, flags);
        // writeTypedList records a null list as a marker, and createTypedArrayList then yields
        // null. So a null pdList or commodityInfoList comes back as null, not as an empty list.
        dest.writeTypedList(this.pdList);
        dest.writeTypedList(this.commodityInfoList);
        dest.writeInt(this.isExpired);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.selectedAllItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openOperation ? (byte) 1 : (byte) 0);
    }

    protected ShoppingCartItem(Parcel in) {
        // Each nested value is rebuilt with its own type's class loader or CREATOR, which must be
        // the same types the write side used.
        this.user = in.readParcelable(ShoppingCartItemUser.class.getClassLoader());
        this.pdList = in.createTypedArrayList(ShoppingCartItemGoods.CREATOR);
        this.commodityInfoList = in.createTypedArrayList(CommodityListItem.CREATOR);
        this.isExpired = in.readInt();
        this.selectedAllItem = in.readByte() != 0;
        this.openOperation = in.readByte() != 0;
    }

    public static final Creator<ShoppingCartItem> CREATOR = new Creator<ShoppingCartItem>() {
        @Override
        public ShoppingCartItem createFromParcel(Parcel source) {
            return new ShoppingCartItem(source);
        }

        @Override
        public ShoppingCartItem[] newArray(int size) {
            return new ShoppingCartItem[size];
        }
    };
}
