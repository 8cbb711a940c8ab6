/*
 * Declares an empty class that holds an empty static nested Holder class.
 */
package cn.britenor.android.jyq.businessModel.welcome.placeholder;

public class Placeholder {
    public static class Holder {
    }
}
