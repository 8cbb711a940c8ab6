/*
 * Shows a paged list of goods from a commodity search request in a RecyclerView inside a
 * WaveSwipeRefreshLayout, and is opened for a result by openActivityGetGood. onCreate wires the
 * adapter to the shared list and calls onRefresh, which resets mPage to 1 and fetches, while
 * onLoad fetches the next page. Each successful response records totalPage, replaces or appends to
 * list, advances mPage and toggles the empty-data label. canLoadMore compares mPage against
 * totalPage to decide whether more pages remain. The search button opens a search dialog that is
 * created once and reused.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.CommoditySearchRequest;
import cn.britenor.android.jyq.businessModel.babyshow.dialog.DialogGoodSearch;
import cn.britenor.android.jyq.businessModel.market.adapter.ShopListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.http.UiResponseListener;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBuyGoodsListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Backing list shared with the adapter; it is changed in place, and each change is shown after
     * notifyDataSetChanged.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    ShopListAdapter marketAdapter;
    LinearLayoutManager linearLayoutManager;
    DialogGoodSearch dialogGoodSearch;
    int type = 5001;
    private int totalPage;
    /**
     * Next page to request, starting at 1; it advances only in the success handler, so a load that
     * does not succeed asks for the same page next time.
     */
    private int mPage = 1;

    public static void openActivityGetGood(Activity activity , int requestCode){
        activity.startActivityForResult(new Intent(activity,MyBuyGoodsListActivity.class),requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybuy_good_list);
        ButterKnife.bind(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        marketAdapter = new ShopListAdapter(this,list);
        recyclerView.setAdapter(marketAdapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        marketAdapter.setGetGood(true);
        onRefresh();
    }

    @OnClick({R.id.ivBack,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_search:
                if (dialogGoodSearch == null) {
                    dialogGoodSearch = new DialogGoodSearch(this, DialogGoodSearch.TYPE_MYBUY);
                }
                dialogGoodSearch.show();
                break;
        }
    }


    private void searchCommodityList() {
        // The third listener argument is true only for the first page, so later pages are fetched
        // without it.
        final boolean needProgressDialog = mPage == 1;
        CommoditySearchRequest.searchCommodities("", mPage, 15, new UiResponseListener<CommodityList>(this, waveSwipeRefreshLayout, needProgressDialog, true) {
            public void onCommodityListLoaded(CommodityList data, String message, Object tag, boolean isCachedResult) {
                super.onResponseSuccess(data, message, tag, isCachedResult);
                if (data == null || isFinishing()) return;
                totalPage = data.getTotalPage();
                // A first-page response replaces the old rows and ends the pull-to-refresh state;
                // any later page keeps them and ends the load-more state instead.
                if (mPage == 1) {
                    list.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                // Worked through: with totalPage 3, loading page 1 leaves mPage at 2, and after
                // page 3 loads mPage is 4, so canLoadMore turns false.
                mPage++;
                if (data.getData() != null && data.getData().size() > 0) {
                    list.addAll( data.getData());
                }
                marketAdapter.notifyDataSetChanged();
                // The label shows only when nothing at all has been loaded, not when a later page
                // comes back empty.
                if(list.size()==0 ){
                tvNoData.setVisibility(View.VISIBLE);
            }else {
                    tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseSuccess(CommodityList responseObject,
                                          String message, Object tag,
                                          boolean isCachedResult) {
                // Success is forwarded to onCommodityListLoaded, which itself calls the base
                // onResponseSuccess before handling the data.
                onCommodityListLoaded(responseObject,message,tag,isCachedResult);
            }
        }).sendRequest();
    }


    @Override
    public void onRefresh() {
        mPage = 1;
        searchCommodityList();
    }

    @Override
    public void onLoad() {
        searchCommodityList();
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page number is within totalPage; before any response totalPage is 0,
        // so loading more is refused until the first page arrives.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
