/*
 * Lists the provinces of the country passed in the launch intent. onCreate reads that country and
 * shows a toast and finishes if it is missing. Otherwise it sets up the list and requests the
 * provinces for the country's id. Tapping a province opens SelectCityActivity with that province
 * and leaves this screen in place. The screen finishes only when a CloseSelectEventBar arrives
 * from EventBus.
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
import cn.britenor.android.jyq.businessModel.address.request.AddressProvinceListRequest;
import cn.britenor.android.jyq.businessModel.address.adapter.SelectProvinceAdapter;
import cn.britenor.android.jyq.businessModel.address.eventbar.CloseSelectEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 地址选择省份
 *
 */
public class SelectProvinceActivity extends BaseActivity implements SelectProvinceAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Key shared by getActivity, which writes the country, and onCreate, which reads it.
     */
    private static final String INTENT_OBJECT = "intent_object";
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    private Context mContext;
    private SelectProvinceAdapter adapter;
    private int currentPage = 1;
    private int currentPageSize = 10;
    private RequestManager glideRequest;

    private AddressCountries extraCountriesModel;

    /**
     * This lets a later step in the chain close this screen together with the others.
     */
    public void onEventMainThread(final CloseSelectEventBar eventBar) {
        this.finish();
    }

    /**
     * The country travels as an intent extra and is read back in onCreate with extras.get and a
     * cast.
     */
    public static Intent getActivity(Context context, AddressCountries extraCountriesModel) {
        Intent intent = new Intent(context, SelectProvinceActivity.class);
        intent.putExtra(INTENT_OBJECT, extraCountriesModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        ButterKnife.bind(this);
        // Registration comes before the extras check, so an early finish still reaches onDestroy,
        // which unregisters.
        EventBus.getDefault().register(this);
        actionbarTitle.setText("选择省份");
        mContext = this;
        glideRequest = Glide.with(mContext);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, the adapter and refresh listener are never set up and no request
        // is sent, so the list stays empty.
        if (extras != null) {
            extraCountriesModel = (AddressCountries) extras.get(INTENT_OBJECT);
            // The return stops setup before onRefresh, which would otherwise call getId on the
            // null country.
            if(extraCountriesModel == null){
                ToastUtils.showShort("请先选择国家");
                this.finish();
                return;
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new SelectProvinceAdapter(mContext, this);
            recyclerView.setAdapter(adapter);
            wave_layout.setOnRefreshListener(this);
            // The initial load is started directly, and only after extraCountriesModel is known to
            // be non-null.
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        requestGetProvince();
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
     * 省份列表
     */
    public void requestGetProvince() {
        // The country id comes from the extra checked in onCreate; onRefresh is wired only after
        // that check passes.
        AddressProvinceListRequest.requestProvinces(extraCountriesModel.getId(),new UiResponseListener(this, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(Object obj, String message, Object tag, boolean isCache) {
                showProvinces((List<AddressProvince>) obj, message, tag, isCache);
            }

            public void showProvinces(List<AddressProvince> addressList, String message, Object extraData, boolean isCache) {
                // The base success handling runs first, then the new province list replaces the
                // adapter's data and all rows are redrawn.
                super.onResponseSuccess(addressList, message, extraData, isCache);
                adapter.setData(addressList);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    public void selectItem(AddressProvince address) {
        LogUtils.i(address.getName());
        // The chosen province goes to the city screen as its input.
        startActivity(SelectCityActivity.getActivity(mContext,address));
    }
}
