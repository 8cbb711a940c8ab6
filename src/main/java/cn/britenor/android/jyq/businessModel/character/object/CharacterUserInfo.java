/*
 * Extends User with a user's character records, a friend-relation flag and IM info; CharacterList
 * pages over these. It adds no parcel or serialization code of its own, so any such support comes
 * from User.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.entity.User;

import java.util.List;

/**
 * 人物信息
 */

public class CharacterUserInfo extends User{
    List<Character> personageList;//object列表
    int psnRel;//int 人物关系：0,非好友；1，好友
    UserIMInfo imInfo;

    public List<Character> getPersonageList() {
        return personageList;
    }

    public void setPersonageList(List<Character> personageList) {
        this.personageList = personageList;
    }

    public int getPsnRel() {
        return psnRel;
    }

    public void setPsnRel(int psnRel) {
        this.psnRel = psnRel;
    }

    public UserIMInfo getImInfo() {
        return imInfo;
    }

    public void setImInfo(UserIMInfo imInfo) {
        this.imInfo = imInfo;
    }
}
