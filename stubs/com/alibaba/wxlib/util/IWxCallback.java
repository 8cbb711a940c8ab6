/*
 * Stand-in for com.alibaba.wxlib.util.IWxCallback (OpenIM base library result callback).
 */
package com.alibaba.wxlib.util;

public interface IWxCallback {

    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
