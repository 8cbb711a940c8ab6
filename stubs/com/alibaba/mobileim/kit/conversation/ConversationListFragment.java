/*
 * Stand-in for the OpenIM SDK conversation list page (what YWIMKit.getConversationFragment() gives):
 * a plain list of the kit's conversations that asks the app's IMConversationListUI for its title,
 * background and item views and hands clicks to its IMConversationListOperation; a click it leaves
 * alone opens the chat.
 */
package com.alibaba.mobileim.kit.conversation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWUserContext;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private YWIMKit kit;
    private IMConversationListUI ui;
    private IMConversationListOperation operation;
    private ListView listView;
    private final ConversationAdapter adapter = new ConversationAdapter();
    private YWContactHeadLoadHelper headLoadHelper;

    private final IYWConversationListener conversationListener = new IYWConversationListener() {
        @Override
        public void onItemUpdated() {
            refreshOnMainThread();
        }
    };
    private final Runnable profileListener = new Runnable() {
        @Override
        public void run() {
            refreshOnMainThread();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, IMConversationListUI.class);
        operation = AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, IMConversationListOperation.class);
        headLoadHelper = new YWContactHeadLoadHelper(
                AdviceBinder.newAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, IMChattingPageUI.class).getDefaultHeadImageResId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        kit = YWUserContext.findKit(args == null ? null : args.getSerializable("user_context"));

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (ui.getCustomBackgroundResId() != 0) {
            root.setBackgroundResource(ui.getCustomBackgroundResId());
        }
        View title = ui.getCustomConversationListTitle(this, getContext(), inflater);
        if (title != null) {
            if (title.getParent() instanceof ViewGroup) {
                ((ViewGroup) title.getParent()).removeView(title);
            }
            root.addView(title);
        }
        listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWConversation conversation = adapter.getItem(position);
                if (!operation.onItemClick(ConversationListFragment.this, conversation)
                        && conversation.getConversationBody() instanceof YWP2PConversationBody && kit != null) {
                    IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
                    startActivity(kit.getChattingActivityIntent(contact.getUserId(), contact.getAppKey()));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return operation.onConversationItemLongClick(ConversationListFragment.this, adapter.getItem(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ui.onActivityCreated(savedInstanceState, this);
        if (kit != null) {
            kit.getConversationService().addConversationListener(conversationListener);
            kit.getContactService().addProfileUpdateListener(profileListener);
        }
        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.refresh();
    }

    @Override
    public void onDestroyView() {
        if (kit != null) {
            kit.getConversationService().removeConversationListener(conversationListener);
            kit.getContactService().removeProfileUpdateListener(profileListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ui != null) {
            ui.onDestroy(this);
        }
    }

    private void refreshOnMainThread() {
        if (listView != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.refresh();
                }
            });
        }
    }

    private class ConversationAdapter extends BaseAdapter {

        private List<YWConversation> conversations = new ArrayList<>();

        void refresh() {
            conversations = kit == null ? new ArrayList<YWConversation>() : kit.getConversationService().getConversationList();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public YWConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(0, ui.getCustomItemViewTypeCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int count = Math.max(0, ui.getCustomItemViewTypeCount());
            int type = ui.getCustomItemViewType(getItem(position));
            return type >= 0 && type < count ? type : count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YWConversation conversation = getItem(position);
            int type = ui.getCustomItemViewType(conversation);
            return ui.getCustomItemView(ConversationListFragment.this, conversation, convertView, type, headLoadHelper, parent);
        }
    }
}
