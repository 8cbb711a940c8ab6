package cn.britenor.android.jyq.widget.share;

/**
 * One target of the share dialog: its icon, label and type (one of ShareDialog's SHARE_INDEX_*).
 */
public class ShareType {
    private int icon;
    private String name;
    private int type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
