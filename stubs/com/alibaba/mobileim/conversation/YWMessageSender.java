/*
 * Stand-in for com.alibaba.mobileim.conversation.YWMessageSender: a sent message is stored in its
 * conversation as written by the logged-in account and, unless only local, reaches the other account
 * of a one-to-one conversation through the IM stand-in's way in (YWAPI.push).
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWMessageSender {

    private final YWConversation conversation;

    YWMessageSender(YWConversation conversation) {
        this.conversation = conversation;
    }

    public void sendMessage(YWMessage message, long timeout, IWxCallback callback) {
        if (message == null) {
            if (callback != null) {
                callback.onError(-1, "no message");
            }
            return;
        }
        conversation.getService().addOwnMessage(conversation, message);
        if (conversation.getConversationType() == YWConversationType.P2P && !message.isLocal()) {
            YWAPI.push(conversation.getConversationId(), message.getAuthorId(), new YWMessage(message.getSubType(), message.getMessageBody()));
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
