/*
 * Carries out the sharing requested by ShareView. Each shareBy method reads the stored ShareData
 * and hands it to QQ, QZone or WeChat (chat or Moments), or builds Weibo share parameters.
 * copyShareURL puts the URL on the clipboard, and shareByLecang opens the contact list with IM
 * share data. The constructor links the presenter to its view through setPresenter, after which
 * initSdk must create the WeChat and Tencent handles, and setShareData must supply data before any
 * share call. setShareData also derives the score type and remark that a completed QQ or QZone
 * share reports through ScoreRequest.
 */
package cn.britenor.android.jyq.widget.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.request.ScoreRequest;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.im.ContactListActivity;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageCompressUtil;
import cn.sharesdk.framework.Platform;

import com.mob.MobSDK;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class SharePersenter implements Contract.Presenter {

    /**
     * This value is passed to shareByWechatAndMoment to pick a chat session. Any other value means
     * Moments.
     */
    private static final int TYPE_WECHAT = 1;
    private GridView menuGrid;
    private View menuView;
    private Tencent mTencent;
    private Context context;
    private Activity activity;
    private IWXAPI api;
    private ShareData shareData;
    private ShareIMDataObject shareIMData;
    private Contract.View shareView;
    /**
     * This is the score type sent with ScoreRequest after a QQ or QZone share completes. It is
     * derived in setShareData.
     */
    private int shareType;
    private String addScoreRemark;//加分的备注


    public SharePersenter(Context context, Contract.View shareView) {
        this.context = context;
        this.shareView = shareView;
        // The context must be an Activity: the cast throws otherwise, and the QQ and QZone calls
        // are given this activity.
        this.activity = (Activity) context;
        // Hands this presenter to the view. ShareView relies on this call to fill its presenter
        // field.
        this.shareView.setPresenter(this);
    }

    @Override
    public void setShareData(ShareData shareData) {
        this.shareData = shareData;

        // A null ShareData clears the field but keeps the previous remark and share type.
        if (shareData != null) {
            // For example, title "A" and content "B" give the remark "A|B". A share type of 1 maps
            // to score type 11, and any other value maps to 10.
            addScoreRemark = shareData.getTitle() + "|" + shareData.getContent();
            shareType = shareData.getShareType() == 1 ? 11 : 10;
        }
    }

    @Override
    public void setShareIMData(ShareIMDataObject shareIMData) {
        this.shareIMData = shareIMData;
    }

    @Override
    public void initSdk() {
        // Both handles are built from the application's base context, not from the constructor
        // context. Any share method called before initSdk finds api or mTencent null.
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance().getBaseContext(),
                MyApplication.getInstance().WX_AppId, true);
        api.registerApp(MyApplication.getInstance().WX_AppId);
        mTencent = Tencent.createInstance(MyApplication.getInstance().QQ_AppID,
                MyApplication.getInstance().getBaseContext());
    }

    @Override
    public void shareByLecang() {
        // Without IM data, only a toast is shown and no activity is started.
        if (shareIMData == null) {
            ToastUtils.showLong("此分享暂不支持,敬请期待");
        } else {
            context.startActivity(ContactListActivity.openContactListActivityWithShareData(context, shareIMData));
        }
    }

    @Override
    public void shareByQQ() {
        // This needs a non-null shareData from setShareData, because its getters are called
        // without a check. targetUrl switches to a fixed address when the ShareData URL is null or
        // empty.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getTitle());
        params.putString("summary", shareData.getContent());
        params.putString("imageUrl", shareData.getSharePicUrl());
        params.putString("appName", context.getString(R.string.app_name));
        if (!TextUtils.isEmpty(shareData.getUrl())) {
            params.putString("targetUrl", shareData.getUrl());
        } else {
            params.putString("targetUrl",
                    "http://pp.myapp.com/ma_icon/0/icon_42276987_1474774078/96");
        }
        mTencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // Only a completed share adds a score, tagged with shareType and the title|content
                // remark. Errors and cancels do nothing.
                ScoreRequest.send(shareType, addScoreRemark, null).sendRequest();
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void shareByQZone() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getTitle());
        params.putString("summary", shareData.getContent());
        params.putString("targetUrl", shareData.getUrl());
        // QZone takes a list of image URLs. Without one, a single-item list with a fixed address
        // is sent.
        if (shareData.getSharePicUrls() != null) {
            params.putStringArrayList("imageUrl",
                    shareData.getSharePicUrls());
        } else {
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add("http://pp.myapp.com/ma_icon/0/icon_42276987_1474774078/96");
            params.putStringArrayList("imageUrl", imageUrls);
        }
        mTencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ScoreRequest.send(shareType, addScoreRemark, null).sendRequest();
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 微信好友 or 朋友圈
     */
    private void shareByWechatAndMoment(int type) {
        // If the WeChat client is missing, only a toast is shown.
        if (api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareData.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareData.getTitle();
            msg.description = shareData.getContent();
            // A ShareData bitmap is scaled to 120 by 150. If scaling yields null, the launcher
            // icon replaces it, and a recycled result is skipped, so the message then goes out
            // without a thumbnail. With no ShareData bitmap, the launcher icon is the thumbnail.
            if (shareData.getBitmap() != null) {
                Bitmap bitmap = Bitmap.createScaledBitmap(shareData.getBitmap(), 120, 150, true);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher);
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    msg.setThumbImage(bitmap);
                }
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher);
                msg.setThumbImage(bitmap);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // shareByWechat passes TYPE_WECHAT for a chat session. shareByMoment passes 0, which
            // lands in Moments.
            if (type == TYPE_WECHAT) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        } else {
            ToastUtils.showLong(context.getString(R.string.didnt_install_wechat));
        }
    }

    @Override
    public void shareByWechat() {
        shareByWechatAndMoment(TYPE_WECHAT);
    }

    @Override
    public void shareByMoment() {
        shareByWechatAndMoment(0);
    }

    @Override
    public void shareByWeibo() {
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareTencentWeibo(true);
        // The text follows the same rule as the dialog's Weibo branch: title and content are
        // dropped when they equal a default string, and the URL always comes last. Title and
        // content must be non-null.
        StringBuilder sb = new StringBuilder();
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
        // The image follows the same fallbacks as the WeChat thumbnail: a 120 by 150 scaled copy,
        // or the launcher icon.
        if (shareData.getBitmap() != null) {
            Bitmap bitmap = Bitmap.createScaledBitmap(shareData.getBitmap(), 120, 150, true);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                sp.setImageData(bitmap);
            }
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);
            sp.setImageData(bitmap);
        }
    }

    @Override
    public void addScoreAfterShare() {
    }

    @Override
    public void copyShareURL() {
        // Nothing happens when context or shareData is null. This path needs no SDK setup.
        if (context != null && shareData != null) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareData.getUrl());
            ToastUtils.showShort(context.getString(R.string.share_url_copy));
        }
    }

    @Override
    public boolean start() {
        return false;
    }


    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to type, for example "webpage1234". A null type yields
        // only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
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
}
