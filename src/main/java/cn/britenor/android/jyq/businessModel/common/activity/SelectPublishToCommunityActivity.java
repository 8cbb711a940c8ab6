/*
 * Lets the user pick one community from a list the caller supplies, and returns it as the activity
 * result. startForResult packs the list and a reselect flag into the intent. onCreate reads them
 * back, configures a SelectSaleCommunityAdapter and shows it in a vertical RecyclerView. Tapping
 * an item puts that MenuObject into the result intent with RESULT_OK and closes the screen. The
 * back button closes the screen without setting a result.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.SelectSaleCommunityAdapter;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.ArrayList;
import java.util.List;

public class SelectPublishToCommunityActivity extends BaseActivity {


    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Keys shared with callers: the first two carry input, and KEY_SELECTED_COMMUNITY carries the
     * chosen item back.
     */
    public static final String KEY_COMMUNITY_LIST = "communityList";
    public static final String KEY_CAN_SELECT_AGAIN = "canReselectAgain";

    public static final String KEY_SELECTED_COMMUNITY = "selectCommunity";
    public static final String KEY_SELECTED_COMMUNITY_ID = "selectCommunityId";
    public static final String KEY_SELECTED_COMMUNITY_NAME = "selectCommunityName";

    private List<MenuObject> list;
    private SelectSaleCommunityAdapter adapter;
    private boolean canReselectAgain;

    /**
     * The list must be an ArrayList of Parcelable items, or the cast or the parceling fails;
     * callers match the result by request code 50.
     */
    public static void startForResult(Activity context, List<MenuObject> list, boolean canReselectAgain) {
        Intent intent = new Intent(context, SelectPublishToCommunityActivity.class);
        intent.putExtra(KEY_CAN_SELECT_AGAIN, canReselectAgain);
        intent.putParcelableArrayListExtra(KEY_COMMUNITY_LIST, (ArrayList<? extends Parcelable>) list);
        context.startActivityForResult(intent, 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_publish_to_communiyt_activity);
        ButterKnife.bind(this);

        headerTitle.setText(getString(R.string.can_be_select_community));
        list = getIntent().getParcelableArrayListExtra(KEY_COMMUNITY_LIST);
        // Defaults to false when the extra is missing.
        canReselectAgain = getIntent().getBooleanExtra(KEY_CAN_SELECT_AGAIN,false);
        adapter = new SelectSaleCommunityAdapter(this);
        adapter.setCanReselectAgain(canReselectAgain);
        adapter.setCanJumpNext(false);
        adapter.setItemClickListener(new SelectSaleCommunityAdapter.ItemClickListener() {
            @Override
            public void onItemClickCommunity(MenuObject communitys, int position) {
                Intent intent = new Intent();
                // The clicked MenuObject is cast to Parcelable so it can travel in the result
                // intent under KEY_SELECTED_COMMUNITY.
                intent.putExtra(KEY_SELECTED_COMMUNITY, (Parcelable) communitys);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The list is handed over after the adapter is attached to the RecyclerView.
        adapter.setData(list);


    }

    /**
     * Closing here leaves the result unset, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }
}
