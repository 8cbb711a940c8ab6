/*
 * Stand-in for the OpenIM SDK chatting page: the messages of one conversation and a reply bar.
 * It asks the app's IMChattingPageUI for the title, bubbles and reply bar and its
 * IMChattingPageOperateion for custom message views, messages to show on opening and clicks, as the
 * SDK page does.
 */
package com.alibaba.mobileim.kit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWUserContext;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMChattingBizService;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class ChattingFragment extends Fragment implements IMChattingBizService {

    private YWIMKit kit;
    private YWConversation conversation;
    private IMChattingPageUI ui;
    private IMChattingPageOperateion operation;
    private YWContactHeadLoadHelper headLoadHelper;
    private ListView listView;
    private EditText inputView;
    private final MessageAdapter adapter = new MessageAdapter();

    private final IYWConversationListener conversationListener = new IYWConversationListener() {
        @Override
        public void onItemUpdated() {
            if (listView != null) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refresh();
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = AdviceBinder.newAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, IMChattingPageUI.class);
        operation = AdviceBinder.newAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, IMChattingPageOperateion.class);
        headLoadHelper = new YWContactHeadLoadHelper(ui.getDefaultHeadImageResId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        kit = YWUserContext.findKit(args.getSerializable(ChattingActivity.EXTRA_USER_CONTEXT));
        String targetId = args.getString(ChattingActivity.EXTRA_USER_ID);
        boolean created = kit.getConversationService().getConversationByUserId(targetId) == null;
        conversation = kit.getConversationService().getConversationCreater().createConversationIfNotExist(targetId);

        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (ui.getChattingBackgroundResId() != 0) {
            root.setBackgroundResource(ui.getChattingBackgroundResId());
        }
        if (!ui.needHideTitleView(this, conversation)) {
            View title = ui.getCustomTitleView(this, context, inflater, conversation);
            if (title == null) {
                TextView plain = new TextView(context);
                plain.setGravity(Gravity.CENTER);
                plain.setText(showName());
                title = plain;
            }
            if (title.getParent() instanceof ViewGroup) {
                ((ViewGroup) title.getParent()).removeView(title);
            }
            root.addView(title);
        }
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        if (ui.isUseChattingCustomViewAdvice(this, intent)) {
            View custom = ui.getChattingFragmentCustomViewAdvice(this, intent);
            if (custom != null) {
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                root.addView(custom);
            }
        }

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                operation.onMessageClick(ChattingFragment.this, adapter.getItem(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return operation.onMessageLongClick(ChattingFragment.this, adapter.getItem(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Reply bar: input row inside two holders, as the SDK nests it.
        LinearLayout barOuter = new LinearLayout(context);
        LinearLayout barInner = new LinearLayout(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(context);
        Button send = new Button(context);
        send.setText(android.R.string.ok);
        if (ui.getSendButtonBgId() != 0) {
            send.setBackgroundResource(ui.getSendButtonBgId());
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
        row.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(send);
        barInner.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        barOuter.addView(barInner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(barOuter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (ui.needHideChattingReplyBar(conversation)) {
            barOuter.setVisibility(View.GONE);
        }

        YWMessage opening = operation.ywMessageToSendWhenOpenChatting(this, conversation, created);
        if (opening != null) {
            conversation.getMessageSender().sendMessage(opening, 120, null);
        }
        String draft = operation.messageToSendWhenOpenChatting(this, conversation);
        if (draft != null) {
            inputView.setText(draft);
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        kit.getConversationService().addConversationListener(conversationListener);
        adapter.refresh();
        ui.onInitFinished(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        kit.getConversationService().markReaded(conversation);
        adapter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!operation.onActivityResult(requestCode, resultCode, data, new ArrayList<YWMessage>())) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        kit.getConversationService().removeConversationListener(conversationListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ui.onDestory();
        super.onDestroy();
    }

    @Override
    public YWConversation getConversation() {
        return conversation;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public EditText getInputEditTextView() {
        return inputView;
    }

    private String showName() {
        if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
            return ((YWP2PConversationBody) conversation.getConversationBody()).getProfile().getShowName();
        }
        return conversation.getConversationId();
    }

    private void sendInput() {
        String text = inputView.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        conversation.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(text), 120, null);
        inputView.setText("");
    }

    private class MessageAdapter extends BaseAdapter {

        private List<YWMessage> messages = new ArrayList<>();

        void refresh() {
            messages = conversation.getMessageLoader().loadMessage();
            notifyDataSetChanged();
        }

        private int customCount() {
            return Math.max(0, operation.getCustomViewTypeCount());
        }

        private boolean isSelf(YWMessage message) {
            return kit.getUserId() != null && kit.getUserId().equals(message.getAuthorId());
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public YWMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMsgId();
        }

        @Override
        public int getViewTypeCount() {
            return customCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            YWMessage message = getItem(position);
            int type = operation.getCustomViewType(message);
            if (type >= 0 && type < customCount()) {
                return type;
            }
            return isSelf(message) ? customCount() : customCount() + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YWMessage message = getItem(position);
            int type = getItemViewType(position);
            if (type < customCount()) {
                View custom = operation.getCustomView(ChattingFragment.this, message, convertView, type, headLoadHelper);
                if (custom != null) {
                    return custom;
                }
            }
            return plainBubble(message, parent.getContext(), type);
        }

        /** Built anew each time: the app's advice may empty the item's parent view. */
        private View plainBubble(final YWMessage message, Context context, int type) {
            boolean self = isSelf(message);
            RelativeLayout item = new RelativeLayout(context);
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            if (!self && !operation.needHideHead(type)) {
                ImageView head = new ImageView(context);
                headLoadHelper.setHeadView(head, conversation);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IYWContactHeadClickListener l = kit.getContactService().getContactHeadClickListener();
                        if (l != null) {
                            l.onUserHeadClick(ChattingFragment.this, conversation, message.getAuthorId(), kit.getAppKey(), false);
                        }
                    }
                });
                line.addView(head);
            }
            TextView text = new TextView(context);
            String body = message.getSubType() == YWMessage.SUB_TYPE_TEXT
                    ? message.getMessageBody().getContent() : message.getMessageBody().getSummary();
            text.setText(body);
            int bg = ui.getMsgBackgroundResId(conversation, message, self);
            if (bg != 0) {
                text.setBackgroundResource(bg);
            }
            int color = ui.getCustomTextColor(conversation, !self, 0);
            if (color != 0) {
                text.setTextColor(context.getResources().getColor(color));
            }
            line.addView(text);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(self ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            item.addView(line, lp);
            if (self) {
                ui.modifyRightItemParentViewAfterSetValue(message, item, ChattingFragment.this, conversation);
            } else {
                ui.modifyLeftItemParentViewAfterSetValue(message, item, ChattingFragment.this, conversation);
            }
            return item;
        }
    }
}
