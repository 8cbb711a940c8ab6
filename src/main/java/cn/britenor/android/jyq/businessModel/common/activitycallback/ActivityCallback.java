/*
 * Callback contract with a success that carries a path, a plain success and a failure
 * notification.
 */
package cn.britenor.android.jyq.businessModel.common.activitycallback;

public interface ActivityCallback {
    
    void success(String path);

    void success(); //成功

    void failure(); //失败
}
