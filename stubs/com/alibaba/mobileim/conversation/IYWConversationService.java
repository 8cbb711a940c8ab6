/*
 * Stand-in for com.alibaba.mobileim.conversation.IYWConversationService (OpenIM SDK conversations):
 * conversations and messages kept in memory while the app runs, unread counts and their listeners.
 * With no IM server, messages from other accounts enter through receiveMessage(...), which also asks
 * the app's IMNotification advice for the notification, as the SDK does.
 */
package com.alibaba.mobileim.conversation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IYWConversationService {

    private final YWIMKit kit;
    private final Map<String, YWConversation> conversations = new LinkedHashMap<>();
    private final List<IYWConversationUnreadChangeListener> unreadListeners = new ArrayList<>();
    private final List<IYWConversationListener> conversationListeners = new ArrayList<>();
    private final YWConversationCreater creater = new YWConversationCreater(this);
    private int notificationId = 1;

    public IYWConversationService(YWIMKit kit) {
        this.kit = kit;
    }

    public YWConversationCreater getConversationCreater() {
        return creater;
    }

    public synchronized YWConversation getConversationByConversationId(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    public synchronized YWConversation getConversationByUserId(String userId) {
        YWConversation c = userId == null ? null : conversations.get(userId);
        return c != null && c.getConversationType() == YWConversationType.P2P ? c : null;
    }

    public YWConversation getConversation(String userId) {
        return getConversationByUserId(userId);
    }

    public synchronized YWConversation getCustomViewConversationByConversationId(String conversationId) {
        YWConversation c = conversationId == null ? null : conversations.get(conversationId);
        return c != null && c.getConversationType() == YWConversationType.CustomViewConversation ? c : null;
    }

    /** Top conversations first, then the most recent. */
    public synchronized List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<YWConversation>() {
            @Override
            public int compare(YWConversation a, YWConversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                long ta = a.getLatestTimeInMillisecond();
                long tb = b.getLatestTimeInMillisecond();
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        return list;
    }

    public void updateOrCreateCustomViewConversation(YWCustomConversationUpdateModel model) {
        synchronized (this) {
            YWConversation c = conversations.get(model.getIdentity());
            if (c == null) {
                c = new YWConversation(this, model.getIdentity(), YWConversationType.CustomViewConversation,
                        new YWCustomViewConversationBody(model.getIdentity()));
                conversations.put(model.getIdentity(), c);
            }
            c.setCustomContent(model.getContent(), model.getLastestTime());
        }
        notifyConversationsChanged();
    }

    public void deleteConversation(YWConversation conversation) {
        boolean unreadChanged;
        synchronized (this) {
            if (conversations.remove(conversation.getConversationId()) == null) {
                return;
            }
            unreadChanged = conversation.getUnreadCount() > 0;
        }
        notifyConversationsChanged();
        if (unreadChanged) {
            notifyUnreadChanged();
        }
    }

    public void setTopConversation(YWConversation conversation) {
        conversation.setTop(true);
        notifyConversationsChanged();
    }

    public void removeTopConversation(YWConversation conversation) {
        conversation.setTop(false);
        notifyConversationsChanged();
    }

    public void markReaded(YWConversation conversation) {
        if (conversation.getUnreadCount() == 0) {
            return;
        }
        conversation.setUnreadCount(0);
        notifyConversationsChanged();
        notifyUnreadChanged();
    }

    public synchronized int getAllUnreadCount() {
        int count = 0;
        for (YWConversation c : conversations.values()) {
            count += c.getUnreadCount();
        }
        return count;
    }

    public synchronized void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        if (listener != null && !unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    public synchronized void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.remove(listener);
    }

    public synchronized void addConversationListener(IYWConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public synchronized void removeConversationListener(IYWConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /**
     * A message from another account arrives (the stand-in's way in for what the IM server would
     * push): stored in the one-to-one conversation with its author, counted unread, and shown as a
     * notification when the kit has notifications on; one from a contact on the kit's black list is dropped.
     */
    public void receiveMessage(String fromUserId, YWMessage message) {
        if (kit.getContactService().isBlackContact(fromUserId, kit.getAppKey())) {
            return;
        }
        YWConversation conversation = obtainP2PConversation(fromUserId);
        message.setAuthorId(fromUserId);
        message.setTimeInMillisecond(System.currentTimeMillis());
        conversation.addMessage(message);
        conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        notifyConversationsChanged();
        notifyUnreadChanged();
        if (kit.isEnableNotification()) {
            showNotification(conversation, message);
        }
    }

    YWConversation obtainP2PConversation(String userId) {
        YWConversation created = null;
        synchronized (this) {
            YWConversation c = conversations.get(userId);
            if (c == null) {
                c = new YWConversation(this, userId, YWConversationType.P2P,
                        new YWP2PConversationBody(userId, kit.getAppKey(), kit.getContactService()));
                conversations.put(userId, c);
                created = c;
            } else {
                return c;
            }
        }
        notifyConversationsChanged();
        return created;
    }

    void addOwnMessage(YWConversation conversation, YWMessage message) {
        if (message.getAuthorId() == null) {
            message.setAuthorId(kit.getUserId());
        }
        message.setTimeInMillisecond(System.currentTimeMillis());
        synchronized (this) {
            if (!conversations.containsKey(conversation.getConversationId())) {
                conversations.put(conversation.getConversationId(), conversation);
            }
        }
        conversation.addMessage(message);
        notifyConversationsChanged();
    }

    void removeMessage(YWConversation conversation, YWMessage message) {
        if (conversation.removeMessage(message)) {
            notifyConversationsChanged();
        }
    }

    private void notifyConversationsChanged() {
        List<IYWConversationListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(conversationListeners);
        }
        for (IYWConversationListener l : copy) {
            l.onItemUpdated();
        }
    }

    private void notifyUnreadChanged() {
        List<IYWConversationUnreadChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(unreadListeners);
        }
        for (IYWConversationUnreadChangeListener l : copy) {
            l.onUnreadChange();
        }
    }

    private void showNotification(YWConversation conversation, YWMessage message) {
        IMNotification advice = AdviceBinder.getAdvice(PointCutEnum.NOTIFICATION_POINTCUT, IMNotification.class);
        Context context = kit.getContext();
        if (context == null) {
            return;
        }
        Intent chatting = kit.getChattingActivityIntent(conversation.getConversationId(), kit.getAppKey());
        Intent intent = advice.getCustomNotificationIntent(chatting, conversation, message, 0);
        if (intent == null) {
            return;
        }
        String ticker = advice.getTicker(conversation, message, 0);
        if (ticker == null) {
            ticker = message.getSummaryText();
        }
        int defaults = 0;
        if (advice.needSound(conversation, message)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (advice.needVibrator(conversation, message)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(advice.getNotificationIconResID())
                .setTicker(ticker)
                .setContentTitle(advice.getAppName())
                .setContentText(message.getSummaryText())
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId++, notification);
        }
    }
}
