/*
 * Callback contract that a component implements to react when the main icon is double-tapped.
 */
package cn.britenor.android.jyq.businessModel.moment;

/**
 * 主图标双击事件的监听器
 */

public interface DoubleTapIconListener {
    void onMainIconDoubleTap();
}
