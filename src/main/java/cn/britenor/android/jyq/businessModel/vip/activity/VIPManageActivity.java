/*
 * Shows the shop's VIP level list and switches its top-right button between adding and editing VIP
 * settings. onCreate binds views, registers for events, picks the empty-list hint from the launch
 * intent, sets up the pull-to-refresh list and starts the first load. Every load goes through
 * requestList, whose response handler calls displayRequestNoData. That method sets
 * correntFunctionState, which rightLayout2OnClick later reads to choose the add or update editor.
 * Loads start from onCreate, a user pull or a VipPurchased event.
 */
package cn.britenor.android.jyq.businessModel.vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.vip.event.VipEvents;
import cn.britenor.android.jyq.businessModel.vip.adapter.VIPManageListAdapter;
import cn.britenor.android.jyq.businessModel.vip.object.VIPManageListItem;
import cn.britenor.android.jyq.businessModel.vip.request.VipManageListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VIPManageActivity extends BaseActivity {

    /**
     * The state key's two values only choose the hint text for an empty list; the list request
     * itself is the same in both states.
     */
    private static final String INTENT_ACTIVITY_STATE = "intent_activity_state";
    private static final String VALUE_ADD_STATE = "value_add_state";
    private static final String VALUE_UPDATE_STATE = "value_update_state";
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.actionbarBack)
    RelativeLayout actionbarBack;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.image1)
    RoundedImageView image1;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.actionbarTitleLayout)
    LinearLayout actionbarTitleLayout;
    @Bind(R.id.rightLayout2Image)
    ImageView rightLayout2Image;
    @Bind(R.id.rightLayout2Text)
    TextView rightLayout2Text;
    @Bind(R.id.rightLayout2)
    RelativeLayout rightLayout2;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.activity_vip_manage)
    LinearLayout activityVipManage;

    private Activity _activity;
    private RequestManager _requestManager;
    private VIPManageListAdapter adapter;


    private static final int FUNCTION_STATE_ADD = 0x1;
    private static final int FUNCTION_STATE_UPDATE = 0x2;
    /**
     * Stays 0 until the first list response reaches displayRequestNoData, then holds
     * FUNCTION_STATE_ADD or FUNCTION_STATE_UPDATE.
     */
    private int correntFunctionState = 0;


    /**
     * Starts the page in the add state, whose empty-list hint points the user at the top-right VIP
     * settings button.
     */
    public static void openIMActivity(Context context) {
        Intent intent = new Intent(context, VIPManageActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_ADD_STATE);
        context.startActivity(intent);
    }

    /**
     * Starts the page in the update state, with a hint that no member levels are set for the shop
     * yet.
     */
    public static void openDefaultActivity(Context context) {
        Intent intent = new Intent(context, VIPManageActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_UPDATE_STATE);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_manage);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        _activity = VIPManageActivity.this;
        _requestManager = Glide.with(this);
        // getExtras assumes the page was started with extras, as both openers do; any other state
        // value keeps the layout's own tvNoData text.
        String values = getIntent().getExtras().getString(INTENT_ACTIVITY_STATE);
        if (VALUE_ADD_STATE.equalsIgnoreCase(values)) {
            tvNoData.setText("请先进行右上角的“VIP设置”");
        } else if (VALUE_UPDATE_STATE.equalsIgnoreCase(values)) {
            tvNoData.setText("你还没有对你的店铺设置会员等级\n设置会员有助于增加回头客哦");
        }

        actionbarTitle.setText("VIP管理");
        // The button stays hidden until a response decides whether it adds or edits.
        rightLayout2.setVisibility(View.INVISIBLE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setHasFixedSize(true);
        adapter = new VIPManageListAdapter(_activity, _requestManager);
        recyclerView.setAdapter(adapter);
        // The spinner is shown by hand because onRefresh fires only on a user pull, not for this
        // first call.
        swipeRefreshLayout.setRefreshing(true);
        requestList();
    }

    /**
     * While this activity is registered, EventBus delivers each posted VipPurchased here on the
     * main thread, and the list is reloaded.
     */
    public void onEventMainThread(VipEvents.VipPurchased purchased) {
        requestList();
    }


    private void requestList() {
        VipManageListRequest.send(new UiResponseListener<List<VIPManageListItem>>(_activity, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(List<VIPManageListItem> response, String message, Object tag, boolean isCache) {
                handleListResponse(response, message, tag, isCache);
            }

            public void handleListResponse(List<VIPManageListItem> response, String message, Object extras, boolean isImmediately) {
                super.onResponseSuccess(response, message, extras, isImmediately);
                // An empty response still replaces the adapter's data with a new empty list, so
                // rows from an earlier load are cleared.
                if (ObjectUtil.isEmptyList(response)) {
                    adapter.setData(new ArrayList<VIPManageListItem>());
                    displayRequestNoData(true);
                } else {
                    adapter.setData(response);
                    // The adapter's data is checked after setData, not the response, so the
                    // no-data state follows what the adapter actually holds.
                    if (adapter.getData().isEmpty()) {
                        displayRequestNoData(true);

                    } else {
                        displayRequestNoData(false);

                    }
                }
            }

        }).sendRequest();
    }

    /**
     * 处理没有数据的情况
     */
    protected void displayRequestNoData(boolean isNoData) {
        if (isNoData) {
            // In the empty state pull-to-refresh is disabled, which leaves a VipPurchased event as
            // the only later trigger for requestList.
            swipeRefreshLayout.setEnabled(false);
            tvNoData.setVisibility(View.VISIBLE);
            rightLayout2Image.setImageResource(R.mipmap.icon_add_888888);
            rightLayout2.setVisibility(View.VISIBLE);
            correntFunctionState = FUNCTION_STATE_ADD;
        } else {
            swipeRefreshLayout.setEnabled(true);
            tvNoData.setVisibility(View.GONE);
            rightLayout2Image.setImageResource(R.mipmap.vip_edit);
            rightLayout2.setVisibility(View.VISIBLE);
            correntFunctionState = FUNCTION_STATE_UPDATE;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press and the action-bar back button share one path that just finishes the page.
        actionbarBackOnClick();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }

    @OnClick(R.id.rightLayout2)
    public void rightLayout2OnClick() {
        // correntFunctionState 0, the value before any response, matches no case, so a click does
        // nothing then.
        switch (correntFunctionState) {
            case FUNCTION_STATE_ADD:
                EditVIPActivity.openEditActivity(_activity);
                break;
            case FUNCTION_STATE_UPDATE:
                // The update editor receives the adapter's current list, which is the most
                // recently loaded data.
                EditVIPActivity.openUpdateActivity(_activity, adapter.getData());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate; without it the bus would keep
        // delivering VipPurchased to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
