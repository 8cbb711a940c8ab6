/*
 * Shows one comment with its nested replies: the comment fills a header view, and the replies page
 * into a pull-to-refresh list below it. Launch intents carry the comment id and related ids;
 * onCreate reads them, builds the views and calls onRefresh, which requests page 1. Each
 * successful response binds the header once, then replaces or extends the list. The reply box
 * sends a new comment aimed at the header comment or at a selected reply, tracked by comPosition;
 * on success it reloads page 1 and posts an event with the caller's position. The follow buttons
 * and the delete dialog each issue their own request and update local state on success.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import cn.britenor.android.jyq.animation.PulseLargeAnimation;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.adapter.Level2CommentListAdapter;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicLv2CommentData;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.CountRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicLv2CommentRequest;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicDetailsRequest;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.PlaneLevelUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 动态，话题评论详情页面，包括层主以及楼中楼回复
 */
@Deprecated
public class ReplyDetailActivity extends BaseActivity implements Level2CommentListAdapter.Lv2CommentItemClick, XRecyclerView.LoadingListener {

    /**
     * Intent extra keys read back in onCreate; both launch methods must use these same keys.
     */
    public static final String KEY_COMMENT_ID = "commentId";
    public static final String KEY_DYNAMIC_ID = "dynamicId";
    public static final String KEY_POSITION = "position";
    public static final String KEY_COMMENT_TYPE = "commentType";
    public static final String KEY_IS_FROM_MSG = "from_msg";
    public static final String KEY_DYNAMIC_TYPE = "dynamic_type";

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

    private AlertView bottomDialog;
    private DialogUtil.AlertView alterDialog;
    /**
     * List position in the calling screen, echoed in the RefreshDynamicDetail event after a send;
     * it stays -1 on a message launch because no position extra is put.
     */
    private int comFromPosition = -1;
    /**
     * Index into list of the reply being answered; -1 means the reply goes to the header comment.
     */
    private int comPosition = -1;
    private RequestManager glideManager;
    private int commentId;//评论ID，用于获取详情的依据
    private boolean fromMsg = false;


    /**
     * Overwritten in onCreate from the intent, which gives 0 when the extra is absent, and again
     * when the original post is fetched.
     */
    private int dynamicId = -1; //动态帖id
    private int dType;//动态帖类型
    private int commentType; //评论类型
    private int targetId;

    /**
     * Set when the header is bound and null until then, so the report and send handlers check it
     * before use.
     */
    private Comment comment;
    /**
     * Reused for every send; sendComment overwrites its reply id, target, type and contents each
     * time.
     */
    private Comment addComment = new Comment();


    private Level2CommentListAdapter adapter;
    /**
     * Next page to request. It is reset to 1 by onRefresh and after a send, and advanced only
     * inside a successful response.
     */
    private int mPage;
    /**
     * Replies accumulated across pages; the adapter is given this same list on every update.
     */
    private List<Comment> list = new ArrayList<Comment>();
    private Context mContext;
    /**
     * headerView相关变量
     */
    private View headerView;
    private HeaderViewHolder viewHolder;
    private UserInfoSimple userInfo;
    /**
     * Guards bindHeaderViewData and addHeaderView so the header is filled and attached only on the
     * first successful response.
     */
    private boolean isHeaderBind = false;

    /**
     * 打开该页面的方法
     */
    public static Intent openReplyDetailActivity(Context context, Comment comment, int dynamicId, int comFromPosition) {
        // Reads the id and type from the comment, so comment must not be null;
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context.
        Intent i = new Intent(context, ReplyDetailActivity.class);
        i.putExtra(KEY_COMMENT_ID, comment.getId());
        i.putExtra(KEY_COMMENT_TYPE, comment.getType());
        i.putExtra(KEY_DYNAMIC_ID, dynamicId);
        i.putExtra(KEY_POSITION, comFromPosition);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;

    }

    /**
     * Message entry point: it adds the from-message flag and post type but no dynamic id or
     * position, so onCreate reads those as 0 and -1.
     */
    public static Intent getReplyActivityFromMsg(Context context, int commentId, boolean flag, int dType, int commentType) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        intent.putExtra(KEY_IS_FROM_MSG, flag);
        intent.putExtra(KEY_DYNAMIC_TYPE, dType);
        intent.putExtra(KEY_COMMENT_TYPE, commentType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews and the response handlers touch them.
        setContentView(R.layout.activity_reply_detail);
        ButterKnife.bind(this);
        // 初始化mContext 以及 调用Glide的RequestManager
        mContext = this;
        glideManager = Glide.with(mContext);

        // Missing extras fall back to 0, except the position, which falls back to -1, and the
        // flag, which falls back to false.
        commentId = getIntent().getIntExtra(KEY_COMMENT_ID, 0);
        dynamicId = getIntent().getIntExtra(KEY_DYNAMIC_ID, 0);
        dType = getIntent().getIntExtra(KEY_DYNAMIC_TYPE, 0);
        commentType = getIntent().getIntExtra(KEY_COMMENT_TYPE, 0);
        comFromPosition = getIntent().getIntExtra(KEY_POSITION, -1);
        fromMsg = getIntent().getBooleanExtra(KEY_IS_FROM_MSG, false);
        // Registered here and unregistered in onDestroy; while registered, onEventMainThread
        // receives ReplyLv2Comment events.
        EventBus.getDefault().register(this);
        //设置回复楼主

        addComment.setReplyCommentId(commentId);
        addComment.setReplyTarget(targetId);
        // initViews must run before onRefresh, because the response handler uses the adapter and
        // header view that initViews creates.
        initViews();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ibBack, R.id.ibMore})
    public void onClick(View view) {
        // Dispatches the two buttons bound to this overload; the comment button uses the
        // no-argument onClick.
        switch (view.getId()) {
            case R.id.ibBack:
                // finish is skipped when the activity is already finishing.
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.ibMore:
                // The dialog has a single report item, and it acts only once the header comment
                // has loaded.
                bottomDialog = DialogUtil.showSingleChoiceDialog(this, null, new String[]{mContext.getString(R.string.comment_menu_report)}, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (comment != null) {
                            startActivity(ReportActivity.openReportActivity(mContext, comment.getId(), 3));
                        }
                    }
                });
                bottomDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1; the page-1 branch in requestData then clears the
        // list.
        mPage = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the current mPage, which the last successful response already advanced.
        requestData(false);
    }

    private void initViews() {
        // The header view is inflated in this method but attached only after the first data
        // response.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new Level2CommentListAdapter(mContext, glideManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //解析headerview的布局
        headerView = View.inflate(mContext, R.layout.layout_reply_detail_header, null);
        viewHolder = new HeaderViewHolder(headerView);

        // Returns true for the send action or the Enter key, consuming it without sending;
        // sendComment is reached only through the comment button.
        etBottomNAVInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });

        // On a message launch the report button is hidden and the see-original link is shown
        // instead.
        if (fromMsg) {
            tvSeeOrigin.setVisibility(View.VISIBLE);
            ibMore.setVisibility(View.GONE);
            tvSeeOrigin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidUtils.addUmengLog("app_comment_original");
                    //发送网络请求，获取动态详情
                    GetDynamicDetailsRequest.getDynamicDetailsByCommentId(commentId, new UiResponseListener<Dynamicdetails>(ReplyDetailActivity.this, true) {
                        @Override
                        public void onResponseSuccess(Dynamicdetails dynamicdetails, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(dynamicdetails, msg, tag, isCache);
                            if (dynamicdetails != null) {
                                dynamicId = dynamicdetails.getId();
                                // The target screen is chosen by the post type from the intent,
                                // with comment type 8 also routing to InterviewDetailActivity; any
                                // other type falls through to DynamicdetailsActivity.
                                if (dType == 13 || commentType == 8){
                                    InterviewDetailActivity.openActivity(mContext, dynamicdetails.getId(), "");
                                } else if (dType == 51){
                                    mContext.startActivity(VoteDetailActivity.getActivity(mContext, dynamicdetails.getId()));
                                }else if (dType == 21 || dType == 22) {
                                    mContext.startActivity(BabyShowDetailActivity.getActivity(mContext, dynamicdetails.getId()));
                                } else {
                                    mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamicdetails.getId()));
                                }
                            }
                        }
                    }).sendRequest();
                }
            });
        }
    }

    private void requestData(boolean isReset) {
        DynamicLv2CommentRequest.buildRequest(isReset, mPage, commentId, new UiResponseListener<DynamicLv2CommentData>(this, recyclerView, false) {
            @Override
            public void onResponseSuccess(DynamicLv2CommentData dynamicLv2CommentData, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(dynamicLv2CommentData, msg, tag, isCache);
                // Responses that arrive after the activity is no longer valid are dropped.
                if (dynamicLv2CommentData != null && AndroidUtils.isValidActivity(mContext)) {
                    if (!isHeaderBind) {
                        bindHeaderViewData(dynamicLv2CommentData);
                        recyclerView.addHeaderView(headerView);
                    }
                    // Read before the page check; the page-1 branch clears list, not listnews.
                    List<Comment> listnews = dynamicLv2CommentData.getPage().getData();
                    // mPage still holds the requested page here. Page 1 empties the list and ends
                    // the refresh, while later pages end the load-more.
                    if (mPage == 1) {
                        list.clear();
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // Example: with 3 total pages, the page-1 response sets mPage to 2, and the
                    // page-3 response turns load-more off and leaves mPage at 3.
                    if (mPage >= dynamicLv2CommentData.getPage().getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        mPage++;
                    }

                    // An empty later page leaves the adapter untouched.
                    if (listnews != null && !listnews.isEmpty()) {
                        // New items go after the earlier pages, so list order follows page order.
                        list.addAll(listnews);
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }).sendRequest();
    }

    private void bindHeaderViewData(DynamicLv2CommentData dynamicLv2CommentData) {
        // Returns before isHeaderBind is set when the response has no comment, so a later response
        // tries the binding again.
        comment = dynamicLv2CommentData.getComment();
        if (comment == null) return;
        userInfo = comment.getUserInfo();

        if (tvTitle != null) {
            tvTitle.setText(comment.getFloor() + "楼");
        }

        // The avatar URL is built for a 45 by 45 size from the user's head image.
        String getHeadImg = new ImageOssPathUtil(userInfo.getHead()).start().width(45).hight(45.0F).end();
        // The placeholder follows the comment's sex field, where 0 selects the female image; the
        // sex icon below uses the user info's field instead, where 1 selects the male icon.
        if (comment.getSex() == 0) {
            glideManager.load(getHeadImg).asBitmap()
                    .placeholder(R.mipmap.head_femal)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.imageUserPicture);
        } else {
            glideManager.load(getHeadImg).asBitmap()
                    .placeholder(R.mipmap.head_man)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.imageUserPicture);
        }
        //昵称
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            viewHolder.textUserName.setText(userInfo.getNickname());
        }
        if (userInfo.getSex() == 1) {
            viewHolder.imageUserSex.setImageResource(R.mipmap.home_sex_man);
        } else {
            viewHolder.imageUserSex.setImageResource(R.mipmap.home_sex);
        }

        //评论内容
        if (!TextUtils.isEmpty(comment.getContents())) {
            viewHolder.textContent.setText(comment.getContents());
        }

        //评论图片的显示
        bindPhotoData(comment);
        LogUtils.d("ReplyDetailActivity, getIsAttention:" + userInfo.getIsAttention());
        PlaneLevelUtil.setImageViewPlaneLevel(viewHolder.textUserPlaneLevel, userInfo.getPrizeLevel());

        //如果评论者是自己，则隐藏关注按钮

        if (UserPreference.getCachedUser().getId() == userInfo.getId()) {
            viewHolder.rlEndAttention.setVisibility(View.GONE);
            viewHolder.rlAddAttention.setVisibility(View.GONE);
        } else {
            //否则根据是否已关注显示对应按钮
            if (userInfo.getIsAttention() == 1) {
                //已经关注了
                viewHolder.rlEndAttention.setVisibility(View.VISIBLE);
                viewHolder.rlAddAttention.setVisibility(View.GONE);
            } else {
                //还没有关注
                viewHolder.rlEndAttention.setVisibility(View.GONE);
                viewHolder.rlAddAttention.setVisibility(View.VISIBLE);
            }
        }
        // The report button shows only for other users' comments; INVISIBLE keeps its layout
        // space.
        if (ibMore != null) {
            if (comment.getUid() != UserPreference.getCachedUser().getId()) {
                ibMore.setVisibility(View.VISIBLE);
            } else {
                ibMore.setVisibility(View.INVISIBLE);
            }
        }
        //显示楼层和时间
        viewHolder.textTime.setText(comment.getFloor() + "楼   " + DateUtil.getTimeDetail(comment.getPublicTime() * 1000L));
        // Tapping the reply icon resets comPosition to -1, so the next send goes to the header
        // comment.
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etBottomNAVInput != null) {
                    etBottomNAVInput.setFocusable(true);
                    etBottomNAVInput.requestFocus();
                    etBottomNAVInput.setFocusableInTouchMode(true);
                    etBottomNAVInput.findFocus();
                    etBottomNAVInput.setHint("说点什么吧…");
                    comPosition = -1;
                    InputMethodManager imm = (InputMethodManager)
                            etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        viewHolder.rlEndAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEndAttentionBtn();
            }
        });
        viewHolder.rlAddAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAddAttention();
            }
        });
        viewHolder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putInt("othersUid", userInfo.getId());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, b);
            }
        });
        // Set last, so the guard flips only after every header field has been filled.
        isHeaderBind = true;
    }

    /**
     * 在头部显示评论的图片列表，图片按宽度等比缩放
     */
    private void bindPhotoData(Comment comment) {
        // photoWidth is the screen width minus the header's side margins; every picture is laid
        // out at full width.
        int marginLeft = (int) getResources().getDimension(R.dimen.dynamic_detail_header_layout_margin_left);
        int marginRight = (int) getResources().getDimension(R.dimen.dynamic_detail_header_layout_margin_right);
        int photoWidth = ScreenUtil.getScreenWidth(mContext) - marginLeft - marginRight;
        // Cleared first, so binding again does not duplicate the pictures.
        viewHolder.llPicList.removeAllViews();
        for (int index = 0; index < comment.getPicList().size(); index++) {
            Photo photo = comment.getPicList().get(index);
            // The fallback height is 0.57 of the width, e.g. a width of 1000 gives 570; BigDecimal
            // rounds to one decimal place and intValue then drops the fraction.
            BigDecimal bigDecimal = new BigDecimal(photoWidth * 0.57);
            int photoHigh = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).intValue();
            // With a known width the height keeps the photo's aspect ratio, e.g. an 800x600 photo
            // at width 1000 gives 750; a zero width keeps the fallback and avoids dividing by
            // zero.
            if (photo.getWidth() > 0) {
                photoHigh = (int) (((double) photo.getHeight() / photo.getWidth()) * photoWidth);
            }

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, photoHigh);
            ll.bottomMargin = DensityUtil.dp2px(mContext, 8);
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(ll);
            String imagePath = "";
            if (!TextUtils.isEmpty(photo.getUrl()) && photo.getUrl().startsWith("http://")) {
                // size is in KB, and a size of 0 counts as 100. Under 100 KB the percentage is
                // 100, otherwise 60: 50000 bytes is 48 KB and gets 100, while a size of 0 gets 60.
                long size = (photo.getSize() == 0 ? 100 : photo.getSize() / 1024);
                int percentage = size < 100 ? 100 : 60;
                //网络url地址
                imagePath = new ImageOssPathUtil(photo.getUrl()).start().percentage(percentage).width(photoWidth, false).hight(photoHigh, false).end();
            } else {
                imagePath = photo.getUrl();
            }
            glideManager.load(imagePath).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg).into(imageView);
            // Copied into a final local so each listener captures its own index.
            final int position = index;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItemPicture(imageView, comment.getPicList(), position);
                }
            });
            viewHolder.llPicList.addView(imageView);

        }
    }

    private void clickItemPicture(ImageView imageView, List<Photo> dataList, int position) {
        // Only the URLs are copied into fresh Photo objects for the viewer.
        ArrayList<Photo> array = new ArrayList<Photo>(dataList.size());
        for (Photo photo : dataList) {
            Photo data = new Photo();
            data.setUrl(photo.getUrl());
            array.add(data);
        }
        MobclickAgent.onEvent(this, "dynamic_detail_picture");
        PhotoActivityNew.startActivity(this, imageView, position, array);
    }

    @Override
    public void onItemClick(Comment commentsItem, int position) {
        etBottomNAVInput.setFocusable(true);
        etBottomNAVInput.requestFocus();
        etBottomNAVInput.setFocusableInTouchMode(true);
        etBottomNAVInput.findFocus();
        if (commentsItem.getUid() == UserPreference.getCachedUser().getId()) {
            etBottomNAVInput.setHint("说点什么吧…");
        } else {
            etBottomNAVInput.setHint("回复" + commentsItem.getUserName());
        }
        comPosition = position;
        InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onDeleteClick(int objectId, int type, int commentatorUid, int position) {
        showConfirm(objectId, position);
    }

    @Override
    public void onCommentListItemClick(int objectId, Comment comment, int position) {

    }

    @OnClick(R.id.bottomNAVCommentBtn)
    public void onClick() {
        // The pulse animation plays on every tap, even when the input is empty.
        PulseLargeAnimation deleteAnimator = new PulseLargeAnimation();
        YoYo.with(deleteAnimator).duration(200).playOn(bottomNAVCommentBtn);
        String contents = etBottomNAVInput.getText().toString();
        if (TextUtils.isEmpty(contents)) {
            ToastUtils.showShort(mContext.getString(R.string.please_input_text));
        } else {
            //默认回复层主，选中了楼中楼的某条回复时，则回复该条
            int replyCommentId = -1;
            // The header comment is the default target; replyCommentId stays -1 only if the header
            // has not loaded.
            if (comment != null) {
                replyCommentId = comment.getId();
            }
            // A comPosition outside the list throws inside the try and is ignored, which keeps the
            // header comment as the target.
            if (comPosition != -1 && list != null && !list.isEmpty()) {
                try {
                    replyCommentId = list.get(comPosition).getId();
                } catch (Exception e) {

                }
            }
            // Disabled until one of sendComment's four callbacks re-enables it, so a second tap
            // cannot send twice.
            bottomNAVCommentBtn.setClickable(false);
            sendComment(contents, replyCommentId);
        }
    }

    private void sendComment(String contents, int replyCommentId) {
        // dynamicId is 0 on a message launch until the see-original request fills it in.
        addComment.setReplyCommentId(replyCommentId);
        addComment.setTargetId(dynamicId);
        addComment.setType(commentType);
        addComment.setContents(contents);
        AddCommentRequest.send(addComment, "", new BaseRequestWrapper.ResponseListener<Comment>() {
            @Override
            public void onResponseSuccess(Comment comment, String msg, Object tag, boolean isCache) {
                bottomNAVCommentBtn.setClickable(true);
                if (comment != null) {
                    // Success reloads from page 1, which clears the list, so the new reply appears
                    // along with the rest.
                    mPage = 1;
                    requestData(true);
                    ToastUtils.showShort(msg);
                    etBottomNAVInput.setText("");
                    InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etBottomNAVInput.getWindowToken(), 0);
                    // Carries comFromPosition, which is -1 on a message launch.
                    Event.RefreshDynamicDetail detail = new Event.RefreshDynamicDetail();
                    detail.setCurrentPosition(comFromPosition);
                    EventBus.getDefault().post(detail);
                }
            }

            @Override
            public void onResponseError(String msg) {
                bottomNAVCommentBtn.setClickable(true);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseTokenTimeout() {
                bottomNAVCommentBtn.setClickable(true);
                showExit();
            }

            @Override
            public void onResponseFailure(Exception e, Object object) {
                bottomNAVCommentBtn.setClickable(true);
                ToastUtils.showExceptionReasonForFailure(e);
            }
        }).sendRequest();
    }

    private void showConfirm(final int commentId, final int position) {
        // Only the positive button triggers deletion.
        alterDialog = DialogUtil.showSingleOptionDialog(this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(mContext, "app_dynamic_comment_delete");
                deleteComment(commentId, position);
            }
        });
    }

    private void deleteComment(final int commentId, final int position) {
        // The index removed from the list comes from the response, not from the position passed
        // in.
        CountRequest.createRequest(commentId, position, new UiResponseListener<Integer>(this, recyclerView, false) {
            @Override
            public void onResponseSuccess(Integer positionDelect, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(positionDelect, msg, tag, isCache);
                ToastUtils.showShort(msg);
                list.remove(positionDelect.intValue());
                adapter.setData(list);
                adapter.notifyDataSetChanged();

            }
        }).sendRequest();
    }


    /**
     * 改变关注状态（根据userInfo的isAttention）
     */
    public void changeAttentionState() {
        // Both buttons are hidden first, so at most one ends up visible.
        viewHolder.rlAddAttention.setVisibility(View.GONE);
        viewHolder.rlEndAttention.setVisibility(View.GONE);
        // Needs comment and userInfo to be bound already; the current user's own comment shows
        // neither button.
        if (comment.getUid() == UserPreference.getCachedUser().getId()) {
            return;
        }
        // isAttention values 0 and 2 show the unfollow button; any other value shows the follow
        // button.
        if (userInfo.getIsAttention() == 0 || userInfo.getIsAttention() == 2) {
            viewHolder.rlEndAttention.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlAddAttention.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the header layout's views; the constructor binds its fields from the given view.
     */
    class HeaderViewHolder {

        @Bind(R.id.imageUserPicture)
        RoundedImageView imageUserPicture;
        @Bind(R.id.imageUserSex)
        ImageView imageUserSex;
        @Bind(R.id.imageBtnIM)
        ImageButton imageBtnIM;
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


        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 请求网络进行关注与取消关注用户
     *
     * @param operation 1 关注  2 取消关注
     */
    private void requestAttentionUser(final int operation) {
        // Sends a follow or unfollow for the comment's author; on success the local isAttention is
        // updated and the buttons are recomputed.
        AttentionRequest.createRequest(false, comment.getUid(), operation, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
            @Override
            public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                switch (operation) {
                    // Following stores 0, which changeAttentionState maps to the unfollow button;
                    // unfollowing stores 1, which maps to the follow button.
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
            public void onResponseError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseTokenTimeout() {
                // A token timeout here only shows a toast, whereas sendComment calls showExit.
                ToastUtils.showLong(mContext.getString(R.string.TokenTimeoutException));
            }

            @Override
            public void onResponseFailure(Exception e, Object object) {
                ToastUtils.showShort(e.toString());
            }
        }).sendRequest();
    }


    //点击关注按钮
    private void clickAddAttention() {
        requestAttentionUser(1);
    }

    //点击取消关注按钮
    private void clickEndAttentionBtn() {
        requestAttentionUser(2);
    }


    /**
     * 在楼中楼中回复某一条评论时，记录该评论的位置并弹出输入框
     */
    public void onEventMainThread(Event.ReplyLv2Comment replyComment) {
        // EventBus calls this on the main thread. It repeats the focus and hint steps of
        // onItemClick, and the position from the event becomes comPosition.
        if (replyComment != null) {
            Comment commentsItem = replyComment.getCommentsItem();
            int position = replyComment.getPosition();
            etBottomNAVInput.setFocusable(true);
            etBottomNAVInput.requestFocus();
            etBottomNAVInput.setFocusableInTouchMode(true);
            etBottomNAVInput.findFocus();
            if (commentsItem.getUid() == UserPreference.getCachedUser().getId()) {
                etBottomNAVInput.setHint("说点什么吧…");
            } else {
                etBottomNAVInput.setHint("回复" + commentsItem.getUserName());
            }
            comPosition = position;
            InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etBottomNAVInput, InputMethodManager.SHOW_FORCED);
        }
    }
}
