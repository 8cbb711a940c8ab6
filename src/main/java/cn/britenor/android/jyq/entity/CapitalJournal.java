/*
 * Read-only capital flow entry: an int price, plus type and time kept as plain Strings rather than
 * parsed values.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 资金流水
 */
public class CapitalJournal implements Serializable {

    private int price;
    private String type;
    private String time;

    public int getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
