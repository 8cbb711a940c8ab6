/*
 * Shows a refreshable list of the cities under one area id from the launch intent and reports the
 * user's pick over EventBus. onCreate binds views, registers for events, reads the id, builds the
 * adapter and starts the first load. Each refresh sends AreaListRequest.loadCities and replaces
 * the adapter's data on success. Tapping a row posts a CityEvent without closing the screen, which
 * closes only on back or a CityFinishEvent; onDestroy unregisters from EventBus.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.addressSelect.request.AreaListRequest;
import cn.britenor.android.jyq.businessModel.addressSelect.adapter.SelectCountriesAdapter;
import cn.britenor.android.jyq.businessModel.addressSelect.events.AddressEvents;
import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectCityActivity extends BaseActivity2 implements SelectCountriesAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;

    private SelectCountriesAdapter adapter;

    /**
     * Area id whose cities are requested, read from INTENT_ID in onCreate.
     */
    private int extraId;

    private static final String INTENT_ID = "INTENT_ID";
    /**
     * Default for getInt when INTENT_ID is missing; a caller passing -666 as a real id is read as
     * missing too.
     */
    private static final int NULL_EXTRA = -666;

    public static void openActivity(Context context, int id) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra(INTENT_ID, id);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        // Must run before any use of the view fields below, which stay null until binding.
        ButterKnife.bind(this);
        // Subscribes onEventMainThread for CityFinishEvent; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        actionbarTitle.setText("选择城市");
        imageBackIcon.setImageResource(R.mipmap.icon_back);
        actionbarTitle.setTextColor(getResources().getColor(R.color.shop_seller_primary_color));

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Example: openActivity(ctx, 12) makes extraId 12; extras without INTENT_ID yield
            // -666, a toast and finish().
            extraId = bundle.getInt(INTENT_ID, NULL_EXTRA);
            if (extraId == NULL_EXTRA) {
                ToastUtils.showShort("无法获取省份id");
                finish();
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        wave_layout.setOnRefreshListener(this);

        // The adapter is created before onRefresh because the success handler writes into it.
        adapter = new SelectCountriesAdapter(_activity, this);
        recyclerView.setAdapter(adapter);
        onRefresh();

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AddressEvents.CityFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        requestGetCountries();
    }

    /**
     * canLoadMore returns false, so there is no paging and onLoad stays empty.
     */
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
     * Sends loadCities for extraId; on success the new list replaces the adapter's data and
     * notifyDataSetChanged redraws every row.
     */
    public void requestGetCountries() {
        AreaListRequest request = AreaListRequest.loadCities(extraId, new UiResponseListener<List<SelectedAddressItem>>(this, wave_layout, false, false) {

            @Override
            public void onResponseSuccess(List<SelectedAddressItem> response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                adapter.setData(response);
                adapter.notifyDataSetChanged();
            }
        });
        request.sendRequest();
    }

    @Override
    public void selectItem(SelectedAddressItem item) {
        EventBus.getDefault().post(new AddressEvents.CityEvent(item));
    }


}
