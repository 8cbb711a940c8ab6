/*
 * Stand-in for com.umeng.message.entity.UMessage (an Umeng push message).
 */
package com.umeng.message.entity;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String custom;
}
