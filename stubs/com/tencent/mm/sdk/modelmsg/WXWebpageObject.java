/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXWebpageObject (old WeChat SDK web page to share).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;
}
