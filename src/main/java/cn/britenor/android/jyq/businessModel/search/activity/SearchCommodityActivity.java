/*
 * Commodity search screen, optionally limited to one user's shop, that shows paged results in a
 * pull-to-refresh list. Pressing enter in the search box stores the trimmed keyword and calls
 * onRefresh, which resets to page one and calls getData. The layout's load-more callback calls
 * getData again for the next page while canLoadMore allows it. getData's callbacks share mPage,
 * totalPage, list and isClick with the key handler, and every callback clears isClick so a new
 * enter search can start.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyTrackActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityFilterRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchCommodityActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.search_et)
    EditText etSearch;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView rlNoData;
    @Bind(R.id.ibTrack)
    ImageButton ibTrack;

    private Context mContext;
    private CommodityListAdapter adapter;
    /**
     * Next page to request; it starts at 1 and is incremented after each non-null response.
     */
    private int mPage = 1;
    private int totalPage;
    private List<CommodityListItem> list = new ArrayList<>();
    private String keyword = "";
    /**
     * Set while an enter-key search is in flight so repeated enter presses do not send duplicate
     * requests.
     */
    private boolean isClick;
    //用户id
    private int userId;
    private static final String KEY_USER_ID = "userId";

    /**
     * Builds a launch intent carrying the shop owner's user id; the caller starts it.
     */
    public static Intent getActivityForShop(Context context, int userId) {
        Intent intent = new Intent(context, SearchCommodityActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_commodity);
        ButterKnife.bind(this);
        mContext = this;

        // Defaults to 0 when the activity is started without the extra.
        userId = getIntent().getIntExtra(KEY_USER_ID, 0);
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wave_layout.setOnRefreshListener(this);
        adapter = new CommodityListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The track button starts hidden; nothing in this class shows it again.
        ibTrack.setVisibility(View.GONE);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release; the keyboard is hidden even when a search is already
                // running or the keyword is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {  //判断是否是回车键
                    rlNoData.setVisibility(View.GONE);
                    keyword = etSearch.getText().toString().trim();

                    if (!isClick) {
                        if (!TextUtils.isEmpty(keyword)) {
                            isClick = true;
                            onRefresh();
                        } else {
                            ToastUtils.showShort("请输入搜索内容");
                        }
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;

            }
        });
    }


    private void getData() {
        // Requests page mPage for the current community, keyword and userId; the other arguments
        // are fixed.
        CommodityFilterRequest.requestCommodityFilter(true, AppCache.getInstance().getCurrentCommunity().getId(), "", keyword, userId, 1, mPage, 20, new UiResponseListener<CommodityList>(this, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(CommodityList data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                // The flag is cleared before the validity check so it resets even when the
                // activity has gone.
                isClick = false;
                if (!AndroidUtils.isValidActivity(mContext)) {
                    return;
                }
                if (data != null) {
                    // Page one replaces the list and records the total page count that canLoadMore
                    // compares against.
                    if (mPage == 1) {
                        list.clear();
                        totalPage = data.getTotalPage();
                    }
                    if ((data.getData() != null) && (!data.getData().isEmpty())) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rlNoData.setVisibility(View.GONE);
                        list.addAll(data.getData());
                    } else if (list.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                    }

                    // The page advances even when the page came back empty, and this is what ends
                    // load-more: with totalPage 3, loading pages 1 to 3 leaves mPage at 4 and
                    // canLoadMore returns false.
                    mPage++;
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onResponseError(String reason) {
                isClick = false;
                if (!AndroidUtils.isValidActivity(mContext)) {
                    return;
                }
                LogUtils.e(reason);
            }

            @Override
            public void onResponseTokenTimeout() {
                isClick = false;
                if (!AndroidUtils.isValidActivity(mContext)) {
                    return;
                }
                showExit();
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                isClick = false;
                if (!AndroidUtils.isValidActivity(mContext)) {
                    return;
                }
                printError(e);
            }
        }).sendRequest();
    }


    @Override
    public void onRefresh() {
        // Swipe refresh and enter both land here; a swipe does not set isClick.
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page number is within the total reported by the first page.
        // totalPage is 0 before any response, so load-more stays off until a first page arrives.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @OnClick(R.id.ibTrack)
    public void onTrackClick() {
        MobclickAgent.onEvent(mContext,"app_market_footmark");
        startActivity(new Intent(this, MyTrackActivity.class));

    }

    @OnClick({R.id.rel_cancel, R.id.search_del})
    public void onClick(View view) {
        // The two bound ids share this method; cancel finishes the screen and delete only clears
        // the text, keeping the current results.
        switch (view.getId()) {
            case R.id.rel_cancel:
                finish();
                break;
            case R.id.search_del:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

}
