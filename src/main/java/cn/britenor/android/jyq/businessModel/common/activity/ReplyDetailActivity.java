/*
 * Shows one comment thread: a header card for the parent comment, a paged list of its replies
 * below it, and an input bar for posting a reply. onCreate reads ids from the launching intent or
 * its data URI. initViews then builds the list, adapter and header, and onRefresh asks for page
 * one. Each successful response rebinds the header from the returned comment, stores its target id
 * and appends the page's replies to list, which the adapter shares. comPosition links a tapped
 * reply to the next post: -1 answers the header comment, any other value answers that list entry.
 * Follow, delete and send requests update the header or list when they succeed.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.common.adapter.Level2CommentListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.Lv2CommentData;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentLikeRequest;
import cn.britenor.android.jyq.businessModel.common.request.Lv2CommentListRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.PlaneLevelUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's item-click callback and as the list's pull-to-refresh and load-more
 * listener; both roles lead into requestData.
 */
public class ReplyDetailActivity extends BaseActivity implements Level2CommentListAdapter.Lv2CommentItemClick, XRecyclerView.LoadingListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.etBottomNAVInput)
    EditText etBottomNAVInput;
    @Bind(R.id.bottomNAVCommentBtnIcon)
    ImageView bottomNAVCommentBtnIcon;
    @Bind(R.id.bottomNAVCommentBtnText)
    TextView bottomNAVCommentBtnText;
    @Bind(R.id.bottomNAVCommentBtn)
    LinearLayout bottomNAVCommentBtn;
    @Bind(R.id.bottomNavRootLayout)
    LinearLayout bottomNavRootLayout;
    @Bind(R.id.ibMore)
    ImageButton ibMore;
    @Bind(R.id.tvSeeOrigin)
    TextView tvSeeOrigin;

    /**
     * Bound to ibBack and ibMore, but only ibBack does anything: it closes the screen unless the
     * screen is already finishing.
     */
    @OnClick({R.id.ibBack, R.id.ibMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                if (!isFinishing()) finish();
                break;
        }
    }

    private Context mContext;
    /**
     * Id of the reply the list starts from, passed to both the list request and the adapter. While
     * it is positive, tvSeeAll is shown; tapping that link resets it to 0 and reloads.
     */
    private int startNum;
    private Level2CommentListAdapter adapter;
    /**
     * Holds every reply loaded so far. The adapter is handed this same list, and both comPosition
     * and delete positions index into it.
     */
    private List<Comment> list = new ArrayList<>();
    private AlertView bottomDialog;
    private int targetId;
    private int commentId;
    private int commentType;
    private int targetType;
    /**
     * Next page to request. onRefresh resets it to 1, and it advances only after a successful page
     * that is not the last.
     */
    private int mPage;
    private View headerView;
    private HeaderViewHolder viewHolder;
    /**
     * Reused for every post. sendComment overwrites its reply id, target, type and text before
     * each send.
     */
    private Comment addComment = new Comment();
    private boolean isFromMsg = false;
    /**
     * When true, the input bar is hidden and the header's comment icon does nothing.
     */
    private boolean closeComment;

    /**
     * Same as the three-id builder, plus closeComment, which hides the reply bar.
     */
    public static Intent openReplyDetailActivityAndCloseComment(Context context, int targetId, int commentId, int commentType) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("commentType", commentType);
        intent.putExtra("closeComment", true);
        return intent;
    }

    /**
     * Without a targetId extra the screen starts with target 0 until a response supplies the
     * comment's target.
     */
    public static Intent openReplyDetailActivity(Context context, int commentId, int commentType) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("commentType", commentType);
        return intent;
    }

    public static Intent openReplyDetailActivity(Context context, int targetId, int commentId, int commentType) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("commentType", commentType);
        return intent;
    }

    /**
     * commentId is also stored as startNum, so the list starts at that reply and the see-all link
     * shows. isFromMsg turns on the original-post link.
     */
    public static Intent openReplyDetailActivity(Context context, int targetId, int commentId, int commentType, int targetType, boolean isFromMsg) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("startNum", commentId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("commentType", commentType);
        intent.putExtra("targetType", targetType);
        intent.putExtra("isFromMsg", isFromMsg);
        return intent;
    }

    /**
     * Order matters here. The login check exits before anything is bound. The Glide manager must
     * exist before initViews builds the adapter. URI values are read before intent extras, so they
     * win when they are positive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_detail);
        mContext = this;

        // A logged-out user gets no screen; finish and return skip the binding, the event
        // registration and the first request.
        if (!LoginUtils.isLogin(mContext)) {
            finish();
            return;
        }

        ButterKnife.bind(this);
        glideManager = Glide.with(mContext);

        // Example: a URI carrying commentId=12 sets the field to 12, and the check below then
        // leaves the commentId extra unread.
        getUriExtra();

        startNum = getIntent().getIntExtra("startNum", 0);
        // Intent extras fill only the ids that the URI left at zero or below.
        if (commentId <= 0) {
            commentId = getIntent().getIntExtra("commentId", 0);
        }
        if (commentType <= 0) {
            commentType = getIntent().getIntExtra("commentType", 0);
        }
        targetId = getIntent().getIntExtra("targetId", 0);
        targetType = getIntent().getIntExtra("targetType", 0);
        isFromMsg = getIntent().getBooleanExtra("isFromMsg", false);
        closeComment = getIntent().getBooleanExtra("closeComment", false);

        bottomNavRootLayout.setVisibility(closeComment ? View.GONE : View.VISIBLE);

        // Initial reply target. sendComment replaces the reply id with the chosen pid before each
        // post.
        addComment.setReplyCommentId(commentId);
        addComment.setReplyTarget(targetId);

        // Registration lets onEventMainThread receive ReplyLv2Comment events; onDestroy removes it
        // again.
        EventBus.getDefault().register(this);

        initViews();
        // Loads page one. The header is filled only once this response arrives.
        onRefresh();
    }

    /**
     * Reads optional commentId and commentType query parameters, trimmed. A non-numeric value
     * makes Integer.valueOf throw NumberFormatException.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter("commentId") != null) {
                commentId = Integer.valueOf(uri.getQueryParameter("commentId").trim());
            }

            if (uri.getQueryParameter("commentType") != null) {
                commentType = Integer.valueOf(uri.getQueryParameter("commentType").trim());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Pull-to-refresh and the reload after a post both start again from page one, so the response
     * clears list before adding to it.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
    }

    /**
     * Requests mPage, which the previous successful page has already advanced.
     */
    @Override
    public void onLoadMore() {
        requestData(false);
    }

    /**
     * Sets up a reply to the tapped entry: it focuses the input, picks the hint and records the
     * position. When the entry has no user info, only the focus changes.
     */
    @Override
    public void onItemClick(final Comment entity, final int postion) {
        etBottomNAVInput.setFocusable(true);
        etBottomNAVInput.requestFocus();
        etBottomNAVInput.setFocusableInTouchMode(true);
        etBottomNAVInput.findFocus();

        UserInfoSimple user = entity.getUserInfo();
        if (user != null) {
            // Replying to one's own reply keeps the generic hint instead of naming oneself.
            if (user.getId() == UserPreference.getCachedUser().getId()) {
                etBottomNAVInput.setHint("说点什么吧…");
            } else {
                etBottomNAVInput.setHint("回复" + user.getNickname());
            }

            this.comPosition = postion;
            InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until the user closes it.
            imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * postion2 is the index into list used to remove the entry after a confirmed delete; postion1
     * is not used here.
     */
    @Override
    public void onDeleteClick(int commentId, int commentType, int postion1, int postion2) {
        showConfirm(commentId, commentType, postion2);
    }


    @Override
    public void onCommentListItemClick(int position1, Comment comment, int position2) {

    }

    private void initViews() {

        // ibMore starts hidden; requestData shows it only when a response carries no comment.
        ibMore.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        //设置下拉刷新

        recyclerView.setPullRefreshEnabled(true);
        //设置上拉加载
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        // glideManager must already be set, which onCreate does before calling initViews.
        adapter = new Level2CommentListAdapter(mContext, glideManager);

        adapter.setStartingLv2CommentId(startNum);
        adapter.setOnItemClickListener(this);


        recyclerView.setAdapter(adapter);

        // The header is inflated here but added to the list only in requestData, after data
        // arrives.
        headerView = View.inflate(mContext, R.layout.layout_reply_detail_header, null);

        viewHolder = new HeaderViewHolder(headerView);

        viewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
        // Setting startNum to 0 and refreshing reloads the whole thread, and the response then
        // hides this link.
        viewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNum = 0;
                onRefresh();
            }
        });

        // The keyboard's send action posts the same way the button does. Other actions return
        // false and fall through to the default handling.
        etBottomNAVInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    bottomNAVCommentBtnOnClick();
                    return true;
                }
                return false;
            }
        });

        // Only screens opened from a message show the original-post link.
        if (isFromMsg) {
            tvSeeOrigin.setVisibility(View.VISIBLE);
            //回帖详情查看原帖文
            if (commentType == 9 || commentType == 2 || commentType == 7 || commentType == 10) {
                // Types 9, 2, 7 and 10 get the post wording; other types keep the layout's text.
                tvSeeOrigin.setText(getString(R.string.see_origin_post));
            }

            ibMore.setVisibility(View.GONE);

            tvSeeOrigin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.addUmengLog("app_comment_original");
                    // Each type opens its own detail screen with comeBackTargetId. That id is set
                    // from a successful response and is 0 before one arrives. Type 5 and any
                    // unlisted type do nothing.
                    switch (commentType) {
                        case 1:
                            WishDetailsActivity.openActivity(mContext, comeBackTargetId);
                            break;
                        case 2:
                            mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, comeBackTargetId));
                            break;
                        case 3:
                            BabyDetailActivity.getActivityIntnet2Baby(mContext, comeBackTargetId);
                            break;
                        case 4:
                            BabyDetailActivity.getActivityIntnet2Collection(mContext, comeBackTargetId, 0);
                            break;
                        case 6:
                            ModelShopDetailsActivity.openActivity(mContext, comeBackTargetId);
                            break;
                        case 7:
                            TopicDetailActivity.openActivity(mContext, comeBackTargetId);
                            break;
                        case 8:
                            InterviewDetailActivity.openActivity(mContext, comeBackTargetId, "");
                            break;
                        case 9:
                            mContext.startActivity(BabyShowDetailActivity.getActivity(mContext, comeBackTargetId));
                            break;
                        case 10:
                            mContext.startActivity(VoteDetailActivity.getActivity(mContext, comeBackTargetId));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fetches page mPage of replies for commentId, with its type, target type and startNum. The
     * response handler decides whether to clear or append from mPage, not from refresh.
     */
    private void requestData(boolean refresh) {
        Lv2CommentListRequest.getLv2CommentList(refresh, mPage, commentId, commentType, targetType, startNum,
                new UiResponseListener<Lv2CommentData>(this, recyclerView, false) {
                    @Override
                    public void onResponseSuccess(Lv2CommentData result, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(result, msg, tag, isCache);
                        // Runs before the null check, so a reset startNum hides the link even when
                        // the result is empty.
                        viewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
                        // Stops when the result is null or the activity is gone, so no views are
                        // touched after the screen closes.
                        if (result == null || AndroidUtils.isValidActivity(mContext) == false) return;

                        comment = result.getComment();
                        if (comment != null) {
                            // comeBackTargetId feeds the original-post link, and targetId becomes
                            // the target of new replies.
                            comeBackTargetId = comment.getTargetId();
                            targetId = comment.getTargetId();
                        } else {
                            // Without a parent comment, the original-post link hides and ibMore
                            // appears. The header keeps its old contents, because
                            // bindHeaderViewData returns at once.
                            tvSeeOrigin.setVisibility(View.GONE);
                            ibMore.setVisibility(View.VISIBLE);
                        }
                        bindHeaderViewData();
                        recyclerView.addHeaderView(headerView);

                        List<Comment> data = result.getPage().getData();
                        // Page one empties list before adding, so a refresh replaces the replies
                        // rather than extending them.
                        if (mPage == 1) {
                            list.clear();
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }

                        // Example with three pages: page 1 moves mPage to 2, page 2 moves it to 3,
                        // and page 3 calls noMoreLoading and leaves mPage at 3.
                        if (mPage >= result.getPage().getTotalPage()) {
                            recyclerView.noMoreLoading();
                        } else {
                            mPage += 1;
                        }

                        // An empty later page adds nothing and leaves the adapter untouched.
                        if (data != null && !data.isEmpty()) {
                            list.addAll(data);
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        ).sendRequest();
    }

    private RequestManager glideManager;

    /**
     * Fills the header from comment and userInfo and reattaches its click handlers. It returns at
     * once when there is no comment, and right after the title when the comment has no user info.
     */
    private void bindHeaderViewData() {

        if (comment == null) return;

        userInfo = comment.getUserInfo();

        if (tvTitle != null) {
            // The title gets the comment's floor number plus a floor suffix, even when user info
            // is missing.
            tvTitle.setText(comment.getFloor() + "楼");
        }

        if (userInfo == null) return;
        // 设置头像
        String headImageUrl = new ImageOssPathUtil(userInfo.getHead()).start().width(45).hight(45.0F).end();
        // The placeholder follows the comment's sex field, where 0 gives the female default. The
        // icon below follows the user's sex field instead, where 1 gives the male icon.
        if (comment.getSex() == 0) {
            glideManager.load(headImageUrl).asBitmap()
                    .placeholder(R.mipmap.head_femal).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageUserPicture);
        } else {
            glideManager.load(headImageUrl).asBitmap()
                    .placeholder(R.mipmap.head_man).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageUserPicture);
        }

        //设置用户昵称
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            viewHolder.textUserName.setText(userInfo.getNickname());
        }
        //设置用户性别
        if (userInfo.getSex() == 1) {
            viewHolder.imageUserSex.setImageResource(R.mipmap.home_sex_man);
        } else {
            viewHolder.imageUserSex.setImageResource(R.mipmap.home_sex);
        }

        //评论内容
        if (!TextUtils.isEmpty(comment.getContents())) {
            viewHolder.textContent.setText(comment.getContents());
        }
        //照片列表
        bindPhotoData(comment);

        //设置等级
        PlaneLevelUtil.setImageViewPlaneLevel(viewHolder.textUserPlaneLevel, userInfo.getPrizeLevel());

        //关注显示 结束关注显示 自己时不显示
        if (UserPreference.getCachedUser().getId() == userInfo.getId()) {
            viewHolder.rlEndAttention.setVisibility(View.GONE);
            viewHolder.rlAddAttention.setVisibility(View.GONE);
        } else {
            if (userInfo.getIsAttention() == 1) {
                viewHolder.rlEndAttention.setVisibility(View.VISIBLE);
                viewHolder.rlAddAttention.setVisibility(View.GONE);
            } else {
                viewHolder.rlEndAttention.setVisibility(View.GONE);
                viewHolder.rlAddAttention.setVisibility(View.VISIBLE);
            }
        }

        User user = UserPreference.getCachedUser();
        if (user != null) {
            // The chat button hides on the viewer's own comment. Otherwise the chat opens only
            // when the inherited circle check passes and the user is still logged in.
            if (comment.getUid() == user.getId()) {
                viewHolder.imageIM.setVisibility(View.GONE);
            } else {
                viewHolder.imageIM.setVisibility(View.VISIBLE);
                viewHolder.imageIM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canDoInCurrentCircleAndShowDialog()) {
                            //将登录和聊天加到一起
                            boolean isLog = LoginUtils.isLogin(mContext);
                            if (isLog) {
                                ImManager.getInstance().openChatting(mContext, comment.getUserIM(), comment.getUid());
                            }
                        }
                    }
                });
            }
        }

        //显示评论数量
        viewHolder.tvCommentCount.setVisibility(comment.getCommentCount() <= 0 ? View.INVISIBLE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the count's space, so the layout does not shift when
        // the count is zero.
        viewHolder.tvCommentCount.setText(comment.getCommentCount() + "");
        //显示时间
        viewHolder.textTime.setText(comment.getFloor() + "楼 " + "  " + DateUtil.getTimeDetail(comment.getCreateTime()));


        // Resets comPosition to -1 so the next post answers the header comment. It does nothing
        // while comments are closed.
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closeComment && etBottomNAVInput != null) {
                    etBottomNAVInput.setFocusable(true);
                    etBottomNAVInput.requestFocus();
                    etBottomNAVInput.setFocusableInTouchMode(true);
                    etBottomNAVInput.findFocus();
                    etBottomNAVInput.setHint("说点什么吧…");
                    comPosition = -1;
                    InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        // Both follow buttons check the login at tap time, not at bind time.
        viewHolder.rlEndAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(mContext)) {
                    clickEndAttentionBtn();
                }
            }
        });

        viewHolder.rlAddAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(mContext)) {
                    clickAddAttention();
                }
            }
        });

        viewHolder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from opening the profile is swallowed, so a failed tap simply does
                // nothing.
                try {
                    //跳到用户中心
                    HomePageNewActivity.openAppPersonHomePageActivity(mContext, userInfo.getId());
                } catch (Exception e) {
                }
            }
        });
    }

    private UserInfoSimple userInfo;
    private Comment comment;
    /**
     * -1 sends replies to the header comment. Any other value is an index into list, and that
     * entry's id becomes the reply target.
     */
    private int comPosition = -1;
    /**
     * Target id of the loaded comment, used by the original-post link.
     */
    private int comeBackTargetId;

    /**
     * Rebuilds llPicList with one full-width image per photo. The image width is the screen width
     * minus both header margins.
     */
    private void bindPhotoData(final Comment commentItem) {
        int paddingLeft = (int) getResources().getDimension(R.dimen.dynamic_detail_header_layout_margin_left);
        int paddingRight = (int) getResources().getDimension(R.dimen.dynamic_detail_header_layout_margin_right);
        int imageViewWidth = ScreenUtil.getScreenWidth(mContext) - paddingLeft - paddingRight;
        //清除图片
        viewHolder.llPicList.removeAllViews();
        int count = commentItem.getPicList() == null ? 0 : commentItem.getPicList().size();
        for (int i = 0; i < count; i++) {
            final Photo photo = commentItem.getPicList().get(i);
            // The default height is 0.57 of the width. For 1000 px that gives 570.0: the decimal
            // rounding keeps one place, then intValue drops it, leaving 570.
            int imageViewHeight = new BigDecimal(imageViewWidth * 0.57).setScale(1, BigDecimal.ROUND_HALF_UP).intValue();
            // With a known width the height keeps the photo's ratio: a photo 400 wide and 300
            // high, shown 1000 px wide, gets 750.
            if (photo.getWidth() > 0) {
                imageViewHeight = (int) ((double) photo.getHeight() / photo.getWidth() * imageViewWidth);
            }
            //设置图片尺寸
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, imageViewHeight);
            //底部边距
            params.bottomMargin = DensityUtil.dp2px(mContext, 8);
            //设置图片
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            //加载图片
            String imageUrl = "";
            if (!TextUtils.isEmpty(photo.getUrl()) && photo.getUrl().startsWith("http://")) {
                // Size is divided by 1024. A photo with size 0 counts as 100 and so gets
                // percentage 60, like any photo of 100 or more, while a size of 50 gets 100.
                long size = photo.getSize() == 0 ? 100 : photo.getSize() / 1024;
                imageUrl = new ImageOssPathUtil(photo.getUrl()).start().percentage(size < 100 ? 100 : 60)
                        .width(imageViewWidth, false).hight(imageViewHeight, false).end();
            } else {
                imageUrl = photo.getUrl();
            }
            glideManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy
                    .SOURCE).placeholder(R.mipmap.photo_default_bg).into(imageView);
            // Copied to a final local so each click handler opens the viewer at its own photo.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemPicture(commentItem.getPicList(), position);
                }
            });
            //添加图片到LinearLayout
            viewHolder.llPicList.addView(imageView);
        }
    }

    /**
     * Gives the viewer a list of new Photo objects that carry only the URLs, opened at position,
     * after logging an analytics event.
     */
    private void clickItemPicture(List<Photo> photoList, int position) {
        List<Photo> array = new ArrayList<Photo>(photoList.size());
        for (Photo realm : photoList) {
            Photo pos = new Photo();
            pos.setUrl(realm.getUrl());
            array.add(pos);
        }
        MobclickAgent.onEvent(this, "dynamic_detail_picture");
        PhotoActivityNew.startActivityWithoutEffect(mContext, position, (ArrayList<Photo>) array);
    }

    /**
     * 头部的holder
     */

    class HeaderViewHolder {
        @Bind(R.id.imageUserPicture)
        RoundedImageView imageUserPicture;
        @Bind(R.id.imageUserSex)
        ImageView imageUserSex;
        @Bind(R.id.imageIM)
        ImageButton imageIM;
        @Bind(R.id.rlAddAttention)
        LinearLayout rlAddAttention;
        @Bind(R.id.rlEndAttention)
        LinearLayout rlEndAttention;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textUserPlaneLevel)
        ImageView textUserPlaneLevel;
        @Bind(R.id.textContent)
        TextView textContent;
        @Bind(R.id.llPicList)
        LinearLayout llPicList;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.ivComment)
        ImageView ivComment;
        @Bind(R.id.tvCommentCount)
        TextView tvCommentCount;
        @Bind(R.id.tvSeeAll)
        TextView tvSeeAll;

        /**
         * Binds the header's annotated fields to views inside itemView.
         */
        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after a follow request to show one follow button from userInfo.isAttention: 0 or 2
     * shows the end button, and anything else shows the add button. Neither button shows on the
     * viewer's own comment.
     */
    public void changeAttentionState() {
        viewHolder.rlAddAttention.setVisibility(View.GONE);
        viewHolder.rlEndAttention.setVisibility(View.GONE);
        if (comment.getUid() != UserPreference.getCachedUser().getId()) { //不能是自己
            if (userInfo.getIsAttention() == 0 || userInfo.getIsAttention() == 2) {
                viewHolder.rlEndAttention.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlAddAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关注
     */
    private void clickAddAttention() {
        requestAttentionUser(1);
    }

    /**
     * 取消关注
     */
    private void clickEndAttentionBtn() {
        requestAttentionUser(2);
    }

    /**
     * 关注/取关用户
     */
    private void requestAttentionUser(final int type) {
        // Type 1 comes from the add button and 2 from the end button. On success the code stores 0
        // after type 1 and 1 after type 2, and changeAttentionState turns those into showing the
        // end or the add button.
        AttentionRequest.createRequest(false, comment.getUid(), type, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
            @Override
            public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                switch (type) {
                    case 1:
                        userInfo.setIsAttention(0);
                        changeAttentionState();
                        ToastUtils.showShort(R.string.attention_success);
                        break;
                    case 2:
                        userInfo.setIsAttention(1);
                        changeAttentionState();
                        ToastUtils.showShort(R.string.delete_attention_success);
                        break;
                }
            }

            @Override
            public void onResponseError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onResponseTokenTimeout() {
                ToastUtils.showLong(mContext.getString(R.string.TokenTimeoutException));
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                ToastUtils.showShort(e.toString());
            }
        }).sendRequest();
    }

    private DialogUtil.AlertView alterDialog;

    /**
     * Asks for confirmation first and keeps the dialog in alterDialog. The delete request runs
     * only from the positive button, after an analytics event is logged.
     */
    private void showConfirm(final int commentId, final int commentType, final int position) {
        alterDialog = DialogUtil.showSingleOptionDialog(this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(mContext, "app_dynamic_comment_delete");
                deleteComment(commentId, commentType, position);
            }
        });
    }

    //删除评论，成功后从列表中移除对应位置
    private void deleteComment(final int commentId, final int commentType, final int position) {
        CommentLikeRequest.likeComment(commentId, commentType,
                new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                    @Override
                    public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                        // Every callback returns early once the activity is no longer valid, so a
                        // late response touches no views.
                        if (!AndroidUtils.isValidActivity(mContext)) {
                            return;
                        }
                        try {
                            ToastUtils.showShort(msg);
                            // An out-of-range position throws here and is swallowed after the
                            // toast, which leaves list as it was.
                            list.remove(position);
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResponseError(String error) {
                        if (!AndroidUtils.isValidActivity(mContext)) {
                            return;
                        }
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        if (!AndroidUtils.isValidActivity(mContext)) {
                            return;
                        }
                        // A token timeout goes to showExit, inherited from the base activity.
                        showExit();
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        if (!AndroidUtils.isValidActivity(mContext)) {
                            return;
                        }
                        ToastUtils.showExceptionReasonForFailure(e);
                    }
                }).sendRequest();
    }

    /**
     * Click target of bottomNAVCommentBtn; the keyboard send action reaches the same method.
     */
    @OnClick(R.id.bottomNAVCommentBtn)
    public void onClick() {
        bottomNAVCommentBtnOnClick();
    }

    /**
     * 底部按钮监听
     */
    private void bottomNAVCommentBtnOnClick() {
        // Nothing is posted for a logged-out user. Empty text only shows a toast.
        if (LoginUtils.isLogin(mContext)) {
            String content = etBottomNAVInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(mContext.getString(R.string.please_input_text));
            } else {
                // Example: with comPosition 2 and five replies in list, pid is the third reply's
                // id. An index out of range throws, is caught, and leaves pid at the header
                // comment's id, or -1 when there is no header comment.
                int pid = comment != null ? comment.getId() : -1;
                if (comPosition != -1 && list != null && !list.isEmpty()) {
                    try {
                        pid = list.get(comPosition).getId();
                    } catch (Exception e) {
                    }
                }
                sendComment(content, pid);
            }
        }
    }

    /**
     * Fills the shared addComment and sends it. On success it reloads page one, clears the input,
     * hides the keyboard and posts RefreshComments to any subscribers.
     */
    private void sendComment(String commentStr, int pid) {
        addComment.setReplyCommentId(pid);
        addComment.setTargetId(targetId);
        addComment.setType(commentType);
        addComment.setContents(commentStr);

        UiResponseListener<Comment> listener = new UiResponseListener<Comment>(this, false) {
            @Override
            public void onResponseSuccess(Comment result, String msg, Object tag, boolean isCache) {
                if (result != null) {
                    onRefresh();
                    ToastUtils.showShort(msg);
                    etBottomNAVInput.setText("");
                    InputMethodManager inputMethodManager = (InputMethodManager) etBottomNAVInput.getContext().getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(etBottomNAVInput.getWindowToken(), 0);
                    EventBus.getDefault().post(new Event.RefreshComments());
                }
            }
        };
        listener.setButtonEnabled(bottomNAVCommentBtn);
        AddCommentRequest.send(addComment, "", listener).sendRequest();
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Focus and hint
     * change, and comPosition takes the event's position, so the next post answers that reply.
     */
    public void onEventMainThread(Event.ReplyLv2Comment event) {
        if (event != null) {
            Comment comment = event.getCommentsItem();

            comPosition = event.getPosition();
            etBottomNAVInput.setFocusable(true);
            etBottomNAVInput.requestFocus();
            etBottomNAVInput.setFocusableInTouchMode(true);
            etBottomNAVInput.findFocus();

            // Uses the event's own comment, which shadows the header field, to choose between the
            // generic hint and naming the author.
            if (comment.getUid() == UserPreference.getCachedUser().getId()) {
                etBottomNAVInput.setHint("说点什么吧…");
            } else {
                etBottomNAVInput.setHint("回复" + comment.getUserName());
            }

            InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
        }
    }

}
