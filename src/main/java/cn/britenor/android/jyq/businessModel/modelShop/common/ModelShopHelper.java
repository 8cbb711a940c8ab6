/*
 * Declares only an empty static nested Item type.
 */
package cn.britenor.android.jyq.businessModel.modelShop.common;

public class ModelShopHelper {
	public static class Item {
	}

}
