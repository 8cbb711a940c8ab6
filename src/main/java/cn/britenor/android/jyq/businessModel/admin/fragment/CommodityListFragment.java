/*
 * Displays a paged, pull-to-refresh list of commodities for the admin screens, filtered by a
 * status read from the fragment arguments. onActivityCreated sets the status and loads page 1.
 * onRefresh and onLoad ask the presenter for a page, and showDataList receives it, replaces or
 * extends the shared list and advances mPage. canLoadMore compares mPage with the total page
 * count. An EventBus event can change the status, force a reload and ask for a scroll to the top,
 * and scrolling keeps the date header in step with the first visible item.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels;
import cn.britenor.android.jyq.businessModel.admin.object.CommodityForAdmin;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommodityListFragment extends AdminMainBaseFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private MarketAdapter marketAdapter;
    private List<CommodityForAdmin> list = new ArrayList<>();
    /**
     * Sent with every request; it comes from the "state" argument and may be replaced by an event.
     */
    private int status;//状态
    private Context context;
    /**
     * Number of the next page to request: 1 before any result, and one past the last page received
     * after each result.
     */
    private int mPage = 1;
    /**
     * Set from each result; it is 0 until the first result, so with mPage at 1 canLoadMore is
     * false until then.
     */
    private int mTotalPage = 0;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.layoutDate)
    LinearLayout layoutDate;
    @Bind(R.id.tvDate)
    TextView tvDate;
    /**
     * Set by an event and used once by the next showDataList, which scrolls to the top and clears
     * it.
     */
    private boolean needScrollToTop;
    @Bind(R.id.tvDealCount)
    TextView tvDealCount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. Only events whose page is 4 are handled. A
     * nonzero total page then becomes the new status, unless the current status is 0, which this
     * path never changes.
     */
    public void onEventMainThread(AdminModels.ListState state) {
        if (state != null && state.getPage() == 4) {
            if (this.status != 0 && state.getTotalPage() != 0) {
                this.status = state.getTotalPage();//动态改变状态
            }
            onRefresh();
            needScrollToTop = state.isShowDel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_data_list_layout, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, because initView uses the bound views.
        initView();
        return view;
    }

    @Override
    public void displayNoData(boolean isNoData) {
        recyclerView.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);

        layoutDate.setVisibility(isNoData ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("state");
            // The deal count is shown only for status 0.
            tvDealCount.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        }
        // First load; onCreate has already created the presenter this call uses.
        onRefresh();
    }

    @Override
    public void initView() {
        waveLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // When the list is empty, the first visible position is -1 and get throws; the
                    // catch swallows that and any other failure, leaving the header as it was.
                    CommodityForAdmin commodityForAdmin = list.get(firstVisibleItem);
                    displayAdminDate(commodityForAdmin == null ? null : commodityForAdmin.getAdminBase(), tvDate, tvDealCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        marketAdapter = new MarketAdapter(context);
        marketAdapter.setAdminPresenter(presenter);
        recyclerView.setAdapter(marketAdapter);
        // The adapter receives the same list object that showDataList clears and fills.
        marketAdapter.setCommodityList(list);
    }

    @Override
    public void showDataList(DataListObject dataListObject) {
        // Page 1 replaces the list and ends the refresh spinner; later pages append and end the
        // load-more indicator.
        if (mPage == 1) {
            waveLayout.setRefreshing(false);
            list.clear();
        } else {
            waveLayout.setLoading(false);
        }
        if (dataListObject != null) {
            // With 3 total pages, results for pages 1, 2 and 3 raise mPage to 2, 3 and 4, so
            // canLoadMore turns false after the third.
            mTotalPage = dataListObject.getTotalPage();
            List<CommodityForAdmin> commodityForAdmins = dataListObject.getData();
            if (commodityForAdmins != null && commodityForAdmins.size() > 0) {
                list.addAll(commodityForAdmins);
                marketAdapter.notifyDataSetChanged();
            }
            if (needScrollToTop) {
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                needScrollToTop = false;
            }
        }
        // Advanced even when a null object or an empty page came back.
        mPage++;
    }

    @Override
    public void operationDataSuccessful(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Resets paging before asking the presenter; the true flag distinguishes this call from
        // onLoad.
        presenter.getCommoditys(true, mPage, status, waveLayout);
    }

    @Override
    public void onLoad() {
        // mPage already points at the next page, because showDataList advanced it.
        presenter.getCommoditys(false, mPage, status, waveLayout);
    }

    @Override
    public boolean canLoadMore() {
        return mPage <= mTotalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
