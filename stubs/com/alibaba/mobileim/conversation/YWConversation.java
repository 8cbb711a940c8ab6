/*
 * Stand-in for com.alibaba.mobileim.conversation.YWConversation (OpenIM SDK conversation): its
 * messages, unread count and top flag, kept in memory. A one-to-one conversation's id is the other
 * account's user id; an app-defined conversation's id is its identity.
 */
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {

    private final IYWConversationService service;
    private final String conversationId;
    private final YWConversationType type;
    private final YWConversationBody body;
    private final List<YWMessage> messages = new ArrayList<>();
    private final YWMessageSender sender;
    private final YWMessageLoader loader;
    private int unreadCount;
    private boolean top;
    private String customContent;
    private long customTime;

    YWConversation(IYWConversationService service, String conversationId, YWConversationType type, YWConversationBody body) {
        this.service = service;
        this.conversationId = conversationId;
        this.type = type;
        this.body = body;
        this.sender = new YWMessageSender(this);
        this.loader = new YWMessageLoader(this);
    }

    IYWConversationService getService() {
        return service;
    }

    public String getConversationId() {
        return conversationId;
    }

    public YWConversationType getConversationType() {
        return type;
    }

    public YWConversationBody getConversationBody() {
        return body;
    }

    public YWMessageSender getMessageSender() {
        return sender;
    }

    public YWMessageLoader getMessageLoader() {
        return loader;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    synchronized void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public synchronized boolean isTop() {
        return top;
    }

    synchronized void setTop(boolean top) {
        this.top = top;
    }

    public synchronized YWMessage getLastestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized String getLatestContent() {
        YWMessage last = getLastestMessage();
        if (last != null && last.getTimeInMillisecond() >= customTime) {
            return last.getSummaryText();
        }
        return customContent;
    }

    public synchronized String getLatestMessageAuthorId() {
        YWMessage last = getLastestMessage();
        return last == null ? null : last.getAuthorId();
    }

    public synchronized long getLatestTimeInMillisecond() {
        YWMessage last = getLastestMessage();
        long time = last == null ? 0 : last.getTimeInMillisecond();
        return Math.max(time, customTime);
    }

    synchronized void setCustomContent(String content, long time) {
        this.customContent = content;
        this.customTime = time;
    }

    synchronized void addMessage(YWMessage message) {
        message.setConversationId(conversationId);
        messages.add(message);
    }

    synchronized boolean removeMessage(YWMessage message) {
        return messages.remove(message);
    }

    synchronized List<YWMessage> copyMessages() {
        return new ArrayList<>(messages);
    }
}
