/*
 * Serializable record of moderation data for one piece of content: the acting operator, suggestion
 * counts, a creation time, and the target content's id, resource type and status. Each field has a
 * getter, and every field except operator also has a setter.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.entity.User;

import java.io.Serializable;

public class AdminBase implements Serializable{
    /**
     * Serializing this object also serializes the operator, so User must be serializable whenever
     * operator is non-null.
     */
    private User operator;//操作人
    private int isDate;
    /**
     * Neither count setter checks the other, so nothing here keeps dealCount at or below
     * totalCount.
     */
    private int dealCount;//建议处理总数
    private int totalCount;//建议总数
    private long createTime;
    private int targetId;//目标ID
    private int resourceType;//目标内容资源类型
    private int contentStatus;//目标内容状态

    public User getOperator() {
        return operator;
    }

    public int getIsDate() {
        return isDate;
    }

    public void setIsDate(int isDate) {
        this.isDate = isDate;
    }

    public int getDealCount() {
        return dealCount;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(int contentStatus) {
        this.contentStatus = contentStatus;
    }
}
