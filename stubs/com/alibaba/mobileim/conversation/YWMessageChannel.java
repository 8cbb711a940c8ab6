/*
 * Stand-in for com.alibaba.mobileim.conversation.YWMessageChannel (OpenIM SDK message factory).
 */
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {

    public static YWMessage createTextMessage(String text) {
        YWMessageBody body = new YWMessageBody();
        body.setContent(text);
        body.setSummary(text);
        return new YWMessage(YWMessage.SUB_TYPE_TEXT, body);
    }

    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(YWMessage.SUB_TYPE_CUSTOM, body);
    }

    public static YWMessage createTribeCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(YWMessage.SUB_TYPE_TRIBE_CUSTOM, body);
    }

    public static YWMessage createGeoMessage(double latitude, double longitude, String address) {
        return new YWMessage(YWMessage.SUB_TYPE_GEO, new YWGeoMessageBody(latitude, longitude, address));
    }
}
