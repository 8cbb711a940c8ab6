/*
 * Profile page data for one user: identity and location names, a cover Photo with its liked flag,
 * follow state, counters for following, fans, goods and visits, a score with level text, and two
 * nested info objects. Every field is read-only except isAttention, whose setter changes the
 * follow state on an existing instance.
 */
package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.io.Serializable;

/**
 * 用户主页
 */
public class UserHome implements Serializable {

    private int id;
    private String nickname;
    private String head;
    private int sex;
    private String signature;
    private String countryName;
    private String provinceName;
    private String cityName;
    private Photo cover;
    /**
     * Int flags, not booleans; both read 0 unless filled reflectively.
     */
    private int isCoverLiked;
    private int isView;
    private int isAttention;
    private int attentionCount;
    private int fansCount;
    private int commodityCount;
    /**
     * visitCount and historyVisitCount are stored separately, and no total is derived from them
     * here.
     */
    private int visitCount;
    private int historyVisitCount;
    /**
     * Nothing here derives scoreLevel or pritLevelDesc from score; each holds the value it was
     * given.
     */
    private int score;
    private String scoreLevel;
    private String pritLevelDesc;
    /**
     * Both nested objects are returned by reference and are null when the data lacked them.
     */
    private UserInfoSimple userInfo;
    private UserIMInfo userIMInfo;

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

    public String getSignature() {
        return signature;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public Photo getCover() {
        return cover;
    }

    public int getIsCoverLiked() {
        return isCoverLiked;
    }

    public int getIsView() {
        return isView;
    }

    public int getIsAttention() {
        return isAttention;
    }

    /**
     * Changes only isAttention; fansCount is left as it was, so a caller that flips the follow
     * state must adjust any displayed count itself.
     */
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getHistoryVisitCount() {
        return historyVisitCount;
    }

    public int getScore() {
        return score;
    }

    public String getScoreLevel() {
        return scoreLevel;
    }

    public String getPritLevelDesc() {
        return pritLevelDesc;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public UserIMInfo getUserIMInfo() {
        return userIMInfo;
    }
}
