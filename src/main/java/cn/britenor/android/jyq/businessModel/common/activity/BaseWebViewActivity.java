/*
 * An abstract base for screens that show one page in a FoundWebView, with a title bar, a progress
 * bar and a share dialog. onCreate calls the subclass hooks in a fixed order: getIntentData,
 * getUrl, isShowShare, isShowIM and shareContent. It then configures the web view in findView,
 * which calls getWebView and initWebViewSetting, runs initOnCreate and loads the URL. Subclasses
 * must implement getUrl and onPageStart; the other hooks have defaults. Back navigation walks the
 * web history before it finishes the screen.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.widget.FoundWebView;
import cn.britenor.android.jyq.widget.share.ShareDialogWithoutIM;

public abstract class BaseWebViewActivity extends BaseActivity {

    public static final String INTENT_URL = "Intent_url";//地址 参数
    public static final String INTENT_SHOW_IM = "intent_show_im";//是否显示im
    public static final String INTENT_SHARE_CONTENT = "Intent_share_content";//分享的内容
    public static final String INTENT_NO_SHARE = "intent_no_share"; // 是否不显示分享
    public static final String INTENT_MODEL_SHOP_ID="storeId";

    @Bind(R.id.textTitleBarTitle)
    protected TextView actionbarTitle;//标题
    @Bind(R.id.actionbarTitleLayout)
    protected LinearLayout actionbarTitleLayout;//中间布局 下面的第一个
    @Bind(R.id.image1)
    protected ImageView image1;//跳转按钮的图标
    @Bind(R.id.text1)
    protected TextView text1;//跳转按钮文字
    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;//加载画面
    /**
     * Used by findView, the back logic and the web clients; it is set by bind before any hook
     * runs.
     */
    @Bind(R.id.wv)
    protected FoundWebView wv;
    @Bind(R.id.layout_main)
    LinearLayout layoutMain;
    @Bind(R.id.ibtnRight)
    protected View ibtnRight;
    @Bind(R.id.ibtnTitleBarBack)
    protected ImageButton ibtnTitleBarBack;//返回按钮
    @Bind(R.id.buttonLayout)
    protected LinearLayout buttonLayout;//跳转按钮 下面的最后一个

    private static final  String LECANG_SECRETARY_ACCOUNT="olfwbuth_1914";

    private ImManager imHelper;//用于发消息

    /**
     * Called from the WebViewClient on every page start, including redirects and in-page
     * navigations, after the optional wait dialog is shown.
     */
    protected abstract void onPageStart(String url);

    private ShareDialogWithoutIM shareDialog;
    /**
     * Set once from getUrl in onCreate, and used both for loadUrl and as the shared link.
     */
    private String url = "";
    private boolean isShowIM = true;//是否显示im
    private String shareContent;
    private Bundle bundle;

    /**
     * Read from the SHOW_DIALOG extra at the end of onCreate and defaults to false; it decides
     * whether page start and finish show and dismiss the wait dialog.
     */
    boolean showDialog;//是否显示加载dialog 默认不显示

    public void initOnCreate() {

    }

    /**
     * Called once, after getIntentData, so it can build the address from extras that hook stored.
     */
    public abstract String getUrl();

    public boolean isShowShare() {
        return false;
    }
    private boolean isShowShare;

    /**
     * Receives getIntent().getExtras(), which is null when the intent carries no extras.
     */
    public void getIntentData(Bundle bundle) {
    }

    public boolean isShowIM() {
        return false;
    }

    public String shareContent() {
        return MyApplication.getContext().getString(R.string.share_default_content_event);
    }

    /**
     * Called after JavaScript is enabled but before the storage and cache settings and the two
     * clients are set, so those later steps override anything it sets for the same options.
     */
    public void getWebView(WebView webView) {
    }

    /**
     * Runs last in findView, so settings made here override the defaults set above it.
     */
    public void initWebViewSetting(WebSettings webSettings) {

    }

    /**
     * When true, the title bar shows each page's document title as the page reports it.
     */
    public boolean isUseWebTitle() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // Views are bound before any hook runs, so subclasses may use the fields in every hook.
        ButterKnife.bind(this);
        imHelper = ImManager.getInstance();
        getIntentData(getIntent().getExtras());
        url = getUrl();
        isShowShare = isShowShare();
        isShowIM = isShowIM();
        shareContent = shareContent();
        findView();
        initOnCreate();
        wv.loadUrl(url);
        showDialog = getIntent().getBooleanExtra("SHOW_DIALOG", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        backOnClick();
    }

    @OnClick({R.id.ibtnTitleBarBack})
    public void backOnClick() {
        // Steps back through web history until none is left, then finishes the screen.
        if (wv != null && wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }


    @OnClick({R.id.ibtnRight})
    public void shearOnClick() {
        // A new dialog is built on every tap and replaces the stored one, so onDestroy dismisses
        // only the latest dialog.
        shareDialog = new ShareDialogWithoutIM(this);
        ShareData shareData = new ShareData();
        if (null != actionbarTitle) {
            // actionbarTitle is set by bind, so every share gets this fixed title rather than the
            // page title.
            shareData.setTitle("分享活动");
        }
        shareData.setContent(shareContent);
        shareData.setUrl(url);
        shareDialog.setShareData(shareData);
        shareDialog.show();
    }

    private void findView() {
        // Zoom is turned off, so the zoom density chosen below only sets the initial scale.
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setBuiltInZoomControls(false);
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);// 设置与Js交互的权限
        getWebView(wv);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21, hence the version check.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings.LayoutAlgorithm flt = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
        ws.setLayoutAlgorithm(flt);

        // 设置显示比例
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // High density maps to FAR and low to CLOSE. Any other density, such as xhdpi, keeps
        // MEDIUM.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
        }
        ws.setDefaultZoom(zoomDensity);
        if (wv != null) {
            wv.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    //SSL证书错误时中止请求
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (showDialog) {
                        showUncancelableProgress(getString(R.string.please_wait));
                    }
                    onPageStart(url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (showDialog) {
                        dismissProgress();
                    }
                }

            });
            wv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (isUseWebTitle() && null != actionbarTitle) {
                        actionbarTitle.setText(title);
                    }
                }

                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                    if (null != pb_loading) {
                        // A progress of 100 hides the bar. Any other value, for example 40, shows
                        // the bar at 40.
                        if (i == 100) {
                            pb_loading.setVisibility(View.GONE);
                        } else {
                            pb_loading.setVisibility(View.VISIBLE);
                            pb_loading.setProgress(i);
                        }
                    }
                }
            });
        }
        initWebViewSetting(ws);
    }

}
