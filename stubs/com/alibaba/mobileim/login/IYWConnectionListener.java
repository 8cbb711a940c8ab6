/*
 * Stand-in for com.alibaba.mobileim.login.IYWConnectionListener (OpenIM SDK connection events).
 */
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {

    void onReConnecting();

    void onReConnected();

    void onDisconnect(int code, String info);
}
