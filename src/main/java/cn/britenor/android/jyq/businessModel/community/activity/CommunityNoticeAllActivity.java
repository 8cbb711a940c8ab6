/*
 * Shows the current community's list of announcements under a header row for the community's
 * single notice (须知), and pages through them with pull-to-refresh and load-more. onRefresh resets
 * the page to 1 and getData requests that page; each response advances currentPage, appends items
 * to the shared list the adapter reads, and records totalPage, which canLoadMore compares against.
 * The role id in the response decides whether the publish button in the title bar and the header's
 * edit path are available. EventBus events, such as those the detail screen posts, keep the list
 * and header in step without a reload, except a new announcement, which triggers a refresh.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.NoticeAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityNoticeListRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNoticeBean;
import cn.britenor.android.jyq.businessModel.community.object.CommunutyNoticeList;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityNoticeEvent;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知-列表
 */
public class CommunityNoticeAllActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Date label inside the list header; it is looked up in initXRecyclerViewHead instead of bound
     * by id because the header is inflated separately.
     */
    TextView time;

    private NoticeAdapter noticeAdapter;
    private List<CommunityNotice> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it is incremented after every successful response, so
     * after page 1 loads it holds 2.
     */
    private int currentPage = 1;
    /**
     * Total page count from the last response that carried an announcement list; it stays 0 until
     * then, which keeps canLoadMore false.
     */
    private int totalPage;
    /**
     * Role of the current user as reported by the list response; compared against the president
     * and admin role indexes.
     */
    private int roleId;
    /**
     * The community notice shown in the header row, or null when there is none.
     */
    private CommunityNotice notice;
    Community circleCommunity;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CommunityNoticeAllActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_notice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // initView finishes the activity and returns early when no current community is cached, so
        // the first load only runs when one exists.
        if (circleCommunity != null) {
            onRefresh();
        }
    }

    private void initView() {
        circleCommunity = AppCache.getInstance().getCurrentCommunity();
        if (circleCommunity == null) {
            ToastUtils.showShort("sorry,app出现一点小问题");
            finish();
            return;
        }
        noticeAdapter = new NoticeAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(noticeAdapter);
        initXRecyclerViewHead();
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tvRightTitle) {
                CommunityNoticePublishActivity.openActivity(CommunityNoticeAllActivity.this);
            }
        });
        // The publish button starts hidden; it is shown only once a response reports a president
        // or admin role, and nothing here hides it again.
        titleBar.setTvRightTitleVisiable(View.GONE);
    }

    private void getData() {
        CommunityNoticeListRequest.requestNoticeList(circleCommunity.getId(), currentPage, new UiResponseListener(this, waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object extra, boolean isCache) {
                handleResponseSuccess((CommunityNoticeBean) data, msg, extra, isCache);
            }

            public void handleResponseSuccess(CommunityNoticeBean data, String msg, Object extra, boolean isCache) {
                if (data != null) {
                    roleId = data.getRoleId();
                    if (roleId == RoleTypeEnum.PRESIDENT.getIndex() || roleId == RoleTypeEnum.ADMIN.getIndex()) {
                        titleBar.setTvRightTitleVisiable(View.VISIBLE);
                    }
                }

                // A first-page response replaces everything: the header notice is updated, the old
                // items are cleared before the new page is appended, and the refresh spinner
                // stops; later pages only stop the load-more indicator.
                if (currentPage == 1) {
                    notice = data != null ? data.getNotice() : null;
                    refreshXUZHI();
                    list.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                // currentPage advances even when the response had no items, e.g. a reply to page 3
                // leaves it at 4.
                currentPage++;

                // Without an announcement list in the response, totalPage keeps its previous value
                // and nothing is appended.
                CommunutyNoticeList noticeList = data != null ? data.getAnnouncement() : null;
                if (noticeList != null) {
                    totalPage = noticeList.getTotalPage();
                    List<CommunityNotice> cList = noticeList.getData();
                    if (cList != null && cList.size() > 0) {
                        list.addAll(noticeList.getData());
                    }
                }

                // The empty label follows the whole accumulated list, not just this page.
                if (list.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }

                noticeAdapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * Shows the header notice's creation time when there is a notice and hides the time label
     * otherwise.
     */
    private void refreshXUZHI() {
        if (notice != null) {
            time.setText(DateUtil.getTimeDetail(notice.createTimeSeconds));
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    /**
     * True while the next page number has not passed the total: with totalPage 3, loading is
     * allowed at currentPage 2 and 3 and stops at 4.
     */
    @Override
    public boolean canLoadMore() {
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Adds the fixed header row above the announcements and wires its click: with a notice it
     * opens that notice's detail; without one only a president gets the edit screen with a null
     * notice, and other roles get no action.
     */
    private void initXRecyclerViewHead() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_noticelist_head, recyclerView, false);
        recyclerView.addHeaderView(headView);
        time = (TextView) headView.findViewById(R.id.time);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notice == null) {//没有须知
                    if (roleId == RoleTypeEnum.PRESIDENT.getIndex()) {//如果是社长，可编辑
                        CommunityNoticeEditActivity.openActivity(CommunityNoticeAllActivity.this, null);
                    }
                } else {
                    CommunityNoticeDetailActivity.openActivity(CommunityNoticeAllActivity.this, notice);
                }
            }
        });
    }

    /**
     * Receives notice events on the main thread while the activity is registered, between onCreate
     * and onDestroy.
     */
    public void onEventMainThread(CommunityNoticeEvent communityNoticeEvent) {
        switch (communityNoticeEvent.type) {
            case CommunityNoticeEvent.NOTICE_DETAIL://更新公告
                if (communityNoticeEvent.notice != null) {
                    // Replaces the entry at the index the adapter's getItemId returns with the
                    // updated notice from the detail screen, so its read count shows without a
                    // reload.
                    list.set(noticeAdapter.getItemId(), communityNoticeEvent.notice);
                    noticeAdapter.notifyDataSetChanged();
                    Log.v("tag", "进入公告详情:" + communityNoticeEvent.notice.readed + "----" + list.get(noticeAdapter.getItemId()).readed);
                }
                break;
            case CommunityNoticeEvent.NOTICE_ADD_GONGGAO://发布公告
                // A newly published announcement reloads the list from page 1.
                onRefresh();//发布公告-刷新list
                Log.v("tag", "发布公告");
                break;
            case CommunityNoticeEvent.NOTICE_ADD_XUZHI://发布须知
                if (communityNoticeEvent.notice != null) {
                    notice = communityNoticeEvent.notice;
                    refreshXUZHI();
                }
                Log.v("tag", "发布须知");
                break;
            case CommunityNoticeEvent.NOTICE_DELETE_GONGGAO://删除公告
                // Removal relies on the list's equality test against the posted notice; the empty
                // label is then set from the remaining size.
                boolean isDele = list.remove(communityNoticeEvent.notice);
                noticeAdapter.notifyDataSetChanged();
                if(list.size()==0){
                    tvNoData.setVisibility(View.VISIBLE);
                }else{
                    tvNoData.setVisibility(View.GONE);
                }
                Log.v("tag", "删除公告:" + isDele);
                break;
            case CommunityNoticeEvent.NOTICE_DELETE_XUZHI://删除须知
                // Clearing the header notice hides its time label.
                notice = null;
                refreshXUZHI();
                Log.v("tag", "删除须知");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, which also happens when initView finishes early.
        EventBus.getDefault().unregister(this);
    }
}
