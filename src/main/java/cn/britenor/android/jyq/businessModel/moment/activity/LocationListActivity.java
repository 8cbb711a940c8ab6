/*
 * Lets the user pick a nearby place: it reads a longitude and latitude from the Intent, requests
 * nearby locations for them and lists the result. The activity is itself the request listener, so
 * each callback first checks that the activity is still valid, then stops the list's refresh
 * indicator and either fills the adapter or reports the problem. Choosing an item returns that
 * Location as a Parcelable under the key location with RESULT_OK and closes the screen.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.LocationListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.GetNearbyLocationsRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.List;

public class LocationListActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener<List<Location>> {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.locatinList)
    XRecyclerView locatinList;
    /**
     * Extra keys read in onCreate; when there are no extras, both coordinates stay 0.0.
     */
    public static final String LONGITUDE_KEY = "longitude_key";
    public static final String LATITUDE_KEY = "latitude_key";
    private double longitude;
    private double latitude;
    private LocationListAdapter adapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_list_activity);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            longitude = extras.getDouble(LONGITUDE_KEY);
            latitude = extras.getDouble(LATITUDE_KEY);
        }
        headerTitle.setText("所在位置");
        context = this;
        adapter = new LocationListAdapter(context);
        // The result Intent carries only the chosen Location; the back button finishes without
        // setting a result.
        adapter.setOnItemClickListener(new LocationListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(Location location) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("location", location);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        locatinList.setLayoutManager(new LinearLayoutManager(context));
        // Paging and pull-to-refresh are off; autoRefresh shows the loading state, which each
        // callback below ends with refreshComplete.
        locatinList.setLoadingMoreEnabled(false);
        locatinList.setPullRefreshEnabled(false);
        locatinList.setAdapter(adapter);
        locatinList.autoRefresh();
        //获取周边位置数据
        GetNearbyLocationsRequest.getNearbyLocations(longitude, latitude, this).sendRequest();

    }


    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onResponseSuccess(List<Location> response, String msg, Object tag, boolean isCache) {
        // Skips all view work if the activity is no longer valid, since the response may arrive
        // after the screen has closed.
        if (AndroidUtils.isValidActivity(context)) {
            locatinList.refreshComplete();
            // A null response stops the indicator but leaves the list unchanged.
            if (response == null) {
                return;
            }
            // An empty result shows a long toast asking the user to check location permission, and
            // the adapter is not updated.
            if (response.size()==0){
                ToastUtils.showLong("没找到相关位置信息,请检查手机的定位权限后再试");
            }else {
                // Inserts a new Location with lt set to -1 at index 0 of the response list itself,
                // so the adapter gets one more entry than was returned; for example, 5 places
                // become 6 rows.
                Location location = new Location();
                location.setLt(-1);
                response.add(0,location);
                adapter.setData(response);
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(context)) {
            // Shows the server message, then ends the refresh and marks the load as failed.
            ToastUtils.showShort(msg);
            locatinList.refreshComplete();
            locatinList.loadDataFailure();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(context)) {
            // A token timeout calls showExit instead of showing a toast, then ends the refresh the
            // same way as the other failure paths.
            showExit();
            locatinList.refreshComplete();
            locatinList.loadDataFailure();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (AndroidUtils.isValidActivity(context)) {
            // The toast text is taken from the exception through ToastUtils.
            ToastUtils.showExceptionReasonForFailure(e);
            locatinList.refreshComplete();
            locatinList.loadDataFailure();
        }
    }
}
