package cn.britenor.android.jyq.widget.editCategoryView.object;

import java.io.Serializable;

/**
 * The shop category new goods are filed under by default. Serializable because AppCache keeps it
 * in a file.
 */
public class ShopDefaultCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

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
}
