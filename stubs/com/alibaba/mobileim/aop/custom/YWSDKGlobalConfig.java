/*
 * Stand-in for com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig (OpenIM SDK global switches an app
 * may override).
 */
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig extends BaseAdvice {

    public YWSDKGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean enableShortcutBadger() {
        return true;
    }

    public boolean enableAutoLogin() {
        return false;
    }

    public boolean enableBlackList() {
        return false;
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }
}
