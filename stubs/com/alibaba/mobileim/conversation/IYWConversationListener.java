/*
 * Stand-in for com.alibaba.mobileim.conversation.IYWConversationListener (conversation list changed).
 */
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {

    void onItemUpdated();
}
