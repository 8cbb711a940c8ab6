/*
 * Plain holder for the header data of a character home page: the character list, an AdSummary, a
 * DbModule, the user and a show-button flag. Unlike the Character and AdSummary objects it holds,
 * it does not implement Parcelable, and it has no logic beyond getters and setters.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import cn.britenor.android.jyq.entity.User;

import java.util.List;

/**
 * 人物主页的Head头部信息
 */

public class CharacterHead {
    List<Character> personageList;
    AdSummary adSummary;
    DbModule dbModule;
    User userInfo;
    int isShowPsnBtn;

    public List<Character> getPersonageList() {
        return personageList;
    }

    public void setPersonageList(List<Character> personageList) {
        this.personageList = personageList;
    }

    public AdSummary getAdSummary() {
        return adSummary;
    }

    public void setAdSummary(AdSummary adSummary) {
        this.adSummary = adSummary;
    }

    public DbModule getDbModule() {
        return dbModule;
    }

    public void setDbModule(DbModule dbModule) {
        this.dbModule = dbModule;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsShowPsnBtn() {
        return isShowPsnBtn;
    }

    public void setIsShowPsnBtn(int isShowPsnBtn) {
        this.isShowPsnBtn = isShowPsnBtn;
    }
}
