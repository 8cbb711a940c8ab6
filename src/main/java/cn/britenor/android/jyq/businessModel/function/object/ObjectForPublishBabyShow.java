/*
 * Mutable pair of a function id and a group id, both 0 until they are set.
 */
package cn.britenor.android.jyq.businessModel.function.object;

import java.io.Serializable;

/**
 * 发布时带上的功能和分组(缓存在AppCache)
 */
public class ObjectForPublishBabyShow implements Serializable {

    /**
     * Both are plain ints, and nothing here checks that the group belongs to the function.
     */
    private int functionId;
    private int groupId;

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
