/*
 * Read-only pair of a currency id and its display text; no setters exist here.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

/**
 * 币种：id 和币种文字
 */
public class CurrencyObject {
    private int id;
    private String currency;

    public int getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }
}
