package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 付费入群的一个收费选项：key 为期限（月数，0 为永久），value 为金额。
 * CommunityPaymentConfig 从 detail 的 JSON 列表解析出这些项。
 */
public class FeeSelectedItem implements Serializable {

    private int key;//期限
    private double value;//金额

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
