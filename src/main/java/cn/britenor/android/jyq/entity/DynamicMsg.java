/*
 * Read-only message record of six strings, including pushTime, which is kept as text rather than a
 * number, so any time ordering must parse it first; with no setters, each stays null unless filled
 * reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 动态消息
 */
public class DynamicMsg implements Serializable {

    private String headUrl;
    private String nickname;
    private String pushTime;
    private String comCon;
    private String dynamicCon;
    private String dynamicPic;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getComCon() {
        return comCon;
    }

    public String getDynamicCon() {
        return dynamicCon;
    }

    public String getDynamicPic() {
        return dynamicPic;
    }
}
