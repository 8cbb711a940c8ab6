/*
 * Holds one brand release of the publish center. It is Serializable, so Java serialization writes
 * all of it, including both Product lists.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import java.io.Serializable;
import java.util.List;

/**
 * 发布中心的一条品牌发布：标题、品牌 logo、说明、型号数、评论数、是否新发布，
 * 发布时间和预计上市时间（秒），本次发布的型号 list 和 senList，分享链接
 */
public class PublishList implements Serializable {
    private int id;
    private int brandId;
    private String title;
    private String logo;
    private String remark;
    private int modelCount;
    private int commentCount;
    /**
     * Kept as an int flag rather than a boolean, so callers compare the number themselves.
     */
    private int isNew;
    private long releaseTime;
    private long expectedTime;
    /**
     * Java serialization of this object succeeds only if every element in list and senList is
     * serializable. A null list is written as null.
     */
    private List<Product> list;
    private List<Product> senList;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }

    public int getModelCount() {
        return modelCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getIsNew() {
        return isNew;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public long getExpectedTime() {
        return expectedTime;
    }

    public List<Product> getList() {
        return list;
    }

    public List<Product> getSenList() {
        return senList;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
