/*
 * Read-only contact details held as four strings; no constructor or setter writes them, so each
 * stays null unless set reflectively or by Java deserialization.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 联系我们
 */
public class ContactUsInfo implements Serializable {

    private String webchat;
    private String qq;
    private String email;
    private String mobile;

    public String getWebchat() {
        return webchat;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
