/*
 * Stand-in for cn.lecang.mobase.wxapi.WxPayLauncher (starts a WeChat Pay payment). No WeChat here:
 * the payment answers unpaid (payFailure), both to this callback and to the one registered with
 * WXPayEntryActivity, as WeChat would answer through that activity. Only a test's own call
 * (WXPayEntryActivity.setPaidForTest(true)) makes it answer paid.
 */
package cn.lecang.mobase.wxapi;

import android.os.Handler;
import android.os.Looper;

import cn.britenor.android.jyq.businessModel.mys.object.WXPrepay;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;

public class WxPayLauncher {

    public void pay(WXPrepay prepay, final PayCallback callback) {
        // Answered after the caller has registered its WXPayEntryActivity callback, as WeChat's
        // answer comes back later.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean paid = WXPayEntryActivity.isPaidForTest();
                if (callback != null) {
                    if (paid) {
                        callback.paySuccessful();
                    } else {
                        callback.payFailure();
                    }
                }
                WXPayEntryActivity.deliverResult(paid);
            }
        });
    }
}
