/*
 * Shows a paged information list in a RecyclerView that sits inside a wave swipe-refresh layout.
 * onCreateView binds the views, registers for events and builds the adapter, and onActivityCreated
 * then starts the first refresh. requestData captures mPage at the moment it sends, so a reply for
 * a stale page is dropped; each accepted reply advances mPage. canLoadMore compares mPage with the
 * totalPage value from the last reply. A load-more request also sends the date of the last item as
 * lastDay, which a refresh clears.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.content.Context;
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

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.adapter.DynamicInformationAdapter;
import cn.britenor.android.jyq.businessModel.moment.object.InformationList;
import cn.britenor.android.jyq.businessModel.moment.object.InformationObject;
import cn.britenor.android.jyq.businessModel.moment.request.InformationListRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MomentInformationFragment extends BaseFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Stays 0 until the first reply arrives, so canLoadMore (1 <= 0) is false before then.
     */
    private int totalPage;
    private int mPage = 1;
    /**
     * Cleared by onRefresh, and set by onLoad to the publish date of the last item in the list.
     */
    private String lastDay = "";
    private List<InformationObject> dynamicList = new ArrayList<>();
    private Context mContext;
    private DynamicInformationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context must be read before init, because the adapter is constructed with it.
        mContext = this.getContext();
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime, matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        init();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // The adapter shares the dynamicList instance, so clear and addAll followed by
        // notifyDataSetChanged are enough to update what it shows.
        adapter = new DynamicInformationAdapter(mContext, dynamicList, tvNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        wave_layout.setOnRefreshListener(this);

        //根据当前吧圈中的角色设置无数据时的提示
        CommunityRelation communityRelation = AppCache.getInstance().getCurrentCommunity().getCommunityRelation();
        int roleId = 0;
        if (communityRelation != null) {
            roleId = communityRelation.getRoleId();
        }

        // Only the president and admin roles get the admin version of the empty-list hint.
        if (roleId == RoleTypeEnum.PRESIDENT.getIndex() || roleId == RoleTypeEnum.ADMIN.getIndex()) {
            tvNoData.setText(R.string.noData_zixun_admin);
        } else {
            tvNoData.setText(R.string.noData_zixun);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private void requestData(final boolean isRefresh) {
        // For example, suppose load-more is sent with mPage at 3, and a refresh then sets mPage
        // back to 1. When the page-3 reply arrives, 3 != 1, so it is dropped and only its loading
        // indicator is stopped.
        final int page = mPage;
        InformationListRequest.buildRequest(isRefresh, mPage, 20, lastDay, new UiResponseListener<InformationList>(getActivity(), wave_layout, true, false) {
            @Override
            public void onResponseSuccess(InformationList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // A reply for a page that is no longer the next one (a refresh started since) is dropped.
                if (page != mPage) {
                    wave_layout.setLoading(false);
                    return;
                }
                if (response != null) {
                    // Updated on every accepted reply, so canLoadMore always reflects the most
                    // recent page count.
                    totalPage = response.getTotalPage();
                    // The request type is kept with the request. A refresh clears the old items.
                    if (isRefresh) {
                        dynamicList.clear();
                        wave_layout.setRefreshing(false);
                    } else {
                        wave_layout.setLoading(false);
                    }

                    if (response.getData() == null || response.getData().isEmpty()) {
                        if (dynamicList.isEmpty()) {
                            tvNoData.setText(mContext.getString(R.string.no_data));
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dynamicList.addAll(response.getData());
                        tvNoData.setVisibility(View.GONE);
                    }
                    // Advances even when the page came back empty. For example, with a total of 2
                    // pages, the page-1 reply moves mPage to 2, so more can be loaded; the page-2
                    // reply moves it to 3, so canLoadMore turns false.
                    mPage++;
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }


    @Override
    public void onRefresh() {
        // The page and the date cursor are both reset, so the refresh fetches the first page with
        // no date filter.
        mPage = 1;
        lastDay = "";
        requestData(true);

    }

    @Override
    public void onLoad() {
        if (dynamicList != null && !dynamicList.isEmpty()) {
            // Multiplying by 1000L turns the time into milliseconds using long arithmetic, which
            // avoids int overflow when the time is an int. With an empty list, lastDay keeps its
            // previous value.
            lastDay = DateUtil.getDataToYYYY_MM_dd(dynamicList.get(dynamicList.size() - 1).getPublicTime() * 1000L);
        }
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // Allows loading while the next page to fetch is no greater than the reported total page
        // count.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    public void onEventMainThread(MomentDataHolder.ValueHolder event) {
        // The null check guards the scroll in case the view has not been bound; the refresh runs
        // either way.
        if(recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        onRefresh();

    }
}
