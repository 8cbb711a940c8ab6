/*
 * Shows one seller's shop: a shared header with avatar, name, visitor and rating figures, then
 * either a sectioned home list or a two-column grid of the shop's newest goods. onCreate reads the
 * seller id, wires both lists and the tab labels, and sends the first requests. Shop-detail and
 * category-commodity responses both return through onResponseSuccess, which tells them apart by
 * the tag's type. isShowNew, page and listPage are the shared state that decides which list is
 * visible and what a refresh, load-more or MarketSpare event fetches.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.circle.request.CategoryMenuRequest;
import cn.britenor.android.jyq.businessModel.integral.object.MyIntergraList;
import cn.britenor.android.jyq.businessModel.integral.request.MyIntergraListRequest;
import cn.britenor.android.jyq.businessModel.market.adapter.BusinessShopHomeListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketSpare;
import cn.britenor.android.jyq.businessModel.market.object.BusinessShopShowing;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopCategory;
import cn.britenor.android.jyq.businessModel.market.object.ShopCategoryCommodityList;
import cn.britenor.android.jyq.businessModel.market.object.ShopDetailObject;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.CategoryCommodityRequest;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.businessModel.market.request.ShopDetailRequest;
import cn.britenor.android.jyq.businessModel.order.activity.OtherAppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;
import cn.britenor.android.jyq.businessModel.order.request.AppraiseStatisticsRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BusinessShopdDetailActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    /**
     * Intent extra key for the seller id, also read as a query parameter name when the activity is
     * opened from a URI.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";

    /**
     * Opens the shop on its first tab, the same as passing 0 as the tab index.
     */
    public static void openActivity(Context context, int userId, String userName) {
        openActivity(context , userId , userName , 0);
    }

    /**
     * A switchToTabIndex of 0 opens the home tab; any other value makes onCreate click the news
     * tab at start.
     */
    public static void openActivity(Context context, int userId, String userName , int switchToTabIndex) {
        Intent intent = new Intent(context, BusinessShopdDetailActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra("switchToTabIndex" ,switchToTabIndex);
        context.startActivity(intent);
    }

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.ivSetting)
    ImageView ivSetting;
    @Bind(R.id.rl_header)
    LinearLayout rlHeader;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.recyclerView2)
    XRecyclerView recyclerView2;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ivPublishGoods)
    ImageView ivPublishGoods;

    /**
     * Set on each scroll-state change of the linear list; it is true only when the first visible
     * position is exactly 1, and it is copied into whether swipe refresh is enabled.
     */
    private boolean isScrollOnTop;
    /**
     * One header view, inflated once and moved into whichever list is showing.
     */
    private View headerView;
    private TopViewHolder topViewHolder;
    private BusinessShopHomeListAdapter adapter;
    private MarketAdapter marketAdapter;
    private Context context;
    private int switchToTabIndex;

    /**
     * Whether the viewer has collected this shop. It is loaded from the shop-detail response and
     * flipped only after a successful collect request.
     */
    private boolean isCollected;
    private int userId;
    /**
     * True while the news grid (recyclerView2) is the active tab; it chooses which request
     * refresh, load-more and events send.
     */
    private boolean isShowNew;
    /**
     * All news items loaded so far. It is cleared when page 1 returns, appended to for later
     * pages, and handed whole to the grid adapter.
     */
    private List<CommodityListItem> newList = new ArrayList<>();
    /**
     * Page number for the shop-detail request on the home tab; reset to 1 on refresh, tab switch
     * and events.
     */
    private int page = 1;
    /**
     * Next page to request for the news grid; onResponseSuccess advances it only while more pages
     * remain.
     */
    private int listPage = 1;
    private String userName = "";
    /**
     * Evaluation totals from requestEvaluationNum, passed to the appraisal list when the good-rate
     * text is clicked; both stay 0 until that response arrives.
     */
    private int sellerEvaCount = 0;
    private int buyerEvaCount = 0;

    private MyIntergraList intergraList;
    private CircleObject circleObject = null;

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in onCreate, so no MarketSpare event reaches
        // a destroyed activity. A menu request is then sent for the current community with a null
        // listener, so its result is not handled here.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CategoryMenuRequest.loadMenus(true, 2, "", AppCache.getInstance().getCurrentCommunity().getId(), null).sendRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_shop_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        // -1 marks a missing extra; any negative id makes onCreate try the launching URI instead.
        userId = getIntent().getIntExtra(KEY_USER_ID, -1);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        switchToTabIndex = getIntent().getIntExtra("switchToTabIndex" , 0);
        if (userId < 0) {
            getUriExtra();
        }
        User user = UserPreference.getCachedUser();
        // The owner sees the settings icon and anyone else the star. With no cached user the icon
        // is left unchanged here.
        if (user != null) {
            ivSetting.setImageResource(userId == user.getId() ? R.mipmap.business_shop_setting : R.mipmap.icon_star_normal);
        }

        headerView = LayoutInflater.from(this).inflate(R.layout.business_shop_activity_top, null, false);
        topViewHolder = new TopViewHolder(headerView);
        // A pull on the swipe layout restarts the active tab from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isShowNew) {
                    listPage = 1;
                    requestNewsData(true);
                } else {
                    page = 1;
                    requestData(true);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager that recyclerView gets below. Only
                // this list updates the flag, so while the grid is showing the swipe layout keeps
                // the enabled state last set here.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                isScrollOnTop = position == 1;
                swipeRefreshLayout.setEnabled(isScrollOnTop);
            }
        });
        adapter = new BusinessShopHomeListAdapter(this, Glide.with(context));
        adapter.setUserId(userId);
        marketAdapter = new MarketAdapter(context, false);

        // The header is added first, so it sits above the section rows. Pull refresh is off on
        // both lists because the SwipeRefreshLayout handles refreshing.
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView2.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView2.setPullRefreshEnabled(false);
        recyclerView2.setLoadingMoreEnabled(true);
        marketAdapter.setShowType(MarketAdapter.SHOW_TYPE_GRID);
        recyclerView2.setAdapter(marketAdapter);

        // Switching to the home tab resets its page, clears both lists' child views, re-adds the
        // shared header to the linear list, swaps visibility and label colours, then reloads page
        // 1.
        topViewHolder.tvHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                isShowNew = false;
                tvNoData.setText(R.string.noData_shop);
                tvNoData.setVisibility(View.GONE);
                recyclerView2.removeAllViews();
                recyclerView.removeAllViews();
                recyclerView.addHeaderView(headerView);
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                topViewHolder.tvHomePage.setTextColor(getResources().getColor(R.color.color_9));
                topViewHolder.tvNews.setTextColor(getResources().getColor(R.color.color_18));
                requestData(true);
            }
        });
        // Mirrors the home-tab handler for the news grid; performClick also runs it at start when
        // a non-zero tab index was passed.
        topViewHolder.tvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPage = 1;
                isShowNew = true;
                tvNoData.setText(R.string.noData_shop_new);
                tvNoData.setVisibility(View.GONE);
                recyclerView.removeAllViews();
                recyclerView2.removeAllViews();
                recyclerView2.addHeaderView(headerView);
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                topViewHolder.tvHomePage.setTextColor(getResources().getColor(R.color.color_18));
                topViewHolder.tvNews.setTextColor(getResources().getColor(R.color.color_9));
                requestNewsData(true);
            }
        });
        // The spinner is turned off again by whichever response or error callback arrives first.
        swipeRefreshLayout.setRefreshing(true);

        requestEvaluationNum();

        // Only one of the two list requests is sent at start; performClick runs the news handler
        // above, which sends the news request itself.
        if(switchToTabIndex == 0)
            requestData(true);
        else
            topViewHolder.tvNews.performClick();

        reqeustCircleData();
    }

    private void getUriExtra() {
        // The id comes from the URI's userId query parameter, for example "?userId=42" gives 42. A
        // non-numeric value is logged and userId stays -1.
        Uri uri = getIntent().getData();
        if (uri != null && uri.getQueryParameter(KEY_USER_ID) != null) {
            try {
                userId = Integer.valueOf(uri.getQueryParameter(KEY_USER_ID));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }


    private void requestNewsData(boolean model) {
        // Fetches 20 items of the news grid at listPage; the response reaches onResponseSuccess
        // tagged as a CategoryCommodityRequest.
        CategoryCommodityRequest.requestCategoryCommodity(model, 1, 0, userId, listPage, 20, this).sendRequest();
    }

    private void requestData(boolean model) {
        // Fetches the shop's home content at page, 20 per page; the response is tagged as a
        // ShopDetailRequest.
        ShopDetailRequest.requestShopDetail(model, this, userId, page, 20).sendRequest();
    }

    /**
     * 积分数据
     */
    private void reqeustCircleData(){
        // Stores the response only when it is non-null, so a null result keeps any earlier list.
        MyIntergraListRequest.createAll(2, userId, new UiResponseListener<MyIntergraList>(this, false){

            @Override
            public void onResponseSuccess(MyIntergraList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if(response != null){
                    intergraList = response;
                }
            }
        }).sendRequest();
    }

    @OnClick({R.id.ivBack, R.id.tvAll, R.id.ivSetting,R.id.ivPublishGoods})
    public void onClick(View view) {
        // ivSetting acts by ownership: the owner opens the sold-goods page, and anyone else
        // toggles the collection.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAll:
                CategorySelectActivity.openActivity(context, userId);
                break;
            case R.id.ivSetting:
                if (UserPreference.getCachedUser() != null && userId == UserPreference.getCachedUser().getId()) {
                    startActivity(SoldPageActivity.openActivity(context));
                } else {
                    collectAction();
                }
                break;
            case R.id.ivPublishGoods:
                PublishGoodsActivity.startActivityCanPublishWithoutCommunity(context , 1008);
                break;

        }
    }

    private void collectAction() {
        // The current isCollected picks both the value sent (2 when already collected, 1
        // otherwise) and the star set on success. The flag flips only inside the success callback,
        // so a failed request leaves the icon and the flag as they were.
        if (isCollected) {
            CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(this, true) {

                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(response, msg, tag, isCache);
                    ToastUtils.showShort(msg);
                    ivSetting.setImageResource(R.mipmap.icon_star_normal);
                    isCollected = !isCollected;
                }
            }, userId, 2, 2).sendRequest();
        } else {
            CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(this, true) {

                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(response, msg, tag, isCache);
                    ToastUtils.showShort(msg);
                    ivSetting.setImageResource(R.mipmap.icon_star_clicked);
                    isCollected = !isCollected;
                }
            }, userId, 1, 2).sendRequest();
        }
    }

    @OnClick(R.id.tv_search)
    public void onSearchClick() {
        SearchBusinessShopActivity.openSearchActivity(context, userId);
    }

    public void requestEvaluationNum() {
        // The counts feed the good-rate click handler set in onResponseSuccess; the response is
        // read without a null check.
        AppraiseStatisticsRequest.getAppraiseStatisticsById(userId, new UiResponseListener<AppraiseStatisticsInfo>(this, false) {

            @Override
            public void onResponseSuccess(AppraiseStatisticsInfo response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                sellerEvaCount = response.getSellerTotalCount();
                buyerEvaCount = response.getBuyerTotalCount();
            }
        }).sendRequest();
    }

    @Override
    public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
        // Drops the response once the activity is finishing or gone, before any view is touched.
        if (!AndroidUtils.isValidActivity(this)) return;
        swipeRefreshLayout.setRefreshing(false);
        // The spinner stops even when data is null.
        if (null == data) return;

        if (tag instanceof CategoryCommodityRequest) {
            ShopCategoryCommodityList list = (ShopCategoryCommodityList) data;
            // A listPage of 1 means a fresh load: earlier items are discarded and the refresh
            // state finishes. Otherwise the load-more footer finishes.
            if (listPage == 1) {
                newList.clear();
                recyclerView2.refreshComplete();
            } else {
                recyclerView2.loadMoreComplete();
            }
            if (list.getPage() != null) {
                // A page with no items shows the empty text; a page with any items hides it.
                if (list.getPage().getData() != null && !list.getPage().getData().isEmpty()) {
                    newList.addAll(list.getPage().getData());
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                // With totalPage 3, the responses for pages 1 and 2 raise listPage to 2 and then
                // 3. The page-3 response leaves it at 3 and stops further loading.
                if (listPage >= list.getPage().getTotalPage()) {
                    recyclerView2.noMoreLoading();
                } else {
                    listPage++;
                }
                // The adapter receives the whole accumulated list each time, not just the new
                // page.
                marketAdapter.setCommodityList(newList);
            }
        } else if (tag instanceof ShopDetailRequest) {
            swipeRefreshLayout.setRefreshing(false);
            ShopDetailObject object = (ShopDetailObject) data;
            UserInfoSimple userInfo = object.getUserInfo();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getHead())) {
                    //更新背景图片
                    try {
                        // The avatar is loaded as a bitmap so the same image can fill the round
                        // avatar and be blurred into the info layout's background. Any exception
                        // from starting the load is swallowed, leaving the previous avatar.
                        Glide.with(context).load(userInfo.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null) {
                                    topViewHolder.ivAvatar.setImageBitmap(resource);
                                    ImageUtil.fastBlur(topViewHolder.layoutBusinessmenInfo, resource);
                                }
                            }
                        });
                    } catch (Exception e) {

                    }
                }

                // A sex value of 1 picks the male icon; any other value picks the other icon.
                Glide.with(context).load(userInfo.getSex() == 1 ? R.mipmap.home_sex_man : R.mipmap.home_sex).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(topViewHolder.ivSex);
                topViewHolder.tvName.setText(userInfo.getNickname());
                // Only isAuth 1 adds the badge to the right of the name with 6dp padding; other
                // values do not remove a badge set earlier.
                if(userInfo.getIsAuth() == 1) {
                    topViewHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_auth_shop), null);
                    topViewHolder.tvName.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 6));
                }
                ShopInfo shopInfo = userInfo.getShopInfo();
                User cachedUser = UserPreference.getCachedUser();
                // Owner means the cached user's id equals this shop's userId. Visitor counts are
                // shown only to the owner.
                boolean isOwner = cachedUser != null && userId == cachedUser.getId();
                topViewHolder.tvTodayVisit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                topViewHolder.tvTotalVisit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                if (shopInfo != null) {
                    StringBuilder visitText = new StringBuilder();
                    visitText.append(String.format(getString(R.string.today_visitor), shopInfo.getVisitCount())).append(" / ");
                    topViewHolder.tvTodayVisit.setText(visitText);
                    String totalText = String.format(getString(R.string.total_visitor_count), shopInfo.getHistoryVisitCount());
                    topViewHolder.tvTotalVisit.setText(totalText);
                    // For an owner with 12 for sale, 3 awaiting and 5 collected, the line is "在售12
                    // ", then the in-stock text with 3, then "   " and the collected text
                    // formatted with 5. A visitor's line leaves out the middle part.
                    StringBuilder text = new StringBuilder();
                    if (object.getPage() != null) {
                        text.append("在售").append(object.getPage().getTotalNum()).append("   ");
                    }
                    if(isOwner){
                        text.append(getString(R.string.in_stock)).append(shopInfo.getAwaitingCount());
                    }
                    String collectedCount = String.format(getString(R.string.collected_count), shopInfo.getCollectedCount());
                    text.append("   ").append(collectedCount);
                    topViewHolder.tvRate.setText(text);

                    // Non-owners see the star match the server's collected state; the owner keeps
                    // the settings icon.
                    isCollected = shopInfo.getIsCollected() == 1;
                    if (!isOwner) {
                        ivSetting.setImageResource(isCollected ? R.mipmap.icon_star_clicked : R.mipmap.icon_star_normal);
                    }

                    String goodRate = String.format(getString(R.string.good_rates_count), shopInfo.getGoodsCount(), shopInfo.getGoodRate());
                    if (!TextUtils.isEmpty(goodRate)) {
                        topViewHolder.tvGoodRate.setText(goodRate);
                        topViewHolder.tvGoodRate.setVisibility(View.VISIBLE);
                        topViewHolder.tvGoodRate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The appraisal counts are read at click time, so they reflect
                                // requestEvaluationNum only if it has answered by then.
                                OtherAppraiseListActivity.openActivity(context, userId, sellerEvaCount, buyerEvaCount);
                            }
                        });
                    }
                }
            }
            // Sections are built in a fixed order: suppose-like, recommended, hot-sale, then one
            // per shop category. Missing or empty lists are skipped.
            List<BusinessShopShowing> list = new ArrayList<>();
            if (object.getSupposeLikeList() != null && !object.getSupposeLikeList().isEmpty()) {
                BusinessShopShowing showing = new BusinessShopShowing();
                showing.setUid(userId);
                showing.setType(2);
                showing.setTitle(getString(R.string.supposed_like));
                showing.setCommodityListItemList(object.getSupposeLikeList());
                list.add(showing);
            }
            if (object.getRecommendList() != null && !object.getRecommendList().isEmpty()) {
                BusinessShopShowing showing = new BusinessShopShowing();
                showing.setUid(userId);
                showing.setTitle(getString(R.string.recommend_list));
                // Only a hasMoreRecList of 1 sets type 5 on the recommended section; otherwise its
                // type keeps the object's default.
                if (object.getHasMoreRecList() == 1) {
                    showing.setType(5);
                }
                showing.setCommodityListItemList(object.getRecommendList());
                list.add(showing);
            }
            if (object.getHotSaleList() != null && !object.getHotSaleList().isEmpty()) {
                BusinessShopShowing showing = new BusinessShopShowing();
                showing.setUid(userId);
                showing.setType(3);
                showing.setTitle(getString(R.string.hot_sale));
                showing.setCommodityListItemList(object.getHotSaleList());
                list.add(showing);
            }
            if (object.getCategoryList() != null && !object.getCategoryList().isEmpty()) {
                for (ShopCategory category : object.getCategoryList()) {
                    BusinessShopShowing showing = new BusinessShopShowing();
                    showing.setUid(userId);
                    showing.setType(4);
                    showing.setCategoryId(category.getCategoryId());
                    showing.setTitle(category.getTitle());
                    showing.setCategoryId(category.getCategoryId());
                    showing.setCommodityListItemList(category.getProductList());
                    showing.setCategoryOption(category.getCategoryOption());
                    list.add(showing);
                }
            }
            // The empty text appears only when no section was built. The adapter gets the list
            // either way, which replaces the old rows.
            if(list.size()>0){
                tvNoData.setVisibility(View.GONE);
            }else{
                tvNoData.setVisibility(View.VISIBLE);
            }
            adapter.setData(list);
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (!AndroidUtils.isValidActivity(this)) return;
        swipeRefreshLayout.setRefreshing(false);
        // Error and failure callbacks finish the load state of both lists.
        recyclerView.loadDataFailure();
        recyclerView2.loadDataFailure();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onResponseTokenTimeout() {
        // A token timeout ends only the linear list's loading state, then shows the exit prompt.
        if (!AndroidUtils.isValidActivity(this)) return;
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.loadDataFailure();
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object requestId) {
        // Uses the same validity guard as the success path; a network failure ends both lists'
        // loading state and prints the exception.
        if (!AndroidUtils.isValidActivity(this)) return;
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.loadDataFailure();
        recyclerView2.loadDataFailure();
        printError(e);
    }

    /**
     * Empty body: pull refresh is off on both lists, and the swipe layout's own listener reloads
     * page 1.
     */
    @Override
    public void onRefresh() {

    }
    /**
     * Loads the next page of whichever tab is showing, passing false where refreshes pass true.
     */
    @Override
    public void onLoadMore() {
        if(isShowNew){
            requestNewsData(false);
        }else{
            requestData(false);
        }
    }

    /**
     * Holder for the header views. The bind call in the constructor fills its fields from the
     * inflated header, and the activity reads them when filling the header.
     */
    static class TopViewHolder {
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.ivSex)
        ImageView ivSex;
        @Bind(R.id.layoutAvatar)
        FrameLayout layoutAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvRate)
        TextView tvRate;
        @Bind(R.id.tvTodayVisit)
        TextView tvTodayVisit;
        @Bind(R.id.tvTotalVisit)
        TextView tvTotalVisit;
        @Bind(R.id.layout_businessmen_info)
        RelativeLayout layoutBusinessmenInfo;
        @Bind(R.id.tvHomePage)
        TextView tvHomePage;
        @Bind(R.id.tvNews)
        TextView tvNews;
        @Bind(R.id.layoutMenu)
        LinearLayout layoutMenu;
        @Bind(R.id.tvGoodRate)
        TextView tvGoodRate;

        TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * EventBus delivers this on the main thread; while registered, any MarketSpare event reloads
     * page 1 of the active tab.
     */
    public void onEventMainThread(MarketSpare event) {
        if(isShowNew){
            listPage = 1;
            requestNewsData(true);
        } else {
            page = 1;
            requestData(true);
        }
    }
}
