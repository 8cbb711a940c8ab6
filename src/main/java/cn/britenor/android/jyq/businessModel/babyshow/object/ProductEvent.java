/*
 * Carries a selection from one picker screen to the publishing screen as an event object.
 * fromActivity names the sender, so the receiver can tell which of the other fields were filled.
 * Each field is set separately and none is required, so unset objects stay null and unset ints
 * stay zero.
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;

import java.util.List;

/**
 * 选品库、筛选、基础属性、标签页面选中后发出的事件（EventBus），
 * fromActivity 为来源页面的类名，发布页面据此取出所选的藏品、型号、分类、标签。
 */
public class ProductEvent {
    private String fromActivity;
    private BaseCollectionObject baseCollectionObject;
    /**
     * The model travels as a single string, not as a structured object.
     */
    private String model;
    private int auditState;
    private int categoryId;
    /**
     * list holds several tags and tag holds a single one; which of the two is filled depends on
     * the sender.
     */
    private List<Tag> list;
    private Tag tag;

    public String getFromActivity() {
        return fromActivity;
    }

    public void setFromActivity(String fromActivity) {
        this.fromActivity = fromActivity;
    }

    public BaseCollectionObject getBaseCollectionObject() {
        return baseCollectionObject;
    }

    public void setBaseCollectionObject(BaseCollectionObject baseCollectionObject) {
        this.baseCollectionObject = baseCollectionObject;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<Tag> getList() {
        return list;
    }

    public void setList(List<Tag> list) {
        this.list = list;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }
}
