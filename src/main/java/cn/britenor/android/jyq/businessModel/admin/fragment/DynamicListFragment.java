/*
 * Shows a paged list of DynamicForAdmin records in a RecyclerView, loaded through the inherited
 * presenter. Each load request passes the current page and the "state" argument. onRefresh resets
 * mPage to 1 and requests data. showDataList clears the list on page 1, appends the result and
 * advances mPage, and canLoadMore compares mPage with the reported total. A header row above the
 * list follows the first visible item while scrolling. EventBus events either trigger a reload
 * (ListState) or set the header text directly (AdminRecord).
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels;
import cn.britenor.android.jyq.businessModel.admin.model.AdminRecord;
import cn.britenor.android.jyq.businessModel.admin.adapter.AdminDynamicListAdapter;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.businessModel.admin.object.DynamicForAdmin;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic list fragment.
 */
public class DynamicListFragment extends AdminMainBaseFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.tvIndex)
    TextView title;
    @Bind(R.id.tvDealCount)
    TextView tvDealCount;
    /**
     * mPage is the next page to request and starts at 1. mTotalPage stays 0 until a response
     * arrives, so canLoadMore is false before the first load (1 <= 0 fails).
     */
    private int mPage = 1;
    private int mTotalPage = 0;
    /**
     * Comes from the "state" argument and is passed to the adapter and to every getDynamics call.
     * The deal-count text is only written from scroll positions when it is 0.
     */
    private int state;

    @Bind(R.id.layout_index)
    LinearLayout titleLayout;

    /**
     * Set by a ListState event and consumed once by the next showDataList that receives a non-null
     * result.
     */
    private boolean needScrollToTop;

    AdminDynamicListAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Handed to the adapter in initView. The fragment clears and appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<DynamicForAdmin> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView registers again only when not registered, because onDestroyView unregisters
        // while the fragment instance may live on.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The last time string shown for the first visible item. The header is rewritten only when
     * this changes, not on every scroll pixel.
     */
    private String dateTime;

    /**
     * Only events whose page is 2 are handled. When state is non-zero and the event reports a
     * non-zero total, state is replaced by that total, for example state 1 with total 5 becomes
     * state 5, before the list is reloaded from page 1.
     */
    public void onEventMainThread(AdminModels.ListState listState) {
        if (listState != null && listState.getPage() == 2) {
            if (state != 0 && listState.getTotalPage() != 0)
                state = listState.getTotalPage();
            onRefresh();
            needScrollToTop = listState.isShowDel();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_dynamic_data_list, container, false);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Read before initView because the adapter is constructed with state.
        Bundle bundle = getArguments();
        if (bundle != null)
            state = bundle.getInt("state");
        initView();
        onRefresh();
        return view;
    }

    @Override
    public void displayNoData(boolean show) {
        // Exactly one of the list and the no-data text is visible.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() {
        waveLayout.setOnRefreshListener(this);
        // The adapter receives the current state, so a later change to state made by a ListState
        // event does not reach this adapter instance.
        adapter = new AdminDynamicListAdapter(state, getActivity(), list, presenter);
        adapter.setTvTitle(title);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 when nothing is laid out. The list
                // lookup below is guarded for that, but getTimeForPosition is still called with
                // it.
                int mposition = layoutManager.findFirstVisibleItemPosition();
                String time = adapter.getTimeForPosition(mposition);
                if (!time.equals(dateTime)) {
                    dateTime = time;
                    // The header text is taken from index 0. When state is 0, indexes 1 and 2 fill
                    // the two placeholders of admin_deal_count, so the list must hold at least
                    // three entries in that case.
                    List<String> titles = adapter.getLetterForPosition(mposition);
                    if (titles != null) {
                        title.setText(titles.get(0));
                        if (state == 0)
                            tvDealCount.setText(getString(R.string.admin_deal_count, titles.get(1), titles.get(2)));
                    }
                }
                Log.v("tag", "mposition:" + mposition);
                // The header row is hidden while the first visible item is itself a date row
                // (getIsDate() == 1), and shown otherwise.
                if (mposition >= 0) {
                    if (list.get(mposition).getAdminBase().getIsDate() == 1) {
                        titleLayout.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                    } else {
                        titleLayout.setVisibility(View.VISIBLE);
                        title.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sets the header directly: the title, plus the subtitle and content inserted into the
     * admin_deal_count format.
     */
    public void onEventMainThread(AdminRecord adminRecord) {
        title.setText(adminRecord.title);
        tvDealCount.setText(getString(R.string.admin_deal_count, adminRecord.subtitle, adminRecord.content));
    }

    @Override
    public void showDataList(DataListObject dataListObject) {
        // Page 1 means a refresh: old rows are removed and the adapter is notified before the new
        // page is appended.
        if (mPage == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // A null result leaves mTotalPage unchanged but still advances mPage below.
        if (dataListObject != null) {
            mTotalPage = dataListObject.getTotalPage();
            List<DynamicForAdmin> dataList = dataListObject.getData();
            if (dataList != null && dataList.size() > 0) {
                list.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
            // The scroll happens only after rows for the new data are in place, and the flag is
            // cleared so later pages do not jump back to the top.
            if (needScrollToTop) {
                if (recyclerView != null)
                    recyclerView.smoothScrollToPosition(0);
                needScrollToTop = false;
            }
        }
        // Runs on every response. For example, with a total of 3, loading pages 1, 2 and 3 leaves
        // mPage at 4, and canLoadMore turns false.
        mPage++;
    }

    @Override
    public void operationDataSuccessful(int type) {
    }

    @Override
    public void operationDataFailure(int position) {
        super.operationDataFailure(position);
        // Any failed operation triggers a full reload from page 1.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        adapter.unregister();
    }

    private void getData() {
        // The first argument is always true, and waveLayout is handed to the presenter along with
        // the page and state.
        presenter.getDynamics(true, mPage, state, waveLayout);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page to request is within the reported total.
        return mPage <= mTotalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
