/*
 * Stand-in for com.alibaba.mobileim.conversation.YWConversationBody (OpenIM SDK conversation body base).
 */
package com.alibaba.mobileim.conversation;

public abstract class YWConversationBody {
}
