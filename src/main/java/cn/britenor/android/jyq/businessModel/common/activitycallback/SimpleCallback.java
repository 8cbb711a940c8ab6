/*
 * Two-method callback with one signal named for success and one for failure.
 */
package cn.britenor.android.jyq.businessModel.common.activitycallback;

public interface SimpleCallback {
    void successful();

    void failure();
}
