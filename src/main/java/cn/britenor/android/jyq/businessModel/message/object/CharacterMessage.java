/*
 * Read-only message about character authentication: an id, title, remark, status description,
 * to-do flag, timestamp and the user it concerns.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;

/**
 * 人物认证相关的消息
 */
public class CharacterMessage {

    private int msgId;
    private String title;
    private String remark;
    private String statusDesc; //状态说明
    /**
     * The value 1 means the message still waits to be handled.
     */
    private int isTodo; //1:待处理
    private long time;
    private CharacterUserInfo userInfo;

    public int getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getIsTodo() {
        return isTodo;
    }

    public long getTime() {
        return time;
    }

    public CharacterUserInfo getUserInfo() {
        return userInfo;
    }
}
