/*
 * Shows a list of groups fetched from the server and lets the user pick one. openActivity packs
 * the a, c and type ids into the Intent, and onCreate reads them back, hands them to
 * FuctionAdapter and starts the group request. The progress bar stays visible until the response
 * fills the adapter. The activity is registered on the default EventBus from onCreate until
 * onDestroy, so a FinishEvent posted elsewhere can close it, and both the back key and the header
 * back button simply finish it.
 */
package cn.britenor.android.jyq.businessModel.function.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.function.adapter.FuctionAdapter;
import cn.britenor.android.jyq.businessModel.function.event.FunctionEvents;
import cn.britenor.android.jyq.businessModel.function.object.Group;
import cn.britenor.android.jyq.businessModel.function.request.FunctionGroupRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FunctionListActivity extends BaseActivity2 {
    private static final String INTENT_A_ID = "INTENT_a_id";

    public static void openActivity(Context context, int aId, int cId, int dtype) {
        Intent intent = new Intent(context, FunctionListActivity.class);
        intent.putExtra(INTENT_A_ID, aId);
        intent.putExtra(INTENT_C_ID, cId);
        intent.putExtra(INTENT_DTYPE, dtype);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static final String INTENT_C_ID = "INTENT_c_id";
    private static final String INTENT_DTYPE = "INTENT_type";
    @Bind(R.id.header_title)
    TextView headerTitle;
    private String[] functionTags;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    private FuctionAdapter adapter;
    private int extraAid;
    private int extraCid;
    private int dType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuction_activity_selected);
        ButterKnife.bind(this);
        // Registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to this activity after it is gone.
        EventBus.getDefault().register(this);
        // Hide the list and show the progress bar until requestSearchTag succeeds.
        hideBoby();
        headerTitle.setText("选择赛组");
        // A missing extra reads as 0.
        extraAid = getIntent().getIntExtra(INTENT_A_ID, 0);
        extraCid = getIntent().getIntExtra(INTENT_C_ID, 0);
        dType = getIntent().getIntExtra(INTENT_DTYPE,0);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
        adapter = new FuctionAdapter(FunctionListActivity.this);
        adapter.setdType(dType);
        adapter.setFunctionId(extraAid);
        adapter.setCricleId(extraCid);
        recyclerView.setAdapter(adapter);
        requestSearchTag();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the header button, so both only finish the activity.
        onViewClicked();
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }

    private void showBoby() {
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideBoby() {
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void requestSearchTag() {
        // cid is passed first to match the requestGroups signature; only the success path is
        // handled here.
        FunctionGroupRequest.requestGroups(extraCid, extraAid, new UiResponseListener<List<Group>>(_activity, false) {
            @Override
            public void onResponseSuccess(List<Group> data, String msg, Object tag, boolean isCache) {
                showGroups(data, msg, tag, isCache);
            }

            public void showGroups(List<Group> data, String msg, Object obj, boolean isCache) {
                // The base listener does its own success handling before the list is replaced and
                // the progress bar is hidden.
                super.onResponseSuccess(data, msg, obj, isCache);
                adapter.setList(data);
                showBoby();
            }
        }).sendRequest();
    }

    /**
     * EventBus calls methods with this name on the main thread for each posted FinishEvent; the
     * isFinishing check avoids calling finish again on an activity that is already closing.
     */
    public void onEventMainThread(FunctionEvents.FinishEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }
}
