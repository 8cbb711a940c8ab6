/*
 * Shows the current community's groups, either to pick one or to manage the set. The list first
 * comes from the local CommunityMemberDao copy and is then rebuilt from the server response, and
 * clearGroup removes the group named groupName after each fill. initView reads the launch extras,
 * passes them to the adapter, and sets the manage title and add-group row from the user's role.
 * edit and closeEditState toggle a shared editState that the adapter and the back key follow. A
 * CommunityGroupEvent with state 1 reloads the list, and a RESULT_OK from any child screen
 * finishes this one too.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityGroupAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityGroupListRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroup;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroupList;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityGroupEvent;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityGroupActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.addGroup)
    TextView addGroup;

    @Bind(R.id.layout_add)
    LinearLayout layout_add;

    @Bind(R.id.tvNoData)
    TextView tvNoData;

    private CommunityGroupAdapter groupAdapter;

    /**
     * True while manage mode is on. edit flips it, closeEditState clears it, and each change is
     * pushed to the adapter.
     */
    private boolean editState;

    /**
     * Whether the screen was opened from a community; only then are the role check, the manage
     * title and the add row used.
     */
    private boolean fromCommunity;

    /**
     * Passed through to the adapter; it is 0 unless the userId overload of openActivityForResult
     * started the screen.
     */
    private int userId;

    /**
     * Name of a group to leave out of the list; null or empty turns the removal off.
     */
    private String groupName;

    /**
     * When set, the manage title stays hidden even for users who may manage.
     */
    private boolean joinGroup;

    /**
     * Set only for a fromCommunity launch whose role is neither NORMAL nor NONE; it decides
     * whether getData shows the manage title again after a load.
     */
    private boolean canManage;

    /**
     * Supplied only by openActivity; it is null for both for-result launches.
     */
    private List<Integer> listSelect;

    /**
     * Rows shown by the adapter; getData refills them in place and clearGroup trims them.
     */
    private List<CommunityGroupDBO> list = new ArrayList<>();

    /**
     * The cast needs listSelect to be Serializable, such as an ArrayList, or it throws
     * ClassCastException; a null list passes through as null.
     */
    public static void openActivity(Context context,boolean fromCommunity,List<Integer> listSelect) {
        Intent intent = new Intent(context, CommunityGroupActivity.class);
        intent.putExtra("fromCommunity",fromCommunity);
        intent.putExtra("listSelect", (Serializable) listSelect);
        context.startActivity(intent);
    }

    /**
     * This overload sets groupName, so that group is left out of the shown list; userId stays 0.
     */
    public static void openActivityForResult(Activity activity,boolean fromCommunity,boolean joinGroup,String groupName,int requestCode){
        Intent intent = new Intent(activity, CommunityGroupActivity.class);
        intent.putExtra("fromCommunity",fromCommunity);
        intent.putExtra("groupName",groupName);
        intent.putExtra("joinGroup", joinGroup);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * This overload sets userId for the adapter and leaves groupName null, so no group is left
     * out.
     */
    public static void openActivityForResult(Activity activity,boolean fromCommunity, boolean joinGroup, int userId,int requestCode){
        Intent intent = new Intent(activity, CommunityGroupActivity.class);
        intent.putExtra("fromCommunity",fromCommunity);
        intent.putExtra("joinGroup", joinGroup);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_group);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so group events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);

        initView();
        getData();
    }

    private void initView() {
        groupAdapter = new CommunityGroupAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(groupAdapter);

        Intent intent = getIntent();
        groupName = intent.getStringExtra("groupName");

        // Missing extras fall back to false and 0.
        fromCommunity = intent.getBooleanExtra("fromCommunity", false);
        joinGroup = intent.getBooleanExtra("joinGroup", false);
        userId = intent.getIntExtra("userId", 0);
        // Unchecked cast of the extra; it is null when the launch did not include one.
        listSelect = (List<Integer>) intent.getSerializableExtra("listSelect");

        groupAdapter.setFromCommunity(fromCommunity);
        groupAdapter.setJoinGroup(joinGroup);
        groupAdapter.setUserId(userId);
        groupAdapter.setListSelect(listSelect);


        if (fromCommunity) {
            // With no community relation the role stays 0, and the outcome then depends on whether
            // 0 matches the NORMAL or NONE index.
            int roleId = 0;
            CommunityRelation communityRelation = AppCache.getInstance().getCurrentCommunity().getCommunityRelation();
            if (null != communityRelation) {
                roleId = communityRelation.getRoleId();
            }
            //隐藏“添加组”按钮
            if (roleId == RoleTypeEnum.NORMAL.getIndex() || roleId == RoleTypeEnum.NONE.getIndex()) {
                layout_add.setVisibility(View.GONE);
                titleBar.setTvRightTitleVisiable(View.GONE);
            } else {
                // Managers get the manage label, and canManage lets getData show it again after a
                // non-empty load.
                titleBar.setRightTitle(getString(R.string.manager));
                titleBar.setTvRightTitleVisiable(View.VISIBLE);
                canManage = true;
            }

            // Checked after the role branch so a join-picker launch never shows the manage title,
            // even to managers.
            if (joinGroup) {
                titleBar.setTvRightTitleVisiable(View.GONE);
            }

            titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
                @Override
                public void OnRightTitleClick(TextView tvRightTitle) {
                    edit();
                }
            });
        } else {
            // Outside a community launch neither the manage title nor the add row appears, and
            // canManage stays false.
            titleBar.setTvRightTitleVisiable(View.GONE);
            layout_add.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.addGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addGroup:
                CommunityGroupAddAndEditActivity.openActivity(this, null);
                break;
            default:
                break;
        }
    }

    private void edit() {
        // The branch reads the state before it flips. From false, the first tap hides the add row
        // and shows the finish label; the next tap restores the add row and the manage label.
        if (editState) {
            layout_add.setVisibility(View.VISIBLE);
            titleBar.setRightTitle(getString(R.string.manager));
        } else {
            titleBar.setRightTitle("完成");
            layout_add.setVisibility(View.GONE);
        }
        editState = !editState;
        // The adapter gets the new state and a full redraw, so every row switches mode at once.
        groupAdapter.setEditState(editState);
        groupAdapter.notifyDataSetChanged();
    }

    private void getData() {
        // Cached groups fill the screen at once when present; a null or empty cache leaves the
        // rows as they were until the server answers.
        List<CommunityGroupDBO> localGroup = CommunityMemberDao.getInstance().getGroupList();
        if (null != localGroup && localGroup.size() != 0) {
            list.clear();
            list.addAll(localGroup);
            // The exclusion is also applied to cached rows, so the excluded group never shows,
            // even briefly.
            clearGroup();
            groupAdapter.notifyDataSetChanged();
        }

        CommunityGroupListRequest.fetchCommunityGroupList(new UiResponseListener<CommunityGroupList>(this, false, true) {
            @Override
            public void onResponseSuccess(CommunityGroupList communityGroupList, String message, Object tag, boolean isCache) {
                handleGroupList(communityGroupList, message, tag, isCache);
            }
            public void handleGroupList(CommunityGroupList communityGroupList, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(communityGroupList, message, tag, isCache);
                // The base listener runs first; a closing screen or a null body then leaves the
                // current rows in place.
                if (isFinishing() || null == communityGroupList) {
                    return;
                }
                List<CommunityGroup> communityGroups = communityGroupList.getData();
                // An empty server list also wipes any cached rows and hides the manage title.
                if (null == communityGroups || communityGroups.size() == 0) {
                    list.clear();
                    groupAdapter.notifyDataSetChanged();
                    titleBar.setTvRightTitleVisiable(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    return;
                }
                list.clear();
                for (int i = 0; i < communityGroups.size(); i++) {
                    CommunityGroup communityGroup = communityGroups.get(i);
                    // Each group is handed to Insert together with list; the emptiness check below
                    // counts whatever rows these calls leave in list.
                    Insert.getInstance().insertCommunityGroup(communityGroup, list);
                }
                // The exclusion runs after the rebuild, so a server list holding only the excluded
                // group ends in the no-data state.
                clearGroup();
                groupAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    titleBar.setTvRightTitleVisiable(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                    // The manage title comes back only when managing is allowed and the screen is
                    // not a join picker, matching initView.
                    if(!joinGroup && canManage) {
                        titleBar.setTvRightTitleVisiable(View.VISIBLE);
                    }
                }
            }
        }).sendRequest();
    }

    private void clearGroup() {
        // Removes only the first row whose name equals groupName and then stops. With groupName
        // 'A' and rows A, B, A, the result is B, A.
        if (!TextUtils.isEmpty(groupName)) {
            CommunityGroupDBO groupDBO;
            for (int i = 0; i < list.size(); i++) {
                groupDBO = list.get(i);
                if (groupName.equals(groupDBO.getName())) {
                    list.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * EventBus delivers to this onEventMainThread method on the main thread, which the view
     * updates in getData need.
     */
    public void onEventMainThread(CommunityGroupEvent groupEvent) {
        // Only state 1 is handled, and it reloads both the cache and the server list; other states
        // are ignored.
        switch (groupEvent.state) {
            case 1:
                getData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In manage mode the back key leaves that mode instead of closing the screen.
        if (editState) {
            closeEditState();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives the same result as edit leaving manage mode, but unconditionally, so calling it when
     * already out of edit mode changes nothing visible beyond the add row and label.
     */
    private void closeEditState() {
        layout_add.setVisibility(View.VISIBLE);
        titleBar.setRightTitle(getString(R.string.manager));
        editState = false;
        groupAdapter.setEditState(editState);
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Public entry for other code to show or hide the right title directly, without the canManage
     * and joinGroup checks.
     */
    public void setRigthTitleVisiable(int visiable) {
        titleBar.setTvRightTitleVisiable(visiable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK, whatever the request code, closes this screen as well;
        // no result is set for this screen's own caller.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
