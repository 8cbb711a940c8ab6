/*
 * Shows a paged list of members for a given type, with a row of two totals above it. onCreate
 * reads the type, gives the adapter the shared userInfoSimples list and starts both requests. The
 * totals request fills the header once, while the list request appends one page per response. The
 * WaveSwipeRefreshLayout drives paging through onRefresh, onLoad and canLoadMore, which share the
 * page and totalPage counters that the list callback updates.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.NewMemberListAdapter;
import cn.britenor.android.jyq.businessModel.community.request.UserInfoSimpleListRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityTotalDataRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTotalData;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimpleList;
import cn.britenor.android.jyq.http.UiResponseListener;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityDataMemberActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout waveSwipeRefreshLayout;

    @Bind(R.id.tvNoData)
    TextView tvNoData;

    @Bind(R.id.layout_data)
    LinearLayout layout_data;

    @Bind(R.id.tvData1)
    TextView tvData1;

    @Bind(R.id.tvData2)
    TextView tvData2;

    NewMemberListAdapter newMemberListAdapter;
    /**
     * Category sent to both requests. It is set from the launching intent or a URI query
     * parameter, and stays 0 when neither supplies it.
     */
    private int type;
    /**
     * Next page to request, starting at 1. It advances only after a non-null response with a list,
     * and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page count from the last list response; it stays 0 until the first response arrives.
     */
    private int totalPage;

    List<UserInfoSimple> userInfoSimples = new ArrayList<>();

    /**
     * Starts the screen with an explicit type extra, which takes precedence over any type in the
     * intent's data URI.
     */
    public static void openActivity(Activity activity,int type) {
        Intent intent = new Intent(activity, CommunityDataMemberActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_data_member);

        ButterKnife.bind(this);

        // The URI is read before the type extra, so when both are present the extra wins.
        getUriExtra();

        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }

        newMemberListAdapter = new NewMemberListAdapter(this);
        newMemberListAdapter.setData(userInfoSimples);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newMemberListAdapter);

        waveSwipeRefreshLayout.setOnRefreshListener(this);

        getDataSum();
        getData();
    }

    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (null != uri) {
            if (null != uri.getQueryParameter("type")) {
                String typeStr = uri.getQueryParameter("type").trim();
                type = Integer.valueOf(typeStr);
            }
        }
    }

    private void getData() {
        // Fetches the current page. The same method serves the first load, pull-to-refresh and
        // load-more, which differ only in the value of page.
        UserInfoSimpleListRequest.createRequest(type, page, true, new UiResponseListener<UserInfoSimpleList>(this, waveSwipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(UserInfoSimpleList userInfoSimpleList, String message, Object tag, boolean isCache) {
                handleMemberList(userInfoSimpleList, message, tag, isCache);
            }
            public void handleMemberList(UserInfoSimpleList userInfoSimpleList, String message, Object tag, boolean isCache) {
                // The base listener's handling runs before any early return, so it still happens
                // for null data or a finishing activity.
                super.onResponseSuccess(userInfoSimpleList, message, tag, isCache);
                List<UserInfoSimple> list = null == userInfoSimpleList ? null : userInfoSimpleList.getData();
                // A missing body or list, or a closing activity, leaves page, totalPage and the
                // rows unchanged.
                if (null == userInfoSimpleList || null == list || isFinishing()) {
                    return;
                }
                totalPage = userInfoSimpleList.getTotalPage();
                // Page 1 means a first load or a refresh, so old rows are dropped and the refresh
                // spinner stops; later pages only stop the load-more indicator.
                if (page == 1) {
                    userInfoSimples.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                userInfoSimples.addAll(list);
                newMemberListAdapter.setData(userInfoSimples);
                // Advancing after the append means canLoadMore compares the next page with
                // totalPage. With totalPage 3, successive responses leave page at 2, 3 and then 4,
                // and loading stops after the third.
                page++;
                // The empty message depends on all rows gathered so far, not on this page alone.
                if(userInfoSimples.size() > 0){
                    tvNoData.setVisibility(View.GONE);
                }else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        }).sendRequest();
    }

    private void getDataSum() {
        // Runs only from onCreate, so pull-to-refresh does not reload these totals.
        CommunityTotalDataRequest.fetchCommunityTotalData(type, new UiResponseListener<CommunityTotalData>(this, false, true) {
            @Override
            public void onResponseSuccess(CommunityTotalData communityTotalData, String message, Object tag, boolean isCache) {
                handleTotalData(communityTotalData, message, tag, isCache);
            }
            public void handleTotalData(CommunityTotalData communityTotalData, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(communityTotalData, message, tag, isCache);
                // With no data the totals row keeps whatever visibility the layout gives it.
                if(null == communityTotalData || isFinishing()){
                    return;
                }
                // The totals row is made visible only once data arrives; each label shows one
                // count framed by fixed text.
                layout_data.setVisibility(View.VISIBLE);
                tvData1.setText("新增 " + communityTotalData.getIncrNum() + "人");
                tvData2.setText("退出 " + communityTotalData.getQuiteNum() + "人");
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes the callback take the page 1 branch and clear the
        // existing rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Uses the page already advanced by the previous response, so no increment is needed here.
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // Uses <= because page already points one past the last page loaded.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
