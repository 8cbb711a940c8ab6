/*
 * Shows a bottom-anchored, full-width dialog with a grid of share targets (WeChat chat, WeChat
 * Moments, Sina Weibo, copy link) for a ShareData supplied through setShareData. Each constructor
 * runs init, which creates the WeChat and Tencent SDK handles, inflates the grid layout, binds a
 * SimpleAdapter built from a string-array resource and four icons, wires the cancel button and
 * styles the window. A grid click reads the shareData field at that moment and dispatches on
 * position. The WeChat entries send a webpage message with a compressed thumbnail, Weibo shares
 * text and a scaled image through ShareSDK, and copy link writes the URL to the clipboard. Clicks
 * do nothing while no ShareData is set.
 */
package cn.britenor.android.jyq.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageCompressUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.mob.MobSDK;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareDialogWithoutIM extends Dialog {

    /**
     * The click handler switches on WECHAT (0), WECHAT_MOMENT (1), WEIBO (2) and COPY_LINK (3),
     * which matches the order of the icon array built in init.
     */
    private static final int SHARE_INDEX_QQ = 0;
    private static final int SHARE_INDEX_QZONE = 1;
    private static final int SHARE_INDEX_WEIBO = 2;
    private static final int SHARE_INDEX_COPY_LINK = 3;
    private static final int SHARE_INDEX_WECHAT = 0;
    private static final int SHARE_INDEX_WECHAT_MOMENT = 1;

    private Button btnCancel;
    private GridView menuGrid;
    private String[] titleMenus;
    private int[] iconMenus;
    private View menuView;
    /**
     * The WeChat API handle is created and registered in initSDK. The WeChat branch uses it to
     * check that the client is installed and to send the request.
     */
    private IWXAPI api;
    private Tencent mTencent;
    private Context context;
    private Activity activity;
    /**
     * This field is read at click time, so calling setShareData after show() still takes effect.
     * While it is null, grid clicks are ignored.
     */
    private ShareData shareData;
    private ShareIMDataObject shareIMData;

    /**
     * Each constructor hands its arguments to Dialog first and then runs init, so the theme or
     * cancel settings are in place before the content view and window attributes are applied.
     */
    public ShareDialogWithoutIM(Context context) {
        super(context);
        init(context);
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void setShareIMData(ShareIMDataObject shareIMData) {
        this.shareIMData = shareIMData;
    }

    public ShareDialogWithoutIM(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ShareDialogWithoutIM(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public interface OnCancelClickListener {

        void onClick();
    }

    /**
     * When this listener is set, the cancel button calls it instead of dismissing, so closing the
     * dialog is then up to the listener.
     */
    private OnCancelClickListener mOnCancelClickListener;

    public void setOnCancelClickListener(OnCancelClickListener mOnCancelClickListener) {
        this.mOnCancelClickListener = mOnCancelClickListener;
    }

    public void hideIMIcon() {
    }

    private void initSDK(Context context) {
        // The WeChat and QQ app ids are read from the MyApplication singleton. registerApp makes
        // the WeChat client accept the requests later sent through api.
        api = WXAPIFactory.createWXAPI(context, MyApplication.getInstance().WX_AppId, true);
        api.registerApp(MyApplication.getInstance().WX_AppId);
        mTencent = Tencent.createInstance(MyApplication.getInstance().QQ_AppID, context);
    }

    private void init(final Context context) {
        this.context = context;
        // An Activity context must be a BaseActivity, because the cast throws ClassCastException
        // for any other Activity subclass.
        if (context instanceof Activity) {
            activity = (BaseActivity) context;
        } else {
            activity = new BaseFragment().getActivity();
        }
        // The SDK handles have to exist before the first click, because the WeChat branch calls
        // api without a null check.
        initSDK(context);
        // Names come from this string array and icons come from the array below at the same index.
        // The string array must not hold more than the four icons, or getMenuAdapter indexes past
        // the end of iconMenus.
        titleMenus = context.getResources().getStringArray(R.array.share_menu_no_im);
        iconMenus = new int[] {
                R.mipmap.icon_share_wechat, R.mipmap.icon_share_moment, R.mipmap.icon_share_webio,
                R.mipmap.icon_share_link };
        menuView = View.inflate(context, R.layout.layout_share_gird_view, null);
        btnCancel = (Button) menuView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A custom cancel listener replaces the default dismiss rather than running
                // alongside it.
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        menuGrid = (GridView) menuView.findViewById(R.id.gridview);
        menuGrid.setAdapter(getMenuAdapter(titleMenus, iconMenus));
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until setShareData supplies a value, every entry is a no-op and no toast or SDK
                // call happens.
                if (shareData == null) {
                    return;
                }
                switch (position) {
                    case SHARE_INDEX_WECHAT:
                    case SHARE_INDEX_WECHAT_MOMENT:
                        // If the WeChat client is missing, only a toast is shown and nothing is
                        // sent.
                        if (api.isWXAppInstalled()) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareData.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareData.getTitle();
                            msg.description = shareData.getContent();
                            Bitmap bitmap = shareData.getBitmap();
                            // Without a ShareData bitmap, the launcher icon is decoded and used as
                            // the thumbnail.
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(context.getResources(),
                                        R.mipmap.ic_launcher);
                            }
                            // Thumbnail bytes are taken before recycle. Only the decoded launcher
                            // icon is recycled; the bitmap held by shareData stays usable for
                            // later shares.
                            msg.thumbData = ImageCompressUtil.bitmapCompressToByte(bitmap);
                            if (bitmap != null && bitmap != shareData.getBitmap()) {
                                bitmap.recycle();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            // Position 0 sends the message to a chat session, and position 1 posts
                            // it to Moments.
                            if (position == 0) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else { // 1
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        } else {
                            ToastUtils.showLong(context.getString(R.string.didnt_install_wechat));
                        }
                        break;
                    case SHARE_INDEX_COPY_LINK:
                        // Copy link is the only branch that closes the dialog after acting. The
                        // WeChat and Weibo branches leave it open.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(shareData.getUrl());
                        ToastUtils.showShort(context.getString(R.string.share_url_copy));
                        ShareDialogWithoutIM.this.dismiss();
                        break;
                    case SHARE_INDEX_WEIBO:// 新浪微博
                        // The Mob SDK is initialised on every Weibo click, before
                        // ShareSDK.getPlatform is asked for SinaWeibo.
                        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareTencentWeibo(true);

                        StringBuilder sb = new StringBuilder();
                        // Title and content are left out when they equal one of the default
                        // strings, and the URL is always appended. For example, title "Tips",
                        // content equal to share_default_content and URL U give the text "Tips U".
                        // getTitle and getContent must not return null here.
                        if (!shareData.getTitle().equals(context.getString(R.string.share_default_title))
                                && !shareData.getTitle().equals(context.getString(R.string.share_default_title_dynamic))) {
                            sb.append(shareData.getTitle() + " ");
                        }
                        if (!shareData.getContent().equals(context.getString(R.string.share_default_content_dynamic))
                                && !shareData.getContent().equals(context.getString(R.string.share_default_content))) {
                            sb.append(shareData.getContent() + " ");
                        }
                        sb.append(shareData.getUrl());
                        sp.setText(sb.toString());

                        Bitmap bitmap1 = shareData.getBitmap();
                        if (bitmap1 == null) {
                            sp.setImageData(
                                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                        } else {
                            // A supplied bitmap is scaled to 120 by 150 with filtering. Without
                            // one, the launcher icon is used at its decoded size.
                            sp.setImageData(Bitmap.createScaledBitmap(bitmap1, 120, 150, true));
                        }
                        final Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.SSOSetting(false);  //设置false表示使用SSO授权方式
                        // The results only produce a toast and a log line, and a cancel shows
                        // nothing to the user.
                        weibo.setPlatformActionListener(new PlatformActionListener() {

                            public void onError(Platform platform, int action, Throwable t) {
                                ToastUtils.showShort("分享失败");
                                Log.v("tag", "onError");
                            }

                            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                                ToastUtils.showShort("分享成功");
                                Log.v("tag", "onComplete");
                            }

                            public void onCancel(Platform platform, int action) {
                                Log.v("tag", "onCancel");
                            }
                        });
                        // The dialog stays open after the share starts.
                        weibo.share(sp);
                        break;
                }

            }
        });

        // The no-title feature must be requested before setContentView, because Android throws if
        // it is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(menuView);
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The Menu key closes the dialog. Returning false for every key leaves default
                // handling, such as Back, untouched.
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        // The dialog is anchored to the bottom edge at full screen width, with a white background
        // and the AnimationDialog transition. The width change on lp takes effect only through
        // setAttributes.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.horizontalMargin = 0.0f;
        lp.width = DisplayUtil.getScreenWidth(context);
        dialogWindow.setWindowAnimations(R.style.AnimationDialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
        dialogWindow.setAttributes(lp);
    }

    private void initWithoutIM(Context context) {

    }

    private TextObject getTextObj(String url) {
        TextObject textObject = new TextObject();
        textObject.text = url;
        return textObject;
    }

    private ImageObject getImageObj(Bitmap _bitmap) {
        ImageObject imageObject = new ImageObject();
        ImageCompressUtil.bitmapCompressToByte(_bitmap);
        imageObject.setImageObject(_bitmap);
        return imageObject;
    }

    private static String buildTransaction(final String type) {
        // Builds a transaction id by appending the current time in milliseconds to type. For
        // example, "webpage" at 1234 ms gives "webpage1234", and a null type yields only the
        // digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds one map per menu name under the keys itemImage and itemText, which SimpleAdapter
     * binds to item_image and item_text in share_menu_item. The two arrays are paired by index.
     */
    private SimpleAdapter getMenuAdapter(String[] menuNameArray, int[] imageResourceArray) {
        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < menuNameArray.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", imageResourceArray[i]);
            map.put("itemText", menuNameArray[i]);
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data, R.layout.share_menu_item,
                new String[] { "itemImage", "itemText" }, new int[] { R.id.item_image, R.id.item_text });
        return simperAdapter;
    }
}
