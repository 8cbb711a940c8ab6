package cn.britenor.android.jyq.im.object;

import java.io.Serializable;

/**
 * Payload of a system push message in IM: the sender's avatar and the text. Serializable because
 * SysItem holds it.
 */
public class SysMsg implements Serializable {

    private String avatar;
    private String text;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
