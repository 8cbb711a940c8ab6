/*
 * Stand-in for com.alibaba.mobileim.conversation.YWMessage (OpenIM SDK message). Sub types:
 * 0 text, 8 location, 66 custom, 17 tribe custom. A custom message's content is the JSON
 * {"customize": body content, "header": {"summary": body summary}} unless set explicitly.
 */
package com.alibaba.mobileim.conversation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

public class YWMessage {

    public static final int SUB_TYPE_TEXT = 0;
    public static final int SUB_TYPE_GEO = 8;
    public static final int SUB_TYPE_CUSTOM = 66;
    public static final int SUB_TYPE_TRIBE_CUSTOM = 17;

    private static final AtomicLong ids = new AtomicLong(1);

    private final long msgId = ids.getAndIncrement();
    private final int subType;
    private final YWMessageBody body;
    private String content;
    private String authorId;
    private String conversationId;
    private long time = System.currentTimeMillis();
    private boolean isLocal;
    private boolean needSave;

    YWMessage(int subType, YWMessageBody body) {
        this.subType = subType;
        this.body = body;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getSubType() {
        return subType;
    }

    public YWMessageBody getMessageBody() {
        return body;
    }

    public String getContent() {
        if (content != null) {
            return content;
        }
        if (subType == SUB_TYPE_CUSTOM || subType == SUB_TYPE_TRIBE_CUSTOM) {
            try {
                JSONObject header = new JSONObject();
                header.put("summary", body.getSummary());
                JSONObject wrapper = new JSONObject();
                wrapper.put("customize", body.getContent());
                wrapper.put("header", header);
                return wrapper.toString();
            } catch (JSONException e) {
                return body.getContent();
            }
        }
        return body.getContent();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getConversationId() {
        return conversationId;
    }

    void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public long getTimeInMillisecond() {
        return time;
    }

    void setTimeInMillisecond(long time) {
        this.time = time;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isNeedSave() {
        return needSave;
    }

    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
    }

    /** What a conversation list shows for this message. */
    String getSummaryText() {
        String summary = body.getSummary();
        return summary != null ? summary : body.getContent();
    }

    @Override
    public String toString() {
        return "YWMessage{msgId=" + msgId + ", subType=" + subType + ", authorId=" + authorId
                + ", content=" + getContent() + '}';
    }
}
