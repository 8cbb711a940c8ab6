/*
 * Holds the target data of a new-release entry in the moment list. It has getters only, and no
 * member of the class assigns a field.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

/**
 * 动态列表中"新品发布"条目的 target（JSON）：品牌发布的 id、品牌 id、名称、logo、
 * 评论数、收藏数、型号数和预计上市时间
 */
public class ProductInMomentListFragmentObject {
    /**
     * The id of the brand release, distinct from brandId below.
     */
    private int id;
    private int brandId;
    private String name;
    private String logo;
    private int commentCount;
    private int collectionCount;
    private int modelCount;
    private long publicTime;

    public int getId() {
        return id;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getModelCount() {
        return modelCount;
    }

    public long getPublicTime() {
        return publicTime;
    }
}
