/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD (DingTalk request).
 */
package com.android.dingtalk.share.ddsharemodule.message;

public class SendMessageToDD {

    public static class Req {

        public DDMediaMessage mMediaMessage;
    }
}
