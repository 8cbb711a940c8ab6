/*
 * One banner of the personage home module: an image URL to show and a protocol string opened on
 * tap. Both fields are read-only here.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import java.io.Serializable;

/**
 * 人物首页模块里的banner
 */
public class DbBanner implements Serializable {

    private String logoUrl;
    private String protocol; //点击后打开的协议地址

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getProtocol() {
        return protocol;
    }
}
