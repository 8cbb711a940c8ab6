/*
 * Shows a paged list of the cached user's commodities for one shop state and offers withdraw,
 * reload, delete and edit actions on each item. The state comes from the arguments that
 * getSoldFragment sets, and showShopState can change it later. The filter selector comes from the
 * CommodityFillter popup. Every load goes through requestData, which snapshots mPage. Its callback
 * replaces or extends the shared list, moves mPage past the answered page and shows or hides the
 * empty label. The withdraw, reload and delete actions send a request and then refresh and post
 * CommodityStateChangedEvent. Each registered instance, this one included, answers that event by
 * refreshing again.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.SoldListAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.AuditStateRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest2;
import cn.britenor.android.jyq.businessModel.market.request.DeleteItemRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetFillterRequest;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter;

import com.bumptech.glide.Glide;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖品状态
 */
public class ShopStateFragment extends BaseLazyFragment implements SoldListAdapter.SoldListItemClickListener, WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * The host activity captured in onCreateView. It stays null before that, which the item click
     * handlers check.
     */
    private Activity mContext;
    private SoldListAdapter adapter;
    /**
     * The next page to request. It is 1 after a refresh and moves past each page a non-null
     * response answers.
     */
    private int mPage = 1;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.textNoDate)
    TextView tvNoData;
    @Bind(R.id.tvFilter)
    TextView tvFilter;
    /**
     * Total pages from the last accepted response. It is 0 until then, so canLoadMore gives false
     * for mPage 1.
     */
    private int totalPage;
    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * The empty string means no filter. The filter popup sets it and resets it.
     */
    private String selector = "";
    private int categoryId;

    private CommodityFillter commodityFillter;
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int shopState = 1;//商品状态

    private static String SHOP_STATE = "shopstate";
    /**
     * Stays 0 when no user is cached.
     */
    private int uid;

    /**
     * The state goes into the arguments rather than a field, so Android keeps it when it
     * re-creates the fragment.
     */
    public static ShopStateFragment getSoldFragment(int shopState) {
        ShopStateFragment soldFragment = new ShopStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_STATE, shopState);
        soldFragment.setArguments(bundle);
        return soldFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_state, container, false);

        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getInt gives 0 if the bundle lacks the key.
            shopState = bundle.getInt(SHOP_STATE);
        }

        mContext = getActivity();

        User user = UserPreference.getCachedUser();
        if (user != null)
            uid = user.getId();

        // initViews must run before onRefresh, because the response callback uses the adapter it
        // creates.
        initViews();
        onRefresh();


        return rootView;
    }


    private void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The Glide request manager comes from this fragment, so image loads follow the fragment's
        // lifecycle.
        adapter = new SoldListAdapter(Glide.with(this), mContext);
        adapter.setSoldListItemClickListener(this);
        recyclerView.setAdapter(adapter);

        waveSwipeRefreshLayout.setOnRefreshListener(this);

        initView = true;
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
    }

    @Override
    public void onLoad() {
        // mPage is not reset, so this requests the page after the last one answered.
        requestData(true);
    }

    @Override
    public boolean canLoadMore() {
        // Example: with totalPage 2, answering page 2 sets mPage to 3, and 3 <= 2 stops further
        // loading.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    protected void lazyLoad() {

        // Requests mPage as it stands, without resetting it to 1.
        requestData(true);
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it restarts from page 1 with the new
     * state.
     */
    public void showShopState(int shopState) {
        if (this.shopState != shopState) {
            mPage = 1;
            this.shopState = shopState;
            requestData(true);
        }
    }

    private void requestData(boolean cache) {
        // The snapshot keeps the page this request asked for, even if mPage changes before the
        // answer arrives.
        final int page = mPage;
        // Sends the user id, an empty string, the selector, the state, the page and a page size of
        // 10.
        CommodityListRequest2.requestCommodityListByShopState(uid, "", selector, shopState, mPage, 10, cache, new UiResponseListener(getActivity(), waveSwipeRefreshLayout, false, false) {

            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                onCommodityListLoaded((CommodityList) object, msg, tag, isCache);
            }

            public void onCommodityListLoaded(CommodityList commodityList, String msg, Object dataList, boolean isCache) {
                super.onResponseSuccess(commodityList, msg, dataList, isCache);
                // With a null body, a gone activity or a destroyed view (unbound, so tvNoData is
                // null), mPage does not advance and loadOnce stays unchanged.
                if (commodityList == null || mContext == null || mContext.isFinishing() || tvNoData == null) {
                    return;
                }
                loadOnce = true;

                totalPage = commodityList.getTotalPage();

                // Page 1 replaces the list. Later pages append to it. The page asked for decides,
                // so a second page-1 request answered after the first replaces page 1 again.
                if (page == 1) {
                    list.clear();
                }
                // Using page + 1 instead of incrementing means a repeated answer for the same page
                // gives the same next page. Example: two page-1 answers both leave mPage at 2.
                mPage = page + 1;
                if (commodityList.getData() != null && !commodityList.getData().isEmpty()) {
                    list.addAll(commodityList.getData());
                }
                // The adapter is handed the list again before it is told to redraw.
                adapter.setData(list);
                adapter.notifyDataSetChanged();

                // The empty label shows only when no items remain after this response.
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }

        }).sendRequest();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound fields. Callbacks still in flight check tvNoData for that
        // reason.
        ButterKnife.unbind(this);
    }

    @Override
    public void onWithdrawClickListener(int commodityId) {
        // mContext is null before onCreateView, and the action is skipped in that case.
        if (mContext != null)
            withdrawCommodity(commodityId, mContext);
    }

    @Override
    public void onReloadClickListener(int commodityId, int goodsType) {
        if (mContext != null)
            reloadCommodity(commodityId, goodsType, mContext);
    }

    @Override
    public void onDeleteClickListener(int commodityId) {
        if (mContext != null)
            deleteCommodity(commodityId, mContext);
    }

    //重新上架
    public void reloadCommodity(final int commodityId, final int state, final Activity activity) {


        // On success, this list refreshes and CommodityStateChangedEvent is posted. This fragment
        // also receives that event, so onRefresh runs a second time and page 1 is shown again.
        AuditStateRequest.requestAuditStateWithBaby(true, new UiResponseListener(activity, true) {
            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                onReloadResponse((NoDataResponse) object, msg, tag, isCache);
            }

            public void onReloadResponse(NoDataResponse noDataResponse, String msg, Object dataList, boolean isCache) {
                super.onResponseSuccess(noDataResponse, msg, dataList, isCache);
                // The server's message is shown only when a response body exists. The refresh runs
                // either way.
                if (noDataResponse != null) {
                    ToastUtils.showShort(noDataResponse.getMsg());
                }
                ShopStateFragment.this.onRefresh();
                EventBus.getDefault().post(new MarketHolders.CommodityStateChangedEvent());
            }
        }, commodityId, 1, state).sendRequest();

        // Counted when the request is sent, not when it succeeds.
        MobclickAgent.onEvent(mContext, "market_reload_commodity");

    }

    //下架
    public void withdrawCommodity(final int commodityId, final Activity activity) {

        // Nothing is sent unless the positive button is pressed. Cancel only closes the dialog.
        DialogUtil.showSingleOptionDialog(activity,
                mContext.getString(R.string.withdraw_title),
                mContext.getString(R.string.withdraw_content),
                mContext.getString(R.string.determine),
                new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        AuditStateRequest.requestAuditState(true, new UiResponseListener(activity, true) {
                            @Override
                            public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                                onWithdrawResponse((NoDataResponse) object, msg, tag, isCache);
                            }

                            public void onWithdrawResponse(NoDataResponse noDataResponse, String msg, Object dataList, boolean isCache) {
                                super.onResponseSuccess(noDataResponse, msg, dataList, isCache);
                                if (noDataResponse != null) {
                                    ToastUtils.showShort(noDataResponse.getMsg());
                                }
                                // As with reload, the posted event makes this fragment refresh a
                                // second time.
                                ShopStateFragment.this.onRefresh();
                                EventBus.getDefault().post(new MarketHolders.CommodityStateChangedEvent());
                            }
                        }, commodityId, 2).sendRequest();

                        // Logged once the user confirms, at send time.
                        MobclickAgent.onEvent(mContext, "market_withdraw_commodity");
                    }
                }, mContext.getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {

                    }
                });

    }

    //删除
    public void deleteCommodity(final int commodityId, final Activity activity) {
        // Delete needs confirmation the same way. The request and the follow-up refresh run only
        // after the positive button.
        DialogUtil.showSingleOptionDialog(activity,
                mContext.getString(R.string.delete_title),
                mContext.getString(R.string.delete_content),
                mContext.getString(R.string.determine),
                new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        DeleteItemRequest.deleteItem(true, new UiResponseListener(activity, true) {
                            @Override
                            public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                                onDeleteResponse((NoDataResponse) object, msg, tag, isCache);
                            }

                            public void onDeleteResponse(NoDataResponse noDataResponse, String msg, Object dataList, boolean isCache) {
                                super.onResponseSuccess(noDataResponse, msg, dataList, isCache);
                                if (noDataResponse != null) {
                                    ToastUtils.showShort(noDataResponse.getMsg());
                                }
                                ShopStateFragment.this.onRefresh();
                                EventBus.getDefault().post(new MarketHolders.CommodityStateChangedEvent());
                            }
                        }, commodityId).sendRequest();
                    }
                }, mContext.getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    @Override
    public void onEditClickListener(int goodsType, int state, int categoryId, int commodityId) {
        // Only categoryId and commodityId reach the editor. goodsType and state are not used.
        PublishGoodsActivity.startEditActivity(mContext, categoryId, commodityId);
    }

    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread, so the view
     * can be touched here.
     */
    public void onEventMainThread(MarketHolders.ListRefreshEvent event) {
        onRefresh();
    }

    public void onEventMainThread(MarketHolders.CommodityStateChangedEvent event) {
        onRefresh();
    }


    @OnClick(R.id.tvFilter)
    public void onViewClicked() {


        // Each click builds a new filter popup, and the listener below refers to the newest one.
        commodityFillter = new CommodityFillter(mContext, tvFilter);
        commodityFillter.setOnResultSelectListener(new CommodityFillter.OnResultSelectListener() {
            @Override
            public void onReset() {
                // Reset clears the selector and fetches the filter options again. The list itself
                // is not reloaded here.
                selector = "";
                requestFilterData();
            }

            @Override
            public void onSelect(String props, boolean isRequested) {
                selector = props;
                // When isRequested is false the popup closes. In both cases the list reloads from
                // page 1 with the chosen props.
                if (!isRequested)
                    commodityFillter.dismiss();
                selector = props;
                ShopStateFragment.this.onRefresh();
            }
        });
        requestFilterData();

    }

    private void requestFilterData() {
        //请求筛选列表
        GetFillterRequest.createRequest(4, categoryId, selector, shopState, new UiResponseListener(mContext, false) {
            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
                onFilterListLoaded((List<Filter>) object, msg, tag, isCache);
            }

            public void onFilterListLoaded(List<Filter> filterList, String msg, Object dataList, boolean isCache) {
                super.onResponseSuccess(filterList, msg, dataList, isCache);

                // The popup opens only when options arrive. A null result leaves it hidden.
                if (filterList != null) {//请求筛选成功
                    commodityFillter.show(filterList, 4, categoryId);
                }
            }
        }.setButtonEnabled(tvFilter)).sendRequest();
    }
}
