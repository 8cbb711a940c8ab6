/*
 * Shows photo dynamics in a two-column grid XRecyclerView with pull-to-refresh and load-more,
 * fetching them through DynamicSearchRequest.searchDynamics. A static getInstance hands out one
 * shared instance until recycle clears it. onCreateView finds and sets up the list, and
 * onActivityCreated starts the first refresh. Pulls and scrolls then call onRefresh and
 * onLoadMore, which log an analytics event and call requestData. The response handler ends the
 * refresh or load-more animation, adds the items to dynamicList, and either advances mPage or
 * marks that there is nothing more to load.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.adapter.NicePhotosAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NicePhotoFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private static final int GRID_SPAN_COUNT = 2;
    /**
     * Shared instance. After recycle sets it to null, the next getInstance call builds a new
     * fragment.
     */
    private static NicePhotoFragment fragment;
    private XRecyclerView rvNicePhotos;
    private Context mContext;

    /**
     * Stays 0 until onRefresh sets it to 1.
     */
    private int mPage;
    private List<Dynamic> dynamicList = new ArrayList<>();
    private NicePhotosAdapter adapter;

    /**
     * Synchronized so that two callers checking at the same moment still receive the same
     * instance.
     */
    public static synchronized NicePhotoFragment getInstance() {
        if (fragment == null) {
            fragment = new NicePhotoFragment();
        }
        return fragment;
    }

    /**
     * Clears only the static reference; this instance and its views are left as they are.
     */
    public void recycle() {
        fragment = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestData casts this to Activity, so the fragment must be attached when the view is
        // created.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_nice_photo, container, false);
        rvNicePhotos = (XRecyclerView) view.findViewById(R.id.rvNicePhotos);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    /**
     * The view is absent before onCreateView, so a call made before then does nothing.
     */
    public void scrollToTop() {
        if (rvNicePhotos != null) {
            rvNicePhotos.smoothScrollToPosition(0);
        }
    }

    private void initViews() {
        rvNicePhotos.autoRefresh();//自动刷新
        rvNicePhotos.setLayoutManager(new GridLayoutManager(mContext, GRID_SPAN_COUNT));
        rvNicePhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                outRect.left = DensityUtil.dp2px(mContext, 0f);
                outRect.bottom = DensityUtil.dp2px(mContext, 2f);
                if (itemPosition % 2 == 0) {
                    outRect.left = DensityUtil.dp2px(mContext, 2f);
                }
            }
        });
        rvNicePhotos.setPullRefreshEnabled(true);
        rvNicePhotos.setLoadingMoreEnabled(true);
        rvNicePhotos.setLoadingListener(this);
        // The adapter starts without data; the response handler supplies the list through setList.
        adapter = new NicePhotosAdapter(mContext);
        rvNicePhotos.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Page 1 tells the response handler to clear the old items and to end the refresh
        // animation.
        mPage = 1;
        requestData(true);

        // Logs an analytics event for each refresh.
        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "beautiful_picture_ load");
    }

    @Override
    public void onLoadMore() {
        // Reuses mPage as the last response left it.
        requestData(false);

        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "beautiful_picture_ loadmore");
    }

    private void requestData(final boolean isRefresh) {
        // Requests page mPage. The arguments after it are fixed: 3, 0 and an empty string.
        DynamicSearchRequest.searchDynamics(isRefresh, mPage, 3, 0, "", new UiResponseListener<DynamicList>((Activity) mContext, rvNicePhotos, false) {
            @Override
            public void onResponseSuccess(DynamicList dynamicList, String msg, Object tag, boolean isCache) {
                handleDynamicList(dynamicList, msg, tag, isCache);
            }

            public void handleDynamicList(DynamicList dynamicList, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(dynamicList, msg, tag, isCache);
                // The page number decides which animation ends: the refresh for page 1, load-more
                // for any later page.
                if (mPage == 1) {
                    NicePhotoFragment.this.dynamicList.clear();
                    rvNicePhotos.refreshComplete();
                } else {
                    rvNicePhotos.loadMoreComplete();
                }

                if (dynamicList.getData() != null && !dynamicList.getData().isEmpty()) {
                    NicePhotoFragment.this.dynamicList.addAll(dynamicList.getData());
                }

                // With totalPage 2, the page-1 response moves mPage to 2. The page-2 response then
                // meets 2 >= 2 and turns loading off, and mPage stays 2.
                if (mPage >= dynamicList.getTotalPage()) {
                    rvNicePhotos.noMoreLoading();
                } else {
                    mPage++;
                }

                // Hands the whole accumulated list to the adapter on every response, not just the
                // new page.
                adapter.setList(NicePhotoFragment.this.dynamicList);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }
}
