/*
 * Three outcomes of a payment: success, failure and cancel.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

/**
 * 支付结果回调：支付成功、支付失败、取消支付
 */
public interface PayCallback {

    void paySuccessful();

    void payFailure();

    void cancel();
}
