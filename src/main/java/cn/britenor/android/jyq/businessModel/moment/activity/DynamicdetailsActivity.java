/*
 * Shows one post (a Dynamicdetails record) as a header view on top of a paged comment list, with a
 * bottom bar for writing a comment and praising. onCreate resolves the post id from a data URI, a
 * string extra or an int extra, then initView fetches the details; every request sent with this
 * activity as listener comes back to onResponseSuccess, which branches on the class of the request
 * object passed as `extra`. A details response binds the header and then asks for the first
 * comment page, so comments always load after the post itself. The fields dynamicdetails, list,
 * currentPage, startNum, sortType and viewType are shared by the request methods, the response
 * branches, the menus and the EventBus handlers. Praise, comment and delete results are applied
 * locally and broadcast on EventBus so other screens can update.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.model.AdminMarker;
import cn.britenor.android.jyq.businessModel.admin.activity.MyCommunityListActivity;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogDeleteDynamic;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicExchangeRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicGoodRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicPicsRequest;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.admin.request.SetTopRequest;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.babyshow.vote.VoteHeaderView;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activity.PraiseListActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsPraiseUser;
import cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.CountRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DeleteDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicDeleteRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicStateRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicTypeRequest;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicDetailsRequest;
import cn.britenor.android.jyq.businessModel.moment.request.MomentRtTypeRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.tag.activity.ShowTagActivity;
import cn.britenor.android.jyq.businessModel.topic.viewHolder.JoinTopicForDynamicDetailsViewHolder;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.exception.WrongParameterException;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wx.goodview.GoodView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Launches that carry a data URI supply the post id through its dynamicId query parameter, which
 * getUriExtra reads before any intent extra is consulted.
 */
@MLinkRouter(keys = "dynamic_details")
public class DynamicdetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    private static final String INTENT_FORM_WEB = "key_form_web";
    private static final String TOPIC_OBJECT_JSON = "topic_object_json";
    /**
     * Int extra that carries the post id; it is read only when the URI and the string extra under
     * KEY_DYNAMIC_ID both left the id at 0.
     */
    private static final String DYNAMIC_ID = "dynamic_id";
    /**
     * Int extra giving the comment start position; a non-zero value shows the "see all" link and
     * skips media, tags and goods when the header is bound.
     */
    private static final String DYNAMIC_START_NUM = "dynamic_start_num";
    /**
     * Name of both the URI query parameter and the string extra that carry the post id as text;
     * the value is parsed with Integer.valueOf, so only a plain decimal number is accepted.
     */
    private static final String KEY_DYNAMIC_ID = "dynamicId";
    private static final int MAX_PRAISE_USER_NUMBER = 6;
    private static final String DYNAMIC_MSG_ID = "dynamic_msg_id";
    private static final String COMMENT_ID = "comment_id";
    /**
     * Menu dialogs; onKeyDown closes whichever of these two is showing instead of passing the key
     * on.
     */
    private AlertView dialog;
    private DialogUtil.AlertView alterDialog;
    @Bind(R.id.recyclerView)
    CommentListView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private DialogDeleteDynamic dialogDeleteDynamic;
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    /**
     * Backing data of the comment list. Page 1 responses clear it, later pages append to it, and
     * locally added or deleted comments change it in place, so indexes in it are the positions
     * handed to the list view.
     */
    private List<Comment> list = new ArrayList<>();
    @Bind(R.id.editInputComment)
    EditText editInputComment;
    @Bind(R.id.layout_inputcomment)
    LinearLayout bottomNavRootLayout;
    @Bind(R.id.layout_zan)
    View bottomNAVPraiseBtn;
    @Bind(R.id.ivZan)
    ImageView ivZan;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    private Context context;
    /**
     * Page number the next comment request asks for; it starts at 1, is reset to 1 by refresh and
     * sort changes, and is increased after each page that falls within the reported total.
     */
    private int currentPage = 1;
    private int comType = 1;
    /**
     * Set to the current comment count just before opening the reply screen and passed there as
     * comFromPosition, so with 12 comments loaded it becomes 12, the index the new comment will
     * take.
     */
    private int comPosition = -1;
    /**
     * Comment appended from a RefreshDynamicDetail event before the server returns it; when a
     * later page contains a comment with the same id, the local copy is removed so it is not shown
     * twice.
     */
    private Comment theCommentAddedInLocal;
    /**
     * Fills the vote list into the header's activityLayout each time the header is bound.
     */
    private VoteHeaderView babyShowActivityListViewHelper;
    private CatchCrashLinearLayoutManager catchCrashLinearLayoutManager;
    /**
     * Guards showAllLayout so the header view is added to the list once, even though every details
     * response calls it.
     */
    private boolean isInitSuccessLayout = false;

    /**
     * Post id used by every request on this screen; 0 means none of the launch paths supplied one.
     */
    private int extraDynamicId;
    private int extraMsgId;
    /**
     * Latest details from the server, or null before the first response and after onDestroy; most
     * click handlers check it or run only after the header was bound from it.
     */
    private Dynamicdetails dynamicdetails;
    /**
     * Sort order sent with every comment page request; starts at 6 and is replaced by
     * RefreshCommentBySortType events.
     */
    private int sortType = 6;
    /**
     * Comment filter sent with comment requests: 0 for all comments, 1 after the poster-only
     * toggle is switched on.
     */
    private int viewType = 0;
    /**
     * Comment start position sent to the server and to the list view; seeAllClick, the poster-only
     * toggle and reloadAllComments reset it to 0.
     */
    private int startNum = 0;
    /**
     * Bitmap handed back by the photo adapter and passed to the share helper; it stays null when
     * the post has no photo list or none has loaded yet.
     */
    private Bitmap shareBitmap;

    /**
     * Kept as a field so onDestroy can dismiss a share dialog that is still open.
     */
    private ShareDialog shareDialog;

    /**
     * Deletion reasons, fetched once by deleteDynamic and then reused for every later admin
     * delete.
     */
    private List<Reason> reasonList;


    /**
     * Builds an intent with the post id and a flag marking a launch from web content.
     */
    public static Intent getActivityForWeb(Context context, int dynamicId) {
        Intent intent = new Intent(context, DynamicdetailsActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.putExtra(INTENT_FORM_WEB, true);
        return intent;
    }

    /**
     * Builds an intent that opens the post with comments starting at startNum instead of from the
     * first one.
     */
    public static Intent getActivity(Context context, int dynamicId, int startNum) {
        Intent intent = new Intent(context, DynamicdetailsActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.putExtra(DYNAMIC_START_NUM, startNum);
        return intent;
    }

    public static Intent getActivity(Context context, int dynamicId) {
        Intent intent = new Intent(context, DynamicdetailsActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        return intent;
    }

    /**
     * Starts the screen with the details already serialised to JSON by Gson; onCreate parses that
     * JSON into the topic block of the header before the network response arrives.
     */
    public static void openTopicActivity(Context context, int dynamicId, Dynamicdetails dynamicdetails) {
        Intent intent = new Intent(context, DynamicdetailsActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.putExtra(TOPIC_OBJECT_JSON, new Gson().toJson(dynamicdetails));
        context.startActivity(intent);
    }

    /**
     * Same extras as getActivity with a start number, plus FLAG_ACTIVITY_NEW_TASK, which Android
     * needs when the caller's Context is not an Activity.
     */
    public static Intent getSemiActivity(Context context, int dynamicId, int startNum) {
        Intent intent = new Intent(context, DynamicdetailsActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.putExtra(DYNAMIC_START_NUM, startNum);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * The order matters: the id must be known before initView sends the first request, and the
     * header holder must exist before the topic JSON is bound into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details);
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread handlers receive reply and sort events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        hideAllLayout();
        // The URI and the string extra are tried first; the int extras are read only if they left
        // the id at 0.
        getUriExtra();
        // Only when neither URI nor string extra gave an id is the bundle read, and a
        // still-missing id only produces a toast, so creation carries on.
        if (extraDynamicId == 0) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                startNum = getIntent().getIntExtra(DYNAMIC_START_NUM, 0);
                extraDynamicId = bundle.getInt(DYNAMIC_ID);
                if (extraDynamicId == 0) {
                    ToastUtils.showExceptionReasonForFailure(new WrongParameterException("没有传递动态详情ID"));
                }
                extraMsgId = bundle.getInt(DYNAMIC_MSG_ID);
            } else {
                ToastUtils.showExceptionReasonForFailure(new WrongParameterException("没有传递数据"));
            }
        }

        context = this;
        // Glide request manager bound to this activity, shared by the avatar, photos, video cover
        // and goods images.
        glideRequest = Glide.with(context);
        // Inflated with the list as parent only for layout params and not attached; showAllLayout
        // adds it as a header after the first successful details response.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_dynamic_detail_header, recyclerView, false);
        babyShowActivityListViewHelper = new VoteHeaderView(this);
        // Binds the header's ButterKnife fields against the inflated header view rather than the
        // activity layout.
        headerViewHolder = new HeaderViewHolder(headerView);
        String topicObject = getIntent().getStringExtra(TOPIC_OBJECT_JSON);
        settingTopicObject(topicObject);
        initView();
    }

    /**
     * Parses a post JSON string and binds it into the header's topic block through a fresh
     * JoinTopicForDynamicDetailsViewHolder; null or empty input leaves the block untouched. Called
     * at creation with the launch extra and on each details response with the post's target
     * string.
     */
    private void settingTopicObject(String topicObject) {
        if (!TextUtils.isEmpty(topicObject)) {
            Dynamicdetails topicObject1 = new Gson().fromJson(topicObject, Dynamicdetails.class);
            JoinTopicForDynamicDetailsViewHolder helper = new JoinTopicForDynamicDetailsViewHolder(context, headerViewHolder.topiclayout);
            helper.setClickEnabled(true);
            helper.bindDynamicDetails(topicObject1);
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        dynamicdetails = null;
        if (shareDialog != null) shareDialog.dismiss();
        super.onDestroy();
    }

    private void initView() {
        // The keyboard's send action posts the comment only for a logged-in user; otherwise
        // returning false lets the editor handle the action itself.
        editInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND && LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                    bottomNAVCommentBtnOnClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Keeps the soft keyboard closed when the screen opens.
        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);

        // CatchCrashLinearLayoutManager is given the list itself as well as the context and
        // orientation.
        catchCrashLinearLayoutManager = new CatchCrashLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false, recyclerView);
        recyclerView.setLayoutManager(catchCrashLinearLayoutManager);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh is handled by the surrounding swipe layout, so the list's own pull
        // refresh is off while its load-more stays on and calls onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        // After each scroll state change, swipe refresh is allowed only when the first fully
        // visible item is at position 0 or 1; with position 5 fully visible first, it is disabled,
        // so a downward drag inside the list scrolls instead of refreshing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int itemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                swipeLayout.setEnabled(itemPosition == 1 || itemPosition == 0);
            }
        });
        // List and bottom bar stay hidden until the first comment page arrives; the comment
        // response shows the list and setCommentLayout decides on the bar.
        recyclerView.setVisibility(View.GONE);
        bottomNavRootLayout.setVisibility(View.GONE);
        recyclerView.autoRefresh();
        currentPage = 1;
        swipeLayout.setRefreshing(true);
        // Loads the details first; its success branch then requests the comments.
        requestDynamicDetailsInfoData(true);
        // The refresh listener is attached after the first load has started.
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Reads the post id from the launch intent: a data URI takes precedence over the string extra,
     * and any parse failure leaves extraDynamicId at its previous value, 0 at creation.
     */
    private void getUriExtra() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String id = uri.getQueryParameter(KEY_DYNAMIC_ID);
            if (id != null) {
                try {
                    // A non-numeric query value throws NumberFormatException, which is only
                    // printed, so the id stays 0 and onCreate falls back to the int extra.
                    extraDynamicId = Integer.valueOf(uri.getQueryParameter(KEY_DYNAMIC_ID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (intent != null) {
            try {
                // Trimming lets " 42 " parse as 42; a missing extra makes getStringExtra return
                // null, and the resulting exception is swallowed, leaving the id unchanged.
                extraDynamicId = Integer.valueOf(intent.getStringExtra(KEY_DYNAMIC_ID).trim());
            } catch (Exception e) {
            }

        }
    }

    /**
     * Each return to the screen, for example from the reply screen that received the draft text,
     * clears the input box, drops its focus and hides the keyboard.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (editInputComment != null) {
            editInputComment.setText("");
        }
        if (editInputComment != null) {
            editInputComment.clearFocus();
            AndroidUtils.hiddenKeyboard(DynamicdetailsActivity.this, editInputComment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the first down event of a press is intercepted; held-key repeats and other keys go
        // straight to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // With a menu or confirm dialog showing, the press closes it and the superclass is not
            // called.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else if (alterDialog != null && alterDialog.isShowing()) {

                alterDialog.dismiss();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Resets paging and the list's no-more state, then reloads the details; the details response
     * chains the page-1 comment request, which clears and refills the list.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        currentPage = 1;
        // Without this, a list that earlier reached noMoreLoading would stay unable to load
        // further pages after the refresh.
        recyclerView.reSetLoadingMore();
        requestDynamicDetailsInfoData(true);
    }

    /**
     * Requests the page held in currentPage; the response branch appends it and advances the
     * counter.
     */
    @Override
    public void onLoadMore() {
        requestDynamicDetailsCommentsData(false);
    }

    /**
     * The response returns through onResponseSuccess with the request object as `extra`, which
     * selects the details branch.
     */
    private void requestDynamicDetailsInfoData(boolean isEmptyData) {
        GetDynamicDetailsRequest.getDynamicDetails(isEmptyData, extraDynamicId, this).sendRequest();
    }

    private void requestDynamicDetailsCommentsData(boolean isEmptyData) {
        // Sends the post id, startNum, the fixed value 2, sortType, viewType, the page in
        // currentPage and a page size of 20.
        CommentListRequest request = CommentListRequest.getCommentPageWithStart(isEmptyData, extraDynamicId, startNum, 2, sortType, viewType, currentPage, 20, this);
        request.sendRequest();
    }

    /**
     * Shows a progress dialog the user cannot cancel; dismissProgress in the success, error,
     * timeout or failure callback removes it.
     */
    private void requestDynamicDetailSendComment(String value) {
        showUncancelableProgress(getString(R.string.please_wait));
        Comment comment = new Comment();
        comment.setTargetId(extraDynamicId);
        // Before the details have loaded, the comment falls back to cid 0 and type 2; otherwise it
        // uses the post's cid and stType.
        comment.setCid(dynamicdetails == null ? 0 : dynamicdetails.getCid());
        comment.setType(dynamicdetails == null ? 2 : dynamicdetails.getStType());
        comment.setContents(value);
        // The saved comment comes back as the result of the AddCommentRequest branch, where it is
        // appended to the list.
        AddCommentRequest addCommentRequest = AddCommentRequest.send(comment, "", this);
        addCommentRequest.sendRequest();
    }

    //点赞
    private void requestDynamicDetailPraise() {
        // DynamicDeleteRequest sends the praise (5/3), as in the show list and show details.
        DynamicDeleteRequest praiseRequest = DynamicDeleteRequest.createRequest(extraDynamicId, this);
        praiseRequest.sendRequest();
    }

    //取消点赞
    private void requestDynamicDetailUNPraise() {
        // This sends the un-praise call, not a post deletion. Its success is matched in
        // onResponseSuccess by `extra instanceof DeleteDynamicRequest`, which is a different class
        // from `DynamicDeleteRequest`, the praise call. The whole post is removed from the menu
        // with DynamicIdRequest. Keep the branches apart when renaming any of these classes.
        DeleteDynamicRequest dynamicDeleteRequest = DeleteDynamicRequest.deleteDynamic(extraDynamicId, this);
        dynamicDeleteRequest.sendRequest();
    }

    //确定删除评论
    private void requestDynamicDetailDeleteComment(int commentId, int position) {
        // The list position travels with the request and comes back as the success result, which
        // the CountRequest branch uses as the index to remove; the list must not have been
        // reordered in between.
        CountRequest countRequest = CountRequest.createRequest(commentId, position, this);
        countRequest.sendRequest();
    }

    //关注/取消关注某个用户
    private void requestAttentionUser(final int type) {
        // Uses its own listener rather than the activity, so the result never reaches
        // onResponseSuccess below. Type 1 follows and 2 unfollows the post author; both need
        // dynamicdetails to be non-null, which holds because the only caller is the header's
        // follow button bound from it.
        BaseRequestWrapper baseRequestWrapper = AttentionRequest.createRequest(false, dynamicdetails.getUid(), type, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
            @Override
            public void onResponseSuccess(NoDataResponse result, String msg, Object extra, boolean isCache) {
                MobclickAgent.onEvent(context, "dynamic_click_follow");
                // The flag is updated locally and changeAttentionState redraws the button, so no
                // details reload is needed to show the new state.
                switch (type) {
                    case 1://关注
                        dynamicdetails.setIsAttention(1);
                        changeAttentionState();
                        ToastUtils.showShort(R.string.attention_success);
                        break;
                    case 2://解除关注
                        dynamicdetails.setIsAttention(0);
                        changeAttentionState();
                        ToastUtils.showShort(R.string.delete_attention_success);
                        break;
                }
            }

            @Override
            public void onResponseError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseTokenTimeout() {
                ToastUtils.showLong(context.getString(R.string.TokenTimeoutException));
            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {

            }
        });
        baseRequestWrapper.sendRequest();
    }

    // 动态详情移到收费
    private void requestDynamicDetailMovePay(int type) {
        // Admin action: the dialog passes 1 from its positive button and 0 from its negative one;
        // on success the server message is shown and the comment request is sent again with the
        // current page counter.
        DynamicExchangeRequest requestBase = DynamicExchangeRequest.setExchange(extraDynamicId, type, new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                requestDynamicDetailsCommentsData(true);
            }
        });
        requestBase.sendRequest();
    }

    // 动态详情加精
    private void requestDynamicDetailEssencePageRequest(int type) {
        // Admin action with the same 1/0 convention from the dialog buttons; success shows the
        // message and re-requests comments with the current page counter.
        DynamicGoodRequest requestBase = DynamicGoodRequest.setGood(extraDynamicId, type, new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                requestDynamicDetailsCommentsData(true);
            }
        });
        requestBase.sendRequest();
    }

    // 动态详情精图
    private void requestDynamicDetailPicturePageRequest(int type) {
        // Admin action for the picture setting, 1 to set and 0 to remove, followed by the same
        // toast and comment re-request on success.
        DynamicPicsRequest requestBase = DynamicPicsRequest.setPics(extraDynamicId, type, new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra,
                                          boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                requestDynamicDetailsCommentsData(true);
            }
        });
        requestBase.sendRequest();
    }

    /**
     * Runs on every comment page response and decides whether commenting is open. For dType 37 and
     * 38, exchgState 0 or 1 keeps comments open and lets the author close the post; any other
     * state shows a disabled closed label and hides the input bar. All other post types keep
     * comments and the bar open.
     */
    private void setCommentLayout() {
        if (dynamicdetails != null) {
            User user = UserPreference.getCachedUser();
            if (user != null) {
                // The post's author may delete every comment; with no cached user this setting is
                // left as it was.
                recyclerView.setAllShowDelete(dynamicdetails.getUid() == user.getId());
            }
            if (dynamicdetails.getdType() == 38 || dynamicdetails.getdType() == 37) {
                if (dynamicdetails.getExchgState() == 1 || dynamicdetails.getExchgState() == 0) {//未结贴
                    User user1 = UserPreference.getCachedUser();
                    // Only the author gets the tap-to-close label; other users see comments open
                    // with no label change.
                    if (user1 != null && dynamicdetails.getUid() == user1.getId()) {//操作人是楼主
                        headerViewHolder.tvCloseTips.setVisibility(View.VISIBLE);
                        headerViewHolder.tvCloseTips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showConfirmDialog(context, "确定结束此贴吗?", "结贴后贴子保留，评论关闭", new CustomDialog.ButtonListener() {
                                    @Override
                                    public void ok() {
                                        // Sends state 2 for this post after the confirm dialog; on
                                        // success the details are reloaded, and since the details
                                        // response chains a comment request, setCommentLayout runs
                                        // again with whatever exchgState the server now reports.
                                        DynamicStateRequest
                                                .createRequest(true, dynamicdetails.getId(), 2, new UiResponseListener<NoDataResponse>(context, true) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                                                        super.onResponseSuccess(response, msg, extra, isCache);
                                                        ToastUtils.showShort(msg);
                                                        requestDynamicDetailsInfoData(true);
                                                    }
                                                }).sendRequest();
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            }
                        });
                    }
                    recyclerView.setCloseComment(false);
                    bottomNavRootLayout.setVisibility(View.VISIBLE);
                } else {//已结帖
                    // The label is reused as a disabled marker and its click listener removed, so
                    // a closed post cannot be closed again.
                    headerViewHolder.tvCloseTips.setVisibility(View.VISIBLE);
                    headerViewHolder.tvCloseTips.setEnabled(false);
                    headerViewHolder.tvCloseTips.setText("已结贴");
                    headerViewHolder.tvCloseTips.setOnClickListener(null);
                    bottomNavRootLayout.setVisibility(View.GONE);
                    recyclerView.setCloseComment(true);
                }
            } else {
                recyclerView.setCloseComment(false);
                bottomNavRootLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Single callback for all requests sent with `this`; the request object in `extra` tells which
     * one finished. The progress dialog is always dismissed, but no view is touched once
     * AndroidUtils.isValidActivity reports the activity as gone.
     */
    @Override
    public void onResponseSuccess(Object result, String msg, Object extra, boolean isCache) {
        dismissProgress();
        if (AndroidUtils.isValidActivity(this)) {
            // A null details result leaves the header unattached and the list hidden.
            if (extra instanceof GetDynamicDetailsRequest) {
                if (result != null) {
                    showAllLayout();
                    recyclerView.refreshComplete();
                    // comType and comPosition go back to their start values on every details load.
                    comType = 1;
                    comPosition = -1;
                    dynamicdetails = (Dynamicdetails) result;
                    bindHeaderViewData();
                    // Comments are only fetched after the details, so setCommentLayout can rely on
                    // dynamicdetails being set.
                    requestDynamicDetailsCommentsData(true);
                }
            } else if (extra instanceof CommentListRequest) {
                // Every comment page response re-evaluates whether commenting is open and ends the
                // swipe-refresh spinner.
                dismissProgress();
                setCommentLayout();
                swipeLayout.setRefreshing(false);
                recyclerView.setVisibility(View.VISIBLE);
                if (result != null) {
                    CommentList dynamicCommentList = (CommentList) result;
                    // Page 1 replaces the list (refresh, sort change, first load), dropping the
                    // locally added comment too. Later pages append to it.
                    if (currentPage == 1) {
                        if (list != null) {
                            list.clear();
                        }
                        theCommentAddedInLocal = null;
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // Stops paging once the requested page is past the total: with 3 pages,
                    // loading page 3 moves currentPage to 4, and the next load-more response for
                    // page 4 calls noMoreLoading without appending. A total of 0 on page 1 leaves
                    // the cleared list empty.
                    if (currentPage > dynamicCommentList.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        if (dynamicCommentList.getData() != null && !dynamicCommentList.getData().isEmpty()) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.addAll(dynamicCommentList.getData());
                        }
                        currentPage++;
                    }
                    //判断 list中是否已经含有 本地增加的数据，如果有则去掉本地的
                    if (theCommentAddedInLocal != null) {
                        // This scan only runs for pages after the first, since page 1 clears the
                        // field. The local copy was appended before this page's items, so
                        // iterating from the front meets it before the server's copy with the same
                        // id; removing it and clearing the field stops later pages from scanning
                        // again.
                        for (Iterator<Comment> iterator = list.iterator(); iterator.hasNext(); ) {
                            Comment comment = iterator.next();
                            if (comment.getId() == theCommentAddedInLocal.getId()) {
                                iterator.remove();
                                theCommentAddedInLocal = null;
                                break;
                            }
                        }
                    }

                    // Passes startNum along with the data so the list view knows where numbering
                    // begins.
                    recyclerView.setData(list, startNum);
                    // The total is pushed only when positive, so a response reporting 0 leaves the
                    // previous total on screen.
                    if (dynamicCommentList.getTotalNum() > 0) {
                        recyclerView.setTotalSum(dynamicCommentList.getTotalNum());
                    }

                    // After 300 ms, scrolls to the position stored by the reply event, if any, and
                    // resets it to -1 so the scroll happens once; any exception from scrolling is
                    // swallowed.
                    MyApplication.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (backFromReplyDetailActivityPosition != -1) {
                                    recyclerView.smoothScrollToPosition(backFromReplyDetailActivityPosition);
                                }
                                backFromReplyDetailActivityPosition = -1;
                            } catch (Exception e) {
                            }
                        }
                    }, 300);

                }
            } else if (extra instanceof AddCommentRequest) {
                // The new comment goes to the end of the list regardless of sortType and is not
                // recorded in theCommentAddedInLocal.
                Comment comment = (Comment) result;
                list.add(comment);
                recyclerView.notifyDataSetChanged();
                ToastUtils.showShort(msg);
                editInputComment.setText("");
                if (dynamicdetails != null) {
                    // The post's comment count goes up by one, and other screens receive it.
                    dynamicdetails.setCommentCount(dynamicdetails.getCommentCount() + 1);
                    EventBus.getDefault().post(new Event.DynamicComment(extraDynamicId, dynamicdetails.getCommentCount()));
                }
            } else if (extra instanceof DynamicDeleteRequest) {
                MobclickAgent.onEvent(this, "dynamic_click_like");
                // Praise succeeded: count, flag and the current user's entry in the praise user
                // list are updated locally, and the praise button disabled by the click handler is
                // made clickable again.
                dynamicdetails.setPraiseCount(dynamicdetails.getPraiseCount() + 1);
                dynamicdetails.setIsPraise(1);
                changePriseButtonClike(true);
                priseListAddMe(true);
                bindHeaderViewData2Praise();
                EventBus.getDefault().post(new Event.DynamicPraises(extraDynamicId, dynamicdetails.getPraiseCount(), true));
            } else if (extra instanceof DeleteDynamicRequest) {
                // Mirror of the praise branch: the count drops by one, the flag clears and the
                // current user's entry is removed from the praise user list.
                dynamicdetails.setPraiseCount(dynamicdetails.getPraiseCount() - 1);
                dynamicdetails.setIsPraise(0);
                changePriseButtonClike(true);
                priseListAddMe(false);
                bindHeaderViewData2Praise();
                EventBus.getDefault().post(new Event.DynamicPraises(extraDynamicId, dynamicdetails.getPraiseCount(), false));
            } else if (extra instanceof CountRequest) {
                ToastUtils.showShort(msg);
                // The result is the position sent with CountRequest, removed by index; setData is
                // called without startNum here, unlike the page response.
                list.remove(((Integer) result).intValue());
                recyclerView.setData(list);
                // Lets other comment lists reload after a deletion.
                EventBus.getDefault().post(new Event.RefreshCommentList());
            }
        }
    }

    /**
     * Shared error path for every request sent with `this`, so it ends both refresh and load-more
     * spinners and re-enables the praise button in case a praise request was in flight.
     */
    @Override
    public void onResponseError(String msg) {
        dismissProgress();
        swipeLayout.setRefreshing(false);
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            ToastUtils.showShort(msg);
            changePriseButtonClike(true);
        }
    }

    /**
     * A token timeout ends the refresh spinner and calls showExit; the load-more spinner is not
     * ended here.
     */
    @Override
    public void onResponseTokenTimeout() {
        swipeLayout.setRefreshing(false);
        dismissProgress();
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            showExit();
            changePriseButtonClike(true);

        }
    }

    /**
     * Same cleanup as the error path, with the exception printed instead of a toast.
     */
    @Override
    public void onResponseFailure(Exception e, Object extra) {
        dismissProgress();
        swipeLayout.setRefreshing(false);
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            printError(e);
            changePriseButtonClike(true);
        }
    }

    /**
     * 打开回复动态页面
     */
    @OnClick(R.id.ibAddPhoto)
    public void ibAddPhotoOnClick() {
        // Opens the reply screen for a top-level comment (parentId 0) after the login and circle
        // checks pass; cid and stType are included only once details have loaded.
        if (LoginUtils.isLogin(this)) {
            if (canDoInCurrentCircleAndShowDialog()) {
                // The next comment's index, i.e. the current list size, or 0 if the list is null.
                comPosition = list == null ? 0 : list.size();
                Bundle bundle = new Bundle();
                bundle.putInt("extraDynamicId", extraDynamicId);
                bundle.putInt("parentId", 0);
                if (dynamicdetails != null) {
                    bundle.putInt("cid", dynamicdetails.getCid());
                    bundle.putInt("stType", dynamicdetails.getStType());
                }
                bundle.putInt("comFromPosition", comPosition);
                // Whatever is typed in the bottom box travels to the reply screen as its starting
                // content.
                bundle.putString("content", editInputComment.getText().toString());
                ReplyDynamicCommentActivity.openActivity(context, bundle);
                MobclickAgent.onEvent(this, "dynamic_click_add");
            }
        }

    }

    /**
     * Closes the screen without any other cleanup.
     */
    @OnClick(R.id.ibtnActionbarBack)
    public void ibtnActionbarBackOnClick() {
        finish();
    }


    /**
     * 动态详情更多
     */
    @OnClick(R.id.ibtnActionbarMore)
    public void ibtnActionbarMoreOnClick() {
        // Builds the overflow menu as a list of labels; clicks are dispatched by comparing the
        // chosen label's text, so two entries with identical text would always resolve to the
        // first matching branch below.
        if (dynamicdetails != null) {
            final List<String> menuItems = new ArrayList<>();
            final AdminBase adminBase = dynamicdetails == null ? null : dynamicdetails.getPlatformContent();
            int status = adminBase == null ? 0 : adminBase.getContentStatus();
            // Admin entries are added when CommunitySpanHelper.isUserCodeInvalid() returns true;
            // status 3 swaps the delete entry for a recover entry.
            if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                menuItems.add("转移社区【管理员】");
                //管理员菜单
                menuItems.add(getString(R.string.admin_dynamic_details_move_position));
                menuItems.add(getString(R.string.admin_dynamic_details_move_to_top));
                menuItems.add(getString(R.string.admin_dynamic_details_move_to_essence));
                // Status comes from getPlatformContent and is 0 when that is null, so the recover
                // entry can only appear with a non-null adminBase.
                if (status == 3) {
                    menuItems.add(getString(R.string.admin_menu_recover));
                } else {
                    menuItems.add(getString(R.string.admin_dynamic_details_move_to_delete_dynamic));
                }
            }
            // Authors get collect, share, copy and delete; everyone else gets collect, share,
            // copy, report, permission settings and hide-this-post.
            if (dynamicdetails.getIsMy() == 1) {//我的动态
                menuItems.add(getString(dynamicdetails.getIsCollected() == 0 ? R.string.comment_menu_collect : R.string.comment_menu_uncollect));
                menuItems.add(getString(R.string.share_text));
                menuItems.add(getString(R.string.dynamic_details_menu_copy));
                menuItems.add(getString(R.string.dynamic_details_menu_delete));
            } else {
                menuItems.add(getString(dynamicdetails.getIsCollected() == 0 ? R.string.comment_menu_collect : R.string.comment_menu_uncollect));
                menuItems.add(getString(R.string.share_text));
                menuItems.add(getString(R.string.dynamic_details_menu_copy));
                menuItems.add(getString(R.string.comment_menu_report));
                menuItems.add(getString(R.string.authority_setting));
                menuItems.add(getString(R.string.not_show_this_dynamic));
            }
            // The management entry also needs the post to allow operations and the user to be
            // admin of the current community.
            if (dynamicdetails.getIsAbleOper() == 1 && CommunityManager.getInstance().isCurrentCommunityAdmin()) {
                menuItems.add(context.getString(R.string.menu_manager_operation));
            }
            // A post without a share URL loses the share entry; remove(Object) drops the first
            // label equal to it.
            if (TextUtils.isEmpty(dynamicdetails.getShareUrl())) {
                menuItems.remove(context.getString(R.string.share_text));
            }


            // Kept in the field so onKeyDown can close the menu with the back key.
            dialog = DialogUtil.showSingleChoiceDialog(DynamicdetailsActivity.this, null,
                    menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int which) {
                            // The label is read before the login check; if the user is not logged
                            // in, no branch runs and the menu is shown again below.
                            final String menu = menuItems.get(which);
                            if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                                // This label is a string literal in code, not a resource, so it
                                // must match the text added above exactly.
                                if ("转移社区【管理员】".equals(menu)) {
                                    // The community list opens after DialogUtil.NEXT_DILOG_TIME
                                    // rather than at once.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyCommunityListActivity.openActivity(DynamicdetailsActivity.this, dynamicdetails.getUid(), dynamicdetails.getId());
                                        }
                                    }, DialogUtil.NEXT_DILOG_TIME);
                                    return;
                                } else if (menu.equals(getString(R.string.admin_dynamic_details_move_position))) {
                                    // This local list shadows the comment list field inside this
                                    // branch and its listener.
                                    final List<String> list = new ArrayList<>(3);
                                    list.add(getString(R.string.admin_dynamic_details_move_to_play));
                                    list.add(getString(R.string.admin_dynamic_details_move_to_feedback));
                                    list.add(getString(R.string.admin_dynamic_details_move_to_pretty_pictures));
                                    // Second-level menu for moving the post; it is created now but
                                    // only shown after a 500 ms delay.
                                    final AlertView view = DialogUtil.showSingleChoiceDialog(context, null, list.toArray(new String[list.size()]), new DialogUtil.OnItemListener() {
                                        @Override
                                        public void onItemClick(int which) {
                                            // Dismisses the outer menu held in the field, not the
                                            // second-level dialog.
                                            dialog.dismiss();
                                            String item = list.get(which);

                                            if (getString(R.string.admin_dynamic_details_move_to_play).equals(item)) {
                                                // Positive sends 1 and negative sends 0; the neutral
                                                // button has no callback, so it only closes the
                                                // dialog.
                                                new MaterialDialog.Builder(DynamicdetailsActivity.this)
                                                        .content(R.string.admin_dynamic_details_move_to_play_dialog_content)
                                                        .positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes)
                                                        .negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no)
                                                        .neutralText(R.string.admin_dynamic_details_move_to_play_dialog_cancel)
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                requestDynamicDetailMovePay(1);
                                                            }
                                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        requestDynamicDetailMovePay(0);
                                                    }
                                                }).show();
                                            } else if (item.equals(getString(R.string.admin_dynamic_details_move_to_feedback))) {
                                                // The feedback choice opens a separate screen with
                                                // the post id instead of sending a request.
                                                startActivity(ChooseFeedbackTypeActivity.getActivity(context, extraDynamicId));
                                            } else if (getString(R.string.admin_dynamic_details_move_to_pretty_pictures).equals(item)) {
                                                new MaterialDialog.Builder(DynamicdetailsActivity.this)
                                                        .content(R.string.admin_dynamic_details_move_to_pretty_pictures_dialog_content)
                                                        .positiveText(R.string.admin_dynamic_details_move_to_pretty_pictures_dialog_btn_set)
                                                        .negativeText(R.string.admin_dynamic_details_move_to_pretty_pictures_dialog_btn_remove)
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                requestDynamicDetailPicturePageRequest(1);
                                                            }
                                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        requestDynamicDetailPicturePageRequest(0);
                                                    }
                                                }).show();
                                            }
                                        }
                                    });
                                    // Shows the second-level menu 500 ms later; returning
                                    // afterwards keeps the outer menu from being re-shown.
                                    MyApplication.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.show();
                                        }
                                    }, 500);
                                    return;
                                } else if (menu.equals(context.getString(R.string.menu_manager_operation))) {
                                    // Hands the whole management menu to CommunityManager; both
                                    // callbacks are empty, so this screen does not reload
                                    // afterwards.
                                    CommunityManager.getInstance().showDynamicDetailsMenu(context, dynamicdetails, new SimpleCallback() {
                                        @Override
                                        public void successful() {
                                            // do nothing
                                        }

                                        @Override
                                        public void failure() {
                                            // do nothing
                                        }
                                    });
                                    return;
                                } else if (menu.equals(getString(R.string.not_show_this_dynamic))) {
                                    if (canDoInCurrentCircleAndShowDialog()) {
                                        // Sends the post id with the values 1 and 5 through
                                        // MomentRtTypeRequest, only when the circle check passes.
                                        MomentRtTypeRequest.createRequest(dynamicdetails.getId(), 1, 5, new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, true) {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                                                super.onResponseSuccess(response, msg, extra, isCache);
                                                ToastUtils.showShort(msg);
                                                // The screen closes only when the response code
                                                // equals Code.CODE_SUCCESS; other codes just show
                                                // the message.
                                                if (response != null && response.getCode() == Code.CODE_SUCCESS) {
                                                    finish();
                                                }
                                            }
                                        }).sendRequest();
                                    }
                                    return;
                                } else if (menu.equals(getString(R.string.admin_dynamic_details_move_to_top))) {
                                    // Pin dialog: positive sends 1, negative sends 0, neutral just
                                    // closes; both requests show the server message as a long
                                    // toast.
                                    new MaterialDialog.Builder(DynamicdetailsActivity.this)
                                            .content(R.string.admin_dynamic_details_move_to_top_dialog_content)
                                            .positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes)
                                            .negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no)
                                            .neutralText(R.string.admin_dynamic_details_move_to_play_dialog_cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    SetTopRequest.requestSetTop(extraDynamicId, 1, new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, true) {
                                                        @Override
                                                        public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                                                            super.onResponseSuccess(response, msg, extra, isCache);
                                                            ToastUtils.showLong(msg);
                                                        }
                                                    }).sendRequest();
                                                }
                                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            SetTopRequest.requestSetTop(extraDynamicId, 0, new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, true) {
                                                @Override
                                                public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                                                    super.onResponseSuccess(response, msg, extra, isCache);
                                                    ToastUtils.showLong(msg);
                                                }
                                            }).sendRequest();
                                        }
                                    }).show();
                                    return;
                                } else if (getString(R.string.dynamic_details_menu_copy).equals(menu)) {
                                    // The toast is shown before the copy, so it appears even if
                                    // copying fails.
                                    ToastUtils.showShort("复制成功动态详情的内容");
                                    copyToSystem(dynamicdetails.getContent());
                                    return;
                                } else if (getString(R.string.dynamic_details_menu_delete).equals(menu)) {
                                    // Author deletion of the whole post, after a confirm dialog.
                                    new MaterialDialog.Builder(DynamicdetailsActivity.this)
                                            .content("确定要删除此动态吗")
                                            .positiveText(R.string.dynamic_details_dialog_ok)
                                            .negativeText(R.string.dynamic_details_dialog_no)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // DynamicIdRequest removes the post; its loading
                                                    // dialog appears only after a 1000 ms delay.
                                                    DynamicIdRequest.createRequest(true, dynamicdetails.getId(),
                                                            new UiResponseListener<NoDataResponse>(DynamicdetailsActivity.this, true) {
                                                                @Override
                                                                public void onResponseSuccess(NoDataResponse response, final String msg, Object extra, boolean isCache) {
                                                                    super.onResponseSuccess(response, msg, extra, isCache);
                                                                    // After a further 1000 ms, shows the message, posts
                                                                    // four refresh events for other screens and finishes
                                                                    // this one.
                                                                    MyApplication.getHandler().postDelayed(new Runnable(){
                                                                        public void run() {
                                                                            ToastUtils.showShort(msg);
                                                                            EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                                                            EventBus.getDefault().post(new MomentDataHolder.MomentRefreshMarker());
                                                                            EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                                                                            EventBus.getDefault().post(new PhotoHolders.DynamicDeletedEvent());
                                                                            finish();
                                                                        }
                                                                    }, 1000);
                                                                }
                                                            }.setShowLoadingDialogDelayed(1000)).sendRequest();
                                                }
                                            }).show();
                                    return;
                                } else if (getString(R.string.comment_menu_report).equals(menu)) {
                                    MobclickAgent.onEvent(context, "dynamic_click_report");
                                    // Reports the post with type 2; comments are reported with
                                    // type 3 in onMenuClick_old.
                                    startActivity(ReportActivity.openReportActivity(DynamicdetailsActivity.this, dynamicdetails.getId(), 2));
                                    return;
                                } else if (getString(R.string.authority_setting).equals(menu)) {
                                    if (canDoInCurrentCircleAndShowDialog()) {
                                        AndroidUtils.addUmengLog("app_post_manageprivileges");
                                        // Falls back to an empty user id when the post carries no
                                        // IM info.
                                        UserIMInfo userIMInfo = dynamicdetails.getUserIMInfo();
                                        String userid = userIMInfo == null ? "" : userIMInfo.getUserid();
                                        AuthoritySettingActivity.openActivity(context, dynamicdetails.getUid(), userid);
                                    }
                                    return;
                                } else if (getString(R.string.comment_menu_collect).equals(menu) || getString(R.string.comment_menu_uncollect).equals(menu)) {//收藏或者取消收藏
                                    // Collect and uncollect share one branch; collectDynamic reads
                                    // the current flag to choose the direction.
                                    if (canDoInCurrentCircleAndShowDialog()) {
                                        MobclickAgent.onEvent(context, "dynamic_click_collect");
                                        collectDynamic();
                                    }
                                    return;
                                } else if (getString(R.string.share_text).equals(menu)) {
                                    // Opens the share dialog with the bitmap captured from the
                                    // photo adapter, which may be null.
                                    initShare();
                                    MobclickAgent.onEvent(DynamicdetailsActivity.this, "dynamic_click_share");
                                    return;
                                } else if (getString(R.string.admin_dynamic_details_move_to_essence).equals(menu)) {
                                    // Featured dialog: positive sends 1 and negative sends 0 to
                                    // DynamicGoodRequest.
                                    new MaterialDialog.Builder(DynamicdetailsActivity.this)
                                            .content(R.string.admin_dynamic_details_move_to_essence_dialog_content)
                                            .positiveText(R.string.admin_dynamic_details_move_to_essence_dialog_btn_set)
                                            .negativeText(R.string.admin_dynamic_details_move_to_essence_dialog_btn_remove)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    requestDynamicDetailEssencePageRequest(1);
                                                }
                                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            requestDynamicDetailEssencePageRequest(0);
                                        }
                                    }).show();
                                    return;
                                } else if (getString(R.string.admin_dynamic_details_move_to_delete_dynamic).equals(menu)) {
                                    // Unlike the other branches, admin delete and recover do not
                                    // return, so the menu is shown again afterwards.
                                    deleteDynamic();
                                } else if (getString(R.string.admin_menu_recover).equals(menu)) {//恢复
                                    // adminBase is non-null here, because the recover entry is
                                    // only added when the status read from it is 3.
                                    recover(adminBase.getTargetId(), adminBase.getResourceType());
                                }
                            }
                            // Reached after admin delete, after recover and when the user is not
                            // logged in; every other branch returns first.
                            dialog.show();
                        }
                    });

        }

    }

    /**
     * Shows the admin delete dialog, fetching the reason list first if none is cached.
     */
    private void deleteDynamic() {
        if (reasonList == null) {
            reasonList = new ArrayList<>();
        }
        if (reasonList.size() == 0) {
            // Requests reasons with the value 107; an empty or null result, or a finishing
            // activity, shows no dialog and leaves the cache empty, so the next call fetches
            // again.
            ReasonListRequest.getReasonList(107, new UiResponseListener<List<Reason>>(context, true, false) {
                @Override
                public void onResponseSuccess(List<Reason> response, String msg, Object extra, boolean isCache) {
                    super.onResponseSuccess(response, msg, extra, isCache);
                    if (response != null && response.size() > 0 && !isFinishing()) {
                        reasonList.addAll(response);
                        showDeleteDialog();
                    }
                }
            }).sendRequest();
        } else {
            showDeleteDialog();
        }
    }

    /**
     * Creates the delete dialog once and reuses it, passing the post's platform content and the
     * cached reasons each time; nothing happens before details load.
     */
    private void showDeleteDialog() {
        if (dynamicdetails != null) {
            if(dialogDeleteDynamic==null)
            {dialogDeleteDynamic = new DialogDeleteDynamic(this);}
            dialogDeleteDynamic.show(dynamicdetails.getPlatformContent(), reasonList);
        }

    }

    private void collectDynamic() {
        // Flag 0 (not collected) sends 1 to collect, any other value sends 2 to uncollect.
        int type = dynamicdetails.getIsCollected() == 0 ? 1 : 2;//1加入收藏 2取消收藏
        DynamicTypeRequest request = DynamicTypeRequest.createRequest(true, dynamicdetails.getId(), type, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                // Reloading details refreshes getIsCollected, which flips the menu label next time
                // the menu opens.
                requestDynamicDetailsInfoData(true);
            }
        });
        request.sendRequest();
    }

    /**
     * List position to scroll to after the next comment page response, set by RefreshDynamicDetail
     * events; -1 means no pending scroll.
     */
    private int backFromReplyDetailActivityPosition = -1;


    /**
     * Sends the typed text as a top-level comment; empty text only shows a prompt. Called from the
     * keyboard's send action, and any exception while sending is swallowed.
     */
    public void bottomNAVCommentBtnOnClick() {
        try {
            String value = editInputComment.getText().toString();//获取输入框的信息
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showShort(getString(R.string.please_input_text));
            } else {
                AndroidUtils.hiddenKeyboard(DynamicdetailsActivity.this, editInputComment);
                requestDynamicDetailSendComment(value);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 点赞
     */
    @OnClick(R.id.layout_zan)
    public void bottomNAVPraiseBtnOnClick() {
        // Praises or un-praises depending on the current flag; nothing happens before login or
        // before details load.
        if (LoginUtils.isLogin(this)) {
            if (dynamicdetails != null) {
                try {
                    // The button stays unclickable until a response callback re-enables it, which
                    // blocks a second request while one is in flight.
                    changePriseButtonClike(false);
                    // The "+1" animation view is created on the first tap and reused afterwards.
                    if (goodView == null) {
                        goodView = new GoodView(this);
                        goodView.setTextInfo("+1", getResources().getColor(R.color.color_9), 15);
                        goodView.setDuration(1000);
                    }
                    // The icon selection changes before the response arrives; counts and the
                    // praise user list change only in the response branches.
                    if (dynamicdetails.getIsPraise() == 0) {//未点赞
                        requestDynamicDetailPraise();
                        ivZan.setSelected(true);
                        goodView.show(ivZan);
                    } else {
                        requestDynamicDetailUNPraise();
                        ivZan.setSelected(false);
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Drops the start offset and runs a full refresh, so the header rebinds with media and
     * comments start from the first one.
     */
    public void seeAllClick() {
        startNum = 0;
        onRefresh();
    }


    /**
     * 确认删除
     */
    private void showConfirm(final int position, final int commentId) {
        // Confirm dialog for deleting a comment; it takes the list position first and the comment
        // id second, and passes them to the request in the opposite order.
        alterDialog = DialogUtil.showSingleOptionDialog(DynamicdetailsActivity.this,
                "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        MobclickAgent.onEvent(context, "app_dynamic_comment_delete");
                        // The position given here is the one used to remove the comment from the
                        // list when the request succeeds.
                        requestDynamicDetailDeleteComment(commentId, position);
                    }
                });
    }

    /**
     * Lazily built "+1" animation shown over the praise icon.
     */
    GoodView goodView;

    private RequestManager glideRequest;

    /**
     * Fills the goods row in the header. One item gets the wide layout at full screen width; two
     * or more get the compact layout at a third of the width after padding. The row is cleared
     * first, so rebinding does not duplicate items.
     */
    private void setGoodListView(List<CommodityListItem> goodsList, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        int size = goodsList.size();
        int width = ScreenUtil.getScreenWidth(DynamicdetailsActivity.this);
        if (size == 1) {
            final CommodityListItem commodityListItem = goodsList.get(0);
            View goodView = getLayoutInflater().inflate(R.layout.layout_good_type1, linearLayout, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodView.getLayoutParams();
            ImageView iconIV = (ImageView) goodView.findViewById(R.id.ivPic);
            TextView nameTV = (TextView) goodView.findViewById(R.id.tvName);
            TextView priceTV = (TextView) goodView.findViewById(R.id.tvPrice);
            TextView stateTV = (TextView) goodView.findViewById(R.id.tvState);
            setGoodState(stateTV, commodityListItem);
            if (commodityListItem != null && commodityListItem.getMainPic() != null) {
                glideRequest.load(commodityListItem.getMainPic().getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into(iconIV);
            } else {
                iconIV.setImageResource(R.mipmap.photo_default_bg);
            }
            nameTV.setText(commodityListItem.getTitle());
            priceTV.setText("￥" + commodityListItem.getPrice());
            // The single item is stretched to the full screen width.
            params.width = width;
            goodView.setLayoutParams(params);
            goodView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                        CommodityLabelHelper.openItemDetailOrDeleted(DynamicdetailsActivity.this, commodityListItem);
                    }
                }
            });
            linearLayout.addView(goodView);
        } else {
            int totalPadding = DensityUtil.dp2px(this, 44f);
            // Example: a 1080 px screen at density 3 gives 44 dp = 132 px of padding and items of
            // (1080 - 132) / 3 = 316 px; the integer division drops any remainder.
            int itemViewWidth = (width - totalPadding) / 3;
            for (int i = 0; i < size; i++) {
                final CommodityListItem commodityListItem = goodsList.get(i);
                View goodView = getLayoutInflater().inflate(R.layout.layout_good_type2, linearLayout, false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodView.getLayoutParams();
                params.width = itemViewWidth;
                goodView.setLayoutParams(params);
                ImageView iconIV = (ImageView) goodView.findViewById(R.id.ivPic);
                TextView nameTV = (TextView) goodView.findViewById(R.id.tvName);
                TextView priceTV = (TextView) goodView.findViewById(R.id.tvPrice);
                TextView stateTV = (TextView) goodView.findViewById(R.id.tvState);
                setGoodState(stateTV, commodityListItem);

                // The image is made square at the item width.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconIV.getLayoutParams();
                layoutParams.width = itemViewWidth;
                layoutParams.height = itemViewWidth;
                iconIV.setLayoutParams(layoutParams);
                if (commodityListItem != null && commodityListItem.getMainPic() != null) {
                    glideRequest.load(commodityListItem.getMainPic().getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into(iconIV);
                } else {
                    iconIV.setImageResource(R.mipmap.photo_default_bg);
                }
                nameTV.setText(commodityListItem.getTitle());
                priceTV.setText("￥" + commodityListItem.getPrice());

                goodView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                            CommodityLabelHelper.openItemDetailOrDeleted(DynamicdetailsActivity.this, commodityListItem);
                        }
                    }
                });
                linearLayout.addView(goodView);
            }
        }
    }

    /**
     * 显示商品状态：0=删除 1=上架
     */
    private void setGoodState(TextView stateTV, CommodityListItem commodityListItem) {
        // State 0 shows the deleted text and 1 hides the label; any other state shows the ended
        // text when displayType is 3 and the off-shelf text otherwise.
        int state = commodityListItem.getState();
        if (state == 0) {
            stateTV.setText("已删除");
        } else if (1 == state) {
            stateTV.setVisibility(View.GONE);
        } else {
            if (3 == commodityListItem.getDisplayType()) {
                stateTV.setText("已结束");
            } else {
                stateTV.setText("已下架");
            }
        }
    }

    //头像点击
    private void clickUserPicture(int uid) {
        if (dynamicdetails != null) {
            int dType = dynamicdetails.getdType();
            // dType 30, 12, 10 and 11 open the app-wide home page; every other type opens the
            // community home page with the post's cid.
            if (dType == 30 || dType == 12 || dType == 10 || dType == 11) {
                HomePageNewActivity.openAppPersonHomePageActivity(context, uid);
            } else {
                //社区动态点击头像  进入社区个人主页
                Bundle b = new Bundle();
                b.putInt("othersUid", uid);
                b.putInt("cid", dynamicdetails.getCid());
                HomePageNewActivity.openCommunityPersonHomePageActivity(context, b);
            }


        }
    }

    /**
     * Binds the whole header from dynamicdetails on every details response, including refreshes,
     * so listeners are replaced each time. Media, tags and goods are bound only when startNum is
     * 0.
     */
    private void bindHeaderViewData() {
        if (dynamicdetails != null) {

            headerViewHolder.ivIconV.setVisibility(dynamicdetails.getIsPersonage() == 1 ? View.VISIBLE : View.GONE);
            // auditState 1 replaces the time with the pending text in another colour.
            if (dynamicdetails.getAuditState() == 1) {//审核中的帖子 显示 待审核
                headerViewHolder.textTime.setText(context.getString(R.string.pending2));
                headerViewHolder.textTime.setTextColor(context.getResources().getColor(R.color.color_19));
            } else {
                headerViewHolder.textTime.setText(dynamicdetails.getTimeDesc());
                headerViewHolder.textTime.setTextColor(context.getResources().getColor(R.color.color_3));
            }
            //设置是否赞
            if (dynamicdetails.getIsPraise() == 1) {
                ivZan.setSelected(true);
            } else {
                ivZan.setSelected(false);
            }
            //设置话题 ----------begin
            if (dynamicdetails.getTarget() != null) {
                // The post's target string is treated as topic JSON and bound into the topic
                // block.
                settingTopicObject(dynamicdetails.getTarget());
            }
            //--------------------end 话题
            changePriseState();
            String headUrl = dynamicdetails.getHeadUrl();

            // The avatar URL is rewritten through ImageOssPathUtil for a 55 x 55 image.
            ImageOssPathUtil imageOssPathUtil = new ImageOssPathUtil(headUrl);
            headUrl = imageOssPathUtil.start().width(55).hight(55).end();
            // Sex 0 gets the female placeholder, any other value the male one.
            if (dynamicdetails.getSex() == 0) {
                glideRequest.load(headUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal).into(headerViewHolder.imageUserPicture);
            } else {
                glideRequest.load(headUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(headerViewHolder.imageUserPicture);
            }
            headerViewHolder.imageAttention.setSelected(dynamicdetails.getIsAttention() == 1);
            User user = UserPreference.getCachedUser();
            // The chat button is hidden on the user's own posts; with no cached user its
            // visibility stays as the layout set it.
            if (user != null) {
                if (dynamicdetails.getUid() == user.getId()) {
                    headerViewHolder.imageIM.setVisibility(View.GONE);
                } else {
                    headerViewHolder.imageIM.setVisibility(View.VISIBLE);
                }
            }
            headerViewHolder.textUserName.setVisibility(TextUtils.isEmpty(dynamicdetails.getUserName()) ? View.GONE : View.VISIBLE);
            headerViewHolder.textUserName.setText(dynamicdetails.getUserName());
            headerViewHolder.tvLocation.setVisibility(TextUtils.isEmpty(dynamicdetails.getCityName()) ? View.GONE : View.VISIBLE);
            headerViewHolder.tvLocation.setText(dynamicdetails.getCityName());
            changeAttentionState();
            String title = dynamicdetails.getTitle();
            headerViewHolder.tvTitle.setText(title);
            if (TextUtils.isEmpty(title)) {
                headerViewHolder.tvTitle.setVisibility(View.GONE);
            } else {
                headerViewHolder.tvTitle.setVisibility(View.VISIBLE);
            }
            String content = dynamicdetails.getContent();
            headerViewHolder.tvContent.setText(content);
            if (TextUtils.isEmpty(content)) {
                headerViewHolder.tvContent.setVisibility(View.GONE);
            } else {
                headerViewHolder.tvContent.setVisibility(View.VISIBLE);
            }
            // Long-pressing the title or the content copies both texts joined together.
            headerViewHolder.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ToastUtils.showShort("复制成功");
                    copyToSystem(headerViewHolder.tvTitle.getText() + "" + headerViewHolder.tvContent.getText());
                    return true;
                }
            });
            headerViewHolder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ToastUtils.showShort("复制成功");
                    copyToSystem(headerViewHolder.tvTitle.getText() + "" + headerViewHolder.tvContent.getText());
                    return true;
                }
            });

            // With a start offset the header keeps whatever media, tags and goods it had before.
            if (startNum == 0) {
                int size = dynamicdetails.getPicList() == null ? 0 : dynamicdetails.getPicList().size();

                // dType 43 shows the video player with its cover and hides the photo list and
                // viewHead; a null video leaves all three unchanged.
                if (dynamicdetails.getdType() == 43) {
                    BabyShowVideo video = dynamicdetails.getVideo();
                    if (video != null) {
                        final Photo cover = video.getCover();
                        headerViewHolder.videoplayer.setVisibility(View.VISIBLE);
                        if (cover != null) {
                            glideRequest.load(cover.getUrl())
                                    .asBitmap().error(R.mipmap.photo_default_bg).into(headerViewHolder.videoplayer.thumbImageView);
                        }
                        // The player gets only the URL, with 0 and an empty string as its other
                        // arguments.
                        headerViewHolder.videoplayer.setUp(video.getUrl(), 0, "");
                        headerViewHolder.photoList.setVisibility(View.GONE);
                        headerViewHolder.viewHead.setVisibility(View.GONE);
                    }
                } else if (size > 0) {
                    // A new adapter and layout manager are created on each bind; nested scrolling
                    // is off so the photos scroll with the outer list.
                    headerViewHolder.photoList.setVisibility(View.VISIBLE);
                    headerViewHolder.photoList.setLayoutManager(new LinearLayoutManager(context));
                    headerViewHolder.photoList.setNestedScrollingEnabled(false);
                    CommodityDetailPhotoListAdapter photoListAdapter = new CommodityDetailPhotoListAdapter(context);
                    // The adapter reports a loaded bitmap, which becomes the image passed to the
                    // share helper.
                    photoListAdapter.setReturnBitmapListener(new CommodityDetailPhotoListAdapter.ReturnBitmapListener() {
                        @Override
                        public void getBitmap(Bitmap bmp) {
                            shareBitmap = bmp;
                        }
                    });
                    headerViewHolder.photoList.setAdapter(photoListAdapter);
                    photoListAdapter.setData(dynamicdetails.getPicList());
                } else {
                    headerViewHolder.photoList.setVisibility(View.GONE);
                }
                showTagList(dynamicdetails.getTagList());
                List<CommodityListItem> goodsList = dynamicdetails.getGoodsList();
                // The goods block is made visible only when there are goods; it is not hidden
                // again when a later bind has none.
                if (goodsList != null && goodsList.size() > 0) {
                    headerViewHolder.layoutBindGoods.setVisibility(View.VISIBLE);
                    setGoodListView(goodsList, headerViewHolder.layoutGoods);
                }
            }


            //阅读数量
            headerViewHolder.tvReadCount.setText(String.valueOf(dynamicdetails.getPopularity()));
            // The "see all" link appears only while comments start from an offset; tapping it
            // calls seeAllClick.
            headerViewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
            headerViewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                        seeAllClick();
                    }
                }
            });
            // Only updates the praise count text.
            bindHeaderViewData2Praise();

            babyShowActivityListViewHelper.fillVoteList(dynamicdetails, headerViewHolder.activityLayout);
            headerViewHolder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                        clickUserPicture(dynamicdetails.getUid());
                    }
                }
            });

            headerViewHolder.imageAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                        // The selected state, kept in sync with isAttention by
                        // changeAttentionState, decides between unfollow and follow; only
                        // following runs the circle check.
                        if (headerViewHolder.imageAttention.isSelected()) {
                            clickEndAttentionBtn();
                        } else {
                            if (canDoInCurrentCircleAndShowDialog()) {
                                clickAddAttention();
                            }
                        }
                    }
                }
            });

            headerViewHolder.imageIM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                        if (canDoInCurrentCircleAndShowDialog()) {
                            MobclickAgent.onEvent(context, "dynamic_click_im");
                            ImManager.getInstance().openChatting(context, dynamicdetails.getUserIMInfo(), dynamicdetails.getUid());
                        }
                    }
                }
            });
            // Admin block, shown when isUserCodeInvalid() is true and the post has platform
            // content.
            final AdminBase adminBase = dynamicdetails.getPlatformContent();
            if (CommunitySpanHelper.getInstance().isUserCodeInvalid() && adminBase != null) {
                headerViewHolder.layoutAdminCommunity.setVisibility(View.VISIBLE);
                headerViewHolder.layoutAdmin.setVisibility(View.VISIBLE);
                headerViewHolder.view_community.setVisibility(View.VISIBLE);
                headerViewHolder.tvAdminCommunity.setText(dynamicdetails.getcName());
                headerViewHolder.tvAdminCommunity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommunityManager.getInstance().enterAdminCommunityById(DynamicdetailsActivity.this, dynamicdetails.getCid());
                    }
                });
                // Status 0 shows the recommend and read buttons; 1 and 2 show one toggle button
                // with matching text; any other value hides the admin row.
                final int status = adminBase.getContentStatus();
                if (status == 0) {//未推荐
                    headerViewHolder.tvTuijian.setVisibility(View.VISIBLE);
                    headerViewHolder.tvYiyue.setVisibility(View.VISIBLE);
                    // Recommend is hidden when either privacy flag is 1, while read stays
                    // available.
                    if ((dynamicdetails.getIsPrivate() == 1) || (dynamicdetails.getIsPlatformPrivate() == 1)) {//已屏蔽
                        headerViewHolder.tvTuijian.setVisibility(View.GONE);
                    } else {
                        headerViewHolder.tvTuijian.setVisibility(View.VISIBLE);
                    }
                    headerViewHolder.tvTuijian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recommend(adminBase.getTargetId(), adminBase.getResourceType());
                        }
                    });
                    headerViewHolder.tvYiyue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            read(adminBase.getTargetId(), adminBase.getResourceType());
                        }
                    });
                } else {
                    headerViewHolder.tvTuijian.setVisibility(View.GONE);
                    headerViewHolder.tvYiyue.setVisibility(View.GONE);
                    headerViewHolder.tvAdminOpera.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        headerViewHolder.tvAdminOpera.setText(R.string.admin_menu_recommend_cancel);
                    } else if (status == 2) {
                        headerViewHolder.tvAdminOpera.setText(R.string.admin_menu_recommend);
                    } else {
                        headerViewHolder.tvAdminOpera.setVisibility(View.GONE);
                        headerViewHolder.layoutAdmin.setVisibility(View.GONE);
                    }
                    // The listener acts only for status 1 and 2; for other values the button is
                    // hidden anyway.
                    headerViewHolder.tvAdminOpera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (status == 1) {
                                recommendCancel(adminBase.getTargetId(), adminBase.getResourceType());
                            } else if (status == 2) {
                                recommend(adminBase.getTargetId(), adminBase.getResourceType());
                            }
                        }
                    });
                }
            } else {
                headerViewHolder.layoutAdminCommunity.setVisibility(View.GONE);
                headerViewHolder.layoutAdmin.setVisibility(View.GONE);
                headerViewHolder.view_community.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Posts AdminMarker and closes the screen; the admin actions below call it straight after
     * sending, without waiting for the response.
     */
    private void send() {
        EventBus.getDefault().post(new AdminMarker());
        finish();
    }

    /**
     * Sends 1 to ReportContentRequest for the given resource, then closes the screen at once; the
     * success toast comes from the listener after the request completes.
     */
    public void recommend(int targetId, int resourceType) {
        ReportContentRequest.requestReport(resourceType, targetId, 1, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
            }
        }).sendRequest();
        send();
    }

    /**
     * Sends 0, then closes the screen without waiting for the response.
     */
    public void recommendCancel(int targetId, int resourceType) {
        ReportContentRequest.requestReport(resourceType, targetId, 0, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
            }
        }).sendRequest();
        send();
    }

    /**
     * Sends 2, then closes the screen without waiting for the response.
     */
    public void read(int targetId, int resourceType) {
        ReportContentRequest.requestReport(resourceType, targetId, 2, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
            }
        }).sendRequest();

        send();
    }

    /**
     * Sends 0, the same value recommendCancel sends, then closes the screen.
     */
    public void recover(int targetId, int resourceType) {
        ReportContentRequest.requestReport(resourceType, targetId, 0, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
            }
        }).sendRequest();
        send();
    }

    /**
     * 显示标签的流式布局
     */
    public void showTagList(List<Tag> tags) {
        // Rebuilds the tag flow layout: no tags hide it, otherwise old views are removed and one
        // view is added per tag that has a name. Tags with empty names are skipped, so a list with
        // only empty names leaves a visible but empty layout.
        if (tags == null || tags.size() == 0) {
            headerViewHolder.tagLayout.setVisibility(View.GONE);
        } else {
            headerViewHolder.tagLayout.setVisibility(View.VISIBLE);
            headerViewHolder.tagLayout.removeAllViews();

            for (int i = 0; i < tags.size(); i++) {
                TextView textview = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_detail_item, headerViewHolder.tagLayout, false);
                Tag tag = tags.get(i);
                final String tagName = tag.getTagName();
                final int tagId = tag.getId();
                if (!TextUtils.isEmpty(tagName)) {
                    textview.setText(tagName);
                    textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginUtils.isLogin(DynamicdetailsActivity.this)) {
                                // Opens the tag screen with the tag id, name and the post's cid,
                                // or 0 when details are missing.
                                context.startActivity(ShowTagActivity.getActivity(context, tagId, tagName, dynamicdetails == null ? 0 : dynamicdetails.getCid()));
                            }
                        }
                    });
                    headerViewHolder.tagLayout.addView(textview);
                }
            }
        }

    }


    /**
     * 刷新点赞数量
     */
    private void bindHeaderViewData2Praise() {
        changePriseState();
    }

    /**
     * 更新点赞状态数值
     */
    public void changePriseState() {
        // Expects dynamicdetails to be non-null; it only writes the praise count into the header.
        headerViewHolder.tvPraiseCount.setText(String.valueOf(dynamicdetails.getPraiseCount()));//点赞数量显示
    }

    /**
     * 设置赞的按钮是否可以被点击
     */
    public void changePriseButtonClike(boolean onLine) {
        // false makes the praise area unclickable during a request; true restores it.
        if (onLine == true) {
            bottomNAVPraiseBtn.setClickable(true);
        } else {
            bottomNAVPraiseBtn.setClickable(false);
        }
    }

    /**
     * 点赞用户列表添加我
     *
     * @param isAdd true为添加，false为删除
     */
    public void priseListAddMe(boolean isAdd) {
        // Keeps the current user in the praise list at most once: any existing entry is removed
        // first, and when adding, a new entry goes to the front. With [A, me, B], adding gives
        // [me, A, B] and removing gives [A, B]. A cached user is required.
        if (dynamicdetails.getPraiseUserList() != null && !dynamicdetails.getPraiseUserList().isEmpty()) {
            for (int i = 0; i < dynamicdetails.getPraiseUserList().size(); i++) {
                if (dynamicdetails.getPraiseUserList().get(i).getId() == UserPreference.getCachedUser().getId()) {
                    dynamicdetails.getPraiseUserList().remove(i);
                    break;
                }
            }

        }

        // A null list is created before adding, so a first praise on a post without praises still
        // gets an entry.
        if (isAdd) {
            if (dynamicdetails.getPraiseUserList() == null) {
                dynamicdetails.setPraiseUserList(new ArrayList<DynamicdetailsPraiseUser>());

            }
            DynamicdetailsPraiseUser user = new DynamicdetailsPraiseUser();
            user.setId(UserPreference.getCachedUser().getId());
            user.setHead(UserPreference.getCachedUser().getHead());
            dynamicdetails.getPraiseUserList().add(0, user);
        }

    }

    public void changeAttentionState() {
        // Hides the follow button on the user's own posts; otherwise its selected state mirrors
        // isAttention.
        if (dynamicdetails.getIsMy() == 1) {//是自己的动态
            headerViewHolder.imageAttention.setVisibility(View.GONE);
        } else {
            headerViewHolder.imageAttention.setVisibility(View.VISIBLE);
            headerViewHolder.imageAttention.setSelected(dynamicdetails.getIsAttention() == 1);
        }
    }

    /**
     * 显示更多赞同的用户信息
     */
    private void clickShowMorePraiseUser() {
        // Opens the full praise user list for this post.
        startActivity(PraiseListActivity.getActivityIntnet2Dynamic(context, extraDynamicId));
    }


    /**
     * 关注某个用户
     */
    private void clickAddAttention() {
        // Type 1 means follow in requestAttentionUser.
        requestAttentionUser(1);
    }

    /**
     * 取消关注某个用户
     */
    private void clickEndAttentionBtn() {
        // Type 2 means unfollow in requestAttentionUser.
        requestAttentionUser(2);
    }

    /**
     * 点击查看大图
     */
    private void clickItemPicture(List<Photo> list, final int position, ImageView itemImageView) {
        // The viewer receives new Photo objects holding only each URL, not the full entries, and
        // opens at the given position.
        ArrayList<Photo> smallPic = new ArrayList<>(list.size());
        for (Photo photo : list) {
            Photo p = new Photo();
            p.setUrl(photo.getUrl());
            smallPic.add(p);
        }
        MobclickAgent.onEvent(this, "dynamic_click_picture");
        PhotoActivityNew.startActivity(context, itemImageView, position, smallPic);
    }

    private void hideAllLayout() {

    }

    /**
     * Adds the header to the list the first time details arrive; the flag prevents it from being
     * added again on later refreshes.
     */
    private void showAllLayout() {
        if (!isInitSuccessLayout) {
            recyclerView.addHeaderView(headerView);
            isInitSuccessLayout = true;
        }

    }

    /**
     * 弹出分享对话框
     */
    private void initShare() {
        // A new share dialog is built on each share, and the field keeps the latest one for
        // onDestroy.
        shareDialog = new ShareDialog(context);
        ShareUtils.shareDynamic(shareDialog, dynamicdetails, shareBitmap);
        shareDialog.show();
    }

    /**
     * Toggles between all comments and the poster's comments only. The request asks for page 1
     * with a size of 10000 and uses its own listener, so its response replaces the list directly
     * and never reaches onResponseSuccess; the icon switches after the response.
     */
    @OnClick(R.id.ivShare)
    public void onClick() {
        // 楼主可见
        if (LoginUtils.isLogin(this)) {
            // The flag flips before the request, so the icon and viewType follow the new mode;
            // start offset goes back to 0.
            seePostStarterOnly = !seePostStarterOnly;
            if (seePostStarterOnly) {
                viewType = 1;
            } else {
                viewType = 0;
            }
            startNum = 0;
            CommentListRequest request = CommentListRequest.getCommentPageWithStart(true, extraDynamicId, startNum, 2, sortType, viewType, 1, 10000,
                    new UiResponseListener<CommentList>(this, recyclerView, true) {
                        @Override
                        public void onResponseSuccess(CommentList response, String msg, Object extra, boolean isCache) {
                            super.onResponseSuccess(response, msg, extra, isCache);
                            if (AndroidUtils.isValidActivity(DynamicdetailsActivity.this)) {
                                // The whole list is replaced with this response; setData is called
                                // without startNum.
                                DynamicdetailsActivity.this.list.clear();
                                if (response.getData() != null && !response.getData().isEmpty())
                                    DynamicdetailsActivity.this.list.addAll(response.getData());
                                // currentPage is compared with the reported total pages: at or
                                // past it the list stops loading more, otherwise the counter moves
                                // on.
                                if (currentPage >= response.getTotalPage()) {
                                    recyclerView.noMoreLoading();
                                } else {
                                    currentPage++;
                                }
                                recyclerView.setData(DynamicdetailsActivity.this.list);
                                if (seePostStarterOnly) {
                                    ivShare.setImageResource(R.mipmap.icon_louzhu);
                                } else {
                                    ivShare.setImageResource(R.mipmap.icon_louzhuun);
                                }
                            }
                        }
                    });
            request.sendRequest();
        }
    }

    /**
     * True while only the poster's comments are shown; its value selects viewType and the icon.
     */
    private boolean seePostStarterOnly = false;

    /**
     * 评论菜单
     */
    @Deprecated
    public void onMenuClick_old(final int position) {
        MobclickAgent.onEvent(DynamicdetailsActivity.this, "dynamic_click_more");
        // Comment menu: the post's author gets delete and report for any comment; other users get
        // a single entry, report for someone else's comment and delete for their own.
        if (UserPreference.getCachedUser().getId() == dynamicdetails.getUid()) {
            final String[] options = {context.getString(R.string.comment_menu_delete), context.getString(R.string.comment_menu_report)};
            dialog = DialogUtil.showSingleChoiceDialog(DynamicdetailsActivity.this, null, options, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int which) {
                    try {
                        if (options[which].equals(context.getString(R.string.comment_menu_report))) {
                            context.startActivity(ReportActivity.openReportActivity(context, list.get(position).getId(), 3));
                        } else if (options[which].equals(context.getString(R.string.comment_menu_delete))) {

                            // The delete confirmation opens after DialogUtil.NEXT_DILOG_TIME; any
                            // exception in the handler, including a bad position, is swallowed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showConfirm(position, list.get(position).getId());
                                }
                            }, DialogUtil.NEXT_DILOG_TIME);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            final String[] options = new String[1];
            // Requires a cached user and a valid position in the comment list.
            if (UserPreference.getCachedUser().getId() != list.get(position).getUid()) {
                options[0] = context.getString(R.string.comment_menu_report);
            } else {
                options[0] = context.getString(R.string.comment_menu_delete);
            }
            dialog = DialogUtil.showSingleChoiceDialog(DynamicdetailsActivity.this, null, options, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int which) {
                    try {
                        if (options[which].equals(context.getString(R.string.comment_menu_report))) {
                            context.startActivity(ReportActivity.openReportActivity(context, list.get(position).getId(), 3));
                        } else if (options[which].equals(context.getString(R.string.comment_menu_delete))) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showConfirm(position, list.get(position).getId());
                                }
                            }, DialogUtil.NEXT_DILOG_TIME);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Delivered on the main thread by EventBus because of the onEventMainThread name. Appends the
     * comment just added on the reply screen and stores its position for the scroll after the next
     * comment page response.
     */
    public void onEventMainThread(Event.RefreshDynamicDetail event) {
        if (event != null) {
            // Picked up by the delayed scroll in the comment page branch, which resets it to -1.
            backFromReplyDetailActivityPosition = event.getCurrentPosition();
            if (list == null) {
                list = new ArrayList<>();
            }
            theCommentAddedInLocal = event.getAddedComment();
            // Added locally before the server lists it; a later page containing the same id
            // removes this copy.
            list.add(theCommentAddedInLocal);
            recyclerView.notifyDataSetChanged();
        }
    }

    /**
     * A sort change goes back to page 1, and the page 1 response clears the list before filling
     * it.
     */
    public void onEventMainThread(Event.RefreshCommentBySortType event) {
        if (event != null) {
            sortType = event.getSortType();
            currentPage = 1;
            requestDynamicDetailsCommentsData(true);
        }
    }

    /**
     * Clears the list and asks again from page 1 with no start offset and a page size of 10000;
     * the response comes through onResponseSuccess.
     */
    private void reloadAllComments() {
        currentPage = 1;
        if (list != null) {
            list.clear();
        }
        startNum = 0;
        CommentListRequest request = CommentListRequest.getCommentPageWithStart(true, extraDynamicId, startNum, 2, sortType, viewType, currentPage, 10000, this);
        request.sendRequest();
    }

    /**
     * Holds the header's views, bound by ButterKnife against the inflated header layout.
     */
    static class HeaderViewHolder {
        @Bind(R.id.tvSeeAll)
        TextView tvSeeAll;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.photoList)
        RecyclerView photoList;
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.ivIconV)
        ImageView ivIconV;
        @Bind(R.id.imageAttention)
        ImageView imageAttention;
        @Bind(R.id.imageIM)
        ImageView imageIM;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.tvCloseTips)
        TextView tvCloseTips;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.tagLayout)
        FlexboxLayout tagLayout;
        @Bind(R.id.tvReadCount)
        TextView tvReadCount;
        @Bind(R.id.tvPraiseCount)
        TextView tvPraiseCount;
        @Bind(R.id.activityLayout)
        LinearLayout activityLayout;
        @Bind(R.id.videoplayer)
        JZVideoPlayerStandard videoplayer;
        @Bind(R.id.topiclayout)
        FrameLayout topiclayout;
        @Bind(R.id.layoutAdmin)
        LinearLayout layoutAdmin;
        @Bind(R.id.tvTuijian)
        TextView tvTuijian;
        @Bind(R.id.tvYiyue)
        TextView tvYiyue;
        @Bind(R.id.tvAdminOpera)
        TextView tvAdminOpera;
        @Bind(R.id.layoutGoods)
        LinearLayout layoutGoods;
        @Bind(R.id.layoutBindGoods)
        LinearLayout layoutBindGoods;
        @Bind(R.id.view_community)
        View view_community;
        @Bind(R.id.viewHead)
        View viewHead;
        @Bind(R.id.tvAdminCommunity)
        TextView tvAdminCommunity;
        @Bind(R.id.layoutAdminCommunity)
        LinearLayout layoutAdminCommunity;

        HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }

    /**
     * Releases the video player when leaving the screen, but only if it is visible, that is, for a
     * video post.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (headerViewHolder.videoplayer != null) {
            if (headerViewHolder.videoplayer.getVisibility() == View.VISIBLE) {
                headerViewHolder.videoplayer.release();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(headerViewHolder.videoplayer!=null)
        {
            // When the player's static backPress reports that it handled the press, the activity
            // stays open; otherwise normal back handling closes it.
            if (JZVideoPlayerStandard.backPress()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
