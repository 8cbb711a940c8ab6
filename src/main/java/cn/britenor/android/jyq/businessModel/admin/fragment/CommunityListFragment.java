/*
 * Shows one paged list of communities for an admin screen, loaded through the inherited presenter.
 * onRefresh and onLoad request page mPage with the current status. The presenter answers through
 * showDataList, which clears the rows on page 1, appends new ones and advances mPage. status comes
 * from the "state" argument and can be replaced by an EventBus sort event with page code 6. While
 * the list scrolls, the first visible row's admin data fills the date header.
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
import cn.britenor.android.jyq.businessModel.admin.adapter.CommunityListForAdminAdapter;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityForAdmin;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityListFragment extends AdminMainBaseFragment implements WaveSwipeRefreshLayout.OnRefreshListener{
    private static String TAG = "CommunityListFragment";

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layoutDate)
    LinearLayout layoutDate;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvDealCount)
    TextView tvDealCount;
    /**
     * Next page to request. onRefresh resets it to 1 and each result raises it, so it reads 2 once
     * page 1 is shown.
     */
    private int mPage = 1;
    /**
     * Page count from the last result. At its starting value of 0, canLoadMore stays false until a
     * result arrives.
     */
    private int mTotalPage = 0;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared with the adapter by reference, so it is changed in place and never replaced.
     */
    private List<CommunityForAdmin> list = new ArrayList<>();

    private CommunityListForAdminAdapter adapter;

    private Context context;
    private int status;
    /**
     * Set by a sort event; showDataList scrolls to the top once and then clears it.
     */
    private boolean needScrollToTop;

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
     * Only events with page code 6 are handled, which the tab screen posts for its community tab.
     * totalPage carries the chosen sort type and showDel carries the scroll request. A nonzero
     * sort replaces status only if status is already nonzero, so a list opened with state 0 keeps
     * 0. Example: status 1 and totalPage 2 give status 2 and a reload from page 1.
     */
    public void onEventMainThread(AdminModels.ListState listState){
        if (listState!=null&&
                listState.getPage() == 6){
            //更新排序状态
            if (status != 0 && listState.getTotalPage()!=0){
                status = listState.getTotalPage();
            }

            //刷新数据
            onRefresh();
            needScrollToTop = listState.isShowDel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_data_list_layout, container, false);
        ButterKnife.bind(this, view);
        initView();
        LogUtils.d(TAG+", onCreateView, after initView status:"+status);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing "state" key reads as 0, which makes the deal count visible.
            status = bundle.getInt("state");
            LogUtils.d(TAG+", onActivityCreated, getArguments, status:"+status);
            tvDealCount.setVisibility(status == 0 ? View.VISIBLE:View.GONE);
        }
        // The first load waits until here so that the status from the arguments is already in
        // place.
        onRefresh();
    }

    /**
     * With b true the list and the date header hide and the empty message shows; false does the
     * reverse.
     */
    @Override
    public void displayNoData(boolean b) {
        recyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(b ? View.VISIBLE : View.GONE);
        layoutDate.setVisibility(!b ? View.VISIBLE : View.GONE);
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
                    // With no row shown this returns -1, so list.get throws on an empty list. The
                    // catch absorbs that and any failure in the header update.
                    int p = linearLayoutManager.findFirstVisibleItemPosition();
                    CommunityForAdmin o = list.get(p);
                    displayAdminDate(o == null ? null:o.getAdminBase(), tvDate, tvDealCount);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        adapter = new CommunityListForAdminAdapter(context);
        adapter.setAdminPresenter(presenter);
        recyclerView.setAdapter(adapter);
        // The adapter is handed the shared list once; later changes reach it through
        // notifyDataSetChanged.
        adapter.setData(list);
    }

    @Override
    public void showDataList(DataListObject object) {
        // Page 1 means a refresh: the pull indicator stops and the old rows are removed before the
        // new ones are added. Later pages only stop the load-more indicator.
        if (mPage == 1){
            waveLayout.setRefreshing(false);
            list.clear();
            adapter.notifyDataSetChanged();
        }else{
            waveLayout.setLoading(false);
        }

        if (object!=null){
            mTotalPage = object.getTotalPage();
            List<CommunityForAdmin> temBeans = object.getData();
            if (temBeans!=null&&temBeans.size()>0){
                list.addAll(temBeans);
                // The adapter is notified again when rows were added.
                adapter.notifyDataSetChanged();
            }
            if (needScrollToTop){
                if (recyclerView!=null){
                    recyclerView.smoothScrollToPosition(0);
                }
                needScrollToTop = false;
            }
        }
        // Raised even for a null result, so the next onLoad asks for the following page.
        mPage++;
    }

    @Override
    public void operationDataSuccessful(int postion) {

    }

    @Override
    public void stareCommunitySuccessful() {
    }

    @Override
    public void cancelStareCommunitySuccessful() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        presenter.getCommunitys(true, mPage, status, waveLayout);
    }

    @Override
    public void onLoad() {
        presenter.getCommunitys(false, mPage, status, waveLayout);
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page does not exceed the total. With 3 pages, mPage values 2, 3 and
        // 4 give true, true and false.
        return mPage<=mTotalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
