package cn.britenor.android.jyq.observer;

/**
 * 网络连接变化的观察者
 */
public interface NetworkChangeObserver {

    /**
     * 网络已连接
     *
     * @param type 网络类型（见 NetworkUtils.getNetworkType）
     */
    void onNetWorkStateConnected(String type);

    /**
     * 网络已断开
     */
    void onNetWorkStateDisConnected();
}
