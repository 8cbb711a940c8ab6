/*
 * Stand-in for com.alibaba.mobileim.YWIMCore (OpenIM SDK core of one account): login state,
 * connection listeners, login and tribe services, all local.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.util.ArrayList;
import java.util.List;

public class YWIMCore {

    private final String userId;
    private final String appKey;
    private YWLoginState loginState = YWLoginState.idle;
    private final List<IYWConnectionListener> connectionListeners = new ArrayList<>();
    private final IYWLoginService loginService;
    private final IYWTribeService tribeService = new IYWTribeService();

    YWIMCore(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.loginService = new IYWLoginService(this);
    }

    public String getLoginUserId() {
        return userId;
    }

    public YWLoginState getLoginState() {
        return loginState;
    }

    void setLoginState(YWLoginState state) {
        this.loginState = state;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }

    public synchronized void addConnectionListener(IYWConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized void removeConnectionListener(IYWConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Tells the connection listeners the connection dropped (e.g. kicked off with code -3). */
    public void notifyDisconnect(int code, String info) {
        loginState = YWLoginState.disconnect;
        List<IYWConnectionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(connectionListeners);
        }
        for (IYWConnectionListener l : copy) {
            l.onDisconnect(code, info);
        }
    }
}
