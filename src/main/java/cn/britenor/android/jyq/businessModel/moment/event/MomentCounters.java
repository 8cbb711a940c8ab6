/*
 * Groups two empty classes, with no fields or methods, under one outer class.
 */
package cn.britenor.android.jyq.businessModel.moment.event;

public class MomentCounters {
    public static class CountMarker{

    }

    public static class CountEntry {

    }

}
