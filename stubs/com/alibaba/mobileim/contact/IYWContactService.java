/*
 * Stand-in for com.alibaba.mobileim.contact.IYWContactService (OpenIM SDK contacts): profiles come
 * from the app's IYWCrossContactProfileCallback, else from the IM server's user profiles, else the
 * user id stands as the nickname; the black list is kept in memory. With no IM server, the profiles
 * it holds (which the app's server registers with each IM account: the stand-in server does) enter through
 * addServerProfile.
 */
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.lib.model.contact.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IYWContactService {

    private static boolean blackListEnabled;
    private static final Map<String, YWProfileInfo> serverProfiles = new HashMap<>();

    private final String appKey;
    private final Map<String, IYWContact> profileCache = new HashMap<>();
    private final Set<String> blackList = new HashSet<>();
    private final List<Runnable> profileUpdateListeners = new ArrayList<>();
    private IYWContactHeadClickListener headClickListener;
    private IYWCrossContactProfileCallback profileCallback;

    public IYWContactService(String appKey) {
        this.appKey = appKey;
    }

    public static void enableBlackList() {
        blackListEnabled = true;
    }

    public static boolean isBlackListEnabled() {
        return blackListEnabled;
    }

    /** The IM server learns an account's profile (nick, head), as the app's server registers it. */
    public static synchronized void addServerProfile(String userId, String nick, String icon) {
        YWProfileInfo info = new YWProfileInfo();
        info.userId = userId;
        info.nick = nick;
        info.icon = icon;
        serverProfiles.put(userId, info);
    }

    private static synchronized YWProfileInfo serverProfile(String userId) {
        return serverProfiles.get(userId);
    }

    public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
        this.headClickListener = listener;
    }

    public IYWContactHeadClickListener getContactHeadClickListener() {
        return headClickListener;
    }

    public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
        this.profileCallback = callback;
    }

    public synchronized IYWContact getContactProfileInfo(String userId, String appKey) {
        IYWContact contact = profileCache.get(userId);
        if (contact == null && profileCallback != null) {
            contact = profileCallback.onFetchContactInfo(userId, appKey);
            if (contact != null) {
                profileCache.put(userId, contact);
            }
        }
        if (contact == null) {
            YWProfileInfo info = serverProfile(userId);
            contact = info != null ? new Contact(userId, appKey, info.nick, info.icon) : new Contact(userId, appKey, userId, null);
        }
        return contact;
    }

    public List<IYWContact> getContactProfileInfos(List<String> userIds, String appKey) {
        List<IYWContact> list = new ArrayList<>();
        if (userIds != null) {
            for (String id : userIds) {
                list.add(getContactProfileInfo(id, appKey));
            }
        }
        return list;
    }

    public IYWContact getWXIMContact(String userId) {
        return getContactProfileInfo(userId, appKey);
    }

    /** Answers with one profile per id: what is known locally, else what the IM server holds, else the id as nickname. */
    public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
        List<YWProfileInfo> profiles = new ArrayList<>();
        if (userIds != null) {
            for (String id : userIds) {
                IYWContact known;
                synchronized (this) {
                    known = profileCache.get(id);
                }
                YWProfileInfo held = serverProfile(id);
                YWProfileInfo info = new YWProfileInfo();
                info.userId = id;
                info.nick = known != null ? known.getShowName() : held != null ? held.nick : id;
                info.icon = known != null ? known.getAvatarPath() : held != null ? held.icon : null;
                profiles.add(info);
            }
        }
        if (callback != null) {
            callback.onSuccess(profiles);
        }
    }

    public synchronized void clearContactInfoCache(String userId, String appKey) {
        profileCache.remove(userId);
    }

    public void notifyContactProfileUpdate(String userId, String appKey) {
        clearContactInfoCache(userId, appKey);
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(profileUpdateListeners);
        }
        for (Runnable r : copy) {
            r.run();
        }
    }

    /** Views of the stand-in refresh through this when a profile changes. */
    public synchronized void addProfileUpdateListener(Runnable listener) {
        profileUpdateListeners.add(listener);
    }

    public synchronized void removeProfileUpdateListener(Runnable listener) {
        profileUpdateListeners.remove(listener);
    }

    /**
     * This stub only adds the id to an in-memory set and reports success at once, unlike the
     * OpenIM SDK, which sends the change to its server and answers through the callback when the
     * server replies.
     */
    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        synchronized (this) {
            blackList.add(userId);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeBlackContact(String userId, String appKey, IWxCallback callback) {
        synchronized (this) {
            blackList.remove(userId);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isBlackContact(String userId, String appKey) {
        return blackList.contains(userId);
    }
}
