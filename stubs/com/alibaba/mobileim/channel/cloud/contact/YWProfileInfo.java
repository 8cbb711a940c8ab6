/*
 * Stand-in for com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo (OpenIM SDK user profile).
 */
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo {

    public String userId;
    public String nick;
    public String icon;
    public String extra;
}
