/*
 * Groups two empty nested classes, Buyer and Seller, which carry no data and serve only as
 * distinct types.
 */
package cn.britenor.android.jyq.businessModel.mys.eventbar;

public class MineFragmentOrderStateChange {

    public static class Buyer {
    }
    public static class Seller {
    }
}
