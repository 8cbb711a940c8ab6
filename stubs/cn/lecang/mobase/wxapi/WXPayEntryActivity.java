/*
 * Stand-in for cn.lecang.mobase.wxapi.WXPayEntryActivity (the activity WeChat Pay answers through).
 * Payments answer unpaid; only a test's own call to setPaidForTest(true) makes them answer paid.
 * Opened on its own, it reports the unpaid answer and finishes.
 */
package cn.lecang.mobase.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;

public class WXPayEntryActivity extends Activity {

    private static PayCallback payCallback;
    private static boolean paidForTest;

    public static void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    /** For tests only: whether the next payments answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    static boolean isPaidForTest() {
        return paidForTest;
    }

    static void deliverResult(boolean paid) {
        PayCallback callback = payCallback;
        if (callback != null) {
            if (paid) {
                callback.paySuccessful();
            } else {
                callback.payFailure();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliverResult(paidForTest);
        finish();
    }
}
