/*
 * Shows one vote post: a header with author, title, options and counts sits above a paged comment
 * list, with a bottom bar for praising, commenting and adding photos. onCreate resolves the post
 * id from a deep-link query parameter or the intent extra, builds the views, then asks the
 * presenter for the detail and the first comment page. The presenter answers through the contract
 * callbacks below, which fill the header, replace or extend commentList and switch the praise and
 * vote controls. State such as dynamicDetails, mPage and attentionType is written by those
 * callbacks and read by the click handlers, so several handlers check for null or fall back to
 * defaults until the detail has arrived. EventBus events from other screens start comment reloads,
 * and praise and comment changes are posted back out.
 */
package cn.britenor.android.jyq.businessModel.vote.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import cn.britenor.android.jyq.businessModel.babyshow.presenter.BabyShowDetailPresenter;
import cn.britenor.android.jyq.businessModel.babyshow.contract.BabyShowDetailContract;
import cn.britenor.android.jyq.businessModel.common.activity.PraiseListActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.activity.ReplyDynamicCommentActivity;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.vote.adapter.PhotoTypeListAdapter;
import cn.britenor.android.jyq.businessModel.vote.adapter.TextTypeListAdapter;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail2;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.umeng.analytics.MobclickAgent;
import com.wx.goodview.GoodView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the View side of BabyShowDetailContract and as the comment list's loading listener.
 * mPresenter is set only through setPresenter, and the handlers below call it without a null
 * check.
 */
public class VoteDetailActivity extends BaseActivity implements BabyShowDetailContract.View, XRecyclerView.LoadingListener {

    /**
     * Used as the name of the intent extra and also as the deep-link query parameter read in
     * getUriExtra.
     */
    private static final String KEY_BABYSHOW_ID = "dynamicId";
    /**
     * Intent extra read into startNum. A value above 0 shows tvSeeAll and is passed to the first
     * comment load and to the list.
     */
    private static final String KEY_START_NUM = "startNum";

    @Bind(R.id.ivJustShowOwner)
    ImageView ivJustShowOwner;
    @Bind(R.id.ibAddPhoto)
    ImageView ibAddPhoto;
    @Bind(R.id.editInputComment)
    EditText etBottomNAVInput;
    @Bind(R.id.ivZan)
    ImageView sparkButton;
    /**
     * Created on the first praise tap and reused, to float the +1 text over sparkButton.
     */
    GoodView goodView;
    /**
     * Taken from the intent in onCreate and set back to 0 only by the tvSeeAll tap. The first load
     * and the sort-type reload both pass it on.
     */
    private int startNum;
    @Bind(R.id.layout_zan)
    LinearLayout bottomNAVPraiseBtn;
    @Bind(R.id.ibtnActionbarBack)
    ImageButton ibtnActionbarBack;
    @Bind(R.id.textActionbarTitle)
    TextView textActionbarTitle;
    @Bind(R.id.ibtnMore)
    ImageButton ibtnMore;
    @Bind(R.id.commentListView)
    CommentListView commentListView;
    @Bind(R.id.viewLines)
    View viewLines;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Read count shown in tvReadCount. It is kept unchanged across the detail reload that follows
     * a praise tap.
     */
    private volatile int popularity;
    private Context context;
    private BabyShowDetailContract.Presenter mPresenter;
    //头部View
    private View voteView;

    /**
     * Comment position to scroll to when the next comment result arrives. -1 means none, and
     * showCommentList sets it back to -1 after every result.
     */
    private int backFromReplyDetailActivityPosition = -1;
    /**
     * Index into commentList used to pick the comment id sent with a reply. -1, or an empty list,
     * makes the photo reply send comId 0.
     */
    private int comPosition = -1;
    /**
     * Next comment page to request. It is set to 1 before a fresh load and advanced by
     * showCommentList after each page within totalPage.
     */
    private int mPage = 1;
    /**
     * Post id. It stays -1 until onCreate takes it from the URI or the intent, and is then sent
     * with comments, replies and praise events.
     */
    private int babyShowDetailId = -1;
    /**
     * Backing list handed to commentListView.setData. It is changed in place by showCommentList,
     * commentSent and commentDeleted, and each of them then refreshes the list.
     */
    private List<Comment> commentList = new ArrayList<>();
    private Bitmap shareBitmap;
    /**
     * Last detail received by showBabyDetail; it is null until then. Handlers that run earlier
     * either check for null or use default values.
     */
    private Dynamicdetails dynamicDetails;
    private int attentionType;//关注的类型（1已关注或互相关注，0未关注，2被关注）
    private RequestManager glideRequest;
    private HeaderViewHolder headerViewHolder;
    /**
     * Both adapters are replaced on each showVote call. tvVote's click reads the selection from
     * the text adapter when it is non-null, otherwise from the photo adapter.
     */
    private TextTypeListAdapter textListAdapter = null;
    private PhotoTypeListAdapter photoTypeListAdapter = null;


    /**
     * Builds the launch intent. A startNum above 0 makes the page show tvSeeAll and start the
     * comment list from that value.
     */
    public static Intent getActivity(Context context, int babyShowDetailId, int startNum) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra(KEY_BABYSHOW_ID, babyShowDetailId);
        intent.putExtra(KEY_START_NUM, startNum);
        return intent;
    }

    /**
     * This form puts no startNum extra in the intent, so onCreate reads 0 and tvSeeAll stays
     * hidden.
     */
    public static Intent getActivity(Context context, int babyShowDetailId) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra(KEY_BABYSHOW_ID, babyShowDetailId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_details);
        // Binding has to come before initView, which uses every bound field.
        ButterKnife.bind(this);
        glideRequest = Glide.with(this);
        context = this;
        // Registered here and unregistered in onDestroy. The onEventMainThread methods at the end
        // of the class receive the events.
        EventBus.getDefault().register(this);
        getUriExtra();
        // A positive id from the deep-link query takes precedence. The intent extra is read only
        // when the URI gave nothing positive, and it defaults to 0.
        if (babyShowDetailId <= 0) {
            babyShowDetailId = getIntent().getIntExtra(KEY_BABYSHOW_ID, 0);
        }
        startNum = getIntent().getIntExtra(KEY_START_NUM, 0);
        initView();

        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, so
        // the call to start() on the next line needs setPresenter to have run by then.
        new BabyShowDetailPresenter(context, babyShowDetailId, 35, this);
        // Loading starts only when start() returns true. The detail and page 1 of the comments,
        // with startNum, are requested together.
        if (mPresenter.start()) {
            swipeLayout.setRefreshing(true);
            mPresenter.loadBabyDetail();
            mPage = 1;
            mPresenter.loadBabyComment(true, mPage, startNum);
        }

    }

    private volatile boolean justForPrise;

    /**
     * Reads dynamicId from a deep-link query string; for example, ?dynamicId=42 sets
     * babyShowDetailId to 42. With no URI, or no such parameter, the field is left as it is.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter(KEY_BABYSHOW_ID) != null) {
                babyShowDetailId = Integer.valueOf(uri.getQueryParameter(KEY_BABYSHOW_ID));
            }
        }
    }

    private void initView() {
        // The header is inflated against commentListView but not attached to it. It gets the
        // list's layout params and is then added with addHeaderView.
        voteView = LayoutInflater.from(this).inflate(R.layout.vote_detail_header, commentListView, false);
        headerViewHolder = new HeaderViewHolder(voteView);
        headerViewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
        headerViewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the detail and the comments from the start. startNum is cleared, so
                // later reloads, setData and showBabyDetail's tvSeeAll check all see 0.
                swipeLayout.setRefreshing(true);
                mPresenter.loadBabyDetail();
                mPage = 1;
                startNum = 0;
                mPresenter.loadBabyComment(true, mPage, startNum);
            }
        });
        headerViewHolder.voteList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the option list inside the header lets the outer
        // comment list do the scrolling.
        headerViewHolder.voteList.setNestedScrollingEnabled(false);

        // Both views stay hidden until showBabyDetail, showCommentList or displayNoData makes them
        // visible.
        voteView.setVisibility(View.GONE);
        commentListView.setVisibility(View.GONE);

        commentListView.addHeaderView(voteView);
        commentListView.setNeedFixOldVersion(true, babyShowDetailId);

        commentListView.setLoadingListener(this);
        commentListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findFirstCompletelyVisibleItemPosition returns -1 when no row fits fully, which
                // disables the pull. Only position 0 or 1 as the first fully visible row turns
                // pull-to-refresh on.
                int position = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstCompletelyVisibleItemPosition();
                swipeLayout.setEnabled(position == 1 || position == 0);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                mPresenter.loadBabyDetail();
                mPage = 1;
                // A pull refresh asks for page 1 from a start of 0 but leaves the startNum field
                // unchanged.
                mPresenter.loadBabyComment(true, mPage, 0);
            }
        });

        //头部右边的更多按钮点击监听
        ibtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.opreationMoreMenu(dynamicDetails);
            }
        });

        headerViewHolder.ibAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // attentionType, kept up to date by showBabyDetail and changeFriendIcon, lets the
                // presenter choose which friend action to run.
                int type = mPresenter.getOperationFriendType(attentionType);
                mPresenter.operationFriend(dynamicDetails, type);
            }
        });
        //底部赞的点击发生
        bottomNAVPraiseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁止重复点击
                bottomNAVPraiseBtn.setEnabled(false);
                // Tells the next showBabyDetail to keep the read count now on screen rather than
                // take the reloaded one.
                justForPrise = true;
                // Clickable is turned off here as well as enabled. showBabyDetail turns enabled
                // back on, and the praise callbacks turn clickable back on.
                changePriseButtonClike(false);
                mPresenter.operationPrise(dynamicDetails);

                if (dynamicDetails != null && dynamicDetails.getIsPraise() == 0) {//目前是没有点赞状态，点过赞后显示+1动画
                    // The animation runs when the tap happens, before the presenter reports back;
                    // unpraising shows nothing.
                    if (goodView == null) {
                        goodView = new GoodView(VoteDetailActivity.this);
                        goodView.setTextInfo("+1", getResources().getColor(R.color.color_9), 15);
                        goodView.setDuration(1000);
                    }
                    goodView.show(sparkButton);
                }
            }
        });

        etBottomNAVInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4) {//点击键盘发送键
                    addComment();
                    return true;
                }
                return false;
            }
        });
        // Keeps the keyboard closed and the input unfocused when the page first opens.
        AndroidUtils.hiddenKeyboard(this, etBottomNAVInput);
        etBottomNAVInput.clearFocus();

        //底部的“发照片”按钮
        ibAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reply screen only when canDoInCurrentCircleAndShowDialog returns true.
                // The text typed so far is passed along as content.
                if (canDoInCurrentCircleAndShowDialog()) {
                    int commentId = (comPosition == -1 || commentList == null || commentList.isEmpty() ? 0 : commentList.get(comPosition).getId());
                    Bundle bundle = new Bundle();
                    bundle.putInt("extraDynamicId", babyShowDetailId);
                    bundle.putInt("parentId", 0);
                    bundle.putInt("comId", commentId);
                    bundle.putInt("comFromPosition", comPosition);
                    // stType falls back to 10 until the detail is loaded.
                    bundle.putInt("stType", dynamicDetails == null ? 10 : dynamicDetails.getStType());
                    bundle.putString("content", etBottomNAVInput.getText().toString());
                    ReplyDynamicCommentActivity.openActivity(context, bundle);
                    // Records an Umeng analytics event each time the reply screen is opened from
                    // this button.
                    MobclickAgent.onEvent(context, "dynamic_click_add");
                }

            }
        });
        //左上角返回
        ibtnActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //打开点赞数列表页
        headerViewHolder.llPraiseRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PraiseListActivity.getActivityIntnet2Dynamic(context, babyShowDetailId));
            }
        });


    }


    /**
     * Sends the trimmed input as a comment on this post. Input made only of spaces trims to empty
     * and shows a prompt instead. The field is cleared later by commentSent, not here.
     */
    private void addComment() {
        if (canDoInCurrentCircleAndShowDialog()) {
            String input = etBottomNAVInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils.showShort(getString(R.string.please_input_text));
            } else {
                int comId = (comPosition == -1 || commentList == null || commentList.isEmpty() ? 0 : commentList.get(comPosition).getId());
                AndroidUtils.hiddenKeyboard(context, etBottomNAVInput);
                Comment comment = new Comment();
                comment.setTargetId(babyShowDetailId);
                comment.setContents(input);
                // cid and type fall back to 0 and 10 until the detail is loaded.
                comment.setCid(dynamicDetails == null ? 0 : dynamicDetails.getCid());
                comment.setType(dynamicDetails == null ? 10 : dynamicDetails.getStType());
                mPresenter.sendComment(comment, "");
            }
        }
    }

    /**
     * Sets only the clickable flag. The enabled flag is handled separately, and a tap gets through
     * only when both flags are on.
     */
    private void changePriseButtonClike(boolean clickable) {
        if (clickable) {
            bottomNAVPraiseBtn.setClickable(true);
        } else {
            bottomNAVPraiseBtn.setClickable(false);
        }
    }

    /**
     * ButterKnife.bind in onCreate attaches this through a debouncing listener on ivJustShowOwner.
     */
    @OnClick(R.id.ivJustShowOwner)
    public void ivJustShowOwnerClick() {
        mPresenter.justShowOwner();
    }


    /**
     * Pull-to-refresh on this page is driven by swipeLayout's own listener set in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//关闭自动弹出输入法
        // Clears any draft each time the page comes back to the foreground.
        if (etBottomNAVInput != null)
            etBottomNAVInput.setText("");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach the activity during
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // mPage already holds the next page, because showCommentList advanced it. Later pages are
        // always asked for with a start of 0.
        mPresenter.loadBabyComment(false, mPage, 0);
    }


    /**
     * Holds the header views. The constructor binds them from the inflated header, so it must be
     * given the view that contains all these ids.
     */
    static class HeaderViewHolder {

        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.imageIM)
        ImageView imageBtnIM;
        @Bind(R.id.imageAttention)
        ImageView ibAddFriend;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textContent)
        TextView textContent;

        @Bind(R.id.imageUserPicture)
        CircleImageView imageUserPicture;
        @Bind(R.id.topLine)
        View topLine;
        @Bind(R.id.bottomLine)
        View bottomLine;
        @Bind(R.id.voteList)
        RecyclerView voteList;
        @Bind(R.id.tvVote)
        TextView tvVote;
        @Bind(R.id.tvVoteCount)
        TextView tvVoteCount;
        @Bind(R.id.layoutVoteButton)
        LinearLayout layoutVoteButton;
        @Bind(R.id.textTime2)
        TextView textTime2;
        @Bind(R.id.tvReadCount)
        TextView tvReadCount;
        @Bind(R.id.tvPraiseCount)
        TextView tvPraiseCount;
        @Bind(R.id.imagePraiseBtnIcon)
        ImageView imagePraiseBtnIcon;
        @Bind(R.id.textPraiseBtnText)
        TextView textPraiseBtnText;
        @Bind(R.id.llPraiseBtn)
        LinearLayout llPraiseBtn;
        @Bind(R.id.praiseUserLayout)
        LinearLayout praiseUserLayout;
        @Bind(R.id.llPraiseRootLayout)
        LinearLayout llPraiseRootLayout;
        @Bind(R.id.tvSeeAll)
        TextView tvSeeAll;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 是否显示聊天IM按钮
     *
     * @param userId
     */
    @Override
    public void displayIMButtonOrNot(int userId) {
        // With no cached user, both buttons keep whatever visibility they had.
        User user = UserPreference.getCachedUser();
        if (user != null) {
            if (userId == user.getId()) {//用户自己
                headerViewHolder.imageBtnIM.setVisibility(View.GONE);
                headerViewHolder.ibAddFriend.setVisibility(View.GONE);
            } else {
                headerViewHolder.imageBtnIM.setVisibility(View.VISIBLE);
                headerViewHolder.ibAddFriend.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showLoading() {
        // Checked for null because the presenter may call this outside the bound lifetime.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
    }

    /**
     * Left empty; showBabyDetail calls showTitle and showContent instead.
     */
    @Override
    public void showTitleAndContent(Dynamicdetails detail) {
    }

    /**
     * Does nothing until both dynamicDetails and its vote detail exist. That is why showBabyDetail
     * assigns the field before calling this method.
     */
    @Override
    public void showTitle(String title) {
        if (dynamicDetails != null) {
            VoteDetail voteDetail = dynamicDetails.getVoteDetail();
            if (voteDetail != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // The prefix, the title and the tag each get their own colour. The sizes use dp,
                // since the second argument of AbsoluteSizeSpan is true: 16 for the first two and
                // 14 for the tag.
                SpannableString ss1 = new SpannableString("投票·");
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_13)), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss1.setSpan(new AbsoluteSizeSpan(16, true), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(ss1);

                if (!TextUtils.isEmpty(title)) {
                    SpannableString ss = new SpannableString(title);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(ss);
                }

                // isMulti equal to 1 picks the multi-choice tag; any other value picks single
                // choice.
                String tagString = voteDetail.getIsMulti() == 1 ? "(多选)" : "(单选)";
                SpannableString ss2 = new SpannableString(tagString);
                ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_10)), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss2.setSpan(new AbsoluteSizeSpan(14, true), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(ss2);

                headerViewHolder.textTitle.setText(ssb);

            }
        }
    }

    @Override
    public void showContent(String content) {
        // Hidden when the content is null or empty.
        headerViewHolder.textContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        headerViewHolder.textContent.setText(content);
    }

    @Override
    public void showCameFrom(String from) {
        //不显示来源
    }

    @Override
    public void showTagList(List<Tag> tagList) {
        //不显示标签
    }

    @Override
    public void showPhotoList(List<Photo> photoList) {
    }


    /**
     * A type of 1 forces a first-page result. A first page clears commentList and ends the refresh
     * spinner, while any other page ends the load-more spinner.
     */
    @Override
    public void showCommentList(int type, CommentList commentListData) {
        commentListView.setVisibility(View.VISIBLE);
        if (type == 1) {
            mPage = 1;
        }
        swipeLayout.setRefreshing(false);
        if (mPage == 1) {
            if (commentList != null) {
                commentList.clear();
            }
            commentListView.refreshComplete();
        } else {
            commentListView.loadMoreComplete();
        }

        // Example with totalPage 3: the results for pages 1 to 3 append their rows and leave mPage
        // at 2, 3 and 4. The next result finds 4 > 3, appends nothing and stops further loading.
        // With totalPage 0, the first result clears the list and stops at once.
        if (mPage > commentListData.getTotalPage()) {
            commentListView.noMoreLoading();
        } else {
            if (commentListData.getData() != null && !commentListData.getData().isEmpty()) {
                commentList.addAll(commentListData.getData());
            }
            mPage++;
        }

        // Called on every result, even when nothing was appended, so the list always shows
        // commentList with the current startNum.
        commentListView.setData(commentList, startNum);

        if (backFromReplyDetailActivityPosition != -1) {//从评论详情返回
            commentListView.smoothScrollToPosition(backFromReplyDetailActivityPosition);
        }
        // Cleared after every result, so a stored position is used by one reload only.
        backFromReplyDetailActivityPosition = -1;

    }

    //楼主信息
    @Override
    public void showUserInfo(UserInfoSimple userInfo) {
        // A null userInfo leaves the header unchanged.
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getHead())) {
                setDefaultUserPicture(headerViewHolder.imageUserPicture, userInfo.getSex());
            } else {
                // Requests a 50x50 variant of the head image. While it loads, sex 0 shows
                // head_femal and any other value shows head_man.
                String headUrl = new ImageOssPathUtil(userInfo.getHead())
                        .start()
                        .width(50)
                        .hight(50.0F)
                        .end();
                glideRequest
                        .load(headUrl)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(userInfo.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                        .into(headerViewHolder.imageUserPicture);
            }
            headerViewHolder.textUserName.setText(userInfo.getNickname());
            //IM
            headerViewHolder.imageBtnIM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads dynamicDetails when tapped, so these listeners use the latest detail
                    // rather than userInfo.
                    mPresenter.launchIM(dynamicDetails);
                }
            });

            //跳转到某用户主页
            headerViewHolder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicDetails != null) {
                        HomePageNewActivity.openCommunityPersonHomePageActivity(context, dynamicDetails.getUid());
                    }
                }
            });

        }
    }

    //初始化动态信息
    @Override
    public void showBabyDetail(Dynamicdetails dynamicDetails2) {
        // A null detail leaves the whole page unchanged.
        if (dynamicDetails2 != null) {
            User user = UserPreference.getCachedUser();
            if (user != null) {//可删除的图标与否
                // Delete icons are shown on all comments when the cached user is the one who wrote
                // the post.
                commentListView.setAllShowDelete(dynamicDetails2.getUid() == user.getId());
            }

            voteView.setVisibility(View.VISIBLE);
            // Has to be assigned before showTitle, which reads this field rather than its
            // argument.
            this.dynamicDetails = dynamicDetails2;
            sparkButton.setSelected(dynamicDetails.getIsPraise() == 1);
            attentionType = dynamicDetails.getIsAttention();
            changeFriendIcon(attentionType);
            showTitle(dynamicDetails.getTitle());
            showContent(dynamicDetails.getContent());
            showCameFrom(dynamicDetails.getcName());
            displayIMButtonOrNot(dynamicDetails.getUid());

            UserInfoSimple userInfo = new UserInfoSimple();
            userInfo.setNickname(dynamicDetails.getUserName());
            userInfo.setLocationInfo(dynamicDetails.getCityName());
            userInfo.setHead(dynamicDetails.getHeadUrl());
            userInfo.setIsAttention(dynamicDetails.getIsAttention());
            userInfo.setSex(dynamicDetails.getSex());
            showUserInfo(userInfo);
            //姓名下面：发布时间
            headerViewHolder.textTime.setText(dynamicDetails.getTimeDesc());
            //人气
            if (justForPrise) {
                // Clearing the flag here means only the first detail after a praise tap keeps the
                // old count. For example, 120 stays 120 even if the reload brings 121.
                justForPrise = false;
                headerViewHolder.tvReadCount.setText("" + popularity);
            } else {
                popularity = dynamicDetails.getPopularity();
                headerViewHolder.tvReadCount.setText("" + popularity);
            }
            //赞数量
            headerViewHolder.tvPraiseCount.setText("" + dynamicDetails.getPraiseCount());
            // Undoes the setEnabled(false) made by the praise tap.
            bottomNAVPraiseBtn.setEnabled(true);
            if (dynamicDetails.getVoteDetail() != null) {
                showVote(dynamicDetails.getVoteDetail());
            }

            headerViewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the type for the next follow tap. Values 1 and 3 show the added icon, 0 the add icon
     * and 2 the hx icon; any other value keeps the current icon.
     */
    @Override
    public void changeFriendIcon(int type) {
        attentionType = type;
        if (type == 1 || type == 3) {//已经是好友
            headerViewHolder.ibAddFriend.setImageResource(R.mipmap.icon_attention_added);
        } else if (type == 0) { //不是好友
            headerViewHolder.ibAddFriend.setImageResource(R.mipmap.icon_attention_add);
        } else if (type == 2) { //被XXX关注(加个好友)
            headerViewHolder.ibAddFriend.setImageResource(R.mipmap.icon_attention_hx);
        }
    }

    /**
     * Updates the stored detail locally and also asks for a reload. The event carries the local
     * count, so 5 becomes 6 before it is posted. Expects dynamicDetails to be set.
     */
    @Override
    public void priseSuccessful() {
        mPresenter.loadBabyDetail();
        dynamicDetails.setPraiseCount(dynamicDetails.getPraiseCount() + 1);
        dynamicDetails.setIsPraise(1);
        changePriseButtonClike(true);
        sparkButton.setSelected(true);
        EventBus.getDefault().post(new Event.DynamicPraises(babyShowDetailId, dynamicDetails.getPraiseCount(), true));
    }

    /**
     * Mirrors priseSuccessful: the local count drops by one, for example 6 to 5, before the event
     * is posted, and clickable is turned back on.
     */
    @Override
    public void unPriseSuccessful() {
        mPresenter.loadBabyDetail();
        dynamicDetails.setPraiseCount(dynamicDetails.getPraiseCount() - 1);
        dynamicDetails.setIsPraise(0);
        changePriseButtonClike(true);
        sparkButton.setSelected(false);
        EventBus.getDefault().post(new Event.DynamicPraises(babyShowDetailId, dynamicDetails.getPraiseCount(), false));
    }

    //新评论追加到 列表中
    @Override
    public void commentSent(Comment comment, String message) {
        // Attaches the cached user's id, name, head and sex so the new row can show its author
        // without a reload.
        if (comment != null) {
            User user = UserPreference.getCachedUser();
            if (user != null) {
                UserInfoSimple userInfo = new UserInfoSimple();
                userInfo.setId(user.getId());
                userInfo.setNickname(user.getNickname());
                userInfo.setHead(user.getHead());
                userInfo.setSex(user.getSex());
                comment.setUserInfo(userInfo);
            }
            // Appended at the end of the loaded rows; no page is fetched again.
            commentList.add(comment);
            commentListView.notifyDataSetChanged();
        }
        ToastUtils.showShort(message);
        etBottomNAVInput.setText("");

        // The stored commentCount goes up by one and is posted, only once dynamicDetails is
        // loaded. It is posted even when comment is null.
        if (dynamicDetails != null) {
            dynamicDetails.setCommentCount(dynamicDetails.getCommentCount() + 1);
            EventBus.getDefault().post(new Event.DynamicComment(babyShowDetailId, dynamicDetails.getCommentCount()));
        }
    }

    /**
     * position has to be a valid index into commentList. Afterwards RefreshCommentList is posted
     * so other subscribers can reload.
     */
    @Override
    public void commentDeleted(int position, String message) {
        commentList.remove(position);
        commentListView.notifyDataSetChanged();
        EventBus.getDefault().post(new Event.RefreshCommentList());
    }

    /**
     * Switches the owner-only toggle icon to match the state the presenter reports.
     */
    @Override
    public void showedOwner(boolean isOwner) {
        ivJustShowOwner.setImageResource(isOwner ? R.mipmap.icon_louzhu : R.mipmap.icon_louzhuun);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Does nothing until the detail is loaded. shareBitmap is passed along as it is.
     */
    @Override
    public void showShareDialog() {
        if (dynamicDetails != null) {
            ShareDialog shareDialog = new ShareDialog(context);
            ShareUtils.shareDynamic(shareDialog, dynamicDetails, shareBitmap);
            shareDialog.show();
        }
    }

    @Override
    public void showVote(final VoteDetail voteDetail) {
        // A null vote detail leaves the vote section unchanged.
        if (voteDetail == null) return;
        if (voteDetail.getIsVoted() == 0) {
            // When isVoted is 0 the button stays active; any other value disables it and shows the
            // already-voted label.
            headerViewHolder.tvVote.setText("投票");
            headerViewHolder.tvVote.setEnabled(true);
        } else {
            headerViewHolder.tvVote.setText("已投");
            headerViewHolder.tvVote.setEnabled(false);
        }


        headerViewHolder.tvVoteCount.setText("共" + voteDetail.getTotal() + "人参与投票");
        // A finished vote hides the vote button row, and textTime2 shows the total instead of the
        // time left.
        headerViewHolder.layoutVoteButton.setVisibility(voteDetail.getState() == VoteDetail.STATE_FINISH ? View.GONE : View.VISIBLE);
        if (voteDetail.getState() == VoteDetail.STATE_FINISH) {
            headerViewHolder.textTime2.setText("已结束, 共" + voteDetail.getTotal() + "人参与投票");
        } else {
            // The remaining time is formatted by DateUtil.getTimeDetailForVote.
            String remainTime = DateUtil.getTimeDetailForVote(voteDetail.getRemainingTime());
            headerViewHolder.textTime2.setText("距离投票结束还有 " + remainTime);
        }

        // A text vote shows one option per row with topLine on; every other type is shown as a
        // two-column photo grid.
        if (voteDetail.getType() == VoteDetail.TYPE_TEXT) {//文本投票
            headerViewHolder.topLine.setVisibility(View.VISIBLE);
            headerViewHolder.bottomLine.setVisibility(View.GONE);
            if (voteDetail.getList() != null) {
                headerViewHolder.voteList.setLayoutManager(new LinearLayoutManager(context));
                headerViewHolder.voteList.setVisibility(View.VISIBLE);

                // A new adapter is built on each call. Its finish, multi and voted flags are set
                // before the data, so rows are drawn in the current state.
                textListAdapter = new TextTypeListAdapter(context);
                textListAdapter.setFinish(voteDetail.getState() == VoteDetail.STATE_FINISH);
                textListAdapter.setMulti(voteDetail.getIsMulti() == 1);
                textListAdapter.setVoted(voteDetail.getIsVoted() == 1);

                headerViewHolder.voteList.setAdapter(textListAdapter);
                textListAdapter.setData(voteDetail.getList());

            } else {
                headerViewHolder.voteList.setVisibility(View.GONE);
            }
        } else {//图片样式
            headerViewHolder.topLine.setVisibility(View.INVISIBLE);
            if (voteDetail.getList() != null) {
                // In this branch bottomLine is only turned on, and only while the vote is still
                // open.
                if (voteDetail.getState() != VoteDetail.STATE_FINISH) {//未结束，有下划边线
                    headerViewHolder.bottomLine.setVisibility(View.VISIBLE);
                }
                headerViewHolder.voteList.setLayoutManager(new GridLayoutManager(context, 2));
                headerViewHolder.voteList.setVisibility(View.VISIBLE);

                photoTypeListAdapter = new PhotoTypeListAdapter(context);
                photoTypeListAdapter.setFinish(voteDetail.getState() == VoteDetail.STATE_FINISH);
                photoTypeListAdapter.setMulti(voteDetail.getIsMulti() == 1);
                photoTypeListAdapter.setVoted(voteDetail.getIsVoted() == 1);

                headerViewHolder.voteList.setAdapter(photoTypeListAdapter);
                photoTypeListAdapter.setData(voteDetail.getList());


            } else {
                headerViewHolder.voteList.setVisibility(View.GONE);
            }
        }

        // Uses the voteDetail captured at this call. An already-voted state shows a toast, and an
        // empty selection shows a prompt instead of calling the presenter.
        headerViewHolder.tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteDetail.getIsVoted() == 1) {
                    ToastUtils.showLong(getString(R.string.had_vote));
                } else {
                    String ids = "";
                    if (textListAdapter != null) {
                        ids = getIds(textListAdapter.getIsSelected());
                    } else if (photoTypeListAdapter != null) {
                        ids = getIds(photoTypeListAdapter.getIsSelected());
                    }
                    if (TextUtils.isEmpty(ids)) {
                        ToastUtils.showShort(getString(R.string.select_vote_item));
                    } else {
                        mPresenter.addVote(dynamicDetails, ids);
                    }
                }
            }
        });
    }

    /**
     * Turns the keys of an adapter's selection map into the ids string. A null map, or one with no
     * keys, gives "", which the vote tap treats as nothing selected. For example, keys 3 and 7
     * become a two-item list handed to object2Json.
     */
    private String getIds(HashMap<Integer, VoteDetail2> map) {
        if (map == null) return "";
        List<Integer> list = new ArrayList<>(map.size());
        for (Integer i : map.keySet()) {
            list.add(i);
        }
        if (list.size() == 0) {
            return "";
        } else {
            return JSONUtils.object2Json(list);
        }
    }

    //mPresenter绑定View
    @Override
    public void setPresenter(BabyShowDetailContract.Presenter presenter) {
        // The only place mPresenter is assigned; every handler in this class depends on it.
        this.mPresenter = presenter;
    }

    /**
     * Stops the spinner, then hides or shows the header and the comment list together.
     */
    @Override
    public void displayNoData(boolean isNoData) {
        swipeLayout.setRefreshing(false);
        if (isNoData) {//空数据
            voteView.setVisibility(View.GONE);
            commentListView.setVisibility(View.GONE);
        } else {//有数据
            voteView.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.VISIBLE);
        }
    }

    //从评论详情页返回时，刷新到第一页
    public void onEventMainThread(Event.RefreshDynamicDetail refresh) {
        // Stores the position so showCommentList scrolls there when this reload lands. The other
        // arguments are passed to the presenter as they are.
        if (refresh != null) {
            backFromReplyDetailActivityPosition = refresh.getCurrentPosition();
            mPresenter.loadBabyComment(true, 1, -1, 100000, 0);
        }
    }


    //评论排序方式切换时，刷新到第一页
    public void onEventMainThread(Event.RefreshCommentBySortType refresh) {
        // Reloads page 1 with the chosen sort type and the current startNum.
        if (refresh != null) {
            mPresenter.loadBabyComment(true, 1, refresh.getSortType(), startNum);
        }
    }
}
