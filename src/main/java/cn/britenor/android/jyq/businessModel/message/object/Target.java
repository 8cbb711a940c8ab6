/*
 * Plain holder for the extra JSON fields of a join-circle request message; five of its six fields
 * have getters, while reason is public and has none.
 */
package cn.britenor.android.jyq.businessModel.message.object;

/**
 * 加入社圈申请消息的附加信息(MessageItem.target里的JSON)：社圈名、入群问题与回答、推荐人、拒绝原因、是否已失效
 */
public class Target {

    private String communityName;
    private String question; //问题
    private String answer; //答案
    private String reference; //推荐人
    public String reason; //拒绝原因
    private int isExpire; //1:已失效

    public String getCommunityName() {
        return communityName;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getReference() {
        return reference;
    }

    public int getIsExpire() {
        return isExpire;
    }
}
