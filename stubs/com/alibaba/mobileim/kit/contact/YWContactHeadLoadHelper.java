/*
 * Stand-in for com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper (OpenIM SDK avatar loader).
 * No image loading: a contact avatar given as a resource id is shown, otherwise the default head.
 */
package com.alibaba.mobileim.kit.contact;

import android.widget.ImageView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

public class YWContactHeadLoadHelper {

    private final int defaultHeadResId;

    public YWContactHeadLoadHelper(int defaultHeadResId) {
        this.defaultHeadResId = defaultHeadResId;
    }

    public void setHeadView(ImageView imageView, YWConversation conversation) {
        String avatar = null;
        if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
            avatar = ((YWP2PConversationBody) conversation.getConversationBody()).getProfile().getAvatarPath();
        }
        int resId = defaultHeadResId;
        if (avatar != null && avatar.matches("\\d+")) {
            resId = Integer.parseInt(avatar);
        }
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
