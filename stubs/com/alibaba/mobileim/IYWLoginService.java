/*
 * Stand-in for com.alibaba.mobileim.IYWLoginService (OpenIM SDK login): no IM server, so a login
 * with the kit's own account and a password succeeds locally; logout always succeeds.
 */
package com.alibaba.mobileim;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;

public class IYWLoginService {

    private final YWIMCore core;

    IYWLoginService(YWIMCore core) {
        this.core = core;
    }

    public void login(YWLoginParam param, IWxCallback callback) {
        if (param == null || TextUtils.isEmpty(param.getUserId()) || TextUtils.isEmpty(param.getPassword())
                || !param.getUserId().equals(core.getLoginUserId())) {
            core.setLoginState(YWLoginState.fail);
            if (callback != null) {
                callback.onError(-1, "wrong account or password");
            }
            return;
        }
        core.setLoginState(YWLoginState.success);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(IWxCallback callback) {
        core.setLoginState(YWLoginState.disconnect);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
