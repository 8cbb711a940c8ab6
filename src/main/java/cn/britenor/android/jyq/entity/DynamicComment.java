/*
 * Read-only comment entry: author id, name, avatar URL and sex, the text, a long publicTime, an
 * int comType, and a reply target id with that user's name. No setter exists, so every value comes
 * from reflective filling or deserialization; unset ints read 0, the long reads 0 and strings read
 * null.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 动态评论
 */
public class DynamicComment implements Serializable {

    private int uid;
    private String userName;
    private String headUrl;
    private int sex;
    private String contents;
    private long publicTime;
    private int comType;
    private int replyTarget;
    private String replyUserName;

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getContents() {
        return contents;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public int getComType() {
        return comType;
    }

    public int getReplyTarget() {
        return replyTarget;
    }

    public String getReplyUserName() {
        return replyUserName;
    }
}
