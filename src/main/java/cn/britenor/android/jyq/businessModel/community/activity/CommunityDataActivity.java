/*
 * Shows community statistics: a totals grid, and a three-column grid of per-item figures that
 * toggles between daily and monthly values. onCreate loads the totals once and the daily figures.
 * The toggle flips type and calls getData, which reuses that type's cached list or fetches it and
 * pads it with an add tile and blanks. Tapping a tile opens a selection screen, an in-app route or
 * a web page. A refresh event received while registered empties both caches, so the current type
 * is fetched again.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityDataAdapter;
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityDataTotalAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunityData;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityDataRefresh;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDataByTypeRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDataListRequest;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区数据
 */
public class CommunityDataActivity extends BaseActivity {

    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.gridViewTotal)
    GridView gridViewTotal;
    @Bind(R.id.tvlook)
    TextView tvlook;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    CommunityDataTotalAdapter totalAdapter;

    private CommunityDataAdapter adapter;
    private List<CommunityData> listData = new ArrayList<>();
    /**
     * Per-type caches fed to the same adapter. getData fetches a type only while its cache is
     * empty, so clearing a list is what forces a reload.
     */
    private List<CommunityData> listDay = new ArrayList<>();
    private List<CommunityData> listMonth = new ArrayList<>();
    /**
     * Holds TYPE_DAY or TYPE_MONTH. It selects the request type, the cache a response fills and
     * the list a tile click reads.
     */
    private int type;
    /**
     * 日数据
     */
    private final int TYPE_DAY = 1;
    /**
     * 月度数据
     */
    private final int TYPE_MONTH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_data);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives
        // refresh events on the main thread.
        EventBus.getDefault().register(this);
        adapter = new CommunityDataAdapter(this);
        gridView.setAdapter(adapter);
        totalAdapter = new CommunityDataTotalAdapter(this, listData);
        gridViewTotal.setAdapter(totalAdapter);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView rightImageView) {
                AndroidUtils.openInterviewDetailActivity(CommunityDataActivity.this, ConstantsAirticle.ID_COMMUNITY_DATA, "");
            }
        });
        // type has to be set before getData, which sends it as the request type.
        type = TYPE_DAY;
        getDataHead();
        getData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommunityData data;
                if (type == TYPE_DAY) {
                    data = listDay.get(position);
                } else {
                    data = listMonth.get(position);
                }
                String protocol = data.getProtocol();
                // The padded add tile opens the data selection screen. Filler tiles are created
                // without setting a protocol, so if it is empty a tap does nothing.
                if (data.isLocalShowAdd()) {
                    CommunityDataSelectActivity.openActivity(CommunityDataActivity.this);
                } else {
                    if (TextUtils.isEmpty(protocol)) {

                    } else if (protocol.startsWith("mobase") || protocol.startsWith("lecang")) {
                        AndroidUtils.openActivity(CommunityDataActivity.this, protocol);
                    } else if (protocol.startsWith("http")) {
                        WebViewHelper helper = new WebViewHelper(protocol);
                        WebViewActivity.openActivity(CommunityDataActivity.this, helper);
                    }
                }
            }
        });
    }

    /**
     * 获取首页数据项
     */
    private void getDataHead() {
        // Fetched once per screen. A null or empty list leaves the totals grid as it was; it is
        // made visible only on a non-empty response.
        CommunityDataListRequest.fetchCommunityDataList(new UiResponseListener(CommunityDataActivity.this, false, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object extra, boolean cache) {
                onDataHeadLoaded((List<CommunityData>) response, msg, extra, cache);
            }

            public void onDataHeadLoaded(List<CommunityData> response, String msg, Object extra, boolean cache) {
                super.onResponseSuccess(response, msg, extra, cache);
                if (response != null && response.size() != 0 && !isFinishing()) {
                    listData.clear();
                    listData.addAll(response);
                    totalAdapter.notifyDataSetChanged();
                    gridViewTotal.setVisibility(View.VISIBLE);
                }

            }
        }).sendRequest();
    }

    /**
     * 按类型获取日或月度数据
     */
    private void getData() {
        // A non-empty cache is shown without a request. An empty one, including after a refresh
        // event, triggers a fetch for the current type.
        if (type == TYPE_DAY && listDay.size() > 0) {
            adapter.setList(listDay);
        } else if (type == TYPE_MONTH && listMonth.size() > 0) {
            adapter.setList(listMonth);
        } else {
            CommunityDataByTypeRequest.fetchCommunityDataByType(type, new UiResponseListener(CommunityDataActivity.this, true, false) {
                @Override
                public void onResponseSuccess(Object response, String msg, Object extra, boolean cache) {
                    onDataLoaded((List<CommunityData>) response, msg, extra, cache);
                }

                public void onDataLoaded(List<CommunityData> response, String msg, Object extra, boolean cache) {
                    super.onResponseSuccess(response, msg, extra, cache);
                    if (response != null && response.size() != 0 && !isFinishing()) {
                        if (type == TYPE_DAY) {
                            listDay.clear();
                            listDay.addAll(response);
                            // One tile flagged to show the add action is appended after the
                            // server's items, so it sits at the end before any blanks.
                            CommunityData _data = new CommunityData();
                            _data.setLocalData(false);
                            _data.setLocalShowAdd(true);
                            listDay.add(_data);
                            addEmptyDATA(listDay);
                            adapter.setList(listDay);
                        } else if (type == TYPE_MONTH) {
                            listMonth.clear();
                            listMonth.addAll(response);
                            CommunityData _data = new CommunityData();
                            _data.setLocalData(false);
                            _data.setLocalShowAdd(true);
                            listMonth.add(_data);
                            addEmptyDATA(listMonth);
                            adapter.setList(listMonth);
                        }
                    }
                }
            }.setButtonEnabled(tvlook)).sendRequest();
        }
    }

    /**
     * 补充空数据项
     *
     * @param _list
     */
    private void addEmptyDATA(List<CommunityData> _list) {
        // Pads with blank tiles until the length is a multiple of three so the last grid row is
        // full. For example, 4 items plus the add tile make 5, and one blank brings it to 6; a
        // length of 6 gets none.
        if (_list.size() % 3 != 0) {
            // The loop adds before it checks, so the outer test must exclude lengths already
            // divisible by three; otherwise a length of 6 would grow to 9.
            for (int i = 0; ; i++) {
                CommunityData _data1 = new CommunityData();
                _data1.setLocalData(false);
                _data1.setLocalShowAdd(false);
                _list.add(_data1);
                if (_list.size() % 3 == 0) {
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tvlook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvlook:
                // The label and type change together; getData then shows the new type's cache or
                // fetches it.
                if (type == TYPE_DAY) {
                    tvlook.setText(getString(R.string.community_data_month));
                    type = TYPE_MONTH;
                } else {
                    tvlook.setText(getString(R.string.community_data_day));
                    type = TYPE_DAY;
                }
                getData();
                break;
        }
    }

    public void onEventMainThread(CommunityDataRefresh msg) {
        // Both caches are emptied, but only the current type is fetched now. The other type is
        // fetched the next time the toggle selects it, because getData then finds its cache empty.
        listDay.clear();
        listMonth.clear();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
