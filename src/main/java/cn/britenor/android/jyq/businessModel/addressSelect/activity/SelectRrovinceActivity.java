/*
 * Lists the provinces of one country id from the launch intent and reports the user's pick over
 * EventBus as a ProvinceEvent. onCreate binds views, registers for events, reads the id (showing a
 * toast and finishing if the extras lack it), builds the adapter and starts the first load. Each
 * refresh sends AreaListRequest.loadProvinces and swaps the adapter's data on success. The screen
 * closes on back or a ProvinceFinishEvent, and onDestroy unregisters it.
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

public class SelectRrovinceActivity extends BaseActivity2 implements SelectCountriesAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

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
     * Country id sent with loadProvinces, read from INTENT_COUNTRIES_ID in onCreate.
     */
    private int extraCountriesId;

    private static final String INTENT_COUNTRIES_ID = "intent_countries_id";
    /**
     * getInt default that marks a missing id; a real id of -666 would be read as missing too.
     */
    private static final int NULL_EXTRA = -666;

    public static void openActivity(Context context, int countriesId) {
        Intent intent = new Intent(context, SelectRrovinceActivity.class);
        intent.putExtra(INTENT_COUNTRIES_ID, countriesId);
        // NEW_TASK allows starting this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        ButterKnife.bind(this);
        // Subscribes onEventMainThread for ProvinceFinishEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        actionbarTitle.setText("选择省份");
        imageBackIcon.setImageResource(R.mipmap.icon_back);
        actionbarTitle.setTextColor(getResources().getColor(R.color.shop_seller_primary_color));

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Example: openActivity(ctx, 5) gives extraCountriesId 5; extras without the key give
            // -666, a toast and finish().
            extraCountriesId = bundle.getInt(INTENT_COUNTRIES_ID, NULL_EXTRA);
            if (extraCountriesId == NULL_EXTRA) {
                ToastUtils.showShort("无法获取国家id");
                finish();
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        wave_layout.setOnRefreshListener(this);

        // The adapter exists before the onRefresh call below, since the success handler writes to
        // it.
        adapter = new SelectCountriesAdapter(_activity, this);
        recyclerView.setAdapter(adapter);

        onRefresh();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AddressEvents.ProvinceFinishEvent event) {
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

    @Override
    public void onLoad() {

    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    /**
     * Requests the provinces of extraCountriesId; on success the list replaces the adapter's data
     * and notifyDataSetChanged rebinds every row.
     */
    public void requestGetCountries() {
        AreaListRequest request = AreaListRequest.loadProvinces(extraCountriesId, new UiResponseListener<List<SelectedAddressItem>>(this, wave_layout, false, false) {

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
        EventBus.getDefault().post(new AddressEvents.ProvinceEvent(item));
    }


}
