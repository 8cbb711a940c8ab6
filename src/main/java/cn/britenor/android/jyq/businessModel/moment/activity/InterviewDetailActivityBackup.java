/*
 * Shows a community article in the inherited web view, with a bottom bar for comments, sharing and
 * praise, and an overflow menu for deleting, hiding, reporting, permission settings and community
 * management. At startup the article id and share picture are read from a deep-link URI or from
 * intent extras. A first details request loads the article's own page URL and fills the bar, and
 * onResume requests the details again to refresh only the bar. The fetched Dynamicdetails, userId
 * and hiddenActionbarTitle are shared state that page-start callbacks, scroll changes and
 * setMoreBtn read to decide which title and right button are visible. onCreate relies on
 * viewHolder having been created by initOnCreate.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.animation.PulseLargeAnimation;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.admin.request.DeleteDynamic;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContent2;
import cn.britenor.android.jyq.businessModel.common.activity.BaseWebViewActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicActionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicDetailsRequest;
import cn.britenor.android.jyq.businessModel.moment.request.MomentTypeRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.JavaScriptInterface;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
@MLinkRouter(keys = {"article_details"})
public class InterviewDetailActivityBackup extends BaseWebViewActivity {

    // 文章详情对象
    private Dynamicdetails dynamicdetails;

    // 动态Id
    private int extraId;
    // Picture URL taken from the URI query or the intent extra; Glide loads it into shareBitmap,
    // which becomes the share thumbnail.
    private String extraMainPicture;
    // 素材标志
    private int isMaterial;

    // Used both as an intent extra key and as a query parameter name in getUriExtra.
    private static final String INTENT_ID = "id";

    private static final String INTENT_MAIN_PICTURE = "mainPicture";

    // Read only as an int extra and defaults to 0 when absent; it decides whether the bottom bar
    // is attached, and it is passed to both details requests.
    private static final String INTENT_IS_MATERIAL = "isMaterial";

    // Holds the bottom bar views; created in initOnCreate and attached to buttonLayout in onCreate
    // only when isMaterial is 0.
    private ViewHolder viewHolder;
    // Author id from the latest details; setMoreBtn compares it with the cached user, and the
    // permission-setting item opens only when it is positive.
    private int userId;
    // Replaced on each share tap, so onDestroy dismisses only the most recent dialog.
    private ShareDialog shareDialog;
    // Filled asynchronously by Glide, so it stays null until the picture arrives, and it is handed
    // to ShareUtils as it is.
    private Bitmap shareBitmap;
    // True while the current page URL contains "list"; it stops the title from swapping on scroll
    // and keeps setMoreBtn from showing the right button.
    private boolean hiddenActionbarTitle;

    // _activity is this activity, used as the context inside nested listeners; manager is its
    // Glide request manager, used for the author avatar.
    Activity _activity;
    RequestManager manager;
    // Guards the one-time part of getDynamicdetails, so later refreshes update only the counts,
    // the praise icon and the button state.
    private boolean isInit = false;

    // Starts the screen without isMaterial, so onCreate reads it as 0 and attaches the bottom bar.
    public static void openActivity(Context context, int interviewId, String mainPicture) {
        Intent intent = new Intent(context, InterviewDetailActivityBackup.class);
        intent.putExtra(INTENT_ID, interviewId);
        intent.putExtra(INTENT_MAIN_PICTURE, mainPicture);
        context.startActivity(intent);
    }

    // Any non-zero isMaterial keeps the bottom bar from being attached and is passed on to both
    // details requests.
    public static void openActivity(Context context, int interviewId, int isMaterial, String mainPicture) {
        Intent intent = new Intent(context, InterviewDetailActivityBackup.class);
        intent.putExtra(INTENT_ID, interviewId);
        intent.putExtra(INTENT_IS_MATERIAL, isMaterial);
        intent.putExtra(INTENT_MAIN_PICTURE, mainPicture);
        context.startActivity(intent);
    }

    // Back always closes the screen instead of calling super.onBackPressed.
    @Override
    public void onBackPressed() {
        finish();
    }

    // Dismisses the share dialog if one was ever created, so it is not left showing once the
    // activity is destroyed.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    // Called on each page start to pick list mode or article mode: a URL containing "list"
    // anywhere, such as ".../list?page=1", hides the bottom bar and the right button and shows the
    // title layout, and any other URL restores them. A null URL throws inside the try, which
    // leaves visibility unchanged.
    @Override
    protected void onPageStart(String url) {
        try {
            if (url.indexOf("list") != -1) {
                buttonLayout.setVisibility(View.GONE);
                ibtnRight.setVisibility(View.GONE);
                hiddenActionbarTitle = true;

                actionbarTitleLayout.setVisibility(View.VISIBLE);
                actionbarTitle.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.VISIBLE);
                ibtnRight.setVisibility(View.VISIBLE);
                hiddenActionbarTitle = false;

                actionbarTitleLayout.setVisibility(View.GONE);
                actionbarTitle.setVisibility(View.VISIBLE);
            }
            // Runs after the visibility changes above. In list mode it leaves ibtnRight hidden.
            setMoreBtn();
        } catch (Exception e) {

        }
    }

    // Sets up the web view with zoom off, JavaScript on, database, DOM storage and app cache
    // enabled and the default cache mode. It then prepares the bottom bar, the scroll listener and
    // the admin menu.
    @Override
    public void initOnCreate() {
        super.initOnCreate();
        _activity = this;
        manager = Glide.with(this);
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setJavaScriptEnabled(true);
        //开启 database storage API 功能
        wv.getSettings().setDatabaseEnabled(true);
        //开启 DOM storage API 功能
        wv.getSettings().setDomStorageEnabled(true);
        //开启 Application Caches 功能
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Page scripts can call the methods of JavaScriptInterface through the global name
        // Android.
        wv.addJavascriptInterface(new JavaScriptInterface(this), "Android");

        // The bar starts hidden and empty. The holder view is inflated against buttonLayout for
        // its layout params but is not attached, so that onCreate can decide by isMaterial, and
        // getDynamicdetails shows the bar once data arrives.
        buttonLayout.setVisibility(View.GONE);
        buttonLayout.removeAllViews();
        viewHolder = new ViewHolder(LayoutInflater.from(this).inflate(R.layout.interview_layout_buttom, buttonLayout, false));
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                initShare();
            }
        });
        viewHolder.loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MobclickAgent.onEvent(InterviewDetailActivityBackup.this, "app_article_praise");
                    // The praise flag picks the value sent: getIsPraise 1 sends 1 and anything
                    // else sends 0. Before the details load, dynamicdetails is null, the call
                    // throws, and the tap is ignored.
                    if (dynamicdetails.getIsPraise() == 1) {
                        requestPraisesUser(1);
                    } else {
                        requestPraisesUser(0);
                    }
                } catch (Exception e) {

                }
            }
        });
        viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen gets an author id: it prefers the numeric userid from the IM
                // info, so "1024" gives 1024, and falls back to getUid when the info is null or
                // its id is not a number (a null id also throws and falls back).
                if (dynamicdetails != null) {

                    int uid = 0;

                    UserIMInfo info = dynamicdetails.getUserIMInfo();

                    if (info != null) {
                        try {
                            uid = Integer.valueOf(info.getUserid());
                        } catch (Exception e) {
                            uid = dynamicdetails.getUid();
                        }
                    } else {
                        uid = dynamicdetails.getUid();
                    }
                    InterviewCommentActivity.openActivity(
                            InterviewDetailActivityBackup.this,
                            dynamicdetails,
                            uid);
                }
            }
        });
        // setOnScrollChangeListener needs API 23, so on older devices the title never swaps on
        // scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (hiddenActionbarTitle) {
                        return;
                    }

                    // At a vertical scroll of 312 pixels or more the title layout replaces the
                    // plain title, and scrolling back to, say, 100 restores the plain title.
                    if (scrollY >= 312) {
                        actionbarTitleLayout.setVisibility(View.VISIBLE);
                        actionbarTitle.setVisibility(View.GONE);
                    } else {
                        actionbarTitleLayout.setVisibility(View.GONE);
                        actionbarTitle.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        MobclickAgent.onEvent(InterviewDetailActivityBackup.this, "app_article_detail");
        // Installs the delete-only right-button menu for the isUserCodeInvalid case;
        // initActionbarRight replaces this listener if details later install it.
        admin();

        // The title bar back button closes the screen the same way onBackPressed does.
        ibtnTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Runs only when CommunitySpanHelper reports isUserCodeInvalid as true. It shows the right
    // button and gives it a one-item delete menu. A confirmed delete calls DeleteDynamic for
    // extraId, posts an IdleMarker on EventBus and closes the screen.
    private void admin() {
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            ibtnRight.setVisibility(View.VISIBLE);
            ibtnRight.setVisibility(View.VISIBLE);
            ibtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除
                    DialogUtil.showSingleChoiceDialog(_activity, null, new String[]{getString(R.string.admin_interview_details_delete)}, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int index) {
                            // The menu has a single entry at index 0, and the request is sent only
                            // from the confirmation dialog's positive button.
                            if (index == 0) {
                                new MaterialDialog.Builder(InterviewDetailActivityBackup.this)
                                        .content(R.string.admin_interview_details_delete_dialog_content)
                                        .positiveText(R.string.admin_interview_details_delete_dialog_yes)
                                        .negativeText(R.string.admin_interview_details_delete_dialog_no)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                DeleteDynamic.deleteDynamic(extraId, new UiResponseListener<NoDataResponse>(_activity, false) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse baseResponse, String msg,
                                                                                  Object tag, boolean isCache) {
                                                        super.onResponseSuccess(baseResponse, msg, tag, isCache);
                                                        ToastUtils.showShort(msg);
                                                        // 刷新列表
                                                        EventBus.getDefault().post(new MomentStateHolder.IdleMarker());
                                                        finish();
                                                    }
                                                }).sendRequest();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                }
            });
        }
    }

    // Rebuilds the menu on every click, so both admin checks are evaluated again each time. The
    // list holds three to five items depending on those checks, so the selection is matched by
    // label text rather than by index.
    private void initActionbarRight() {
        ibtnRight.setVisibility(View.VISIBLE);
        ibtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> menuItems = new ArrayList<>();
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                    menuItems.add(_activity.getResources().getString(R.string.interview_detail_admin_delete));
                }
                menuItems.add(_activity.getResources().getString(R.string.interview_detail_no_look));
                menuItems.add(_activity.getResources().getString(R.string.interview_detail_jibao));

                menuItems.add(getString(R.string.authority_setting));

                if (CommunityManager.getInstance().isCurrentCommunityAdmin()) {

                    menuItems.add(getString(R.string.menu_manager_operation));
                }

                DialogUtil.showSingleChoiceDialog(InterviewDetailActivityBackup.this, null, menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(final int index) {

                        if (menuItems.get(index).equalsIgnoreCase(_activity.getResources().getString(R.string.interview_detail_admin_delete))) {
                            // 删除
                            ReasonListRequest.getReasonList(107, new UiResponseListener<List<Reason>>(_activity, false) {
                                @Override
                                public void onResponseSuccess(List<Reason> baseResponse, String msg,
                                                              Object tag, boolean isCache) {
                                    super.onResponseSuccess(baseResponse, msg, tag, isCache);
                                    if (baseResponse != null) {
                                        ((BaseActivity) _activity).showReasonDialog(_activity.getString(R.string.menu_manager_select_reason), baseResponse, new BaseActivity.OnReasonSelectedListener() {
                                            @Override
                                            public void selected(Reason data, String extra) {
                                                ReportContent2.reportContent(1, extraId, data.getKey(), extra,
                                                        new UiResponseListener<NoDataResponse>(_activity, true) {
                                                            @Override
                                                            public void onResponseSuccess(NoDataResponse baseResponse, String msg,
                                                                                          Object tag, boolean isCache) {
                                                                super.onResponseSuccess(baseResponse, msg, tag, isCache);
                                                                ToastUtils.showShort(msg);
                                                                MomentStateHolder.Counter counter = new MomentStateHolder.Counter();
                                                                counter.setValue(extraId);
                                                                EventBus.getDefault().post(counter);
                                                                finish();
                                                            }
                                                        }).sendRequest();
                                            }
                                        });
                                    }
                                }
                            }).sendRequest();
                        } else if (menuItems.get(index).equalsIgnoreCase(_activity.getResources().getString(R.string.menu_manager_operation))) {
                            // 管理操作
                            CommunityManager.getInstance().showDynamicDetailsMenu(InterviewDetailActivityBackup.this, dynamicdetails, new SimpleCallback() {
                                @Override
                                public void successful() {
                                    finish();
                                }

                                @Override
                                public void failure() {
                                }
                            });
                        } else if (menuItems.get(index).equalsIgnoreCase(_activity.getResources().getString(R.string.interview_detail_no_look))) {
                            // 不再看此文章
                            AndroidUtils.addUmengLog("app_article_shield");
                            new MaterialDialog.Builder(_activity)
                                    .title((CharSequence) "确定不看此文章？")
                                    .content("确定后将不会出现在我的文章列表中，此操作不可恢复")
                                    .positiveText(R.string.determine)
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            MomentTypeRequest.createRequest(extraId, 1, 5,
                                                    new UiResponseListener<NoDataResponse>(_activity, false) {
                                                        @Override
                                                        public void onResponseSuccess(NoDataResponse baseResponse, String msg,
                                                                                      Object tag, boolean isCache) {
                                                            super.onResponseSuccess(baseResponse, msg, tag, isCache);
                                                            ToastUtils.showShort(msg);
                                                            // 刷新列表
                                                            EventBus.getDefault().post(new MomentStateHolder.IdleMarker());
                                                            finish();
                                                        }
                                                    }).sendRequest();
                                        }
                                    })
                                    .show();
                        } else if (menuItems.get(index).equalsIgnoreCase(_activity.getResources().getString(R.string.interview_detail_jibao))) {
                            // 举报
                            startActivity(ReportActivity.openReportActivity(_activity, extraId, 6));
                        } else if (menuItems.get(index).equalsIgnoreCase(_activity.getString(R.string.authority_setting))) {
                            // dynamicdetails is set here because this menu is installed only from
                            // getDynamicdetails. The IM id stays empty when there is no IM info,
                            // and the settings screen opens only for a positive userId.
                            String userIMId = "";
                            if (dynamicdetails.getUserIMInfo() != null) {
                                userIMId = dynamicdetails.getUserIMInfo().getUserid();
                            }
                            if (userId > 0) {
                                AuthoritySettingActivity.openActivity(_activity, userId, userIMId);
                            }

                        }
                    }
                });
            }
        });
    }

    // Resolves the id in order: first from the URI query or a string extra, then from the int
    // extra only when that left extraId at 0 or below. The picture likewise falls back to its
    // extra only while it is still null. A plain openActivity launch has no data URI and its int
    // extra reads as a null string, so the id comes from getIntExtra.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUriExtra();
        if (extraId <= 0) {
            extraId = getIntent().getIntExtra(INTENT_ID, -1);
        }
        if (extraMainPicture == null) {
            extraMainPicture = getIntent().getStringExtra(INTENT_MAIN_PICTURE);
        }
        isMaterial = getIntent().getIntExtra(INTENT_IS_MATERIAL, 0);
        try {
            // The bar holder is attached only for non-material articles; the try absorbs a failure
            // such as viewHolder not existing.
            if (isMaterial == 0) {
                buttonLayout.addView(viewHolder.rootView);
            }
        } catch (Exception e) {
        }

        // Only exactly -1, meaning no usable source, shows the failure toast and finishes; any
        // other value, even 0, goes on to request details.
        if (extraId == -1) {
            ToastUtils.showLong("文章数据读取失败");
            finish();
        } else {
            // Loads the share picture in the background with the source-data disk cache, and
            // shareBitmap stays null until it arrives.
            Glide.with(InterviewDetailActivityBackup.this).load(extraMainPicture).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    shareBitmap = resource;
                }
            });
            // This first details request is the only one that loads the page URL.
            getDynamicDetialsAndLoadUrl(extraId);
        }

    }

    /**
     * 解析打开文章详情页的链接
     */
    private void getUriExtra() {
        // A data URI takes priority: its id query is parsed, and a non-numeric value keeps extraId
        // at 0; its mainPicture query is taken when present. Without a URI the id is read as a
        // string extra and trimmed, so " 42 " gives 42, while a missing or int-typed extra leaves
        // 0 for onCreate's fallback.
        Uri uri = getIntent().getData();
        if (uri != null) {
            //路径
            if (uri.getQueryParameter(INTENT_ID) != null) {
                try {
                    extraId = Integer.valueOf(uri.getQueryParameter(INTENT_ID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (uri.getQueryParameter(INTENT_MAIN_PICTURE) != null) {
                extraMainPicture = uri.getQueryParameter(INTENT_MAIN_PICTURE);
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    extraId = Integer.valueOf(intent.getStringExtra(INTENT_ID).trim());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void getIntentData(Bundle data) {
        super.getIntentData(data);
    }

    // Every resume, including the first one right after onCreate, sends a details request that
    // does not reload the page and refreshes the counts, praise icon and right button.
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新用户动态数据
        requestDynamicDetailsInfo();
    }

    @Override
    public boolean isUseWebTitle() {
        return true;
    }

    @Override
    public void getWebView(WebView wv) {

    }

    @Override
    public String getUrl() {
        // Builds the base page URL with isIosOrAndroid=2, isHttps=1 and ci set to the current
        // community id, so a null current community throws here. The article page itself is loaded
        // later from the details' web URL.
        return "https://www.app.example/api/h5/article_detail_data.html?isIosOrAndroid=2&isHttps=1&ci=" + AppCache.getInstance().getCurrentCommunity().getId();
    }

    /**
     * 带入返回的数据进行加载界面
     *
     * @param res 文章详情数据
     */
    private void getDynamicdetails(Dynamicdetails res) {
        // Runs after both the initial and the refresh fetches. It always sets the praise icon
        // (getIsPraise 1 gives interview_bottom_icon_love, anything else gives
        // interview_bottom_icon_unlove) and the comment and praise counts. It re-enables the
        // praise button that requestPraisesUser disabled, shows the bar and records the author id.
        dynamicdetails = res;

        if (dynamicdetails.getIsPraise() == 1) {
            viewHolder.iconLove.setImageResource(R.mipmap.interview_bottom_icon_love);
        } else {
            viewHolder.iconLove.setImageResource(R.mipmap.interview_bottom_icon_unlove);
        }
        viewHolder.textComment.setText(String.valueOf(dynamicdetails.getCommentCount()));
        viewHolder.textLove.setText(String.valueOf(dynamicdetails.getPraiseCount()));
        viewHolder.loveLayout.setClickable(true);
        buttonLayout.setVisibility(View.VISIBLE);

        userId = dynamicdetails.getUid();

        // One-time setup: the avatar goes into image1 with a placeholder, the author name into
        // text1 and the title into the action bar. The overflow menu is installed only when the
        // author is not the logged-in user.
        if (!isInit) {
            isInit = true;
            manager.load(dynamicdetails.getHeadUrl()).asBitmap()
                    .placeholder(R.mipmap.baby_list_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image1);
            text1.setText(dynamicdetails.getUserName());

            // 标题
            actionbarTitle.setText(dynamicdetails.getTitle());

            if (dynamicdetails.getUid() != UserPreference.getUserId()) {
                // 初始化更多
                initActionbarRight();
            }
        }

        // Runs last so that the right button reflects the userId just recorded.
        setMoreBtn();
    }

    // Acts only when isUserCodeInvalid is false. It hides the right button when the cached user
    // wrote the article and otherwise shows it unless list mode is active. With no cached user, or
    // in the admin case, visibility is left as it is.
    private void setMoreBtn() {
        try {
            if (!CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    if (user.getId() == userId) {
                        ibtnRight.setVisibility(View.GONE);
                    } else if (!hiddenActionbarTitle) {
                        ibtnRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 获取文章详情
     * */
    private void requestDynamicDetailsInfo() {
        // Uses false for the first argument and for the listener flag, where the initial fetch
        // uses true. It refreshes only the bar and never reloads the page, and a null response is
        // ignored.
        GetDynamicDetailsRequest.getDynamicDetails(false, extraId, isMaterial,
                new UiResponseListener<Dynamicdetails>(this, false) {
                    @Override
                    public void onResponseSuccess(Dynamicdetails baseResponse, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(baseResponse, msg, tag, isCache);
                        if (baseResponse != null) {
                            getDynamicdetails(baseResponse);
                        }
                    }
                }).sendRequest();
    }

    /**
     * 点赞
     * */
    public void requestPraisesUser(int isPraise) {
        // Disables the praise button and plays a 200 ms pulse before sending, so further taps send
        // nothing until the button is enabled again. Only the success path requests fresh details,
        // and getDynamicdetails re-enables the button when they arrive.
        viewHolder.loveLayout.setClickable(false);
        YoYo.with(new PulseLargeAnimation()).duration(200L).playOn(viewHolder.loveLayout);
        DynamicActionRequest.sendAction(false, extraId, isPraise, new UiResponseListener<NoDataResponse>(this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse baseResponse, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(baseResponse, msg, tag, isCache);
                requestDynamicDetailsInfo();
                ToastUtils.showShort(msg);
            }
        }).sendRequest();
    }

    /**
     * 分享
     */
    private void initShare() {
        // Does nothing before the details load. Without a share URL it shows a toast; otherwise it
        // builds a new ShareDialog, which onDestroy dismisses, and fills it with the article and
        // shareBitmap, which may still be null.
        if (dynamicdetails != null) {
            if (TextUtils.isEmpty(dynamicdetails.getShareUrl())) {
                ToastUtils.showLong(getString(R.string.community_cannot_share));
            } else {
                shareDialog = new ShareDialog(this);
                ShareUtils.shareArticle(shareDialog, dynamicdetails, shareBitmap);
                shareDialog.show();
            }
        }
    }

    /**
     * 获取文章对象，之后在加载 Url
     */
    private void getDynamicDetialsAndLoadUrl(int id) {
        // The initial fetch loads the article's own web URL into the web view, then fills the bar
        // through getDynamicdetails.
        GetDynamicDetailsRequest.getDynamicDetails(true, id, isMaterial,
                new UiResponseListener<Dynamicdetails>(this, true) {
                    @Override
                    public void onResponseSuccess(Dynamicdetails baseResponse, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(baseResponse, msg, tag, isCache);
                        if (baseResponse != null) {
                            wv.loadUrl(baseResponse.getWebUrl());
                            getDynamicdetails(baseResponse);
                        }
                    }
                }).sendRequest();
    }


    // ButterKnife.bind fills the annotated fields through the ViewBinder above. rootView is kept
    // separately so that onCreate can attach the whole inflated bar.
    static class ViewHolder {
        @Bind(R.id.view)
        View view;
        @Bind(R.id.commentLayout)
        RelativeLayout commentLayout;
        @Bind(R.id.shareLayout)
        RelativeLayout shareLayout;
        @Bind(R.id.loveLayout)
        RelativeLayout loveLayout;
        @Bind(R.id.textComment)
        TextView textComment;
        @Bind(R.id.textLove)
        TextView textLove;
        @Bind(R.id.iconComment)
        ImageView iconComment;
        @Bind(R.id.iconShare)
        ImageView iconShare;
        @Bind(R.id.iconLove)
        ImageView iconLove;
        View rootView;

        ViewHolder(View view) {
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
