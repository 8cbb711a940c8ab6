package cn.britenor.android.jyq.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.britenor.android.jyq.businessModel.mys.object.AlipayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;

/**
 * Stand-in for the Alipay SDK payment (no Alipay SDK is available here).
 * Every payment answers unpaid (payFailure), unless a test has called {@link #answerPaidForTest(boolean)}
 * with true; the answer comes on the main thread, as the SDK's would.
 */
public class AlipayPayer {

    private static volatile boolean answerPaid = false;

    private final Activity activity;
    private PayCallback payCallback;

    public AlipayPayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only for tests: whether later payments answer paid.
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void pay(AlipayInfo alipayInfo) {
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null || activity.isFinishing()) {
                    return;
                }
                if (paid) {
                    payCallback.paySuccessful();
                } else {
                    payCallback.payFailure();
                }
            }
        });
    }
}
