/*
 * Hands out a new empty HttpParams per call, so callers never share one.
 */
package cn.britenor.android.jyq.utils.http;

/**
 * 旧接口（model/impl）的请求参数
 */
public class ParamUtils {

    /**
     * 新的空参数表，调用方再放入自己的参数
     */
    public static HttpParams getParams() {
        return new HttpParams();
    }
}
