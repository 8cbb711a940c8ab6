/*
 * Bank card row with picture URL, name and number strings plus an isChoose flag; number is a
 * String, so leading zeros and long digit runs survive unchanged.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 银行卡
 */
public class SelectBankCard implements Serializable {

    private String picUrl;
    private String name;
    private String number;
    private boolean isChoose;

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isChoose() {
        return isChoose;
    }
}
