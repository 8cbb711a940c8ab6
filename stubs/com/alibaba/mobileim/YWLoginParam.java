/*
 * Stand-in for com.alibaba.mobileim.YWLoginParam (OpenIM SDK login parameters).
 */
package com.alibaba.mobileim;

public class YWLoginParam {

    private final String userId;
    private final String password;
    private int loginTimeOut;
    private boolean autoLogin;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public void setLoginTimeOut(int loginTimeOut) {
        this.loginTimeOut = loginTimeOut;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public int getLoginTimeOut() {
        return loginTimeOut;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }
}
