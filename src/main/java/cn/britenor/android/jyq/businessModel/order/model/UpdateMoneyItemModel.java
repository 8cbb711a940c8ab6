/*
 * Holds one order line on the price change page. The order data sits behind getters and setters,
 * and public fields hold the values the page writes while the user edits. setSelect writes the
 * same isSelect field that is public, so either path changes it.
 */
package cn.britenor.android.jyq.businessModel.order.model;

/**
 * 改价页中的一个商品。公开字段是页面计算用的改价状态。
 */
public class UpdateMoneyItemModel {

    /**
     * 改价方式：0 未改，1 优惠（减价），2 加价
     */
    public int itemOperationState;
    /**
     * 按原价计算的商品总价（原价 × 数量）
     */
    public double totalPrice;
    /**
     * 输入的改价金额（绝对值）
     */
    public double inputPriceNumber;
    /**
     * 输入的折扣（几折）
     */
    public double inputDiscountNumber;
    /**
     * 输入框是否已由用户选中编辑；为 false 时输入监听不处理
     */
    public boolean isSelect;

    private int id;//订单项id
    private String mainPicture;//商品图片
    private String goodName;//商品名称
    /**
     * The page's totalPrice is price times number, so price 25.0 with number 3 gives 75.0.
     */
    private double price;//原价
    private int number;//数量
    /**
     * Returned unchanged by getUnitPricePre. Nothing in this class derives it from price or
     * number.
     */
    private double unitPricePre;//改价前单价

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getUnitPricePre() {
        return unitPricePre;
    }

    public void setUnitPricePre(double unitPricePre) {
        this.unitPricePre = unitPricePre;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
