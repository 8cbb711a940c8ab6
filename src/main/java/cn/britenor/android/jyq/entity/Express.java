/*
 * Read-only list row with a name, a title and two flags; isTitle and isChoose are read through
 * same-named getters and stay false unless filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 快递公司
 */
public class Express implements Serializable {

    private String name;
    private String title;
    private boolean isTitle;
    private boolean isChoose;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isChoose() {
        return isChoose;
    }
}
