/*
 * Shows a screen of model shops: a header with one recommended post, its attached shop and a
 * continent list, and below it a paged list of shops. onActivityCreated builds the views in
 * initViews and then calls onRefresh. onRefresh sends the home-page request and the shop-list
 * request with this fragment as the listener. onResponseSuccess tells the two results apart by the
 * type of the tag. The page field is shared between onRefresh, onLoadMore and the list branch of
 * the response handler. That branch advances page, and page == 1 tells it to replace the list
 * rather than append to it. getInstance keeps one shared instance until recycle clears it.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.activity.AllKindDynamicListActivity;
import cn.britenor.android.jyq.businessModel.modelShop.activity.AddShopActivity;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopContinentListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopListRequest;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopHomePageRequest;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopHomePage;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopList;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ModelShopFragment extends BaseFragment implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    /**
     * Holds the single shared instance; it stays set across calls until recycle clears it.
     */
    private static ModelShopFragment fragment;

    XRecyclerView recyclerView;
    ImageView btnAddShop;

    private ModelShopListAdapter adapter;
    private List<ModelShop> shopList = new ArrayList<>();
    private int page;

    private View headerView;
    private HeaderViewHolder headerViewHolder;
    private ModelShopContinentListAdapter modelShopContinentListAdapter;
    private Context mContext;

    /**
     * Creates the instance lazily on the first call. Being synchronized stops two threads from
     * each creating their own instance.
     */
    public static synchronized ModelShopFragment getInstance() {
        if (fragment == null) {
            fragment = new ModelShopFragment();
        }
        return fragment;
    }

    /**
     * Clears only the static reference, so the next getInstance call builds a new fragment; the
     * old instance keeps its own state.
     */
    public void recycle() {
        fragment = null;
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // The list is null before onCreateView runs, so calling this too early does nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved once here and later used for analytics, Glide loads, adapters and starting
        // activities.
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_shop, container, false);
        // Inflated with attachToRoot false; initViews adds it to the list as a header view.
        headerView = inflater.inflate(R.layout.fragment_model_shop_header, container, false);
        // Found in the fragment layout. The header also contains a list with this id, which is why
        // the holder binds against headerView instead of this view.
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        btnAddShop = (ImageView) view.findViewById(R.id.btn_add_shop);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        onRefresh();
    }

    private void requestHeaderData() {
        // The result arrives in onResponseSuccess and is picked out by a tag that is a
        // ShopHomePageRequest.
        ShopHomePageRequest.requestShopHomePage(true, this).sendRequest();
    }

    private void requestMyCreateShopList(boolean needCache) {
        // Asks for the current value of page. onRefresh calls this with true after setting page to
        // 1; onLoadMore calls it with false and whatever page the last response left.
        ShopListRequest.send(needCache, page, 0, this).sendRequest();
    }

    private void initViews() {
        MobclickAgent.onEvent(mContext, "app_home_Model_shop");
        btnAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddShopActivity.openActivity(ModelShopFragment.this.getActivity(), null);
            }
        });
        // The holder must exist before the response handlers run, because they fill its views.
        headerViewHolder = new HeaderViewHolder(headerView);
        recyclerView.addHeaderView(headerView);
        recyclerView.autoRefresh();
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ModelShopListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Sets the first page; onRefresh sets it again right after.
        page = 1;
        modelShopContinentListAdapter = new ModelShopContinentListAdapter(getActivity());
        // The header's list has pull-to-refresh and load-more turned off and its footer removed.
        // Its contents come only from the home-page response.
        headerViewHolder.recyclerView.setLoadingMoreEnabled(false);
        headerViewHolder.recyclerView.setPullRefreshEnabled(false);
        headerViewHolder.recyclerView.removeFootView();
        headerViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        headerViewHolder.recyclerView.setAdapter(modelShopContinentListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes the list response take the page == 1 branch, which clears the
        // old shops instead of appending to them.
        page = 1;
        requestHeaderData();
        requestMyCreateShopList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page the last list response advanced to, without the cache.
        requestMyCreateShopList(false);
    }

    @Override
    public void onResponseSuccess(Object data, String msg, Object tag, boolean fromCache) {
        // Views are updated only when AndroidUtils.isValidFragment accepts this fragment;
        // otherwise the response is ignored.
        if (AndroidUtils.isValidFragment(this)) {
            if (tag instanceof ShopHomePageRequest) {
                if (data != null) {
                    // Ends the pull indicator for the header request; the list response also ends
                    // it, for page 1.
                    recyclerView.refreshComplete();
                    ModelShopHomePage modelShopHomePage = (ModelShopHomePage) data;
                    if (modelShopHomePage != null) {
                        MobclickAgent.onEvent(mContext, "app_Model shop_new_add");
                        Dynamic recommendDynamic = null;
                        ModelShop myCreateShop = null;
                        // The store field holds a JSON object of the recommended post. When it is
                        // empty, recommendDynamic stays null and the else branch below hides the
                        // shop block.
                        String bestMotelDynamicJson = modelShopHomePage.getStore();
                        if (!TextUtils.isEmpty(bestMotelDynamicJson)) {
                            recommendDynamic = JSONUtils.json2Object(bestMotelDynamicJson, Dynamic.class);
                        }
                        if (recommendDynamic != null) {
                            headerViewHolder.layoutShopInfo.setVisibility(View.VISIBLE);
                            headerViewHolder.tvModelShopTip.setText(recommendDynamic.getTitle());
                            headerViewHolder.tvUserName.setText(recommendDynamic.getUserName());
                            String avatar = recommendDynamic.getHeadUrl();
                            String avatarPath = new ImageOssPathUtil(avatar).start().percentage(80).end();
                            // The avatar URL is rebuilt with ImageOssPathUtil at percentage 80.
                            // The placeholder is the female head when sex is 0 and the male head
                            // for any other value.
                            Glide.with(mContext).load(avatarPath)
                                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(recommendDynamic.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                                    .into(headerViewHolder.ivAvatar);
                            // Copied into a final local so the click listener can use it after
                            // this method returns.
                            final int uid = recommendDynamic.getUid();
                            headerViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("othersUid", uid);
                                    bundle.putInt("userType", 1);
                                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                                }
                            });
                            // publicTime is multiplied by 1000L, which makes the product
                            // long-valued and avoids int overflow; for example, 1500000000 becomes
                            // 1500000000000 before formatting.
                            headerViewHolder.tvCreateTime.setText(DateUtil.getDataToYYYY_MM_dd(recommendDynamic.getPublicTime() * 1000L));
                            // The post's target field holds the shop as JSON. Without a parsed
                            // shop and its user info, the shop views below are left as they were.
                            String recommendJson = recommendDynamic.getTarget();
                            if (!TextUtils.isEmpty(recommendJson)) {
                                myCreateShop = JSONUtils.json2Object(recommendJson, ModelShop.class);
                            }
                            if (myCreateShop != null && myCreateShop.getUserInfo() != null) {
                                if (myCreateShop.getMainPic() != null &&
                                        !TextUtils.isEmpty(myCreateShop.getMainPic().getUrl())) {
                                    // 80 dp by 55 dp is converted to pixels and passed as the
                                    // target size for the shop picture.
                                    int width = DisplayUtil.dip2px(mContext, 80f);
                                    int height = DisplayUtil.dip2px(mContext, 55f);
                                    String shopPicUrl = new ImageOssPathUtil(myCreateShop.getMainPic().getUrl()).start().percentage(100).end();
                                    Glide.with(mContext).load(shopPicUrl)
                                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .placeholder(R.mipmap.baby_list_default_image)
                                            .into(new SimpleTarget(width, height) {
                                                @Override
                                                public void onResourceReady(Object o, GlideAnimation animation) {
                                                    // The target is declared raw, so the loaded resource
                                                    // is cast to Bitmap; asBitmap above makes it a
                                                    // Bitmap.
                                                    setShopPicBitmap((Bitmap) o, animation);
                                                }

                                                public void setShopPicBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                                    headerViewHolder.ivShopPic.setImageBitmap(bitmap);
                                                }
                                            });
                                }
                                //设置店铺的名称和类型
                                if (!TextUtils.isEmpty(myCreateShop.getName())) {
                                    headerViewHolder.tvName.setText(myCreateShop.getName());
                                } else {
                                    // Setting empty text clears any name left over from an earlier
                                    // response.
                                    headerViewHolder.tvName.setText("");
                                }
                                if (!TextUtils.isEmpty(myCreateShop.getTypeName())) {
                                    headerViewHolder.tvShopType.setText(myCreateShop.getTypeName());
                                } else {
                                    headerViewHolder.tvShopType.setText("");
                                }
                                // Each city is followed by one space; for example, ["A", "B"]
                                // becomes "A B ". An empty or null list clears the label.
                                if (myCreateShop.getCityNames() != null && !myCreateShop.getCityNames().isEmpty()) {
                                    List<String> cityNames = myCreateShop.getCityNames();
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < cityNames.size(); i++) {
                                        sb.append(cityNames.get(i)).append(" ");
                                    }
                                    headerViewHolder.tvLocation.setText(sb.toString());
                                } else {
                                    headerViewHolder.tvLocation.setText("");
                                }
                                // States 0 to 3 each pick their own status icon, and any other
                                // value hides the icon.
                                int state = myCreateShop.getState();
                                if (state == 0) { //不需要审核
                                    headerViewHolder.ivStatus.setVisibility(View.VISIBLE);
                                    headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_no_need_audit);
                                } else if (state == 1) { //等待审核
                                    headerViewHolder.ivStatus.setVisibility(View.VISIBLE);
                                    headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_watting_accept);
                                } else if (state == 2) { //已同意
                                    headerViewHolder.ivStatus.setVisibility(View.VISIBLE);
                                    headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_accept);
                                } else if (state == 3) { //已拒绝
                                    headerViewHolder.ivStatus.setVisibility(View.VISIBLE);
                                    headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_reject);
                                } else {
                                    headerViewHolder.ivStatus.setVisibility(View.GONE);
                                }
                                // Label and count are separated by two spaces; for example,
                                // getGoneCount 5 gives "去过  5".
                                headerViewHolder.tvHadVisited.setText("去过  " + String.valueOf(myCreateShop.getGoneCount()));
                                headerViewHolder.tvHadBuyed.setText("买过  " + String.valueOf(myCreateShop.getBuyCount()));
                                headerViewHolder.tvRecommend.setText("推荐  " + String.valueOf(myCreateShop.getCommentCount()));
                                headerViewHolder.layoutShopInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AllKindDynamicListActivity.getIntent(mContext, 4));
                                    }
                                });
                            }
                        } else {
                            headerViewHolder.layoutShopInfo.setVisibility(View.GONE);
                        }
                        // A non-null continent list shows the "my created" label and fills the
                        // header list; null hides the label. An empty list still shows it.
                        if (modelShopHomePage.getCsnList() != null) {
                            headerViewHolder.tvMyAdded.setVisibility(View.VISIBLE);
                            modelShopContinentListAdapter.setData(modelShopHomePage.getCsnList());
                        } else {
                            headerViewHolder.tvMyAdded.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (tag instanceof ShopListRequest) {
                if (data != null) {
                    ModelShopList modelShopList = (ModelShopList) data;
                    // Page 1 means a refresh, so the old shops are dropped and the refresh
                    // indicator ends; any later page appends and ends load-more instead.
                    if (page == 1) {
                        shopList.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (modelShopList.getData() != null && !modelShopList.getData().isEmpty()) {
                        shopList.addAll(modelShopList.getData());
                    }
                    // page moves forward only while it is below totalPage. For example, with
                    // totalPage 3, page 2 becomes 3; at page 3 no more loading is offered.
                    if (page < modelShopList.getTotalPage()) {
                        page++;
                    } else {
                        recyclerView.noMoreLoading();
                    }
                    // Shows the number of shops gathered across all loaded pages, not the size of
                    // this page.
                    headerViewHolder.tvMyAdded.setText("我创建的  " + shopList.size());
                    // The adapter is handed the same list object every time.
                    adapter.setData(shopList);
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        // The same handler serves both requests, so it ends the refresh and marks a load failure
        // whichever one failed.
        if (AndroidUtils.isValidFragment(this)) {
            ToastUtils.showShort(msg);
            recyclerView.refreshComplete();
            recyclerView.loadDataFailure();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        // Stops the refresh indicator and then calls showExit from BaseFragment.
        if (AndroidUtils.isValidFragment(this)) {
            recyclerView.refreshComplete();
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object action) {
        // Ends the refresh, marks the load as failed, and lets ToastUtils show the reason from the
        // exception.
        if (AndroidUtils.isValidFragment(this)) {
            recyclerView.refreshComplete();
            recyclerView.loadDataFailure();
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }

    static class HeaderViewHolder {
        @Bind(R.id.layoutShopInfo)
        LinearLayout layoutShopInfo;
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvModelShopTip)
        TextView tvModelShopTip;
        @Bind(R.id.ivShopPic)
        CircleImageView ivShopPic;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.ivStatus)
        ImageView ivStatus;
        @Bind(R.id.tvShopType)
        TextView tvShopType;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;
        @Bind(R.id.tvHadBuyed)
        TextView tvHadBuyed;
        @Bind(R.id.tvHadVisited)
        TextView tvHadVisited;
        @Bind(R.id.layout_data)
        RelativeLayout layoutData;
        @Bind(R.id.recyclerView)
        XRecyclerView recyclerView;
        @Bind(R.id.tvMyAdded)
        TextView tvMyAdded;

        HeaderViewHolder(View view) {
            // Fills every annotated field from the given header view; a missing id makes this call
            // fail.
            ButterKnife.bind(this, view);
        }
    }

}
