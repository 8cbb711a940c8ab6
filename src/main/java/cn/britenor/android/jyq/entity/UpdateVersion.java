/*
 * Read-only update info: versionNo as a string, an int nature_no, title, contents, url and an int
 * is_force flag rather than a boolean. All values stay null or 0 until filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 版本更新
 */
public class UpdateVersion implements Serializable {

    private String versionNo;
    private int nature_no;
    private String title;
    private String contents;
    private String url;
    private int is_force;

    public String getVersionNo() {
        return versionNo;
    }

    public int getNature_no() {
        return nature_no;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_force() {
        return is_force;
    }
}
