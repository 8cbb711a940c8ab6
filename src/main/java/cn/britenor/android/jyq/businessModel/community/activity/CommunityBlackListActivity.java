/*
 * Shows the current community's black-listed members in a paged list. Swiping a row opens a single
 * unblock button. onCreate closes the screen when no current community is cached. Otherwise it
 * wires the adapter over the shared list and loads the first page through onRefresh. getData
 * requests the page stored in page, then replaces or extends the list and advances page, which
 * canLoadMore compares with the server's total. An unblock removes the member's row only after the
 * server confirms it.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.BlackListAdapter;
import cn.britenor.android.jyq.businessModel.community.object.BlackMemberList;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.request.BlackMemberListRequest;
import cn.britenor.android.jyq.businessModel.community.request.UserBlackGagRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.swipemenulistview.SwipeMenu;
import cn.britenor.android.jyq.widget.swipemenulistview.SwipeMenuCreator;
import cn.britenor.android.jyq.widget.swipemenulistview.SwipeMenuItem;
import cn.britenor.android.jyq.widget.swipemenulistview.SwipeMenuListView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表
 */
public class CommunityBlackListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView)
    SwipeMenuListView listView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    //当前页码
    private int page = 1;
    //总页数
    private int totalPage;
    /**
     * The adapter is built over this very instance, so the list is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<CommunityMember> list = new ArrayList<>();
    private BlackListAdapter blackListAdapter;
    private int communityId;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CommunityBlackListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_black_list);
        ButterKnife.bind(this);
        Community community = AppCache.getInstance().getCurrentCommunity();
        // initMenu uses listView, so it has to come after ButterKnife.bind; it also runs when the
        // screen is about to finish.
        initMenu();
        if (community == null) {
            ToastUtils.showShort("app可能出现了一点问题...");
            finish();
        } else {
            communityId = community.getId();
            blackListAdapter = new BlackListAdapter(this, list);
            listView.setAdapter(blackListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MyCommunityHomePageActivity.openActivity(CommunityBlackListActivity.this, list.get(position));
                }
            });
            swipeRefreshLayout.setOnRefreshListener(this);
            // The first page is loaded by calling onRefresh directly, which resets page to 1 so
            // the response clears any earlier rows.
            onRefresh();
        }
    }

    /**
     * Requests the page held in page for the cached community id. Only page decides whether this
     * acts as a refresh or a load-more: onRefresh resets it to 1, and each accepted response
     * advances it by one.
     */
    private void getData() {
        BlackMemberListRequest.sendBlackMemberList(communityId, page,new UiResponseListener
                (CommunityBlackListActivity.this,swipeRefreshLayout,true,false) {
                    @Override
                    public void onResponseSuccess(Object response, String msg, Object extra, boolean cache) {
                        onBlackListLoaded((BlackMemberList) response, msg, extra, cache);
                    }

                    public void onBlackListLoaded(BlackMemberList response, String msg, Object extra, boolean cache) {
                        super.onResponseSuccess(response, msg, extra, cache);
                        // A null body, or a response that arrives after the activity has begun
                        // finishing, leaves the list, page and totalPage unchanged.
                        if (response != null && !isFinishing()) {
                            totalPage = response.getTotalPage();
                            // Page 1 replaces the rows and later pages append. For example, after
                            // pages 1 and 2 of 3 have loaded, page is 3; the next load-more
                            // appends page 3 and leaves page at 4.
                            if (page == 1) {
                                list.clear();
                            }
                            page++;
                            if(response.getData()!=null){
                                list.addAll(response.getData());
                            }
                            if(list.size()==0){
                                tvNoData.setVisibility(View.VISIBLE);
                            }else{
                                tvNoData.setVisibility(View.GONE);
                            }
                            blackListAdapter.notifyDataSetChanged();
                        }
                    }
                }).sendRequest();
    }


    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // page always names the next page to fetch. With totalPage 3, page reaches 4 after the
        // third page and this returns false. Before any response totalPage is 0, so load-more
        // stays off until the first page arrives.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    /**
     * Builds the menu each row swipes open: one red button labelled 解除, 90 dp wide. Its click is
     * routed to remove with the member's user id.
     */
    private void initMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(CommunityBlackListActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // The width is taken in pixels, so the 90 dp is converted with the screen density
                // first.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("解除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        listView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        switch (index) {
                            case 0:
                                // The creator adds one item, at index 0. The member's row is
                                // looked up by user id and removed only after the request succeeds.
                                remove(position, list.get(position).getUser().getId());
                                break;
                            case 1:
                                break;
                        }
                        return false;
                    }
                });
    }

    /**
     * Sends the block request for userId with the fixed arguments 1 and 3 passed unchanged. On
     * success it shows the server's message and hands the community id and user id to
     * CommunityManager.cacheCommunityMember. It then drops the matching row.
     */
    private void remove(final int position, final int userId) {
        UserBlackGagRequest.sendBlack(1, 3, userId, new UiResponseListener(CommunityBlackListActivity.this, true, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object extra, boolean cache) {
                onUnblockSuccess((NoDataResponse) response, msg, extra, cache);
            }

            public void onUnblockSuccess(NoDataResponse response, String msg, Object extra, boolean cache) {
                super.onResponseSuccess(response, msg, extra, cache);
                ToastUtils.showShort(msg);
                CommunityManager.getInstance().cacheCommunityMember(CommunityBlackListActivity.this, communityId, userId);
                // Matching by id instead of the swiped index stays correct if the list was
                // reloaded while the request was pending. The loop stops at the first match, so
                // only one row is removed.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUser().getId() == userId) {
                        list.remove(i);
                        break;
                    }
                }
                blackListAdapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * Converts dp to pixels with the display density and truncates the fraction: at density 2.0,
     * 90 dp gives 180 px; at 1.5, 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
