/*
 * Stand-in for com.alibaba.mobileim.aop.Pointcut (OpenIM SDK customisation point).
 */
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
