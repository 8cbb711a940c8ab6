/*
 * Stand-in for the OpenIM SDK's user context (what YWIMKit.getUserContext() hands out):
 * the account and app key a conversation list or chatting page belongs to.
 */
package com.alibaba.mobileim;

import java.io.Serializable;

public class YWUserContext implements Serializable {

    private final String userId;
    private final String appKey;

    public YWUserContext(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The kit this context belongs to, or the kit asked for last. */
    public static YWIMKit findKit(Object userContext) {
        return YWAPI.findKit(userContext);
    }
}
