/*
 * Shows the members of one community group, read from the local member table, and lets the user
 * search them by name, select them, and then remove them from the group, move them to another
 * group, or add ungrouped members to it. onCreate reads the group and any preselected user ids
 * from the intent. initView sets up the adapter and the title bar according to fromCommunity,
 * addState and the user's role, and getMembers fills list. Selection is stored on the member
 * objects and in the adapter's select count. operationMembersGroupId sends the selected ids to the
 * server and, on success, updates the local database and reloads. Results from the rename screen
 * (1), the add screen (2) and the group picker (3) arrive in onActivityResult. onDestroy posts a
 * refresh event if anything changed.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.GroupMemberAdapter;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroup;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityGroupEvent;
import cn.britenor.android.jyq.businessModel.community.object.event.SelcetReceiverActivityEvent;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.request.UpdateGroupMembersRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityGroupMemberActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Holds the full member list shown for the group. The adapter is built on this same list
     * object, so getMembers refills it in place instead of replacing it.
     */
    private List<CommunityMemberDBO> list = new ArrayList<CommunityMemberDBO>();
    /**
     * Buffer reused by each search for the name matches; it holds references to the same objects
     * as list, so a selection made while filtering also marks the entry in list.
     */
    private List<CommunityMemberDBO> listSearch = new ArrayList<CommunityMemberDBO>();
    private GroupMemberAdapter groupMemberAdapter;
    private Community community;
    @Bind(R.id.editSearch)
    EditText editSearch;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.layout_all)
    LinearLayout layout_all;
    private CommunityGroup communityGroup;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.layout_manage)
    LinearLayout layoutManage;
    @Bind(R.id.tvDel)
    TextView tvDel;
    @Bind(R.id.tvTran)
    TextView tvTran;
    /**
     * Target group chosen in the picker (request code 3); it is used as the group id only when
     * toTransfer is true.
     */
    private int tranGroupId;
    private boolean fromCommunity;
    /**
     * Set on any successful server update and read once in onDestroy.
     */
    private boolean hasChange;
    /**
     * When true, the screen lists ungrouped members (group id 0) so they can be added to
     * communityGroup.
     */
    private boolean addState;

    /**
     * Holds user ids that setMembers marks as selected after loading; it is null when the opener
     * passed none.
     */
    private List<Integer> listSelect; // 选中的成员列表

    /**
     * Always starts with request code 1. listSelect is cast to Serializable, so a list type that
     * does not implement it fails here, while null passes through.
     */
    public static void openActivity(Activity activity, CommunityGroup communityGroup, boolean fromCommunity, List<Integer> listSelect) {
        Intent intent = new Intent(activity, CommunityGroupMemberActivity.class);
        intent.putExtra("fromCommunity", fromCommunity);
        intent.putExtra("communityGroup", communityGroup);
        intent.putExtra("listSelect", (Serializable) listSelect);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * This form passes no listSelect, so nothing is preselected. Inside this class it is used from
     * showMore with request code 2.
     */
    public static void openActivityForAddMembers(Activity activity, CommunityGroup communityGroup, boolean fromCommunity, boolean addState, int requestCode) {
        Intent intent = new Intent(activity, CommunityGroupMemberActivity.class);
        intent.putExtra("communityGroup", communityGroup);
        intent.putExtra("fromCommunity", fromCommunity);
        intent.putExtra("addState", addState);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_group_member);
        ButterKnife.bind(this);
        // The return after finish is needed: initView dereferences communityGroup (for example
        // getName) and would throw on null.
        communityGroup = (CommunityGroup) getIntent().getSerializableExtra("communityGroup");
        listSelect = (List<Integer>) getIntent().getSerializableExtra("listSelect");
        if (communityGroup == null) {
            ToastUtils.showShort("sorry~,app可能出现点小问题...");
            finish();
            return;
        }
        initView();
        getMembers();
    }

    private void initView() {
        groupMemberAdapter = new GroupMemberAdapter(this, list);
        Intent intent = getIntent();
        // If an extra is absent, the field keeps its default of false and the adapter setter is
        // not called.
        if (intent.hasExtra("fromCommunity")) {
            fromCommunity = getIntent().getBooleanExtra("fromCommunity", false);
            groupMemberAdapter.setFromCommunity(fromCommunity);
        }
        if (intent.hasExtra("addState")) {
            addState = getIntent().getBooleanExtra("addState", false);
            groupMemberAdapter.setAddState(addState);
        }
        // The adapter receives the title bar's right text view and the select-all view, so it can
        // work with them directly.
        groupMemberAdapter.setTv_send(titleBar.getRightTitleView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setTvAll(tv_all);
        titleBar.setTitle(communityGroup.getName());
        community = AppCache.getInstance().getCurrentCommunity();
        if (fromCommunity) {
            if (addState) {
                layout_all.setVisibility(View.VISIBLE);
                titleBar.setTitle("添加组员");
                titleBar.setRightIconVisiable(View.GONE);
            } else {
                layout_all.setVisibility(View.GONE);
                // Each missing link in the chain falls back to 0. For example, with no current
                // community roleId is 0, which matches neither ADMIN nor PRESIDENT, so the icon
                // menu is hidden and the right text is shown.
                int roleId = community == null ? 0 : community.getCommunityRelation() == null ? 0 : community.getCommunityRelation().getRoleId();
                if (roleId == RoleTypeEnum.ADMIN.getIndex() || roleId == RoleTypeEnum.PRESIDENT.getIndex()) {
                    titleBar.setRightIconVisiable(View.VISIBLE);
                    titleBar.setTvRightTitleVisiable(View.GONE);
                } else {
                    titleBar.setRightIconVisiable(View.GONE);
                    titleBar.setTvRightTitleVisiable(View.VISIBLE);
                }
            }
        } else {
            titleBar.setRightIconVisiable(View.GONE);
        }
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                rightClick();
            }

            @Override
            public void OnRightIconClick(ImageView v) {
                showMore();
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box restores the full list. Typing a new query does not
                // refilter until the search key is pressed.
                if (s.length() == 0) {
                    groupMemberAdapter.setList(list);
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing search with an empty box shakes the field. The method returns true for
                // every action id, so all editor actions are consumed, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editSearch.getText().toString().length() > 0) {
                        searchMember(editSearch.getText().toString());
                    } else {
                        AnimotionUtils.shakeAnimation(editSearch);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 从数据库加载本组成员（添加组员时加载未分组的成员）
     */
    private void getMembers() {
        list.clear();
        // Group id 0 selects ungrouped members in add mode; otherwise the group's long id is
        // narrowed to int for the query.
        int groupId = addState ? 0 : (int) communityGroup.getId();
        // A null current community is treated the same as an empty result.
        List<CommunityMemberDBO> listMember = community == null ? null : CommunityMemberDao.getInstance().getMembersByCommunityAndGroup(community.getId(), groupId);
        if ((listMember == null) || (listMember.size() == 0)) {
            tvNoData.setVisibility(View.VISIBLE);
            // In add mode with nobody ungrouped, the message changes and the select-all row is
            // hidden, because there is nothing to select.
            if (addState) {
                tvNoData.setText("目前没有未分组的成员~");
                layout_all.setVisibility(View.GONE);
            }
        } else {
            tvNoData.setVisibility(View.GONE);
            list.addAll(listMember);
            // Preselected marks are applied before notifying the adapter, so they appear on the
            // first draw.
            setMembers();
            groupMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置已选中列表
     */
    private void setMembers() {
        // For each preselected id, the scan stops at the first member with that userId. For
        // example, listSelect [5, 9] against members 9, 5 marks both; an id with no matching
        // member is ignored.
        if (listSelect != null) {
            for (int i = 0; i < listSelect.size(); i++) {
                long userId = listSelect.get(i);
                for (int j = 0; j < list.size(); j++) {
                    CommunityMemberDBO communityMemberDBO = list.get(j);
                    if (communityMemberDBO.getUserId() == userId) {
                        communityMemberDBO.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode == RESULT_OK) {
            // Request 1 is the rename screen returning groupName; the title and the in-memory
            // group are updated, then the members are reloaded.
            if (requestCode == 1 && data != null) {
                String newName = data.getStringExtra("groupName");
                communityGroup.setName(newName);
                titleBar.setTitle(newName);
                getMembers();
            }
            if (requestCode == 2) {  // 添加组员
                getMembers();
            }
            // A missing groupId extra gives 0, which is still used as the transfer target. The
            // transfer runs as operation 0 (join) with toTransfer true.
            if (requestCode == 3 && data != null) { // 获取要转移的groupId
                tranGroupId = data.getIntExtra("groupId", 0);
                operationMembersGroupId(0, true);
            }
        }
    }

    @OnClick({R.id.tv_all, R.id.tvDel, R.id.tvTran})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                allSelect();
                break;
            case R.id.tvDel:
                // An empty selection stops here with a message specific to removal;
                // operationMembersGroupId repeats the check with a generic message.
                if (groupMemberAdapter.getSelectCount() == 0) {
                    ToastUtils.showShort("请先选择要删除的成员");
                    return;
                }
                operationMembersGroupId(1, false);
                break;
            case R.id.tvTran:
                if (groupMemberAdapter.getSelectCount() == 0) {
                    ToastUtils.showShort("请先选择要转移的成员");
                    return;
                }
                // The transfer itself waits until the picker returns through onActivityResult with
                // request code 3.
                CommunityGroupActivity.openActivityForResult(this, fromCommunity, true, communityGroup.getName(), 3);
                // 选择要转移的组
                break;
        }
    }


    /**
     * 服务器操作成员群组
     *
     * @param operation  操作类型（1 为移出分组，0 为加入分组）
     * @param toTransfer 区分正常删除组还是转移组
     */
    private void operationMembersGroupId(final int operation, final boolean toTransfer) {
        if (groupMemberAdapter.getSelectCount() == 0) {
            ToastUtils.showShort("请先选择成员");
            return;
        }
        // This local shadows the field list. It is a snapshot of the selected user ids taken
        // before the request, and the success callback uses it to update the database.
        final List<Integer> list = getSelcetMembers();
        // Transfers send tranGroupId and the other operations send the current group's id; the
        // selected ids are sent as JSON.
        UpdateGroupMembersRequest.updateGroupMembers(operation, toTransfer ? tranGroupId : (int) communityGroup.getId(), JSONUtils.object2Json(list), new UiResponseListener<NoDataResponse>(this, true, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean hitCache) {
                super.onResponseSuccess(response, msg, tag, hitCache);
                ToastUtils.showShort(msg);
                hasChange = true;
                // After removal, each member's local group is reset.
                if (operation == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        DatabaseOperation.getInstance().resetMemberGroup(list.get(i));
                    }
                    titleBar.setRightTitle(getString(R.string.cancel));
                } else {
                    // A transfer first clears the old group, then writes the new id and the name
                    // looked up from the local table. For a plain add, only the write is done.
                    if (toTransfer) {
                        int groupId = tranGroupId;
                        String groupName = CommunityMemberDao.getInstance().getGroupName(groupId);
                        for (int i = 0; i < list.size(); i++) {
                            DatabaseOperation.getInstance().resetMemberGroup(list.get(i));
                            Insert.getInstance().updateCommunityMember(list.get(i), groupId, groupName);
                        }
                        titleBar.setRightTitle(getString(R.string.cancel));
                    } else {
                        int groupId = (int) communityGroup.getId();
                        String groupName = CommunityMemberDao.getInstance().getGroupName(groupId);
                        for (int i = 0; i < list.size(); i++) {
                            Insert.getInstance().updateCommunityMember(list.get(i), groupId, groupName);
                        }
                    }
                }
                // The select count is cleared before the reload. The member flags are reset only
                // if the reloaded rows come back unselected from the database.
                groupMemberAdapter.setSelectCount(0);
                // In add mode the caller (request code 2) reloads on RESULT_OK. Otherwise the list
                // is reloaded and handed back to the adapter, which undoes any search filter that
                // had swapped in listSearch.
                if (addState && operation == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else if (!isFinishing()) {
                    getMembers();
                    groupMemberAdapter.setList(CommunityGroupMemberActivity.this.list);
                    closeManager();
                }
            }
        }).sendRequest();
    }

    /**
     * 关闭成员管理
     */
    private void closeManager() {
        // This acts only when the group is now empty; if members remain, manage mode stays open.
        if (list.size() == 0) { // 如果分组中已经没有组员了,则关闭管理窗口
            titleBar.setTvRightTitleVisiable(View.GONE);
            layout_all.setVisibility(View.GONE);
            tv_all.setSelected(false);
            titleBar.setTvRightTitleVisiable(View.GONE);
            titleBar.setRightIconVisiable(View.VISIBLE);
            layoutManage.setVisibility(View.GONE);
        }
    }

    /**
     * 获取选中的成员userId列表
     */
    private List<Integer> getSelcetMembers() {
        // Ids are collected from the full list in display order, so members selected while a
        // filter was shown are still included.
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < this.list.size(); i++) {
            CommunityMemberDBO member = this.list.get(i);
            if (member.isSelected()) {
                list.add(member.getUserId());
            }
        }
        return list;
    }


    /**
     * 搜索成员
     */
    private void searchMember(String str) {
        // The match is a plain String.contains substring test, so it is case-sensitive. With no
        // matches, the adapter keeps its current list and only a toast is shown.
        listSearch.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommunityMemberDBO member = list.get(i);
            if (member.getUserName().contains(str)) {
                listSearch.add(member);
            }
        }
        if (listSearch.size() > 0) {
            groupMemberAdapter.setList(listSearch);
        } else {
            ToastUtils.showShort("暂无搜索结果...");

        }
    }

    /**
     * 点击全选
     */
    private void allSelect() {
        // Toggles on the select-all view's own selected state. Selecting sets the count to
        // list.size(); for example, 12 members gives 12, which is passed as the string "12" into
        // sure_count. Every member in the full list is flagged, including those hidden by a
        // search.
        if (tv_all.isSelected()) {
            tv_all.setSelected(false);
            groupMemberAdapter.setSelectCount(0);
            if (!fromCommunity) {
                titleBar.setRightTitle("确定");
            }
        } else {
            tv_all.setSelected(true);
            groupMemberAdapter.setSelectCount(list.size());
            if (!fromCommunity) {
                titleBar.setRightTitle(getString(R.string.sure_count, groupMemberAdapter.getSelectCount() + ""));
            }
        }
        boolean isSelect = tv_all.isSelected();
        for (int i = 0; i < list.size(); i++) {
            CommunityMemberDBO member = list.get(i);
            member.setSelected(isSelect);
        }
        groupMemberAdapter.notifyDataSetChanged();
    }

    private void rightClick() {
        // The right title's current text decides the action. If it equals the cancel string,
        // manage mode closes; otherwise the tap confirms an add or a selection.
        if (getString(R.string.cancel).equals(titleBar.getRightTitleView().getText())) { // 点击顶部取消按钮
            layoutManage.setVisibility(View.GONE);
            layout_all.setVisibility(View.GONE);
            titleBar.setRightIconVisiable(View.VISIBLE);
            titleBar.setTvRightTitleVisiable(View.GONE);
            groupMemberAdapter.setEditState(false);
            groupMemberAdapter.notifyDataSetChanged();
        } else {
            if (addState) {
                if (groupMemberAdapter.getSelectCount() == 0) {
                    ToastUtils.showShort("请选择你要添加分组的成员");
                    return;
                }
                operationMembersGroupId(0, false);
            } else {
                // Selection mode posts the whole list, with its selected flags, on the event bus
                // and then finishes. When fromCommunity is true and addState is false, this branch
                // does nothing.
                if (!fromCommunity) {
                    SelcetReceiverActivityEvent<CommunityMemberDBO> selcetReceiverActivityEvent = new SelcetReceiverActivityEvent<>();
                    selcetReceiverActivityEvent.from = "CommunityGroupMemberActivity";
                    selcetReceiverActivityEvent.list = list;
                    EventBus.getDefault().post(selcetReceiverActivityEvent);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * 展示更多菜单
     */
    private void showMore() {
        final List<String> items = new ArrayList<String>();
        items.add(getString(R.string.menu_add_member));
        items.add(getString(R.string.menu_edit_group_name));
        items.add(getString(R.string.menu_manager_member));
        // The chosen item is matched by its text rather than by its position, so reordering items
        // does not change which action runs.
        DialogUtil.showSingleChoiceDialog(this, null, items.toArray(new String[items.size()]), new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                String item = items.get(position);
                if (item.equals(getString(R.string.menu_add_member))) { // 添加社区成员
                    // Reopens this same screen in add mode with request code 2; when it finishes
                    // with RESULT_OK, this screen reloads its members.
                    CommunityGroupMemberActivity.openActivityForAddMembers(CommunityGroupMemberActivity.this, communityGroup, true, true, 2);
                } else if (item.equals(getString(R.string.menu_edit_group_name))) { // 编辑群名
                    CommunityGroupAddAndEditActivity.openActivityForResult(CommunityGroupMemberActivity.this, communityGroup, 1);
                } else if (item.equals(getString(R.string.menu_manager_member))) { // 管理成员
                    manageMembers();
                }
            }
        }).show();
    }

    /**
     * 管理成员
     */
    private void manageMembers() {
        // Manage mode is entered only when the group has members; otherwise a toast is shown and
        // no views change.
        if (list.size() == 0) {
            ToastUtils.showShort("该社区暂时没有成员~");
        } else {
            layoutManage.setVisibility(View.VISIBLE);
            layout_all.setVisibility(View.VISIBLE);
            titleBar.setRightTitle(getString(R.string.cancel));
            titleBar.setTvRightTitleVisiable(View.VISIBLE);
            titleBar.setRightIconVisiable(View.GONE);
            groupMemberAdapter.setEditState(true);
            groupMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event with state 1 is posted only if at least one server update succeeded while this
        // screen was open.
        if (hasChange) { // 刷新全局的群组
            CommunityGroupEvent communityGroupEvent = new CommunityGroupEvent();
            communityGroupEvent.state = 1;
            EventBus.getDefault().post(communityGroupEvent);
        }
    }
}
