/*
 * Singleton that shares one connectivity broadcast receiver among its observers. The receiver is
 * registered on the application context when the first observer arrives and unregistered when the
 * list becomes empty. On each broadcast that is not the initial sticky one, it works out whether
 * the active network is connected and reads the network type. It then tells every observer either
 * connected, with that type, or disconnected.
 */
package cn.britenor.android.jyq.observable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.observer.NetworkChangeObserver;
import cn.britenor.android.jyq.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络连接变化并通知所有已登记的观察者。
 * 有观察者时监听系统的网络变化广播，最后一个观察者注销后停止监听。
 */
public class NetworkObservable {

    private static NetworkObservable instance;

    private final List<NetworkChangeObserver> observers = new ArrayList<>();

    /**
     * Non-null exactly while registered with the system. This keeps it from being registered twice
     * or unregistered when it is not registered.
     */
    private BroadcastReceiver receiver;

    public static synchronized NetworkObservable getInstance() {
        if (instance == null) {
            instance = new NetworkObservable();
        }
        return instance;
    }

    public synchronized void registerObserver(NetworkChangeObserver observer) {
        // Null and duplicate observers return early, so they never start the receiver.
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 登记时系统先补发一次上次的广播，那不是变化
                    if (!isInitialStickyBroadcast()) {
                        notifyNetworkChanged(context);
                    }
                }
            };
            // Registered on the application context, so the receiver does not depend on any one
            // activity's lifetime.
            MyApplication.getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void unregisterObserver(NetworkChangeObserver observer) {
        observers.remove(observer);
        // Checking receiver keeps an unregister on an already empty list from calling
        // unregisterReceiver a second time.
        if (observers.isEmpty() && receiver != null) {
            MyApplication.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void notifyNetworkChanged(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager, or no active network, counts as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        String type = NetworkUtils.getNetworkType(context);
        List<NetworkChangeObserver> copy;
        synchronized (this) {
            // Observers are called outside the lock, on the copy, so a callback may register or
            // unregister safely.
            copy = new ArrayList<>(observers);
        }
        for (NetworkChangeObserver observer : copy) {
            if (connected) {
                observer.onNetWorkStateConnected(type);
            } else {
                observer.onNetWorkStateDisConnected();
            }
        }
    }
}
