/*
 * Holds one product line of a cart entry: identity, picture, pricing, stock, chosen quantity,
 * expiry text, phase, style and a selection flag. The @SerializedName mapping reads the expiry
 * text from the JSON key expiredState into loseMessage. The Parcelable code copies every field in
 * one fixed order, so a round trip through a Parcel reproduces the object.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import com.google.gson.annotations.SerializedName;

public class ShoppingCartItemGoods implements Parcelable {
    /**
     * 0	正常
     */
    public static final int EXPIRED_NO = 0;
    /**
     * 1	已失效
     */
    public static final int EXPIRED_YES = 1;

    /**
     * id	商品id
     */
    private int id;
    /**
     * mainPic	主图
     */
    private Photo mainPic;
    /**
     * title	标题
     */
    private String title;
    /**
     * price	价格
     */
    private double price;
    /**
     * stock	库存数量
     */
    private int stock;
    /**
     * oldPrice	原价
     */
    private double oldPrice;
    /**
     * selectCount	已选数量
     */
    private int selectCount;
    /**
     * loseMessage	失效信息
     */
    @SerializedName("expiredState")
    private String loseMessage;
    /**
     * 商品的阶段
     */
    private int commodityPhase;
    /**
     * 款式名称
     */
    private String styleName;
    /**
     * 款式Id
     */
    private int styleId;

    /**
     * Builds a one-line dump of every field, including selectedItem, for logging. String fields
     * are wrapped in single quotes so their bounds are visible.
     */
    @Override
    public String toString() {
        return "ShoppingCartItemGoods{" +
                "id=" + id +
                ", mainPic=" + mainPic +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", oldPrice=" + oldPrice +
                ", stock=" + stock +
                ", selectCount=" + selectCount +
                ", loseMessage='" + loseMessage + '\'' +
                ", commodityPhase=" + commodityPhase +
                ", styleName='" + styleName + '\'' +
                ", styleId=" + styleId +
                ", selectedItem=" + selectedItem +
                '}';
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getCommodityPhase() {
        return commodityPhase;
    }

    public void setCommodityPhase(int commodityPhase) {
        this.commodityPhase = commodityPhase;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoseMessage() {
        return loseMessage;
    }

    public void setLoseMessage(String loseMessage) {
        this.loseMessage = loseMessage;
    }

    public Photo getMainPic() {
        return mainPic;
    }

    public void setMainPic(Photo mainPic) {
        this.mainPic = mainPic;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public boolean isSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(boolean selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A plain instance field declared after the accessors. It is still written to the Parcel as
     * the final byte and shown by toString.
     */
    private boolean selectedItem;

    public ShoppingCartItemGoods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order from id through selectedItem must match the reads in the Parcel
        // constructor one for one. The two doubles and the three strings sit between ints, so a
        // swap would corrupt every later value.
        dest.writeInt(this.id);
        // mainPic is written with flags 0 instead of the incoming flags. A null picture is
        // recorded as null and reads back as null through Photo's class loader.
        dest.writeParcelable(this.mainPic, 0);
        dest.writeString(this.title);
        // Prices are written as full doubles, so a value such as 19.9 reads back bit for bit
        // unchanged.
        dest.writeDouble(this.price);
        dest.writeDouble(this.oldPrice);
        dest.writeInt(this.stock);
        dest.writeInt(this.selectCount);
        dest.writeString(this.loseMessage);
        dest.writeInt(this.commodityPhase);
        dest.writeString(this.styleName);
        dest.writeInt(this.styleId);
        // The boolean becomes one byte, 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte(this.selectedItem ? (byte) 1 : (byte) 0);
    }

    protected ShoppingCartItemGoods(Parcel in) {
        this.id = in.readInt();
        this.mainPic = in.readParcelable(Photo.class.getClassLoader());
        this.title = in.readString();
        this.price = in.readDouble();
        this.oldPrice = in.readDouble();
        this.stock = in.readInt();
        this.selectCount = in.readInt();
        this.loseMessage = in.readString();
        this.commodityPhase = in.readInt();
        this.styleName = in.readString();
        this.styleId = in.readInt();
        this.selectedItem = in.readByte() != 0;
    }

    public static final Creator<ShoppingCartItemGoods> CREATOR = new Creator<ShoppingCartItemGoods>() {
        @Override
        public ShoppingCartItemGoods createFromParcel(Parcel source) {
            return new ShoppingCartItemGoods(source);
        }

        @Override
        public ShoppingCartItemGoods[] newArray(int size) {
            return new ShoppingCartItemGoods[size];
        }
    };
}
