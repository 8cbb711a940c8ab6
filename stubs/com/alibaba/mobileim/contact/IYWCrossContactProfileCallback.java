/*
 * Stand-in for com.alibaba.mobileim.contact.IYWCrossContactProfileCallback (OpenIM SDK hook through
 * which the app supplies contact nicknames and avatars).
 */
package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

public interface IYWCrossContactProfileCallback {

    Intent onShowProfileActivity(String userid, String appKey);

    void updateContactInfo(Contact contact);

    IYWContact onFetchContactInfo(String userId, String appKey);
}
