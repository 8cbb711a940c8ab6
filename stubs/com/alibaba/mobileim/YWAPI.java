/*
 * Stand-in for com.alibaba.mobileim.YWAPI (Alibaba OpenIM / Baichuan IM SDK entry point).
 * No IM server: keeps one in-memory kit per account while the app runs.
 */
package com.alibaba.mobileim;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.conversation.YWMessage;
import com.taobao.accs.ACCSManager;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static Application application;
    private static String sAppKey;
    private static final Map<String, YWIMKit> kits = new HashMap<>();
    private static YWIMKit lastKit;

    public static void init(Application app, String appKey) {
        application = app;
        sAppKey = appKey;
        ACCSManager.mContext = app;
    }

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        lastKit = kit(userId, appKey);
        return lastKit;
    }

    private static synchronized YWIMKit kit(String userId, String appKey) {
        String key = appKey + "/" + userId;
        YWIMKit kit = kits.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            kits.put(key, kit);
        }
        return kit;
    }

    /**
     * The IM server pushes a message from another account (the app's server sends its cards so, and a kit the
     * messages its account sends): it reaches the account's kit, made when missing, on the main thread as the SDK's
     * callbacks do; before init no app runs here.
     */
    public static synchronized void push(String toUserId, final String fromUserId, final YWMessage message) {
        if (application == null) {
            return;
        }
        final YWIMKit kit = kit(toUserId, sAppKey);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                kit.getConversationService().receiveMessage(fromUserId, message);
            }
        });
    }

    /** Kit of the given user context, or the kit asked for last. */
    static synchronized YWIMKit findKit(Object userContext) {
        if (userContext instanceof YWUserContext) {
            YWUserContext c = (YWUserContext) userContext;
            YWIMKit kit = kits.get(c.getAppKey() + "/" + c.getUserId());
            if (kit != null) {
                return kit;
            }
        }
        return lastKit;
    }

    static Context getContext() {
        return application;
    }

    static String getAppKey() {
        return sAppKey;
    }
}
