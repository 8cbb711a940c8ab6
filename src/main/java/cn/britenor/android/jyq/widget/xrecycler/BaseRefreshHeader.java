/*
 * The contract for a pull-to-refresh header; its state constants are ordered so that
 * implementations can compare them numerically.
 */
package cn.britenor.android.jyq.widget.xrecycler;

public interface BaseRefreshHeader {
    int STATE_NORMAL = 0;               // 普通
    int STATE_RELEASE_TO_REFRESH = 1;  // 松开刷新
    int STATE_REFRESHING = 2; // 刷新中
    int STATE_DONE = 3;  //完成

    abstract void onMove(float delta);

    void refreshComplete();

    boolean releaseAction();
}
