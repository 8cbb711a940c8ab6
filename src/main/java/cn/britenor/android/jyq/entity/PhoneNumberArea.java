/*
 * A serializable record for one country dial-code entry. It holds a numeric id and sort position,
 * local and English names, the dial code and a short code, a paging flag and a parent continent
 * id, all behind plain accessors.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 手机号码区号
 */

public class PhoneNumberArea implements Serializable {
    /**
     * 国家编号
     */
    private int id;
    /**
     * 国家名
     */
    private String name;
    /**
     * 序列号
     */
    private int sort;
    /**
     * 国家码
     */
    private int nationCode;
    /**
     * 国家简码
     */
    private String briefCode;

    /**
     * 国家英文名
     */
    private String englishName;
    /**
     * 有无下一章，用来分页
     */
    private int hasNext;
    /**
     * 父标识
     */
    private int continentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * nationCode is an int, so the dial code is held without a plus sign or leading zeros. Display
     * text such as +86 must be built from the number when it is shown.
     */
    public int getNationCode() {
        return nationCode;
    }

    public void setNationCode(int nationCode) {
        this.nationCode = nationCode;
    }

    public String getBriefCode() {
        return briefCode;
    }

    public void setBriefCode(String briefCode) {
        this.briefCode = briefCode;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    /**
     * hasNext is an int flag that its comment ties to paging. Nothing in this class changes it
     * except the setter.
     */
    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public int getContinentId() {
        return continentId;
    }

    public void setContinentId(int continentId) {
        this.continentId = continentId;
    }
}
