/*
 * Stand-in for com.alibaba.mobileim.aop.AdviceBinder (OpenIM SDK customisation registry): keeps the
 * class the app binds to each pointcut. Each conversation-list or chatting page gets its own instance
 * (newAdvice, constructor taking a Pointcut); the notification and global-config advices are made
 * once (getAdvice). With nothing bound, the SDK's default behaviour (the base class).
 */
package com.alibaba.mobileim.aop;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> bound = new HashMap<>();
    private static final Map<PointCutEnum, Object> instances = new HashMap<>();

    public static synchronized void bindAdvice(PointCutEnum pointCut, Class<?> adviceClass) {
        bound.put(pointCut, adviceClass);
        instances.remove(pointCut);
    }

    public static synchronized <T> T getAdvice(PointCutEnum pointCut, Class<T> baseClass) {
        Object advice = instances.get(pointCut);
        if (advice == null) {
            advice = newAdvice(pointCut, baseClass);
            instances.put(pointCut, advice);
        }
        return baseClass.cast(advice);
    }

    public static synchronized <T> T newAdvice(PointCutEnum pointCut, Class<T> baseClass) {
        Class<?> c = bound.get(pointCut);
        if (c == null || !baseClass.isAssignableFrom(c)) {
            c = baseClass;
        }
        try {
            Constructor<?> ctor = c.getConstructor(Pointcut.class);
            return baseClass.cast(ctor.newInstance(pointCut));
        } catch (Exception e) {
            throw new IllegalStateException("cannot create advice " + c.getName(), e);
        }
    }
}
