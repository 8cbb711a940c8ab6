/*
 * Read-only holder for a user's honour data: avatar, nickname, sex code and a UserScore. It is
 * exposed only through getters and has no setters.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.object;

import cn.britenor.android.jyq.businessModel.common.object.UserScore;

/**
 * 我的荣誉：用户头像、昵称、性别和积分（总积分、组衔图标）
 */
public class MyHonorObject {
    private String head;
    private String nickname;
    private int sex;
    private UserScore userScore;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public UserScore getUserScore() {
        return userScore;
    }
}
