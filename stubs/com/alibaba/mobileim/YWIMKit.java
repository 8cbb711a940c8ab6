/*
 * Stand-in for com.alibaba.mobileim.YWIMKit (OpenIM SDK UI kit of one account): in-memory
 * conversation and contact services, a local login, and plain conversation-list / chatting views
 * (kit.conversation.ConversationListFragment, kit.chat.ChattingActivity) that call the app's
 * registered advices.
 */
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.kit.chat.ChattingActivity;
import com.alibaba.mobileim.kit.conversation.ConversationListFragment;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.io.Serializable;

public class YWIMKit {

    private final String userId;
    private final String appKey;
    private final YWIMCore imCore;
    private final IYWContactService contactService;
    private final IYWConversationService conversationService;
    private boolean enableNotification = true;
    private int shortcutBadger;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.imCore = new YWIMCore(userId, appKey);
        this.contactService = new IYWContactService(appKey);
        this.conversationService = new IYWConversationService(this);
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public IYWLoginService getLoginService() {
        return imCore.getLoginService();
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWTribeService getTribeService() {
        return imCore.getTribeService();
    }

    public Serializable getUserContext() {
        return new YWUserContext(userId, appKey);
    }

    /** A new conversation list page each call (the caller sets its arguments). */
    public Fragment getConversationFragment() {
        return new ConversationListFragment();
    }

    public Intent getChattingActivityIntent(String targetUserId, String targetAppKey) {
        Context context = YWAPI.getContext();
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra(ChattingActivity.EXTRA_USER_ID, targetUserId);
        intent.putExtra(ChattingActivity.EXTRA_APP_KEY, targetAppKey);
        intent.putExtra(ChattingActivity.EXTRA_USER_CONTEXT, getUserContext());
        return intent;
    }

    public void setEnableNotification(boolean enable) {
        this.enableNotification = enable;
    }

    public Context getContext() {
        return YWAPI.getContext();
    }

    public boolean isEnableNotification() {
        return enableNotification;
    }

    /** Keeps the launcher badge count when the global config allows badges. */
    public void setShortcutBadger(int count) {
        // This stub only keeps the count in a field for getShortcutBadger, unlike the OpenIM SDK,
        // which puts the count as a badge on the app's launcher icon.
        YWSDKGlobalConfig config = AdviceBinder.getAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, YWSDKGlobalConfig.class);
        if (config.enableShortcutBadger()) {
            shortcutBadger = count;
        }
    }

    public int getShortcutBadger() {
        return shortcutBadger;
    }
}
