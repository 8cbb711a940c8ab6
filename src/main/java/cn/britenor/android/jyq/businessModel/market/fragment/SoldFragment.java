/*
 * Shows one of three seller commodity lists (selling, in stock, sold), picked by the int argument
 * that getSoldFragment stores, and loads pages from the server into an XRecyclerView that has
 * swipe-to-refresh and load-more. onCreateView binds the views, registers with EventBus, reads the
 * type and starts the first load through onRefresh. requestData sends the paged request, and its
 * callback merges the rows into the shared list field and advances mPage. The withdraw, reload and
 * delete actions from the adapter each send a request, refresh this list and then post
 * MarketListRefresh so other market lists reload too.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.SoldListAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.AuditStateRequest;
import cn.britenor.android.jyq.businessModel.market.request.DeleteItemRequest;
import cn.britenor.android.jyq.businessModel.market.request.SpecificStateCommRequest;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SoldFragment extends BaseFragment implements SoldListAdapter.SoldListItemClickListener, XRecyclerView.LoadingListener {
    /**
     * 根据state，获取在售，待拍，已卖三种不同的fragment
     */
    public static SoldFragment getSoldFragment(@stateType int type) {
        // The type is kept in the arguments Bundle under COMMODITY_STATE, so it survives the
        // framework re-creating the fragment, and onCreateView reads it back from there.
        SoldFragment fragment = new SoldFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COMMODITY_STATE, type);
        fragment.setArguments(bundle);//存入不同的TYPE参数
        return fragment;
    }

    /**
     * 在售，待拍，已卖三种不同的fragment常量参数
     **/
    public static final String COMMODITY_STATE = "type";
    /**
     * These values are sent as type to SpecificStateCommRequest, and stateType restricts
     * getSoldFragment's argument to them.
     */
    public static final int TYPE_SELLING = 1; // 1为售出中
    public static final int TYPE_IN_STOCK = 2;// 2为仓库中
    public static final int TYPE_SELLOUT = 3;// 3为已卖出

    /**
     * Source retention means only lint checks use this annotation. Nothing enforces it at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_IN_STOCK, TYPE_SELLING, TYPE_SELLOUT})
    public @interface stateType {
    }

    /**
     * SoldFragment$$ViewBinder fills these fields during ButterKnife.bind by assigning them
     * directly, so they must stay non-private.
     */
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private SoldListAdapter adapter;
    private Context mContext;

    /**
     * The next page to request. Every refresh resets it to 1, and only a successful response
     * advances it, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Starts at 20, but the withdraw, reload and delete callbacks overwrite it with the current
     * row count. The refresh that follows then asks for as many rows as were showing, and nothing
     * sets it back to 20.
     */
    private int pageSize = 20;
    /**
     * The adapter is always handed this one list object. A page-1 response clears it and later
     * pages append, so rows keep the server's page order.
     */
    private List<CommodityListItem> list = new ArrayList<CommodityListItem>();
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sold, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        //取出保存的参数
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 0, which matches none of the TYPE_
        // constants.
        if (bundle != null) {
            type = bundle.getInt(COMMODITY_STATE);
        }
        mContext = getActivity();
        // initViews must run before onRefresh, because onRefresh and the response callback use
        // recyclerView, swipeLayout and the adapter.
        initViews();
        onRefresh();
        return view;
    }

    private void initViews() {
        tvNoData.setText("你还没有什么商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The XRecyclerView's own pull-to-refresh is off because the surrounding
        // SwipeRefreshLayout handles refresh. The recycler only drives load-more through
        // onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new SoldListAdapter(Glide.with(this), mContext);
        adapter.setSoldListItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Shows the spinner for the first load, which onCreateView starts right after initViews
        // returns.
        swipeLayout.setRefreshing(true);
        // Does the same work as onRefresh: go back to page 1, reload, and re-enable load-more.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData(true, pageSize);
                recyclerView.reSetLoadingMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Called from onCreateView, the action callbacks and both EventBus handlers. Resetting
        // mPage before requestData makes the response take the replace branch.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        requestData(true, pageSize);
    }

    @Override
    public void onLoadMore() {
        requestData(false, pageSize);
    }

    /**
     * 请求数据
     */
    private void requestData(boolean isRefresh, int pageSize) {
        // page is captured when the request is sent, so the callback knows which page it answered
        // even if a refresh resets mPage in the meantime.
        final int page = mPage;
        SpecificStateCommRequest.requestCommoditiesByType(isRefresh, type, page, pageSize, new UiResponseListener<CommodityList>((Activity) mContext, recyclerView, swipeLayout, false) {
            @Override
            public void onResponseSuccess(CommodityList data, String message, Object tag, boolean isCache) {
                // super runs first so the base listener's handling happens before the list is
                // touched. A null data skips every update below.
                super.onResponseSuccess(data, message, tag, isCache);
                if (data != null) {
                    // page holds the page this request fetched, so 1 means this response replaces
                    // the list.
                    if (page == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // Whether the no-data text shows depends only on this response's rows, not on
                    // rows already held from earlier pages.
                    if (data.getData() == null || data.getData().isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        list.addAll(data.getData());
                        tvNoData.setVisibility(View.GONE);
                    }
                    // Example with totalPage 3: the responses for pages 1 and 2 set mPage to 2 and
                    // then 3. The page-3 response calls noMoreLoading and leaves mPage at 3. A
                    // totalPage of 0 stops at page 1.
                    if (page >= data.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        mPage = page + 1;
                    }
                    // The same list object is set again each time, followed by a full
                    // notifyDataSetChanged.
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    @Override
    public void onWithdrawClickListener(int commId) {
        withdrawCommodity(commId, (Activity) mContext);
    }

    @Override
    public void onReloadClickListener(int commId, int isAuction) {
        // Uses getActivity() here, while the withdraw and delete handlers cast the mContext
        // captured in onCreateView.
        reloadCommodity(commId, isAuction, getActivity());
    }

    @Override
    public void onDeleteClickListener(int commId) {
        deleteCommodity(commId, (Activity) mContext);
    }

    public void reloadCommodity(int commodityId, int isAuction, Activity context) {
        // Sends commodityId with state value 1 and isAuction. Unlike withdraw and delete, there is
        // no confirmation dialog first.
        AuditStateRequest.requestAuditStateWithBaby(true, new UiResponseListener<NoDataResponse>(context, recyclerView, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(data, message, tag, isCache);
                if (data != null) {
                    ToastUtils.showShort(data.getMsg());
                }
                if (list != null) {
                    // Example: with 45 rows showing, the page-1 refresh asks for 45 rows in one
                    // request.
                    pageSize = list.size();
                }
                // This fragment is itself subscribed to MarketListRefresh, so the post below
                // reaches its own handler and any other registered SoldFragment, each of which
                // calls onRefresh.
                onRefresh();
                //刷新市场列表
                EventBus.getDefault().post(new MarketHolders.MarketListRefresh());
            }
        }, commodityId, 1, isAuction).sendRequest();
        // The analytics event is logged as soon as the request is sent, before any response
        // arrives.
        MobclickAgent.onEvent(mContext, "market_reload_commodity");//在售刷新点击
    }

    public void withdrawCommodity(final int commodityId, final Activity context) {
        // The request goes out only after the positive button is pressed, and cancel does nothing.
        // It sends state value 2, where reloadCommodity sends 1.
        DialogUtil.showSingleOptionDialog(context, mContext.getString(R.string.withdraw_title), mContext.getString(R.string.withdraw_content), mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                AuditStateRequest.requestAuditState(true, new UiResponseListener<NoDataResponse>(context, recyclerView, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);
                        if (data != null) {
                            ToastUtils.showShort(data.getMsg());
                        }
                        if (list != null) {
                            pageSize = list.size();
                        }
                        onRefresh();
                        //刷新市场列表
                        EventBus.getDefault().post(new MarketHolders.MarketListRefresh());
                    }
                }, commodityId, 2).sendRequest();
                MobclickAgent.onEvent(mContext, "market_withdraw_commodity");//在售撤回点击
            }
        }, mContext.getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
    }

    public void deleteCommodity(final int commodityId, final Activity context) {
        // The same confirm-then-request flow as withdrawCommodity, but it calls DeleteItemRequest
        // and logs no analytics event.
        DialogUtil.showSingleOptionDialog(context, mContext.getString(R.string.delete_title), mContext.getString(R.string.delete_content), mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                DeleteItemRequest.deleteItem(true, new UiResponseListener<NoDataResponse>(context, recyclerView, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);
                        if (data != null) {
                            ToastUtils.showShort(data.getMsg());
                        }
                        if (list != null) {
                            pageSize = list.size();
                        }
                        onRefresh();
                        //刷新市场列表
                        EventBus.getDefault().post(new MarketHolders.MarketListRefresh());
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
    public void onEditClickListener(int type, int isAuction, int commId, int requsetType) {
        // Only commId and requsetType are passed on. type and isAuction are not used here.
        PublishGoodsActivity.startEditActivity(mContext, commId, requsetType);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so onRefresh can touch views
     * directly.
     */
    public void onEventMainThread(MarketHolders.SoldListRefresh holder) {
        //重新加载
        onRefresh();
    }

    //市场列表订阅，重新加载数据
    public void onEventMainThread(MarketHolders.MarketListRefresh holder) {
        //重新加载数据
        onRefresh();
    }
}
