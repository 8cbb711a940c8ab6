/*
 * Lists the top-level areas in a refreshable list and reports the user's pick over EventBus as a
 * CountryEvent. onCreate binds views, registers for events, builds the adapter in countries mode
 * and starts the first load. Each refresh sends AreaListRequest.loadCountries, which takes no id,
 * and swaps the adapter's data on success. The screen closes on back or a CountryFinishEvent, and
 * onDestroy unregisters it.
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
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectCountriesActivity extends BaseActivity2 implements SelectCountriesAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private SelectCountriesAdapter adapter;
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SelectCountriesActivity.class);
        // No NEW_TASK flag is set here, unlike the city and province screens, so callers pass an
        // Activity context.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; until then onEventMainThread receives
        // CountryFinishEvent.
        EventBus.getDefault().register(this);

        actionbarTitle.setText("选择地区");
        imageBackIcon.setImageResource(R.mipmap.icon_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        adapter = new SelectCountriesAdapter(_activity, this);
        // Only this screen turns on countries state; the province and city screens keep the
        // adapter's default.
        adapter.setIsCountriesState(true);
        recyclerView.setAdapter(adapter);
        wave_layout.setOnRefreshListener(this);
        // Runs the first load without a swipe; the adapter must already be set because the success
        // handler writes to it.
        onRefresh();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AddressEvents.CountryFinishEvent event) {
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
     * canLoadMore returns false, so there is no paging and onLoad does nothing.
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

    public void requestGetCountries() {
        // On success the whole list is replaced and notifyDataSetChanged rebinds all rows.
        AreaListRequest request = AreaListRequest.loadCountries(new UiResponseListener<List<SelectedAddressItem>>(this, wave_layout, false, false) {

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
        EventBus.getDefault().post(new AddressEvents.CountryEvent(item));
    }


}
