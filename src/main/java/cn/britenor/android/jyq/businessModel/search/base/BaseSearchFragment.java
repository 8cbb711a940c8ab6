/*
 * Shows a paged search list for a keyword. A cached layout holds an XRecyclerView with load-more
 * only and a no-data label, and each page from SearchListRequest.search is appended to one shared
 * list that subclasses push into their own adapter. A search starts through notifyRefresh when the
 * keyword changes, through lazyLoad once the view is built and visible, or through the recycler's
 * load-more callback. onRefresh restarts at page one, while onLoadMore asks for currentPage as the
 * previous reply left it. Subclasses supply the search type, the adapter, how data is handed to it
 * and how it is released.
 */
package cn.britenor.android.jyq.businessModel.search.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchFragment extends BaseLazyLoadFragment implements XRecyclerView.LoadingListener {
    /*============== 上拉刷新辅助 开始=============== */
    private List dynamicList = new ArrayList();
    /**
     * Null until notifyRefresh stores a non-empty value, so lazyLoad does nothing before then.
     */
    private String keyword;
    /**
     * 当前请求的页码
     */
    private int currentPage = 1;
    /*============== 上拉刷新辅助 结束=============== */


    /*============== 视图与控件 开始=============== */
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * 无数据显示
     */
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private View mFragmentView;
    protected BaseActivity2 activity;
    //===视图控件===end===


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity2; any other context makes this cast throw.
        activity = (BaseActivity2) context;
    }

    /**
     * 数据更新，请求数据
     */
    public BaseSearchFragment notifyRefresh(String key) {
        // Empty keys and a repeat of the current keyword are ignored. When the view is not bound
        // yet, the key is only stored, and lazyLoad starts the search later.
        if (!(TextUtils.isEmpty(key) || key.equals(keyword))) {
            this.keyword = key;
            if (recyclerView != null)
                onRefresh();
        }
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view destruction, so setup and the first lazyLoad run
        // only once; later calls just rebind the fields to the cached view.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.search_fragment_list, container, false);
            //初始化视图与控件
            ButterKnife.bind(this, mFragmentView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setLoadingListener(this);
            // 无下拉更新
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
            recyclerView.setAdapter(createAdapter());

            _isInit = true;
            // 初始化的时候去刷新
            lazyLoad();
        } else {
            //有缓存的用缓存视图数据
            ButterKnife.bind(this, mFragmentView);
        }

        //缓存的视图需先从原父布局移除
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        // A View can have only one parent, so the cached view is detached from its previous
        // container before it is returned.
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }


    @Override
    protected void lazyLoad() {
        // Loads at most once on its own: it needs the view built, the fragment visible, no
        // successful reply yet, and a keyword.
        if (!_isInit || !_isVisible || _mHasLoadedOnce || TextUtils.isEmpty(keyword))
            return;
        this.onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls recyclerView and tvNoData, and response handlers still in flight check for
        // that.
        ButterKnife.unbind(this);
        adapterRecycler();
    }

    @Override
    public void onRefresh() {
        // For example, after three pages currentPage may be 3; resetting it to 1 makes the next
        // reply replace the list instead of appending to it.
        currentPage = 1;
        recyclerView.reSetLoadingMore();
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    /**
     * 请求接口数据
     */
    private void requestList() {
        SearchListRequest.search(getType(), keyword, currentPage, new UiResponseListener<SearchListObject>(activity, recyclerView, false) {
            @Override
            public void onResponseSuccess(SearchListObject responseObject, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(responseObject, message, tag, isCache);
                // A reply that arrives after onDestroyView finds recyclerView null and is dropped.
                if (responseObject == null || recyclerView == null)
                    return;

                //第一个页码，清空数据，重置刷新控件
                _mHasLoadedOnce = true;
                if (currentPage == 1) {
                    // dynamicList holds every page since the last page-one reply; only a page-one
                    // reply clears it, and the full list goes to adapterSetData each time.
                    dynamicList.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                if (!ObjectUtil.isEmptyList(responseObject.getData())) {
                    dynamicList.addAll(responseObject.getData());
                }
                // Example with totalPage 3: the replies for pages 1 and 2 move currentPage to 2
                // and then 3, and the page 3 reply stops load-more and leaves currentPage at 3. A
                // totalPage of 0 stops load-more after page 1.
                if (currentPage >= responseObject.getTotalPage()) {
                    recyclerView.noMoreLoading();
                } else {
                    currentPage++;
                }

                adapterSetData(dynamicList);
                if (ObjectUtil.isEmptyList(dynamicList))
                    displayRequestNoData(true);
                else
                    displayRequestNoData(false);

            }
        }).sendRequest();
    }

    /**
     * 当前fragment的类型
     */
    protected abstract int getType();

    /**
     * Called only when the view is first built; its result is set on the recycler.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * adapter填充数据刷新
     */
    protected abstract void adapterSetData(List data);

    /**
     * adapter 释放
     */
    protected abstract void adapterRecycler();

    /**
     * 显示/隐藏 数据为空的提示文字
     *
     * @param show true:显示内容为空 false:显示列表
     */
    protected void displayRequestNoData(boolean show) {
        // The text comes from setNodataStr so subclasses can override the message; the label and
        // the list are shown alternately.
        tvNoData.setText(setNodataStr());
        if (show) {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    public String setNodataStr() {
        return "暂无数据";
    }



}
