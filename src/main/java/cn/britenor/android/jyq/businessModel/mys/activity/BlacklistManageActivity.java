/*
 * This screen lists users on one blacklist type in pages, with pull-to-refresh and load-more
 * driven by the wave layout. Every onResume reloads page 1, so changes made on
 * AuthoritySettingActivity show up on return. getData tags each request with a sequence number and
 * drops stale responses. Rows can be removed from the list, or opened in AuthoritySettingActivity
 * to edit their individual permissions.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.request.MomentTypeRequest;
import cn.britenor.android.jyq.businessModel.mys.adapter.BlacklistManageAdapter;
import cn.britenor.android.jyq.businessModel.mys.object.BlackList;
import cn.britenor.android.jyq.businessModel.mys.request.BlackListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BlacklistManageActivity extends BaseActivity implements BlacklistManageAdapter.OnItemClickListener, WaveSwipeRefreshLayout.OnRefreshListener{

    /**
     * Whatever the caller passes as userId is stored under this key and read back as
     * blackListType. It is later sent as the rt restriction code.
     */
    private static final String KEY_BLACK_LIST_TYPE = "black_list_type";

    @Bind(R.id.recyclerview) RecyclerView recyclerView;
    @Bind(R.id.wave_layout) MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.tvNoData) TextView tvNoData;

    private BlacklistManageAdapter adapter;
    private Context mContext;
    private List<UserInfoSimple> list = new ArrayList<>();
    private int mPage;
    private int totalPage;
    private int blackListType;
    /**
     * mPage is the next page to fetch, totalPage is taken from the last accepted response, and
     * requestSeq is the id of the newest request sent.
     */
    private int requestSeq;

    public static void openBlackListActivity(Context context, int userId) {
        Intent intent = new Intent(context, BlacklistManageActivity.class);
        intent.putExtra(KEY_BLACK_LIST_TYPE, userId);
        context.startActivity(intent);
    }


    /**
     * The imid argument is not stored, so this overload behaves like the two-argument one.
     */
    public static void openBlackListActivity(Context context, int userId, String imid) {
        Intent intent = new Intent(context, BlacklistManageActivity.class);
        intent.putExtra(KEY_BLACK_LIST_TYPE, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        mContext = this;

        blackListType = getIntent().getIntExtra(KEY_BLACK_LIST_TYPE, 0);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen becomes visible, including the first time after
        // onCreate.
        onRefresh();
    }

    private void getData(boolean action) {
        // page and seq are captured now so the callback can judge its own response even if another
        // request starts meanwhile.
        final int page = mPage;
        final int seq = ++requestSeq;
        BlackListRequest.createPage(action, page, blackListType, new UiResponseListener<BlackList>(this, wave_layout, true, false) {

            @Override
            public void onResponseSuccess(BlackList data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                // A response from an older request is dropped so it cannot clear or append over
                // newer data. For a load-more it still ends the loading indicator. For page 1, the
                // newer request clears the refresh indicator instead.
                if (seq != requestSeq) {
                    if (page != 1) {
                        wave_layout.setLoading(false);
                    }
                    return;
                }
                if (data != null) {
                    totalPage = data.getTotalPage();
                    // Page 1 replaces the list. Later pages append to it.
                    if (page == 1) {
                        list.clear();
                        wave_layout.setRefreshing(false);
                    } else {
                        wave_layout.setLoading(false);
                    }
                    // Advancing from the page just received means a second load-more after page 2
                    // asks for page 3.
                    mPage = page + 1;
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        list.addAll(data.getData());
                    }
                    // Empty state depends on the whole accumulated list, not just this page.
                    if (list.size() <= 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BlacklistManageAdapter(mContext);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        wave_layout.setOnRefreshListener(this);
    }

    @Override
    public void onRemoveClick(UserInfoSimple item) {
        // Flag 2 removes the user from this screen's blacklist type, then the list is reloaded
        // from page 1 whatever the response body is.
        MomentTypeRequest.createRequest(item.getId(), 2, blackListType, new UiResponseListener<NoDataResponse>(this, true) {

            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                ToastUtils.showShort(msg);
                onRefresh();
            }
        }).sendRequest();
    }

    @Override
    public void onEditClick(UserInfoSimple item) {
        UserIMInfo imInfo = item.getImInfo();
        // Users without IM info get an empty IM id, which makes AuthoritySettingActivity skip its
        // IM mirroring.
        String imid = imInfo == null ? "" : imInfo.getUserid();
        AuthoritySettingActivity.openActivity(mContext, item.getId(), imid);
    }

    @Override
    public void onRefresh() {
        // Reset before fetching so the response clears the list and the request asks for page 1.
        mPage = 1;
        getData(true);
    }

    @Override
    public void onLoad() {
        getData(false);
    }

    @Override
    public boolean canLoadMore() {
        // Load-more is allowed while the next page is within range. With totalPage 3, after page 3
        // arrives mPage is 4, which returns false. Before any response, totalPage is 0, which also
        // returns false.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
