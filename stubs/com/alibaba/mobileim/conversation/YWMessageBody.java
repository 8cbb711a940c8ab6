/*
 * Stand-in for com.alibaba.mobileim.conversation.YWMessageBody (OpenIM SDK message body).
 */
package com.alibaba.mobileim.conversation;

public class YWMessageBody {

    protected String content;
    protected String summary;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
