/*
 * Stand-in for com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener.
 */
package com.alibaba.mobileim.conversation;

public interface IYWConversationUnreadChangeListener {

    void onUnreadChange();
}
