/*
 * Read-only pair of a numeric code and its display text; nothing in this class sets either field.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

/**
 * 基础 key-value 对象：key 为数字编号，value 为显示的文字（如下架原因）
 */
public class BaseKVObject {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
