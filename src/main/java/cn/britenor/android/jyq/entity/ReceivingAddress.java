/*
 * Read-only delivery address made of name, mobile and address strings; each is null unless set
 * reflectively, as no setter or constructor exists.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ReceivingAddress implements Serializable {

    private String name;
    private String mobile;
    private String address;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
