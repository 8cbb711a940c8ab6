/*
 * Shows interest circles in a two-column grid and lets the user join one. onCreate inflates the
 * layout, binds the views, hides the back button and sets up the grid, its spacing and the
 * adapter, then loads the circles. The load passes along the state extra that the static openers
 * put in the launching intent. The adapter reports clicks through the Callback methods. A
 * questionnaire click opens QuestionnaireActivity. An item click sends a category request, and
 * only when it succeeds does the screen refresh the stored public info, show the server message,
 * open MainActivity and close itself.
 */
package cn.britenor.android.jyq.businessModel.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.adapter.InterestListAdapter;
import cn.britenor.android.jyq.businessModel.circle.request.CircleListRequest;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.common.request.CategoryRequest;
import cn.britenor.android.jyq.businessModel.questionnaire.activity.QuestionnaireActivity;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.List;

public class InterestActivity extends BaseActivity2 implements InterestListAdapter.Callback {

    /**
     * Intent extra key that both openers write and requestInterestList reads.
     */
    private static final String INTENT_KEY_ACTIVITY_STATE = "intent_key_activity_state";
    private static final int VALUE_LOGIN_ACTIVITY = 0;

    private static final int VALUE_REGISTER_ACTIVITY = 0;

    public static void openActivityForRegister(Context context) {
        Intent intent = new Intent(context, InterestActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_STATE, VALUE_REGISTER_ACTIVITY);
        context.startActivity(intent);
    }

    public static void openActivityForLogin(Context context) {
        Intent intent = new Intent(context, InterestActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_STATE, VALUE_LOGIN_ACTIVITY);
        context.startActivity(intent);
    }

    /**
     * The fields are not private because the generated ViewBinder assigns them directly.
     */
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView        headerTitle;
    @Bind(R.id.recyclerView)
    RecyclerView        recyclerView;

    private InterestListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interest_activity_main);
        // Binding must come after setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        layoutBackButton.setVisibility(View.GONE);
        headerTitle.setText("选择一个兴趣圈");

        // Two spans per row, so adapter positions 0 and 1 make up the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(_activity, 2));
        // The activity passes itself as the Callback, so adapter clicks arrive at
        // clickQuestionnaire and clickItem.
        recyclerView.setAdapter(adapter = new InterestListAdapter(this, _requestManager, this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Only the first two items, which form the top row, get a 10dp top offset. All
                // other items keep the zero offsets left by super.
                if (params.getViewAdapterPosition() == 0 || params.getViewAdapterPosition() == 1) {
                    outRect.set(0, DensityUtil.dp2px(10.0F), 0, 0);
                }
            }
        });

        // The request runs after the adapter is attached, so the success callback always has an
        // adapter to fill.
        requestInterestList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void requestInterestList() {
        // Reads -1 when the activity was started without going through one of the static openers.
        int state = getIntent().getIntExtra(INTENT_KEY_ACTIVITY_STATE, -1);
        CircleListRequest.loadCircles(state, new UiResponseListener<List<CircleObject>>(_activity, false) {
            @Override
            public void onResponseSuccess(List<CircleObject> o, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(o, msg, tag, isCache);
                // The whole response list is handed to the adapter at once to display.
                adapter.setData(o);
            }
        }).sendRequest();
    }


    @Override
    public void clickQuestionnaire(CircleObject object) {
        QuestionnaireActivity.openActivity(_activity);
    }

    @Override
    public void clickItem(CircleObject object) {
        // Sends the chosen circle's category id. Nothing on this screen changes unless the request
        // succeeds.
        CategoryRequest.send(true, object.getCategoryId(), 1, new UiResponseListener<NoDataResponse>(_activity, true) {
            @Override
            public void onResponseSuccess(NoDataResponse o, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(o, msg, tag, isCache);
                //刷新信息
                PublicInfoPreference.fetchInfo(InterestActivity.this);
                // Shows the message text that came back with the successful response.
                ToastUtils.showShort(msg);
                MainActivity.openActivity(_activity);
                // Finishing removes this screen from the back stack, so pressing back in
                // MainActivity does not return to the circle picker.
                finish();
            }
        }).sendRequest();
    }





}
