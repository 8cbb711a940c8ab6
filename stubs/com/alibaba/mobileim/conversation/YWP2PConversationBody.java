/*
 * Stand-in for com.alibaba.mobileim.conversation.YWP2PConversationBody (one-to-one chat body): its
 * contact carries the partner's id and app key only; the name and head come from the contact
 * service (getProfile), so profile updates show.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.lib.model.contact.Contact;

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
        return new Contact(userId, appKey, null, null);
    }

    /** The partner's profile as the contact service knows it (the stand-in's own views show it). */
    public IYWContact getProfile() {
        return contactService.getContactProfileInfo(userId, appKey);
    }
}
