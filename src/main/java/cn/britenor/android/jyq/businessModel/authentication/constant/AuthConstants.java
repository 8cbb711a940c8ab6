/*
 * Holds three integer constants named for their values, 1 to 3.
 */
package cn.britenor.android.jyq.businessModel.authentication.constant;

public class AuthConstants {
    public static final int ONE = 1;

    public static final int TWO = 2;

    public static final int THREE = 3;
}
