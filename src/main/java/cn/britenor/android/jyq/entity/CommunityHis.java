/*
 * Read-only summary of a community the user created: its title, the logo as a Photo, the creator
 * as a CommunityCreator, and the int isPrivate flag.
 */
package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.businessModel.community.object.CommunityCreator;

import java.io.Serializable;

/**
 * 用户创建的圈子
 */
public class CommunityHis implements Serializable {

    private String title;
    private Photo logo;
    private CommunityCreator ctUser;
    private int isPrivate;

    public String getTitle() {
        return title;
    }

    public Photo getLogo() {
        return logo;
    }

    public CommunityCreator getCtUser() {
        return ctUser;
    }

    public int getIsPrivate() {
        return isPrivate;
    }
}
