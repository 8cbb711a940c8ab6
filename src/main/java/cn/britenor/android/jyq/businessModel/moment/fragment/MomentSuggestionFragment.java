/*
 * Shows recommended dynamics in a RecyclerView inside a wave swipe-refresh layout, loading them
 * page by page through DynamicSearchRequest.searchDynamics. onCreateView binds the views,
 * registers with EventBus, builds the adapter over dynamicList and loads the first page at once.
 * mPage and totalPage drive the paging: a refresh resets mPage to 1, each non-null response
 * appends its items and advances mPage, and canLoadMore compares the two. A PublishDynamic event
 * reloads the list from page 1.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐动态
 */
public class MomentSuggestionFragment extends BaseFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btn_wish)
    FloatingActionButton btnWish;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    DynamicListAdapter adapter;

    /**
     * Holds the next page to request. After page 3 has loaded it holds 4.
     */
    private int mPage = 1;
    /**
     * Passed unchanged as the fourth argument of searchDynamics.
     */
    private int LIST_ALL_USER = 0;
    private int orderType = 2;

    private RequestManager glideManager;
    /**
     * Handed to the adapter in init. The response handler only clears and appends to this same
     * list before it notifies the adapter.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    private Context mContext;
    /**
     * Set only from a page-1 response. Until then it is 0, so canLoadMore returns false (1 <= 0).
     */
    private int totalPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_moment_suggestion, container, false);
        ButterKnife.bind(this, view);
        // Needed for onEventMainThread to be called. onDestroyView unregisters it, so each created
        // view registers once.
        EventBus.getDefault().register(this);
        glideManager = Glide.with(mContext);
        init();
        // Starts the first load at once instead of waiting for a pull.
        onRefresh();
        return view;
    }

    private void init() {
        mPage = 1;//初始化加载页数
        adapter = new DynamicListAdapter(getActivity(), dynamicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        wave_layout.setOnRefreshListener(this);
    }

    /**
     * 获取朋友圈动态数据
     */
    private void requestData(final boolean isRefresh) {
        // Requests page mPage. The arguments after it are fixed: 9, LIST_ALL_USER and an empty
        // string.
        DynamicSearchRequest.searchDynamics(isRefresh, mPage, 9,
            LIST_ALL_USER, "", new UiResponseListener<DynamicList>(getActivity(), wave_layout, false, false) {
                @Override
                public void onResponseSuccess(DynamicList dynamicList, String msg,
                                              Object tag, boolean isCache) {
                    handleDynamicList(dynamicList, msg,
                        tag, isCache);
                }

                public void handleDynamicList(DynamicList dynamicList, String msg,
                                              Object tag, boolean isCache) {
                    // Runs the base listener's handling before any fragment state changes.
                    super.onResponseSuccess(dynamicList, msg, tag, isCache);
                    if (dynamicList != null) {
                        // A page-1 response is a fresh load: it drops the old items and takes
                        // totalPage from this response only.
                        if (mPage == 1) {
                            MomentSuggestionFragment.this.dynamicList.clear();
                            totalPage = dynamicList.getTotalPage();
                        }
                        if (dynamicList.getData() != null
                            && !dynamicList.getData().isEmpty()) {
                            MomentSuggestionFragment.this.dynamicList.addAll(dynamicList.getData());
                        }
                        // Advances even when the page was empty, so an empty page still moves
                        // paging on.
                        mPage++;

                        // Shows the empty-state label only when nothing has been loaded at all.
                        if(MomentSuggestionFragment.this.dynamicList.size() == 0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }).sendRequest();
    }

    @OnClick(R.id.btn_wish)
    public void onClick() {
        AndroidUtils.openActivity(mContext, PublicInfoPreference.getHelperProtocol());
    }

    @Override
    public void onRefresh() {
        // Resets the page before requesting, so the response handler sees page 1 and clears the
        // list.
        mPage = 1;
        requestData(true);
    }

    @Override
    public void onLoad() {
        // Does not reset mPage, which already points past the last loaded page, so this fetches
        // the next page.
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 3, mPage is 4 once pages 1 to 3 have loaded, and 4 <= 3 stops further
        // loads.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. Publishing a dynamic reloads the list from page
     * 1.
     */
    public void onEventMainThread(Event.PublishDynamic publishDynamic){
        onRefresh();
    }
}
