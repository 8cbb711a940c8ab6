/*
 * Stand-in for com.alibaba.mobileim.aop.custom.IMNotification (OpenIM SDK new-message notification
 * customisation); the conversation service asks it when a message arrives.
 */
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotification extends BaseAdvice {

    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }

    public String getAppName() {
        return "";
    }

    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return false;
    }

    public boolean needSound(YWConversation conversation, YWMessage message) {
        return false;
    }

    public int getNotificationSoundResId() {
        return 0;
    }

    public String getTicker(YWConversation conversation, YWMessage message, int totalUnReadCount) {
        return null;
    }

    public Intent getCustomNotificationIntent(Intent intent, YWConversation conversation, YWMessage message, int totalUnReadCount) {
        return intent;
    }

    public int getNotificationIconResID() {
        return android.R.drawable.stat_notify_chat;
    }
}
