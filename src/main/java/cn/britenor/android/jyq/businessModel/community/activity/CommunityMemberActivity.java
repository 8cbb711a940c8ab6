/*
 * Shows the members of one community as a list sorted by pinyin, with a letter side bar for
 * jumping. It can also be used to pick message receivers. On the first resume, cached members are
 * read from the local database, sorted and shown. After that, or on any later resume, the list is
 * fetched from the server and written back to the database in the background. When the fetch ends,
 * list is replaced, its letters are rebuilt and the adapter is refreshed. In picking mode, ids
 * passed in the intent are preselected, and confirming posts the selected members on EventBus and
 * closes the screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.comparator.MemberPinyinComparator;
import cn.britenor.android.jyq.businessModel.community.adapter.MemberAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberListRequest2;
import cn.britenor.android.jyq.businessModel.community.dialog.DialogCommunitySearch;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.event.SelcetReceiverActivityEvent;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.SideBar;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * 社区成员
 *
 */
public class CommunityMemberActivity extends BaseActivity {

    private Context context;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.editSearch)
    TextView editSearch;
    @Bind(R.id.slide)
    SideBar slide;
    private MemberAdapter memberAdapter;
    @Bind(R.id.tv_all)
    TextView tvall;
    @Bind(R.id.view_tvAll)
    View view_tvAll;

    private List<CommunityMemberDBO> list = new ArrayList<>();//成员列表（从本地数据库读取。通过比较排序。）
    private List<Integer> listOld = new ArrayList<>();//成员列表（接受intent中过来的。）
    private TreeSet<String> letters = new TreeSet<>();//字母列表

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    private int communityId;
    private Community community;//社区
    private boolean fromCommunity;//是否来自社区
    @Bind(R.id.dialog)
    TextView dialog;
    /**
     * Lets onResume tell the first showing, which loads the local database, apart from returns to
     * this screen, which only refresh from the server.
     */
    boolean isFirst = true;

    /**
     * Opens the screen in picking mode: list holds the user ids to mark as selected once members
     * are loaded; fromCommunity stays false.
     */
    public static void openActivity(Context context, List<Integer> list, Community community) {
        Intent intent = new Intent(context, CommunityMemberActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("community", community);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without preselection, so listOld is null and settingListOld does nothing.
     */
    public static void openActivity(Context context, boolean fromCommunity, Community community) {
        Intent intent = new Intent(context, CommunityMemberActivity.class);
        intent.putExtra("fromCommunity", fromCommunity);
        intent.putExtra("community", community);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_member);
        ButterKnife.bind(this);
        context = this;
        // fromCommunity is read before initView because initView passes it to the adapter and the
        // title bar listener checks it.
        fromCommunity = getIntent().getBooleanExtra("fromCommunity", false);
        initView();
        // This is null when the boolean overload started the screen; settingListOld checks for
        // that.
        listOld = (List<Integer>) getIntent().getSerializableExtra("list");
        community = (Community) getIntent().getSerializableExtra("community");
        if (community == null) {
            // opened by a link (the manager menu), which carries no community: the current one
            community = AppCache.getInstance().getCurrentCommunity();
        }
        // With no community at all, id 0 is used for every database query and request.
        communityId = community == null ? 0 : community.getId();

        // This default icon is kept only in picking mode, where the icon is hidden anyway; the
        // member-view branch below replaces it.
        titleBar.setRightIcon(R.mipmap.icon_more_vertical);
        if (fromCommunity) {
            tvall.setVisibility(View.GONE);
            view_tvAll.setVisibility(View.GONE);
            titleBar.setRightIcon(R.mipmap.icon_more);
            titleBar.setRightTitle(getString(R.string.menu_groud));
            // A missing community or relation counts as role 0, so the admin branch is not taken.
            int roleId = community == null ? 0 : community.getCommunityRelation() == null ? 0 : community.getCommunityRelation().getRoleId();
            if (roleId == RoleTypeEnum.ADMIN.getIndex() || roleId == RoleTypeEnum.PRESIDENT.getIndex()) {//管理员  会长
                titleBar.setRightIconVisiable(View.VISIBLE);
                titleBar.setTvRightTitleVisiable(View.GONE);
            } else {
                titleBar.setRightIconVisiable(View.GONE);

                // The group link shows for ordinary members only when the config value is exactly
                // 1; a missing config counts as 0.
                int showGroups = community == null ? 0 : community.getConfig() == null ? 0 : community.getConfig().getShowGroups();
                if (showGroups == 1) {
                    titleBar.setTvRightTitleVisiable(View.VISIBLE);
                } else {
                    titleBar.setTvRightTitleVisiable(View.GONE);
                }
            }
        } else {
            titleBar.setRightIconVisiable(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume starts with the local database for a fast first display; later resumes
        // refresh silently, with no progress dialog.
        if (isFirst) {
            isFirst = false;
            getData();
        } else {
            getdata(false, false);
        }

    }

    private void initView() {
        // The adapter gets the title's right text view and the select-all view so it can work with
        // them while items are tapped.
        memberAdapter = new MemberAdapter(this, null);
        memberAdapter.setTv_send(titleBar.getRightTitleView());
        memberAdapter.setTvAll(tvall);
        memberAdapter.setShowIndex(true);
        memberAdapter.setFromCommunity(fromCommunity);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);
        slide.setTextView(dialog);
        slide.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A position of -1 means no row starts with that letter, so the list does not
                // scroll.
                int position = memberAdapter.getPositionForLetter(s);
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView textView) {
                // In member-view mode the right title opens the groups screen; in picking mode it
                // confirms the selection.
                if (fromCommunity) {
                    CommunityGroupActivity.openActivity(CommunityMemberActivity.this, fromCommunity, null);
                } else {
                    sure();
                }
            }

            @Override
            public void OnRightIconClick(ImageView view) {
                showMore();
            }
        });
    }

    /**
     * The chosen entry is matched by comparing its text with the same string resources, so the
     * order of the menu items does not matter.
     */
    private void showMore() {
        final List<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.menu_send_group_message));
        menuItems.add(getString(R.string.menu_community_group));
        menuItems.add(getString(R.string.menu_community_black_list2));
        DialogUtil.showSingleChoiceDialog(context, null, menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int which) {
                String s = menuItems.get(which);
                if (s.equals(getString(R.string.menu_send_group_message))) {
                    CommunitySendMsgActivity.openActivity(CommunityMemberActivity.this, null, false);
                } else if (s.equals(getString(R.string.menu_community_group))) {
                    CommunityGroupActivity.openActivity(context, fromCommunity, null);
                } else if (s.equals(getString(R.string.menu_community_black_list2))) {
                    CommunityBlackListActivity.openActivity(CommunityMemberActivity.this);
                }

            }
        }).show();
    }

    /**
     * Compares the community's member count with the number of rows stored for it; a missing
     * community counts as 0. For example, 120 rows against a count of 118 gives true.
     */
    private boolean localCountAndServerCountNotMatch() {
        int serverCount = community == null ? 0 : community.getMemberCounts();
        int localCount = CommunityMemberDao.getInstance().getMembers(communityId).size();
        return localCount != serverCount;
    }

    /**
     * With no stored rows, the request cache key for this community is removed and a full fetch
     * runs with a progress dialog. Otherwise the stored rows are shown first, and then a silent
     * server refresh follows.
     */
    private void getData() {
        final List<CommunityMemberDBO> members = CommunityMemberDao.getInstance().getMembers(communityId);
        if (members.size() <= 0) {
            DatabaseOperation.getInstance().deleteRequestCacheKey(CommunityMemberListRequest2.cacheType, CommunityMemberListRequest2.cacheKey, communityId);
            getdata(true, true);
        } else {
            // Above 1000 rows the pinyin sort runs off the main thread behind an uncancelable
            // dialog. For example, 1500 rows go to the background task and 800 rows are sorted
            // inline.
            if (members.size() > 1000) {
                new AsyncTask<Void, Integer, Void>() {
                    @Override
                    protected void onPreExecute() {
                        showUncancelableProgress("数据加载中");
                        // Filling list here, on the main thread, means the background sort only
                        // reorders a list the UI is not changing at the same moment.
                        list.clear();
                        list.addAll(members);
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        Collections.sort(list, new MemberPinyinComparator());
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(Integer[] values) {
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        dismissProgress();
                        // The screen may have closed during the sort, so the views are only
                        // updated if it is still alive.
                        if (!isFinishing()) {
                            settingListOld();
                            setLetters();
                            memberAdapter.setList2(list);
                            memberAdapter.MynotifyDataSetChanged();
                            getdata(false, false);
                        }
                    }
                }.execute();
            } else {
                list.clear();
                list.addAll(members);
                Collections.sort(list, new MemberPinyinComparator());
                settingListOld();
                setLetters();
                memberAdapter.setList2(list);
                memberAdapter.MynotifyDataSetChanged();
                getdata(false, false);
            }
        }

    }

    /**
     * @param isAlwayLastData 是否一直加载到最后数据
     * @param showProgress    是否显示进度
     */
    private void getdata(final boolean isAlwayLastData, final boolean showProgress) {
        // Used both for the first full load and for silent refreshes. isAlwayLastData is passed
        // straight to the listener, and showProgress decides whether insert progress is shown.
        CommunityMemberListRequest2.fetchCommunityMembers(communityId, new UiResponseListener<List<CommunityMember>>(this, isAlwayLastData, true) {
            @Override
            public void onResponseSuccess(final List<CommunityMember> members, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(members, message, tag, isCache);
                // A null or empty result leaves the shown list and the database as they were.
                if (members != null && members.size() > 0) {

                    // insertCommunityMembers fills a separate list in the background; list is
                    // replaced with it on the main thread afterwards.
                    final List<CommunityMemberDBO> fetched = new ArrayList<>();
                    letters.clear();
                    final int size = members.size();
                    new AsyncTask<Void, Integer, Void>() {
                        @Override
                        protected void onPreExecute() {
                            // Failures while showing the dialog are ignored, so the insert still
                            // runs.
                            try {
                                if (showProgress && AndroidUtils.isValidActivity(CommunityMemberActivity.this)) {
                                    showProgressDialog(size, 0, "正在更新社员列表数据");
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                // Writes members to the database and appends to fetched,
                                // reporting the count done so far for the progress dialog.
                                // Exceptions are swallowed, so fetched may be partly filled.
                                Insert.getInstance().insertCommunityMembers(communityId, members, fetched, new Insert.CallBackInsert() {
                                    @Override
                                    public void insert(Integer current) {
                                        // Progress is only published when a dialog was asked for,
                                        // so silent refreshes make no UI calls during the insert.
                                        if (showProgress) {
                                            publishProgress(current);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer[] values) {
                            if (showProgress) {
                                // The first value is the number of members stored so far, out of
                                // size.
                                showProgressDialog(size, values[0]);
                            }
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            // list is swapped only if the screen is still open, but the dialog is
                            // dismissed in both cases.
                            if (!isFinishing()) {
                                // list is refilled from fetched rather than from the server
                                // objects, so it holds the database objects that were just
                                // written.
                                list.clear();
                                list.addAll(fetched);
                                Collections.sort(list, new MemberPinyinComparator());
                                settingListOld();
                                setLetters();
                                memberAdapter.setList2(list);
                                memberAdapter.MynotifyDataSetChanged();
                            }
                            dismissProgressDialog();
                        }
                    }.execute();

                }

            }

            @Override
            public void onResponseError(String error) {
                super.onResponseError(error);
                // On a failed request the screen closes, even when local members are already
                // shown.
                CommunityMemberActivity.this.finish();
            }
        }).sendRequest();

    }

    /**
     * 转移之前选中了的用户
     */
    private void settingListOld() {
        // Marks members whose user id is in listOld. Each id stops at its first match, so the
        // count is the number of ids found. For example, ids [5, 9, 42] against a list holding
        // users 5 and 42 gives 2 and a title built from sure_count with "2". Ids that are not
        // found leave the title unchanged, and any exception is ignored.
        try {
            if (listOld != null) {
                int currentSize = 0;
                for (int i = 0; i < listOld.size(); i++) {
                    int id = listOld.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        CommunityMemberDBO member = list.get(j);
                        if (member.getUserId() == id) {
                            member.setSelected(true);
                            currentSize++;
                            break;
                        }

                    }
                }

                if (currentSize > 0) {
                    Log.v("tag", "settingListOld:" + currentSize);
                    titleBar.getRightTitleView().setText(getString(R.string.sure_count, "" + currentSize));
                    // Select-all is lit only when every member in the list was preselected.
                    if (currentSize == list.size()) {
                        tvall.setSelected(true);
                    }
                    memberAdapter.setSelectCount(currentSize);
                }

            }
        } catch (Exception ex) {
        }
    }

    /**
     * 字母列表（右侧）
     */
    private void setLetters() {
        // The TreeSet removes duplicates and sorts the letters for the side bar. For example,
        // first letters a, B, b and # give A and B, because "#" is removed after upper-casing.
        letters.clear();
        for (int i = 0; i < list.size(); i++) {
            letters.add(list.get(i).getPinyinFirstLetter().toUpperCase());
        }
        if (letters.contains("#")) {
            letters.remove("#");
        }
        slide.setLetter(letters);
    }

    @OnClick({R.id.editSearch, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editSearch://搜索
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("没有成员列表可搜索");
                    return;
                }
                // The dialog gets a new list holding the same member objects, so searching cannot
                // reorder or shorten list itself.
                List<CommunityMemberDBO> listCopy = new ArrayList<>();
                listCopy.addAll(list);
                DialogCommunitySearch dialogCommunitySearch = new DialogCommunitySearch(this, listCopy);
                dialogCommunitySearch.setFromCommunity(fromCommunity);
                dialogCommunitySearch.show();
                break;
            case R.id.tv_all:
                allSelect();
                break;
        }
    }

    /**
     * 全选
     */
    private void allSelect() {
        // The count and title are chosen from the select-all view's state before the tap.
        if (tvall.isSelected()) {
            memberAdapter.setSelectCount(0);
            titleBar.setRightTitle("确定");
        } else {
            memberAdapter.setSelectCount(list.size());
            titleBar.setRightTitle(getString(R.string.sure_count, String.valueOf(memberAdapter.getSelectCount())));
        }
        // The state is read again after setSelectCount, and every member's flag is set to it; the
        // adapter holds this same view since initView.
        boolean select = tvall.isSelected();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(select);
        }
        memberAdapter.MynotifyDataSetChanged();
    }

    /**
     * 确定
     */
    private void sure() {
        SelcetReceiverActivityEvent<CommunityMemberDBO> event = new SelcetReceiverActivityEvent<>();
        event.from = "CommunityMemberActivity";
        getReceiver();
        // getReceiver has already trimmed list by this point, so the event carries only the
        // selected members in the same list object the adapter shows.
        event.list = list;
        Log.v("tag", "sure size:");
        // The screen closes right after posting, so the trimmed list is never shown again.
        EventBus.getDefault().post(event);//发送消息到接收地点
        this.finish();
    }

    /**
     * 得到接收者
     */
    private void getReceiver() {
        // Removes unselected members in place. i only moves forward when a member is kept, because
        // removing shifts the next one into index i. For example, flags [no, yes, no] leave one
        // member after three passes.
        int i = 0;
        while (i < list.size()) {
            if (list.get(i).isSelected() == false) {
                list.remove(i);
                Log.v("tag", "getReceiver");
            } else {
                i++;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
