/*
 * Customizes the chat page of the com.alibaba.mobileim SDK by overriding its
 * IMChattingPageOperateion callbacks: message clicks and long presses, link and phone-number taps,
 * reply-bar items, and custom row views. Custom messages (subtypes 66 and 17) carry nested JSON.
 * getCustomViewType decodes it into one of the view-type ids below, getCustomView inflates and
 * binds the matching layout, and onMessageClick decodes the same JSON again to pick the screen to
 * open. Several pieces of state carry across calls: mConversation is set on a long press and used
 * by delete, a static speaker/earpiece flag is toggled by the long-press menu and read by
 * useInCallMode, a Glide RequestManager is created lazily, and the short-video library check is
 * cached. Static helpers build and send share, greeting and location messages.
 */
package cn.britenor.android.jyq.im.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;
import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SoldPageActivity;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.object.AdditionalObject;
import cn.britenor.android.jyq.im.object.MessageContent;
import cn.britenor.android.jyq.im.object.OrderMsgCustomizeObject;
import cn.britenor.android.jyq.im.object.OrderMsgGoodDeleteObject;
import cn.britenor.android.jyq.im.object.ReCommendCommunityContent;
import cn.britenor.android.jyq.im.object.RecommendCommunity;
import cn.britenor.android.jyq.im.object.RecommendDynamicContent;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.im.object.ShareIMMsgObject;
import cn.britenor.android.jyq.im.object.SysItem;
import cn.britenor.android.jyq.im.object.SysMsg;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWGeoMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWMessageSender;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.wxlib.util.IWxCallback;
import com.alibaba.wxlib.util.RequestPermissionUtil;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面相关插件的实现类
 * 1，messageToSendWhenOpenChatting：打开聊天窗口时显示在输入框的消息
 * 2，showDefaultBarItems：是否默认显示底栏发送按钮
 * 3，getFastReplyResId：获得快速回复布局Resource Id
 * 4，onFastReplyClick：获得快速回复点击事件
 * 5，getRecordResId：获得录制按钮布局Resource Id
 * 6，onRecordItemClick：录制按钮点击事件
 * 7，onMessageClick：聊天消息点击事件，返回是否处理了事件
 * 8，onMessageLongClick：聊天消息长按事件，返回是否处理了事件
 */
public class ChattingCustomOperation extends IMChattingPageOperateion {

    public static final int IMAGE_CAMERA_WITH_DATA = 60003;
    private static final int PHOTO_PICKED_WITH_DATA = 60002;
    private static final int CAMERA_WITH_DATA = 60001;
    private static final int IMAGE_PHOTO_PICKED_WITH_DATA = 60004;
    /**
     * JSON key that names the kind of a custom message. The send helpers write it, and
     * onMessageClick and getCustomViewType read it back, so the spelling must match on both sides.
     */
    private static final String CUSTOMIZE_MESSAGE_TYPE = "customizeMessageType";
    /**
     * Key under which sendShareCustomMessage stores the share payload, which is itself a JSON
     * string produced by JSONUtils.object2Json and nested inside the outer JSON object.
     */
    private static final String CUSTOM_CONTENT = "customContent";
    /**
     * View-type ids returned by getCustomViewType and dispatched on in getCustomView. Several
     * share their number with the server's customizeMsgType (1, 2, 4, 5, 6, 7, 10, 11), but the
     * mapping is written out in getCustomViewType, where customizeMsgType 3 also becomes
     * typeCommodityMsg.
     */
    private final int typeJustText = 0;//纯文本
    private final int typeTradeMsg = 1;//交易消息
    private final int typeCommodityMsg = 2;//商品消息
    private final int typeSysMsg = 4;//系统消息

    /**
     * Returned by getCustomViewTypeCount. The ids declared here run from 0 to 12, so 13 covers all
     * of them; it has to grow if an id above 12 is added.
     */
    private final int typeCount = 13;
    private final int typePaimai_seller = 5;//拍卖消息 卖家
    private final int typePaimai_buyer = 6;//拍卖消息 买家
    private final int typeGoods_delete = 7;//商品被删除消息
    /**
     * Also compared directly with message.getSubType() in onMessageLongClick and
     * getCustomViewType, where subtype 8 is the location message.
     */
    private final int type_address = 8;//地图消息
    private final int typeShareMsg = 9;//分享消息
    private final int type_recommend_dynamic = 10;//推荐贴子
    private final int type_recommend_community = 11;//推荐社区
    private final int type_recommend_character_name_card = 12;//人物名片
    /**
     * Glide RequestManager created on the first getCustomView call from that fragment's activity
     * and never replaced afterwards, so every later row loads through it.
     */
    RequestManager manager;
    private static int ITEM_ID_1 = 1;
    private static int ITEM_ID_2 = 2;
    private static int ITEM_ID_3 = 3;
    /**
     * Static, so the speaker/earpiece choice is shared by every instance for the life of the
     * process. The long-press menu flips it and useInCallMode reports it.
     */
    private static boolean mUserInCallMode = false;
    /**
     * Cache for haveShortVideoLibrary: the class lookup runs only while
     * haveCheckedShortVideoLibrary is false, and after that this field holds the answer.
     */
    private static boolean compiledShortVideoLibrary = false;
    private static boolean haveCheckedShortVideoLibrary = false;
    /**
     * Conversation of the last long-pressed message, looked up in onMessageLongClick. The delete
     * action and sendTransparentMessage both go through it, so it stays null until a long press
     * has resolved a conversation.
     */
    private YWConversation mConversation;

    /**
     * The pointcut is handed straight to the SDK base class.
     */
    public ChattingCustomOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 发送透明消息
     *
     * @param url
     */
    private void sendTransparentMessage(String url) {
        // Builds a PrivateImage payload of customizeMessageType plus url. onMessageClick
        // recognises this kind, and getImageUrl reads the url back from the same JSON. A
        // JSONException is swallowed, leaving only the keys already put.
        JSONObject body = new JSONObject();
        try {
            body.put(CUSTOMIZE_MESSAGE_TYPE, MessageTypes.PRIVATE_IMAGE);
            body.put("url", url);
        } catch (JSONException e) {
        }
        YWCustomMessageBody messageBody = new YWCustomMessageBody();
        messageBody.setContent(body.toString());
        // This summary string is the value onMessageLongClick compares message summaries against.
        messageBody.setSummary("阅后即焚");
        messageBody.setTransparentFlag(1);
        YWMessage customMessage = YWMessageChannel.createCustomMessage(messageBody);
        // Marked to be saved, unlike the local-only note built by sendSystemNoteMessage.
        customMessage.setNeedSave(true);
        // Sends through mConversation with no callback, so the caller never learns of failure.
        // mConversation must be non-null here, otherwise a NullPointerException is thrown.
        mConversation.getMessageSender().sendMessage(customMessage, 120, null);
    }

    /**
     * 产生单聊中用于提示的系统消息
     */
    private YWMessage sendSystemNoteMessage(String content) {
        // Builds the note message without sending it. ywMessageToSendWhenOpenChatting returns it
        // to the SDK. The JSON body carries SYSTEM_NOTE plus the content text, and the message
        // content is set to the literal "system_note".
        JSONObject body = new JSONObject();
        try {
            body.put(CUSTOMIZE_MESSAGE_TYPE, MessageTypes.SYSTEM_NOTE);
            body.put("content", content);
        } catch (JSONException e) {
            // ignore
        }
        YWCustomMessageBody messageBody = new YWCustomMessageBody();
        messageBody.setContent(body.toString());

        YWMessage customMessage = YWMessageChannel.createCustomMessage(messageBody);
        // 设置该消息为仅本地显示
        customMessage.setIsLocal(true);
        // 设置消息内容
        customMessage.setContent("system_note");
        return customMessage;
    }

    @Override
    /**
     * 点击消息中链接的事件.
     */
    public boolean onUrlClick(final Fragment mFragment, final YWMessage message,
                              String urlClicked, final YWConversation conversation) {
        String url = urlClicked;
        if (!url.startsWith("http")) {
            url = "http://" + urlClicked;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mFragment.startActivity(intent);
        return true;
    }

    /**
     * Returns true for every conversation.
     */
    @Override
    /**
     * 控制是否默认显示发送按钮
     */
    public boolean showDefaultBarItems(YWConversation conversation) {
        return true;
    }

    /**
     * Acts only on subtypes 8, 66 and 17, returning true for them; every other subtype returns
     * false, reporting the click as not handled. For 66 and 17 the kind comes from
     * customizeMessageType in the raw body JSON. PrivateImage opens a photo viewer,
     * share_commodity opens the shared item's page, and anything else is decoded as an order or
     * recommendation message. True is returned for 66 and 17 even when nothing opens.
     */
    @Override
    /**
     * 聊天消息点击事件：阅后即焚图片、分享消息、订单及推荐消息跳转到对应页面
     */
    public boolean onMessageClick(final Fragment fragment, final YWMessage message) {
        LogUtils.d("-------message detail" + message.getContent() + "   " + message.getMessageBody().getContent());
        // Subtype 0 skips every branch and returns false.
        if (message.getSubType() != 0) {
            if (message.getSubType() == 8) {
                LogUtils.i("你点击了地理位置消息");
                return true;
            }
            if (message.getSubType() == 66 || message.getSubType() == 17) {
                String msgType = null;
                try {
                    String content = message.getMessageBody().getContent();
                    // Any parse failure, including a missing key, leaves msgType null, which
                    // routes the message to the order branch further down.
                    msgType = new JSONObject(content).getString(CUSTOMIZE_MESSAGE_TYPE);
                } catch (Exception e) {
                }
                LogUtils.i("-----------------msgType = " + msgType);
                if (!TextUtils.isEmpty(msgType) && msgType.equals(MessageTypes.PRIVATE_IMAGE)) {
                    YWCustomMessageBody messageBody = (YWCustomMessageBody) message.getMessageBody();
                    // An extraData equal to 1 shows the already-destroyed toast instead of opening
                    // the image. A null extraData is treated as not yet opened.
                    if (messageBody.getExtraData() != null && ((Integer) messageBody.getExtraData()).intValue() == 1) {
                        ToastUtils.showShort(R.string.aliwx_message_already_destroy);
                    } else {
                        // The viewer opens only after read-storage permission is granted. onError
                        // and onProgress do nothing, so a refusal simply leaves the click without
                        // effect.
                        RequestPermissionUtil.requestReadSdCardPermission(fragment, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... result) {
                                List<Photo> photoList = new ArrayList<>();
                                Photo photo = new Photo();
                                // getImageUrl returns null when the body is not a custom body or
                                // has no url, in which case the Photo carries a null url.
                                photo.setUrl(getImageUrl(message));
                                photoList.add(photo);
                                try {
                                    // Index 0 selects the single photo in the list. Any exception
                                    // while starting the viewer is swallowed.
                                    PhotoActivityNew.startActivityWithoutEffect(fragment.getActivity(), 0, photoList);
                                } catch (Exception exception) {
                                }
                            }

                            @Override
                            public void onError(int code, String info) {
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    }
                } else if (!TextUtils.isEmpty(msgType) && msgType.equals(MessageTypes.SHARE_COMMODITY)) {
                    Log.v("tag", "点击了分享消息");
                    try {
                        // Three nested decodes: message content into MessageContent, its customize
                        // string into ShareIMMsgObject, and that object's customContent string
                        // into ShareIMDataObject. A null result at either of the first two steps
                        // throws, lands in the catch and opens nothing.
                        MessageContent messageContent = JSONUtils.json2Object(message.getContent(), MessageContent.class);
                        ShareIMMsgObject shareIMData = JSONUtils.json2Object(messageContent.getCustomize(), ShareIMMsgObject.class);
                        ShareIMDataObject shareIMDataObject = JSONUtils.json2Object(shareIMData.getCustomContent(), ShareIMDataObject.class);
                        if (shareIMDataObject != null) {
                            int id = shareIMDataObject.getId();
                            // type picks the destination. For example, type 1 with id 42 opens the
                            // commodity detail for 42, type 9 also passes getId2(), and type 11
                            // opens a web view titled from the share. Types with no branch here,
                            // such as 4 or 7, open nothing.
                            int type = shareIMDataObject.getType();
                            if (type == 1) {//商品
                                fragment.getActivity().startActivity(CommodityDetailNewActivity.openActivity(fragment.getContext(), id));
                            } else if (type == 2) {//宝贝
                                fragment.getActivity().startActivity(BabyDetailActivity.getActivityIntnet2Baby(fragment.getContext(), id));
                            } else if (type == 9) {//宝贝收藏
                                fragment.getActivity().startActivity(BabyDetailActivity.getActivityIntnet2Collection(fragment.getContext(),
                                        id, shareIMDataObject.getId2()));
                            } else if (type == 3) {//贴子
                                fragment.getActivity().startActivity(DynamicdetailsActivity.getActivity(fragment.getContext(), id));
                            } else if (type == 5) {//文章
                                InterviewDetailActivity.openActivity(fragment.getContext(), id, shareIMDataObject.getSharePicPath());
                            } else if (type == 6) {//模型店
                                Bundle bundle = new Bundle();
                                bundle.putInt("store_id", id);
                                ModelShopDetailsActivity.openActivity(fragment.getActivity(), bundle);
                            } else if (type == 8) {//心愿
                                WishDetailsActivity.openActivity(fragment.getActivity(), id);
                            } else if (type == 10) {//SHOW
                                fragment.getActivity().startActivity(BabyShowDetailActivity.getActivity(fragment.getActivity(), id));
                            } else if (type == 11) {//网页
                                String url = shareIMDataObject.getUrl();
                                String title = shareIMDataObject.getTitle();
                                WebViewHelper helper = new WebViewHelper(url);
                                helper.setTitle(title);
                                WebViewActivity.openActivity(fragment.getContext(), helper);
                            } else if (type == 12) {//话题
                                TopicDetailActivity.openActivity(fragment.getActivity(), id);
                            } else if (type == 13) {//社区
                                ToastUtils.showDebug("点击分享社区");
                                // Community shares open their url in a web view only when the url
                                // is non-empty.
                                String url = shareIMDataObject.getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    WebViewHelper helper = new WebViewHelper(url);
                                    WebViewActivity.openActivity(fragment.getActivity(), helper);
                                }
                            } else if (type == 14) {//人物
                                CharacterHomePageActivity.openActivity(fragment.getActivity(), id);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.w(e);
                    }
                } else {
                    Log.v("tag", "点击了不是分享消息");
                    new ArrayList<>();
                    String content = message.getContent();
                    try {
                        MessageContent messageContent = JSONUtils.json2Object(content, MessageContent.class);
                        OrderMsgCustomizeObject customizeObject = JSONUtils.json2Object(messageContent.getCustomize(),
                                OrderMsgCustomizeObject.class);
                        // Order and recommendation payloads: customizeMsgType picks the screen. A
                        // null customizeObject or a null nested object throws
                        // NullPointerException, which is caught and printed, and the click still
                        // returns true.
                        if (customizeObject.getCustomizeMsgType() == 1) {//交易消息
                            OrderItem orderItem = customizeObject.getMessage();
                            List<OrderShopInfo> itemsList = orderItem.getItems();
                            // Role 1 opens the buyer's order detail and role 2 the seller's. Any
                            // other role takes the default case, which also logs a warning.
                            int role = customizeObject.getAdditional().getRole();
                            // An order whose item list is null or empty opens nothing.
                            if (itemsList != null && !itemsList.isEmpty()) {
                                int id = orderItem.getId();
                                switch (role) {
                                    case 1:
                                        fragment.getContext().startActivity(OrderBuyerDetailActivity.getAcitivity(fragment.getActivity(),
                                                OrderBuyerFragmentStateEnum.ALL.getIndex(), id)
                                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        break;
                                    case 2:
                                        fragment.getContext().startActivity(OrderSellerDetailActivity.getAcitivity(fragment.getActivity(),
                                                OrderSellerFragmentStateEnum.All.getIndex(), id)
                                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        break;
                                    default:
                                        fragment.getContext().startActivity(OrderSellerDetailActivity.getAcitivity(fragment.getActivity(),
                                                OrderBuyerFragmentStateEnum.ALL.getIndex(), id)
                                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        LogUtils.w("user type maybe wrong!");
                                        break;
                                }
                            }
                        } else if (customizeObject.getCustomizeMsgType() == 2) {//商品消息
                            int id = customizeObject.getMessage().getId();
                            OrderItem orderItem = customizeObject.getMessage();
                            // displayType 3 opens the auction page; any other displayType opens
                            // the commodity detail for the same id.
                            if (orderItem != null && orderItem.getDisplayType() == 3) {
                                Log.v("tag", "去拍卖");
                                AuctionDetailNewActivity.openActivity(fragment.getContext(), id);
                            } else {
                                Log.v("tag", "没去拍卖");
                                fragment.getContext().startActivity(CommodityDetailNewActivity.openActivity(fragment.getContext(), id));
                            }
                        } else if (customizeObject.getCustomizeMsgType() == 3) {
                            int id = customizeObject.getMessage().getId();
                            // customizeMsgType 3 opens InterviewDetailActivity for the id, with an
                            // empty string as the third argument.
                            InterviewDetailActivity.openActivity(fragment.getContext(), id, "");
                        } else if (customizeObject.getCustomizeMsgType() == 7) {
                            Log.v("tag", "商品下架删除推送");
                            // Type 7 ignores the message id and opens SoldPageActivity with
                            // argument 1.
                            fragment.getContext().startActivity(SoldPageActivity.openActivity(fragment.getContext(), 1));
                        } else if (customizeObject.getCustomizeMsgType() == 10) {
                            Log.v("tag", "推荐动态");
                            // Type 10 decodes the same customize string again, this time as
                            // RecommendDynamicContent, to reach its additional block. It then
                            // opens protocol_android through AndroidUtils.openActivity; an absent
                            // or empty value does nothing.
                            AdditionalObject additional = JSONUtils.json2Object(messageContent.getCustomize(),
                                    RecommendDynamicContent.class).getAdditional();
                            if (additional != null && !TextUtils.isEmpty(additional.getProtocol_android())) {
                                AndroidUtils.openActivity(fragment.getActivity(), additional.getProtocol_android());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a menu whose entries depend on the subtype, resolves the message's conversation into
     * mConversation, and shows a single-choice dialog. The return value only says whether the
     * press is consumed: true for subtypes 0, 1, 2, 3, 4, 8, 17 and 66, whatever the user later
     * picks.
     */
    @Override
    /**
     * 聊天消息长按事件，弹出删除、复制、扬声器/听筒切换的选择菜单
     */
    public boolean onMessageLongClick(final Fragment fragment, final YWMessage message) {
        final Activity activity = fragment.getActivity();
        if (message != null) {
            final List<String> itemsList = new ArrayList<String>();
            if (message.getSubType() != 0 && message.getSubType() == 8) {
            }
            // Delete is always the first entry. Copy is added only for subtype 0, and the
            // speaker/earpiece entry only for subtype 2.
            itemsList.add(activity.getString(R.string.im_dialog_delete));
            if (message.getSubType() == 0) {
                itemsList.add(activity.getString(R.string.im_dialog_copy));
            }

            if (message.getSubType() == 1 || message.getSubType() == 4 || message.getSubType() == 3) {
                String url = message.getMessageBody().getContent();
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                }
            }

            if ((message.getSubType() != 66 && message.getSubType() != 17)
                    || message.getMessageBody() == null || message.getMessageBody().getSummary() == null
                    || message.getMessageBody().getSummary().equals("阅后即焚")) {
            }

            if (message.getSubType() == 2) {
                // The label offers the opposite of the current mode. With mUserInCallMode false
                // the entry reads "使用听筒模式" (earpiece); picking it sets the flag true, so the next
                // menu reads "使用扬声器模式" (speaker).
                String content = (mUserInCallMode) ? "使用扬声器模式" : "使用听筒模式";

                itemsList.add(content);
            }
            // The handler below matches the chosen entry by its label, not by position. The texts
            // added above and the texts compared there must stay identical.
            final String[] items = new String[itemsList.size()];
            itemsList.toArray(items);

            YWIMKit imKit = ImManager.getInstance().getIMKit();
            if (imKit != null) {
                IYWConversationService conversationService = imKit.getConversationService();
                if (conversationService != null) {
                    // Looked up again on every long press. If the kit or the service is
                    // unavailable, the field keeps its previous value.
                    mConversation = conversationService.getConversationByConversationId(message.getConversationId());
                }
            }

            DialogUtil.showSingleChoiceDialog(fragment.getActivity(), null, items, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int which) {
                    // Ignores an index outside the item array.
                    if (which < items.length) {
                        if (activity.getResources().getString(R.string.im_dialog_delete).equals(items[which])) {
                            if (mConversation != null) {
                                // Deletion goes through the conversation's message loader. Without
                                // a conversation, a retry-later toast is shown instead.
                                mConversation.getMessageLoader().deleteMessage(message);
                            } else {
                                ToastUtils.showShort("删除失败，请稍后重试");
                            }
                        } else if (activity.getResources().getString(R.string.im_dialog_copy).equals(items[which])) {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the raw body content; empty content copies nothing. The two
                            // exception types the clipboard call can raise are printed and
                            // ignored.
                            String content = message.getMessageBody().getContent();
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    cmb.setText(content);
                                } catch (NullPointerException exception) {
                                    exception.printStackTrace();
                                } catch (IllegalStateException exception) {
                                    exception.printStackTrace();
                                }
                            }
                        } else if ("使用扬声器模式".equals(items[which]) || "使用听筒模式".equals(items[which])) {
                            // Flips the shared static flag, which useInCallMode reports from then
                            // on.
                            if (mUserInCallMode) {
                                mUserInCallMode = false;
                            } else {
                                mUserInCallMode = true;
                            }
                        }
                    }
                }
            });
        }
        if (message.getSubType() == type_address) {
            LogUtils.i("你长按了地理位置消息");
            return true;
        } else if ((message.getSubType() == typeJustText || message.getSubType() == typeSysMsg
                || message.getSubType() == typeTradeMsg || message.getSubType() == 3
                || message.getSubType() == 2)) {
            return true;
        } else if (message.getSubType() == 66 || message.getSubType() == 17) {
            LogUtils.i("你长按了自定义消息");
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment's "IsAbleToChat" argument in PreferenceStore. When it is false, returns
     * the local-only note from sendSystemNoteMessage; otherwise returns null. Bundle.getBoolean
     * defaults to false, so arguments without the key also store false and produce the note. A
     * null fragment or null arguments only log and return null, without touching the stored value.
     */
    @Override
    /**
     * 打开聊天窗口时，如果不能聊天则生成一条仅本地显示的系统提示消息
     */
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation, boolean isContact) {
        if (fragment != null) {
            Bundle b = fragment.getArguments();
            if (b != null) {
                PreferenceStore.setUserCanChat(b.getBoolean("IsAbleToChat"));
                if (!b.getBoolean("IsAbleToChat")) {
                    // The content passed for the note is the SYSTEM_NOTE constant itself.
                    return sendSystemNoteMessage(MessageTypes.SYSTEM_NOTE);
                }
            } else {
                LogUtils.i("b == null");
            }
        } else {
            LogUtils.i("fragment == null");
        }
        return null;
    }

    @Override
    /**
     *设置快捷回复的资源Id
     */
    public int getFastReplyResId(YWConversation conversation) {
        // The same drawable for every conversation.
        return R.drawable.aliwx_reply_bar_face_bg;
    }

    @Override
    /**
     *底栏中快捷回复按钮的点击事件
     */
    public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) {
        // false: the click is not consumed here.
        return false;
    }

    /**
     * 录制按钮布局的资源Id
     *
     * @param conversation
     * @return
     */
    @Override
    public int getRecordResId(YWConversation conversation) {
        // No record layout is supplied for any conversation.
        return 0;
    }

    @Override
    /**
     * 录制的点击事件
     */
    public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) {
        // false: the record click is not consumed here.
        return false;
    }


    /**
     * Builds a custom card only when the url equals one fixed literal string, trailing space
     * included. For every other url it returns null.
     */
    @Override
    public View getCustomUrlView(Fragment fragment, YWMessage message, String url, YWConversation conversation) {
        LinearLayout mMarketMsgCard = null;
        if (url.equals("https://www.baidu.com/ ")) {
            // Inflated with the application context and no parent view.
            mMarketMsgCard = (LinearLayout) View.inflate(MyApplication.getContext(), R.layout.im_custom_tribe_msg_layout, null);
            ((TextView) mMarketMsgCard.findViewById(R.id.msg_content)).setText("I'm from getCustomUrlView!");
        }
        return mMarketMsgCard;
    }

    /**
     * Gives the same answer for every message: the static flag toggled from the long-press menu.
     */
    @Override
    /**
     * 返回用听筒还是扬声器播放
     */
    public boolean useInCallMode(Fragment fragment, YWMessage message) {
        return mUserInCallMode;
    }



    /**
     * 打开聊天窗口时显示在输入框的消息
     *
     * @param fragment
     * @return
     */
    @Override
    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        int convType = conversation.getConversationType().getValue();
        if (convType == YWConversationType.P2P.getValue()) {

        } else if (convType == YWConversationType.SHOP.getValue()) {
        }

        // No prefilled input text for any conversation type.
        return null;
    }

    /**
     * Reads "url" from the custom body's JSON. Returns null for a non-custom body, unparsable
     * content, or a missing key, since getString throws and the exception is caught.
     */
    private String getImageUrl(YWMessage ywMessage) {
        String url = null;
        if (ywMessage.getMessageBody() instanceof YWCustomMessageBody) {
            try {
                String content = ywMessage.getMessageBody().getContent();
                JSONObject jsonObject = new JSONObject(content);
                url = jsonObject.getString("url");
            } catch (Exception e) {

            }
        }
        return url;
    }

    /**
     * 发送群聊招呼消息
     *
     * @param conversation
     */

    public static void sendTribeCustomMessage(YWConversation conversation) {
        // Sends a Greeting custom message into a group conversation through
        // createTribeCustomMessage. No callback is passed, so the caller is not told of success or
        // failure. conversation must be non-null.
        YWCustomMessageBody body = new YWCustomMessageBody();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CUSTOMIZE_MESSAGE_TYPE, MessageTypes.GREETING);
        } catch (JSONException e) {

        }
        body.setContent(jsonObject.toString());
        body.setSummary("您收到一个招呼");
        YWMessage mMarketMsgCard = YWMessageChannel.createTribeCustomMessage(body);

        conversation.getMessageSender().sendMessage(mMarketMsgCard, 120, null);
    }

    /**
     * 发送分享消息，发送成功后再发送附带的输入内容
     */

    public static void sendShareCustomMessage(String id, final ShareIMDataObject baoBeiShareContent, boolean isSuccess) {

        // The payload is customizeMessageType set to share_commodity, plus customContent holding
        // the ShareIMDataObject as a JSON string; this is the shape getCustomViewType and
        // onMessageClick look for. When isSuccess is false, the body is built but nothing is sent.
        YWCustomMessageBody body = new YWCustomMessageBody();
        JSONObject msgBody = new JSONObject();
        try {
            msgBody.put(CUSTOMIZE_MESSAGE_TYPE, MessageTypes.SHARE_COMMODITY);
            String customContent = JSONUtils.object2Json(baoBeiShareContent);
            msgBody.put(CUSTOM_CONTENT, customContent);
        } catch (JSONException e) {
        }
        body.setContent(msgBody.toString());
        Context context = MyApplication.getContext();
        if (isSuccess) {
            // The summary labels the share by its type. Types with no case here, such as 11 or 12,
            // fall to the share_im_lower_version string.
            switch (baoBeiShareContent.getType()) {
                case 1://商品
                    body.setSummary("[分享商品]");
                    break;
                case 2://宝贝
                    body.setSummary("[分享宝贝]");
                    break;
                case 3://贴子
                    body.setSummary("[分享贴子]");
                    break;
                case 8://心愿
                    body.setSummary("[分享心愿]");
                    break;
                case 5://文章
                    body.setSummary("[分享文章]");
                    break;
                case 6://模型店
                    body.setSummary("[分享模型店]");
                    break;
                case 9://宝贝收藏
                    body.setSummary("[分享藏品]");
                    break;
                case 10://pshot
                    body.setSummary("[分享SHOW]");
                    break;
                case 13://社区
                    body.setSummary("[分享社区]");
                    break;
                case 14://人物
                    body.setSummary("[分享人物]");
                    break;
                default:
                    body.setSummary(context.getString(R.string.share_im_lower_version));

            }
            final YWMessage customMessage = YWMessageChannel.createCustomMessage(body);
            YWIMKit imKit = ImManager.getInstance().getIMKit();
            if (imKit != null) {
                IYWConversationService conversationService = imKit.getConversationService();
                if (conversationService != null) {
                    // The target conversation is found by the receiver's user id. If the kit,
                    // service, conversation or sender is missing, the share is dropped with no
                    // toast.
                    final YWConversation mConversation = conversationService.getConversationByUserId(id);
                    if (mConversation != null) {
                        final YWMessageSender sender = mConversation.getMessageSender();
                        if (sender != null) {
                            sender.sendMessage(customMessage, 120, new com.alibaba.mobileim.channel.event.IWxCallback() {
                                @Override
                                public void onSuccess(Object... result) {
                                    // The typed note is sent as a separate plain text message only
                                    // after the SDK reports success for the card, so it always
                                    // follows the card. An empty note sends nothing more.
                                    ToastUtils.showShort("分享成功");
                                    if (!TextUtils.isEmpty(baoBeiShareContent.getInputContent())) {
                                        YWMessage textMessage = YWMessageChannel.createTextMessage(baoBeiShareContent.getInputContent());
                                        sender.sendMessage(textMessage, 120, null);
                                    }
                                }

                                @Override
                                public void onProgress(int i) {

                                }

                                @Override
                                public void onError(int i, String s) {
                                    // On failure only a toast is shown, and the typed note is not
                                    // sent.
                                    ToastUtils.showShort("分享失败");
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送位置消息
     *
     * @param ywConversation
     */
    public static void sendGeoMessage(YWConversation ywConversation) {
        // 发送位置消息，参数依次为纬度、经度、地址描述
        YWMessage customMessage = YWMessageChannel.createGeoMessage(30.274379, 120.142253, "浙江省杭州市西湖区");

        // Sends the fixed coordinates and address above, not a location supplied by the caller.
        // ywConversation must be non-null, and no callback is passed.
        ywConversation.getMessageSender().sendMessage(customMessage, 120, null);
    }

    @Override
    /**
     *设置支持的类型的个数
     */
    public int getCustomViewTypeCount() {

        // Must count every id getCustomViewType can return; see typeCount.
        return typeCount;
    }

    /**
     * Subtype 8 maps to type_address. For subtypes 66 and 17, the method first decodes content
     * into MessageContent, then customize into OrderMsgCustomizeObject, and maps its
     * customizeMsgType; for example 3 becomes typeCommodityMsg (2) and 10 becomes
     * type_recommend_dynamic. An unmapped value or any decode failure falls to a second pass over
     * the raw body JSON: share_commodity yields typeShareMsg, anything else the base class's type.
     * All other subtypes get the base class's type.
     */
    @Override
    /**
     * 根据消息内容返回自定义的View type，和getCustomViewTypeCount相关
     * @see getCustomView
     */
    public int getCustomViewType(YWMessage message) {
        String content = null;
        String msgType = null;

        if (message.getSubType() == type_address) {
            return type_address;
        } else if (message.getSubType() == 66 || message.getSubType() == 17) {
            message.getAuthorId();
            try {
                content = message.getContent();
                MessageContent messageContent = JSONUtils.json2Object(content, MessageContent.class);
                OrderMsgCustomizeObject object = JSONUtils.json2Object(messageContent.getCustomize(), OrderMsgCustomizeObject.class);
                int customizeMsgType = object.getCustomizeMsgType();
                //0：纯文本  1 交易消息   2：商品消息
                switch (customizeMsgType) {
                    case 2://商品消息
                    case 3:
                        return typeCommodityMsg;
                    case 1://交易消息
                        return typeTradeMsg;
                    case 0://大文本
                        return typeJustText;
                    case 4://系统推送消息
                        return typeSysMsg;
                    case 5://拍卖卖家消息
                        return typePaimai_seller;
                    case 6://拍卖买家消息
                        return typePaimai_buyer;
                    case 7://商品下架删除消息
                        return typeGoods_delete;
                    case 10://推荐贴子
                        return type_recommend_dynamic;
                    case 11://推荐社区
                        return type_recommend_community;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.v("tag", "异常getCustomViewType1:" + e.getMessage());
            }
            // Second pass: reads the kind from the raw message body rather than from the decoded
            // message content.
            try {
                content = message.getMessageBody().getContent();
                JSONObject jsonObject = new JSONObject(content);
                msgType = jsonObject.getString(CUSTOMIZE_MESSAGE_TYPE);
            } catch (Exception e) {
                Log.v("tag", "getCustomViewType2:" + e.getMessage());
            }
            // An empty or missing kind goes to the base class as well.
            if (!TextUtils.isEmpty(msgType) && msgType.equals(MessageTypes.SHARE_COMMODITY)) {
                return typeShareMsg;
            } else {
                return super.getCustomViewType(message);
            }
        }
        return super.getCustomViewType(message);

    }

    /**
     * Hides the head for plain text (0), commodity, trade, system, goods-deleted and both
     * recommendation rows. Every other type, including location, auction and share rows, defers to
     * the base class.
     */
    @Override
    public boolean needHideHead(int viewType) {
        if (viewType == 0
                || viewType == typeCommodityMsg
                || viewType == typeTradeMsg
                || viewType == typeSysMsg
                || viewType == typeGoods_delete
                || viewType == type_recommend_community
                || viewType == type_recommend_dynamic)
            return true;
        return super.needHideHead(viewType);
    }

    /**
     * Dispatches on the viewType chosen by getCustomViewType. Each branch inflates its layout only
     * when convertView is null and otherwise rebinds the recycled row, so any field a branch shows
     * has to be set or hidden explicitly on every call. Types not listed here are rendered by the
     * base class.
     */
    @Override
    /**
     * 通过Type返回自定义View
     */
    public View getCustomView(final Fragment fragment, YWMessage message, View convertView, int viewType, YWContactHeadLoadHelper headLoadHelper) {
        // The first call ties the RequestManager to this fragment's activity, and later calls
        // reuse it.
        if (manager == null) {
            manager = Glide.with(fragment.getActivity());
            Log.v("tag", "manager is null");
        }
        if (viewType == type_address) {//地理位置消息
            GeoViewHolder geoViewHolder = null;
            // The GeoViewHolder is kept as the view tag so a recycled row skips findViewById.
            if (convertView == null) {
                geoViewHolder = new GeoViewHolder();
                convertView = View.inflate(fragment.getActivity(), R.layout.im_geo_message_layout, null);
                geoViewHolder.addressView = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(geoViewHolder);
            } else {
                geoViewHolder = (GeoViewHolder) convertView.getTag();
            }
            //设置地理位置消息的内容
            YWGeoMessageBody geoMessageBody = (YWGeoMessageBody) message.getMessageBody();
            geoViewHolder.addressView.setText(geoMessageBody.getAddress());
        } else if (viewType == typeJustText) {
            String content = "";
            String text = "";
            try {
                // Plain text rows read "summary" from the body JSON. A missing key or bad JSON
                // leaves text empty, and then the note view's text is not changed.
                content = message.getMessageBody().getContent();
                Log.v("tag", "纯文本消息:" + content);
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has("summary")) {
                    text = jsonObject.getString("summary");
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
            // Holder pattern as in the location branch: found once on inflate, then read from the
            // tag.
            SystemNoteViewHolder systemNoteViewHolder = null;
            if (convertView == null) {
                systemNoteViewHolder = new SystemNoteViewHolder();
                convertView = View.inflate(fragment.getActivity(), R.layout.im_system_note_layout, null);
                systemNoteViewHolder.noteView = (TextView) convertView.findViewById(R.id.tv_system_note);
                convertView.setTag(systemNoteViewHolder);
            } else {
                systemNoteViewHolder = (SystemNoteViewHolder) convertView.getTag();
            }
            if (!TextUtils.isEmpty(text)) {
                systemNoteViewHolder.noteView.setText(text);
            }
        } else if (viewType == typeCommodityMsg) {//商品消息
            String content = "";
            // If decoding fails, customizeObject stays null and convertView is returned as it was
            // passed in, which is null for a fresh row.
            OrderMsgCustomizeObject customizeObject = null;
            content = message.getContent();
            try {
                MessageContent messageContent = JSONUtils.json2Object(content, MessageContent.class);
                customizeObject = JSONUtils.json2Object(messageContent.getCustomize(), OrderMsgCustomizeObject.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (customizeObject != null) {
                int customizeMsgType = customizeObject.getCustomizeMsgType();
                Log.v("tag", "商品消息:" + message.getContent());
                if (convertView == null) {
                    convertView = View.inflate(fragment.getActivity(), R.layout.layout_shop_msg, null);
                }
                // ViewHoldUtils.getContentView looks a child up by id in the row. switchView is
                // the card body, shown or hidden against tv_text at the end.
                View item = (View) ViewHoldUtils.getContentView(convertView, R.id.item);
                View switchView = item;
                TextView tv_text = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_text);
                ImageView iv_pic = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.iv_pic);
                TextView tv_title = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_title);//消息标题
                TextView tv_name = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_name);
                TextView tv_scale = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_scale);//小标题：规格
                TextView tv_kuanshi = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_kuanshi);
                TextView tv_id = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_id);
                TextView tv_money = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_money);
                TextView tv_count = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_count);


                List<OrderShopInfo> itemsList = customizeObject.getMessage().getItems();
                tv_title.setText(customizeObject.getSummary());//消息标题
                String buyersId = customizeObject.getMessage().getBuyerUserName();//买家昵称
                // The buyer row is hidden through tv_id's parent. For types 2 and 3 it is hidden
                // again below, whatever the name.
                View behindTv_id = (View) tv_id.getParent();
                if (TextUtils.isEmpty(buyersId)) {
                    behindTv_id.setVisibility(View.GONE);
                } else {
                    behindTv_id.setVisibility(View.VISIBLE);
                    tv_id.setText(buyersId);//买家昵称
                }
                // Types 2 and 3 show the single OrderItem in getMessage(): labelled title, cover
                // and style. The buyer, specification and count rows are hidden.
                if ((customizeMsgType == 2) || (customizeMsgType == 3)) {
                    OrderItem orderItem = customizeObject.getMessage();
                    String item_title = orderItem.getTitle();
                    if (TextUtils.isEmpty(item_title)) {
                        tv_name.setVisibility(View.GONE);
                    } else {
                        tv_name.setVisibility(View.VISIBLE);
                        CommodityLabelHelper.getInstance().setTitleByType(orderItem.getDisplayType(), item_title, tv_name);
                    }

                    //初始化图片
                    CommonPicture item_picUrl = orderItem.getCover();
                    if (item_picUrl != null) {
                        // Thumbnail address built with ImageOssPathUtil at width 80, height 80 and
                        // percentage 50, then loaded as a bitmap with DiskCacheStrategy.SOURCE and
                        // a default placeholder.
                        String url = new ImageOssPathUtil(item_picUrl.getUrl()).start().width(80).hight(80).percentage(50).end();
                        manager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_pic);
                    } else {
                        // Glide.clear cancels any load still pending for this recycled ImageView
                        // before the placeholder is set, so an older image cannot replace it
                        // afterwards.
                        Glide.clear(iv_pic);
                        iv_pic.setImageResource(R.mipmap.baby_list_default_image);
                    }

                    String styleName = orderItem.getStyleName();//款式
                    View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                    if (TextUtils.isEmpty(styleName)) {
                        behindTv_kuanshi.setVisibility(View.GONE);
                    } else {
                        behindTv_kuanshi.setVisibility(View.VISIBLE);
                        tv_kuanshi.setText(styleName);
                    }
                    View behindTv_id1 = (View) tv_id.getParent();
                    behindTv_id1.setVisibility(View.GONE);
                    tv_scale.setVisibility(View.GONE);
                    View behindCount = (View) tv_count.getParent();
                    behindCount.setVisibility(View.GONE);
                } else {
                    // Other types show only the first entry of the order's item list.
                    if (itemsList != null && itemsList.size() > 0) {

                        OrderShopInfo orderShopInfo = itemsList.get(0);
                        String title = orderShopInfo.getTitle();//名称
                        if (orderShopInfo.getCover() != null) {
                            String url = new ImageOssPathUtil(orderShopInfo.getCover().getUrl()).start().width(80).hight(80).percentage(50).end();
                            manager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_pic);
                        } else {
                            Glide.clear(iv_pic);
                            iv_pic.setImageResource(R.mipmap.baby_list_default_image);
                        }

                        if (TextUtils.isEmpty(title)) {
                            tv_name.setVisibility(View.GONE);
                        } else {
                            tv_name.setVisibility(View.VISIBLE);
                            CommodityLabelHelper.getInstance().setTitleByType(orderShopInfo.getDisplayType(), title, tv_name);
                        }
                        String size = orderShopInfo.getSpecification();//规格
                        if (TextUtils.isEmpty(size)) {
                            tv_scale.setVisibility(View.GONE);
                        } else {
                            tv_scale.setVisibility(View.VISIBLE);
                            tv_scale.setText(size);//规格
                        }
                        String kuanshi = orderShopInfo.getStyleName();//款式
                        View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                        if (TextUtils.isEmpty(kuanshi)) {
                            behindTv_kuanshi.setVisibility(View.GONE);
                        } else {
                            tv_kuanshi.setText(kuanshi);
                            behindTv_kuanshi.setVisibility(View.VISIBLE);
                        }
                        // Price and count come from the first item only. For example, unitPrice
                        // 12.5 and count 2 show "12.5" and "2"; a count of 0 hides the whole
                        // price/count row.
                        double money = 0;
                        int count = 0;
                        money += itemsList.get(0).getUnitPrice();
                        count += itemsList.get(0).getCount();

                        View behindCount = (View) tv_count.getParent();
                        if (count == 0) {
                            behindCount.setVisibility(View.GONE);
                        } else {
                            behindCount.setVisibility(View.VISIBLE);
                            tv_money.setText(money + "");//价格
                            tv_count.setText(count + "");//数量
                        }
                    } else {
                        //如果商品列表为空
                        tv_name.setVisibility(View.GONE);
                        tv_scale.setVisibility(View.GONE);
                        View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                        behindTv_kuanshi.setVisibility(View.GONE);
                        View behindCount = (View) tv_count.getParent();
                        behindCount.setVisibility(View.GONE);
                    }
                }
                // Types 1, 2, 3 and 7 show the item card. Any other type hides the card and shows
                // the summary as plain text.
                if ((customizeMsgType == 1) || (customizeMsgType == 2) || (customizeMsgType == 3) || (customizeMsgType == 7)) {
                    switchView.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.GONE);
                } else {
                    switchView.setVisibility(View.GONE);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(customizeObject.getSummary());
                }
            }
        } else if (viewType == 2 || viewType == 7) {
            String content = "";
            OrderMsgGoodDeleteObject customizeObject = null;
            content = message.getContent();
            try {
                MessageContent messageContent = JSONUtils.json2Object(content, MessageContent.class);
                customizeObject = JSONUtils.json2Object(messageContent.getCustomize(), OrderMsgGoodDeleteObject.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (customizeObject != null) {
                int customizeMsgType = customizeObject.getCustomizeMsgType();
                Log.v("tag", "商品被删除消息:" + message.getContent());
                if (convertView == null) {
                    // Uses its own layout, which adds a community name field to the item card.
                    convertView = View.inflate(fragment.getActivity(), R.layout.layout_shop_delete_msg, null);
                }
                ImageView iv_pic = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.iv_pic);
                TextView tv_title = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_title);//消息标题
                TextView tv_name = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_name);
                TextView tv_scale = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_scale);//小标题：规格
                TextView tv_kuanshi = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_kuanshi);
                TextView tv_id = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_id);
                TextView tv_money = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_money);
                TextView tv_count = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_count);
                TextView tvCommunityName = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvCommunityName);

                OrderShopInfo orderShopInfo = customizeObject.getMessage();
                tv_title.setText(customizeObject.getSummary());//消息标题
                String buyersId = customizeObject.getMessage().getBuyerUserName();//买家昵称
                View behindTv_id = (View) tv_id.getParent();
                if (TextUtils.isEmpty(buyersId)) {
                    behindTv_id.setVisibility(View.GONE);
                } else {
                    behindTv_id.setVisibility(View.VISIBLE);
                    tv_id.setText(buyersId);//买家昵称
                }
                if (orderShopInfo != null) {

                    String title = orderShopInfo.getTitle();//名称
                    //设置社区名称
                    tvCommunityName.setText(orderShopInfo.getCommunityName());

                    if (orderShopInfo.getCover() != null) {
                        String url = new ImageOssPathUtil(orderShopInfo.getCover().getUrl()).start().width(80).hight(80).percentage(50).end();
                        manager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_pic);
                    } else {
                        Glide.clear(iv_pic);
                        iv_pic.setImageResource(R.mipmap.baby_list_default_image);
                    }

                    if (TextUtils.isEmpty(title)) {
                        tv_name.setVisibility(View.GONE);
                    } else {
                        tv_name.setVisibility(View.VISIBLE);
                        CommodityLabelHelper.getInstance().setTitleByType(orderShopInfo.getDisplayType(), title, tv_name);
                    }
                    if (TextUtils.isEmpty(orderShopInfo.getSpecification())) {
                        tv_scale.setVisibility(View.GONE);
                    } else {
                        tv_scale.setVisibility(View.VISIBLE);
                        tv_scale.setText(orderShopInfo.getSpecification());//规格
                    }
                    View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                    if (TextUtils.isEmpty(orderShopInfo.getStyleName())) {
                        behindTv_kuanshi.setVisibility(View.GONE);
                    } else {
                        tv_kuanshi.setText(orderShopInfo.getStyleName());
                        behindTv_kuanshi.setVisibility(View.VISIBLE);
                    }
                    // Same rule as the commodity card: a count of 0 hides price and count
                    // together.
                    double money = 0;
                    int count = 0;
                    money += orderShopInfo.getUnitPrice();
                    count += orderShopInfo.getCount();


                    View behindCount = (View) tv_count.getParent();
                    if (count == 0) {
                        behindCount.setVisibility(View.GONE);
                    } else {
                        behindCount.setVisibility(View.VISIBLE);
                        tv_money.setText(money + "");//价格
                        tv_count.setText(count + "");//数量
                    }
                } else {
                    //如果商品为空
                    tv_name.setVisibility(View.GONE);
                    tv_scale.setVisibility(View.GONE);
                    View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                    behindTv_kuanshi.setVisibility(View.GONE);
                    View behindCount = (View) tv_count.getParent();
                    behindCount.setVisibility(View.GONE);
                }
            }
        } else if (viewType == typeTradeMsg) {//交易消息
            Log.v("tag", "交易消息：" + message.getContent());
            if (convertView == null) {
                convertView = View.inflate(fragment.getActivity(), R.layout.layout_trade_msg, null);
                // The R.id.TYPE tag records which view type this row was inflated for.
                convertView.setTag(R.id.TYPE, typeTradeMsg);
            }
            TextView tv_title = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_title);
            ImageView iv_pic = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.iv_pic);
            TextView tv_name = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_name);
            TextView tv_id = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_id);
            TextView tv_kuanshi = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_kuanshi);
            TextView tv_money = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_money);
            TextView tv_count = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tv_count);
            String content = message.getContent();
            MessageContent msgObj = JSONUtils.json2Object(content, MessageContent.class);
            OrderMsgCustomizeObject customizeObject = JSONUtils.json2Object(msgObj.getCustomize(), OrderMsgCustomizeObject.class);
            if (customizeObject != null) {
                tv_title.setText(customizeObject.getSummary());//消息标题

                OrderItem orderItem = customizeObject.getMessage();
                List<OrderShopInfo> itemsList = orderItem.getItems();
                // With a null or empty item list, the picture, name, style, price and count are
                // not touched.
                if (itemsList != null && !itemsList.isEmpty()) {
                    OrderShopInfo orderShopInfo = itemsList.get(0);
                    if (orderShopInfo.getCover() != null) {
                        Log.v("tag", "url：" + orderShopInfo.getCover().getUrl());
                        String url = new ImageOssPathUtil(orderShopInfo.getCover().getUrl()).start().width(80).hight(80).percentage(50).end();
                        manager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_pic);
                    } else {
                        Glide.clear(iv_pic);
                        iv_pic.setImageResource(R.mipmap.baby_list_default_image);
                    }
                    CommodityLabelHelper.getInstance().setTitleByType(orderShopInfo.getDisplayType(), orderShopInfo.getTitle(), tv_name);
                    String kuanshi = orderShopInfo.getStyleName();//款式
                    if (TextUtils.isEmpty(kuanshi)) {
                        View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                        behindTv_kuanshi.setVisibility(View.GONE);
                    } else {
                        tv_kuanshi.setText(kuanshi);
                        View behindTv_kuanshi = (View) tv_kuanshi.getParent();
                        behindTv_kuanshi.setVisibility(View.VISIBLE);
                    }
                    // Count adds up every item, while the price is the order total. For example,
                    // items with counts 1 and 2 show 3 next to getTotalPrice().
                    int count = 0;
                    for (int i = 0; i < itemsList.size(); i++) {
                        count += itemsList.get(i).getCount();
                    }
                    tv_money.setText(orderItem.getTotalPrice() + "");//价格
                    tv_count.setText(count + "");//数量
                }
                // The buyer row is hidden through tv_id's parent when the name is empty.
                String buyersId = orderItem.getBuyerUserName();//买家昵称
                View behindTv_id = (View) tv_id.getParent();
                if (TextUtils.isEmpty(buyersId)) {
                    behindTv_id.setVisibility(View.GONE);
                } else {
                    behindTv_id.setVisibility(View.VISIBLE);
                    tv_id.setText(orderItem.getBuyerUserName());//买家昵称
                }

            }
        } else if (viewType == typeSysMsg) {//系统通知消息
            Log.v("tag", "系统通知消息：" + message.getContent());
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                convertView = inflater.inflate(R.layout.layout_sys_msg, null);
                convertView.setTag(R.id.TYPE, typeSysMsg);
            }
            ImageView iv_head = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.head);
            TextView tv_msg = (TextView) ViewHoldUtils.getContentView(convertView, R.id.msg);
            // Double decode: content into MessageContent, then customize into SysItem.
            SysItem sysItem = JSONUtils.json2Object(JSONUtils.json2Object(message.getContent(), MessageContent.class).getCustomize(), SysItem.class);
            SysMsg sysMsg = null;
            if (sysItem == null) {
                sysMsg = null;
            } else {
                sysMsg = sysItem.getMessage();
            }
            // A missing SysItem or message falls back to the default head and empty text, so a
            // recycled row does not keep old data.
            if (sysMsg != null) {
                // Loads the avatar as a bitmap with the default head as placeholder.
                manager.load(sysMsg.getAvatar()).asBitmap().placeholder(R.mipmap.default_head).into(iv_head);
                tv_msg.setText(sysMsg.getText());
            } else {
                iv_head.setImageResource(R.mipmap.default_head);
                tv_msg.setText("");
            }

        } else if (viewType == typePaimai_seller) {//拍卖消息---卖家
            LogUtils.d("拍卖消息卖家:" + message.getContent());
            // Auction rows reuse the trade layout and set only the type tag; no field is bound
            // here.
            if (convertView == null) {
                convertView = View.inflate(fragment.getActivity(), R.layout.layout_trade_msg, null);
                convertView.setTag(R.id.TYPE, typePaimai_seller);
            }

        } else if (viewType == typePaimai_buyer) {//拍卖消息  --- 买家
            LogUtils.d("拍卖消息买家:" + message.getContent());
            if (convertView == null) {
                convertView = View.inflate(fragment.getActivity(), R.layout.layout_trade_msg, null);
                convertView.setTag(R.id.TYPE, typePaimai_buyer);
            }

        } else if (viewType == typeShareMsg) {
            LogUtils.d("ShareMsg is " + message.toString());
            ShareIMDataObject shareIMDataObject = null;
            String sharePicPath = "";
            String shareTitle = "";
            // Defaults used when decoding fails: empty texts, price -1 so no price is shown, and
            // type 0.
            double sharePrice = -1;
            String shareOwner = "";
            String inputContent = "";
            int imMsgType = 0;
            try {
                MessageContent messageContent = JSONUtils.json2Object(message.getContent(), MessageContent.class);
                ShareIMMsgObject shareIMData = JSONUtils.json2Object(messageContent.getCustomize(), ShareIMMsgObject.class);
                String content = shareIMData.getCustomContent();
                shareIMDataObject = JSONUtils.json2Object(content, ShareIMDataObject.class);
                if (shareIMDataObject != null) {
                    sharePicPath = shareIMDataObject.getSharePicPath();
                    shareTitle = shareIMDataObject.getShareTitle();
                    sharePrice = shareIMDataObject.getSharePrice();
                    shareOwner = shareIMDataObject.getShareOwner();
                    imMsgType = shareIMDataObject.getType();
                    inputContent = shareIMDataObject.getContent();
                }
            } catch (Exception e) {
                LogUtils.w(e);
            }

            if (convertView == null) {
                convertView = View.inflate(fragment.getContext(), R.layout.layout_share_msg_card, null);
            }
            ImageView itemImage = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.ivPic);
            TextView itemTitle = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvTitle);
            TextView itemPrice = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvPrice);
            TextView itemFromUser = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvOwner);

            if (!TextUtils.isEmpty(shareTitle)) {
                itemTitle.setText(shareTitle);
            } else {
                itemTitle.setText("");
            }
            // A price is shown only for commodity shares (type 1) with a non-negative price,
            // formatted by MoneyUtils. Wishes (8) show the wish_list string in grey, characters
            // (14) show nothing, and other types show the payload's getContent() text.
            if (sharePrice >= 0 && imMsgType == 1) {
                itemPrice.setText(MoneyUtils.getMoneyToString(sharePrice));
            } else {
                if (imMsgType == 8) {
                    itemPrice.setText(R.string.wish_list);
                    itemPrice.setTextColor(fragment.getActivity().getResources().getColor(R.color.color_c7c7c7));
                } else if (imMsgType == 14) {//分享人物
                    itemPrice.setText("");
                } else {
                    itemPrice.setText(inputContent);
                }
            }
            if (!TextUtils.isEmpty(shareOwner)) {
                itemFromUser.setText(shareOwner);
            } else {
                itemFromUser.setText("");
            }
            // Share images load through a new RequestManager for the current activity, with the
            // launcher icon as placeholder, rather than through the shared manager.
            RequestManager m = Glide.with(fragment.getActivity());
            m.load(sharePicPath).placeholder(R.mipmap.ic_launcher).into(itemImage);
        } else if (viewType == type_recommend_dynamic) {
          // All binding sits inside one try. A decode failure or a null object stops binding
          // midway, and the remaining views keep their previous content.
          if (convertView == null) {
                convertView = View.inflate(fragment.getActivity(), R.layout.layout_recommend_dynamic, null);
            }
            LogUtils.d("系统消息推荐贴子:" + message.getContent());
            String content = "";
            content = message.getContent();
            MessageContent messageContent = null;
            RecommendDynamicContent dynamicContent = null;
            try {
                messageContent = JSONUtils.json2Object(content, MessageContent.class);
                dynamicContent = JSONUtils.json2Object(messageContent.getCustomize(), RecommendDynamicContent.class);
                String summary = dynamicContent.getSummary();
                Dynamic dynamic = dynamicContent.getMessage();
                TextView tvType = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvType);
                TextView tvReason = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvReason);
                ImageView ivHead = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.ivHead);
                TextView tvTitle = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvTitle);
                TextView tvUserName = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvUserName);
                TextView tvTime = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvTime);
                TextView tvCommunityName = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvCommunityName);
                ImageView imageView = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.ivImage);
                FrameLayout frameLayout = (FrameLayout) ViewHoldUtils.getContentView(convertView, R.id.framelayout);

                tvType.setText(summary);//类型
                tvTitle.setText(dynamic.getTitle());//标题
                tvUserName.setText(dynamic.getUserName());//用户名
                // The publish time is formatted by DateUtil.getTimeDetail.
                tvTime.setText(DateUtil.getTimeDetail(dynamic.getPublicTime()));//时间
                tvCommunityName.setText(dynamic.getcName());//社区名称

                AdditionalObject additional = dynamicContent.getAdditional();
                if (additional != null) {
                    // The head icon comes from the additional block and is loaded only when that
                    // block is present.
                    manager.load(additional.getIcon_url()).asBitmap().placeholder(R.mipmap.default_head).into(ivHead);
                }
                List<Photo> photoList = dynamic.getPicList();
                // The frame holding the picture is shown only when the post has at least one
                // picture, and it uses the first one.
                if (photoList != null && photoList.size() > 0) {
                    Photo photo = photoList.get(0);
                    manager.load(photo.getUrl()).asBitmap().placeholder(R.mipmap.photo_default_bg).into(imageView);
                    frameLayout.setVisibility(View.VISIBLE);
                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == type_recommend_community) {
            // Same structure as the recommended-post branch: inflate when needed, then bind
            // everything inside one try.
            if (convertView == null) {
                convertView = View.inflate(fragment.getActivity(), R.layout.layout_recommend_community, null);
            }
            LogUtils.d("系统消息推荐社区:" + message.getContent());
            String content = message.getContent();
            MessageContent messageContent = null;
            ReCommendCommunityContent recommend = null;
            try {
                messageContent = JSONUtils.json2Object(content, MessageContent.class);
                recommend = JSONUtils.json2Object(messageContent.getCustomize(), ReCommendCommunityContent.class);
                String summary = recommend.getSummary();
                RecommendCommunity community = recommend.getMessage();
                TextView tvType = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvType);
                ImageView ivCommunity = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.ivCommunity);
                ImageView ivHead = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.ivHead);
                TextView tvTitle = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvTitle);
                TextView tvMenpaiNumber = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvMenpaiNumber);

                tvType.setText(summary);//类型
                tvTitle.setText(community.getTitle());//标题
                tvMenpaiNumber.setText(community.getNum());// 门牌号编号

                AdditionalObject additional = recommend.getAdditional();
                if (additional != null) {
                    manager.load(additional.getIcon_url()).asBitmap().placeholder(R.mipmap.default_head).into(ivHead);
                }

                // The logo loads only when present; otherwise ivCommunity keeps whatever image it
                // had.
                if (community != null) {
                    Photo photo= community.getLogo();
                    if(photo!=null){
                        String url = photo.getUrl();
                        manager.load(url).asBitmap().placeholder(R.color.color_4).into(ivCommunity);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("正常对话:" + message.getContent());
            LogUtils.d("正常对话:viewType:" + viewType + "----" + message.getContent());
            // Every other type, including the SDK's standard messages, is rendered by the base
            // class.
            convertView = super.getCustomView(fragment, message, convertView, viewType, headLoadHelper);
        }
        return convertView;
    }

    /**
     * 地理位置消息holder
     */
    public class GeoViewHolder {
        /**
         * Address view of the location row; the holder is stored as the row's tag.
         */
        TextView addressView;
    }

    /**
     * 系统通知消息holder
     */
    public class SystemNoteViewHolder {
        /**
         * Note text view of the plain text row; the holder is stored as the row's tag.
         */
        TextView noteView;
    }

    /**
     * 是否开启聊天内容文字可双击放大功能
     */
    @Override
    public boolean enableDoubleClickEnlargeMessageText(final Fragment mFragment) {
        // Enabled for every fragment.
        return true;
    }

    @Override
    /**
     * 点击电话号码回调回来的点击事件
     */
    public boolean onNumberClick(Activity mActivity, final String number, final View vDialogAnchorView) {
        // Three-entry dialog for a tapped phone number, returning true to mark the tap handled.
        // The click handler matches entries by label, so the strings added here and those compared
        // below must stay identical.
        List<String> itemsList = new ArrayList<String>();
        itemsList.add("呼叫");
        itemsList.add("添加到手机通讯录");
        itemsList.add("复制到剪贴板");

        final String[] items = new String[itemsList.size()];
        itemsList.toArray(items);
        final Activity activity = mActivity;
        Dialog pickDialog = new WxAlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.equals(items[which], "呼叫")) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + number);
                            intent.setData(data);
                            activity.startActivity(intent);
                        } else if (TextUtils.equals(items[which], "添加到手机通讯录")) {
                            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                            intent.setType("vnd.android.cursor.item/person");
                            // Each setType call replaces the previous one, so the intent ends up
                            // with the raw_contact type.
                            intent.setType("vnd.android.cursor.item/contact");
                            intent.setType("vnd.android.cursor.item/raw_contact");
                            // The number goes in as the phone field of the insert-or-edit form.
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
                            activity.startActivity(intent);
                        } else if (TextUtils.equals(items[which], "复制到剪贴板")) {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the number through the text-based ClipboardManager.
                            cmb.setText(number);
                        }

                    }
                }).create();
        // The dialog can be dismissed by tapping outside it or by pressing back.
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.setCancelable(true);
        pickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Redraws the anchor view once the dialog closes.
                vDialogAnchorView.invalidate();
            }
        });

        if (!pickDialog.isShowing())
            pickDialog.show();
        return true;
    }

    @Override
    /**
     * 自定义回复条动作
     */
    public List<ReplyBarItem> getCustomReplyBarItemList(Fragment fragment, YWConversation conversation,
                                                        List<ReplyBarItem> defaultReplyBarItems) {
        // Walks the SDK's default items and changes only their flags. Every item is kept, in its
        // original order.
        List<ReplyBarItem> mReplyBarList = new ArrayList<ReplyBarItem>();
        for (ReplyBarItem item : defaultReplyBarItems) {
            // Items 6001 and 6002 are made visible, and their click listener is set to null.
            if (item.getItemId() == 6001) {
                item.setNeedHide(false);
                item.setOnClicklistener(null);
            } else if (item.getItemId() == 6002) {
                item.setNeedHide(false);
                item.setOnClicklistener(null);
            } else if (item.getItemId() == 6003) {
                // Item 6003 is hidden when the short-video class is absent. When the class is
                // present, it is made visible only in tribe conversations and otherwise keeps its
                // existing hide flag.
                if (!haveShortVideoLibrary()) {
                    item.setNeedHide(true);
                } else {
                    if (conversation.getConversationType() == YWConversationType.Tribe) {
                        item.setNeedHide(false);
                    }
                }
            }
            mReplyBarList.add(item);
        }

        return mReplyBarList;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data,
                                    List<YWMessage> rst) {
        // No result is handled here: returns false for every request code.
        return false;

    }


    /**
     * 检查是否集成了小视频库
     */
    private boolean haveShortVideoLibrary() {
        // Checks once whether the class com.im.IMRecordVideoActivity can be loaded, and caches the
        // answer in static fields shared by every instance. A ClassNotFoundException means the
        // class is absent; its stack trace is printed only on that first check.
        if (!haveCheckedShortVideoLibrary) {
            try {
                Class.forName("com.im.IMRecordVideoActivity");
                compiledShortVideoLibrary = true;
                haveCheckedShortVideoLibrary = true;
            } catch (ClassNotFoundException e) {
                compiledShortVideoLibrary = false;
                haveCheckedShortVideoLibrary = true;
                e.printStackTrace();
            }
        }
        return compiledShortVideoLibrary;
    }

    /**
     * 聊天列表中自定义的时间
     *
     * @param fragment
     * @param conversation
     * @param time
     * @return
     */
    @Override
    public String getCustomTimeString(Fragment fragment, YWConversation conversation, String time) {
        // Returns an empty string for every time value.
        return "";
    }

    /**
     * 聊天列表中自定义的系统消息
     *
     * @param fragment
     * @param conversation
     * @param systemMessage
     * @return
     */
    @Override
    public String getSystemMessageContent(Fragment fragment, YWConversation conversation, String systemMessage) {
        // Rewrites SDK system text by substring. Text containing "黑名单用户" becomes the
        // blocked-by-you note, and text containing "消息已发出" becomes the refused-by-the-other-side
        // note. Empty or any other text yields an empty string.
        if (TextUtils.isEmpty(systemMessage)) {
            return "";
        }
        if (systemMessage.contains("黑名单用户")) {
            return "你已屏蔽对方，消息发送失败";
        }
        if (systemMessage.contains("消息已发出")) {
            return "对方拒收了你的消息";
        }
        return "";
    }

    /**
     * String values for the customizeMessageType key. The private ones are still visible to the
     * enclosing class, which uses GREETING and PRIVATE_IMAGE in its send helpers.
     */
    public class MessageTypes {
        /**
         * 单聊中的系统消息
         */
        public static final String SYSTEM_NOTE = "system_note";

        /**
         * 商品消息
         */
        public static final String COMMODITY_MSG = "commodity_msg";
        /**
         * 招呼消息
         */
        private static final String GREETING = "Greeting";
        /**
         * 分享消息
         */
        public static final String SHARE_COMMODITY = "share_commodity";

        /**
         * Value sent by sendTransparentMessage and matched in onMessageClick to open the image
         * viewer.
         */
        private static final String PRIVATE_IMAGE = "PrivateImage";
        public static final String PRIVATE_IMAGE_RECV_READ = "PrivateImageRecvRead";
        private static final String CALLING_CARD = "CallingCard";

    }
}
