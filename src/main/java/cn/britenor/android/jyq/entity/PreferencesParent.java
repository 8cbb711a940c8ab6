/*
 * Titled group of PersonPreferences entries; getChildren hands out the stored list itself, or null
 * when no children were filled.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 偏好分组
 */
public class PreferencesParent implements Serializable {

    private String title;
    private List<PersonPreferences> children;

    public String getTitle() {
        return title;
    }

    public List<PersonPreferences> getChildren() {
        return children;
    }
}
