/*
 * Lists the streets of an area whose id arrives in the launch intent. getActivity stores the id
 * and adds FLAG_ACTIVITY_NEW_TASK. onCreate reads the id with -2 as the missing marker and throws
 * when the key is absent. It then sets up the list and requests the area's streets. Tapping a
 * street posts the chosen street and then a close event that finishes this picker and any other
 * registered one.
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
import cn.britenor.android.jyq.businessModel.address.request.AddressStreetRequest;
import cn.britenor.android.jyq.businessModel.address.adapter.SelectStreetAdapter;
import cn.britenor.android.jyq.businessModel.address.eventbar.CloseSelectEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectStreetEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressStreet;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 地址选择街道
 *
 */
public class SelectStreetActivity extends BaseActivity implements SelectStreetAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Key shared by getActivity, which writes the area id, and onCreate, which reads it.
     */
    private static final String INTENT_AREA_ID = "intent_area_id";
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    private Context mContext;
    private SelectStreetAdapter adapter;
    private int currentPage = 1;
    private int currentPageSize = 10;
    private RequestManager glideRequest;

    /**
     * Stays at its default 0 when the intent has no extras, because the missing-id check runs only
     * inside the extras branch.
     */
    private int extraAreaId;

    public void onEventMainThread(final CloseSelectEventBar eventBar) {
        this.finish();
    }

    public static Intent getActivity(Context context, int areaId) {
        Intent intent = new Intent(context, SelectStreetActivity.class);
        intent.putExtra(INTENT_AREA_ID, areaId);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        actionbarTitle.setText("选择街道");
        mContext = this;
        glideRequest = Glide.with(mContext);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The -2 default marks a missing key: getActivity(ctx, 15) reads back 15, while an
            // extras bundle without the key yields -2 and throws.
            extraAreaId = extras.getInt(INTENT_AREA_ID, -2);
            if(extraAreaId == -2){
                // The screen crashes instead of sending a street request for a made-up area.
                throw  new RuntimeException("没有传递参数");
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Here the refresh listener is set before the adapter; the initial load does not depend on
        // this order because onRefresh is called directly.
        wave_layout.setOnRefreshListener(this);
        adapter = new SelectStreetAdapter(mContext, this);
        recyclerView.setAdapter(adapter);

        onRefresh();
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
        // requestGetProvince here sends the street request for extraAreaId.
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
     * 街道列表
     */
    public void requestGetProvince() {
        // The request uses extraAreaId as set in onCreate, which is 0 when the intent had no
        // extras.
        AddressStreetRequest.requestStreets(extraAreaId,new UiResponseListener(this, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(Object obj, String message, Object tag, boolean isCache) {
                showStreets((List<AddressStreet>) obj, message, tag, isCache);
            }

            public void showStreets(List<AddressStreet> addressList, String message, Object extraData, boolean isCache) {
                // The base success handling runs before the street list replaces the adapter's
                // data and every row is redrawn.
                super.onResponseSuccess(addressList, message, extraData, isCache);
                adapter.setData(addressList);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    public void selectItem(final AddressStreet address) {
        // The street is posted before the close event, so subscribers get the selection before the
        // pickers finish.
        EventBus.getDefault().post(new SelectStreetEventBar(address));
        EventBus.getDefault().post(new CloseSelectEventBar());
    }
}
