/*
 * One personage type, an id and a name, plus a selector flag kept only on the client to mark the
 * chosen entry in a list.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import java.io.Serializable;

/**
 * 人物类型
 */
public class CharacterType implements Serializable {

    private int id;
    private String typeName;
    private boolean selector; //本地选中状态

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
