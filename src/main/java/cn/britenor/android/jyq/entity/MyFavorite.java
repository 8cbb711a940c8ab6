/*
 * Carries one followed item read from the server's JSON. It has all of MyCollection's fields
 * except categoryId, but no Parcel support, so in a Bundle it can only be stored as a
 * Serializable. Gson maps the JSON keys commNickname, phase, picUrl and specification onto
 * userName, isFlaw, mainUrl and chineseName. Every other field uses its own name as the key.
 * Status values are plain ints whose meanings are listed on the fields.
 */
package cn.britenor.android.jyq.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的 - 我的识货 实体(我的关注 的实体类)
 */
public class MyFavorite implements Serializable {
    /**
     * 用户昵称
     */
    @SerializedName("commNickname")
    private String userName;

    /**
     * OE号
     */
    private String oeNumber;

    /**
     * 商品id
     */
    private int commId;

    /**
     * 0无瑕，1瑕疵
     */
    @SerializedName("phase")
    private int isFlaw;
    /**
     * 主图
     */
    @SerializedName("picUrl")
    private String mainUrl;
    /**
     * 商品中文名
     */
    @SerializedName("specification")
    private String chineseName;
    /**
     * 车型名
     */
    private String modelName;
    /**
     * 品牌名称
     */

    private String brandName;
    /**
     * 价格
     */
    private float gainPrice;


    /**
     * 货币标识
     */

    private String currency;


    /**
     * 是否识别过此商品:0识别过，1未识别过
     */

    private int isFavorite;

    /**
     * 是否收藏此商品:0未收藏，1收藏
     */
    private int isCollection;

    /**
     * 收藏总数
     */

    private int collectCount;

    /**
     * 留言数
     */
    private int commentCount;
    /**
     * 商品发布人id
     */
    private int commUid;
    /**
     * 0系统，1用户
     */
    private int flag;
    /**
     * 1新品，0旧品
     */
    private int isNew;
    /**
     * 批量车型标识
     */
    private int modelId;
    /**
     * 车型用户编号
     */
    private int modelUid;
    /**
     * 商品认证状态[0]空：普通商品 [1]已是专业认证的商品
     */
    private int auditState;

    public String getOeNumber() {
        return oeNumber;
    }

    public void setOeNumber(String oeNumber) {
        this.oeNumber = oeNumber;
    }

    /**
     * Filled from the JSON key commNickname. A payload that carries userName instead leaves this
     * null.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    /**
     * Filled from the JSON key phase. Per the field comment, 0 means no flaw and 1 means flawed;
     * any other number passes through unchanged.
     */
    public int getIsFlaw() {
        return isFlaw;
    }

    public void setIsFlaw(int isFlaw) {
        this.isFlaw = isFlaw;
    }

    /**
     * Read from the picUrl key; it is null when the payload lacks that key.
     */
    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    /**
     * Read from the JSON key specification, not from chineseName.
     */
    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * A float price loses precision beyond about seven significant digits. For example, 12345678.9
     * reads back as 12345679.0.
     */
    public float getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(float gainPrice) {
        this.gainPrice = gainPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The value is returned as received. Per the field comment, 0 means already identified and 1
     * means not, which is the reverse of isCollection, where 1 means collected.
     */
    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommUid() {
        return commUid;
    }

    public void setCommUid(int commUid) {
        this.commUid = commUid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelUid() {
        return modelUid;
    }

    public void setModelUid(int modelUid) {
        this.modelUid = modelUid;
    }

    /**
     * A value of 1 marks a professionally certified item and 0 an ordinary one. Nothing here
     * checks for other values.
     */
    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }
}
