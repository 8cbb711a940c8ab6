/*
 * Empty marker classes that EditVIPActivity posts on the EventBus after a successful save; they
 * carry no data.
 */
package cn.britenor.android.jyq.businessModel.vip.event;

public class VipEvents {
    public static class VipPurchased {
    }

    public static class VipListChanged {
    }
}
