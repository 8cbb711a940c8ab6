/*
 * Mutable holder for a member group's id, name and member count, with a getter and a setter for
 * each.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 社群成员分组：id、名称和成员数。经 Intent 传递（getSerializableExtra），故为 Serializable。
 */
public class CommunityGroup implements Serializable {

    /**
     * A long id, unlike the int ids used by the other community objects here.
     */
    private long id;
    private String name;
    private int count;//成员数

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
