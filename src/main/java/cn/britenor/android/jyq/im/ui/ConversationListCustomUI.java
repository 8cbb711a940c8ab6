/*
 * Customizes the IM SDK's conversation list with a title bar that can show a back button,
 * pull-to-refresh, a background color and its own row layout for one-to-one chats. Other
 * conversation types fall back to the SDK's default rows. onActivityCreated must run before any
 * row is built, because it creates the inflater that getCustomItemView uses and fetches the
 * contact service that supplies display names. onDestroy releases the inflater again. The date
 * formatter and the Date instance are fields reused for every row rather than created on each
 * call.
 */
package cn.britenor.android.jyq.im.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.utility.IMSmilyCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 会话列表自定义UI，继承自{@link IMConversationListUI}<br/>
 * 自定义了会话列表标题栏和单人聊天会话项
 */
@SuppressWarnings("ALL")
public class ConversationListCustomUI extends IMConversationListUI {


    /**
     * Taken from the IM kit in onActivityCreated; it stays null when the kit is null, and rows
     * then show an empty name.
     */
    private IYWContactService contactService;
    /**
     * Set in onActivityCreated and nulled in onDestroy, so custom rows can only be inflated
     * between those two callbacks.
     */
    private LayoutInflater inflater;

    /**
     * Formats a row's latest message time as month, day, hour and minute, with no year; the
     * literal characters in the pattern are printed as they stand.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH：mm");
    /**
     * Single Date mutated with setTime for each row, so no Date is allocated per bind.
     */
    Date date = new Date();

    /**
     * View-type id that getCustomItemViewType returns for P2P conversations and that
     * getCustomItemView checks before building the custom row.
     */
    int view_common = 0;

    private Map<String, Integer> userTypes = new HashMap<>();

    public ConversationListCustomUI(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 会话列表标题栏自定义UI，参数中含有canBack时显示返回按钮
     */
    @Override
    public View getCustomConversationListTitle(final Fragment fragment, Context context,
                                               LayoutInflater layoutInflater) {
        // Inflated against a throwaway LinearLayout without attaching, so the XML's layout params
        // are applied while the SDK places the view itself.
        RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.im_head_title, new LinearLayout(context), false);
        Bundle arguments = fragment.getArguments();
        Log.v("tag", "im标题栏");
        // Only the key's presence is checked and its value is never read, so a canBack of false
        // still shows the button.
        if (arguments != null
                && arguments.containsKey("canBack")) {
                ImageView leftIcon = (ImageView) view.findViewById(R.id.ivLeftIcon);
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish is wrapped because getActivity can return null once the fragment
                        // is detached; any exception is only printed.
                        try {
                            fragment.getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
        return view;
    }

    /**
     * 返回false，不隐藏网络不可用的提示条
     */
    @Override
    public boolean needHideNullNetWarn(Fragment fragment) {
        return false;
    }

    @Override
    public boolean getPullToRefreshEnabled() {
        return true;
    }

    @Override
    public int getCustomBackgroundResId() {
        return R.color.color_18;
    }

    /**
     * 支持自定义会话项布局 <br/>
     * 需要实现{@link IMConversationListUI#getCustomItemViewTypeCount()}和{@link IMConversationListUI#getCustomItemViewType(YWConversation)}
     */
    @Override
    public int getCustomItemViewTypeCount() {
        return 1;
    }

    @Override
    public int getCustomItemViewType(YWConversation conversation) {
        // Every P2P conversation maps to view_common, and the SDK passes that value back as type
        // to getCustomItemView.
        if(conversation.getConversationType() == YWConversationType.P2P){
            Log.v("tag","单人聊天会话");
            return  view_common;
        }else{
            Log.v("tag","getCustomItemViewType：" + conversation.getConversationType());

            return super.getCustomItemViewType(conversation);
        }
    }

    /**
     * 定制会话项UI和数据<br/>
     * 需要实现{@link IMConversationListUI#getCustomItemViewTypeCount()}和{@link IMConversationListUI#getCustomItemViewType(YWConversation)}
     */
    @Override
    public View getCustomItemView(final Fragment fragment, final YWConversation conversation, View convertView, int type,
                                  YWContactHeadLoadHelper contactHeadLoadHelper, ViewGroup parent) {
        // Both checks are needed: the type marks the row as P2P, and the instanceof check guards
        // the cast to YWP2PConversationBody below.
        if (type == view_common &&
                conversation.getConversationBody() instanceof YWP2PConversationBody) {
            // A recycled row is reused as is, and ViewHoldUtils looks up its child views by id.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.im_conversation_list_common_item, parent, false);
            }

            ImageView iconView = ViewHoldUtils.getContentView(convertView, R.id.ivIcon);
            TextView tvName = ViewHoldUtils.getContentView(convertView, R.id.tvName);
            TextView tvContent = ViewHoldUtils.getContentView(convertView, R.id.tvContent);
            TextView tvTime = ViewHoldUtils.getContentView(convertView,R.id.tvTime);
            TextView tvCount = ViewHoldUtils.getContentView(convertView,R.id.tvCount);

            ImageView ivRenZheng = ViewHoldUtils.getContentView(convertView,R.id.ivRenzheng);

            String content = conversation.getLatestContent();
            long timeInMillisecond = conversation.getLatestTimeInMillisecond();
            int unreadCount = conversation.getUnreadCount();

            contactHeadLoadHelper.setHeadView(iconView, conversation);
            // Null or empty content hides the line; otherwise emoticon codes in the text are
            // converted into spans.
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(IMSmilyCache.getInstance().getSmilySpan(content));
                tvContent.setVisibility(View.VISIBLE);
            }
            date.setTime(timeInMillisecond);
            tvTime.setText(simpleDateFormat.format(date));

            // Zero hides the badge, while an unread count of 3 shows the text "3".
            if (unreadCount>0){
                tvCount.setText(unreadCount+"");
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }

            String userNick = "";
            YWP2PConversationBody conversationBody = (YWP2PConversationBody)conversation.getConversationBody();
            String userId = conversationBody.getContact().getUserId();

            // The name comes from the contact service's record for the user ID; without the
            // service it is set to "" so a recycled row doesn't keep a previous contact's name.
            if (contactService!=null){
                userNick = contactService.getWXIMContact(userId).getShowName();
                tvName.setText(userNick);
            }else {
                tvName.setText("");
            }

            Log.v("tag" , "会话列表消息未读数：" + unreadCount);
        }else{//其他类型会话使用默认的会话项
            Log.v("tag", "IM会话列表item");
            convertView = super.getCustomItemView(fragment, conversation, convertView, type, contactHeadLoadHelper, parent);
        }
        return convertView;
    }

    /**
     * 置顶会话的背景色
     */
    @Override
    public String getCustomTopConversationColor() {
        return "#ffffff";
    }

    @Override
    public void onActivityCreated(Bundle bundle, final Fragment fragment) {
        super.onActivityCreated(bundle, fragment);
        // Bound to the fragment's context; getCustomItemView inflates custom rows with it.
        inflater = LayoutInflater.from(fragment.getContext());

        YWIMKit ywimKit = ImManager.getInstance().getIMKit();
        // When the kit is null, contactService keeps its previous value, which is null on the
        // first creation.
        if(ywimKit!=null){
            contactService = ywimKit.getContactService();
            ywimKit.getIMCore();
        }

    }

    @Override
    public void onDestroy(Fragment fragment) {
        super.onDestroy(fragment);
        // Released so the destroyed fragment's context is no longer held; userTypes is emptied as
        // well.
        inflater = null;
        userTypes.clear();
    }
}
