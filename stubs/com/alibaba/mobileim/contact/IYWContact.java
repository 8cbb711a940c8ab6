/*
 * Stand-in for com.alibaba.mobileim.contact.IYWContact (OpenIM SDK contact).
 */
package com.alibaba.mobileim.contact;

public interface IYWContact {

    String getAppKey();

    String getAvatarPath();

    String getShowName();

    String getUserId();
}
