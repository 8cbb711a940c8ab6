/*
 * Shows the comment list for one dynamic item and lets the user post a new comment. openActivity
 * passes the item and an owner user id as intent extras, and onCreate reads them back and sets the
 * list up for load-more only. Every onResume calls onRefresh, which resets currentPage to 1 and
 * loads the first page. onLoadMore and sort-change events go through the same request method,
 * which shares list and currentPage. A successful send appends the returned comment to list until
 * the next page-1 load rebuilds it.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InterviewCommentActivity extends BaseActivity2 implements XRecyclerView.LoadingListener {
    @Bind(R.id.ibtnTitleBarBack)
    ImageButton ibtnTitleBarBack;
    @Bind(R.id.textTitleBarTitle)
    TextView textTitleBarTitle;
    @Bind(R.id.ibtnAdd)
    ImageButton ibtnAdd;
    @Bind(R.id.titleBarLayout)
    LinearLayout titleBarLayout;
    @Bind(R.id.recyclerView)
    CommentListView recyclerView;
    @Bind(R.id.textNoDataTitle)
    TextView textNoDataTitle;
    @Bind(R.id.etBottomNAVInput)
    EditText etBottomNAVInput;
    @Bind(R.id.bottomNAVCommentBtn)
    LinearLayout bottomNAVCommentBtn;


    /**
     * Set to this in onCreate and used to build the layout manager.
     */
    private Context context;
    private Dynamicdetails dynamicdetails;
    /**
     * This is the user id passed by the opener; when it equals the cached user's id, every comment
     * in the list shows a delete option.
     */
    private int extraUserId;
    private static final String INTENT_DYNAMIC_OBJECT = "intent_dynamic_object";
    private static final String INTENT_USER_ID = "intent_user_Id";
    /**
     * Backing data for recyclerView, shared by paging and the send callback; a page-1 load clears
     * it and later pages append to it.
     */
    private List<Comment> list = new ArrayList<>();
    /**
     * The next page to request; it starts at 1 and advances only after a page loads and more pages
     * remain.
     */
    private int currentPage = 1;

    public static void openActivity(Context context, Dynamicdetails dynamicdetails, int userId) {
        Intent intent = new Intent(context, InterviewCommentActivity.class);
        intent.putExtra(INTENT_DYNAMIC_OBJECT, dynamicdetails);
        intent.putExtra(INTENT_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interview_activity_comment);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Without extras, dynamicdetails stays null and extraUserId stays 0, so the requests fall
        // back to id 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dynamicdetails = extras.getParcelable(INTENT_DYNAMIC_OBJECT);
            extraUserId = extras.getInt(INTENT_USER_ID);
        }
        context = this;
        CatchCrashLinearLayoutManager layoutManager = new CatchCrashLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false, recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh is off, so reloading happens only through onResume and sort events.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        User user = UserPreference.getCachedUser();
        // With no cached user, setAllShowDelete is never called and the list keeps its default.
        if (user!=null){
            recyclerView.setAllShowDelete(extraUserId==user.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register in onCreate; without it EventBus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the activity returns to the foreground,
        // including the first start right after onCreate.
        onRefresh();
    }

    @OnClick(R.id.ibtnTitleBarBack)
    public void onBackViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackViewClicked();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Resets the load-more state so paging can resume after an earlier noMoreLoading.
        recyclerView.reSetLoadingMore();
        requestDynamicDetailsCommentsData(true);
    }

    @OnClick(R.id.bottomNAVCommentBtn)
    public void bottomNAVCommentBtnClick() {
        String commentString = etBottomNAVInput.getText().toString();
        // Empty text is rejected with a toast; whitespace-only text still passes, because
        // TextUtils.isEmpty only checks for null or zero length.
        if (TextUtils.isEmpty(commentString)) {
            ToastUtils.showShort(getString(R.string.please_input_text));
            return;
        }
        requestDynamicDetailSendComment(commentString);
    }

    public void onEventMainThread(Event.RefreshCommentBySortType event) {
        if (event != null) {
            // Does the same reset as onRefresh, but first records the chosen sort type, which the
            // next request passes along.
            sortType = event.getSortType();
            currentPage = 1;
            recyclerView.reSetLoadingMore();
            requestDynamicDetailsCommentsData(true);
        }
    }

    private void requestDynamicDetailSendComment(final String commentString) {
        showUncancelableProgress(getString(R.string.please_wait));
        Comment comment = new Comment();
        // With no dynamicdetails, the comment targets id 0 and cid 0 and uses type 8.
        comment.setTargetId(dynamicdetails == null ? 0 : dynamicdetails.getId());
        comment.setCid(dynamicdetails == null ? 0 : dynamicdetails.getCid());
        comment.setType(dynamicdetails == null ? 8 : dynamicdetails.getStType());
        comment.setContents(commentString);
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment object, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(object, msg, tag, isCache);
                bottomNAVCommentBtn.setClickable(true);
                // The returned comment gets the current user's id, nickname, avatar and sex, so it
                // can show in the list without a reload.
                User user = UserPreference.getCachedUser();
                if (user != null){
                    UserInfoSimple userInfo = new UserInfoSimple();
                    userInfo.setId(user.getId());
                    userInfo.setNickname(user.getNickname());
                    userInfo.setHead(user.getHead());
                    userInfo.setSex(user.getSex());
                    object.setUserInfo(userInfo);
                }
                // The new comment goes to the end of list whatever the sort order; the next page-1
                // load rebuilds list from the response.
                list.add(object);
                recyclerView.notifyDataSetChanged();
                ToastUtils.showShort(msg);
                etBottomNAVInput.setText("");
            }
        }).sendRequest();
    }


    private void requestDynamicDetailsCommentsData(final boolean isRefresh) {
        // Requests page currentPage with 20 comments per page and the current sortType; the 8 and
        // the zeros are fixed arguments.
        CommentListRequest.getCommentPageWithStart(isRefresh, dynamicdetails == null ? 0 : dynamicdetails.getId(), 0,
                8, sortType, 0, currentPage, 20, new UiResponseListener<CommentList>(this, false) {
                    @Override
                    public void onResponseSuccess(CommentList object, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(object, msg, tag, isCache);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (object != null) {
                            // Page handling depends on currentPage, not on isRefresh: on page 1
                            // the old entries are cleared before the new ones are added, and
                            // otherwise the page is appended.
                            if (currentPage == 1) {
                                if (list != null)
                                    list.clear();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                            }
                            if (object.getData() != null && !object.getData().isEmpty()) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.addAll(object.getData());
                            }
                            // For example, with totalPage 3, loading page 1 sets currentPage to 2,
                            // and loading page 3 turns off load-more while currentPage stays 3. A
                            // totalPage of 0 stops paging after the first page.
                            if (currentPage >= object.getTotalPage()) {
                                recyclerView.noMoreLoading();
                            } else {
                                currentPage++;
                            }
                            // Drop comments that were only added locally after sending
                            for (Iterator<Comment> iterator = list.listIterator(); iterator.hasNext(); ) {
                                Comment comment = iterator.next();
                                if (comment.isAddedByLocal()) {
                                    iterator.remove();
                                }
                            }
                            // The whole list is passed on every load, so the view shows list as it
                            // stands after the removals above.
                            recyclerView.setData(list);
                        }
                    }

                }).sendRequest();
    }


    @Override
    public void onLoadMore() {
        // Loads currentPage, which the previous successful load already advanced; a failed load
        // leaves it unchanged, so the next call asks for the same page again.
        requestDynamicDetailsCommentsData(false);
    }
}
