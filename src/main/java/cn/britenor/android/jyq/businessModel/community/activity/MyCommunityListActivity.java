/*
 * Shows the user's communities in groups, loaded from the server by MyCommunityGroupsRequest into
 * a MyCommunityListByGroupAdapter inside a pull-to-refresh list. onCreate binds the views,
 * registers with EventBus, sets up the header and starts the first load, and every
 * swipe-to-refresh calls requestData again. If the response holds no communities at all, the user
 * is marked as a first visitor and this screen is replaced by SelectEntranceActivity. When
 * AppCache has no current community (null or id 0), the back button is hidden and the hardware
 * back key is consumed. A CloseEvent finishes the screen, and activity results are passed to
 * onPickedPhoto or to the adapter.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.MyCommunityListByGroupAdapter;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.MyCommunityGroup;
import cn.britenor.android.jyq.businessModel.community.request.MyCommunityGroupsRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社区
 */
public class MyCommunityListActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be read before that
     * call.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;


    /**
     * Set to this activity in onCreate and handed to listeners, requests and the screens it opens.
     */
    private Context context;
    private MyCommunityListByGroupAdapter adapter;

    /**
     * REORDER_TO_FRONT brings an instance already in the task to the front instead of stacking a
     * second one. NEW_TASK lets callers start it from a context that is not an activity.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyCommunityListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_community_list_activity);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy. The onEventMainThread handlers receive events only
        // between the two calls.
        EventBus.getDefault().register(this);

        context = this;
        headerTitle.setText(getString(R.string.my_community));

        ivButton.setImageResource(R.mipmap.icon_plus);
        int padding = DisplayUtil.dip2px(context, 6.0F);
        ivButton.setPadding(padding, padding, padding, padding);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        adapter = new MyCommunityListByGroupAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Shows the spinner for the initial request that starts at the end of onCreate.
        swipeLayout.setRefreshing(true);

        // A missing current community and one with id 0 both count as none. In that case there is
        // nowhere to go back to, so the button is hidden.
        if (AppCache.getInstance().getCurrentCommunity() == null
                || AppCache.getInstance().getCurrentCommunity().getId() == 0) {
            layoutBackButton.setVisibility(View.GONE);
        } else {
            layoutBackButton.setVisibility(View.VISIBLE);
        }

        requestData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open. The cache is checked
        // on every press, so this uses the same rule as the back button's visibility but with the
        // cache as it stands at that moment.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (AppCache.getInstance().getCurrentCommunity() == null
                || AppCache.getInstance().getCurrentCommunity().getId() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CommunityEntryConfigs.ChangeEvent event) {
    }

    /**
     * Lets code elsewhere close this screen by posting a CloseEvent. EventBus delivers it on the
     * main thread because of the method name.
     */
    public void onEventMainThread(CommunityEntryConfigs.CloseEvent event) {
        finish();
    }

    /**
     * Each call builds a new listener and sends a new request. onCreate and pull-to-refresh both
     * use it.
     */
    public void requestData() {
        UiResponseListener uiResponseListener = new UiResponseListener(context, swipeLayout, false) {
            @Override
            public void onResponseSuccess(Object o, String msg, Object tag, boolean isCache) {
                // Unchecked cast: the response object is taken to be a List<MyCommunityGroup>.
                handleMyCommunityGroups((List<MyCommunityGroup>) o, msg, tag, isCache);
            }

            public void handleMyCommunityGroups(List<MyCommunityGroup> myCommunityGroups, String msg,
                                                Object obj, boolean isCache) {
                // Runs the base listener's success handling, which was given swipeLayout, before
                // the list logic.
                super.onResponseSuccess(myCommunityGroups, msg, obj, isCache);
                if (myCommunityGroups != null) {
                    // Counts communities across all groups, with a group whose list is null
                    // counting as zero. For example, groups holding 2, null and 3 give a total of
                    // 5, while groups that are all empty or null give 0 and trigger the redirect.
                    // A null response leaves the adapter unchanged.
                    int total = 0;
                    for (MyCommunityGroup group : myCommunityGroups) {
                        total += (group.getCommunityList() == null ? 0 : group.getCommunityList().size());
                    }
                    if (total == 0) {
                        PublicInfoPreference.setFirstVisited(true);
                        // Finishing before opening SelectEntranceActivity keeps this empty screen
                        // from staying in the back stack.
                        MyCommunityListActivity.this.finish();
                        SelectEntranceActivity.openActivity(MyCommunityListActivity.this.context);
                    } else {
                        PublicInfoPreference.setFirstVisited(false);
                        // The adapter takes the grouped list as it is. Groups are not flattened
                        // here.
                        adapter.setData(myCommunityGroups);
                    }
                }
            }
        };

        MyCommunityGroupsRequest request = MyCommunityGroupsRequest.fetchMyCommunityGroups(uiResponseListener);
        request.sendRequest();
    }

    @OnClick({R.id.layout_back_button, R.id.iv_button})
    public void onViewClicked(View view) {
        // Only the two ids bound in @OnClick reach this switch. Any other id is ignored.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.iv_button:
                // The plus button opens entrance selection so the user can add a community. This
                // screen stays open under it.
                SelectEntranceActivity.openActivity(context);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 3: photo taken, 18: picked from gallery, 37: community image list
            if (requestCode == 3) {
                if (null != onPickedPhoto) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (null != onPickedPhoto) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 37) {
                // For request 37, the "photo_list" parcelable list is taken from the result extras
                // and handed to the adapter to refresh its photos. Nothing happens when there is
                // no adapter or no extras.
                if (adapter != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        List<String> imagePaths = new ArrayList<>();
                        ArrayList list = bundle.getParcelableArrayList("photo_list");
                        adapter.refreshPhotoList(list);
                    }
                }
            }
        }
    }
}
