/*
 * Stand-in for com.alibaba.mobileim.conversation.YWMessageLoader: the messages of one conversation.
 */
package com.alibaba.mobileim.conversation;

import java.util.List;

public class YWMessageLoader {

    private final YWConversation conversation;

    YWMessageLoader(YWConversation conversation) {
        this.conversation = conversation;
    }

    public List<YWMessage> loadMessage() {
        return conversation.copyMessages();
    }

    public void deleteMessage(YWMessage message) {
        conversation.getService().removeMessage(conversation, message);
    }
}
