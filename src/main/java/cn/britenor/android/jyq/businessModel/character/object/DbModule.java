/*
 * Wraps a module's banner list; the getter returns the list itself, which may be null.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import java.io.Serializable;
import java.util.List;

/**
 * 人物首页的banner模块
 */
public class DbModule implements Serializable {

    private List<DbBanner> list;

    public List<DbBanner> getList() {
        return list;
    }
}
