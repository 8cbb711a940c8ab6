/*
 * Named integer result codes as public static constants; nothing here computes, so callers compare
 * against these values directly.
 */
package cn.britenor.android.jyq.utils.http;

public class Code {

    public static final int CODE_SUCCESS = 1;

    public static final int CODE_FAILURE = 2;

    public static final int CODE_TOKEN = 4;

//    登录异常
    public static final int CODE_LOGIN_ERROR = 40002;

//    商家未设置地址
    public static final int CODE_ADDRESS_ERROR = 60024;

    public static final int CODE_BUSSINESS = 40000;
}
