/*
 * Last step of a province, city and area picker: it lists the areas of the city passed in and
 * broadcasts the full choice over the EventBus when one is tapped. It first posts a
 * CloseSelectEventBar, which this activity and any open SelectCityActivity receive and then
 * finish. It then posts a SelectEventBar carrying area, city and province for whichever screen
 * listens for the result. The list comes from a single unpaged request tied to pull-to-refresh.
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
import cn.britenor.android.jyq.businessModel.address.request.AddressAreaListRequest;
import cn.britenor.android.jyq.businessModel.address.adapter.SelectAreaAdapter;
import cn.britenor.android.jyq.businessModel.address.eventbar.CloseSelectEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressArea;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectAreaActivity extends BaseActivity implements SelectAreaAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    private RequestManager glideRequest;
    private Context mContext;
    private SelectAreaAdapter adapter;

    private int currentPage = 1;//开始请求的页数
    private int currentPageSize = 10;//每页数量

    /**
     * Extra keys for the province and city objects; both are needed later to build the result
     * event.
     */
    private static final String INTENT_OBJECT_PROVINCE = "intent_Province_Id";
    private static final String INTENT_OBJECT_CITY = "intent_city_id";
    private AddressProvince extraProvince;
    private AddressCity extraCity;

    /**
     * Province and city travel as Intent extras and are read back with a cast in onCreate.
     */
    public static Intent getActivity(Context context, AddressProvince province, AddressCity city){
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra(INTENT_OBJECT_PROVINCE, province);
        intent.putExtra(INTENT_OBJECT_CITY, city);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        actionbarTitle.setText("选择地区");

        mContext = this;
        glideRequest = Glide.with(mContext);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing province or city aborts creation with a RuntimeException;
            // requestGetProvince needs the city id and selectItem needs both objects.
            extraProvince = (AddressProvince) extras.get(INTENT_OBJECT_PROVINCE);
            if (extraProvince == null) {
                throw new RuntimeException("没有传递参数provinceId");
            }

            extraCity = (AddressCity) extras.get(INTENT_OBJECT_CITY);
            if (extraCity == null) {
                throw new RuntimeException("没有传递参数cityId");
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectAreaAdapter(mContext, this);
        recyclerView.setAdapter(adapter);


        //下拉刷新
        wave_layout.setOnRefreshListener(this);
        // The area list loads as soon as the screen opens.
        onRefresh();
    }

    /**
     * Finishes on the close event, including the one this activity posts itself from selectItem.
     */
    public void onEventMainThread(CloseSelectEventBar event){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick(){
        finish();
    }


    @Override
    public void onRefresh() {
        requestGetProvince();
    }

    /**
     * All areas arrive in one response, so loading more is disabled and onLoad does nothing.
     */
    @Override
    public void onLoad() {}

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }


    /**
     * Fetches the areas of extraCity by its id; each success replaces the adapter data with the
     * returned list, so a refresh never duplicates rows.
     */
    public void requestGetProvince() {
        AddressAreaListRequest.requestAreas(extraCity.getId(), new UiResponseListener<List<AddressArea>>(this, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(List<AddressArea> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    public void selectItem(AddressArea area) {
        LogUtils.i(extraProvince.getName() + "," + extraCity.getName() + ", " + area.getName());

        // Subscribers get the close event first, then the SelectEventBar carrying area, city and
        // province.
        EventBus.getDefault().post(new CloseSelectEventBar());//关闭选择界面
        EventBus.getDefault().post(new SelectEventBar(area, extraCity, extraProvince));//发送选择的结果
    }
}
