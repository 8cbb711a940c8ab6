/*
 * Read-only entry in a points ranking, holding a user's id, nickname, avatar, sex and score
 * object; it is not Serializable.
 */
package cn.britenor.android.jyq.businessModel.integral.object;

import cn.britenor.android.jyq.businessModel.common.object.UserScore;

/**
 * 积分排行项
 */
public class IntergraRankingItem {

    private int id;//用户id
    private String nickname;//昵称
    private String head;//头像
    private int sex;//性别
    /**
     * Has no initializer, so it stays null unless it is filled in from outside.
     */
    private UserScore userScore;//积分

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getSex() {
        return sex;
    }

    public UserScore getUserScore() {
        return userScore;
    }
}
