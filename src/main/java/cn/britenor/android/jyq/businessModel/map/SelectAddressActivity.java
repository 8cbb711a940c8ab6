/*
 * Lets the user pick an address, starting from the cached current location, and returns the choice
 * to the caller as a Location in the "location" extra. On start it reverse-geocodes the current
 * point to fill the list with nearby POIs. Typing a keyword switches to a paged POI search within
 * the current city, and clearing the text switches back. Both searches share list, mPage and the
 * refresh layout: the activity fills the list the adapter displays, and the pull-to-refresh and
 * load-more callbacks re-run whichever search matches the text box.
 */
package cn.britenor.android.jyq.businessModel.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.map.adapter.MapGaodeAdapter;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking an address. Every exit returns a Location under the "location" extra with
 * result code RESULT_OK.
 */
public class SelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.editkey)
    EditText editkey;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    Location location;
    MapGaodeAdapter adapter;
    private String cityName;

    /**
     * Next page to request from the POI search. It is reset to 1 before a fresh query and advanced
     * by onPoiSearched after each reply, so it also decides whether a reply replaces or extends
     * the list.
     */
    private int mPage = 1;//正在获取数据
    private int totalPage;//总页数
    /**
     * True only while the keyword search is active; firstSearch clears it, so load-more is off for
     * the single-page nearby list.
     */
    private boolean canLoad;//是否可也加载
    private String pid;

    List<PoiItem> list = new ArrayList<>();
    PoiSearch poiSearch;
    GeocodeSearch geocoderSearch;
    LatLonPoint latLonPoint;

    public static void openActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);

        // Without a cached location there is no point to search around, so the screen closes right
        // away.
        location = AppCache.getInstance().getCurrentLocation();
        if (location == null){
            ToastUtils.showShort("请先打开定位权限哦");
            finish();
            return;
        }

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                Location loca = new Location();
                // The title bar's right button returns a Location set only by lt = -1, with no
                // address or coordinates.
                loca.setLt(-1);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("location", loca);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });



        adapter = new MapGaodeAdapter(this, list);
        adapter.setOnItemClick(new MapGaodeAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(PoiItem poiItem) {

                // Builds the result from the tapped POI: its title becomes the address, plus its
                // city and coordinates.
                Location location = new Location();
                location.setAddress(poiItem.getTitle());
                location.setCity(poiItem.getCityName());
                LatLonPoint p = poiItem.getLatLonPoint();
                location.setLatitude(p.getLatitude());
                location.setLongitude(p.getLongitude());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("location", location);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        cityName = location.getCity();
        tvAddress.setText(location.getAddress());

        // latLonPoint is fixed here and reused by every firstSearch call, so the nearby list
        // always centres on the location read at start.
        latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        firstSearch();

        editkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts the keyword search at page 1; emptying the box returns to the
                // nearby list instead.
                if (s.length() > 0) {
                    mPage = 1;
                    search();
                }else{
                    firstSearch();
                }
            }
        });
    }

    /**
     * Reverse-geocodes latLonPoint within a radius of 1000, with the point given as GPS
     * coordinates, and shows the POIs the reply carries.
     */
    private void firstSearch() {
        canLoad = false;
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.v("tag", "onRegeocodeSearched ok");
                if (regeocodeResult == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                if (address != null) {
                    List<PoiItem> data = address.getPois();
                    if (data != null) {
                        // The reply is dropped if the user has typed a keyword in the meantime, so
                        // a late nearby list cannot overwrite keyword results.
                        if (TextUtils.isEmpty(editkey.getText().toString())) {
                            // Which spinner is stopped depends on mPage as the last keyword search
                            // or refresh left it.
                            if (mPage == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                swipeRefreshLayout.setLoading(false);
                            }
                            list.clear();
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000, "gps");
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @OnClick(R.id.layout_currenaddress)
    public void onClick() {
        if (location != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("location", location);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * POI搜索
     */
    private void search() {
        // Starts a keyword query for the current text, limited to cityName, asking for page mPage
        // with up to 10 items. A new PoiSearch is made every time, and onPoiSearched compares each
        // reply against poiSearch's query to drop answers to older queries.
        canLoad = true;
        String key = editkey.getText().toString();
        PoiSearch.Query query = new PoiSearch.Query(key, "", cityName);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(mPage);// 设置查询页码
        poiSearch.searchPOIAsyn();
    }


    //刷新
    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and re-runs the search that matches the text box.
        mPage = 1;
        if (TextUtils.isEmpty(editkey.getText().toString())) {
            firstSearch();
        } else {
            search();
        }
    }


    //加载
    @Override
    public void onLoad() {
        // Fetches page mPage, which onPoiSearched has already advanced past the last page
        // received.
        search();
    }


    @Override
    public boolean canLoadMore() {
        // Example: a keyword with 3 pages leaves mPage at 4 after page 3 arrives, so 4 <= 3 is
        // false and load-more stops. Load-more also stays off during the nearby list, since
        // canLoad is false there.
        return (mPage <= totalPage) && canLoad;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * The result code i is not checked; a null poiResult only ends the spinners. A reply for a
     * query other than the latest one is dropped.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult == null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setLoading(false);
            return;
        }
        if (poiSearch == null || !poiResult.getQuery().equals(poiSearch.getQuery())) {
            return;
        }
        Log.v("tag", "onPoiSearched 页数:" + poiResult.getPageCount());
        // totalPage is taken from each reply, and canLoadMore compares it with mPage.
        totalPage = poiResult.getPageCount();
        // Page 1 replaces the list and ends a pull-to-refresh; later pages are appended and end
        // the load-more spinner.
        if (mPage == 1) {
            list.clear();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setLoading(false);
        }
        mPage++;
        List<PoiItem> data = poiResult.getPois();
        if (data != null) {
            for (int j = 0; j < data.size(); j++) {
                PoiItem item = data.get(j);
                Log.v("tag", item.getTitle());
            }
            list.addAll(data);
        }
        // The adapter holds this same list object, so notifying it is enough to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
