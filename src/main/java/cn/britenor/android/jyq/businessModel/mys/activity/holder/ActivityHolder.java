/*
 * Empty holder type whose inner Slot class keeps no state.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.holder;

public class ActivityHolder {

    public class Slot {
    }
}
