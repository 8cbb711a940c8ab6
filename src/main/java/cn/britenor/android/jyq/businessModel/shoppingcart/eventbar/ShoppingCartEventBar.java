/*
 * Groups two field-less nested classes, so anything that uses their instances can tell them apart
 * only by their type.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.eventbar;

public class ShoppingCartEventBar {
    /**
     * 刷新购物车数据
     */
    public static class UpdateNewData {
    }

    /**
     * 更新购物车页面标题中选择商品总数字
     */
    public static class UpdateShoppingCartPageTitleNumber {
    }

}
