/*
 * Shows one auction item: the main photo with its end time and countdown, a header with
 * description and bid tabs, the seller's remark and photos, a bottom action bar and a toolbar
 * menu. onCreate builds the helpers and both lists, then onRefresh sends the detail and bid-list
 * requests. The detail response sets commodityInfo, which the photo, footer, bottom bar and menu
 * all read. Bid pages collect in evaList under the page counter mPage. Both lists share one header
 * view that the tab handlers move between them. EventBus events close the screen or rerun
 * onRefresh.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogReject;
import cn.britenor.android.jyq.businessModel.admin.request.DeletePost;
import cn.britenor.android.jyq.businessModel.admin.request.DeleteRecord;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.adapter.AcutionBidListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailDescListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.AcutionBidItem;
import cn.britenor.android.jyq.businessModel.market.object.AcutionBidList;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.AuctionBidListRequest;
import cn.britenor.android.jyq.businessModel.market.request.AuditStateRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest;
import cn.britenor.android.jyq.businessModel.market.viewHolder.AuctionBottomLayoutViewHolder;
import cn.britenor.android.jyq.businessModel.market.viewHolder.AuctionHeaderViewHolder;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.FeedbackActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.TimeCountDownUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as LoadingListener for both lists, but only rvEvaluation has load-more enabled, so
 * onLoadMore comes from bid paging. Pull-to-refresh is off on both lists, so onRefresh runs only
 * from onCreate and the refresh event.
 */
public class AuctionDetailNewActivity extends BaseActivity2 implements XRecyclerView.LoadingListener {

    /**
     * Key for the item id. openActivity writes it as an Intent extra, and getUriExtra reads it as
     * a query parameter of a link URI.
     */
    private static final String INTENT_ID = "intent_id";
    @Bind(R.id.ivMainPhoto)
    ImageView ivMainPhoto;
    @Bind(R.id.textLastTime)
    TextView textLastTime;
    @Bind(R.id.textNowTime)
    TextView textNowTime;
    @Bind(R.id.bottomLayout)
    FrameLayout bottomLayout;
    @Bind(R.id.show_gallery)
    RelativeLayout showGallery;
    @Bind(R.id.headerInfoLayout)
    View headerInfoLayout;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.rvDescList)
    XRecyclerView rvDescList;
    @Bind(R.id.rvEvaluation)
    XRecyclerView rvEvaluation;
    @Bind(R.id.layoutEvaluation)
    FrameLayout layoutEvaluation;
    @Bind(R.id.layoutDataList)
    RelativeLayout layoutDataList;
    @Bind(R.id.layoutMain)
    RelativeLayout layoutMain;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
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
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.layoutContent)
    RelativeLayout layoutContent;

    /**
     * Adapter for the bid rows in rvEvaluation. requestEvaluation gives it the whole evaList after
     * each page, and requestDetail flags it when the viewer published the item.
     */
    private AcutionBidListAdapter evaluationAdapter;
    private CommodityDetailDescListAdapter descListAdapter; //详细信息的Adapter

    /**
     * The footer view is inflated once in onCreate and attached to rvDescList as its foot view.
     * footerViewHolder holds its child views for bindFooterData.
     */
    private FooterViewHolder footerViewHolder;
    private View footerView;

    private LinearLayoutManager linearLayoutManager1, linearLayoutManager2;
    private AuctionHeaderViewHolder headerViewHolder;

    /**
     * The last successful detail response, null until the first one arrives. That is why
     * onMoreClick returns early and isShowManage treats null as not operable.
     */
    private CommodityListItem commodityInfo;
    /**
     * Next bid page to request, starting at 1. onRefresh resets it. Each successful page advances
     * it only while it is below the server's total page count; with 3 pages it goes 1, 2, 3 and
     * then stays at 3.
     */
    private int mPage;

    /**
     * Starts the screen for one item id. Ids below 1 make onCreate fall back to the link URI.
     */
    public static void openActivity(Context context, int extraId) {
        Intent intent = new Intent(context, AuctionDetailNewActivity.class);
        intent.putExtra(INTENT_ID, extraId);
        context.startActivity(intent);
    }

    /**
     * Item id sent with the detail, bid-list, delete and post requests. It stays 0 if neither the
     * extra nor the URI gives a valid number.
     */
    private int extraId;
    /**
     * Photos passed to the footer adapter and to the full-screen viewer, in this order: the main
     * photo, the item photos, an optional flaw section led by a type -1 title entry, and a final
     * type -1 entry with a blank title.
     */
    private List<Photo> allPhotoList = new ArrayList<>();
    /**
     * Bids loaded so far across pages. It is cleared when page 1 comes back.
     */
    private List<AcutionBidItem> evaList = new ArrayList<>();
    private AuctionBottomLayoutViewHolder auctionBottomLayoutHelper;
    /**
     * Countdown that drives textNowTime. It is kept so that setTime can stop the previous one
     * before starting another, and so that onDestroy can stop it.
     */
    private TimeCountDownUtil timeCountDownUtil;

    /**
     * Setup order matters. ButterKnife.bind must run before any view field is used. The header
     * holder and the footer view must exist before initHeader and initDescListRecyclerView attach
     * them. onRefresh comes last because its callbacks use both adapters. hideBoby keeps the
     * content behind the progress bar until the first detail response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        progressBar.bringToFront();
        hideBoby();

        // A missing extra gives 0, and any value below 1 sends the lookup to the URI query
        // parameter.
        extraId = getIntent().getIntExtra(INTENT_ID, 0);
        if (extraId < 1) {
            getUriExtra();
        }
        auctionBottomLayoutHelper = new AuctionBottomLayoutViewHolder(this, bottomLayout);
        headerViewHolder = new AuctionHeaderViewHolder(this);
        footerView = View.inflate(_activity, R.layout.acution_detail_footer, null);
        footerViewHolder = new FooterViewHolder(footerView);
        initShare();
        initHeader();
        initAuctionListRecyclerView();
        initDescListRecyclerView();
        // bottomLayout is emptied so it holds only the bottom helper's root view.
        bottomLayout.removeAllViews();
        bottomLayout.addView(auctionBottomLayoutHelper.getRootView());

        // Toolbar switch point of 300dp, the same height bindMainPicture gives the gallery, so the
        // toolbar turns solid about when the photo has scrolled away.
        showToolbarYvalue = DisplayUtil.dip2px(_activity, 300);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolling, where scrollY grows, changes the toolbar: below the
                // threshold it stays transparent, and at or past it the solid style shows.
                // Scrolling back up keeps the current style until scrollY reaches 0, which resets
                // it. With a 900px threshold, moving from 850 to 950 makes it solid, moving back
                // to 400 leaves it solid, and reaching 0 clears it.
                if (scrollY > oldScrollY) {
                    if (scrollY < showToolbarYvalue) {
                        showTopBarCollapsed(false);
                    } else {
                        showTopBarCollapsed(true);
                    }
                }
                if (scrollY == 0) {
                    showTopBarCollapsed(false);
                }
            }
        });
        onRefresh();
    }

    private int showToolbarYvalue;

    /**
     * Unregisters from EventBus to match the register in onCreate. Stops both countdowns so they
     * stop updating views of a finished activity. Dismisses the share dialog so its window does
     * not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCountDownUtil != null) {
            timeCountDownUtil.stop();
        }
        if (auctionBottomLayoutHelper != null) {
            auctionBottomLayoutHelper.stopCountDown();
        }
        if (shareDialog != null){
            shareDialog.dismiss();
        }

    }


    /**
     * Only replaces what getIntent returns. extraId and the loaded data stay as they were, since
     * nothing here re-reads the id or refreshes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * 收到该事件时关闭页面
     */
    public void onEventMainThread(MarketHolders.CloseCommodityDetail event) {
        finish();
    }

    /**
     * 收到该事件时刷新详情数据
     */
    public void onEventMainThread(MarketHolders.RefreshCommodityDetail event) {
        ToastUtils.showDebug("刷新商品详情数据");
        onRefresh();
    }

    /**
     * Reads the id from a link's query string. A value that is not a number is printed and leaves
     * extraId unchanged, so it stays 0.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();

        //从Scheme链接的intent_id参数读取
        if (uri != null && uri.getQueryParameter(INTENT_ID) != null) {
            try {
                extraId = Integer.valueOf(uri.getQueryParameter(INTENT_ID));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets paging to page 1 before both requests, so the bid callback treats the answer as a
     * fresh first page and clears evaList.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        requestDetail();
        requestEvaluation();
    }

    /**
     * Only the bid list pages; the detail is loaded once per refresh.
     */
    @Override
    public void onLoadMore() {
        requestEvaluation();
    }

    /**
     * Requests page mPage of bids for extraId. The first page clears the list and ends the refresh
     * state; later pages end the load-more state. Non-empty data is appended. Then mPage moves on,
     * or load-more is switched off when the last page is reached, and the adapter gets the whole
     * list. A null response changes nothing.
     */
    private void requestEvaluation() {
        AuctionBidListRequest.requestAuctionBids(extraId, mPage, new UiResponseListener<AcutionBidList>(this, rvEvaluation, false) {
            @Override
            public void onResponseSuccess(AcutionBidList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (response != null) {
                    // Both tab handlers run on a first-page response, evaluation first, so the
                    // description tab ends up selected when the first bids arrive.
                    if (mPage == 1) {
                        tvCommodityEvaluationOnClick();
                        tvCommodityDescriptionOnClick();
                    }
                    if (mPage == 1) {
                        evaList.clear();
                        rvEvaluation.refreshComplete();
                    } else {
                        rvEvaluation.loadMoreComplete();
                    }
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        evaList.addAll(response.getData());
                    }

                    // With totalPage 2: page 1 arrives and mPage becomes 2. Page 2 arrives, 2 is
                    // not below 2, so noMoreLoading is called and mPage stays 2.
                    if (mPage < response.getTotalPage()) {
                        mPage++;
                    } else {
                        rvEvaluation.noMoreLoading();
                    }
                    evaluationAdapter.setList(evaList);
                }
            }
        }).sendRequest();
    }

    /**
     * 请求详情
     */
    private void requestDetail() {
        // Loads the item for extraId. On a non-null response it stores the item and binds every
        // part of the screen from it. bindMainPicture must run before bindFooterData because it
        // clears allPhotoList and puts the main photo first. showBoby then reveals the content, so
        // the progress bar stays up until a response succeeds.
        CommodityItemRequest.fetchCommodityItem(true, new UiResponseListener<CommodityListItem>(this, false) {
            @Override
            public void onResponseSuccess(CommodityListItem response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (response != null) {
                    commodityInfo = response;
                    // Marks the bid adapter as the publisher's own view when the cached user's id
                    // equals the item's user id. Nothing here sets it back to false, so the flag
                    // lasts across refreshes.
                    User currentUser = UserPreference.getCachedUser();
                    if (currentUser != null && commodityInfo != null
                            && currentUser.getId() == commodityInfo.getUserId()) {
                        evaluationAdapter.setMyPublish(true);
                    }
                    bindMainPicture();
                    headerViewHolder.bindItem(response);//设置详细信息头部
                    bindFooterData();
                    auctionBottomLayoutHelper.bindCommodity(response);
                    if (commodityInfo.getDescList() != null) {
                        descListAdapter.setData(commodityInfo.getDescList());
                    }
                    showBoby();
                }
            }
        }, extraId).sendRequest();
    }

    @OnClick(R.id.ibtnActionbarBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Appends the stop-auction entry only when the item reports operable == 1. A null item counts
     * as 0, so nothing is added.
     */
    private void isShowManage(List<String> menuItems) {
        if ((commodityInfo == null ? 0 : commodityInfo.getOperable()) == 1) {
            menuItems.add(_activity.getString(R.string.stop_auction));
        }
    }

    /**
     * Builds a menu from who is looking and what the item is, then handles the tapped entry by
     * comparing its label text with each string resource. A viewer who is not the publisher gets
     * share, block settings and the optional stop-auction entry. They also get report or the
     * delete entries, and correct for standard-category items. The publisher gets share only.
     * Nothing happens before the detail loads or without a cached user.
     */
    @OnClick(R.id.ibtnActionbarMore)
    public void onMoreClick() {
        if (commodityInfo == null) {
            return;
        }
        User currentUser = UserPreference.getCachedUser();
        if (currentUser != null) {
            Community community = AppCache.getInstance().getCurrentCommunity();
            final List<String> menuItems = new ArrayList<>();
            if (commodityInfo.getUserInfoSimple().getId() != currentUser.getId()) {//不是我发布的商品
                if (commodityInfo != null && commodityInfo.getCategoryOption() != null
                        && commodityInfo.getCategoryOption().getIsStandard() == 1) {
                    // When isUserCodeInvalid is true, the menu offers delete in place of report. A
                    // community id of 37 adds two more entries after delete.
                    if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        menuItems.add(_activity.getString(R.string.admin_commodity_details_delete));//删除
                        if (community.getId() == 37) {
                            menuItems.add(_activity.getString(R.string.admin_commodity_details_set_moldbaby));//设为模板宝贝
                            menuItems.add(_activity.getString(R.string.admin_commodity_details_remove));//撤下
                        }
                        menuItems.add(_activity.getString(R.string.share_text));//分享
                        menuItems.add(_activity.getString(R.string.correct));//纠错
                        isShowManage(menuItems);
                        menuItems.add(_activity.getString(R.string.menu_block_setting));//设置屏蔽权限
                    } else {
                        // With a standard item and operable 1, this branch gives share, report,
                        // correct, stop auction and block settings, in that order.
                        menuItems.add(_activity.getString(R.string.share_text));//分享
                        menuItems.add(_activity.getString(R.string.commodity_report)); //举报
                        menuItems.add(_activity.getString(R.string.correct));//纠错
                        isShowManage(menuItems);
                        menuItems.add(_activity.getString(R.string.menu_block_setting));//设置屏蔽权限
                    }
                } else {
                    if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        menuItems.add(_activity.getString(R.string.admin_commodity_details_delete));//删除
                        if (community.getId() == 37) {
                            menuItems.add(_activity.getString(R.string.admin_commodity_details_set_moldbaby));//设为模板宝贝
                            menuItems.add(_activity.getString(R.string.admin_commodity_details_remove));//撤下
                        }
                        menuItems.add(_activity.getString(R.string.share_text));//分享
                        isShowManage(menuItems);
                        menuItems.add(_activity.getString(R.string.menu_block_setting));//设置屏蔽权限
                    } else {
                        menuItems.add(_activity.getString(R.string.share_text));//分享
                        menuItems.add(_activity.getString(R.string.commodity_report)); //举报
                        isShowManage(menuItems);
                        menuItems.add(_activity.getString(R.string.menu_block_setting));//设置屏蔽权限
                    }
                }
                // Entries are matched by their label text below, not by position. So the order
                // built above can change freely, but two entries with the same text would pick the
                // same branch.
                String[] temp = new String[menuItems.size()];
                DialogUtil.showSingleChoiceDialog(this, null, menuItems.toArray(temp), new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        String itemName = menuItems.get(position);
                        if (getString(R.string.stop_auction).equalsIgnoreCase(itemName)) { //停止拍卖
                            DialogReject dialogReject = new DialogReject(_activity);
                            // Fetches the reason list for 108. The picker is shown only if the
                            // list is non-empty and the activity is not finishing. An extra reason
                            // with value 其他 is appended as the last choice.
                            ReasonListRequest.getReasonList(108, new UiResponseListener<List<Reason>>(_activity, true, false) {
                                @Override
                                public void onResponseSuccess(List<Reason> response, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(response, msg, tag, isCache);
                                    if (response != null && response.size() > 0 && !isFinishing()) {
                                        Reason reason = new Reason();
                                        reason.setValue("其他");
                                        response.add(reason);
                                        ((BaseActivity) _activity).showReasonDialog(getString(R.string.stop_auction), response, new BaseActivity.OnReasonSelectedListener() {
                                            @Override
                                            public void selected(Reason selectedReason, String content) {
                                                // Sends the stop request for the item's pId with the
                                                // entered content. Success and error only show a
                                                // toast; the screen is not refreshed here.
                                                AuditStateRequest.requestAuditStateWithReason(true, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                                        ToastUtils.showLong(msg);
                                                    }

                                                    @Override
                                                    public void onResponseFailure(Exception e, Object tag) {
                                                        ToastUtils.showShort(getString(R.string.stop_auction) + "失败");
                                                    }

                                                    @Override
                                                    public void onResponseError(String errorMsg) {
                                                        ToastUtils.showShort(errorMsg);
                                                    }

                                                    @Override
                                                    public void onResponseTokenTimeout() {
                                                        showExit();
                                                    }
                                                }, commodityInfo.getpId(), 2, 0, content).sendRequest();
                                            }
                                        });
                                    }
                                }
                            }).sendRequest();
                        } else if (getString(R.string.commodity_report).equalsIgnoreCase(itemName)) {//举报
                            if (commodityInfo != null) {
                                startActivity(ReportActivity.openReportActivity(_activity, commodityInfo.getpId(), 4));
                            }
                        } else if (getString(R.string.share_text).equalsIgnoreCase(itemName)) {//分享
                            if (shareDialog != null) {
                                // shareBitmap is still null if the main photo has not finished
                                // loading or the item has none.
                                ShareUtils.shareCommodity(shareDialog, commodityInfo,shareBitmap);
                                shareDialog.show();
                            }
                        } else if (getString(R.string.menu_block_setting).equalsIgnoreCase(itemName)) {
                            // Block settings and correction run only when
                            // canDoInCurrentCircleAndShowDialog allows it. The target user's IM id
                            // falls back to an empty string when there is no IM info.
                            if (canDoInCurrentCircleAndShowDialog()) {
                                if (commodityInfo == null || commodityInfo.getUserInfoSimple() == null)
                                    return;
                                UserInfoSimple user = commodityInfo.getUserInfoSimple();
                                String imId = user.getImInfo() == null ? "" : user.getImInfo().getUserid();
                                AuthoritySettingActivity.openActivity(_activity, user.getId(), imId);
                            }
                        } else if (getString(R.string.correct).equalsIgnoreCase(itemName)) {//商品纠错
                            if (canDoInCurrentCircleAndShowDialog() && commodityInfo != null) {
                                FeedbackActivity.openCorrectionPage(_activity, true, commodityInfo.getModelId(), commodityInfo.getClassId(),
                                        commodityInfo.getModelName(), commodityInfo.getBrandName(), commodityInfo.getOeNumber(), commodityInfo.getPicUrl());
                            }
                        } else if (getString(R.string.admin_commodity_details_delete).equalsIgnoreCase(itemName)) {//删除
                            // Deletion asks for confirmation first. On success it shows a toast,
                            // closes this screen and posts RefreshMarketData for listeners.
                            if (canDoInCurrentCircleAndShowDialog()) {
                                new MaterialDialog.Builder(_activity)
                                        .title(R.string.admin_commodity_details_delete_dialog_title)
                                        .content(R.string.admin_commodity_details_delete_dialog_content)
                                        .positiveText(R.string.admin_commodity_details_remove_dialog_yes)
                                        .negativeText(R.string.admin_commodity_details_remove_dialog_no)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                DeleteRecord.deleteRecord(extraId, new UiResponseListener<NoDataResponse>(_activity, false) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                                        super.onResponseSuccess(response, msg, tag, isCache);
                                                        ToastUtils.showShort(msg);
                                                        finish();
                                                        EventBus.getDefault().post(new Event.RefreshMarketData());
                                                    }
                                                }).sendRequest();
                                            }
                                        })
                                        .show();
                            }
                        } else if (getString(R.string.admin_commodity_details_set_moldbaby).equalsIgnoreCase(itemName)) {//设为模板宝贝
                            // After confirmation this sends DeletePost for extraId and posts
                            // RefreshMarketData. Unlike delete, it keeps the screen open.
                            new MaterialDialog.Builder(_activity)
                                    .title(R.string.admin_commodity_details_set_moldbaby_dialog_title)
                                    .content(R.string.admin_commodity_details_set_moldbaby_dialog_content)
                                    .positiveText(R.string.admin_commodity_details_remove_dialog_yes)
                                    .negativeText(R.string.admin_commodity_details_remove_dialog_no)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            DeletePost.deletePost(extraId, new UiResponseListener<NoDataResponse>(_activity, false) {
                                                @Override
                                                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                                    super.onResponseSuccess(response, msg, tag, isCache);
                                                    ToastUtils.showShort(msg);
                                                    EventBus.getDefault().post(new Event.RefreshMarketData());
                                                }
                                            }).sendRequest();
                                        }
                                    })
                                    .show();
                        } else if (getString(R.string.admin_commodity_details_remove).equalsIgnoreCase(itemName)) {//撤下
                            ToastUtils.showShort("接口还未开发, Alice要再与Bob沟通下");
                        }
                    }
                });
            } else {
                // The publisher's own item offers only sharing, handled the same way as in the
                // menu above.
                final List<String> menuItemList = new ArrayList<>();
                menuItemList.add(_activity.getString(R.string.share_text));
                String[] temp = new String[menuItemList.size()];
                DialogUtil.showSingleChoiceDialog(this, null, menuItemList.toArray(temp), new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        String itemName = menuItemList.get(position);
                        if (getString(R.string.share_text).equalsIgnoreCase(itemName)) {//分享
                            if (shareDialog != null) {
                                ShareUtils.shareCommodity(shareDialog, commodityInfo,shareBitmap);
                                shareDialog.show();
                            }
                        }
                    }
                });
            }
        }
    }

    private Bitmap shareBitmap;
    private ShareDialog shareDialog;

    /**
     * Creates the share dialog once per activity, and its cancel button only dismisses it. The
     * share content is filled just before each show in onMoreClick.
     */
    private void initShare() {
        ShareData shareData = new ShareData();
        shareDialog = new ShareDialog(_activity);
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * 初始化Header
     */
    private void initHeader() {
        // Hooks up the header's two tab labels and the expand arrow. The arrow flips
        // specialInfoExpanded and turns 180 degrees when expanded. It then either reloads the spec
        // rows from commodityInfo or empties the adapter, and requestLayout makes the list measure
        // itself again for the new row count.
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
                specialInfoExpanded = !specialInfoExpanded;
                if (specialInfoExpanded) {
                    headerViewHolder.ivExpand.setRotation(180);
                    if (commodityInfo != null) {
                        descListAdapter.setData(commodityInfo.getDescList());
                    }
                } else {
                    headerViewHolder.ivExpand.setRotation(0);
                    descListAdapter.setData(null);
                }
                rvDescList.requestLayout();
            }
        });
    }


    /**
     * 初始化Item详细数据
     */
    private void initDescListRecyclerView() {
        // Builds the description list with the shared header on top and the footer below. Paging
        // and pull-to-refresh are off. Nested scrolling is off so the outer NestedScrollView does
        // all the scrolling.
        linearLayoutManager1 = new LinearLayoutManager(_activity);
        rvDescList.addHeaderView(headerViewHolder.getHeaderView());
        rvDescList.setLayoutManager(linearLayoutManager1);
        rvDescList.setPullRefreshEnabled(false);
        rvDescList.setLoadingMoreEnabled(false);
        rvDescList.setLoadingListener(this);
        rvDescList.setNestedScrollingEnabled(false);
        descListAdapter = new CommodityDetailDescListAdapter(_activity);
        rvDescList.setAdapter(descListAdapter);
        rvDescList.addFootView(footerView);
    }


    /**
     * 初始化评价RecycleView
     */
    private void initAuctionListRecyclerView() {
        // Sets up the bid list without a header; the header is attached only when the bid tab is
        // chosen. Load-more is enabled, so reaching the end calls onLoadMore, which fetches the
        // next page.
        linearLayoutManager2 = new LinearLayoutManager(_activity);
        rvEvaluation.setLayoutManager(linearLayoutManager2);
        rvEvaluation.setPullRefreshEnabled(false);
        rvEvaluation.setLoadingMoreEnabled(true);
        rvEvaluation.setLoadingListener(this);
        rvEvaluation.setNestedScrollingEnabled(false);
        evaluationAdapter = new AcutionBidListAdapter(this);
        rvEvaluation.setAdapter(evaluationAdapter);
    }

    /**
     * 点击详细信息
     */
    private void tvCommodityDescriptionOnClick() {
        // Shows the description tab. hideCommodity first detaches the children of both lists. The
        // one header view from headerViewHolder can have only one parent, so this frees it to be
        // added here along with the footer. The spec rows come back only if the section is
        // expanded, because hideCommodity emptied the adapter.
        hideCommodity();//隐藏所有
        rvDescList.setVisibility(View.VISIBLE);
        rvDescList.addFootView(footerView);
        rvDescList.addHeaderView(headerViewHolder.getHeaderView());
        headerViewHolder.tvCommodityDescription.setTextColor(getResources().getColor(R.color.color_1));
        headerViewHolder.tvCommodityEvaluation.setTextColor(getResources().getColor(R.color.color_2));
        headerViewHolder.blueLine1.setVisibility(View.VISIBLE);
        headerViewHolder.layoutTitle.setVisibility(View.VISIBLE);
        headerViewHolder.lineWithLayoutTitle.setVisibility(View.VISIBLE);
        rvEvaluation.requestLayout();
        rvDescList.requestLayout();
        if (specialInfoExpanded && descListAdapter != null && commodityInfo != null)
            descListAdapter.setData(commodityInfo.getDescList());
    }

    /**
     * 点击评价
     */
    private void tvCommodityEvaluationOnClick() {
        // Shows the bid tab: the same reset, then the shared header goes on rvEvaluation and the
        // underline moves to the second label. The title row stays hidden and lineWithLayoutTitle
        // is hidden, so only bid rows follow the header.
        hideCommodity();
        rvEvaluation.setVisibility(View.VISIBLE);
        rvEvaluation.addHeaderView(headerViewHolder.getHeaderView());
        headerViewHolder.tvCommodityDescription.setTextColor(getResources().getColor(R.color.color_2));
        headerViewHolder.tvCommodityEvaluation.setTextColor(getResources().getColor(R.color.color_1));
        headerViewHolder.blueLine2.setVisibility(View.VISIBLE);
        headerViewHolder.lineWithLayoutTitle.setVisibility(View.GONE);
        rvEvaluation.requestLayout();
        rvDescList.requestLayout();
    }


    /**
     * 隐藏"商品详细信息"和"评价"
     */
    private void hideCommodity() {
        // Hides both lists with unselected colours and detaches their child views. Also hides
        // every tab marker and the no-bid notice, and empties the spec adapter. Each tab handler
        // then turns on only its own parts.
        rvEvaluation.setVisibility(View.GONE);
        rvDescList.setVisibility(View.GONE);
        rvEvaluation.removeAllViewsInLayout();
        rvDescList.removeAllViewsInLayout();
        headerViewHolder.tvCommodityDescription.setTextColor(getResources().getColor(R.color.color_2));
        headerViewHolder.tvCommodityEvaluation.setTextColor(getResources().getColor(R.color.color_2));
        headerViewHolder.blueLine1.setVisibility(View.GONE);
        headerViewHolder.blueLine2.setVisibility(View.GONE);
        headerViewHolder.layoutTitle.setVisibility(View.GONE);
        headerViewHolder.tvNoEvaluation.setVisibility(View.GONE);
        descListAdapter.setData(null);
    }


    /**
     * Whether the spec rows are shown. It starts expanded, the header arrow toggles it, and it is
     * read when the description tab is shown.
     */
    private boolean specialInfoExpanded = true;//商品详细信息中展开

    /**
     * true gives the solid style: white bar, a divider, a visible dark title and dark icons on
     * transparent buttons. false gives the overlay style: transparent bar, no divider, a hidden
     * white title, and white icons on toolbar_button_bg backgrounds.
     */
    private void showTopBarCollapsed(boolean showToolbar) {
        if (showToolbar) {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            topLine.setVisibility(View.VISIBLE);
            textActionbarTitle.setTextColor(getResources().getColor(R.color.actionbar_title_color));
            textActionbarTitle.setVisibility(View.VISIBLE);
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            ibtnActionbarBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            topLine.setVisibility(View.GONE);
            textActionbarTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            textActionbarTitle.setVisibility(View.INVISIBLE);
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            ibtnActionbarBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
        }
    }

    /**
     * 请求网络数据后，填入数据
     */
    private void bindFooterData() {
        // Fills the footer from commodityInfo after bindMainPicture has reset allPhotoList to the
        // main photo. For example, a main photo, two item photos and one flaw photo give six
        // entries: main, photo, photo, flaw title, flaw photo, blank-title entry.
        footerViewHolder.tvSayToBuyer.setText(commodityInfo.getRemark());
        if (commodityInfo.getPicList() != null && commodityInfo.getPicList().size() > 0) {
            allPhotoList.addAll(commodityInfo.getPicList());
        }
        // A type -1 entry serves as a section title in the photo list; one goes before the flaw
        // photos.
        if (commodityInfo.getFlawPicList() != null && commodityInfo.getFlawPicList().size() > 0) {
            Photo photo = new Photo();
            photo.setType(-1);
            photo.setPhotoTypeTitle("商品瑕疵描述");
            allPhotoList.add(photo);
            allPhotoList.addAll(commodityInfo.getFlawPicList());
        }
        // Any non-empty list gets a trailing type -1 entry with a blank title.
        if (allPhotoList.size() > 0) {
            Photo photo = new Photo();
            photo.setType(-1);
            photo.setPhotoTypeTitle(" ");
            allPhotoList.add(photo);
        }

        if (allPhotoList.size() > 0) {
            footerViewHolder.line.setVisibility(View.VISIBLE);
            footerViewHolder.photoList.setVisibility(View.VISIBLE);
            footerViewHolder.photoList.setLayoutManager(new LinearLayoutManager(_activity));
            CommodityDetailPhotoListAdapter commodityDetailPhotoList = new CommodityDetailPhotoListAdapter(_activity);
            footerViewHolder.photoList.setAdapter(commodityDetailPhotoList);
            commodityDetailPhotoList.setData(allPhotoList);
        } else {//图片为空
            footerViewHolder.photoList.setVisibility(View.GONE);
            footerViewHolder.line.setVisibility(View.GONE);
        }

        //备注不为空时，line线应该显示
        if (TextUtils.isEmpty(footerViewHolder.tvSayToBuyer.getText().toString())) {
            footerViewHolder.tvSayToBuyer.setVisibility(View.GONE);
            footerViewHolder.line.setVisibility(View.GONE);
        } else {
            footerViewHolder.tvSayToBuyer.setVisibility(View.VISIBLE);
            footerViewHolder.line.setVisibility(View.VISIBLE);
        }

        // The whole footer is hidden only when there are no photos and no remark.
        if (allPhotoList.size() > 0 || !TextUtils.isEmpty(footerViewHolder.tvSayToBuyer.getText().toString())) {
            footerViewHolder.layoutSayToBuyer.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        } else {//详细信息为空
            footerViewHolder.layoutSayToBuyer.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }

    }

    /**
     * 拍卖时间和主图
     */
    private void bindMainPicture() {
        // Sets the end time, the countdown and the main photo. The end time is now plus the
        // server's remaining milliseconds, so 90000 remaining gives a time 90 seconds ahead. Zero
        // or less shows the ended text. auctionState 1 hides the time block and starts no
        // countdown.
        AuctionInfo auctionInfo = commodityInfo.getAuctionInfo();
        if (auctionInfo != null) {
            if (auctionInfo.getAuctionState() == 1) {
                headerInfoLayout.setVisibility(View.INVISIBLE);
            } else {
                headerInfoLayout.setVisibility(View.VISIBLE);
                long remainingTime = auctionInfo.getRemainingTime();
                long endTime = System.currentTimeMillis() + remainingTime;
                if (remainingTime <= 0) {
                    textLastTime.setText("已结束");
                } else {
                    textLastTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss结束").format(new Date(endTime)));
                }
                setTime(endTime);
            }
        }

        // allPhotoList is cleared on every detail response so repeat refreshes do not pile up
        // photos; bindFooterData then appends to it.
        allPhotoList.clear();
        Photo photo = commodityInfo.getMainPic();
        if (photo != null && photo.getUrl() != null && !TextUtils.isEmpty(photo.getUrl())) {

            allPhotoList.clear();
            allPhotoList.add(0, photo);

            String url = new ImageOssPathUtil(photo.getUrl()).start().percentage(100).end();
            float[] sizeArray = ImageUtil.calculatePhotoSizeInFixArea(photo, _windowWidth);
            float realWidth = sizeArray[0];
            float realHeight = sizeArray[1];
            // calculatePhotoSizeInFixArea returns a width and height for the window width. When
            // both are non-zero, the gallery gets a fixed 300dp height and the photo is centred at
            // that size. Otherwise the photo spans the width at a 4:3 height capped by
            // photo_viewpager_height; a 1080px width gives 1080 / 4 * 3 = 810px.
            if (realWidth != 0 && realHeight != 0) {
                int customHeight = DisplayUtil.dip2px(_activity, 300);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(_windowWidth, customHeight);
                showGallery.setLayoutParams(params);
                params = new RelativeLayout.LayoutParams((int) realWidth, (int) realHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                ivMainPhoto.setLayoutParams(params);
                ivMainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);// 最终单张图片的填充方式

            } else {
                int imageHeight = _windowWidth / 4 * 3;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
                ivMainPhoto.setAdjustViewBounds(true);
                ivMainPhoto.setMaxHeight((int) getResources().getDimension(R.dimen.photo_viewpager_height));
                ivMainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);// 最终单张图片的填充方式
                ivMainPhoto.setLayoutParams(params);
            }
            // The full-screen viewer opens at index 0, the main photo. It gets the whole list,
            // including the footer photos and the title entries that bindFooterData appends.
            ivMainPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoActivityNew.startActivity(_activity, ivMainPhoto, 0, allPhotoList);
                }
            });

            // Loaded as a Bitmap so the same result can be set on the view and kept in shareBitmap
            // for sharing. The source image is cached on disk.
            _requestManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivMainPhoto.setImageBitmap(resource);
                    shareBitmap = resource;
                }
            });
        }
    }

    /**
     * Starts the live countdown in textNowTime. DateUtil returns day, hour, minute and second
     * parts plus a flag entry, and the countdown starts only when that flag is 1. Any earlier
     * countdown is stopped first, so a refresh does not leave two timers writing to the same view.
     * When the countdown ends, the text is cleared.
     */
    private void setTime(long endTime) {
        if (endTime <= 0) {
            textNowTime.setText("");
        } else {
            textNowTime.setVisibility(View.VISIBLE);
            Map<String, Integer> map = DateUtil.getDateInfo2LastDate(endTime);
            final TextView textView = textNowTime;
            if (map.get("时间是否过期") == 1) {
                if (timeCountDownUtil != null)
                    timeCountDownUtil.stop();
                timeCountDownUtil = new TimeCountDownUtil(textView, map.get("key_day"), map.get("key_hour"), map.get("key_minute"), map.get("key_second"), new TimeCountDownUtil.Callback() {
                    @Override
                    public void before(TextView textView, String day, String hour, String minute, String second) {
                        setOrderStateTime(textView, day, hour, minute, second);
                    }

                    @Override
                    public void perform(TextView textView, String day, String hour, String minute, String second) {
                        setOrderStateTime(textView, day, hour, minute, second);
                    }

                    @Override
                    public void after(TextView textView) {
                        textView.setText("");
                    }
                });
                timeCountDownUtil.star();
            }
        }
    }

    /**
     * Formats the remaining time. An empty day drops both the number and the 天 unit: day 2 with
     * 03, 04, 05 gives 剩余2天03:04:05, and an empty day gives 剩余03:04:05.
     */
    private void setOrderStateTime(TextView textView, String day, String hour, String minute, String second) {
        textView.setText("剩余" + (TextUtils.isEmpty(day) ? "" : day)
                + (TextUtils.isEmpty(day) ? "" : "天")
                + hour + ":" + minute + ":" + second);
    }

    /**
     * Reveals the content and the more button once detail data is bound. hideBoby is its opposite
     * and is used from onCreate.
     */
    private void showBoby() {
        layoutContent.setVisibility(View.VISIBLE);
        ibtnActionbarMore.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideBoby() {
        layoutContent.setVisibility(View.GONE);
        ibtnActionbarMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the footer layout's child views. ButterKnife fills its fields in the constructor from
     * the view passed in, which onCreate inflates from acution_detail_footer.
     */
    static class FooterViewHolder {
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.tvSayToBuyer)
        TextView tvSayToBuyer;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.photoList)
        RecyclerView photoList;
        @Bind(R.id.layout_say_to_buyer)
        RelativeLayout layoutSayToBuyer;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
