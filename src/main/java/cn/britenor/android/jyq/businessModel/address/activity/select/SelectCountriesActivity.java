/*
 * Shows the list of countries for address selection. onCreate binds the views, registers with
 * EventBus, attaches the adapter and the refresh listener, then calls onRefresh to send the
 * country request. A successful response replaces the adapter's data, and pulling to refresh sends
 * the same request again. Tapping a country posts the chosen country and then a close event. That
 * close event finishes this screen and any other picker still registered for it.
 */
package cn.britenor.android.jyq.businessModel.address.activity.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.request.AddressCountryListRequest;
import cn.britenor.android.jyq.businessModel.address.adapter.SelectCountriesAdapter;
import cn.britenor.android.jyq.businessModel.address.eventbar.CloseSelectEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectCountriesEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 地址选择国家
 *
 */
public class SelectCountriesActivity extends BaseActivity implements SelectCountriesAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    private Context mContext;
    private SelectCountriesAdapter adapter;
    private int currentPage = 1;
    private int currentPageSize = 10;
    private RequestManager glideRequest;

    private int extraAreaId;

    /**
     * No extras are added because the country request takes no input.
     */
    public static Intent getActivity(Context context) {
        return new Intent(context, SelectCountriesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        // The bound fields are null until this call, so it must come before the title, list and
        // refresh setup below.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive close events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        actionbarTitle.setText("选择地区");
        mContext = this;
        glideRequest = Glide.with(mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The activity passes itself as the adapter's Callback, so a tapped row reaches
        // selectItem.
        adapter = new SelectCountriesAdapter(mContext, this);
        recyclerView.setAdapter(adapter);
        wave_layout.setOnRefreshListener(this);

        // The first load is started directly rather than by a swipe gesture.
        onRefresh();
    }


    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        this.finish();
    }

    /**
     * Runs on the main thread for any CloseSelectEventBar, including the one this screen posts in
     * selectItem.
     */
    public void onEventMainThread(final CloseSelectEventBar eventBar) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        requestGetCountries();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 获取国家列表
     */
    public void requestGetCountries() {
        // The untyped result is cast to a list of countries before it is handed to showCountries.
        AddressCountryListRequest.requestCountries(new UiResponseListener(this, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(Object obj, String message, Object tag, boolean isCache) {
                showCountries((List<AddressCountries>) obj, message, tag, isCache);
            }

            public void showCountries(List<AddressCountries> addressList, String message, Object extraData, boolean isCache) {
                // The base listener's success handling runs before the adapter is changed.
                super.onResponseSuccess(addressList, message, extraData, isCache);
                // Each response replaces the whole list and redraws every row, so a refresh never
                // appends.
                adapter.setData(addressList);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    public void selectItem(AddressCountries address) {
        // The selection is posted before the close event, so subscribers receive the country
        // before the pickers finish.
        EventBus.getDefault().post(new SelectCountriesEventBar(address));
        EventBus.getDefault().post(new CloseSelectEventBar());
    }
}
