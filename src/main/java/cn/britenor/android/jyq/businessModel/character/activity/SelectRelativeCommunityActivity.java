/*
 * Lets the user choose up to three communities to link to their profile, and saves that choice
 * together with the profile's about-me text and pictures. The selected ids live in one list. It is
 * seeded from the CharacterHomePageObject passed in, changed by adapter clicks and by
 * ModelHolder.ValueHolder events from EventBus, and shown on the confirm button as a count.
 * requestData fetches the community list into the adapter, and tapping confirm sends the ids as
 * JSON and closes the screen on success. The EventBus registration made in onCreate is released in
 * onDestroy.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.britenor.android.jyq.businessModel.character.api.AboutMeRequest;
import cn.britenor.android.jyq.businessModel.character.model.ModelHolder;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHomePageObject;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.BaseInfoActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.MyCommunityListAdapterV20;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.community.request.CommunitySimpleListRequest;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectRelativeCommunityActivity extends BaseActivity {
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
    @Bind(R.id.tvCreateCommunity)
    TextView tvCreateCommunity;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * The activity keeps this one list object; the adapter listener refills it in place with clear
     * and addAll instead of replacing it.
     */
    private List<Integer> selectedIds;

    private MyCommunityListAdapterV20 adapter;
    private CharacterHomePageObject characterHomePageObject;
    /**
     * Used as list capacity, event cap and adapter limit alike.
     */
    private static final int MAX_SELECT_COUNT = 3;


    private Context context;

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Example:
     * with 2 ids selected, an event adds a third and the button reads 3/3; with 3 already selected
     * the value is dropped, but the list is still fetched again.
     */
    public void onEventMainThread(ModelHolder.ValueHolder data) {
        if (data != null) {
            if (selectedIds == null) {
                selectedIds = new ArrayList<>(MAX_SELECT_COUNT);
            }

            if (selectedIds.size() < MAX_SELECT_COUNT) {
                selectedIds.add(data.getValue());
                // Builds the adapter if none exists yet; onCreate normally has built it already.
                if (adapter == null) {
                    initAdapter();
                }
                adapter.setDefaultSelectedIds(selectedIds);
                settingButtonText();
            }

            requestData(true);
        }
    }

    public static void openActivity(Context context, CharacterHomePageObject characterHomePageObject) {
        Intent intent = new Intent(context, SelectRelativeCommunityActivity.class);
        intent.putExtra("characterHomePageObject", characterHomePageObject);
        context.startActivity(intent);
    }

    private void settingButtonText() {
        // Two selected ids, for example, give "2/3 确定".
        tvButton.setText(selectedIds.size() + "/" + MAX_SELECT_COUNT + " 确定");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_relative_communiyt_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;

        characterHomePageObject = getIntent().getParcelableExtra("characterHomePageObject");

        // Created before the adapter, so the adapter and its click listener work on this list even
        // when no object was passed in.
        selectedIds = new ArrayList<>(MAX_SELECT_COUNT);
        if (characterHomePageObject != null) {
            for (CommunitySimple communitySimple : characterHomePageObject.getCommunityList()) {
                selectedIds.add(communitySimple.getId());
            }
            // Without a passed object the button keeps its layout text until the first change to
            // the selection.
            settingButtonText();
        }

        headerTitle.setText(getString(R.string.select_relative_community));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initAdapter();
        requestData(true);
    }

    private void initAdapter() {
        adapter = new MyCommunityListAdapterV20(this);
        adapter.setShowSelect(true);
        adapter.setDefaultSelectedIds(selectedIds);
        adapter.setMaxSelectCount(MAX_SELECT_COUNT);
        adapter.setItemClickListener(new MyCommunityListAdapterV20.ItemClickListener() {
            @Override
            public void onItemClickCommunity(List<Integer> currentSelectIds) {
                // A null selection from the adapter leaves the current ids and the button text
                // untouched.
                if (currentSelectIds != null) {
                    selectedIds.clear();
                    selectedIds.addAll(currentSelectIds);
                    settingButtonText();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // this finished activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.tvCreateCommunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCreateCommunity:
                // Records in preferences that community creation was started from this screen
                // before BaseInfoActivity opens.
                PreferenceStore.setCreateFromCharacterRelativeCommunity(true);
                BaseInfoActivity.openActivity(context);
                break;
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                //更新我的信息与我相关社区
                String selectedIdsJson = JSONUtils.object2Json(selectedIds);
                // Without a passed object the about-me text and the picture JSON are sent as empty
                // strings, and only the ids carry data.
                String pictureJson = characterHomePageObject == null ? "" : JSONUtils.object2Json(characterHomePageObject.getAboutMePicList());

                AboutMeRequest.updateAboutMe(characterHomePageObject == null ? "" : characterHomePageObject.getAboutMe(),
                        pictureJson, selectedIdsJson, new UiResponseListener<NoDataResponse>(context, true) {


                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(data, msg, tag, isCache);
                                ToastUtils.showShort(msg);
                                // The screen closes only on success; otherwise it stays open with
                                // the current selection.
                                SelectRelativeCommunityActivity.this.finish();
                            }
                        }).sendRequest();

                break;
        }
    }


    public void requestData(boolean shouldShowLoadDialog) {
        // Each call fetches the whole list again and hands it to the adapter; a null result leaves
        // the old rows in place.
        CommunitySimpleListRequest.fetchCommunitySimpleList(shouldShowLoadDialog, 1, new UiResponseListener<List<CommunitySimple>>(context, true) {
            @Override
            public void onResponseSuccess(List<CommunitySimple> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null) {
                    data.size();
                    // Clearing the pool makes rows bind to fresh view holders after the data swap
                    // instead of cached ones.
                    recyclerView.getRecycledViewPool().clear();
                    adapter.setData(data);
                }
            }
        }).sendRequest();
    }
}
