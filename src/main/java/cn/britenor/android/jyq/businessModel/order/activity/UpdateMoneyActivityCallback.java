/*
 * Declares one no-argument callback for reporting that a money update succeeded.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

public interface UpdateMoneyActivityCallback {
    void updateMoneySuccess();
}
