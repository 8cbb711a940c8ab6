/*
 * Middle step of the address picker: it lists the cities of the province passed in and, on a tap,
 * opens SelectAreaActivity with that province and city. It does not return the choice itself. It
 * stays open until SelectAreaActivity posts a CloseSelectEventBar after an area is chosen, so
 * backing out of the area list lands here again.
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
import cn.britenor.android.jyq.businessModel.address.request.AddressCityListRequest;
import cn.britenor.android.jyq.businessModel.address.adapter.SelectCityAdapter;
import cn.britenor.android.jyq.businessModel.address.eventbar.CloseSelectEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectCityActivity extends BaseActivity implements SelectCityAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    private Context mContext;
    private SelectCityAdapter adapter;

    /**
     * Extra key for the province object passed in by getActivity.
     */
    private static final String INTENT_OBJECT = "intent_object";
    private AddressProvince extraProvinceModel;

    /**
     * Unlike SelectAreaActivity.getActivity, this adds no NEW_TASK flag, so it is started from an
     * activity context.
     */
    public static Intent getActivity(Context context, AddressProvince province){
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra(INTENT_OBJECT, province);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        actionbarTitle.setText("选择城市");

        mContext = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extraProvinceModel = (AddressProvince) extras.get(INTENT_OBJECT);
            // A missing province shows a data error toast and finishes. The return skips the list
            // setup and the first request, which both depend on the province id.
            if (extraProvinceModel == null) {
                ToastUtils.showShort(getString(R.string.data_error));
                finish();
                return;
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectCityAdapter(mContext, this);
        recyclerView.setAdapter(adapter);


        //下拉刷新
        wave_layout.setOnRefreshListener(this);
        onRefresh();
    }

    /**
     * Closes this screen when the area step posts its close event, ending the picker.
     */
    public void onEventMainThread(CloseSelectEventBar eventBar){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        requestGetProvince();
    }

    @Override
    public void onLoad() {}

    /**
     * Cities arrive in one response, so there is no paging.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }


    /**
     * Requests the cities of extraProvinceModel by id; each success replaces the whole adapter
     * list.
     */
    public void requestGetProvince() {
        AddressCityListRequest.requestCities(extraProvinceModel.getId(), new UiResponseListener<List<AddressCity>>(this, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(List<AddressCity> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    public void selectItem(AddressCity model) {
        // The province is forwarded with the tapped city because the area step needs both to build
        // its result event.
        LogUtils.i(extraProvinceModel.getName() + ", " + model.getName());
        //跳转到选择 区/县/镇 列表界面
        startActivity(SelectAreaActivity.getActivity(mContext, extraProvinceModel, model));
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick(){
        finish();
    }
}
