/*
 * Stand-in for com.alibaba.mobileim.login.YWLoginState (OpenIM SDK login states).
 */
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle, logining, success, fail, disconnect
}
