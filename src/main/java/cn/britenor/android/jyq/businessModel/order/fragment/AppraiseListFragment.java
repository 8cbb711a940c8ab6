/*
 * Shows a paged, pull-to-refresh list of appraisals in one of six modes, chosen by the string key
 * that a static factory stores in the arguments. onCreateView inflates the layout once, reads the
 * key, user id and optional statistics, adds a statistics header in the two "is" modes, picks an
 * adapter mode and calls lazyLoad. lazyLoad starts the first refresh only when the inherited init
 * and visible flags allow it and no load has yet succeeded. Each request maps the key to a numeric
 * type and sends it with the user id, page and page size. A normal response goes to setPage, which
 * appends a page and advances currentPage, while a full reload after an adapter callback goes to
 * setPageAllData, which replaces the list.
 */
package cn.britenor.android.jyq.businessModel.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.adapter.AppraiseListAdapter;
import cn.britenor.android.jyq.businessModel.order.helper.AppraiseListHeaderHelper;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseList;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseListItem;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;
import cn.britenor.android.jyq.businessModel.order.request.AppraiseListRequest;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class AppraiseListFragment extends BaseLazyLoadFragment implements AppraiseListAdapter.CallBack, XRecyclerView.LoadingListener {

    private static final String ARGUMENT_KEY = "argument_key";
    private static final String ARGUMENT_USER_ID = "argument_user_id";
    private static final String ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT = "argument_appraise_statistics_info_object";

    /**
     * Mode values are compared with equalsIgnoreCase in onCreateView and requestAppraiseList, so
     * every value must differ from the others by more than letter case.
     */
    private static final String ARGUMENT_VALUE_BUYER = "Argument_value_buyer";
    private static final String ARGUMENT_VALUE_SELLER = "argument_value_seller";
    private static final String ARGUMENT_VALUE_GIVE_BUYER = "ARGUMENT_VALUE_Give_Buyer";
    private static final String ARGUMENT_VALUE_GIVE_SELLER = "ARGUMENT_VALUE_Give_seller";
    private static final String ARGUMENT_VALUE_OTHER_BUYER = "argument_value_other_buyer";
    private static final String ARGUMENT_VALUE_OTHER_SELLER = "argument_value_other_seller";

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.textShowTitle)
    TextView textShowTitle;

    private View mFragmentView;
    private AppraiseList appraiseList;
    /**
     * This is the only list handed to adapter.setData; it is cleared on page 1 and on a full
     * reload, and appended to otherwise.
     */
    private List<AppraiseListItem> list = new ArrayList<>();
    private AppraiseListAdapter adapter;
    //当前页，默认是1
    private int currentPage = 1;
    //当前页面的数量，默认是10条
    private int currentPageSize = 10;
    //传递过来的参数值
    private String argumentKey;
    //传递过来的 userId
    private int argumentUserId;
    //传递过来的统计信息
    private AppraiseStatisticsInfo argumentAppraiseStatisticsInfo;


    /**
     * Stores the statistics so that onCreateView adds a header; no user id is stored, so
     * argumentUserId reads as 0.
     */
    public static AppraiseListFragment getISBuyerFragment(AppraiseStatisticsInfo statisticsInfo) {
        AppraiseListFragment appraiseListFragment = new AppraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_BUYER);
        bundle.putParcelable(ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT, statisticsInfo);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    /***
     * 我是卖家
     */
    public static AppraiseListFragment getISSellerFragment(AppraiseStatisticsInfo statisticsInfo) {
        AppraiseListFragment appraiseListFragment = new AppraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_SELLER);
        bundle.putParcelable(ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT, statisticsInfo);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    /**
     * The give modes store neither statistics nor a user id, so there is no header and the request
     * sends user id 0.
     */
    public static AppraiseListFragment getGiveBuyerFragment() {
        AppraiseListFragment appraiseListFragment = new AppraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_GIVE_BUYER);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    public static AppraiseListFragment getGiveSellerFragment() {
        AppraiseListFragment appraiseListFragment = new AppraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_GIVE_SELLER);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    /**
     * The other-user modes store a user id but no statistics, so the header branch is skipped.
     */
    public static AppraiseListFragment getOtherBuyerFragment(int userId) {
        AppraiseListFragment appraiseListFragment = new AppraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_OTHER_BUYER);
        bundle.putInt(ARGUMENT_USER_ID, userId);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    public static AppraiseListFragment getOtherSellerFragment(int userId) {
        AppraiseListFragment appraiseListFragment = new AppraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_OTHER_SELLER);
        bundle.putInt(ARGUMENT_USER_ID, userId);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup run only on the first call; later calls reuse the cached view and
        // keep the loaded list.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.order_fragment_appraise_list, container, false);
            ButterKnife.bind(this, mFragmentView);

            //获取的定义的参数值
            Bundle bundle = getArguments();
            if (bundle != null) {
                argumentKey = bundle.getString(ARGUMENT_KEY, "");
                argumentUserId = bundle.getInt(ARGUMENT_USER_ID, 0);
                argumentAppraiseStatisticsInfo = bundle.getParcelable(ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT);
                // A missing key reads as "" through the default and is rejected here, before any
                // mode comparison.
                if (TextUtils.isEmpty(argumentKey)) {
                    throw new RuntimeException("framgnet类型出错");
                }
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setLoadingListener(this);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);

            //如果不是NULL，header添加评论统计
            if (argumentAppraiseStatisticsInfo != null) {
                // A header is added only in the buyer and seller modes; in the other modes the
                // factories store no statistics.
                if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_BUYER)) {
                    recyclerView.addHeaderView(new AppraiseListHeaderHelper(getContext(), argumentAppraiseStatisticsInfo, "state_buyer").getView());
                } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_SELLER)) {
                    recyclerView.addHeaderView(new AppraiseListHeaderHelper(getContext(), argumentAppraiseStatisticsInfo, "state_seller").getView());
                }
            }

            //根据 key的不同，决定哪个adapter
            if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_BUYER)) {
                //我是买家
                adapter = new AppraiseListAdapter(getActivity(), Glide.with(getContext()), "state_buyer");
            } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_SELLER)) {
                //我是卖家
                adapter = new AppraiseListAdapter(getActivity(), Glide.with(getContext()), "state_seller");
            } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_GIVE_BUYER)) {
                //我给予买家的评价
                adapter = new AppraiseListAdapter(getActivity(), Glide.with(getContext()), "state_give_buyer");
            } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_GIVE_SELLER)) {
                //我给予卖家的评价
                adapter = new AppraiseListAdapter(getActivity(), Glide.with(getContext()), "state_give_seller");
            } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_OTHER_BUYER)) {
                //其他人的评论，当前的状态是买家
                adapter = new AppraiseListAdapter(getActivity(), Glide.with(getContext()), "state_other_buyer");
            } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_OTHER_SELLER)) {
                //其他人的评论，当前的状态是卖家
                adapter = new AppraiseListAdapter(getActivity(), Glide.with(getContext()), "state_other_seller");
            } else {
                // Any key that matches no mode is logged and rejected, so adapter is never left
                // null past this point.
                LogUtils.e(argumentKey);
                throw new RuntimeException("无法找到想要的adapter");
            }

            adapter.setCallBack(this);
            recyclerView.setAdapter(adapter);

            // _isInit is set before lazyLoad so that this call can proceed. If the fragment is not
            // yet visible, lazyLoad returns and loading waits for a later call.
            _isInit = true;
            // 请求数据
            lazyLoad();
        } else {
            // Reuse path: rebinds the view fields to the cached view without reloading data.
            ButterKnife.bind(this, mFragmentView);
        }

        // 缓存的mView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        // A View can have only one parent, and adding a cached view that is still attached to its
        // old container throws, so the view is detached first.
        if (parent != null) {
            parent.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is set up, the fragment is visible and no paged load has
        // succeeded yet.
        if (!_isInit || !_isVisible || _mHasLoadedOnce) {
            return;
        }
        // autoRefresh shows the refresh state, and onRefresh resets the page and sends the
        // request.
        recyclerView.autoRefresh();
        onRefresh();
    }

    private void requestAppraiseList(boolean isRefresh) {
        // Uses the current paging state; isRefreshAllData is false, so the response goes through
        // setPage.
        this.requestAppraiseList(isRefresh, false, currentPage, currentPageSize);
    }

    /***
     * type: 1买家 2卖家 3给卖家 4给买家
     */
    private void requestAppraiseList(boolean isRefresh, final boolean isRefreshAllData, int way, int rp) {
        // The other-user modes send the same types as the own modes (1 buyer, 2 seller) and differ
        // only by the user id sent; a give-to-buyer list is type 4 and a give-to-seller list is
        // type 3.
        int type = 0;
        if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_BUYER)) {
            type = 1;
            LogUtils.d("我是买家__访问服务器__type=" + type);
        } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_SELLER)) {
            type = 2;
            LogUtils.d("我是卖家__访问服务器__type=" + type);
        } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_GIVE_BUYER)) {
            type = 4;
            LogUtils.d("给买家的__访问服务器__type=" + type);
        } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_GIVE_SELLER)) {
            type = 3;
            LogUtils.d("给卖家的__访问服务器__type=" + type);
        } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_OTHER_BUYER)) {
            type = 1;
            LogUtils.d("看其他人-买家__访问服务器__type=" + type);
        } else if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_OTHER_SELLER)) {
            type = 2;
            LogUtils.d("看其他人-卖家__访问服务器__type=" + type);
        } else {
            type = 0;
            LogUtils.e("没有判断type__访问服务器__type=" + type);
        }

        // On success the response is stored in appraiseList; isRefreshAllData chooses between
        // replacing the whole list and the paged path.
        AppraiseListRequest.getAppraiseList(isRefresh, argumentUserId, type, way, rp, new UiResponseListener<AppraiseList>(getActivity(), recyclerView, isRefreshAllData) {
            @Override
            public void onResponseSuccess(AppraiseList jsonData, String message, Object extra, boolean firstInitCached) {
                super.onResponseSuccess(jsonData, message, extra, firstInitCached);
                appraiseList = jsonData;
                if (isRefreshAllData) {
                    setPageAllData(jsonData);
                } else {
                    loadisSuccess();
                }
            }
        }).sendRequest();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // currentPage is reset before the request so that setPage treats the response as page 1
        // and clears the list.
        currentPage = 1;
        requestAppraiseList(true);
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage, which the previous setPage already advanced, so no increment is
        // needed here.
        this.requestAppraiseList(false);
    }


    @Override
    public void updateSuccess(String message) {
        ToastUtils.showShort(message);
        // Reloads everything in one request: page 1 with a page size equal to the loaded count.
        // For example, 3 pages of 10 give 30 items, which replace the list while currentPage is
        // left alone, so a later load-more continues where it was.
        requestAppraiseList(true, true, 1, list.size());
    }

    private void loadisSuccess() {
        setPage(appraiseList);
        // Only the paged path marks the fragment as loaded, which stops lazyLoad from refreshing
        // again.
        _mHasLoadedOnce = true;
    }

    private void setPage(AppraiseList appraiseList) {
        // A response can arrive after the fragment is invalid or its views are unbound, so nothing
        // is touched then.
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null) return;
        if (appraiseList == null) return;

        // Page 1 means a refresh: old items are dropped and the refresh indicator ends; any other
        // page ends the load-more indicator.
        if (currentPage == 1) {
            list.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }

        if (appraiseList.getData() != null && !appraiseList.getData().isEmpty()) {
            list.addAll(appraiseList.getData());
        }

        // With totalPage 3, page 1 advances currentPage to 2 and page 2 advances it to 3. On page
        // 3 noMoreLoading is called and currentPage stays at 3.
        if (currentPage >= appraiseList.getTotalPage()) {
            recyclerView.noMoreLoading();
        } else {
            currentPage++;
        }

        // The empty state follows the whole list, not just the last page.
        if (list.isEmpty()) {
            isShowNoDataPage(true);
        } else {
            isShowNoDataPage(false);
        }
        adapter.setData(list);
    }

    /***
     * 将所有的数据，都删除进行刷新
     */
    private void setPageAllData(AppraiseList appraiseList) {
        // Unlike setPage, this does not change currentPage or end the refresh or load-more
        // indicators.
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null) return;
        if (appraiseList == null) return;
        list.clear();
        if (appraiseList.getData() != null && !appraiseList.getData().isEmpty()) {
            list.addAll(appraiseList.getData());
        }
        if (list.isEmpty()) {
            isShowNoDataPage(true);
        } else {
            isShowNoDataPage(false);
        }
        adapter.setData(list);
    }

    /***
     * 是否显示没有数据
     */
    private void isShowNoDataPage(boolean isShow) {
        if (isShow) {
            textShowTitle.setVisibility(View.VISIBLE);
            // When there is no data the title is shown and pull-to-refresh is switched off; when
            // data arrives it is switched back on.
            recyclerView.setPullRefreshEnabled(false);
        } else {
            textShowTitle.setVisibility(View.GONE);
            recyclerView.setPullRefreshEnabled(true);
        }
    }
}
