/*
 * Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK Sina Weibo platform name).
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
