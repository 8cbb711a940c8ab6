/*
 * Stand-in for the OpenIM SDK body of an app-defined ("custom view") conversation.
 */
package com.alibaba.mobileim.conversation;

public class YWCustomViewConversationBody extends YWConversationBody {

    private final String identity;

    YWCustomViewConversationBody(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
