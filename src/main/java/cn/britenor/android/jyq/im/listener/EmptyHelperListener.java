/*
 * Implements every HelperListener callback with an empty body, so calling any of them does
 * nothing.
 */
package cn.britenor.android.jyq.im.listener;

public class EmptyHelperListener implements HelperListener {
    @Override
    public void success(Object... object) {

    }

    @Override
    public void failure() {

    }

    @Override
    public void onError(int errCode, String errInfo) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
