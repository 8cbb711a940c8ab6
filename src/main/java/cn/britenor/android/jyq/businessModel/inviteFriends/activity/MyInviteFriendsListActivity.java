/*
 * Lists the friends the current user has invited, page by page, with an empty-state message when
 * there are none. Paging state lives in the inherited _currentPage counter. A swipe on the
 * container resets it to 1 and requests; reaching the end of the list calls onLoadMore for the
 * next page. Each successful response either clears or appends adapter rows, then advances the
 * counter or marks the end. The recycler's own pull refresh is off, so refreshing goes only
 * through the SwipeRefreshLayout.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.inviteFriends.request.InviteFriendsRequest;
import cn.britenor.android.jyq.businessModel.inviteFriends.adapter.InviteFriendsListAdapter;
import cn.britenor.android.jyq.businessModel.inviteFriends.object.InviteFriendsList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyInviteFriendsListActivity extends BaseActivity2 implements XRecyclerView.LoadingListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private InviteFriendsListAdapter adapter;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyInviteFriendsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_activity_list);
        ButterKnife.bind(this);

        headerTitle.setText("我邀请的好友");

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setAdapter(adapter = new InviteFriendsListAdapter(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10dp of top offset only for the item at adapter position 0, leaving a gap
                // above the first row; every other row gets zero offsets.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = params.getViewAdapterPosition();
                if (position == 0) {
                    outRect.set(0, DensityUtil.dp2px(_activity, 10.0F), 0, 0);
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset to 1 before requesting so that the success handler treats the
                // reply as a fresh first page and clears the old rows.
                _currentPage = 1;
                recyclerView.reSetLoadingMore();
                requestList();
            }
        });
        // The spinner is turned on by hand for the first load because no swipe gesture started it.
        // The same layout is also handed to the response listener.
        swipeRefreshLayout.setRefreshing(true);
        requestList();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests whatever page _currentPage holds, since the previous success already advanced
        // it. With a totalPage of 3, after page 1 this fetches page 2.
        requestList();
    }

    @Override
    public void onBackPressed() {
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    private void requestList() {
        InviteFriendsRequest.create(_currentPage, new UiResponseListener(_activity, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                onInviteFriendsListSuccess((InviteFriendsList) result, msg, tag, isCache);
            }

            public void onInviteFriendsListSuccess(InviteFriendsList result, String cacheKey, Object data, boolean isCache) {
                super.onResponseSuccess(result, cacheKey, data, isCache);
                if (result == null)
                    return;
                // Page 1 means a fresh load, so old rows are removed before the new ones are added
                // and the refresh state is completed. Later pages append rows and complete the
                // load-more state instead.
                if (_currentPage == 1) {
                    adapter.clearList();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                if (!ObjectUtil.isEmptyList(result.getData())) {
                    adapter.addData(result.getData());
                }

                // The counter advances only while pages remain. With a totalPage of 3, pages 1 and
                // 2 move it to 2 and then 3, and page 3 calls noMoreLoading, leaving it at 3. A
                // totalPage of 0 also stops loading after page 1.
                if (_currentPage >= result.getTotalPage()) {
                    recyclerView.noMoreLoading();
                } else {
                    _currentPage++;
                }

                // The empty state follows the adapter's whole list, not just this page, so an
                // empty later page keeps the earlier rows on screen.
                if (adapter.getList().isEmpty()) {
                    displayRequestNoData(true);
                } else {
                    displayRequestNoData(false);
                }
            }
        }).sendRequest();
    }

    @Override
    protected void displayRequestNoData(boolean b) {
        super.displayRequestNoData(b);
        if (b) {
            swipeRefreshLayout.setEnabled(false);
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setEnabled(true);
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }
}
