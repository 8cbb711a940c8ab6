/*
 * Shows a paged, pull-to-refresh list of refund records, either the buyer's or the seller's list,
 * chosen by the intent extra that the two factory methods set. onCreate picks the matching
 * adapter. onResume and pull-to-refresh reload page one, and onLoad fetches the next page. Each
 * paged response goes through setPageData, which replaces or appends to the shared list and
 * advances currentPage. EventBus update events refetch every row already shown in one request and
 * replace the list through setPageAllData.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundListRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundListRequest2;
import cn.britenor.android.jyq.businessModel.returnGoods.adapter.BaseRetureGoodsListAdapter;
import cn.britenor.android.jyq.businessModel.returnGoods.adapter.BuyerRetureGoodsListAdapter;
import cn.britenor.android.jyq.businessModel.returnGoods.adapter.SellerRetureGoodsListAdapter;
import cn.britenor.android.jyq.businessModel.returnGoods.eventbar.ReturnGoodsListEvent;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货列表Activity
 */
public class ReturnGoodsListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    // 退货类型状态, 可以选择 买家退货  卖家退货
    private static final String INTENT_RETURN_GOODS_TYPE = "退货类型状态, 可以选择 买家退货  卖家退货";
    // 值:买家退货列表
    private static final String VALUE_RETURN_GOODS_BUYER = "值:买家退货列表";
    // 值:卖家退货列表
    private static final String VALUE_RETURN_GOODS_SELLER = "值:卖家退货列表";

    /**
     * Filled by the generated view binder in onCreate; the activity registers itself as this
     * layout's refresh and load listener.
     */
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    //无数据
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Buyer or seller variant, chosen once in onCreate; it is given the same list instance after
     * every response.
     */
    private BaseRetureGoodsListAdapter adapter;
    /**
     * Rows gathered across pages; cleared when page one arrives or on a full reload, then handed
     * to the adapter.
     */
    private List<OrderShopInfo> list = new ArrayList<>();

    private Activity mContext;
    // 退货类型状态, 可以选择 买家退货  卖家退货
    private String extraOderType;
    private RequestManager glideRequest;

    /**
     * Next page to request, starting at 1; setPageData increments it after each accepted response,
     * so it is 2 once page one has loaded.
     */
    private int currentPage = 1;
    private int currentPageSize = 10;
    /**
     * Taken from each response; it stays 0 until the first one arrives, so canLoadMore is false
     * before then.
     */
    private int totalPage;
    private OrderShopInfo orderShopInfo = null;


    /**
     * 入口跳入买家退货列表
     */
    public static Intent getActivityBuyer(Context context) {
        Intent intent = new Intent(context, ReturnGoodsListActivity.class);
        // onCreate and every request branch compare this extra value case-insensitively to choose
        // the buyer or seller path.
        intent.putExtra(INTENT_RETURN_GOODS_TYPE, VALUE_RETURN_GOODS_BUYER);
        return intent;
    }

    /**
     * 入口跳入卖家退货列表
     */
    public static Intent getActivitySeller(Context context) {
        Intent intent = new Intent(context, ReturnGoodsListActivity.class);
        intent.putExtra(INTENT_RETURN_GOODS_TYPE, VALUE_RETURN_GOODS_SELLER);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_money);
        // Must follow setContentView so that the views exist when the binder looks them up by id.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the two onEventMainThread methods receive the
        // update events.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // A launch without extras, such as one not built by the factory methods, stops here.
        if (bundle == null) {
            throw new RuntimeException("错误的传递");
        }
        // A missing key yields the empty default, which the next check rejects.
        extraOderType = bundle.getString(INTENT_RETURN_GOODS_TYPE, "");
        if (TextUtils.isEmpty(extraOderType)) {
            throw new RuntimeException("传递数据错误");
        }

        mContext = this;
        glideRequest = Glide.with(mContext);

        // Any value other than the buyer value gets the seller adapter.
        if (extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_BUYER)) {
            adapter = new BuyerRetureGoodsListAdapter(this, glideRequest);
        } else {
            adapter = new SellerRetureGoodsListAdapter(this, glideRequest);
        }
        wave_layout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // This only shows the refresh indicator after a 100 ms delay, unless the first page has
        // already arrived. The first fetch is started by onResume, not here.
        wave_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentPage == 1) wave_layout.setRefreshing(true);
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and each time the screen returns, so the list is reloaded from page
        // one every time it becomes visible.
        onRefresh();
    }

    /**
     * 买家的修改列表holder
     * @param event
     */
    public void onEventMainThread(ReturnGoodsListEvent.UpdateListByBuyer event) {
        if (event == null)  return;
        // Only the buyer screen reacts. It asks for page 1 with a page size equal to the rows
        // already shown, so 25 loaded rows come back as one page of 25 and replace the list.
        if (extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_SELLER)) return;

        RefundListRequest.fetchRefundList(true, 1, list.size(), new UiResponseListener<RefundList>(mContext, false) {
            @Override
            public void onResponseSuccess(RefundList result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                setPageAllData(result);
            }

        }).sendRequest();
    }

    /**
     * 卖家的修改列表holder
     * @param event
     */
    public void onEventMainThread(ReturnGoodsListEvent.UpdateListBySeller event) {
        if (event == null) return;
        // Mirror of the buyer handler for the seller screen, using the seller request.
        if (extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_BUYER)) return;

        RefundListRequest2.getRefundList(true, 1, list.size(), new UiResponseListener<RefundList>(mContext, false) {
            @Override
            public void onResponseSuccess(RefundList result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                setPageAllData(result);
            }
        }).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes setPageData clear the list when the response arrives; with an extra
        // matching neither value, no request is sent.
        currentPage = 1;
        //当前用户是买家
        if(extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_BUYER)){
            requestBuyerRefundList();
        } else  if(extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_SELLER)){
            //当前用户是卖家
            requestSellerRefundList();
        }

    }

    @Override
    public void onLoad() {
        //当前用户是买家
        if(extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_BUYER)){
            requestBuyerRefundList();
        } else  if(extraOderType.equalsIgnoreCase(VALUE_RETURN_GOODS_SELLER)){
            //当前用户是卖家
            requestSellerRefundList();
        }
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 3, loading pages 1 to 3 leaves currentPage at 4, and 4 <= 3 stops further
        // loads.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }


    /**
     * 请求买家退款
     */
    private void requestBuyerRefundList() {
        // Results go through setPageData, which uses currentPage to decide between replacing and
        // appending.
        RefundListRequest.fetchRefundList(true, currentPage, currentPageSize, new UiResponseListener<RefundList>(mContext, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(RefundList result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                setPageData(result);
            }

        }).sendRequest();
    }

    /**
     * 请求卖家退款数据
     */
    private void requestSellerRefundList() {
        RefundListRequest2.getRefundList(true, currentPage, currentPageSize, new UiResponseListener<RefundList>(mContext, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(RefundList result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                setPageData(result);
            }

        }).sendRequest();
    }

    private void setPageData(RefundList list) {
        // A finished activity, unbound views or a null result drop the response without advancing
        // currentPage.
        if (!AndroidUtils.isValidActivity(mContext)) return;
        if (recyclerView == null) return;
        if (list == null) return;

        totalPage = list.getTotalPage();
        // Page one starts a fresh list; later pages append to it.
        if (currentPage == 1) {
            this.list.clear();
        }
        if (list.getData() == null || list.getData().isEmpty()) {
        } else {
            this.list.addAll(list.getData());
        }
        // Advances even when the page held no rows, so canLoadMore still reaches false.
        currentPage++;

        if (this.list.isEmpty()) {
            isShowNoDataPage(true);
        } else {
            isShowNoDataPage(false);
        }

        // The same list object is passed every time, followed by a full change notification.
        adapter.setData(this.list);
        adapter.notifyDataSetChanged();
    }

    private void setPageAllData(RefundList list) {
        if (!AndroidUtils.isValidActivity(mContext)) return;
        if (recyclerView == null) return;
        if (list == null) return;

        // Replaces the rows outright but leaves currentPage and totalPage as they were, so the
        // next onLoad continues from the same counter.
        this.list.clear();
        if (list.getData() == null || list.getData().isEmpty()) {
        } else {
            this.list.addAll(list.getData());
        }

        if (this.list.isEmpty()) {
            isShowNoDataPage(true);
        } else {
            isShowNoDataPage(false);
        }
        adapter.setData(this.list);
        adapter.notifyDataSetChanged();
    }


    /**
     * 是否显示 无数据说明
     */
    private void isShowNoDataPage(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden label takes no space.
        tvNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
