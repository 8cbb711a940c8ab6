/*
 * Carries a cart item's product id, style id and new count as a request payload. Gson writes the
 * fields under the keys "pid", "count" and "styleId", and the Parcelable methods copy the same
 * three ints through a Parcel.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.request.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemGoods;

import com.google.gson.annotations.SerializedName;

public class UpdateProductShoppingCartCountData implements Parcelable {
    @SerializedName("pid")
    private int id;
    @SerializedName("count")
    private int count;
    @SerializedName("styleId")
    private int styleId;

    /**
     * Takes the product id and style id from the cart item, so goods must be non-null; only the
     * count comes from the caller.
     */
    public UpdateProductShoppingCartCountData(ShoppingCartItemGoods goods, int count) {
        this.id = goods.getId();
        this.styleId = goods.getStyleId();
        this.count = count;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    /**
     * Leaves id, count and styleId all at zero.
     */
    public UpdateProductShoppingCartCountData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, count, styleId) must match the read order in the Parcel
        // constructor, or the values come back in the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.count);
        dest.writeInt(this.styleId);
    }

    protected UpdateProductShoppingCartCountData(Parcel in) {
        this.id = in.readInt();
        this.count = in.readInt();
        this.styleId = in.readInt();
    }

    public static final Creator<UpdateProductShoppingCartCountData> CREATOR = new Creator<UpdateProductShoppingCartCountData>() {
        @Override
        public UpdateProductShoppingCartCountData createFromParcel(Parcel source) {
            return new UpdateProductShoppingCartCountData(source);
        }

        @Override
        public UpdateProductShoppingCartCountData[] newArray(int size) {
            return new UpdateProductShoppingCartCountData[size];
        }
    };
}
