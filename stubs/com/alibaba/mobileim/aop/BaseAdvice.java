/*
 * Stand-in for the OpenIM SDK's advice base class (an app customisation bound to a pointcut).
 */
package com.alibaba.mobileim.aop;

public class BaseAdvice {

    protected final Pointcut pointcut;

    public BaseAdvice(Pointcut pointcut) {
        this.pointcut = pointcut;
    }
}
