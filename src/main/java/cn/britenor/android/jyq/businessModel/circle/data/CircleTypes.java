/*
 * Groups two empty nested types, Summary and Category2, which have no fields or behavior.
 */
package cn.britenor.android.jyq.businessModel.circle.data;

public class CircleTypes {

    public static class Summary {
    }

    public static class Category2 {
    }
}
