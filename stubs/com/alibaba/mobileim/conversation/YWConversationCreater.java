/*
 * Stand-in for com.alibaba.mobileim.conversation.YWConversationCreater.
 */
package com.alibaba.mobileim.conversation;

public class YWConversationCreater {

    private final IYWConversationService service;

    YWConversationCreater(IYWConversationService service) {
        this.service = service;
    }

    public YWConversation createConversationIfNotExist(String userId) {
        return service.obtainP2PConversation(userId);
    }
}
