/*
 * Shows a paged wish list under a header that holds waiting and realized filter tabs, a sort
 * toggle and a result count. onCreateView inflates the list and header, binds both, registers on
 * the EventBus and runs init, which sets up the recycler view and the header listeners;
 * onActivityCreated then starts the first onRefresh. Refresh paths reset page to 1 and call
 * requestData, whose response handler clears or extends wishList, advances page and hands the list
 * to the adapter, while onLoadMore requests the current page without resetting it. The shared
 * fields page, orderType and isRealized form the query, so they must be set before requestData
 * runs.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.object.WishPeopleCount;
import cn.britenor.android.jyq.businessModel.moment.request.WishPeopleCountRequest;
import cn.britenor.android.jyq.businessModel.wishlist.request.WishListRequest2;
import cn.britenor.android.jyq.businessModel.wishlist.activity.AddWishActivity;
import cn.britenor.android.jyq.businessModel.wishlist.adapter.WishListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.object.WishList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿列表
 */
public class WishListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private int orderType = 2;//排序方式 2：根据创建时间 5：根据留言最新时间
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private WishListAdapter adapter;
    /**
     * Next page to request: a response while this is 1 replaces wishList, and any higher value
     * appends to it.
     */
    private int page = 1;
    /**
     * Pages loaded so far, in order; this same list instance is passed to the adapter after each
     * response.
     */
    private List<Wish> wishList = new ArrayList<>();
    @Bind(R.id.btn_wish)
    ImageView btnWish;
    private Context mContext;
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    /**
     * 0 selects wishes still waiting and 1 realized ones; sent with every list request and also
     * chooses which count string fills listCount.
     */
    private int isRealized = 0;

    /**
     * Holds the header's views; its constructor binds them from the header view it is given, so
     * the header has to be inflated before it is built.
     */
    static class HeaderViewHolder {
        @Bind(R.id.tvWatting)
        TextView tvWatting;
        @Bind(R.id.tvCameTrue)
        TextView tvCameTrue;
        @Bind(R.id.viewTop)
        View viewTop;
        @Bind(R.id.tvSort)
        TextView tvSort;
        @Bind(R.id.listCount)
        TextView listCount;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        // Inflated without attaching, because init attaches it to the recycler view through
        // addHeaderView.
        headerView = inflater.inflate(R.layout.fragment_wish_list_header, container, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        // Must run before init, which reads recyclerView and the other bound fields.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; while registered, onEventMainThread
        // receives RefreshWishList events.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page of wishes and the header counts together.
        onRefresh();
    }

    private void init() {
        page = 1;
        adapter = new WishListAdapter(mContext, false);

        // The header goes into the recycler view itself, so it scrolls with the list and stays
        // shown when a page has no items.
        recyclerView.addHeaderView(headerView);
        recyclerView.autoRefresh();
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);

        headerViewHolder.tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two sort modes; from the default 2 a tap sets 5 and shows
                // the comment-time label, and the next tap goes back to 2. orderType and page
                // change before requestData so the new request uses them and its response replaces
                // the list.
                if (orderType == 5) {//根据留言最新时间排序
                    orderType = 2;
                    headerViewHolder.tvSort.setText(mContext.getString(R.string.wish_list_sort_by_create_time));
                    MobclickAgent.onEvent(getActivity(), "app_wish_neworder");
                } else {
                    orderType = 5;
                    headerViewHolder.tvSort.setText(mContext.getString(R.string.wish_list_sort_by_comment_time));
                    MobclickAgent.onEvent(getActivity(), "app_wish_hotorder");
                }
                recyclerView.autoRefresh();
                page = 1;
                requestData(true);
            }
        });
        headerViewHolder.tvWatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the waiting tab's look and filter and reloads from page 1; the tabs do
                // not check which one is active, so tapping the current tab still reloads.
                headerViewHolder.tvWatting.setTextColor(getResources().getColor(R.color.color_1));
                headerViewHolder.tvCameTrue.setTextColor(getResources().getColor(R.color.color_2));
                headerViewHolder.tvWatting.setBackgroundResource(R.mipmap.wish_watting_click);
                headerViewHolder.tvCameTrue.setBackgroundResource(R.mipmap.wish_realizaed_not_click);
                isRealized = 0;
                recyclerView.autoRefresh();
                page = 1;
                requestData(true);
            }
        });
        headerViewHolder.tvCameTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the waiting tab handler with the colours and backgrounds swapped and
                // isRealized set to 1.
                AndroidUtils.addUmengLog("app_wish_finish");
                headerViewHolder.tvWatting.setTextColor(getResources().getColor(R.color.color_2));
                headerViewHolder.tvCameTrue.setTextColor(getResources().getColor(R.color.color_1));
                headerViewHolder.tvWatting.setBackgroundResource(R.mipmap.wish_watting_not_click);
                headerViewHolder.tvCameTrue.setBackgroundResource(R.mipmap.wish_realizaed_click);
                isRealized = 1;
                recyclerView.autoRefresh();
                page = 1;
                requestData(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no event is delivered after the views are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Reloads the first page only; the header counts are not fetched again on this path.
     */
    public void onEventMainThread(Event.RefreshWishList event) {
        if (event != null) {
            page = 1;
            requestData(true);
        }
    }

    private void requestData(boolean hasRefresh) {
        // Sends page, orderType and isRealized with hasRefresh passed through unchanged; the
        // response is cast to WishList before handling.
        WishListRequest2.requestWishList(hasRefresh, page, 1, orderType, isRealized, new UiResponseListener(getActivity(), recyclerView, false) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                onWishListLoaded((WishList) data, msg, tag, isCache);
            }

            public void onWishListLoaded(WishList data, String msg, Object tag, boolean isCache) {
                // Lets the base listener process the response first, then the list state is
                // updated below.
                super.onResponseSuccess(data, msg, tag, isCache);
                // On an empty response object nothing changes: page stays as it was and neither
                // refreshComplete nor loadMoreComplete is called.
                if (!ObjectUtil.isEmptyObject(data)) {
                    // This reads the fragment's page field.
                    if (WishListFragment.this.page == 1) {
                        WishListFragment.this.wishList.clear();
                        WishListFragment.this.recyclerView.refreshComplete();
                    } else {
                        WishListFragment.this.recyclerView.loadMoreComplete();
                    }
                    // The header is part of recyclerView, so it stays visible on an empty page to
                    // keep the tabs and the sort control reachable.
                    if (data.getData() == null || data.getData().isEmpty()) {
                        WishListFragment.this.tvNoData.setVisibility(View.VISIBLE);
                        WishListFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        WishListFragment.this.wishList.addAll(data.getData());
                        WishListFragment.this.tvNoData.setVisibility(View.GONE);
                        WishListFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    }

                    // With totalPage 3, successive responses move page from 1 to 2 to 3, and the
                    // response for page 3 calls noMoreLoading instead of advancing.
                    if (WishListFragment.this.page < data.getTotalPage()) {
                        WishListFragment.this.page++;
                    } else {
                        WishListFragment.this.recyclerView.noMoreLoading();
                    }
                    // Drops cached item views so rows are rebuilt from the new data set.
                    WishListFragment.this.recyclerView.getRecycledViewPool().clear();
                    WishListFragment.this.adapter.setData(WishListFragment.this.wishList);
                    // totalNum is formatted into the realized or unrealized count string depending
                    // on the active tab.
                    headerViewHolder.listCount.setText(isRealized == 1 ? String.format(mContext.getString(R.string.wish_list_realized_count), data.getTotalNum()) : String.format(mContext.getString(R.string.wish_list_unrealized_count), data.getTotalNum()));
                }
            }
        }).sendRequest();
    }

    /**
     * 获取许愿得信息
     */
    private void requestHeaderInfo() {
        // Fills the two tab labels with the waiting and realized counts; only onRefresh calls
        // this.
        WishPeopleCountRequest.fetchWishCount(new UiResponseListener(getActivity(), false) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                onHeaderInfoLoaded((WishPeopleCount) data, msg, tag, isCache);
            }

            public void onHeaderInfoLoaded(WishPeopleCount data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (!ObjectUtil.isEmptyObject(data)) {
                    // The count is concatenated between fixed prefix and suffix text, so the label
                    // reads as that text around the number.
                    headerViewHolder.tvWatting.setText("待实现" + data.getUnrealized() + "人");
                    headerViewHolder.tvCameTrue.setText("已实现" + data.getRealized() + "人");
                }
            }
        }).sendRequest();
    }

    @OnClick(R.id.btn_wish)
    public void onClick() {
        // Opens the add-wish screen with null as its second argument.
        AddWishActivity.openActivity(mContext, null);
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the response replace wishList rather than append to it.
        page = 1;
        requestData(true);
        requestHeaderInfo();
    }

    @Override
    public void onLoadMore() {
        // Requests the page stored by the last response; page is advanced only in the response
        // handler, not here.
        requestData(false);
    }

    public void scrollToTop() {
        // recyclerView is null until onCreateView has bound the views, so a call made before then
        // does nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
