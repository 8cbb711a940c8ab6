/*
 * Declares an empty holder class whose only member is an empty nested type.
 */
package cn.britenor.android.jyq.businessModel.market.event;

public class MarketHolder {

    public static class MarketHolderItem {


    }
}
