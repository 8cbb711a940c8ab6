package cn.britenor.android.jyq.widget.filter.bean;

/**
 * One row of a filter popup: the key sent on and the text shown.
 */
public class PopBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
