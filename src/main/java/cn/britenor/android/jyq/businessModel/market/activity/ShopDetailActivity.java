/*
 * Shows one seller's shop: a header and, below it, a paged, pull-to-refresh list of commodities.
 * The header holds the owner's avatar, sex icon, review and collect counts, plus visit counts when
 * the shop is the signed-in user's own. onCreate resolves the user id from the intent extra or,
 * failing that, the launch URI, builds the list and header, then starts two requests: the appraise
 * statistics and the first page of shop detail. Each shop-detail response fills the header,
 * appends items to the shared list and advances mPage, which the list's refresh and load-more
 * callbacks reset or reuse. The collect button toggles a remote collect state held in isCollected.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopDetailObject;
import cn.britenor.android.jyq.businessModel.market.object.ShopDetailPage;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest2;
import cn.britenor.android.jyq.businessModel.market.request.ShopDetailRequest;
import cn.britenor.android.jyq.businessModel.order.activity.OtherAppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;
import cn.britenor.android.jyq.businessModel.order.request.AppraiseStatisticsRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店详情
 */
@Deprecated
public class ShopDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Key used for both the intent extra and the URI query parameter that carry the shop owner's
     * user id.
     */
    private static final String KEY_USER_ID = "userId";

    /**
     * Builds the launch intent carrying the user id and name; FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public static Intent getActivity(Context context, int userId, String userName) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra("userName", userName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private CommodityListAdapter adapter;
    private Context mContext;
    private HeaderViewHolder holder = null;
    private RequestManager glideManager;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a successful
     * page that is not the last.
     */
    private int mPage = 1;
    /**
     * Set from the loaded owner's id in bindHeaderData and sent by collect requests; it stays -1
     * until the first shop response with user info.
     */
    private int shopId = -1;
    /**
     * Appraise totals filled by requestEvaluationNum; both stay 0 until it returns, and they are
     * read when the header is clicked.
     */
    private int sellerEvaCount = 0;
    private int buyerEvaCount = 0;
    private boolean isCollected = false;

    @Bind(R.id.ibCollect)
    ImageView ibCollect;
    @Bind(R.id.ibSetting)
    ImageButton ibSetting;

    private String userName = "";

    /**
     * Shared item list that both response handlers clear on page 1 and append to otherwise, then
     * hand to the adapter.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    private int userId;
    private UserInfoSimple userInfoSimple;
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        mContext = this;
        glideManager = Glide.with(this);
        // Defaults to -1 when the extra is absent, which sends the code to the URI fallback below.
        userId = getIntent().getIntExtra(KEY_USER_ID, -1);
        userName = getIntent().getStringExtra("userName");
        if(userId < 0){
            getUriExtra();
        }
        // Views must exist before the requests go out, since the callbacks write to the recycler
        // view, header holder and buttons.
        initViews();
        requestEvaluationNum();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the header, list and adapter. It is called once, after ButterKnife has filled the
     * bound fields it uses.
     */
    private void initViews() {
        tvName.setText(mContext.getString(R.string.my_collected_shop));
        headerView = LayoutInflater
                .from(mContext).inflate(R.layout.layout_shop_rank, null, false);
        // The header is added to the recycler view and also bound to its own holder, so
        // bindHeaderData can update it in place.
        recyclerView.addHeaderView(headerView);
        holder = new HeaderViewHolder(headerView);
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        adapter = new CommodityListAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // Hidden until bindHeaderData finds that the shop belongs to someone else; for the user's
        // own shop it stays hidden.
        ibCollect.setVisibility(View.INVISIBLE);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Only the item at adapter position 2 gets a 10 dp top gap. All other items keep
                // the zero offsets that outRect starts with.
                int position = params.getViewAdapterPosition();
                if(position == 2){
                    outRect.set(0, DensityUtil.dp2px(mContext, 10),0,0);
                }
            }
        });
    }

    /**
     * Returns an intent for ShopPageActivity rather than this class, with the new-task flag set.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ShopPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** 获取uri数据 */
    private void getUriExtra() {
        // Used only when the extra gave a negative id: reads the userId query parameter. A
        // non-numeric value is logged and leaves userId at -1, as does a missing URI or parameter.
        Uri uri = getIntent().getData();
        if(uri != null){
            if(uri.getQueryParameter(KEY_USER_ID) != null){
                try {
                    userId = Integer.valueOf(uri.getQueryParameter(KEY_USER_ID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ibSetting)
    public void onSettingClick() {
        startActivity(SoldPageActivity.openActivity(ShopDetailActivity.this));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.ibCollectframe)
    public void onCollectClick() {
        MobclickAgent.onEvent(mContext,"app_shops_collection");

        // When collected, 2 is sent as the third argument; otherwise 1 is sent. Both calls pass
        // shopId before it and a fixed 2 after it. The icon and the flag change only when the
        // server reports success, so a failed request leaves both unchanged.
        if (isCollected) {
            CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(this, true) {

                @Override
                public void onResponseSuccess(NoDataResponse t, String msg, Object tag, boolean isHitCacheCallBacked) {
                    super.onResponseSuccess(t, msg, tag, isHitCacheCallBacked);
                    ToastUtils.showShort(msg);
                    ibCollect.setSelected(false);
                    isCollected = !isCollected;
                }
            }, shopId, 2, 2).sendRequest();
        } else {
            CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(this, true) {

                @Override
                public void onResponseSuccess(NoDataResponse t, String msg, Object tag, boolean isHitCacheCallBacked) {
                    super.onResponseSuccess(t, msg, tag, isHitCacheCallBacked);
                    ToastUtils.showShort(msg);
                    ibCollect.setSelected(true);
                    isCollected = !isCollected;
                }
            }, shopId, 1, 2).sendRequest();

        }

    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1 and re-enables load-more before asking for a fresh first page.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        requestShopData(true);
    }

    @Override
    public void onLoadMore() {
        requestShopData(false);
    }

    /**
     * 商店详情
     *
     * @param isRefresh
     */
    public void requestShopData(boolean isRefresh) {
        // Sends userId, the current mPage and a page size of 10. The handler reads mPage again on
        // reply to choose between refresh and load-more completion.
        ShopDetailRequest.requestShopDetail(isRefresh, new UiResponseListener<ShopDetailObject>(this, recyclerView, false) {
            @Override
            public void onResponseSuccess(ShopDetailObject t, String msg, Object tag, boolean isHitCacheCallBacked) {
                super.onResponseSuccess(t, msg, tag, isHitCacheCallBacked);
                // Responses that arrive after the activity is no longer valid are dropped, so no
                // view is touched.
                if(t != null && AndroidUtils.isValidActivity(mContext)){
                    ShopDetailPage page = t.getPage();
                    userInfoSimple = t.getUserInfo();
                    //判断用户信息是否为空
                    if(userInfoSimple != null){
                        bindHeaderData();
                    }
                    if (mPage == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // A missing page empties the list and shows the no-data text, even during
                    // load-more.
                    if (page == null) {
                        list.clear();
                        tvNoData.setVisibility(View.VISIBLE);
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(page.getData());
                        tvNoData.setVisibility(View.GONE);
                        // Example with 3 total pages: the replies for pages 1 and 2 move mPage to
                        // 2 and then 3. The reply for page 3 stops further loading, and mPage
                        // stays at 3.
                        if (mPage >= page.getTotalPage()) {
                            recyclerView.noMoreLoading();
                        } else {
                            mPage++;
                        }
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, userId, mPage, 10).sendRequest();
    }

    int categoryId = 0;
    /**
     * 商品列表
     * @param isRefresh
     */
    public void requestCommodityData(boolean isRefresh) {
        // Fetches the user's commodities, passing categoryId, mPage and a size of 10, and uses the
        // same list and paging rules as requestShopData.
        CommodityListRequest2.requestCommodityListByUser(isRefresh,0, userId, categoryId,
                mPage, 10, new UiResponseListener<CommodityList>(this, recyclerView, false) {
                    @Override
                    public void onResponseSuccess(CommodityList t, String msg, Object tag, boolean isHitCacheCallBacked) {
                        super.onResponseSuccess(t, msg, tag, isHitCacheCallBacked);
                        if (t != null) {
                            if (mPage == 1) {
                                list.clear();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                            }
                            // An empty reply shows the no-data text and hides the list only when
                            // nothing is loaded yet, so a final empty page keeps earlier items on
                            // screen.
                            if (t.getData() == null || t.getData().isEmpty()) {
                                if (list.isEmpty()) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                list.addAll(t.getData());
                                tvNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            if (mPage >= t.getTotalPage()) {
                                recyclerView.noMoreLoading();
                            } else {
                                mPage++;
                            }
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).sendRequest();
    }

    /**
     * Holds the header layout's views; its constructor binds them from the view it is given.
     */
    static class HeaderViewHolder {
        @Bind(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.ivSex)
        ImageView ivSex;
        @Bind(R.id.layoutAvatar)
        FrameLayout layoutAvatar;
        @Bind(R.id.tvShopOwner)
        TextView tvShopOwner;
        @Bind(R.id.tvGoodReviewsTitle)
        TextView tvGoodReviewsTitle;
        @Bind(R.id.tvGoodReviews)
        TextView tvGoodReviews;
        @Bind(R.id.tvFav)
        TextView tvFav;
        @Bind(R.id.tvTodayVisit)
        TextView tvTodayVisit;
        @Bind(R.id.tvTotalVisit)
        TextView tvTotalVisit;

        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the header from userInfoSimple, which the caller has checked is non-null, and decides
     * which buttons show.
     */
    private void bindHeaderData() {
        // Comparing the loaded user's id with the cached signed-in user's id separates two cases.
        // Visitors get the collect button and no visit counts; the owner gets the settings button
        // and the visit counts.
        if(userInfoSimple.getId() != UserPreference.getCachedUser().getId()){
            ibCollect.setVisibility(View.VISIBLE);
            ibSetting.setVisibility(View.GONE);
            holder.tvTodayVisit.setVisibility(View.GONE);
            holder.tvTotalVisit.setVisibility(View.GONE);
        }else{
            ibSetting.setVisibility(View.VISIBLE);
            holder.tvTodayVisit.setVisibility(View.VISIBLE);
            holder.tvTotalVisit.setVisibility(View.VISIBLE);
            holder.tvTodayVisit.setText("今日浏览   "+userInfoSimple.getVisitCount());
            holder.tvTotalVisit.setText("历史浏览   "+userInfoSimple.getHistoryVisitCount());
        }
        shopId = userInfoSimple.getId();
        if (!TextUtils.isEmpty(userInfoSimple.getNickname())) {
            holder.tvShopOwner.setText(userInfoSimple.getNickname());
        }
        // Without a head image, the empty URL goes to Glide along with a sex-based placeholder.
        // With one, the URL is sized to 45 by 45 through ImageOssPathUtil.
        String imgUrl = "";
        if (!TextUtils.isEmpty(userInfoSimple.getHead())) {
            imgUrl = new ImageOssPathUtil(userInfoSimple.getHead())
                    .start().width(45, true)
                    .hight(45, true).end();
        }

        // Sex value 1 picks the male placeholder and icon; any other value picks the other pair.
        if (userInfoSimple.getSex() == 1) {
            //男.
            glideManager.load(imgUrl).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(holder.ivAvatar);
        } else {
            //女
            glideManager.load(imgUrl).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal).into(holder.ivAvatar);
        }

        Glide.with(mContext).load(userInfoSimple.getSex()==1 ? R.mipmap.home_sex_man : R.mipmap.home_sex)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivSex);

        ShopInfo shopInfo = userInfoSimple.getShopInfo();
        if(shopInfo != null){
            // Only a value of 1 counts as collected; the button's selected state follows it.
            isCollected = shopInfo.getIsCollected() == 1;
            ibCollect.setSelected(isCollected);
            holder.tvFav.setText("收藏 "+shopInfo.getCollectedCount());
            holder.tvGoodReviews.setText(shopInfo.getGoodsCount()+" ("+shopInfo.getGoodRate()+")");
            // The click handler reads sellerEvaCount and buyerEvaCount when tapped. It uses
            // whatever requestEvaluationNum has stored by then, or 0.
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherAppraiseListActivity.openActivity(mContext,userId,sellerEvaCount,buyerEvaCount);
                    MobclickAgent.onEvent(mContext,"app_shops_evaluation");
                }
            });
        }
    }

    /**
     * Fetches appraise totals for userId and stores them for the header click. It runs alongside
     * the first shop request, with no ordering between their replies.
     */
    public void requestEvaluationNum() {
        AppraiseStatisticsRequest.getAppraiseStatisticsById(userId,
                new UiResponseListener<AppraiseStatisticsInfo>(this,false) {
                    @Override
                    public void onResponseSuccess(AppraiseStatisticsInfo t, String msg,
                                    Object tag, boolean isHitCacheCallBacked) {
                        super.onResponseSuccess(t, msg, tag, isHitCacheCallBacked);
                        sellerEvaCount = t.getSellerTotalCount();
                        buyerEvaCount = t.getBuyerTotalCount();
                    }
                }).sendRequest();
    }

}
