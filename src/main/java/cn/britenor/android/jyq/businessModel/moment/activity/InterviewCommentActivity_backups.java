/*
 * Shows the comments of one dynamic post, chosen by id extras, in a pull-to-refresh list, and lets
 * the user post, reply, copy, report, delete and reorder comments. Paging lives in the inherited
 * _currentPage together with sortType. Most loads pass their response to setListData, which clears
 * the shared list only for page 1, appends, advances the page and updates the title and empty
 * view. Posting and the RefreshDynamicDetail event end in reloadAllComments; deletes either repeat
 * that reload or remove one row locally. Item taps arrive through the adapter's two callback
 * interfaces, and comPosition ties a tapped comment to the next send.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.animation.PulseLargeAnimation;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.admin.request.DeleteRequest;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.moment.adapter.DynamicCommentListAdapter;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsComments;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsCommentsItem;
import cn.britenor.android.jyq.businessModel.moment.request.CountRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicCommentsRequest;
import cn.britenor.android.jyq.businessModel.moment.request.PublishCommentRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情-评论详情
 */
@Deprecated
public class InterviewCommentActivity_backups extends BaseActivity2 implements DynamicCommentListAdapter.CommentClickListener, DynamicCommentListAdapter.DynamicdetailsCommentAdapterOnItemClick, XRecyclerView.LoadingListener {

    /**
     * Extra keys shared by openActivity and onCreate; both sides must use the same constants.
     */
    private static final String INTENT_DYNAMIC_ID = "intent_dynamic_Id";
    private static final String INTENT_USER_ID = "intent_user_Id";

    /**
     * Both ids go in as int extras; onCreate reads them with getInt, so a missing extra becomes 0.
     */
    public static void openActivity(Context context, int dynamicId, int userId) {
        Intent intent = new Intent(context, InterviewCommentActivity_backups.class);
        intent.putExtra(INTENT_DYNAMIC_ID, dynamicId);
        intent.putExtra(INTENT_USER_ID, userId);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //<editor-fold desc="View">
    @Bind(R.id.textActionbarTitle)
    TextView textActionbarTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Bind(R.id.etBottomNAVInput)
    EditText etBottomNAVInput;
    @Bind(R.id.bottomNAVCommentBtn)
    LinearLayout bottomNAVCommentBtn;
    @Bind(R.id.textNoDataTitle)
    TextView textNoDataTitle;

    //</editor-fold>

    private int extraUserId;        //动态的发布者id
    private int extraDynamicId;     //动态id

    private DynamicCommentListAdapter adapter;
    private DialogUtil.AlertView alterDialog;
    private AlertView dialog;
    private List<Comment> list = new ArrayList<>();
    private int startNum;
    private int sortType = 1;//默认查询正序的数据，1正序，2是倒序
    /**
     * Passed unchanged to the full comments request; nothing here changes it.
     */
    private int viewType = 0;
    /**
     * Index into `list` of the comment being replied to; -1 means a top-level comment. It is reset
     * only after a successful send.
     */
    private int comPosition = -1;//点击的回复的position;
    private int comType = 1;//回复类型，1是评论，2是回复

    /**
     * Kept in step with sortType by reverseCommentOrder: false gives sortType 1, true gives 2.
     */
    private boolean isReverseOrder = false;//默认是正序排列


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interview_activity_comment_backups);
        ButterKnife.bind(this);
        // Registered before the first load so RefreshDynamicDetail events are received for the
        // whole lifetime; onDestroy undoes this.
        EventBus.getDefault().register(this);
        Bundle bundle  = getIntent().getExtras();
        if (bundle != null) {
            extraDynamicId = bundle.getInt(INTENT_DYNAMIC_ID);
            extraUserId = bundle.getInt(INTENT_USER_ID);
        }
        // The adapter gets the dynamic id, so the extras must be read before it is built.
        adapter = new DynamicCommentListAdapter(_activity, _requestManager,extraDynamicId);
        adapter.setDynamicdetailsCommentAdapterOnItemClick(this);
        adapter.setCommentClickListener(this);
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(_activity));
        // This activity is the loading listener, so pull-to-refresh calls onRefresh and scrolling
        // to the end calls onLoadMore.
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.autoRefresh();
        // Starts the first page load at page 1.
        onRefresh();
    }

    /**
     * Called by EventBus on the main thread when another screen posts RefreshDynamicDetail;
     * reloads every comment currently loaded.
     */
    public void onEventMainThread(Event.RefreshDynamicDetail event) {
        if (event != null) {
            reloadAllComments();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ibtnActionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }

    @OnClick(R.id.ibtnActionbarMore)
    public void ibtnActionbarMoreOnClick() {
        // The menu has a single entry that names the order the list is not in now, so choosing it
        // always flips the order.
        String[] items = null;
        if (isReverseOrder) {
            items = new String[1];
            items[0] = _activity.getString(R.string.comment_menu_normal_order);
        } else {
            items = new String[1];
            items[0] = _activity.getString(R.string.comment_menu_reverse_order);
        }
        dialog = DialogUtil.showSingleChoiceDialog(this, null, items, new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int which) {
                switch (which) {
                    case 0:
                        //倒序/正序
                        isReverseOrder = !isReverseOrder;
                        reverseCommentOrder();
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes setListData clear the list before appending.
        _currentPage = 1;
        requestDynamicDetailsCommentsData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests whatever _currentPage holds; setListData has already advanced it past the last
        // page loaded.
        requestDynamicDetailsCommentsData(true);
    }

    @OnClick(R.id.bottomNAVCommentBtn)
    public void bottomNAVCommentBtnOnClick() {
        YoYo.with(new PulseLargeAnimation())
                .duration(200)
                .playOn(bottomNAVCommentBtn);
        int comId = -1;
        int repUid = -1;
        String name = null;
        // Empty text only shows a toast; no request is made and the button stays clickable.
        String content = etBottomNAVInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(_activity.getString(R.string.please_input_text));
            return;
        } else {
            // A tapped comment is used only if its index is still inside the list; otherwise comId
            // stays -1 and a plain comment is sent.
            if (comPosition != -1 && list != null && comPosition < list.size()) {
                Comment comment = list.get(comPosition);
                comId = comment.getId();
                repUid = comment.getUid();
                name = comment.getUserName();
            }
            LogUtils.d("---------check params-------    comId = " + comId + "   replyUserId = " + repUid);
            // Blocks a second send while the request is pending. Every callback makes the button
            // clickable again.
            bottomNAVCommentBtn.setClickable(false);
            requestDynamicDetailSendComment(content, comId);
        }
    }

    //<editor-fold desc="回调业务逻辑">
    @Override
    public void clickCommentItem(DynamicdetailsCommentsItem item, int comPosition, View view) {
        // Focusing the input together with the forced soft keyboard below lets the user type a
        // reply straight after tapping a comment.
        etBottomNAVInput.setFocusable(true);
        etBottomNAVInput.requestFocus();
        etBottomNAVInput.setFocusableInTouchMode(true);
        etBottomNAVInput.findFocus();
        // Tapping your own comment keeps the generic hint; tapping someone else's shows their name
        // in the hint.
        if (item.getUid() == UserPreference.getCachedUser().getId()) {
            //评论自己
            etBottomNAVInput.setHint("说点什么吧…");
            comType = 1;
        } else {
            //评论他人
            etBottomNAVInput.setHint("回复" + item.getUserName());
            comType = 2;
        }
        // The parameter shadows the field, hence `this`; the stored index is read back when the
        // send button is pressed.
        this.comPosition = comPosition;
        InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void longClickCommentItem(final DynamicdetailsCommentsItem item, int position, View view) {
        String[] items;
        String title;
        // Delete is offered only for the current user's own comment with a positive id; everyone
        // else gets copy alone, so `which == 1` can only happen in the two-item case.
        if (item.getUid() == UserPreference.getCachedUser().getId() && item.getId() > 0) {
            items = new String[2];
            items[0] = "复制";
            items[1] = "删除";
            title = "选择删除评论或者复制内容";
        } else {
            items = new String[1];
            items[0] = "复制";
            title = "选择复制内容或取消";
        }
        final int position2 = position;
        dialog = DialogUtil.showSingleChoiceDialog(this, title, items, new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int which) {
                if (which == 0) {
                    copyToSystem(item.getContents());
                    ToastUtils.showShort("已复制");
                } else if (which == 1) {
                    // The confirm dialog runs after DialogUtil.NEXT_DILOG_TIME instead of inside
                    // the list dialog's callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showConfirm(position2, item.getId());
                        }
                    }, DialogUtil.NEXT_DILOG_TIME);
                }
            }
        });
    }

    @Override
    public void clickUserPicture(int uid) {
        Bundle bundle = new Bundle();
        // The other user's id is passed under the key "othersUid" for the profile screen to read.
        bundle.putInt("othersUid", uid);
        HomePageNewActivity.openCommunityPersonHomePageActivity(_activity, bundle);
    }

    @Override
    public void onMenuClick(final int position) {
        MobclickAgent.onEvent(this, "dynamic_click_more");
        // The publisher of the dynamic gets both delete and report for every comment; other users
        // get the options in the else branch.
        if (UserPreference.getCachedUser().getId() == extraUserId) {
            final String[] items = {_activity.getString(R.string.comment_menu_delete), _activity.getString(R.string.comment_menu_report)};
            dialog = DialogUtil.showSingleChoiceDialog(this, null, items, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int which) {
                    // Choices are matched by their text, not by index, so the same handler works
                    // whatever order the items array has.
                    if (items[which].equals(_activity.getString(R.string.comment_menu_report))) {
                        _activity.startActivity(ReportActivity.openReportActivity(_activity, list.get(position).getId(), 3));
                    } else if (items[which].equals(_activity.getString(R.string.comment_menu_delete))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // list.get(position) is evaluated when the delayed runnable runs,
                                // not when the menu item was tapped.
                                InterviewCommentActivity_backups.this.showConfirm(position, list.get(position).getId());
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                    }
                }
            });
        } else {//举报别人的动态
            final String[] items;
            // The admin delete entry is added as a second item only when isUserCodeInvalid returns
            // true; items[0] is filled below in both cases.
            if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                items = new String[2];
                items[1] = "管理员删除";
            } else {
                items = new String[1];
            }
            // Example: a non-publisher opening the menu on their own comment sees delete; on
            // another user's comment they see report.
            if (UserPreference.getCachedUser().getId() != list.get(position).getUid()) {
                items[0] = _activity.getString(R.string.comment_menu_report);
            } else {
                items[0] = _activity.getString(R.string.comment_menu_delete);
            }
            dialog = DialogUtil.showSingleChoiceDialog(this, null, items, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int which) {
                    if (items[which].equals(_activity.getString(R.string.comment_menu_report))) {
                        _activity.startActivity(ReportActivity.openReportActivity(_activity, list.get(position).getId(), 3));
                    } else if (items[which].equals(_activity.getString(R.string.comment_menu_delete))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InterviewCommentActivity_backups.this.showConfirm(position, list.get(position).getId());
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                    } else if (items[which].equalsIgnoreCase("管理员删除")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Admin deletes go through showConfirmAdmin, which uses
                                // DeleteRequest instead of CountRequest.
                                InterviewCommentActivity_backups.this.showConfirmAdmin(position, list.get(position).getId());
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                    }
                }
            });

        }
    }


    @Override
    public void onCommentItemClick(Comment comment, int position) {

    }

    @Override
    public void onCommentItemClick(int wholePosition, Comment comment, int position) {
        // The reply screen and the ReplyLv2Comment event both get the same comment and position.
        startActivity(ReplyDetailActivity.openReplyDetailActivity(this, comment, extraDynamicId, position));
        EventBus.getDefault().post(new Event.ReplyLv2Comment(comment, position));
    }

    @Override
    public void onDeleteClick(final int replyId, final int position) {
        alterDialog = DialogUtil.showSingleOptionDialog(InterviewCommentActivity_backups.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(_activity,"app_dynamic_comment_delete");
                // replyId and position go to CountRequest; on success the list is rebuilt from the
                // server instead of removing one row.
                CountRequest.createRequest(replyId, position, new UiResponseListener<Integer>(_activity, true) {
                    @Override
                    public void onResponseSuccess(Integer pos, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(pos, msg, tag, isCache);
                        ToastUtils.showShort(msg);
                        EventBus.getDefault().post(new Event.RefreshCommentList());
                        // Same split as reloadAllComments: with only page 1 loaded, page 1 is
                        // simply fetched again.
                        if (_currentPage <= 1) {
                            _currentPage = 1;
                            requestDynamicDetailsCommentsData(true);
                        } else {
                            if (list != null) {
                                list.clear();
                            }
                            // Page 1 with size 10000 returns everything already shown in one
                            // response; the list is cleared first because setListData clears only
                            // when _currentPage is 1.
                            DynamicCommentsRequest.createPagedRequest(true, extraDynamicId, 1, 10000, sortType, new UiResponseListener<DynamicdetailsComments>(_activity, false) {
                                @Override
                                public void onResponseSuccess(DynamicdetailsComments data, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(data, msg, tag, isCache);
                                    setListData(data);
                                }
                            }).sendRequest();
                        }
                    }
                }).sendRequest();
            }
        });

    }
    //</editor-fold>

    //评论
    private void requestDynamicDetailSendComment(String content, int comId) {
        // comId -1 marks a top-level comment; any other value is the id of the comment being
        // replied to.
        PublishCommentRequest.publishComment(extraDynamicId, content, comId, null, new UiResponseListener<Comment>(InterviewCommentActivity_backups.this, false) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // The whole list is reloaded so the new comment appears in its server-side
                // position.
                reloadAllComments();
                ToastUtils.showShort(msg);
                etBottomNAVInput.setText("");
                // Clearing the reply target makes the next send a plain comment again.
                comPosition = -1;
                bottomNAVCommentBtn.setClickable(true);
                InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etBottomNAVInput.getWindowToken(), 0);
            }

            @Override
            public void onResponseError(String tips) {
                super.onResponseError(tips);
                bottomNAVCommentBtn.setClickable(true);
            }

            @Override
            public void onResponseTokenTimeout() {
                super.onResponseTokenTimeout();
                bottomNAVCommentBtn.setClickable(true);
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                super.onResponseFailure(e, tag);
                bottomNAVCommentBtn.setClickable(true);
            }
        }).sendRequest();
    }

    // 动态详情评论列表的请求
    private void requestDynamicDetailsCommentsData(boolean isShowProgressDialog) {
        // Page size is 10; startNum, sortType and viewType come from the fields, so a sort change
        // takes effect on the next page request.
        DynamicCommentsRequest.createFullRequest(isShowProgressDialog, startNum, extraDynamicId, _currentPage, 10, sortType, viewType, new UiResponseListener<DynamicdetailsComments>(InterviewCommentActivity_backups.this, false) {
            @Override
            public void onResponseSuccess(DynamicdetailsComments data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                setListData(data);
            }
        }).sendRequest();
    }

    private void reverseCommentOrder() {
        if (isReverseOrder) {
            sortType = 2;
        } else {
            sortType = 1;
        }
        // A sort change restarts at page 1, and reSetLoadingMore re-enables the footer in case
        // noMoreLoading was called earlier.
        _currentPage = 1;
        recyclerView.reSetLoadingMore();
        DynamicCommentsRequest.createRequest(true, extraDynamicId, _currentPage, sortType, new UiResponseListener<DynamicdetailsComments>(this, recyclerView, true) {
            @Override
            public void onResponseSuccess(DynamicdetailsComments data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // Cleared in the callback, so the old order stays visible until the response
                // arrives; the title and empty view are left as they were.
                list.clear();
                recyclerView.refreshComplete();
                if (data.getData() != null && !data.getData().isEmpty()) {
                    list.addAll(data.getData());
                }
                // Example: with 4 total pages, loading page 1 moves _currentPage to 2, so the next
                // onLoadMore asks for page 2.
                if (_currentPage >= data.getTotalPage()) {
                    recyclerView.noMoreLoading();
                } else {
                    _currentPage++;
                }
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    private void requestDynamicDetailDeleteComment(int commentId, final int position) {
        CountRequest.createRequest(commentId, position, new UiResponseListener<Integer>(this, false) {
            @Override
            public void onResponseSuccess(Integer data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                ToastUtils.showShort(msg);
                // intValue() makes this remove(int), dropping the row at the index the response
                // carries rather than searching for an equal Integer.
                list.remove(data.intValue());
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                // Other screens showing the comment count are told through RefreshCommentList.
                EventBus.getDefault().post(new Event.RefreshCommentList());
            }
        }).sendRequest();
    }


    /**
     * Reloads everything currently on screen: one normal request when only page 1 is loaded,
     * otherwise a single large page-1 request.
     */
    private void reloadAllComments() {
        if (_currentPage <= 1) {
            _currentPage = 1;
            requestDynamicDetailsCommentsData(true);
        } else {
            if (list != null) {
                list.clear();
            }
            // Unlike the same branch in onDeleteClick, this one passes startNum and viewType
            // through the full request.
            DynamicCommentsRequest.createFullRequest(true, startNum, extraDynamicId, 1, 10000, sortType, viewType, new UiResponseListener<DynamicdetailsComments>(_activity, false) {
                @Override
                public void onResponseSuccess(DynamicdetailsComments data, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(data, msg, tag, isCache);
                    setListData(data);
                }
            }).sendRequest();
        }
    }

    /**
     * Copies the arguments into final locals so the anonymous listener can capture them.
     */
    private void showConfirm(int position, int replyId) {
        final int pos = position;
        final int repId = replyId;
        alterDialog = DialogUtil.showSingleOptionDialog(InterviewCommentActivity_backups.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(_activity,"app_dynamic_comment_delete");
                // Deletion and the local row removal happen only after the user confirms.
                requestDynamicDetailDeleteComment(repId, pos);
            }
        });
    }

    private void showConfirmAdmin(int position, int replyId) {
        final int pos = position;
        final int repId = replyId;
        alterDialog = DialogUtil.showSingleOptionDialog(InterviewCommentActivity_backups.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                // Admin deletion uses DeleteRequest with the comment id; pos is used only for
                // removing the row locally.
                DeleteRequest.requestDelete(repId, new UiResponseListener<NoDataResponse>(_activity,false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, msg, tag, isCache);
                        ToastUtils.showShort(msg);
                        // pos is the index captured when the menu was opened; the row at that
                        // index is removed after success.
                        list.remove(pos);
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new Event.RefreshCommentList());
                    }
                }).sendRequest();
            }
        });

    }

    /**
     * A null response changes nothing, so the spinner and footer state stay as they were.
     */
    private void setListData(DynamicdetailsComments data) {
        if (data != null) {
            // The title shows the server's total count, e.g. "评论 (12)", not the number of loaded
            // rows.
            textActionbarTitle.setText("评论 (" + data.getTotalNum() + ")");
            // On page 1 the list is replaced and the pull-to-refresh header stops; on later pages
            // rows are appended and the load-more footer stops.
            if (_currentPage == 1) {
                if (list != null) {
                    list.clear();
                }
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (data.getData() != null && !data.getData().isEmpty()) {
                if (list == null) {
                    list = new ArrayList<Comment>();
                }
                list.addAll(data.getData());
            }
            // The page is advanced only when more pages remain; at the last page the footer is
            // told there is nothing more to load.
            if (_currentPage >= data.getTotalPage()) {
                recyclerView.noMoreLoading();
            } else {
                _currentPage++;
            }
            // The no-data text is shown when the merged list is empty, after appending, so an
            // empty later page does not hide earlier rows.
            if (list.isEmpty()) {
                isShowNoDataPage(true);
            } else {
                isShowNoDataPage(false);
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden text takes no layout space.
     */
    private void isShowNoDataPage(boolean show) {
        textNoDataTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
