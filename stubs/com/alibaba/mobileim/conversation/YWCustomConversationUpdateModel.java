/*
 * Stand-in for com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel.
 */
package com.alibaba.mobileim.conversation;

public class YWCustomConversationUpdateModel {

    private String identity;
    private String content;
    private long lastestTime;

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLastestTime(long lastestTime) {
        this.lastestTime = lastestTime;
    }

    public String getIdentity() {
        return identity;
    }

    public String getContent() {
        return content;
    }

    public long getLastestTime() {
        return lastestTime;
    }
}
