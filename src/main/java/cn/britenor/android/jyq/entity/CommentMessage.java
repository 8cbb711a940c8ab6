/*
 * Serializable holder for one comment notification. It pairs the posting user (id, nickname,
 * avatar, gender, VIP value, post time) with a target (id, user id, nickname, image, text) and a
 * related item (id, text), plus a type code, a boolean reply flag, an int replied value and a
 * message id.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields. Changing them makes
 * previously serialized instances unreadable.
 */
public class CommentMessage implements Serializable {
    private int postUid;
    private int targetId;
    private int type;
    private int relatedId;
    private String  postAvatar;
    /**
     * A primitive boolean kept beside the int replied field. The two are set independently, and
     * nothing here derives one from the other.
     */
    private boolean isReply;
    private int replied;
    private String  postNick;
    private String relatedCon;
    /**
     * A primitive long, so an unset time reads as 0 rather than null, unlike the boxed focusTime
     * in CollectionMessage.
     */
    private long postTime;
    private String targetImg;
    private String targetCon;
    private String targetNick;
    private int postGender;
    private int targetUid;
    private int postVip;
    private int msgId;

    /**
     * Prints every field in declaration order, with strings quoted and null strings shown as null.
     */
    @Override
    public String toString() {
        return "CommentMessage{" +
                "postUid=" + postUid +
                ", targetId=" + targetId +
                ", type=" + type +
                ", relatedId=" + relatedId +
                ", postAvatar='" + postAvatar + '\'' +
                ", isReply=" + isReply +
                ", replied=" + replied +
                ", postNick='" + postNick + '\'' +
                ", relatedCon='" + relatedCon + '\'' +
                ", postTime=" + postTime +
                ", targetImg='" + targetImg + '\'' +
                ", targetCon='" + targetCon + '\'' +
                ", targetNick='" + targetNick + '\'' +
                ", postGender=" + postGender +
                ", targetUid=" + targetUid +
                ", postVip=" + postVip +
                ", msgId=" + msgId +
                '}';
    }

    public int getReplied() {
        return replied;
    }

    public void setReplied(int replied) {
        this.replied = replied;
    }

    /**
     * The getter is isReply() and the setter is setIsReply(boolean). JavaBeans introspection
     * therefore treats them as two different properties: reply when reading and isReply when
     * writing.
     */
    public boolean isReply() {
        return isReply;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public int getPostUid() {
        return postUid;
    }

    public void setPostUid(int postUid) {
        this.postUid = postUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * type is a raw int code. This class defines no constants for it and does not check its value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPostAvatar() {
        return postAvatar;
    }

    public void setPostAvatar(String postAvatar) {
        this.postAvatar = postAvatar;
    }

    public String getPostNick() {
        return postNick;
    }

    public void setPostNick(String postNick) {
        this.postNick = postNick;
    }

    public String getRelatedCon() {
        return relatedCon;
    }

    public void setRelatedCon(String relatedCon) {
        this.relatedCon = relatedCon;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getTargetImg() {
        return targetImg;
    }

    public void setTargetImg(String targetImg) {
        this.targetImg = targetImg;
    }

    public String getTargetCon() {
        return targetCon;
    }

    public void setTargetCon(String targetCon) {
        this.targetCon = targetCon;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public int getPostGender() {
        return postGender;
    }

    public void setPostGender(int postGender) {
        this.postGender = postGender;
    }

    public int getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(int targetUid) {
        this.targetUid = targetUid;
    }

    public int getPostVip() {
        return postVip;
    }

    public void setPostVip(int postVip) {
        this.postVip = postVip;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
