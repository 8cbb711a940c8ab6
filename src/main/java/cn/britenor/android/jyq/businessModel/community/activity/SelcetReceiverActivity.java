/*
 * Screen where a community post's receivers are picked, either from server-supplied recent members
 * or from an already chosen list. onCreate loads any user ids passed in the intent from
 * CommunityMemberDao, then initData shows that selection or fetches recent members. Member, group
 * and search screens send picks back through EventBus, and onEventMainThread merges them into
 * listSelect. setMember then switches the RecyclerView between the recent and selected adapters.
 * The confirm action, or choosing oneself, posts a SendMsgEvent holding the chosen members and
 * closes the screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.RecentMemberAdapter;
import cn.britenor.android.jyq.businessModel.community.adapter.SelectedMemberAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberGroupRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.event.SelcetReceiverActivityEvent;
import cn.britenor.android.jyq.businessModel.community.object.event.SendMsgEvent;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityMemberConverter;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelcetReceiverActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_sendmember)
    TextView tv_sendmember;
    @Bind(R.id.tv_sendgroup)
    TextView tv_sendgroup;
    @Bind(R.id.tv_sendme)
    TextView tv_sendme;
    @Bind(R.id.tv_recent)
    TextView tv_recent;
    @Bind(R.id.layout_all)
    LinearLayout layout_all;
    @Bind(R.id.tv_allSelect)
    TextView tv_allSelect;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Recent receivers grouped as one inner list per group returned by the server. The list is
     * shared with recentMemberAdapter, so it is only appended to and never reassigned.
     */
    private List<List<CommunityMemberDBO>> listRecent = new ArrayList<>();
    /**
     * Current selection. onCreate may replace it with the DAO result before any
     * SelectedMemberAdapter exists. After that it is only changed in place, so the adapter built
     * on it keeps seeing the same list.
     */
    private List<CommunityMemberDBO> listSelect = new ArrayList<>();

    RecentMemberAdapter recentMemberAdapter;
    SelectedMemberAdapter selectedMemberAdapter;
    Community community;
    CustomDialog dialog;

    /**
     * The id list travels as a Serializable extra under "list". A List implementation that is not
     * Serializable makes the cast throw ClassCastException.
     */
    public static void openActivity(Activity ctx, List<Integer> userIdList) {
        Intent intent = new Intent(ctx, SelcetReceiverActivity.class);
        intent.putExtra("list", (Serializable) userIdList);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selcet_receiver);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The recent adapter is attached first, so the RecyclerView has an adapter even before any
        // data or selection is known.
        recentMemberAdapter = new RecentMemberAdapter(this, listRecent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recentMemberAdapter);
        community = AppCache.getInstance().getCurrentCommunity();
        initView();
        // When the extra is missing or empty, listSelect stays the empty list from its field
        // initializer.
        List<Integer> select_userIds = (List<Integer>) getIntent().getSerializableExtra("list");
        if (select_userIds != null && select_userIds.size() > 0) {
            int communityId = 0;
            if (community != null) {
                communityId = community.getId();
            }
            // With no current community the query uses community id 0. Every returned member is
            // marked selected so the list opens fully checked.
            listSelect = CommunityMemberDao.getInstance().queryByIds(communityId, select_userIds);
            for (int i = 0; i < listSelect.size(); i++) {
                listSelect.get(i).setSelected(true);
            }
        }
        // This must run after listSelect has been resolved, because it picks the adapter from that
        // list.
        initData();
    }

    private void initView() {
        layout_all.setVisibility(View.GONE);
        titleBar.setTvRightTitleVisiable(View.GONE);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tv) {
                sure();
            }
        });
    }

    private void initData() {
        // With a preset selection, the selected adapter is attached and the select count is seeded
        // with the list size; for example, 3 preset ids that all resolve give a count of 3. With
        // no preset selection, recent members are requested from the server instead.
        if (listSelect != null && listSelect.size() > 0) {
            selectedMemberAdapter = new SelectedMemberAdapter(this, listSelect, titleBar.getRightTitleView());
            selectedMemberAdapter.setTextViewAll(tv_allSelect);
            selectedMemberAdapter.setSelectCount(listSelect.size());
            recyclerView.setAdapter(selectedMemberAdapter);
            setMember();
        } else {
            getRencentMembers();
        }
    }

    @OnClick({R.id.tv_sendmember, R.id.tv_sendgroup, R.id.tv_sendme, R.id.tv_allSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendmember:
                // Without a current community, the member picker is not opened and only a toast is
                // shown.
                if (community == null) {
                    ToastUtils.showShort("你好像发现一个bug了...");
                    return;
                }
                CommunityMemberActivity.openActivity(this, getSelectedIds(), community);
                break;
            case R.id.tv_sendgroup:
                CommunityGroupActivity.openActivity(this, false, getSelectedIds());
                break;
            case R.id.tv_sendme:
                selectOwn();
                break;
            case R.id.tv_allSelect:
                allSelected();
                break;
        }
    }

    /**
     * Returns null only when listSelect is null. An empty selection yields an empty list.
     */
    private List<Integer> getSelectedIds() {
        List<Integer> select_userIds = null;
        if (listSelect != null) {
            select_userIds = new ArrayList<>();
            for (int i = 0; i < listSelect.size(); i++) {
                select_userIds.add(listSelect.get(i).getUserId());
            }
        }
        return select_userIds;
    }

    /**
     * Builds a one-element receiver list from the cached user, marked selected. If the adapter
     * reports any selected members, a dialog first warns that choosing oneself clears the chosen
     * receivers. Confirming posts only the user's own entry; cancelling keeps the screen open.
     */
    private void selectOwn() {
        final List<CommunityMemberDBO> ownList = new ArrayList<>();
        CommunityMemberDBO ownDbo = new CommunityMemberDBO();
        User myUser = UserPreference.getCachedUser();
        ownDbo.setUserId(myUser.getId());
        ownDbo.setRemark(myUser.getNickname());
        ownDbo.setProfilePhoto(myUser.getHead());
        ownDbo.setSelected(true);
        ownList.add(ownDbo);
        if (selectedMemberAdapter != null && selectedMemberAdapter.getSelectCount() > 0) {
            // The dialog is kept in a field so the anonymous button listener can dismiss it.
            dialog = new CustomDialog(this, R.style.Customdialog, "提示", "告诉你噢，选择自己是会清空已选的接收人", new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    dialog.dismiss();
                    postMsg(ownList);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            }, "就发给自己", "算了吧");
            dialog.show();
        } else {
            postMsg(ownList);
        }
    }

    /**
     * Deselected entries are pruned before listSelect itself, not a copy, is posted.
     */
    private void sure() {
        getReceiver();
        postMsg(listSelect);
    }

    // Drops every member that has been deselected
    private void getReceiver() {
        // The index advances only when an entry is kept, because remove(i) shifts the next entry
        // into slot i. For [A selected, B not, C not]: i=0 keeps A, then B is removed at 1, and C
        // moves to 1 and is removed.
        int i = 0;
        while (i < listSelect.size()) {
            if (!listSelect.get(i).isSelected()) {
                listSelect.remove(i);
            } else {
                i++;
            }
        }
    }

    /**
     * Sends the list to EventBus subscribers and finishes the screen, so each confirm path ends
     * the activity.
     */
    private void postMsg(List<CommunityMemberDBO> list) {
        SendMsgEvent<CommunityMemberDBO> msgEvent = new SendMsgEvent<>();
        // The sender's simple class name lets subscribers tell where the list came from.
        msgEvent.from = getClass().getSimpleName();
        msgEvent.list = list;
        EventBus.getDefault().post(msgEvent);
        finish();
    }

    /**
     * Does nothing when there is no selection. Otherwise tv_allSelect's selected state toggles and
     * drives every member's flag and the adapter's count. With 3 members and the toggle off, it
     * turns on, the count becomes 3 and all three are marked selected.
     */
    private void allSelected() {
        if (listSelect == null || listSelect.size() == 0) {
            return;
        }
        boolean tv_selected;
        if (tv_allSelect.isSelected()) {
            tv_allSelect.setSelected(false);
            selectedMemberAdapter.setSelectCount(0);
            tv_selected = false;
        } else {
            tv_allSelect.setSelected(true);
            selectedMemberAdapter.setSelectCount(listSelect.size());
            tv_selected = true;
        }
        for (int i = 0; i < listSelect.size(); i++) {
            listSelect.get(i).setSelected(tv_selected);
        }
        selectedMemberAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus delivers this on the main thread, so the views can be updated directly. Senders are
     * told apart by event.from, and any other sender value is ignored.
     */
    public void onEventMainThread(SelcetReceiverActivityEvent event) {
        switch (event.from) {
            case "CommunityMemberActivity":
                Log.v("tag", "列表获取所选择的成员");
                getMember(event.list, true);
                break;
            case "DialogCommunitySearch":
                Log.v("tag", "搜索获取所选择的成员");
                getMember(event.list, false);
                break;
            case "CommunityGroupMemberActivity":
                Log.v("tag", "分组获取所选择的成员");
                getMemberFromGroup(event.list);
                break;
        }
    }

    /**
     * The full member list replaces the selection (isAll true), while search results are merged
     * into it. Only the adapter's count is reset, and only in the replace case.
     */
    private void getMember(List<CommunityMemberDBO> list, boolean isAll) {
        Log.v("tag", "getMember:");
        if (list != null) {
            if (isAll) {
                listSelect.clear();
            }
            Log.v("tag", "getMember:" + list.size());
            int memberCount = 0;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CommunityMemberDBO dbo = list.get(i);
                // contains relies on CommunityMemberDBO's equals, which decides which entries
                // count as duplicates and are skipped.
                if (!listSelect.contains(dbo)) {
                    listSelect.add(dbo);
                    memberCount++;
                }
            }
            // The adapter is created lazily on the first pick, wrapping the same listSelect
            // instance.
            if (selectedMemberAdapter == null) {
                selectedMemberAdapter = new SelectedMemberAdapter(this, listSelect, titleBar.getRightTitleView());
                selectedMemberAdapter.setTextViewAll(tv_allSelect);
                recyclerView.setAdapter(selectedMemberAdapter);
                Log.v("tag", "selectedMemberAdapter null:");
            }
            selectedMemberAdapter.notifyDataSetChanged();
            setMember();
            // The count is set after setMember, to the number of entries actually added. For
            // example, a list of 4 with one repeated element gives 3.
            if (isAll) {
                selectedMemberAdapter.setSelectCount(memberCount);
            }
        }
    }

    /**
     * Merges a group screen's result. Selected entries are added if absent and unselected entries
     * are removed if present.
     */
    private void getMemberFromGroup(List<CommunityMemberDBO> list) {
        if (list != null) {
            int memberCount = 0;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CommunityMemberDBO dbo = list.get(i);
                if (dbo.isSelected()) {
                    if (!listSelect.contains(dbo)) {
                        listSelect.add(dbo);
                        memberCount++;
                    }
                } else {
                    if (listSelect.contains(dbo)) {
                        listSelect.remove(dbo);
                    }
                }
            }
            if (selectedMemberAdapter == null) {
                selectedMemberAdapter = new SelectedMemberAdapter(this, listSelect, titleBar.getRightTitleView());
                selectedMemberAdapter.setTextViewAll(tv_allSelect);
                recyclerView.setAdapter(selectedMemberAdapter);
                Log.v("tag", "selectedMemberAdapter null:");
            }
            selectedMemberAdapter.notifyDataSetChanged();
            setMember();
            // Only additions raise the count. With a count of 2, one new selected member and one
            // removed member, the count becomes 3.
            selectedMemberAdapter.setSelectCount(selectedMemberAdapter.getSelectCount() + memberCount);
        }
    }

    /**
     * A non-empty selection shows the selected adapter, the header "已选的接收人", the confirm title
     * action and the select-all row. An empty selection restores the recent adapter and hides both
     * controls.
     */
    private void setMember() {
        if (listSelect != null && listSelect.size() > 0) {
            tv_recent.setText("已选的接收人");
            // The adapter is reset only when it differs, so an unchanged adapter is not
            // re-attached.
            if (recyclerView.getAdapter() != selectedMemberAdapter) {
                recyclerView.setAdapter(selectedMemberAdapter);
            }
            titleBar.setTvRightTitleVisiable(View.VISIBLE);
            layout_all.setVisibility(View.VISIBLE);
        } else {
            tv_recent.setText("最近接收人");
            layout_all.setVisibility(View.GONE);
            titleBar.setTvRightTitleVisiable(View.GONE);
            recyclerView.setAdapter(recentMemberAdapter);
        }
    }

    private void getRencentMembers() {
        CommunityMemberGroupRequest.createRequest(new UiResponseListener(this, true, false) {

            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean fromCache) {
                // The response object is cast to a list of member lists before it is handled.
                handleRecentMembers((List<List<CommunityMember>>) object, msg, tag, fromCache);
            }

            public void handleRecentMembers(List<List<CommunityMember>> object, String msg, Object tag, boolean fromCache) {
                // The listener's base success handling runs first.
                super.onResponseSuccess(object, msg, tag, fromCache);
                List<List<CommunityMember>> memberList = object;
                if (memberList != null) {
                    for (int i = 0; i < memberList.size(); i++) {
                        List<CommunityMember> members = memberList.get(i);
                        ArrayList<CommunityMemberDBO> list = new ArrayList<>();
                        CommunityMemberConverter.convertToDbo(members, list);
                        // Each server group is converted into a new DBO list and appended.
                        // Existing entries in listRecent are not cleared.
                        listRecent.add(list);
                    }
                    recentMemberAdapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery after the base teardown.
        EventBus.getDefault().unregister(this);
    }
}
