/*
 * Shows a web page inside the app, under a title bar with share, chat and back buttons. onCreate
 * builds a WebViewHelper from a deep-link URI or an intent extra, sets up the title bar and
 * WebView, normalizes the URL and loads it, and fetches a share thumbnail on a background thread.
 * While the page loads, the WebChromeClient drives the progress bar and title. The WebViewClient
 * records each finished URL for sharing and hands every navigation it intercepts to a new instance
 * of this activity. EventBus events can reload or close the page between registration in onCreate
 * and unregistration in onDestroy.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.moment.event.MomentCounters;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JavaScriptInterface;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

@MLinkRouter(keys = {"webview_details"})
public class WebViewActivity extends BaseActivity2 {

    // Account id passed to openChatting when the chat button is tapped.
    private static final String LECANG_SECRETARY_ACCOUNT = "service_account_01";
    // Extra key under which openActivity stores the WebViewHelper and getUriExtra reads it back.
    private static final String INTENT_HELPER = "intent_helper";
    // Query parameter names that getUriExtra reads from a deep-link URI.
    private static final String URI_URL = "url";
    private static final String URI_TITLE = "title";
    private static final String URI_SHARE_URL = "shareUrl";
    private static final String URI_SHOW_IM = "showIM";


    // Describes the page to show. If it is still null or has an empty URL after getUriExtra,
    // onCreate finishes the activity. shouldOverrideUrlLoading also creates or mutates it.
    private WebViewHelper extraHelper;

    @Bind(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;
    @Bind(R.id.ibTitleBarRightShare)
    ImageButton ibTitleBarRightShare;
    @Bind(R.id.ibTitleBarRightIM)
    ImageButton ibTitleBarRightIM;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.webLoading)
    ProgressBar webLoading;
    // Last title accepted by onReceivedTitle; it goes back into the title bar when progress
    // reaches 100.
    private String title;
    // URL of the last finished page, used as the share link when the helper has no share URL. It
    // stays empty until the first onPageFinished.
    private String currentUrl = "";
    private ImManager imHelper;
    private ShareDialog shareDialog;
    // 60x60 thumbnail loaded in the background. It is still null if share is tapped before the
    // load ends, or if the load fails.
    private Bitmap shareBitmap;

    public static void openActivity(Context context, WebViewHelper helper) {
        // The Intent is built from the application context, and NEW_TASK lets the start succeed
        // when the caller's context is not an activity.
        Intent intent = new Intent(MyApplication.getInstance().getBaseContext(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_HELPER, helper);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(R.layout.webview_activity_new);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        imHelper = ImManager.getInstance();

        // getUriExtra runs first because initTitleBar and the URL check below read extraHelper.
        getUriExtra();
        initTitleBar();
        initWebView();

        if (extraHelper == null || TextUtils.isEmpty(extraHelper.getUrl())) {
            ToastUtils.showShort("数据不完整");
            finish();
        } else {
            if (!extraHelper.getUrl().startsWith("http")) {
                extraHelper.setUrl("http://" + extraHelper.getUrl());
            }
            String url = extraHelper.getUrl();
            // Each literal "and003" becomes "&" before the parameter check.
            url = url.replace("and003", "&");
            Log.v("tag", "url1:" + url);
            if (!url.contains("isshare") || !url.contains("isIosOrAndroid") || !url.contains("removeFooter")) {
                if (url.contains("&noOperation=1")) {
                    url = url.replace("&noOperation=1", "");
                } else if (url.contains("?noOperation=1")) {
                    url = url.replace("?noOperation=1", "");
                }
            }
            Log.v("tag", "url2:" + url);

            webview.loadUrl(url);
            if (!TextUtils.isEmpty(extraHelper.getMainImageUrl())) {
                // Glide's get() blocks until the bitmap is ready, so it runs on a separate thread.
                // Failures are only printed, leaving shareBitmap null.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            shareBitmap = Glide.with(WebViewActivity.this)
                                    .load(extraHelper.getMainImageUrl()).asBitmap().centerCrop()
                                    .into(60, 60).get();
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        } catch (ExecutionException e1) {
                            e1.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // EventBus delivers this on the main thread; a CountMarker reloads the current page.
    public void onEventMainThread(MomentCounters.CountMarker msg) {
        if (webview != null) {
            webview.reload();
        }
    }

    /**
     * 返回
     */
    private void doBack() {
        finish();
    }

    // A CountEntry event closes this page.
    public void onEventMainThread(MomentCounters.CountEntry msg) {
        doBack();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Changes only what getIntent returns later; the loaded page and extraHelper are not
        // rebuilt from the new intent.
        setIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so EventBus stops delivering events to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ibTitleBarBack)
    public void onIbTitleBarBackClicked() {
        doBack();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        doBack();
    }

    @OnClick(R.id.ibTitleBarRightShare)
    public void onIbTitleBarRightShareClicked() {
        // A new dialog is built on each tap.
        shareDialog = new ShareDialog(_activity);
        ShareData shareData = new ShareData();
        ShareIMDataObject shareIM = new ShareIMDataObject();

        // Community content is shared through ShareUtils, and this dialog is never shown.
        if (extraHelper.getCommunity() != null) {
            ShareUtils.shareCommunity(this, extraHelper.getCommunity(), null);
        } else {
            shareData.setTitle("分享活动");
            String shareContent = extraHelper.getShareContent();
            // Falls back to the title bar text when the helper has no share content.
            if (TextUtils.isEmpty(shareContent)) {
                shareData.setContent(tvTitleBarTitle.getText().toString());
                shareIM.setContent(tvTitleBarTitle.getText().toString());
            } else {
                shareData.setContent(shareContent);
                shareIM.setContent(shareContent);
            }
            String mainImageUrl = extraHelper.getMainImageUrl();
            // The image URL and the prefetched bitmap are attached only when the helper has an
            // image URL.
            if (!TextUtils.isEmpty(mainImageUrl)) {
                shareData.setSharePicUrl(mainImageUrl);
                ArrayList<String> shareUrls = new ArrayList<>();
                shareUrls.add(mainImageUrl);
                shareData.setSharePicUrls(shareUrls);
                shareData.setBitmap(shareBitmap);

                shareIM.setSharePicUrl(mainImageUrl);
                shareIM.setSharePicUrls(shareUrls);
                shareIM.setBitmap(shareBitmap);
            }
            // Reached with empty content only when both the title text and the helper's share
            // content are empty; the default event text is used then.
            if (TextUtils.isEmpty(shareData.getContent()) && TextUtils.isEmpty(extraHelper.getShareContent())) {
                shareData.setContent(MyApplication.getContext().getString(R.string.share_default_content_event));
                shareIM.setContent(MyApplication.getContext().getString(R.string.share_default_content_event));
            }
            String url;
            // The helper's share URL wins; otherwise the last finished page URL is used, which may
            // still be empty.
            if (TextUtils.isEmpty(extraHelper.getShareUrl())) {
                url = currentUrl;
            } else {
                url = extraHelper.getShareUrl();
            }
            shareData.setUrl(url);
            shareDialog.setShareData(shareData);

            shareIM.setUrl(url);
            shareIM.setContent(shareData.getContent());
            shareIM.setTitle("分享活动");
            shareIM.setShareTitle("分享活动");
            shareDialog.setShareIMData(shareIM);
            shareIM.setType(11);
            // Replaces the share title set above with the title bar text.
            shareIM.setShareTitle(tvTitleBarTitle.getText().toString());
            User user = UserPreference.getCachedUser();
            if (user != null) {
                // The owner nickname is set only when a cached user exists.
                shareIM.setShareOwner(user.getNickname());
            }

            String title = tvTitleBarTitle.getText().toString();
            if (!TextUtils.isEmpty(title)) {
                Log.v("tag", "share");
                // A title containing any of the four listed keywords switches both share titles
                // from the event wording to the article wording.
                if (title.contains("帮助中心") || title.contains("订单问题") || title.contains("商品问题") || title.contains("账号问题")) {
                    shareData.setTitle("分享文章");
                    shareIM.setTitle("分享文章");
                }
            }
            shareDialog.show();
        }
    }

    @OnClick(R.id.ibTitleBarRightIM)
    public void onIbTitleBarRightIMClicked() {
        // imHelper is taken from ImManager.getInstance in onCreate.
        if (imHelper != null) {
            imHelper.openChatting(_activity, LECANG_SECRETARY_ACCOUNT);
        }
    }

    // 获取传过来的数据
    private void getUriExtra() {
        // URI data marks a deep link. Otherwise the activity was started with extras, such as
        // those from openActivity.
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                String url = uri.getQueryParameter(URI_URL);
                // 链接可能来自别的应用或网页：只打开本应用服务器上的页面，因为页面能调用 JS 桥
                if (!AndroidUtils.isServerPage(url)) {
                    return;
                }
                // Built only for a URL that passes isServerPage. shareUrl and title may be null
                // when absent, and showIM defaults to false.
                extraHelper = new WebViewHelper(url);
                Log.v("tag", "getUriExtra:" + extraHelper.getUrl());
                extraHelper.setShareUrl(uri.getQueryParameter(URI_SHARE_URL));
                extraHelper.setTitle(uri.getQueryParameter(URI_TITLE));
                extraHelper.setShowIm(uri.getBooleanQueryParameter(URI_SHOW_IM, false));

            } catch (Exception e) {
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    // A serialized helper takes precedence; the plain "url" extra is used only
                    // when none was passed.
                    String url = intent.getStringExtra("url");
                    extraHelper = (WebViewHelper) intent.getSerializableExtra(INTENT_HELPER);
                    if (extraHelper == null) {
                        extraHelper = new WebViewHelper(url);
                    }
                    extraHelper.setShowIm(uri.getBooleanQueryParameter(URI_SHOW_IM, false));
                } catch (Exception e) {
                }
            }
        }
    }

    private void initTitleBar() {
        try {
            // The title stays blank until the page reports one. The buttons are adjusted only when
            // a helper exists.
            tvTitleBarTitle.setText("");
            if (extraHelper != null) {

                ibTitleBarRightShare.setVisibility(View.VISIBLE);

                // The chat button shows only when the helper's isShowIm is true.
                ibTitleBarRightIM.setVisibility(extraHelper.isShowIm() ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // JavaScript and DOM storage are on so that page scripts run. This lets scripts call the
        // JavaScriptInterface object registered below under the name "Android".
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webview.setWebViewClient(new WebViewClient() {
            // 证书无效时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops this WebView from loading the URL. The helper's URL is
                // replaced and a new activity shows it, keeping the helper's other fields such as
                // share URL and title. This page stays on its current URL.
                if (extraHelper == null) {
                    extraHelper = new WebViewHelper(url);
                } else {
                    extraHelper.setUrl(url);
                }
                openActivity(WebViewActivity.this, extraHelper);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Records every finished URL for the share fallback in
                // onIbTitleBarRightShareClicked.
                currentUrl = url;
            }

        });

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                com.apkfuns.logutils.LogUtils.i(title);
                if (!title.startsWith("http://") && !title.startsWith("https://")) {
                    WebViewActivity.this.title = title;
                    tvTitleBarTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webLoading != null) {
                    // At 100, the bar hides and the stored title returns. Below 100, the title bar
                    // shows the loading string and the bar shows the progress value.
                    if (newProgress == 100) {
                        webLoading.setVisibility(View.GONE);
                        tvTitleBarTitle.setText(title);
                    } else {
                        tvTitleBarTitle.setText(getString(R.string.load_page_ing));
                        webLoading.setVisibility(View.VISIBLE);
                        webLoading.setProgress(newProgress);
                    }
                }
            }
        });
    }
}
