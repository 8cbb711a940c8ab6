/*
 * Handles taps and long presses on conversation list rows. A tap on the custom-view row opens the
 * system message screen. A tap on a one-to-one chat first fetches the contact's profile
 * asynchronously, and the callback passes the profile's extra string to itemOnClick, on success or
 * on error. itemOnClick then either opens the Android protocol parsed from that JSON or opens the
 * SDK chat screen. A long press on any row except the custom-view one shows a dialog whose only
 * entry deletes the conversation.
 */
package cn.britenor.android.jyq.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.object.Email;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表点击及长按操作自定义<br/>
 * 需要继承{@link IMConversationListOperation},具体方法定义见{@link IMConversationListOperation}
 */
public class ConversationListCustonOperation extends IMConversationListOperation {

    /**
     * Fetched once when this object is built; every handler uses it without a null check, so the
     * kit must already exist at construction time.
     */
    final YWIMKit ywimKit = ImManager.getInstance().getIMKit();

    public ConversationListCustonOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * @see IMConversationListOperation#onItemClick(Fragment, YWConversation)
     */
    @Override
    public boolean onItemClick(final Fragment fragment, final YWConversation conversation) {
        // The custom-view row opens SystemMessageActivity, started from the fragment's activity.
        if (conversation.getConversationType() == YWConversationType.CustomViewConversation) {
            Intent systemIntent = new Intent(MyApplication.getContext(), SystemMessageActivity.class);
            fragment.getActivity().startActivity(systemIntent);
        } else {
            // Non-P2P rows such as group chats return false, leaving the tap to the SDK's default
            // handling.
            if (!(conversation.getConversationBody() instanceof YWP2PConversationBody)) {
                return false;
            }
            YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
            final IYWContact contact = body.getContact();
            // With a null contact nothing opens, yet true is still returned, so the tap is
            // consumed.
            if(contact!=null){
                final String userId = contact.getUserId();
                Log.v("tag","会话列表点击1："+userId);
                IYWContactService contactService = ywimKit.getContactService();
                final List<String> uers = new ArrayList<>();
                uers.add(userId);
                // 先查询对方资料，根据extra决定跳转页面
                contactService.fetchUserProfile(uers,  ImManager.appKey,new IWxCallback(){

                    @Override
                    public void onSuccess(Object... objects) {
                        String extra = "";
                        // The first callback argument is cast to a profile list and only its first
                        // entry is used; a null, empty or missing result leaves extra empty, which
                        // leads to the plain chat screen.
                        if (null != objects){
                            if (objects.length>0){
                                List<YWProfileInfo> object = (List<YWProfileInfo>)objects[0];
                                if (object.size()>0){
                                    YWProfileInfo ywProfileInfo = object.get(0);
                                    extra = ywProfileInfo.extra;
                                    Log.v("tag","sam 点击会话列表："+extra);
                                }
                            }
                        }
                        itemOnClick(conversation, fragment, contact, extra);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed lookup still opens the chat screen, because the empty extra
                        // skips the protocol route.
                        itemOnClick(conversation, fragment, contact , "");
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }
        }

        return true;

    }

    /**
     * Picks the destination from the profile extra, which is parsed as JSON into Email; a parse
     * failure is printed and treated like an absent extra. If the parsed object has a non-empty
     * Android protocol, the conversation is marked read and that protocol is opened. Otherwise the
     * SDK chat screen opens with IsAbleToChat set to true. The outer catch swallows any failure,
     * for example when the activity is gone by the time the callback fires, so the tap then opens
     * nothing.
     */
    private void itemOnClick(final YWConversation conversation, Fragment fragment, final IYWContact contact, String extra) {
        try {

            String userId = contact.getUserId();
            String appkey = contact.getAppKey();
            Log.v("tag", "会话列表点击2：" + userId);
            Email emailObj = null;
            if(!TextUtils.isEmpty(extra)){
                try {
                    emailObj = (Email) JSONUtils.json2Object(extra, Email.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (emailObj!=null&&!TextUtils.isEmpty(emailObj.getProtocolAndroid()) ){

                try{
                    // markReaded is posted to the UI thread because this code runs from the
                    // profile callback; if posting throws, the error is only logged and the
                    // protocol is still opened.
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ywimKit.getConversationService().markReaded(conversation);
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                    Log.v("tag", "手动刷新会话列表失败" + e.getMessage());
                }


                AndroidUtils.openActivity(fragment.getActivity(),emailObj.getProtocolAndroid());
            } else {
                // These three fixed user IDs open chat under ImManager.appKey rather than under
                // the contact's own app key; every other user uses contact.getAppKey().
                if ("mobase20160803".equals(userId)||"mobase20170601".equals(userId)||"mobase_sys_20170807".equals(userId)){
                    Log.v("tag", "商品-交易-系统消息进入");
                    Intent intent = ImManager.getInstance().getIMKit().getChattingActivityIntent(userId, ImManager.appKey);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IsAbleToChat",true);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                }else{
                    Intent intent = ywimKit.getChattingActivityIntent(userId, appkey);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IsAbleToChat",true);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onConversationItemLongClick(Fragment fragment, final YWConversation conversation) {
        // The custom-view row gets no menu, but true is still returned below, so the long press is
        // consumed.
        final YWConversationType conversationType = conversation.getConversationType();
        final IYWConversationService conversationService = ywimKit.getConversationService();
        if(conversationType != YWConversationType.CustomViewConversation){
            // Pinned and unpinned rows both build a list holding only 删除会话, so delete is the one
            // choice shown either way.
            if(conversation.isTop()){
                List<String> cacheList = new ArrayList<>();
                cacheList.add("删除会话");
                final String[] items = new String[cacheList.size()];
                cacheList.toArray(items);
                DialogUtil.showSingleChoiceDialog(fragment.getActivity(), null, items,
                        new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int which) {
                                // which is bounds-checked against items before use, and the action
                                // is chosen by comparing the label text, so each label compared
                                // must match an entry placed in the list.
                                if (which < items.length) {
                                    if ("取消置顶".equals(items[which])) {
                                        conversationService.removeTopConversation(conversation);
                                    } else if ("删除会话".equals(items[which])) {
                                        conversationService.deleteConversation(conversation);
                                    }
                                }
                            }
                        }).show();
            }else{
                List<String> cacheList = new ArrayList<>();
                cacheList.add("删除会话");
                final String[] items = new String[cacheList.size()];
                cacheList.toArray(items);

                DialogUtil.showSingleChoiceDialog(fragment.getActivity(), null, items,
                        new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int which) {
                                if (which < items.length) {
                                    if ("置顶会话".equals(items[which])) {
                                        conversationService.setTopConversation(conversation);
                                    } else if ("删除会话".equals(items[which])) {
                                        conversationService.deleteConversation(conversation);
                                    }
                                }
                            }
                        }).show();
            }
        }
        // Every long press is reported as handled, including the custom-view row's.
        return true;
    }

}
