package cn.britenor.android.jyq.widget.filter.bean;

/**
 * One item of the filter bar: id, label, selected flag and the icons for the unselected and
 * selected states (0 for none).
 */
public class FilterBean {
    private int id;
    private String name;
    private boolean select;
    private int iconRes;
    private int iconResSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconResSelect() {
        return iconResSelect;
    }

    public void setIconResSelect(int iconResSelect) {
        this.iconResSelect = iconResSelect;
    }
}
