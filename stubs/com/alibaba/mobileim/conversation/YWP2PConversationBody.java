/*
 * Stand-in for com.alibaba.mobileim.conversation.YWP2PConversationBody (one-to-one chat body); its
 * contact carries the other side's id and app key only, as the SDK's does before a profile is known:
 * names and avatars come from the contact service.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.lib.model.contact.Contact;

public class YWP2PConversationBody extends YWConversationBody {

    private final String userId;
    private final String appKey;

    YWP2PConversationBody(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWContact getContact() {
        return new Contact(userId, appKey, null, null);
    }
}
