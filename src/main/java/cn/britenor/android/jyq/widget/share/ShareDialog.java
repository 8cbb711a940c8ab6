/*
 * Shows a bottom-anchored, full-width grid of share targets and carries out the share the user
 * taps. Each accepted show() rebuilds the entry list with a contacts entry and a copy-link entry,
 * then appends platform entries decoded from numeric codes. Those codes come from
 * ShareListPreference or, when that cache is empty, from a ShareTypeRequest whose result is then
 * cached. A tap reads the ShareData passed to setShareData, records a score remark and type, and
 * dispatches on the entry's type code to QQ, QZone, WeChat, Weibo, DingTalk, the clipboard or the
 * contact list. The platform SDK handles are created once during construction and reused by every
 * tap.
 */
package cn.britenor.android.jyq.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.request.ScoreRequest;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.ContactListActivity;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.preferences.ShareListPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageCompressUtil;
import cn.britenor.android.jyq.widget.share.adapter.ShareTypeAdapter;
import cn.britenor.android.jyq.widget.share.request.ShareTypeRequest;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialog extends Dialog {

    /**
     * Resolved in init from the given context; null when no Activity is found in the wrapper
     * chain, and passed as-is to the Tencent share calls.
     */
    private Activity activity;

    /**
     * Used for string and image resources, layout inflation, the clipboard service and starting
     * the contact list activity.
     */
    private Context context;
    /**
     * 取消按钮
     */
    private Button btnCancel;

    /**
     * 对话框布局
     */
    private View menuView;

    /**
     * 分享菜单网格
     */
    private GridView menuGrid;

    /**
     * 按钮文字
     */
    private String[] titleMenus;

    /**
     * 图标数组
     */
    private int[] iconMenus;

    /**
     * 分享方式适配器
     */
    private ShareTypeAdapter adapter;

    /**
     * 分享数据
     */
    private ShareData shareData;

    /**
     * Read only by the contacts entry; when it is null that entry shows a toast and leaves the
     * dialog open.
     */
    private ShareIMDataObject shareIMData;

    /**
     * QQ、微信、钉钉的api
     */
    private Tencent mTencent;
    /**
     * Created in initSDK; because initSDK swallows exceptions, this and the other SDK handles stay
     * null if creation throws.
     */
    private IWXAPI api;
    private IDDShareApi iddShareApi;

    /**
     * Rebuilt on every tap as title + "|" + content, e.g. title "A" and content "B" give "A|B",
     * and sent with the score request after a completed QQ or QZone share.
     */
    private String addScoreRemark = "";
    /**
     * Set on every tap to 11 when the share data's type is 1 and to 10 otherwise; passed to
     * ScoreRequest as the score type.
     */
    private int shareType;

    /**
     * 取消按钮点击监听
     */
    private OnCancelClickListener mOnCancelClickListener;
    /**
     * These values are type codes stored in ShareType entries, not grid positions; initData maps
     * server codes 1 to 6 onto them and the tap handler switches on them.
     */
    private static final int SHARE_INDEX_LECANG = 0;
    private static final int SHARE_INDEX_QQ = 1;
    private static final int SHARE_INDEX_QZONE = 2;

    private static final int SHARE_INDEX_WECHAT = 3;
    private static final int SHARE_INDEX_WECHAT_MOMENT = 4;
    private static final int SHARE_INDEX_WEIBO = 5;
    private static final int SHARE_INDEX_COPY_LINK = 6;
    private static final int SHARE_INDEX_DINGTALK = 7;
    /**
     * Grid positions index into this list; show() clears and refills it, so the adapter and the
     * tap handler always see the same order.
     */
    private List<ShareType> listShare;

    /**
     * Uses R.style.mydialog as the theme; listShare is created before init so the tap handler and
     * show() never see it null.
     */
    public ShareDialog(Context context) {
        super(context, R.style.mydialog);
        listShare = new ArrayList<>();
        init(context);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        listShare = new ArrayList<>();
        init(context);
    }

    public ShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        listShare = new ArrayList<>();
        init(context);
    }

    /**
     * Must be called before the user taps an entry; a tap with no share data does nothing and
     * leaves the dialog open.
     */
    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void setShareIMData(ShareIMDataObject shareIMData) {
        this.shareIMData = shareIMData;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.mOnCancelClickListener = listener;
    }

    /**
     * 初始化QQ、微信、钉钉api
     */
    private void initSDK() {
        // WeChat and QQ handles are built from the application's base context while DingTalk uses
        // the dialog's context; the WeChat app id is registered right after the handle is created.
        try {
            api = WXAPIFactory.createWXAPI(MyApplication.getInstance().getBaseContext(), MyApplication.WX_AppId, true);
            api.registerApp(MyApplication.WX_AppId);

            mTencent = Tencent.createInstance(MyApplication.QQ_AppID, MyApplication.getInstance().getBaseContext());
            iddShareApi = DDShareApiFactory.createDDShareApi(getContext(), MyApplication.DD_APPKEY, true);
        } catch (Exception e) {
        }
    }

    /**
     * Wires the cancel button, the grid and the window layout; a context that is itself an
     * Activity must be a BaseActivity, because it is cast to that type.
     */
    private void init(final Context context) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (BaseActivity) context;
        } else {
            // Unwraps nested ContextWrappers until an Activity or a non-wrapper is reached, e.g. a
            // theme wrapper around an Activity yields that Activity, while the application context
            // yields null.
            Context base = context;
            while (!(base instanceof Activity) && base instanceof ContextWrapper) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            this.activity = (base instanceof Activity) ? (Activity) base : null;
        }

        initSDK();


        menuView = View.inflate(context, R.layout.gridview_menu, null);
        btnCancel = (Button) menuView.findViewById(R.id.btn_cancel);
        // A registered OnCancelClickListener replaces the default dismiss, so that listener must
        // close the dialog itself if it wants it closed.
        btnCancel.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        menuGrid = (GridView) menuView.findViewById(R.id.gridview);
        // The adapter starts empty; show() fills it with listShare once the platform codes are
        // known.
        adapter = new ShareTypeAdapter(context);

        menuGrid.setAdapter(adapter);
        //监听menu选项
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without share data no platform can be fed, so the tap is ignored and the final
                // dismiss is skipped.
                if (shareData == null) return;
                String title = shareData.getTitle();
                String content = shareData.getContent();
                addScoreRemark = title + "|" + content;
                // Computed before the switch so the asynchronous QQ and QZone callbacks read the
                // value set by this tap.
                shareType = (shareData.getShareType() == 1) ? 11 : 10;
                // Routes on the entry's type, so reordering listShare does not change
                // which handler runs.
                switch (listShare.get(position).getType()) {
                    // QQ default share of title, summary, image URL, app name and target URL; only
                    // onComplete acts, sending a score request with no response listener, while
                    // errors and cancels are ignored.
                    case SHARE_INDEX_QQ:
                        final Bundle params = new Bundle();
                        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareData.getTitle());
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareData.getContent());
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareData.getSharePicUrl());
                        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareData.getUrl());
                        mTencent.shareToQQ(activity, params, new IUiListener() {

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onComplete(Object response) {
                                ScoreRequest.send(shareType, addScoreRemark, null).sendRequest();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    case SHARE_INDEX_QZONE:
                        // This icon URL serves as the single fallback image when the share data
                        // has no picture URLs.
                        String iconUrl = context.getString(R.string.share_to_qq_icon_url);

                        final Bundle paramQzone = new Bundle();
                        StringBuilder summary = new StringBuilder();
                        summary.append(shareData.getContent());
                        // For dType 1000 the same icon URL string is appended to the content, so
                        // the summary becomes content followed directly by that URL.
                        if (shareData.getdType() == 1000) {
                            summary.append(context.getString(R.string.share_to_qq_icon_url));
                        }
                        paramQzone.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        paramQzone.putString(QQShare.SHARE_TO_QQ_TITLE, shareData.getTitle());
                        paramQzone.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary.toString());
                        paramQzone.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareData.getUrl());

                        // QZone takes a list of image URLs: the share data's own list when it is
                        // non-empty, otherwise a one-item list holding the fallback icon URL.
                        if (shareData.getSharePicUrls() != null && shareData.getSharePicUrls().size() > 0) {
                            paramQzone.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, shareData.getSharePicUrls());
                        } else {
                            ArrayList<String> strArrayList = new ArrayList<String>();
                            strArrayList.add(iconUrl);
                            paramQzone.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, strArrayList);
                        }

                        mTencent.shareToQzone(activity, paramQzone, new IUiListener() {

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onComplete(Object response) {
                                ScoreRequest.send(shareType, addScoreRemark, null).sendRequest();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    // Chat and Moments share one path and differ only in the message title and the
                    // target scene.
                    case SHARE_INDEX_WECHAT:
                    case SHARE_INDEX_WECHAT_MOMENT:
                        // When WeChat is not installed only a toast is shown, and the dialog is
                        // still dismissed after the switch.
                        if (api.isWXAppInstalled()) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareData.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            StringBuilder shareTitle = new StringBuilder();

                            shareTitle.append(shareData.getTitle());

                            // Chat uses the title as the message title; Moments uses the content
                            // instead, cut to its first 510 characters when longer than 512, e.g.
                            // 600 characters become 510.
                            if (SHARE_INDEX_WECHAT == listShare.get(position).getType()) {
                                msg.title = shareTitle.toString();
                            } else {
                                msg.title = shareData.getContent();
                                if (msg.title.length() > 512) {
                                    msg.title = shareData.getContent().substring(0, 510);
                                }
                            }
                            msg.description = shareData.getContent();
                            // The description is cut to 1020 characters only when it exceeds 1024,
                            // e.g. 1100 characters become 1020 while exactly 1024 stay whole.
                            if (msg.description.length() > 1024) {
                                msg.description = shareData.getContent().substring(0, 1020);
                            }

                            // The thumbnail is the share bitmap scaled to 120x120; a missing or
                            // recycled bitmap, or a null scaling result, falls back to the
                            // launcher icon.
                            if (shareData.getBitmap() != null && !shareData.getBitmap().isRecycled()) {
                                Bitmap thumb = Bitmap.createScaledBitmap(shareData.getBitmap(), 120, 120, true);
                                if (thumb == null) {
                                    thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                                }
                                if (thumb != null && !thumb.isRecycled()) {
                                    msg.setThumbImage(thumb);
                                }
                            } else {
                                msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                            }

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction id is "webpage" followed by the current time in
                            // milliseconds, which keeps repeated requests distinguishable.
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            // The entry type chooses the scene: the chat entry targets a session,
                            // and Moments targets the timeline.
                            if (SHARE_INDEX_WECHAT == listShare.get(position).getType()) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        } else {
                            ToastUtils.showLong(context.getString(R.string.didnt_install_wechat));
                        }
                        break;
                    case SHARE_INDEX_WEIBO:
                        // Weibo goes through ShareSDK's SinaWeibo platform with one text that
                        // joins title, content and URL.
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareTencentWeibo(true);
                        StringBuilder shareContent = new StringBuilder();
                        // Title and content are each added, with a trailing space, only when they
                        // differ from the default strings, e.g. title "T" with default content
                        // gives "T " followed by the URL; the URL is always appended.
                        if (!shareData.getTitle().equals(context.getString(R.string.share_default_title))
                                && !shareData.getTitle().equals(context.getString(R.string.share_default_title_dynamic))) {
                            shareContent.append(shareData.getTitle() + " ");
                        }
                        if (!shareData.getContent().equals(context.getString(R.string.share_default_content_dynamic))
                                && !shareData.getContent().equals(context.getString(R.string.share_default_content))) {
                            shareContent.append(shareData.getContent() + " ");
                        }
                        shareContent.append(shareData.getUrl());
                        sp.setText(shareContent.toString());
                        // The image is the share bitmap when present, otherwise the launcher icon;
                        // unlike the WeChat path there is no recycled check or scaling.
                        if (shareData.getBitmap() != null) {
                            sp.setImageData(shareData.getBitmap());
                        } else {
                            sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                        }
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.SSOSetting(false);

                        // Results only produce a toast and a log entry; unlike QQ and QZone, a
                        // finished Weibo share sends no score request.
                        weibo.setPlatformActionListener(new PlatformActionListener() {

                            @Override
                            public void onError(Platform platform, int action, Throwable t) {
                                ToastUtils.showShort("分享失败");
                                Log.v("tag", "onError");
                            }

                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                                ToastUtils.showShort("分享成功");
                                Log.v("tag", "onComplete");

                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Log.v("tag", "onCancel");
                            }
                        });
                        weibo.share(sp);
                        break;
                    case SHARE_INDEX_COPY_LINK:
                        // Copies just the URL to the clipboard through the android.text
                        // ClipboardManager and confirms with a toast.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(shareData.getUrl());
                        ToastUtils.showShort(context.getString(R.string.share_url_copy));
                        dismiss();
                        break;
                    // Sharing to a contact hands the IM share data to ContactListActivity; without
                    // it a toast is shown and the return skips the final dismiss, so the dialog
                    // stays open.
                    case SHARE_INDEX_LECANG:
                        if (shareIMData == null) {
                            ToastUtils.showLong("此分享暂不支持,敬请期待");
                            return;
                        }
                        context.startActivity(ContactListActivity.openContactListActivityWithShareData(context, shareIMData));
                        break;
                    case SHARE_INDEX_DINGTALK:
                        sendDingTalkWebMessage();
                        break;
                    default:
                        break;
                }
                // Closes the dialog after every branch that does not return early, including the
                // WeChat and DingTalk not-installed cases.
                dismiss();
            }
        });
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(menuView);
        // The menu key closes the dialog; returning false leaves the event unconsumed so normal
        // key handling still runs.
        this.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        // 获取窗口对象及参数对象
        Window dialogWindow = this.getWindow();
        // The layout params are edited in place and only take effect through setAttributes at the
        // end, so the gravity, margin and width settings must stay before that call.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置对话框置底显示
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.horizontalMargin = 0.0f;
        // Width is the full screen width, and together with bottom gravity and zero horizontal
        // margin the dialog spans the screen's bottom edge.
        lp.width = DisplayUtil.getScreenWidth(context);

        dialogWindow.setWindowAnimations(R.style.AnimationDialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
        dialogWindow.setAttributes(lp);
    }

    private TextObject getTextObj(String sharetext) {
        TextObject textObject = new TextObject();
        textObject.text = sharetext;
        return textObject;
    }

    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        ImageCompressUtil.bitmapCompressToByte(bitmap);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * A null type yields the bare millisecond timestamp; any other type is prefixed to it.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * @param strings  按钮文字
     * @param imageRes 图标资源
     */
    private SimpleAdapter getMenuAdapter(String[] strings,
                                         int[] imageRes) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < strings.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", imageRes[i]);
            map.put("itemText", strings[i]);
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data,
                R.layout.share_menu_item, new String[]{"itemImage", "itemText"},
                new int[]{R.id.item_image, R.id.item_text});
        return simperAdapter;
    }

    /**
     * 取消按钮的点击事件接口
     */
    public interface OnCancelClickListener {
        /**
         * Called by the cancel button in place of the default dismiss.
         */
        public void onClick();
    }

    /**
     * 分享到钉钉
     */
    private void sendDingTalkWebMessage() {
        // Sends only when DingTalk is installed and supports the share API; otherwise a toast asks
        // the user to install or update it. Share data is non-null here because the tap handler
        // checks it first.
        if (iddShareApi.isDDAppInstalled() && iddShareApi
                .isDDSupportAPI()) {
            DDWebpageMessage webPageMessage = new DDWebpageMessage();
            webPageMessage.mUrl = shareData.getUrl();
            DDMediaMessage mediaMessage = new DDMediaMessage();
            mediaMessage.mMediaObject = webPageMessage;
            mediaMessage.mTitle = shareData.getTitle();
            mediaMessage.mContent = shareData.getContent();
            // Same limits as WeChat: a title over 512 characters keeps its first 510, content over
            // 1024 keeps its first 1020.
            if (mediaMessage.mTitle.length() > 512) {
                mediaMessage.mTitle = shareData.getTitle().substring(0, 510);
            }
            if (mediaMessage.mContent.length() > 1024) {
                mediaMessage.mContent = shareData.getContent().substring(0, 1020);
            }
            if (shareData.getBitmap() != null) {
                // The DingTalk thumbnail is scaled to 120x150, not the square 120x120 used for
                // WeChat, and falls back to the launcher icon.
                Bitmap thumb = Bitmap.createScaledBitmap(shareData.getBitmap(), 120, 150, true);
                if (thumb == null) {
                    thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                }
                if (thumb != null && !thumb.isRecycled()) {
                    mediaMessage.setThumbImage(thumb);
                }
            } else {
                mediaMessage.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }
            SendMessageToDD.Req req = new SendMessageToDD.Req();
            req.mMediaMessage = mediaMessage;
            iddShareApi.sendReq(req);
            Log.v("tag", "完成ok");
        } else {
            ToastUtils.showShort("请安装或者更新钉钉版本");
        }
    }

    private void sendWebPageMessage() {
        DDWebpageMessage webPageMessage = new DDWebpageMessage();
        webPageMessage.mUrl = "http://www.baidu.com";
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webPageMessage;
        mediaMessage.mTitle = "分享网页标题";
        mediaMessage.mContent = "分享网页内容描述";
        mediaMessage.mThumbUrl = "https://t.alipayobjects.com/images/rmsweb/T1vs0gXXhlXXXXXXXX.jpg";
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        iddShareApi.sendReq(req);
        Log.v("tag", "完成ok");
    }

    /**
     * Static, so one timestamp throttles show() across every ShareDialog instance in the process.
     */
    private static long lastShowTime;

    @Override
    public void show() {
        // Calls within 1000 ms of the last accepted call are ignored, e.g. a second tap 500 ms
        // after the first does nothing, even on another dialog.
        if (lastShowTime == 0
                || System.currentTimeMillis() - lastShowTime > 1000) {

            // The list is rebuilt on every accepted show: contacts first, copy link second, then
            // the platforms in the order the codes arrive.
            listShare.clear();
            ShareType shareType = new ShareType();
            shareType.setIcon(R.mipmap.icon_she);
            shareType.setName("联系人");
            shareType.setType(SHARE_INDEX_LECANG);
            listShare.add(shareType);

            ShareType shareType1 = new ShareType();
            shareType1.setIcon(R.mipmap.icon_share_link);
            shareType1.setName("复制链接");
            shareType1.setType(SHARE_INDEX_COPY_LINK);
            listShare.add(shareType1);
            // A cached, non-empty code list shows the dialog at once; otherwise the codes are
            // fetched, and only a non-empty response is cached and shown, so an empty or failed
            // response leaves the dialog hidden.
            List<Double> list = ShareListPreference.getShareList();
            if (list != null && list.size() != 0) {
                initData(list);
                adapter.setList(listShare);
                adapter.notifyDataSetChanged();
                showDialog();
            } else {
                ShareTypeRequest.createSearchRequest(new UiResponseListener<List<Double>>(context, false, false) {
                    @Override
                    public void onResponseSuccess(List<Double> thirdPlatformObjects, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(thirdPlatformObjects, message, tag, isCache);
                        if (thirdPlatformObjects != null && thirdPlatformObjects.size() > 0) {
                            ShareListPreference.saveShareList(thirdPlatformObjects);
                            initData(thirdPlatformObjects);
                            adapter.setList(listShare);
                            adapter.notifyDataSetChanged();
                            showDialog();
                        }
                    }
                }).sendRequest();
            }
            // Recorded when the show is started, not when the dialog appears, so the throttle also
            // covers the wait for the network response.
            lastShowTime = System.currentTimeMillis();
        }
    }

    /**
     * Calls Dialog.show directly, because going through the overridden show() would hit the
     * throttle and rebuild the list again.
     */
    private void showDialog() {
        super.show();
    }

    /**
     * Appends one entry per code to listShare after the two fixed entries; codes 1 to 6 map to QQ,
     * QZone, Moments, DingTalk, Weibo and WeChat chat.
     */
    private void initData(List<Double> list) {
        Log.v("tag","initData66");
        for (int i = 0; i < list.size(); i++) {

            // The codes arrive as Doubles and are compared numerically, so 3.0 selects Moments; a
            // code outside 1 to 6 still appends a ShareType whose type, icon and name were never
            // set.
            double type = list.get(i);
            ShareType shareType = new ShareType();
            if (type == 1) {
                shareType.setType(SHARE_INDEX_QQ);
                shareType.setIcon(R.mipmap.icon_share_qq);
                shareType.setName("QQ");

            } else if (type == 2) {
                shareType.setType(SHARE_INDEX_QZONE);
                shareType.setIcon(R.mipmap.icon_share_qzone);
                shareType.setName("QQ空间");

            } else if (type == 3) {
                shareType.setType(SHARE_INDEX_WECHAT_MOMENT);
                shareType.setIcon(R.mipmap.icon_share_moment);
                shareType.setName("朋友圈");
            } else if (type == 4) {
                shareType.setType(SHARE_INDEX_DINGTALK);
                shareType.setIcon(R.mipmap.icon_share_dingd);
                shareType.setName("钉钉");
            } else if (type == 5) {
                shareType.setType(SHARE_INDEX_WEIBO);
                shareType.setIcon(R.mipmap.icon_share_webio);
                shareType.setName("新浪微博");
            } else if (type == 6) {
                shareType.setType(SHARE_INDEX_WECHAT);
                shareType.setIcon(R.mipmap.icon_share_wechat);
                shareType.setName("微信好友");
            }
            listShare.add(shareType);
        }
    }
}
