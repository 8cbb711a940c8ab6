/*
 * A Runnable that sends a push device token to the server and logs the result. Only a token
 * timeout leads to a retry. That retry sends the same token once more with a null listener, so its
 * own outcome is neither logged nor retried.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.UpdateUmengDeviceTokenRequest;
import cn.britenor.android.jyq.response.NoDataResponse;

public class UploadDeviceTokenTask  implements Runnable{

  /**
   * The token is stored as given, with no check for null or empty.
   */
  private String deviceToken;

    public UploadDeviceTokenTask(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public void run() {
        UpdateUmengDeviceTokenRequest.createRequest(deviceToken, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {

            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                com.apkfuns.logutils.LogUtils.d("mPushAgent UpdateUmengDeviceToken joined");
            }

            @Override
            public void onResponseError(String msg) {
                com.apkfuns.logutils.LogUtils.e("mPushAgent UpdateUmengDeviceToken failure: " + msg);
            }

            @Override
            public void onResponseTokenTimeout() {
              com.apkfuns.logutils.LogUtils.e("mPushAgent onResponseTokenTimeout");
              // This one resend happens with no listener attached, so a second timeout is not
              // handled here.
              UpdateUmengDeviceTokenRequest.createRequest(deviceToken, null).sendRequest();
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
              // Errors and failures are only logged; neither sends the token again.
              com.apkfuns.logutils.LogUtils.e("mPushAgent UpdateUmengDeviceToken failure: " + e.toString());
            }
        }).sendRequest();
    }
}
