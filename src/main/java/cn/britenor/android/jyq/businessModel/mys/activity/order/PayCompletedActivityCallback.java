package cn.britenor.android.jyq.businessModel.mys.activity.order;

/**
 * Receives notice of payment success when PayCompletedActivity is created.
 */
public interface PayCompletedActivityCallback {
    void paySuccess();
}
