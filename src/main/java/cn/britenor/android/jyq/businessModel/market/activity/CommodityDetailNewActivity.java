/*
 * Shows one marketplace commodity's detail page. The item id comes from a deep-link query, a
 * string extra or an int extra, and onRefresh then requests the item and the first page of its
 * evaluations. The snapshot request is used instead when needSnapshot is set. The activity is
 * itself the listener for the item request: onResponseSuccess stores the result in commodityInfo,
 * and bindHeaderData and bindFooterData render it into header and footer views attached to the
 * description list. Whether the viewer owns the item decides the bottom bar: owners get edit,
 * delete, withdraw or relist actions, and others get buy, cart, chat and shop. Successful edits
 * post EventBus events so that other screens reload.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.request.DeletePost;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailDescListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityEvaluationAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.event.MarketSpare;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.AppraiseListRequest;
import cn.britenor.android.jyq.businessModel.market.request.AuditStateRequest;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest2;
import cn.britenor.android.jyq.businessModel.market.request.CommunityFeeRequest2;
import cn.britenor.android.jyq.businessModel.market.request.DeleteItemRequest;
import cn.britenor.android.jyq.businessModel.market.request.GoodsRecommendRequest;
import cn.britenor.android.jyq.businessModel.market.widget.SelectCommodityStyleDialog;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.FeedbackActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.activity.ShowOrderDeletedActivity;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseList;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseListItem;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.OtherOrderDetailRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.activity.ShoppingCartActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.AddShoppingCartRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.utils.AddToCartHelper;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.TextCustomUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Besides being an activity, this class is the callback for four interfaces: app bar offsets,
 * evaluation row clicks, the untyped request listener used for the item request, and the
 * XRecyclerView refresh and load-more listener shared by both lists. The router annotation
 * registers the screen under the key commodity_details, and getUriExtra reads that link's pid
 * query parameter.
 */
@MLinkRouter(keys = {"commodity_details"})
public class CommodityDetailNewActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, CommodityEvaluationAdapter.OnItemClickListener, BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    // One name serves as the int extra written by openActivity, the string extra and the URI query
    // parameter read by getUriExtra, so all three ways of opening the page look up the same key.
    private static final String KEY_PID = "pid";

    // Commodity id used by the item request, the evaluation request, add-to-cart, reporting and
    // the admin actions. It stays 0 when no source supplies a parsable positive value, which is
    // the case for pages opened through openCommSnapshotPage.
    private int pId;

    // These views are filled in by ButterKnife.bind in onCreate and are null before that call, so
    // nothing may touch them earlier.
    @Bind(R.id.ibtnActionbarBack)
    ImageButton ibtnActionbarBack;
    @Bind(R.id.textActionbarTitle)
    TextView textActionbarTitle;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.toolbarLayout)
    LinearLayout toolbarLayout;
    @Bind(R.id.topLine)
    View topLine;
    @Bind(R.id.ivMainPhoto)
    ImageView ivMainPhoto;
    @Bind(R.id.tvMainPhotoDesc)
    TextView tvMainPhotoDesc;
    @Bind(R.id.ibShoppingCart)
    ImageButton ibShoppingCart;
    @Bind(R.id.rvDescList)
    XRecyclerView rvDescList;
    @Bind(R.id.show_gallery)
    RelativeLayout showGallery;
    @Bind(R.id.tvViewCount)
    TextView tvViewCount;
    @Bind(R.id.tvSellTime)
    TextView tvSellTime;
    @Bind(R.id.tvAddShoppingCart)
    TextView tvAddShoppingCart;
    @Bind(R.id.tvHadClose)
    TextView tvHadClose;
    @Bind(R.id.rvEvaluation)
    XRecyclerView rvEvaluation;
    @Bind(R.id.layoutEvaluation)
    FrameLayout layoutEvaluation;
    @Bind(R.id.layoutDataList)
    RelativeLayout layoutDataList;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.tvCollectCount)
    TextView tvCollectCount;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.iv_shop)
    ImageView ivShop;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.ll_chat)
    LinearLayout llChat;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_text_left)
    TextView tvTextLeft;
    @Bind(R.id.tv_text_right)
    TextView tvTextRight;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @Bind(R.id.layoutMain)
    RelativeLayout layoutMain;


    // The header and footer are inflated once and then moved between rvDescList and rvEvaluation
    // on each tab switch. Their holders keep referring to the same view instances throughout, so
    // bindHeaderData can update them no matter which list currently hosts them.
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    private View footerView;
    private FooterViewHolder footerViewHolder;
    private AlertView dialog;
    private RequestManager glideManager;
    private CustomDialog customDialog;

    private int isAttention = -1;
    // Seeded from the server count in bindHeaderData and then changed by exactly one on each
    // successful collect or uncollect, with no re-fetch in between.
    private int collectCount = 0;
    // Filled only when Glide finishes loading the main photo. It is still null if the item has no
    // main photo URL or the load has not completed, and it is passed to ShareUtils as it stands.
    private Bitmap shareBitmap;
    private ShareData shareData;
    private ShareDialog shareDialog;
    // Set after the owner toggles the recommendation flag; onDestroy posts a MarketSpare event
    // only when this is true, so market lists are asked to reload only after such a change.
    boolean hasOperation;
    // Holds one of the three AppBarLayout state constants for onOffsetChanged. bindHeaderData
    // declares a local variable of the same name for the commodity state, and that local does not
    // touch this field.
    private int state;

    // Null until the first item response arrives and replaced on every refresh. Click handlers
    // created during a bind read this field rather than capturing a copy, so they always act on
    // the most recently loaded item.
    private CommodityListItem commodityInfo;
    // Read from the intent in onCreate. When true, the item is fetched by itemId through the
    // snapshot request, the bottom bar is hidden and the snapshot title text is used.
    private boolean needSnapshot = false;
    private boolean isCollected = false;
    // Shared photo list. bindHeaderData clears it and puts the main photo first, bindFooterData
    // appends the detail and flaw pictures, and the main photo click hands the same list to the
    // viewer at index 0.
    private List<Photo> allPhotoList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager1;
    private CommodityDetailDescListAdapter descListAdapter;
    private CommodityEvaluationAdapter evaluationAdapter;
    private LinearLayoutManager linearLayoutManager2;
    // Snapshot id taken from the intent, defaulting to 0. It is also sent with every evaluation
    // page request, alongside pId.
    private int itemId;

    private ColorDrawable colorDrawableWhite;
    private BitmapDrawable bitmapDrawableScrim;
    private Context mContext;
    // Scroll offset in pixels that separates the transparent toolbar from the white one, computed
    // in onCreate from 300dp. That is the same height given to the photo gallery, so the bar turns
    // white roughly once the gallery has scrolled away.
    private int showToolbarYvalue;
    // Starts true, matching the initial layout, and is flipped by ivExpand. Spec rows are only put
    // back into descListAdapter while it is true.
    private boolean specialInfoExpanded = true;
    // The next evaluation page to request, counting from 1. onRefresh resets it, and each
    // successful response advances it while it is below the reported total page count.
    private int mPage;
    private List<AppraiseListItem> evaList = new ArrayList<>();
    private ImManager imHelper;

    // Commodity state values compared against getState(). TIMEOUTOFFLINE and CLOSED are derived
    // from ACTIVEOFFLINE, which gives 3 and 4. onResponseSuccess treats a state equal to ALL's
    // value, 0, as a removed item.
    public static final int ALL = 0;
    //在架
    public static final int ONLINE = 1;
    //离架
    public static final int ACTIVEOFFLINE = 2;
    //超时下架
    public static final int TIMEOUTOFFLINE = ACTIVEOFFLINE + 1;
    //编辑后下架
    public static final int CLOSED = ACTIVEOFFLINE + 2;
    //卖完
    public static final int SELLOUT = 5;
    //违规下架
    public static final int VIOLATION = 6;
    // Cached in onCreate and used for the 4:3 fallback height of the main photo when its real size
    // is unknown.
    private int screenWidth;

    // Builds, but does not start, an intent carrying the commodity id as an int extra. onCreate
    // reads that extra only when getUriExtra has not produced a positive id.
    public static Intent openActivity(Context context, int pid) {
        Intent i = new Intent(context, CommodityDetailNewActivity.class);
        i.putExtra(KEY_PID, pid);
        return i;
    }

    // Opens the snapshot variant without a pid. pId therefore resolves to 0 and the item is
    // requested by itemId alone.
    public static Intent openCommSnapshotPage(Context context, int itemId, boolean needSnapshot) {
        Intent i = new Intent(context, CommodityDetailNewActivity.class);
        i.putExtra("itemId", itemId);
        i.putExtra("needSnapshot", needSnapshot);
        return i;
    }

    // States of the app bar computed in onOffsetChanged. Only COLLAPSED selects the dark toolbar
    // icons; EXPANDED and IDLE render the same way.
    private static final int AppBarLayoutEXPANDED = 0;
    private static final int AppBarLayoutCOLLAPSED = 1;
    private static final int AppBarLayoutIDLE = 2;


    // Steps run in a fixed order: the intent flags come first because initBottom and initHeader
    // branch on needSnapshot, and the header and footer holders are created before initHeader,
    // initDescList and the bind methods use them. onRefresh runs last so its responses find every
    // view prepared.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail_collapse);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        mContext = this;
        itemId = getIntent().getIntExtra("itemId", 0);
        needSnapshot = getIntent().getBooleanExtra("needSnapshot", false);
        // getUriExtra runs first and the int extra is only a fallback. For example, with an intent
        // from openActivity(ctx, 42), there is no URI, and the string lookup yields null and
        // throws inside getUriExtra, where the exception is swallowed. pId stays 0, so the int
        // extra supplies 42.
        getUriExtra();
        if (pId <= 0) {
            pId = getIntent().getIntExtra(KEY_PID, 0);
        }

        // Glide.with(activity) ties image loads to this activity's lifecycle, so pending loads are
        // dropped when the page is destroyed.
        glideManager = com.bumptech.glide.Glide.with(this);
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        // Inflated without a parent so the XRecyclerView can attach them later as its header and
        // footer views.
        headerView = View.inflate(mContext, R.layout.activity_commodity_detail_header_v25, null);
        headerViewHolder = new HeaderViewHolder(headerView);
        footerView = View.inflate(mContext, R.layout.activity_commodity_detail_footer_v25, null);
        footerViewHolder = new FooterViewHolder(footerView);

        colorDrawableWhite = new ColorDrawable(getResources().getColor(R.color.color_ffffff));
        initHeader();
        initBottom();
        initShare();
        initRV();
        initDescList();
        // Converted once here, so the scroll listener compares raw pixels. On a 3x screen, for
        // example, the threshold is 900px.
        showToolbarYvalue = DisplayUtil.dip2px(mContext, 300);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolls, where the offset grows, can switch the bar; upward
                // scrolls leave it as it is until the very top resets it below. Example with a
                // 900px threshold: scrolling from 850 to 920 turns the bar white, and scrolling
                // back up to 500 keeps it white until the offset reaches 0.
                if (scrollY > oldScrollY) {
                    if (scrollY < showToolbarYvalue) {
                        showTopBarCollapsed(false);
                    } else {
                        showTopBarCollapsed(true);
                    }
                }
                if (scrollY == 0) {
                    LogUtils.d("scrollView, TOP SCROLL");
                    showTopBarCollapsed(false);
                }
            }
        });

        // Stored for the chat button; its click handler logs and does nothing if this ends up
        // null.
        imHelper = ImManager.getInstance();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The MarketSpare event is posted before unregistering, and only if the owner changed the
        // recommendation flag. Dismissing the shared ShareDialog keeps it from outliving its
        // window.
        super.onDestroy();
        if (hasOperation) {
            MarketSpare updateMarket = new MarketSpare();
            EventBus.getDefault().post(updateMarket);
        }
        EventBus.getDefault().unregister(this);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only swaps the stored intent. pId, itemId and the loaded item were read in onCreate and
        // keep their values.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    // Resolves pId from two sources. With a URI, a numeric pid query parameter is parsed, and a
    // non-numeric one only logs a stack trace and leaves pId unchanged. Without a URI, the pid
    // string extra is trimmed and parsed, so " 15 " gives 15, while a missing or non-numeric extra
    // is silently ignored.
    private void getUriExtra() {
        Uri data = getIntent().getData();
        if (data != null) {
            String pid = data.getQueryParameter(KEY_PID);
            if (pid != null) {
                try {
                    pId = Integer.valueOf(data.getQueryParameter(KEY_PID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    pId = Integer.valueOf(intent.getStringExtra(KEY_PID).trim());
                } catch (Exception e) {
                }
            }
        }
    }

    // The header is added before the adapter and the footer after it, which is the layout the tab
    // switch methods rebuild. Pull refresh and load-more are both off, so this list never asks for
    // more pages. Nested scrolling is disabled so the surrounding NestedScrollView does the
    // scrolling.
    private void initDescList() {
        linearLayoutManager1 = new LinearLayoutManager(mContext);
        rvDescList.addHeaderView(headerView);
        rvDescList.setLayoutManager(linearLayoutManager1);
        rvDescList.setPullRefreshEnabled(false);
        rvDescList.setLoadingMoreEnabled(false);
        rvDescList.setLoadingListener(this);
        rvDescList.setNestedScrollingEnabled(false);
        descListAdapter = new CommodityDetailDescListAdapter(mContext);
        rvDescList.setAdapter(descListAdapter);
        rvDescList.addFootView(footerView);
    }

    // Unlike the description list, load-more is on here. Both lists share this activity as
    // LoadingListener, so reaching the end of the evaluations calls onLoadMore, which fetches page
    // mPage.
    private void initRV() {
        linearLayoutManager2 = new LinearLayoutManager(mContext);
        rvEvaluation.setLayoutManager(linearLayoutManager2);
        rvEvaluation.setPullRefreshEnabled(false);
        rvEvaluation.setLoadingMoreEnabled(true);
        rvEvaluation.setLoadingListener(this);
        rvEvaluation.setNestedScrollingEnabled(false);
        evaluationAdapter = new CommodityEvaluationAdapter(mContext);
        evaluationAdapter.setOnItemClickListener(this);
        rvEvaluation.setAdapter(evaluationAdapter);
    }

    // One ShareDialog is built here and reused for every share. The share menu entry refills it
    // with ShareUtils before showing it, and onDestroy dismisses it.
    private void initShare() {
        shareData = new ShareData();
        shareDialog = new ShareDialog(mContext);
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
    }

    // The collect button starts invisible and is revealed by bindHeaderData only for the owner or
    // an online item, so a failed load never shows it.
    private void initBottom() {
        if (needSnapshot) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        llCollect.setVisibility(View.INVISIBLE);
    }

    // Resetting mPage to 1 makes the next evaluation response clear evaList instead of appending
    // to it. The item response arrives separately through this activity's onResponseSuccess.
    @Override
    public void onRefresh() {
        mPage = 1;
        if (needSnapshot) {
            CommodityItemRequest2.requestCommodityItem(true, this, itemId).sendRequest();
        } else {
            CommodityItemRequest.fetchCommodityItem(true, this, pId).sendRequest();
        }
        getEvaluation(true);
    }

    // Requests whatever page the previous successful response left in mPage, without a loading
    // dialog.
    @Override
    public void onLoadMore() {
        getEvaluation(false);
    }

    /**
     * 获得评价列表
     */
    private void getEvaluation(boolean showLoadingDialog) {
        // Requests pages of up to 100 evaluations, sending both pId and itemId, so a snapshot page
        // with pId 0 still identifies the item by itemId.
        AppraiseListRequest.fetchAppraises(showLoadingDialog, pId, mPage, 100, itemId, new UiResponseListener<AppraiseList>(this, rvEvaluation, true) {
            @Override
            public void onResponseSuccess(AppraiseList evaluationList, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(evaluationList, msg, tag, isCache);
                if (evaluationList != null) {
                    // Page 1 means a fresh load: earlier evaluations are dropped and the refresh
                    // spinner is closed. Later pages close the load-more footer instead.
                    if (mPage == 1) {
                        evaList.clear();
                        rvEvaluation.refreshComplete();
                    } else {
                        rvEvaluation.loadMoreComplete();
                    }
                    if (evaluationList.getData() != null && !evaluationList.getData().isEmpty()) {
                        evaList.addAll(evaluationList.getData());
                    }
                    // Example with totalPage 3: the responses for pages 1 and 2 move mPage to 2
                    // and then 3. Page 3 fails the check, so noMoreLoading stops further requests
                    // and mPage stays at 3.
                    if (mPage < evaluationList.getTotalPage()) {
                        mPage++;
                    } else {
                        rvEvaluation.noMoreLoading();
                    }
                    evaluationAdapter.setList(evaList);
                }
            }
        }).sendRequest();
    }

    @Override
    public void onResponseSuccess(Object response, String msg, Object tag, boolean cached) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        if (tag instanceof CommodityItemRequest || tag instanceof CommodityItemRequest2) {
            if (response != null) {
                commodityInfo = (CommodityListItem) response;
                // A state of 0 closes this page and opens the deleted-item page for pId instead of
                // rendering anything.
                if (commodityInfo.getState() == 0) {
                    finish();
                    ShowOrderDeletedActivity.openActivity(mContext, pId);
                } else {
                    // The header must be bound before the footer: bindHeaderData clears
                    // allPhotoList and places the main photo first, and bindFooterData then
                    // appends to it. Reversing them would drop the footer photos.
                    bindHeaderData();
                    if (commodityInfo.getDescList() != null) {
                        descListAdapter.setData(commodityInfo.getDescList());
                    }
                    bindFooterData();
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        // Like the success path, each error callback returns early once the activity is no longer
        // valid, so no toast or dialog is raised on a finishing screen.
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        // Token expiry is handed to showExit from BaseActivity.
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object tagObject) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        printError(e);
    }

    @OnClick(R.id.ibShoppingCart)
    public void ibShoppingCartClick() {
        MobclickAgent.onEvent(CommodityDetailNewActivity.this, "app_goodsdetail_cart");
        ShoppingCartActivity.openActivity(mContext);
    }

    @OnClick(R.id.tvAddShoppingCart)
    public void tvAddShoppingCartOnClick() {
        if (!canDoInCurrentCircleAndShowDialog()) {
            return;
        }
        if (commodityInfo == null) {
            return;
        }
        if (commodityInfo.getSuiteList() == null) {
            if (commodityInfo != null && commodityInfo.getTsCount() > 0) {
                String message = String.format(getString(R.string.show_baby_confirm), commodityInfo.getTsCount());
                new MaterialDialog.Builder(mContext)
                        .content(message)
                        .positiveText(R.string.still_to_buy)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                MobclickAgent.onEvent(CommodityDetailNewActivity.this, "app_goodsdetail_addcart");
                                addToShoppingCart(0);
                            }
                        })
                        .show();
            } else {
                MobclickAgent.onEvent(this, "app_goodsdetail_addcart");
                addToShoppingCart(0);
            }
        } else {
            SelectCommodityStyleDialog dialog = new SelectCommodityStyleDialog(mContext, R.style.LecangDialog, 1);
            dialog.setCommodityData(commodityInfo);
            dialog.show();
        }


    }

    // Public overload with an explicit quantity. AddToCartHelper runs before the request is sent,
    // so its effect on the cart button and icon happens whether or not the request later succeeds.
    public void addToShoppingCart(int styleId, int count) {
        AddToCartHelper.addToCart(tvAddShoppingCart, ibShoppingCart, this, count);
        AddShoppingCartRequest.addProduct(pId, styleId, count, new UiResponseListener<NoDataResponse>(this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                ToastUtils.showShort(msg);
            }
        }.setButtonEnabled(tvAddShoppingCart)).sendRequest();
    }

    // Private overload used by the direct add path, always with quantity 1 for both the helper and
    // the request.
    private void addToShoppingCart(int styleId) {
        AddToCartHelper.addToCart(tvAddShoppingCart, ibShoppingCart, this, 1);
        AddShoppingCartRequest.addProduct(pId, styleId, new UiResponseListener<NoDataResponse>(this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                ToastUtils.showShort(msg);
            }
        }.setButtonEnabled(tvAddShoppingCart)).sendRequest();
    }

    // Appends the detail pictures, then, if there are flaw pictures, a title row of type -1
    // followed by those pictures, then a blank-titled type -1 row whenever the list is non-empty.
    // Example: a main photo, two pictures and one flaw picture give main, p1, p2, title, f1,
    // trailer. The list is never cleared here, so this relies on bindHeaderData running first.
    private void bindFooterData() {

        footerViewHolder.tvSayToBuyer.setText(commodityInfo.getRemark());
        if (commodityInfo.getPicList() != null && commodityInfo.getPicList().size() > 0) {
            allPhotoList.addAll(commodityInfo.getPicList());
        }
        if (commodityInfo.getFlawPicList() != null && commodityInfo.getFlawPicList().size() > 0) {
            Photo photoSub = new Photo();
            photoSub.setType(-1);
            photoSub.setPhotoTypeTitle("商品瑕疵描述");
            allPhotoList.add(photoSub);
            allPhotoList.addAll(commodityInfo.getFlawPicList());
        }
        if (allPhotoList.size() > 0) {
            Photo photoSub = new Photo();
            photoSub.setType(-1);
            photoSub.setPhotoTypeTitle(" ");
            allPhotoList.add(photoSub);
        }
        // The size check counts the main photo added by bindHeaderData as well, so a lone main
        // photo is enough to show the photo list.
        if (allPhotoList.size() > 0) {
            footerViewHolder.line.setVisibility(View.VISIBLE);
            footerViewHolder.photoList.setVisibility(View.VISIBLE);
            footerViewHolder.photoList.setLayoutManager(new LinearLayoutManager(mContext));
            CommodityDetailPhotoListAdapter photoListAdapter = new CommodityDetailPhotoListAdapter(mContext);
            footerViewHolder.photoList.setAdapter(photoListAdapter);
            photoListAdapter.setData(allPhotoList);
        } else {
            footerViewHolder.photoList.setVisibility(View.GONE);
            footerViewHolder.line.setVisibility(View.GONE);
        }

        // This check runs after the photo check and sets the same divider, so the final visibility
        // of the footer line follows the seller remark alone.
        if (TextUtils.isEmpty(footerViewHolder.tvSayToBuyer.getText().toString())) {
            footerViewHolder.tvSayToBuyer.setVisibility(View.GONE);
            footerViewHolder.line.setVisibility(View.GONE);
        } else {
            footerViewHolder.tvSayToBuyer.setVisibility(View.VISIBLE);
            footerViewHolder.line.setVisibility(View.VISIBLE);
        }

        // The footer disappears entirely only when there are no photos and no remark at all.
        if (allPhotoList.size() <= 0 && TextUtils.isEmpty(footerViewHolder.tvSayToBuyer.getText().toString())) {
            footerViewHolder.layoutSayToBuyer.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        } else {
            footerViewHolder.layoutSayToBuyer.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }
    }

    private void bindHeaderData() {
        // The sale time label shows only while the sale date lies in the future; the same flag
        // later decides whether the buy buttons are enabled.
        boolean sellTimePast = DateUtil.checkTimeWasPassed(commodityInfo.getSaleDate());
        tvSellTime.setVisibility(sellTimePast ? View.GONE : View.VISIBLE);
        // getSaleDate() is treated as epoch milliseconds and formatted in the device's default
        // time zone.
        Date date = new Date(commodityInfo.getSaleDate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(date);
        tvSellTime.setText("开售时间: " + time);
        allPhotoList.clear();
        // The description text is stored but its view is hidden in both branches.
        if (commodityInfo.getMainPic() != null) {
            tvMainPhotoDesc.setVisibility(View.GONE);
            tvMainPhotoDesc.setText(commodityInfo.getMainPic().getDesc());
            final Photo mainPhoto = commodityInfo.getMainPic();
            // A main photo without a URL is not added to allPhotoList and gets no click handler or
            // image load.
            if (!TextUtils.isEmpty(mainPhoto.getUrl())) {
                // The list was reset above on every bind. A main photo with a URL goes first.
                allPhotoList.clear();
                allPhotoList.add(0, mainPhoto);
                String iconPath = new ImageOssPathUtil(mainPhoto.getUrl()).start().percentage(100).end();
                // The helper returns the fitted width and height for the screen width. A zero in
                // either value means the photo's size is unknown, which selects the fallback
                // branch.
                float[] newParamsArray = ImageUtil.calculatePhotoSizeInFixArea(mainPhoto, DisplayUtil.getScreenWidth(mContext));
                float newWidth = newParamsArray[0];
                float newHeight = newParamsArray[1];

                LogUtils.d("photo newWidth:" + newWidth);
                LogUtils.d("photo newHeight:" + newHeight);
                if (newWidth != 0 && newHeight != 0) {
                    // Known size: the gallery is fixed at screen width by 300dp, and the photo is
                    // centred in it at its fitted size.
                    RelativeLayout.LayoutParams showGalleryLp = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 300));
                    showGallery.setLayoutParams(showGalleryLp);

                    RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams((int) newWidth, (int) newHeight);
                    photoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ivMainPhoto.setLayoutParams(photoLayoutParams);
                    ivMainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                } else {
                    // Unknown size: the height is three quarters of the screen width using integer
                    // division, for example 1080 / 4 * 3 = 810, with a maximum height taken from
                    // the photo_viewpager_height dimension.
                    int equalHight = screenWidth / 4 * 3;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            equalHight);


                    ivMainPhoto.setAdjustViewBounds(true);
                    ivMainPhoto.setMaxHeight((int) getResources().getDimension(R.dimen.photo_viewpager_height));
                    ivMainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivMainPhoto.setLayoutParams(layoutParams);
                }


                // The viewer opens at index 0, the main photo. It receives the shared list, so it
                // shows whatever the footer has appended by the time of the click.
                ivMainPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoActivityNew.startActivity(mContext, ivMainPhoto, 0, allPhotoList);
                    }
                });

                // A SimpleTarget is used instead of loading straight into the view so the decoded
                // bitmap can be kept for sharing. DiskCacheStrategy.SOURCE caches the original
                // download.
                glideManager
                        .load(iconPath)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                showBitmap(resource, glideAnimation);
                            }

                            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                ivMainPhoto.setImageBitmap(bitmap);
                                shareBitmap = bitmap;
                            }
                        });
            }
        } else {
            tvMainPhotoDesc.setVisibility(View.GONE);
        }
        tvViewCount.setText("浏览数: " + commodityInfo.getBrowseCount());
        headerViewHolder.tvTimeToMarket.setText(commodityInfo.getPresaleDateStr());
        headerViewHolder.tvTimeToMarket.setVisibility(TextUtils.isEmpty(commodityInfo.getPresaleDateStr()) ? View.GONE : View.VISIBLE);

        // Only a non-empty title replaces the text and adds the long-press copy action. The badge
        // code below reads the title back from the view.
        if (!TextUtils.isEmpty(commodityInfo.getTitle())) {
            headerViewHolder.tvCommodityTitle.setText(commodityInfo.getTitle());
            headerViewHolder.tvCommodityTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ToastUtils.showShort("商品名称复制成功");
                    AndroidUtils.copyToSystem(mContext, commodityInfo.getTitle());
                    return true;
                }
            });
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // An isVipShow of 0 shows the plain price. Any other value shows the shop VIP price with
        // the original price struck through, while the member-level label below appears only for
        // exactly 1.
        if (commodityInfo.getIsVipShow() == 0) {
            ssb.append("￥").append(TextCustomUtils.formatPriceFromSP(MoneyUtils.getMoneyToString(commodityInfo.getPrice()), 21));
            headerViewHolder.tvOriginalPrice.setVisibility(View.GONE);
        } else {
            ssb.append("￥").append(TextCustomUtils.formatPriceFromSP(MoneyUtils.getMoneyToString(commodityInfo.getShopVipPrice()), 21));
            headerViewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            headerViewHolder.tvOriginalPrice.setText("原价: ￥" + commodityInfo.getPrice());
            headerViewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
        }
        headerViewHolder.tvCommodityPrice.setText(ssb);
        headerViewHolder.tvMemberLevel.setVisibility(commodityInfo.getIsVipShow() == 1 ? View.VISIBLE : View.GONE);
        headerViewHolder.tvMemberLevel.setText(commodityInfo.getShopVipDesc());

        // The phase enum decides the flaw badge appended after the title, and getDisplayType
        // decides the prefix badge.
        GoodPhaseStateEnum gpse = GoodPhaseStateEnum.createOrderState(commodityInfo.getCommodityPhase());

        Drawable drawableModel = getResources().getDrawable(R.mipmap.cimmodity_icon_concept);
        drawableModel.setBounds(0, 0, drawableModel.getIntrinsicWidth(), drawableModel.getIntrinsicHeight());

        Drawable drawablePresell = getResources().getDrawable(R.mipmap.icon_presell);
        drawablePresell.setBounds(0, 0, drawablePresell.getIntrinsicWidth(), drawablePresell.getIntrinsicHeight());

        // A display type of 5 picks the cimmodity_icon_concept drawable and 2 picks icon_presell.
        // Any other value leaves imageSpan null.
        ImageSpan imageSpan = null;
        if (commodityInfo.getDisplayType() == 5) {
            imageSpan = new ImageSpan(drawableModel, ImageSpan.ALIGN_BASELINE);
        } else if (commodityInfo.getDisplayType() == 2) {
            imageSpan = new ImageSpan(drawablePresell, ImageSpan.ALIGN_BASELINE);
        }


        Drawable drawableVeryInclusion = getResources().getDrawable(R.mipmap.icon_serious_flaw);
        drawableVeryInclusion.setBounds(0, 0, drawableVeryInclusion.getIntrinsicWidth(), drawableVeryInclusion.getIntrinsicHeight());

        Drawable drawableSmallInclusion = getResources().getDrawable(R.mipmap.icon_flaw);
        drawableSmallInclusion.setBounds(0, 0, drawableSmallInclusion.getIntrinsicWidth(), drawableSmallInclusion.getIntrinsicHeight());

        Drawable drawableSecondHand = getResources().getDrawable(R.mipmap.icon_second_hand);
        drawableSecondHand.setBounds(0, 0, drawableSecondHand.getIntrinsicWidth(), drawableSecondHand.getIntrinsicHeight());


        if (gpse == GoodPhaseStateEnum.VERY_INCLUSION || gpse == GoodPhaseStateEnum.SMALL_INCLUSION || gpse == GoodPhaseStateEnum.SECOND_HAND) {
            ImageSpan imageSpanFlaw = null;

            if (gpse == GoodPhaseStateEnum.VERY_INCLUSION) {
                imageSpanFlaw = new ImageSpan(drawableVeryInclusion, ImageSpan.ALIGN_BASELINE);
            } else if (gpse == GoodPhaseStateEnum.SMALL_INCLUSION) {
                imageSpanFlaw = new ImageSpan(drawableSmallInclusion, ImageSpan.ALIGN_BASELINE);
            } else {
                imageSpanFlaw = new ImageSpan(drawableSecondHand, ImageSpan.ALIGN_BASELINE);
            }

            SpannableString spannableString;
            // The placeholder text after the title is covered by the badge image span, with
            // offsets taken from the title length. Example: for a 4-character title, "[smile]"
            // spans 4 to 11.
            if (TextUtils.isEmpty(commodityInfo.getPresaleDateStr())) {
                spannableString = new SpannableString(headerViewHolder.tvCommodityTitle.getText().toString() + "[smile]");
                spannableString.setSpan(imageSpanFlaw, headerViewHolder.tvCommodityTitle.getText().length(), headerViewHolder.tvCommodityTitle.getText().length() + "[smile]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                // With a presale date the title is also prefixed by "[pre]" and two spaces, 7
                // characters in all. For a 4-character title the flaw span covers 11 to 18, and
                // the prefix badge covers 0 to 5.
                spannableString = new SpannableString("[pre]  " + headerViewHolder.tvCommodityTitle.getText().toString() + "[smile]");
                spannableString.setSpan(imageSpanFlaw, "[pre]  ".length() + headerViewHolder.tvCommodityTitle.getText().length()
                        , "[pre]  ".length() + headerViewHolder.tvCommodityTitle.getText().length() + "[smile]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(imageSpan, 0, "[pre]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            headerViewHolder.tvCommodityTitle.setText(spannableString);
        } else if (!TextUtils.isEmpty(commodityInfo.getPresaleDateStr())) {
            SpannableString spannableString = new SpannableString("[pre]" + "  " + headerViewHolder.tvCommodityTitle.getText().toString());
            spannableString.setSpan(imageSpan, 0, "[pre]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            headerViewHolder.tvCommodityTitle.setText(spannableString);
        }


        // A fee of zero or less is shown as free postage; a positive fee is formatted without
        // trailing zeros.
        if (commodityInfo.getPostFee() > 0) {
            headerViewHolder.tvPostage.setText("运费:" + MoneyUtils.getMoneyToStringRemoveZeros(commodityInfo.getPostFee()) + "元");
        } else {
            headerViewHolder.tvPostage.setText("运费:" + "免运费");
        }
        // The sold count is written only when positive, so a zero count leaves the view's previous
        // or layout text in place.
        if (commodityInfo.getSoldCount() > 0) {
            headerViewHolder.tvSellCount.setText("已成交" + commodityInfo.getSoldCount() + "笔");
        }
        // When city and province names are equal only the city is shown. Otherwise province and
        // city are joined without a separator, and with no city the country name is used.
        if (commodityInfo.getAddress() != null) {
            if (!TextUtils.isEmpty(commodityInfo.getAddress().getCityName())) {
                if (commodityInfo.getAddress().getCityName().equals(commodityInfo.getAddress().getProvinceName())) {
                    headerViewHolder.tvCommodityLocation.setText(commodityInfo.getAddress().getCityName());
                } else {
                    headerViewHolder.tvCommodityLocation.setText(commodityInfo.getAddress().getProvinceName() + commodityInfo.getAddress().getCityName());
                }
            } else {
                headerViewHolder.tvCommodityLocation.setText(commodityInfo.getAddress().getCountryName());
            }

        }
        initUserInfo();
        int state = commodityInfo.getState();
        // The closed label covers ACTIVEOFFLINE, TIMEOUTOFFLINE, CLOSED and VIOLATION (2, 3, 4 and
        // 6). SELLOUT is not included.
        tvHadClose.setVisibility(state == 2 || state == 3 || state == 6 || state == 4 ? View.VISIBLE : View.GONE);

        // The owner check compares the seller id with the cached user's id, so both
        // getUserInfoSimple() and the cached user are expected to be non-null here.
        if (commodityInfo.getUserInfoSimple().getId() == UserPreference.getCachedUser().getId()) {
            //我的商品
            tvAddShoppingCart.setVisibility(View.GONE);
            tvCollectCount.setText("收藏");
            // States without a case, such as ALL, set no owner buttons and leave the bottom bar as
            // the layout defines it.
            switch (state) {
                case ONLINE:
                    initOnlineButton();
                    break;
                case ACTIVEOFFLINE:
                case TIMEOUTOFFLINE:
                case CLOSED:
                case VIOLATION:
                    initOfflineButton();
                    break;
                case SELLOUT:
                    initSelloutButton();
                    break;

            }
        } else {
            // A sale date of 0 means no scheduled start, so buying is enabled. A future date greys
            // both buttons and disables them until a later refresh. A past date enables them.
            if (commodityInfo.getSaleDate() == 0) {
                tvBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_square_solid_yellow_bg));
                tvBuy.setText("立即购买");
                tvBuy.setEnabled(true);
                tvAddShoppingCart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_square_solid_black_bg));
                tvAddShoppingCart.setText("加入购物车");
                tvAddShoppingCart.setEnabled(true);
            } else if (!sellTimePast) {
                tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                tvBuy.setText("即将开始");
                tvBuy.setEnabled(false);
                tvAddShoppingCart.setBackgroundColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                tvAddShoppingCart.setText("加入购物车");
                tvAddShoppingCart.setEnabled(false);
            } else {
                tvBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_square_solid_yellow_bg));
                tvBuy.setText("立即购买");
                tvBuy.setEnabled(true);
                tvAddShoppingCart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_square_solid_black_bg));
                tvAddShoppingCart.setText("加入购物车");
                tvAddShoppingCart.setEnabled(true);
            }
            tvCollectCount.setText("收藏");

            //判断style，set立即购买点击事件
            if (commodityInfo.getSuiteList() == null) {
                // Without a suite list, a buy handler is attached only for an online item with
                // stock. Otherwise both buttons are greyed and the cart button is disabled.
                if (commodityInfo.getState() == ONLINE && commodityInfo.getStock() > 0) {
                    if (commodityInfo.getSaleDate() == 0 || sellTimePast) {
                        tvAddShoppingCart.setBackgroundResource(R.drawable.shop_square_solid_black_bg);
                        tvAddShoppingCart.setEnabled(true);
                    }
                    tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!canDoInCurrentCircleAndShowDialog()) {
                                return;
                            }
                            if (commodityInfo != null && commodityInfo.getTsCount() > 0) {
                                String message = String.format(getString(R.string.show_baby_confirm), commodityInfo.getTsCount());
                                new MaterialDialog.Builder(mContext)
                                        .content(message)
                                        .positiveText(R.string.still_to_buy)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                CommodityUtils.goToOrderConfirm(mContext, commodityInfo);
                                            }
                                        })
                                        .show();
                            } else {
                                CommodityUtils.goToOrderConfirm(mContext, commodityInfo);
                            }
                        }
                    });
                } else {
                    tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                    tvAddShoppingCart.setBackgroundColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                    tvAddShoppingCart.setEnabled(false);
                }
            } else {
                // With a suite list, stock is not checked here. Buying opens the style dialog in
                // mode 2, and the cart button goes through tvAddShoppingCartOnClick, which opens
                // it in mode 1.
                if (commodityInfo.getState() == ONLINE) {
                    if (commodityInfo.getSaleDate() == 0 || sellTimePast) {
                        tvAddShoppingCart.setBackgroundResource(R.drawable.shop_square_solid_black_bg);
                        tvAddShoppingCart.setEnabled(true);
                    }
                    tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (canDoInCurrentCircleAndShowDialog()) {
                                SelectCommodityStyleDialog dialog = new SelectCommodityStyleDialog(mContext, R.style.LecangDialog, 2);
                                dialog.setCommodityData(commodityInfo);
                                dialog.show();
                            }
                        }
                    });
                } else {
                    tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                    tvAddShoppingCart.setBackgroundColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                    tvAddShoppingCart.setEnabled(false);
                }
            }


            // For non-owners these two buttons open chat and the seller's shop. Owners get
            // different handlers for the same views from initOnlineButton, initOfflineButton or
            // initSelloutButton.
            llChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canDoInCurrentCircleAndShowDialog()) {
                        return;
                    }
                    if (imHelper == null) {
                        LogUtils.e("imHelper is null!");
                        return;
                    } else {
                        imHelper.openChatting(mContext, commodityInfo.getUserIMInfo(), commodityInfo.getUserInfoSimple().getId());
                    }
                }
            });

            ivChat.setImageResource(R.mipmap.commodity_detail_icon_seller);
            ivShop.setImageResource(R.mipmap.commodity_detail_icon_shop);

            llShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commodityInfo.getUserInfoSimple() != null) {
                        BusinessShopdDetailActivity.openActivity(mContext, commodityInfo.getUserInfoSimple().getId(), commodityInfo.getUserInfoSimple().getNickname());
                    }
                }
            });
            // The more button is made visible only on the non-owner path; for owners it keeps
            // whatever visibility the layout gives it.
            ibtnActionbarMore.setVisibility(View.VISIBLE);
        }
        // Opens the seller's home page, passing the seller id under the othersUid key.
        headerViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bd = new Bundle();
                bd.putInt("othersUid", commodityInfo.getUserInfoSimple().getId());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bd);
            }
        });
        ibtnActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置收藏个数
        collectCount = commodityInfo.getCollectCount();
        // Collecting is offered to the owner or on an online item. Nothing here hides the button
        // again once it has been shown.
        if (commodityInfo.getUserInfoSimple().getId() == UserPreference.getCachedUser().getId() || commodityInfo.getState() == ONLINE) {
            llCollect.setVisibility(View.VISIBLE);
        }
        // Only a value of 1 counts as collected; the local flag is then kept in step by the
        // collect handler.
        if (commodityInfo.getIsCollected() == 1) {
            isCollected = true;
        } else {
            isCollected = false;
        }
        ivCollect.setSelected(isCollected);

        ibtnActionbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMore();
            }
        });

        // The style selector row and its divider show only for items that have a suite list.
        headerViewHolder.tvSelectStyle.setVisibility(commodityInfo.getSuiteList() == null?View.GONE:View.VISIBLE);
        headerViewHolder.lineBelowSelectStyle.setVisibility(commodityInfo.getSuiteList() == null?View.GONE:View.VISIBLE);
    }

    // Adds the manage entry when the item reports operable equal to 1. With no item loaded,
    // operable counts as 0.
    private void isShowManage(List<String> menuList) {
        int operation = 0;
        if (commodityInfo != null) {
            operation = commodityInfo.getOperable();
        }
        if (operation == 1) {
            menuList.add(mContext.getString(R.string.menu_manager_operation));
        }
    }

    /**
     * 更多点击时，弹出菜单
     */
    private void clickMore() {
        // The menu is built fresh on each open from the viewer's relation to the item. Non-owners
        // get share, authority setting and either report or the admin entries, plus correction for
        // standard items. Owners get recommend or cancel-recommend plus share.
        if (commodityInfo != null) {
            User user = UserPreference.getCachedUser();
            Community currentCommunity = AppCache.getInstance().getCurrentCommunity();
            if (user != null) {
                final List<String> menuList = new ArrayList<>();
                if (commodityInfo.getUserInfoSimple().getId() != user.getId()) {//非当前用户的其它商品
                    //判断是否是标品

                    if (commodityInfo != null && commodityInfo.getCategoryOption() != null && commodityInfo.getCategoryOption().getIsStandard() == 1) {
                        // When this helper reports true, the delete entry replaces report. In
                        // community 37, two further admin entries are added as well.
                        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                            menuList.add(mContext.getString(R.string.admin_commodity_details_delete));
                            if (currentCommunity.getId() == 37) {
                                menuList.add(mContext.getString(R.string.admin_commodity_details_set_moldbaby));
                                menuList.add(mContext.getString(R.string.admin_commodity_details_remove));
                            }
                            menuList.add(mContext.getString(R.string.share_text));
                            menuList.add(mContext.getString(R.string.authority_setting));
                            menuList.add(mContext.getString(R.string.correct));
                            isShowManage(menuList);
                        } else {
                            menuList.add(mContext.getString(R.string.share_text));
                            menuList.add(mContext.getString(R.string.authority_setting));
                            menuList.add(mContext.getString(R.string.correct));
                            menuList.add(mContext.getString(R.string.commodity_report));
                            isShowManage(menuList);
                        }
                    } else {
                        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                            menuList.add(mContext.getString(R.string.admin_commodity_details_delete));
                            if (currentCommunity.getId() == 37) {
                                menuList.add(mContext.getString(R.string.admin_commodity_details_set_moldbaby));
                                menuList.add(mContext.getString(R.string.admin_commodity_details_remove));
                            }
                            menuList.add(mContext.getString(R.string.share_text));
                            menuList.add(mContext.getString(R.string.authority_setting));
                            isShowManage(menuList);
                        } else {
                            menuList.add(mContext.getString(R.string.share_text));
                            menuList.add(mContext.getString(R.string.authority_setting));
                            menuList.add(mContext.getString(R.string.commodity_report));
                            isShowManage(menuList);
                        }
                    }
                } else {
                    // Cancel is offered whenever the item is recommended. Recommend is offered
                    // only for an online item, state 1.
                    if (commodityInfo.getIsOwnerRec() == 1) {
                        menuList.add(mContext.getString(R.string.good_recommend_cancel));
                    } else if (commodityInfo.getState() == 1) {
                        menuList.add(mContext.getString(R.string.good_recommend));
                    }
                    menuList.add(mContext.getString(R.string.share_text));
                    isShowManage(menuList);
                }
                // Without a share URL the share entry is removed, by value, from whichever branch
                // added it.
                if (TextUtils.isEmpty(commodityInfo.getShareUrl())) {
                    menuList.remove(getString(R.string.share_text));
                }
                // The chosen entry is dispatched by comparing its label, ignoring case, against
                // each resource string in turn, so the menu order does not matter, but labels must
                // differ.
                dialog = DialogUtil.showSingleChoiceDialog(this, null, menuList.toArray(new String[menuList.size()]), new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        String text = menuList.get(which);
                        if (mContext.getString(R.string.menu_manager_operation).equalsIgnoreCase(text)) {//操作(管理)
                            // A successful manage action posts RefreshMarketData; this page itself
                            // is not refreshed.
                            CommunityManager.getInstance().showCommodityManageMenu(CommodityDetailNewActivity.this, commodityInfo, new SimpleCallback() {
                                @Override
                                public void successful() {
                                    Event.RefreshMarketData data = new Event.RefreshMarketData();
                                    EventBus.getDefault().post(data);
                                }

                                @Override
                                public void failure() {
                                }
                            });
                        } else if (getString(R.string.commodity_report).equalsIgnoreCase(text)) {//举报
                            if (commodityInfo != null) {
                                // Reports the item with content type 4 through ReportActivity.
                                startActivity(ReportActivity.openReportActivity(mContext, commodityInfo.getpId(), 4));
                            }
                        } else if (getString(R.string.share_text).equalsIgnoreCase(text)) {
                            if (shareDialog != null) {
                                // shareBitmap may still be null if the main photo never loaded,
                                // and ShareUtils receives it as is.
                                ShareUtils.shareCommodity(shareDialog, commodityInfo, shareBitmap);
                                shareDialog.show();
                            }
                        } else if (getString(R.string.authority_setting).equalsIgnoreCase(text)) {
                            if (canDoInCurrentCircleAndShowDialog()) {
                                if (commodityInfo == null || commodityInfo.getUserInfoSimple() == null) {
                                    return;
                                }
                                addToBlackList();
                            }
                        } else if (getString(R.string.correct).equalsIgnoreCase(text)) {
                            if (commodityInfo != null) {
                                FeedbackActivity.openCorrectionPage(mContext, true, commodityInfo.getModelId(), commodityInfo.getClassId(), commodityInfo.getModelName(), commodityInfo.getBrandName(), commodityInfo.getOeNumber(), commodityInfo.getPicUrl());
                            }
                        } else if (getString(R.string.admin_commodity_details_delete).equalsIgnoreCase(text)) {
                            // Fetches reason list 104 and shows a picker. The chosen reason and
                            // contact are sent as a report on pId; on success this page closes and
                            // market lists are told to refresh.
                            ReasonListRequest.getReasonList(104, new UiResponseListener<List<Reason>>(mContext, true) {
                                @Override
                                public void onResponseSuccess(List<Reason> reasonList, String msg, Object tag, boolean fromCache) {
                                    super.onResponseSuccess(reasonList, msg, tag, fromCache);
                                    if (reasonList != null) {
                                        showReasonDialog(mContext.getString(R.string.menu_manager_select_reason), reasonList, new BaseActivity.OnReasonSelectedListener() {
                                            @Override
                                            public void selected(Reason reason, String contactWay) {
                                                ReportContentRequest.requestReportWithReason(4, pId, 3, reason.getKey(), contactWay, new UiResponseListener<NoDataResponse>(mContext, false) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                                                        super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                                                        ToastUtils.showShort(msg);
                                                        finish();
                                                        EventBus.getDefault().post(new Event.RefreshMarketData());
                                                    }
                                                }).sendRequest();
                                            }
                                        });
                                    }
                                }
                            }).sendRequest();
                        } else if (getString(R.string.admin_commodity_details_set_moldbaby).equalsIgnoreCase(text)) {
                            // After confirmation this removes the post by pId and refreshes market
                            // lists, but keeps this page open.
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.admin_commodity_details_set_moldbaby_dialog_title)
                                    .content(R.string.admin_commodity_details_set_moldbaby_dialog_content)
                                    .positiveText(R.string.admin_commodity_details_remove_dialog_yes)
                                    .negativeText(R.string.admin_commodity_details_remove_dialog_no)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            DeletePost.deletePost(pId, new UiResponseListener<NoDataResponse>(CommodityDetailNewActivity.this, false) {
                                                @Override
                                                public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                                                    super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                                                    ToastUtils.showShort(msg);
                                                    EventBus.getDefault().post(new Event.RefreshMarketData());
                                                }
                                            }).sendRequest();
                                        }
                                    })
                                    .show();
                        } else if (getString(R.string.admin_commodity_details_remove).equalsIgnoreCase(text)) {
                            ToastUtils.showShort("接口还未开发, Alex要再与Sam沟通下");

                        } else if (getString(R.string.good_recommend).equalsIgnoreCase(text)) {
                            //物品推荐
                            GoodsRecommendRequest.requestGoodsRecommend(commodityInfo.getpId(), 1, new UiResponseListener<NoDataResponse>(mContext, true, false) {
                                @Override
                                public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                                    ToastUtils.showShort("操作成功");
                                    commodityInfo.setIsOwnerRec(1);
                                    hasOperation = true;
                                }
                            }).sendRequest();
                        } else if (getString(R.string.good_recommend_cancel).equalsIgnoreCase(text)) {
                            //取消物品推荐
                            GoodsRecommendRequest.requestGoodsRecommend(commodityInfo.getpId(), 0, new UiResponseListener<NoDataResponse>(mContext, true, false) {
                                @Override
                                public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                                    ToastUtils.showShort("操作成功");
                                    commodityInfo.setIsOwnerRec(0);
                                    hasOperation = true;
                                }
                            }).sendRequest();
                        } else {
                            // A label matching no branch re-shows the menu dialog.
                            dialog.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * 添加对方为黑名单
     */
    private void addToBlackList() {
        // The authority settings page receives the seller id and the seller's IM user id, or an
        // empty string when the seller has no IM info.
        UserIMInfo userAccount = commodityInfo.getUserInfoSimple().getImInfo();

        String otherIM = userAccount == null ? "" : userAccount.getUserid();
        AuthoritySettingActivity.openActivity(mContext, commodityInfo.getUserInfoSimple().getId(), otherIM);
    }

    // Fills the seller block. A missing head URL falls back to the default picture for the
    // seller's sex. Otherwise Glide loads a 50 by 50 crop, showing head_femal when sex is 0 and
    // head_man otherwise, while the image loads. Verified sellers get a badge, and shop stats fill
    // tvRate.
    private void initUserInfo() {
        UserInfoSimple userInfoSimple = commodityInfo.getUserInfoSimple();
        if (userInfoSimple != null) {
            if (TextUtils.isEmpty(userInfoSimple.getHead())) {
                setDefaultUserPicture(headerViewHolder.ivAvatar, userInfoSimple.getSex());
            } else {

                String iconPath = new ImageOssPathUtil(userInfoSimple.getHead()).start().width(50).hight(50).end();

                glideManager
                        .load(iconPath)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(userInfoSimple.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                        .into(headerViewHolder.ivAvatar);
            }
            headerViewHolder.ivSex.setImageResource(commodityInfo.getUserInfoSimple().getSex() == 0 ? R.mipmap.home_sex : R.mipmap.home_sex_man);
            headerViewHolder.tvName.setText(commodityInfo.getUserInfoSimple().getNickname());
            if (commodityInfo.getUserInfoSimple().getIsAuth() == 1) {
                headerViewHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_auth_shop), null);
                headerViewHolder.tvName.setCompoundDrawablePadding(DisplayUtil.dip2px(mContext, 6));
            }
            ShopInfo shopInfo = commodityInfo.getUserInfoSimple().getShopInfo();
            if (shopInfo != null) {
                headerViewHolder.tvRate.setText(String.format(mContext.getString(R.string.shop_info_good_rate), shopInfo.getDealCount(), shopInfo.getGoodsCount(), shopInfo.getGoodRate()));
            }
        }
    }

    // Owner, online item: the main button edits, the left button deletes and the right button
    // withdraws the listing.
    private void initOnlineButton() {
        tvBuy.setText("编辑");
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishGoodsActivity.startActivity(mContext, commodityInfo);
            }
        });
        tvTextLeft.setText("删除");
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCommodity();
            }
        });
        ivChat.setImageResource(R.mipmap.icon_delete_commodity);

        ivShop.setImageResource(R.mipmap.commodity_detail_icon_down);
        tvTextRight.setText("下架");
        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawCommodity();
            }
        });
    }

    // Owner, offline item: the main button relists, the left button deletes and the right button
    // opens the editor.
    private void initOfflineButton() {
        tvBuy.setText("重新上架");
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadCommodity();
            }
        });
        tvTextLeft.setText("删除");
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCommodity();
            }
        });
        ivChat.setImageResource(R.mipmap.icon_delete_commodity);

        ivShop.setImageResource(R.mipmap.icon_edit_commodity);
        tvTextRight.setText("编辑");
        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishGoodsActivity.startActivity(mContext, commodityInfo);
            }
        });
    }

    // Owner, sold-out item: edit and delete only; the shop slot is hidden.
    private void initSelloutButton() {

        tvBuy.setText("编辑");
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishGoodsActivity.startActivity(mContext, commodityInfo);
            }
        });
        tvTextLeft.setText("删除");
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCommodity();
            }
        });
        ivChat.setImageResource(R.mipmap.icon_delete_commodity);
        llShop.setVisibility(View.GONE);
    }

    private void requestReloadCommodity() {
        // Relists with action 1, the commodity id and its commId. On success it shows the server
        // message, reloads this page and posts RefreshMyCommodity and CommodityOperated.
        AuditStateRequest.requestAuditStateWithBaby(true, new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object org, String msg, Object tag, boolean fromCache) {
                NoDataResponse noDataResponse = (NoDataResponse) org;
                if (noDataResponse != null) {
                    ToastUtils.showShort(noDataResponse.getMsg());
                }
                onRefresh();
                MarketHolders.RefreshMyCommodity event = new MarketHolders.RefreshMyCommodity();
                EventBus.getDefault().post(event);

                MarketHolders.CommodityOperated operateData = new MarketHolders.CommodityOperated();
                EventBus.getDefault().post(operateData);
            }

            @Override
            public void onResponseError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseTokenTimeout() {
                showExit();
            }

            @Override
            public void onResponseFailure(Exception e, Object t) {
                ToastUtils.showShort(mContext.getString(R.string.operate_failed));
                printError(e);
            }
        }, commodityInfo.getpId(), 1, commodityInfo.getCommId()).sendRequest();
    }

    /**
     * 显示缴纳消保金对话框
     */
    private void showPayGuaranteedMoney(final CommodityListItem commodityInfo) {
        //这里获得的是黑色
        int blackColor = mContext.getResources().getColor(R.color.color_19140d);
        View showView = LayoutInflater.from(mContext).inflate(R.layout.consumption_money_layout_in_dialog, null, false);
        final TextView moneyText = (TextView) showView.findViewById(R.id.tvMoney);

        final MaterialDialog payDialog = new MaterialDialog.Builder(mContext).title("缴纳消保金").widgetColor(blackColor).positiveColor(blackColor).negativeColor(blackColor).customView(showView, false)
                .autoDismiss(true)
                .positiveText(R.string.btn_text_pay)
                .negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OtherOrderDetailRequest.requestOtherOrder(10, AppCache.getInstance().getCurrentCommunity()
                                .getId(), new UiResponseListener<OtherOrderItem>(mContext, true) {
                            @Override
                            public void onResponseSuccess(OtherOrderItem t, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(t, msg, tag, isCache);
                                if (t != null) {
                                    PayInfo payInfo = new PayInfo();
                                    payInfo.setOrderNo(t.getOrderNum());
                                    payInfo.setTotalFee(t.getTotalPrice());
                                    payInfo.setOrderType(10);
                                    Bundle bd = new Bundle();
                                    bd.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                                    bd.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                                    PayOrderActivity.openActivity(mContext, bd, new PayCallback() {
                                        @Override
                                        public void paySuccessful() {
                                            CommodityDetailNewActivity.this.requestReloadCommodity();
                                        }

                                        @Override
                                        public void payFailure() {

                                            ToastUtils.showShort("支付失败");
                                        }

                                        @Override
                                        public void cancel() {
                                            ToastUtils.showShort("取消支付");
                                        }
                                    });
                                }
                            }
                        }).sendRequest();
                    }
                }).build();
        CommunityFeeRequest2.requestCommunityFee(AppCache.getInstance().getCurrentCommunity().getId(), new UiResponseListener<float[]>(mContext, true) {
            @Override
            public void onResponseSuccess(float[] fees, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(fees, msg, tag, fromCache);
                // Shows the first fee per item, or 0.0 when the array is null. For example, fees
                // of [5.0] show 5.0 inside the parentheses.
                moneyText.setText("(" + (String.valueOf(fees == null ? 0.0f : fees[0])) + "元/件)");
                if (payDialog != null)
                    payDialog.show();
            }
        }).sendRequest();
    }

    /**
     * 重新上架
     */
    private void reloadCommodity() {
        // Only auction items, the BI_TYPE_AUCTION value 3, can need a deposit. An auction with no
        // deposit order shows the payment dialog after a 100 ms post. An auction with no auction
        // info, or with a deposit order, and every other type relist directly.
        if (commodityInfo != null) {
            final int BI_TYPE_AUCTION = 3;//拍卖
            if (commodityInfo.getDisplayType() == BI_TYPE_AUCTION) {
                AuctionInfo auctionInfo = commodityInfo.getAuctionInfo();
                if (auctionInfo == null) {
                    requestReloadCommodity();
                } else {
                    if (TextUtils.isEmpty(auctionInfo.getSellerDepositOrder())) {
                        // 缴纳消保金
                        MyApplication.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPayGuaranteedMoney(commodityInfo);
                            }
                        }, 100);
                    } else {
                        requestReloadCommodity();
                    }
                }
            } else {
                requestReloadCommodity();
            }
        }
    }

    private void withdrawCommodity() {
        if (commodityInfo != null) {
            // After confirmation, sends action 2 for the commodity. On success it posts four
            // refresh events and reloads this page, whose state then changes the owner buttons to
            // the offline set.
            DialogUtil.showSingleOptionDialog(this, mContext.getString(R.string.withdraw_title), mContext.getString(R.string.withdraw_content), mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick() {
                    AuditStateRequest.requestAuditState(true, new BaseRequestWrapper.ResponseListener() {
                        @Override
                        public void onResponseSuccess(Object org, String msg, Object tag, boolean fromCache) {
                            NoDataResponse noDataResponse = (NoDataResponse) org;
                            if (noDataResponse != null) {
                                ToastUtils.showShort(noDataResponse.getMsg());
                            }

                            Event.RefreshMarketData updateMarket = new Event.RefreshMarketData();
                            EventBus.getDefault().post(updateMarket);

                            MarketHolders.MyCommodityChanged updateMyCommodity = new MarketHolders.MyCommodityChanged();
                            EventBus.getDefault().post(updateMyCommodity);

                            MarketHolders.RefreshMyCommodity writeIn = new MarketHolders.RefreshMyCommodity();
                            EventBus.getDefault().post(writeIn);

                            MarketHolders.CommodityOperated operateData = new MarketHolders.CommodityOperated();
                            EventBus.getDefault().post(operateData);

                            onRefresh();

                        }

                        @Override
                        public void onResponseError(String msg) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onResponseTokenTimeout() {
                            showExit();
                        }

                        @Override
                        public void onResponseFailure(Exception e, Object t) {
                            ToastUtils.showShort(mContext.getString(R.string.operate_failed));
                            printError(e);
                        }
                    }, commodityInfo.getpId(), 2).sendRequest();
                }
            }, mContext.getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    /**
     * 删除商品
     */
    private void deleteCommodity() {
        if (commodityInfo != null) {
            // After confirmation, deletes the commodity by id. On success it posts the same four
            // refresh events and closes the page, since there is nothing left to show.
            DialogUtil.showSingleOptionDialog(this, mContext.getString(R.string.delete_title), mContext.getString(R.string.delete_content), mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick() {
                    DeleteItemRequest.deleteItem(true, new BaseRequestWrapper.ResponseListener() {
                        @Override
                        public void onResponseSuccess(Object org, String msg, Object tag, boolean fromCache) {
                            NoDataResponse noDataResponse = (NoDataResponse) org;
                            if (noDataResponse != null) {
                                ToastUtils.showShort(noDataResponse.getMsg());
                            }

                            Event.RefreshMarketData updateMarket = new Event.RefreshMarketData();
                            EventBus.getDefault().post(updateMarket);

                            MarketHolders.MyCommodityChanged updateMyCommodity = new MarketHolders.MyCommodityChanged();
                            EventBus.getDefault().post(updateMyCommodity);

                            MarketHolders.RefreshMyCommodity refreshMyCommodity = new MarketHolders.RefreshMyCommodity();
                            EventBus.getDefault().post(refreshMyCommodity);

                            MarketHolders.CommodityOperated operateData = new MarketHolders.CommodityOperated();
                            EventBus.getDefault().post(operateData);


                            finish();
                        }

                        @Override
                        public void onResponseError(String msg) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onResponseTokenTimeout() {
                            showExit();
                        }

                        @Override
                        public void onResponseFailure(Exception e, Object t) {
                            ToastUtils.showShort(mContext.getString(R.string.operate_failed));
                            printError(e);
                        }
                    }, commodityInfo.getpId()).sendRequest();
                }
            }, mContext.getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    // Switches to the description tab by clearing both lists' laid-out children and re-attaching
    // the footer and header to rvDescList. Spec rows return only while expanded, and the
    // evaluation adapter is emptied so the hidden list holds no rows.
    private void tvCommodityDescriptionOnClick() {
        rvEvaluation.setVisibility(View.GONE);
        rvDescList.setVisibility(View.VISIBLE);

        rvEvaluation.removeAllViewsInLayout();
        rvDescList.removeAllViewsInLayout();

        rvDescList.addFootView(footerView);
        rvDescList.addHeaderView(headerView);

        headerViewHolder.tvCommodityDescription.setTextColor(getResources().getColor(R.color.color_1));
        headerViewHolder.tvCommodityEvaluation.setTextColor(getResources().getColor(R.color.color_2));

        headerViewHolder.blueLine1.setVisibility(View.VISIBLE);
        headerViewHolder.blueLine2.setVisibility(View.GONE);


        headerViewHolder.layoutTitle.setVisibility(View.VISIBLE);
        headerViewHolder.tvNoEvaluation.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);

        rvEvaluation.requestLayout();
        rvDescList.requestLayout();
        if (specialInfoExpanded) {
            if (descListAdapter != null && commodityInfo != null) {
                descListAdapter.setData(commodityInfo.getDescList());
            }
        }
        if (evaluationAdapter != null) {
            evaluationAdapter.setList(null);
        }
    }

    // Moves the shared header into rvEvaluation and hides the footer. It empties the description
    // adapter and refills the evaluation adapter from evaList, which already holds every loaded
    // page. The no-evaluation label shows when that adapter reports zero items.
    private void tvCommodityEvaluationOnClick() {
        rvEvaluation.setVisibility(View.VISIBLE);
        rvDescList.setVisibility(View.GONE);

        rvEvaluation.removeAllViewsInLayout();
        rvDescList.removeAllViewsInLayout();
        rvEvaluation.addHeaderView(headerView);

        headerViewHolder.tvCommodityEvaluation.setTextColor(getResources().getColor(R.color.color_1));
        headerViewHolder.tvCommodityDescription.setTextColor(getResources().getColor(R.color.color_2));

        headerViewHolder.blueLine1.setVisibility(View.GONE);
        headerViewHolder.blueLine2.setVisibility(View.VISIBLE);

        headerViewHolder.layoutTitle.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.GONE);

        rvEvaluation.requestLayout();
        rvDescList.requestLayout();
        if (descListAdapter != null) {
            descListAdapter.setData(null);
        }
        if (evaluationAdapter != null) {
            evaluationAdapter.setList(evaList);
        }

        if (evaluationAdapter != null) {
            headerViewHolder.tvNoEvaluation.setVisibility(evaluationAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void initHeader() {

        // The title stays invisible until the toolbar turns white, and showTopBarCollapsed makes
        // it visible then. In snapshot mode its text is set to the snapshot title.
        textActionbarTitle.setVisibility(View.INVISIBLE);
        if (needSnapshot) {
            textActionbarTitle.setText(mContext.getString(R.string.commodity_snapshot_title));
        }
        headerViewHolder.tvCommodityDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCommodityDescriptionOnClick();
            }
        });
        headerViewHolder.tvCommodityEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.addUmengLog("app_goodsdetail_evaluation");
                tvCommodityEvaluationOnClick();
            }
        });
        headerViewHolder.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded shows the arrow rotated 180 degrees, restores the spec rows if an item
                // is loaded and shows the footer's top line. Collapsing empties the adapter and
                // hides that line.
                specialInfoExpanded = !specialInfoExpanded;
                if (specialInfoExpanded) {
                    headerViewHolder.ivExpand.setRotation(180);
                    if (commodityInfo != null) {

                        descListAdapter.setData(commodityInfo.getDescList());
                    }
                    footerViewHolder.lineTop.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.ivExpand.setRotation(0);
                    descListAdapter.setData(null);
                    footerViewHolder.lineTop.setVisibility(View.GONE);
                }
                rvDescList.requestLayout();
            }
        });

        headerViewHolder.tvSelectStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the style dialog in mode 0, the mode used only from the header's style
                // row.
                SelectCommodityStyleDialog dialog = new SelectCommodityStyleDialog(mContext, R.style.LecangDialog, 0);
                dialog.setCommodityData(commodityInfo);
                dialog.show();
            }
        });
    }


    @OnClick({R.id.ll_collect,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                if (!canDoInCurrentCircleAndShowDialog()) {
                    return;
                }
                if (commodityInfo.getUserInfoSimple().getId() == UserPreference.getCachedUser().getId()) {
                    return;
                }
                llCollect.setEnabled(false);
                ivCollect.setEnabled(false);

                MobclickAgent.onEvent(mContext, "app_goodsdetails_collection");
                if (isCollected) {
                    CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(this, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                            ToastUtils.showShort(msg);
                            EventBus.getDefault().post(new Event.RefreshCollectedCommodity());
                            ivCollect.setSelected(false);
                            // On success the icon, count and flag change together, which keeps
                            // isCollected matching the selected state shown.
                            collectCount--;
                            isCollected = !isCollected;

                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }

                        @Override
                        public void onResponseError(String errorMsg) {
                            super.onResponseError(errorMsg);
                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }

                        @Override
                        public void onResponseTokenTimeout() {
                            super.onResponseTokenTimeout();
                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }

                        @Override
                        public void onResponseFailure(Exception e, Object tagObject) {
                            super.onResponseFailure(e, tagObject);
                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }
                    }, commodityInfo.getpId(), 2, 1).sendRequest();
                } else {
                    CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(this, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                            ToastUtils.showShort(msg);
                            EventBus.getDefault().post(new Event.RefreshCollectedCommodity());
                            ivCollect.setSelected(true);
                            collectCount++;
                            isCollected = !isCollected;

                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }

                        @Override
                        public void onResponseError(String errorMsg) {
                            super.onResponseError(errorMsg);
                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }

                        @Override
                        public void onResponseTokenTimeout() {
                            super.onResponseTokenTimeout();
                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }

                        @Override
                        public void onResponseFailure(Exception e, Object tagObject) {
                            super.onResponseFailure(e, tagObject);
                            llCollect.setEnabled(true);
                            ivCollect.setEnabled(true);
                        }
                    }, commodityInfo.getpId(), 1, 1).sendRequest();
                }
                break;
        }
    }


    @Override
    public void onItemClick(AppraiseListItem appraiseListItem) {
        // Opens the reply page for the tapped evaluation's id, then logs an analytics event.
        startActivity(ReplyEvaluationActivity.openActivity(mContext, appraiseListItem.getId()));
        MobclickAgent.onEvent(mContext, "app_goods details_evaluation");
    }

    // Collapsed means a white bar with a divider, visible title and dark icons on transparent
    // backgrounds. Otherwise the bar is transparent, the title is hidden and white icons sit on
    // round button backgrounds.
    private void showTopBarCollapsed(boolean collapsed) {
        if (collapsed) {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            topLine.setVisibility(View.VISIBLE);
            textActionbarTitle.setTextColor(getResources().getColor(R.color.actionbar_title_color));
            textActionbarTitle.setVisibility(View.VISIBLE);
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            ibShoppingCart.setImageResource(R.mipmap.icon_shopping_cart);
            ibShoppingCart.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            topLine.setVisibility(View.GONE);
            textActionbarTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            textActionbarTitle.setVisibility(View.INVISIBLE);
            ibShoppingCart.setImageResource(R.mipmap.icon_shopping_cart_white);
            ibShoppingCart.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
        }
    }

    // A zero offset means expanded, and an absolute offset at or beyond the total scroll range
    // means collapsed; anything between is idle. Example with a range of 600: -600 is collapsed
    // and -300 is idle. Only the collapsed state applies the dark icons.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != AppBarLayoutEXPANDED) {
            }
            state = AppBarLayoutEXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarLayoutCOLLAPSED) {
            }
            state = AppBarLayoutCOLLAPSED;
        } else {
            if (state != AppBarLayoutIDLE) {
            }
            state = AppBarLayoutIDLE;
        }
        if (state == AppBarLayoutCOLLAPSED) {
            textActionbarTitle.setTextColor(getResources().getColor(R.color.actionbar_title_color));
            textActionbarTitle.setVisibility(View.VISIBLE);
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            ibShoppingCart.setImageResource(R.mipmap.icon_shopping_cart);
            ibShoppingCart.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            textActionbarTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            textActionbarTitle.setVisibility(View.INVISIBLE);
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            ibShoppingCart.setImageResource(R.mipmap.icon_shopping_cart_white);
            ibShoppingCart.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
        }
    }


    // Lets another screen close this page by posting CloseCommodityDetail on EventBus.
    public void onEventMainThread(MarketHolders.CloseCommodityDetail event) {
        finish();
    }

    // Reloads both the item and the first evaluation page when another screen posts
    // RefreshCommodityDetail.
    public void onEventMainThread(MarketHolders.RefreshCommodityDetail event) {
        //刷新评论数据
        onRefresh();
    }

    // Binds the views inside headerView once in onCreate. Because the header is moved between the
    // two lists rather than inflated again, these references stay valid for the activity's whole
    // life.
    static class HeaderViewHolder {
        @Bind(R.id.tvMemberLevel)
        TextView tvMemberLevel;
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSex)
        ImageView ivSex;
        @Bind(R.id.tvFav)
        TextView tvFav;
        @Bind(R.id.tvRate)
        TextView tvRate;
        @Bind(R.id.layoutCommodityInfo)
        RelativeLayout layoutCommodityInfo;
        @Bind(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @Bind(R.id.tv_commodity_price)
        TextView tvCommodityPrice;
        @Bind(R.id.tv_postage)
        TextView tvPostage;
        @Bind(R.id.tvTimeToMarket)
        TextView tvTimeToMarket;
        @Bind(R.id.tvSelectStyle)
        TextView tvSelectStyle;
        @Bind(R.id.lineBelowSelectStyle)
        View lineBelowSelectStyle;
        @Bind(R.id.layoutLogistics)
        LinearLayout layoutLogistics;
        @Bind(R.id.lineBelowLogistics)
        View lineBelowLogistics;
        @Bind(R.id.tvSellCount)
        TextView tvSellCount;
        @Bind(R.id.tv_commodity_location)
        TextView tvCommodityLocation;
        @Bind(R.id.layoutAvatar)
        FrameLayout layoutAvatar;
        @Bind(R.id.layoutBusinessmenInfo)
        RelativeLayout layoutBusinessmenInfo;
        @Bind(R.id.tvCommodityDescription)
        TextView tvCommodityDescription;
        @Bind(R.id.blueLine1)
        View blueLine1;
        @Bind(R.id.tvCommodityEvaluation)
        TextView tvCommodityEvaluation;
        @Bind(R.id.blueLine2)
        View blueLine2;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.tvNoEvaluation)
        TextView tvNoEvaluation;
        @Bind(R.id.tvTodayVisit)
        TextView tvTodayVisit;
        @Bind(R.id.tvTotalVisit)
        TextView tvTotalVisit;
        @Bind(R.id.tvRegNumTitle)
        TextView tvRegNumTitle;
        @Bind(R.id.line3)
        View line3;
        @Bind(R.id.line4)
        View line4;
        @Bind(R.id.layoutMenu)
        LinearLayout layoutMenu;
        @Bind(R.id.ivExpand)
        ImageView ivExpand;
        @Bind(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // Binds the views inside footerView once in onCreate. bindFooterData and the expand toggle
    // update them even while the footer is detached or hidden.
    static class FooterViewHolder {
        @Bind(R.id.lineTop)
        View lineTop;
        @Bind(R.id.tvSayToBuyer)
        TextView tvSayToBuyer;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.photoList)
        RecyclerView photoList;
        @Bind(R.id.layout_say_to_buyer)
        RelativeLayout layoutSayToBuyer;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
