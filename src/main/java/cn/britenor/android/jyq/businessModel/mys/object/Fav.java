/*
 * Favorite reference: id is write-only here, with a setter but no getter, while type can be both
 * read and set.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

/**
 * 收藏项：id 为被收藏对象的 id，type 为收藏类型
 */
public class Fav {

    private int id;
    private int type;//收藏类型

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
