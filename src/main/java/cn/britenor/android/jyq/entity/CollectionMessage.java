/*
 * Serializable holder for one follow notification, exposed through plain getters and setters. It
 * records who followed (id, nickname, avatar, gender, VIP value), which collectible (id and
 * picture), the message id, a follow time and an availability flag.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes streams written before the change fail to deserialize.
 */
public class CollectionMessage implements Serializable {
    //关注者ID
    private int uid;
    //用户名
    private String nickName;
    //头像
    private String avatar;
    //性别
    private int gender;
    //是否是vip
    private int isVip;
    //藏品图片
    private String commPic;
    //首发名字
    private String fieldName;
    //消息id
    private int msgId;
    //关注时间
    private Long focusTime;
    //关注标识
    private int isAvailable;
    //藏品id
    private int commId;


    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCommPic() {
        return commPic;
    }

    public void setCommPic(String commPic) {
        this.commPic = commPic;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * focusTime is a boxed Long, so this can return null when unset. Assigning that null to a long
     * throws NullPointerException on unboxing.
     */
    public Long getFocusTime() {
        return focusTime;
    }

    public void setFocusTime(Long focusTime) {
        this.focusTime = focusTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }
}
