/*
 * Customizes the Alibaba mobile IM chat page by overriding the SDK's IMChattingPageUI callbacks,
 * which the SDK calls as it draws messages, the title and the input area. Message backgrounds,
 * text colors and image masks are chosen per message. The title bar is inflated once and reused,
 * and its title and the resolved contact user ID are kept in fields that the copy dialog and the
 * title click read later. A tribe conversation whose messages are blocked gets a hint view that
 * unblocks the tribe after confirmation. Three fixed account IDs hide the reply bar and the input
 * area, and onInitFinished stores the chat service that onDestory later clears.
 */
package cn.britenor.android.jyq.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingBizService;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.fundamental.widget.RecordButton;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.utility.YWIMImageUtils;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChattingCustomUI extends IMChattingPageUI {

    /**
     * This and the two account constants below are the three IDs that needHideChattingReplyBar and
     * onInitFinished check when hiding the reply bar and the input area.
     */
    public static final String LECANG_SYS_MSG_ACCOUNT = "mobase_sys_20170807";//系统消息账号

    public static final String LECANG_COMMODITY_MSG_CONVERSATION_ID = "iuryj6xslecang20160803";//商品信息conversationID
    public static final String LECANG_COMMODITY_MSG_ACCOUNT = "mobase20160803";//商品信息账号
    public static final String LECANG_TRADE_MSG_ACCOUNT = "mobase20170601";//交易消息账号
    /**
     * Set by onInitFinished only when the SDK passes a non-null service; onDestory empties the
     * input text through it and then sets it to null.
     */
    IMChattingBizService bizService;

    public ChattingCustomUI(Pointcut p) {
        super(p);
    }

    /**
     * The checks run in order, so a subType 0 message from the other side takes the system
     * background first, and the shared 0/1/2 branch only sees subType 0 from self or 1 and 2 from
     * either side. Example: subType 1 with isSelf false gives left_bubble_normal, subType 66 gives
     * the custom message background whatever isSelf is, and any other subType falls through to the
     * SDK default.
     */
    @Override
    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isSelf) {
        if (message.getSubType() == 0 && !isSelf) {//系统信息
            return R.drawable.system_message;
        } else if ((message.getSubType() == 0) ||
                (message.getSubType() == 1) ||
                (message.getSubType() == 2)) {
            return isSelf ? R.drawable.right_bubble_normal : R.drawable.left_bubble_normal;
        } else if (message.getSubType() == 66) {
            return R.drawable.p2p_custom_msg_bg;
        } else {
            return super.getMsgBackgroundResId(conversation, message, isSelf);//默认气泡
        }
    }

    /**
     * Image messages get rounded corners with the 5 dp radius returned below.
     */
    @Override
    public boolean needRoundChattingImage() {
        return true;
    }

    @Override
    public float getRoundRadiusDps() {
        return 5;
    }

    @Override
    public int getChattingBackgroundResId() {
        return R.color.color_5;
    }

    @Override
    public boolean needHideChattingReplyBar(YWConversation conversation) {
        // Only P2P conversations are checked. Other body types keep the reply bar.
        if (!(conversation.getConversationBody() instanceof YWP2PConversationBody)) {
            return false;
        }
        // The bar is hidden only when the contact's user ID equals one of the three account
        // constants; equals is called on the constant, so a null userId gives false instead of
        // throwing.
        String userId = ((YWP2PConversationBody) (conversation.getConversationBody())).getContact().getUserId();
        return LECANG_COMMODITY_MSG_ACCOUNT.equals(userId)
                || LECANG_TRADE_MSG_ACCOUNT.equals(userId)
                || LECANG_SYS_MSG_ACCOUNT.equals(userId);
    }

    /**
     * Each of these resource getters hands 0 back to the SDK as the resource ID.
     */
    @Override
    public int getFaceViewBgResId() {
        return 0;
    }


    @Override
    public int getExpandViewCheckedBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewUnCheckedBgResId() {
        return 0;
    }

    @Override
    public int getSendButtonBgId() {
        return 0;
    }

    @Override
    public int getVoiceViewBgResId() {
        return 0;
    }

    @Override
    public int getKeyboardViewBgResId() {
        return 0;
    }

    @Override
    public boolean onlySupportAudio() {
        return false;
    }

    /**
     * Builds a transparent ARGB_8888 bitmap the size of the image, stretches the left bubble
     * nine-patch over all of it, then draws the image with SRC_ATOP so image pixels land only
     * where the bubble is opaque. Example: a 200x150 image gives a 200x150 bubble-shaped result
     * whose area outside the bubble stays transparent.
     */
    @Override
    public Bitmap processBitmapOfLeftImageMsg(Bitmap blankImage) {
        Bitmap ret = Bitmap.createBitmap(blankImage.getWidth(), blankImage.getHeight(), Bitmap.Config.ARGB_8888);
        // The bubble bitmap comes from the SDK image cache or is decoded, and its nine-patch chunk
        // lets NinePatch stretch it to the image size without distorting the edges.
        Bitmap bubbleBmp = YWIMImageUtils.getFromCacheOrDecodeResource(R.drawable.im_left_bubble);
        NinePatch bubble = new NinePatch(bubbleBmp, bubbleBmp.getNinePatchChunk(), null);
        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        Rect blankImageSrcRect = new Rect(0, 0, blankImage.getWidth(), blankImage.getHeight());
        bubble.draw(canvas, new RectF(0, 0, blankImage.getWidth(), blankImage.getHeight()));
        canvas.drawARGB(0, 0, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(blankImage, blankImageSrcRect, blankImageSrcRect, paint);
        return ret;
    }

    /**
     * Same masking as the left version, using the right bubble drawable.
     */
    @Override
    public Bitmap processBitmapOfRightImageMsg(Bitmap blankImage) {
        Bitmap ret = Bitmap.createBitmap(blankImage.getWidth(), blankImage.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap bubbleBmp = YWIMImageUtils.getFromCacheOrDecodeResource(R.drawable.im_right_bubble);
        NinePatch bubble = new NinePatch(bubbleBmp, bubbleBmp.getNinePatchChunk(), null);
        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        Rect blankImageSrcRect = new Rect(0, 0, blankImage.getWidth(), blankImage.getHeight());
        bubble.draw(canvas, new RectF(0, 0, blankImage.getWidth(), blankImage.getHeight()));
        canvas.drawARGB(0, 0, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(blankImage, blankImageSrcRect, blankImageSrcRect, paint);
        return ret;
    }

    @Override
    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    /**
     * 点击更多的弹窗 dialog
     */
    private AlertView dialog;
    /**
     * Shows a single-choice list with one entry; choosing it copies the title field, as set by the
     * latest getCustomTitleView call, to the clipboard. Any exception while building the dialog is
     * printed and swallowed, and the built dialog is kept in the dialog field.
     */
    private void showMoreDialog(final Context context) {
        final List<String> items = new ArrayList<>();
        items.add("复制昵称");
        try {
            dialog = DialogUtil.showSingleChoiceDialog(context, null, items.toArray(new String[items.size()]), new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int i) {
                    // The chosen index maps back into the same list, so the label comparison
                    // decides the action; a new entry needs its own branch here.
                    String content = items.get(i);
                    if ("复制昵称".equals(content)) {
                        // Uses the android.text ClipboardManager, and the title is read at click
                        // time, not when the dialog was built.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(title);
                        ToastUtils.showShort("复制成功");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * User ID of the open P2P contact; it stays empty until getCustomTitleView resolves one and is
     * read by the title click handler.
     */
    private String lecangUserId = "";

    /**
     * 自定义顶部自定义标题栏
     */
    private View topNavView = null;
    /**
     * Created once along with the inflated view, so its titleBar stays valid on later calls.
     */
    private ViewHolder topNavViewHolder = null;
    /**
     * Name shown in the title bar and copied by showMoreDialog; it keeps its last value when a
     * later call finds no usable name.
     */
    String title = "";

    @Override
    public View getCustomTitleView(final Fragment fragment, final Context context, LayoutInflater defaultLayoutInflater, YWConversation conversation) {
        // Inflated once per instance. Every call rebinds the back and more listeners to the
        // current fragment and context, and refreshes the title and the click handler.
        if (topNavView == null) {
            topNavView = defaultLayoutInflater.inflate(R.layout.layout_im_head, new RelativeLayout(context), false);
            topNavViewHolder = new ViewHolder(topNavView);
            topNavViewHolder.titleBar.setCanFinish(false);
        }
        topNavViewHolder.titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnLeftIconClick(ImageView leftIcon) {
                super.OnLeftIconClick(leftIcon);
                fragment.getActivity().finish();
            }

            @Override
            public void OnRightIconClick(ImageView rightIcon) {
                super.OnRightIconClick(rightIcon);

                showMoreDialog(context);
            }
        });

        // Non-P2P conversations give null here, so they skip both name branches and the title
        // stays as it was.
        YWP2PConversationBody conversationBody = conversation.getConversationBody() instanceof YWP2PConversationBody
                ? (YWP2PConversationBody) (conversation.getConversationBody()) : null;
        // The show name from the conversation's own contact wins; otherwise the kit's contact
        // profile is looked up by user ID and app key.
        if (conversationBody != null && !TextUtils.isEmpty(conversationBody.getContact().getShowName())) {
            title = conversationBody.getContact().getShowName();
            lecangUserId = conversationBody.getContact().getUserId();
        } else {
            YWIMKit kit = ImManager.getInstance().getIMKit();
            if (kit != null && conversationBody != null) {
                IYWContact contactProfileInfo = kit.getContactService().getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
                if (contactProfileInfo != null && !TextUtils.isEmpty(contactProfileInfo.getShowName())) {

                    // Also set in the branch above when the contact already has a show name.
                    lecangUserId = contactProfileInfo.getUserId();
                    String showName = contactProfileInfo.getShowName();

                    //判断自定义的跟昵称是否相同
                    if (!TextUtils.isEmpty(lecangUserId) && !TextUtils.isEmpty(showName)) {
                        // A profile whose show name equals its user ID is not used, so a bare ID
                        // never replaces the title. Example: user ID abc_12 with show name abc_12
                        // leaves the title unchanged.
                        if (!lecangUserId.equals(showName)) {
                            title = contactProfileInfo.getShowName();
                        }
                    }
                }
            }
        }
        topNavViewHolder.titleBar.setTitle(title);
        topNavViewHolder.titleBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Takes the text after the last underscore as the numeric user ID. Example:
                    // abc_123 gives 123, which opens UserCreditInfoActivity, while abc_x or a
                    // trailing underscore throws NumberFormatException, which is logged so the tap
                    // does nothing. IDs without an underscore are ignored.
                    if (!TextUtils.isEmpty(lecangUserId) && lecangUserId.contains("_")) {
                        AndroidUtils.addUmengLog("app_IM_headportrait");
                        String id = lecangUserId.substring(lecangUserId.lastIndexOf("_") + 1, lecangUserId.length());
                        Log.v("tag", "id:" + id);
                        int uid = Integer.parseInt(id);
                        UserCreditInfoActivity.openActivity(context, uid);
                    }
                } catch (NumberFormatException e) {
                    LogUtils.e("错误的转换 :" + e);
                }
            }
        });

        return topNavView;
    }

    /**
     * Returns a hint view only for a tribe conversation (positive extraTribeId and
     * conversationType equal to the Tribe value) whose tribe reports message receive type 0; every
     * other case returns null. Tapping the hint asks for confirmation, then receiveTribeMsg
     * unblocks the tribe and hides the hint on success.
     */
    @Override
    public View getChattingFragmentCustomViewAdvice(Fragment fragment, Intent intentData) {
        TextView hint = null;
        if (intentData != null && intentData.hasExtra("extraTribeId") && intentData.hasExtra("conversationType")) {
            long tribeId = intentData.getLongExtra("extraTribeId", 0);
            int conversatinType = intentData.getIntExtra("conversationType", -1);
            if (tribeId > 0 && conversatinType == YWConversationType.Tribe.getValue()) {
                YWIMKit kit = ImManager.getInstance().getIMKit();
                if (kit != null) {
                    final YWTribe tribe = kit.getTribeService().getTribe(tribeId);
                    if (tribe != null && tribe.getMsgRecType() == 0) {
                        //拒绝接收本群消息，显示提示信息
                        final Activity activity = fragment.getActivity();
                        hint = new TextView(activity);
                        // A final copy so the nested listener can hand this same view to
                        // receiveTribeMsg.
                        final TextView textView = hint;
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                                (int) activity.getResources().getDimension(R.dimen.im_hint_text_view_height));
                        //获取topbar的高度
                        lp.setMargins(0, (int) activity.getResources().getDimension(R.dimen.im_ls_title_bar_height), 0, 0);
                        hint.setLayoutParams(lp);
                        hint.setGravity(Gravity.CENTER);
                        hint.setBackgroundResource(R.color.im_third_text_color);
                        hint.setText("你屏蔽了本群的消息，点击接收群消息");
                        hint.setTextColor(activity.getResources().getColor(R.color.aliwx_common_bg_white_color));
                        hint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtil.showSingleOptionDialog(activity, "接收群消息可能会产生较大数据流量，您确定接收吗？", new DialogUtil.OnPositiveListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        receiveTribeMsg(tribe, textView);
                                    }
                                });

                            }
                        });
                    }
                }
            }
        }
        return hint;
    }

    /**
     * Uses the same intent test as getChattingFragmentCustomViewAdvice but skips the tribe lookup,
     * so it can return true while that method returns null, for example when the tribe is not
     * blocked or the kit is missing.
     */
    @Override
    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intentData) {
        if (intentData != null && intentData.hasExtra("extraTribeId") && intentData.hasExtra("conversationType")) {
            long tribeId = intentData.getLongExtra("extraTribeId", 0);
            int conversatinType = intentData.getIntExtra("conversationType", -1);
            if (tribeId > 0 && conversatinType == YWConversationType.Tribe.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 接受群消息
     *
     * @param tribe 群
     * @param view  屏蔽提示视图
     */
    private void receiveTribeMsg(YWTribe tribe, final View view) {
        // The kit is expected to be available here. The callback is not assumed to run on the main
        // thread, so hiding the hint is posted to the main looper, the only thread where views may
        // be changed.
        YWIMKit kit = ImManager.getInstance().getIMKit();
        kit.getIMCore().getTribeService().unblockTribe(tribe, new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //去掉屏蔽群消息提示
                        view.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(int code, String info) {
            }

            @Override
            public void onProgress(int progress) {

            }

        });
    }

    /**
     * When PreferenceStore says the user cannot chat, the right-side item's content is replaced by
     * the inflated note layout on a transparent background.
     */
    @Override
    public void modifyRightItemParentViewAfterSetValue(YWMessage message, RelativeLayout parentItemView, Fragment fragment, YWConversation conversation) {
        View remindView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.im_system_note_layout, null, false);
        if (!PreferenceStore.isUserCanChat()) {
            parentItemView.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
            parentItemView.removeAllViews();
            parentItemView.addView(remindView);
        } else {
            parentItemView.removeView(remindView);
        }
    }

    @Override
    public void modifyLeftItemParentViewAfterSetValue(YWMessage ywMessage, RelativeLayout parentView, Fragment fragment, YWConversation conversation) {
    }

    @Override
    public int getCustomChattingReplyBarHeight() {
        return 0;
    }

    @Override
    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    @Override
    public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment fragment,
                                                                YWConversation conversation, List<YWInputViewPlugin> plugins) {
        return plugins;
    }

    @Override
    public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage message) {
        return false;
    }


    @Override
    public String getImageSavePath(Fragment fragment, YWMessage acceptMessage) {
        return null;
    }

    @Override
    public int getDefaultHeadImageResId() {
        return R.mipmap.default_head;
    }

    @Override
    public boolean isNeedRoundRectHead() {
        return false;
    }

    @Override
    public int getRoundRectRadius() {
        return 5;
    }

    /**
     * Text type 2 gets color_1d8efd and every other type gets color_333333, on both sides.
     */
    @Override
    public int getCustomTextColor(YWConversation conversation, boolean isLeft, int textType) {
        return textType == 2 ? R.color.color_1d8efd
                : R.color.color_333333;
    }

    /**
     * Keeps the service for onDestory, prefills the input with the fragment's content argument
     * when present, and hides the input area when the latest message author is one of the three
     * account IDs. The unread event is posted on every call, including when bizService is null.
     */
    @Override
    public void onInitFinished(IMChattingBizService bizService) {
        if (bizService != null) {
            this.bizService = bizService;
            EditText chattingEditText = bizService.getInputEditTextView();
            Fragment fragment = bizService.getFragment();
            Bundle bundle = fragment.getArguments();
            if (chattingEditText != null && fragment != null && bundle != null && bundle.containsKey("content")) {
                chattingEditText.setText(bundle.getString("content"));
            }
            WeakReference<IMChattingBizService> w = new WeakReference<IMChattingBizService>(bizService);
            YWConversation conversation = bizService.getConversation();
            String userId = conversation.getLatestMessageAuthorId();
            if (userId != null && (userId.equals(LECANG_COMMODITY_MSG_ACCOUNT) || userId.equals(LECANG_TRADE_MSG_ACCOUNT)
                    || LECANG_SYS_MSG_ACCOUNT.equals(userId))) {
                ViewParent parent = bizService.getInputEditTextView().getParent();
                if (parent != null && parent.getParent() != null) {
                    // Goes three parents up from the edit text to reach the container to hide, so
                    // this depends on how the SDK nests its input layout.
                    View view = (View) bizService.getInputEditTextView().getParent().getParent().getParent();
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

            }
        }
        LogUtils.i("测试执行次数");
        EventBus.getDefault().post(new Event.UnReadSuccess());


    }

    @Override
    public void onSetAudioContentImage(ImageView imageView, int resId, int walletType) {
    }

    /**
     * 调整录音按钮样式
     */
    @Override
    public void onCustomDrawRecordButton(Canvas canvas, RecordButton v) {
        // The label follows the press state on each draw: a long press shows the release-to-send
        // text, otherwise the hold-to-talk text.
        if (v.isLongPress()) {
            v.setText("松开 发送");
        } else {
            v.setText("按住 说话");
        }
    }


    /**
     * Runs the SDK teardown first, then, only if onInitFinished stored a service, empties the
     * input edit text before dropping the reference.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        if (bizService != null) {
            bizService.getInputEditTextView().setText("");
            bizService = null;
            Log.v("tag", "聊天界面输入框消失");
        }
    }


    /**
     * Holds the title bar found in the inflated layout_im_head view; its generated ButterKnife
     * binder fills titleBar.
     */
    static class ViewHolder {

        @Bind(R.id.titleBar)
        TitleBar titleBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
