/*
 * Stand-in for com.alibaba.mobileim.aop.custom.IMConversationListUI (OpenIM SDK conversation list
 * look); kit.conversation.ConversationListFragment asks it for the title, item types and item views.
 * The defaults give the stand-in's plain item (name, latest content, unread count).
 */
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomViewConversationBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

public class IMConversationListUI extends BaseAdvice {

    public IMConversationListUI(Pointcut pointcut) {
        super(pointcut);
    }

    public View getCustomConversationListTitle(Fragment fragment, Context context, LayoutInflater layoutInflater) {
        return null;
    }

    public boolean needHideNullNetWarn(Fragment fragment) {
        return false;
    }

    public boolean getPullToRefreshEnabled() {
        return false;
    }

    public int getCustomBackgroundResId() {
        return 0;
    }

    public int getCustomItemViewTypeCount() {
        return 0;
    }

    /** -1: the default item. */
    public int getCustomItemViewType(YWConversation conversation) {
        return -1;
    }

    public View getCustomItemView(Fragment fragment, YWConversation conversation, View convertView, int type,
                                  YWContactHeadLoadHelper contactHeadLoadHelper, ViewGroup parent) {
        DefaultItem item;
        if (convertView != null && convertView.getTag() instanceof DefaultItem) {
            item = (DefaultItem) convertView.getTag();
        } else {
            item = new DefaultItem(parent.getContext());
            convertView = item.root;
            convertView.setTag(item);
        }
        String name;
        if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
            name = ((YWP2PConversationBody) conversation.getConversationBody()).getProfile().getShowName();
        } else if (conversation.getConversationBody() instanceof YWCustomViewConversationBody) {
            name = ((YWCustomViewConversationBody) conversation.getConversationBody()).getIdentity();
        } else {
            name = conversation.getConversationId();
        }
        item.name.setText(name);
        item.content.setText(conversation.getLatestContent());
        int unread = conversation.getUnreadCount();
        item.unread.setText(String.valueOf(unread));
        item.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public String getCustomTopConversationColor() {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment) {
    }

    public void onDestroy(Fragment fragment) {
    }

    private static class DefaultItem {
        final LinearLayout root;
        final TextView name;
        final TextView content;
        final TextView unread;

        DefaultItem(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            name = new TextView(context);
            content = new TextView(context);
            unread = new TextView(context);
            root.addView(name);
            root.addView(content);
            root.addView(unread);
        }
    }
}
