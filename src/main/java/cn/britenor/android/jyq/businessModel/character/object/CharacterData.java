/*
 * Mutable holder for what the user enters across the steps of a personage verification
 * application: type id, organization, title, introduction, avatar and referrer. It is Serializable
 * so it can be passed whole, which also requires its Photo and CharacterUserInfo fields to be
 * serializable.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

/**
 * 申请人物认证时各步骤填写的资料
 */
public class CharacterData implements Serializable {

    private int personageType; //人物类型
    private String orgName; //机构
    private String orgTitle; //职位
    private String remark; //简介
    private Photo avatar; //头像
    private CharacterUserInfo referrerUser; //推荐人

    public int getPersonageType() {
        return personageType;
    }

    public void setPersonageType(int personageType) {
        this.personageType = personageType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public void setOrgTitle(String orgTitle) {
        this.orgTitle = orgTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The avatar has a setter only, and nothing here reads it back.
     */
    public void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }

    public CharacterUserInfo getReferrerUser() {
        return referrerUser;
    }

    public void setReferrerUser(CharacterUserInfo referrerUser) {
        this.referrerUser = referrerUser;
    }
}
