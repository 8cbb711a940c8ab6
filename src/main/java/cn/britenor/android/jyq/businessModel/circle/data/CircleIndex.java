/*
 * Groups two empty nested types, Entry and Detail, which have no fields or behavior.
 */
package cn.britenor.android.jyq.businessModel.circle.data;

public class CircleIndex {

    public static class Entry{
    }

    public static class Detail{
    }
}
