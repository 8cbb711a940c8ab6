/*
 * Row in a following or fans list: user id, head, nickname, sex, int isPersonage, isAttention and
 * temAttention, and a boolean tag. Only isAttention has a setter, so a follow toggle can change
 * this row in place while every other field keeps the value it was filled with.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 关注/粉丝
 */
public class MyAttentionAndFans implements Serializable {

    private int id;
    private String head;
    private String nickname;
    private int sex;
    private int isPersonage;
    private int isAttention;
    private int temAttention;
    private boolean tag;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getIsPersonage() {
        return isPersonage;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getTemAttention() {
        return temAttention;
    }

    public boolean isTag() {
        return tag;
    }
}
