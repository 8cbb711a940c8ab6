/*
 * Implements ActivityCallback with empty bodies, so all three notifications can be sent to it and
 * are ignored.
 */
package cn.britenor.android.jyq.businessModel.common.activitycallback;

public class EmptyActivityCallback implements ActivityCallback{

    @Override
    public void success(String path) {

    }

    @Override
    public void success() {

    }

    @Override
    public void failure() {

    }
}
