/*
 * Searches orders by keyword and shows the results page by page in a list. The type extra picks
 * both the adapter (seller or buyer rows) and the request that search sends. A keyword submitted
 * with the keyboard's search action restarts at page 1, and onLoadMore fetches the next page with
 * the same keyword. Each response goes through setPageData, which replaces the list on page 1 and
 * appends otherwise, advances currentPage only while pages remain, and switches between the list
 * and the empty view. keyWord, currentPage and list are shared by these steps, so a new search
 * must reset currentPage before search runs.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.order.adapter.BaseOrderListAdapter;
import cn.britenor.android.jyq.businessModel.order.adapter.OrderBuyerAdapter;
import cn.britenor.android.jyq.businessModel.order.adapter.OrderSellerAdapter;
import cn.britenor.android.jyq.businessModel.order.object.Order;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.request.OrderPageRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderSearchRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Values for the type extra. Any other value still gets the buyer adapter in onCreate, but
     * search then sends nothing because the switch has no case for it.
     */
    public static final int TYPE_SELLER = 1;
    public static final int TYPE_BUYER = 0;

    @Bind(R.id.search_dynamic)
    ImageView searchDynamic;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_del)
    ImageView searchDel;
    @Bind(R.id.rel_cancel)
    RelativeLayout relCancel;
    @Bind(R.id.dynamic_search_rel_title)
    RelativeLayout dynamicSearchRelTitle;
    @Bind(R.id.resultRecyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.dynamic_search_nodata_img)
    ImageView dynamicSearchNodataImg;
    @Bind(R.id.dynamic_search_rel_nodata)
    RelativeLayout dynamicSearchRelNodata;
    @Bind(R.id.dynamic_search_tv_nonet)
    TextView dynamicSearchTvNonet;
    @Bind(R.id.dynamic_search_tv_refresh)
    TextView dynamicSearchTvRefresh;
    @Bind(R.id.dynamic_search_tv_button_refresh)
    TextView dynamicSearchTvButtonRefresh;
    @Bind(R.id.dynamic_search_rel_nonet)
    RelativeLayout dynamicSearchRelNonet;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Fixed when the search action fires, so load-more pages keep using it even if the text box is
     * edited afterwards.
     */
    private String keyWord = "";
    /**
     * One-based page to request next; setPageData increments it after a page arrives, and a value
     * of 1 means the response replaces the list.
     */
    private int currentPage = 1;
    private int currentPageSize = 20;
    private List<OrderItem> list = new ArrayList<>();
    private BaseOrderListAdapter adapter;
    private int type;


    /**
     * type should be TYPE_BUYER or TYPE_SELLER; onCreate falls back to TYPE_BUYER when the extra
     * is missing.
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dynamic_search);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", TYPE_BUYER);
        searchEt.setHint(getString(R.string.order_search_hint));
        tvNoData.setText(getString(R.string.order_search_no_data));
        dynamicSearchNodataImg.setImageResource(R.mipmap.icon_no_order_default);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // 3 is the IME search action
                if (actionId == 3) {
                    // currentPage and keyWord change before the empty check, so they are updated
                    // even when the toast is shown and no search runs.
                    currentPage = 1;
                    keyWord = searchEt.getText().toString();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.showLong(getString(R.string.need_keyword));
                    } else {
                        search();
                        return true;
                    }
                }
                // Returning false for other actions or an empty keyword leaves the event to the
                // editor's default handling.
                return false;
            }
        });

        // type also selects the request in search, so the rows and the data always belong to the
        // same role.
        if(type == TYPE_SELLER){
            adapter = new OrderSellerAdapter(this, Glide.with(this), 0);
        } else {
            adapter = new OrderBuyerAdapter(this, Glide.with(this), 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        // Only loading more is enabled, and onLoadMore is the callback that does the work; a fresh
        // search comes from the keyboard action instead.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter);

    }

    private void search() {
        switch (type) {
            case TYPE_BUYER:
                // Buyer searches use OrderSearchRequest and seller searches use
                // OrderPageRequest.listOrders; both pass the keyword, the page and a page size of
                // 20. currentPage==1 is given to the listener, so the flag is set for the first
                // page and clear for later pages.
                OrderSearchRequest request = OrderSearchRequest.searchOrders(true, 0, keyWord, currentPage, currentPageSize,
                        new UiResponseListener<Order>(this, currentPage==1) {
                            @Override
                            public void onResponseSuccess(Order data, String message, Object tag, boolean fromCache) {
                                super.onResponseSuccess(data, message, tag, fromCache);
                                // super does the shared response handling first. setPageData then
                                // reads currentPage as it is when the response arrives.
                                setPageData(data);
                            }
                        }
                );
                request.sendRequest();
                break;
            case TYPE_SELLER:
                OrderPageRequest.listOrders(true, 0, keyWord, currentPage, currentPageSize,
                        new UiResponseListener<Order>(this, currentPage==1) {
                            @Override
                            public void onResponseSuccess(Order data, String message, Object tag, boolean fromCache) {
                                super.onResponseSuccess(data, message, tag, fromCache);
                                setPageData(data);
                            }
                        }).sendRequest();
                break;
            default:
                break;
        }

    }

    private void setPageData(Order order) {
        // A response that arrives after the screen is gone or its views are unbound is dropped,
        // and a null order changes nothing.
        if (!AndroidUtils.isValidActivity(this) || recyclerView == null) {
            return;
        }
        if (order == null)
            return;
        if (currentPage == 1) {
            list.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        if(order.getData()!=null&&!order.getData().isEmpty())
            list.addAll(order.getData());
        // Example: with totalPage 3 and currentPage 2, currentPage becomes 3 for the next load.
        // When page 3 arrives, 3 >= 3 switches loading more off and currentPage stays 3. A
        // totalPage of 0 on page 1 also stops loading.
        if (currentPage >= order.getTotalPage()) {
            recyclerView.noMoreLoading();
        } else {
            ++currentPage;
        }
        if (list.isEmpty()) {
            isShowNoDataPage(true);
        } else {
            isShowNoDataPage(false);
        }
        // The adapter receives the same list instance every time, and notifyDataSetChanged redraws
        // all rows rather than only the appended ones.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows exactly one of the empty view and the list.
     */
    private void isShowNoDataPage(boolean isNull) {
        dynamicSearchRelNodata.setVisibility(isNull ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isNull ? View.GONE : View.VISIBLE);
    }


    @OnClick({R.id.rel_cancel, R.id.search_del})
    public void onViewClicked(View view) {
        // Cancel closes the screen. The delete icon only clears the text box and leaves keyWord
        // and the shown results as they were.
        switch (view.getId()) {
            case R.id.rel_cancel:
                finish();
                break;
            case R.id.search_del:
                searchEt.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        search();
    }
}
