/*
 * Null checks: a list counts as empty when null or without elements, an object only when null.
 */
package cn.britenor.android.jyq.utils;

import java.util.List;

/**
 * 空对象、空列表判断
 */
public class ObjectUtil {

    /**
     * 列表为 null 或没有元素
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 对象为 null
     */
    public static boolean isEmptyObject(Object object) {
        return object == null;
    }
}
