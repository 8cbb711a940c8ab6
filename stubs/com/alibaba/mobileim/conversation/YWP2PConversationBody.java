/*
 * Stand-in for com.alibaba.mobileim.conversation.YWP2PConversationBody (one-to-one chat body); the
 * contact is looked up through the contact service each time, so profile updates show.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;

public class YWP2PConversationBody extends YWConversationBody {

    private final String userId;
    private final String appKey;
    private final IYWContactService contactService;

    YWP2PConversationBody(String userId, String appKey, IYWContactService contactService) {
        this.userId = userId;
        this.appKey = appKey;
        this.contactService = contactService;
    }

    public IYWContact getContact() {
        return contactService.getContactProfileInfo(userId, appKey);
    }
}
