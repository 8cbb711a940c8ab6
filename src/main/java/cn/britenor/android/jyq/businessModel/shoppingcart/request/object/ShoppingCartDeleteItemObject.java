package cn.britenor.android.jyq.businessModel.shoppingcart.request.object;

import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemGoods;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for deleting one cart line. Gson sends the product id under the JSON key "pid",
 * as UpdateProductShoppingCartCountData does.
 */
public class ShoppingCartDeleteItemObject {
    @SerializedName("pid")
    private int id;
    @SerializedName("styleId")
    private int styleId;

    /**
     * The product and style ids are read from goods, so goods must not be null.
     */
    public ShoppingCartDeleteItemObject(ShoppingCartItemGoods goods) {
        this.id = goods.getId();
        this.styleId = goods.getStyleId();
    }
}
