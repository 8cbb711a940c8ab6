/*
 * Shows one product evaluation as a list header above its paged comment thread, and lets the user
 * reply to it, like it, or reply to a single comment. onCreate reads the evaluation id, then
 * onRefresh fetches the detail and the first comment page. The detail response fills the header
 * through bindHeaderData and sets isLike, while comment responses build list and hand it to the
 * adapter. comId picks the reply target: zero means the evaluation, onItemClick switches it to a
 * comment, and a header tap switches it back. A sent comment or a like refetches data and posts a
 * RefreshEvaluationEvent on the default EventBus.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.animation.PulseLargeAnimation;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.market.adapter.ReplyEvaluationAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.EvaCommentList;
import cn.britenor.android.jyq.businessModel.market.object.EvaCommentListItem;
import cn.britenor.android.jyq.businessModel.market.object.EvaluationDetail;
import cn.britenor.android.jyq.businessModel.market.request.EvaluateRequest;
import cn.britenor.android.jyq.businessModel.market.request.EvaluateRequest2;
import cn.britenor.android.jyq.businessModel.market.request.EvaluationCommentListRequest;
import cn.britenor.android.jyq.businessModel.market.request.EvaluationDetailRequest;
import cn.britenor.android.jyq.businessModel.market.request.UnPraiseRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * ReplyEvaluationActivity
 * 商品详情页面--回复评论
 */
public class ReplyEvaluationActivity extends BaseActivity implements ReplyEvaluationAdapter.OnItemClickListener,
        XRecyclerView.LoadingListener {
    /**
     * Set to this in onCreate and used as the context for views, toasts and the photo viewer.
     */
    private Context mContext;
    /**
     * Extra key shared by openActivity, which writes it, and onCreate, which reads it.
     */
    private final static String EVA_ID = "eva_id";
    /**
     * Stays 0 when the intent lacks the extra; every request sends it as the evaluation to act on.
     */
    private int evaluateId = 0;
    /**
     * Id of the comment being replied to, where 0 means the evaluation itself; onItemClick sets
     * it, and a header tap or a successful send resets it.
     */
    private int comId = 0;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.etReply)
    EditText etReply;
    @Bind(R.id.ivLike)
    ImageView ivLike;
    @Bind(R.id.tvLike)
    TextView tvLike;
    @Bind(R.id.ivSend)
    ImageView ivSend;
    @Bind(R.id.llSend)
    LinearLayout llSend;
    @Bind(R.id.llLike)
    LinearLayout llLike;

    private View headerView;
    private HeaderViewHolder viewHolder;//HeaderView
    private ReplyEvaluationAdapter adapter;//Adapter
    /**
     * The one list object given to the adapter; a page-1 response clears it and each later page
     * appends to it.
     */
    private List<EvaCommentListItem> list = new ArrayList<>();//recyclerView数据
    /**
     * Next comment page to request, starting at 1; it advances only when a current-generation
     * response arrives and more pages remain.
     */
    private int mPage;//recyclerView页码
    /**
     * Counts comment refreshes; a comment response from before the latest refresh is dropped.
     */
    private int mCommentsGeneration;
    /**
     * Copied from the detail's praise flag in bindHeaderData; 0 lets the like button send a like,
     * and any other value shows the already-praised toast.
     */
    private int isLike = 0;//是否点过赞

    private RequestManager glideManager;
    /**
     * Null until the first detail response; bindHeaderData and the thumbnail click listeners read
     * it.
     */
    private EvaluationDetail data;
    /**
     * Holds the text read on the send tap, which sendComments posts along with the current comId.
     */
    private String content = "";
    /**
     * One params object built in onCreate is shared by every header thumbnail: 50dp by 37.5dp with
     * a 3dp right margin.
     */
    private LinearLayout.LayoutParams ivParams;//图片的LinearLayout布局参数

    /**
     * Divider in the header that follows the latest comment page: shown when it has items, hidden
     * when it is empty.
     */
    private View space;//头部分割线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reply_evaluation);
        ButterKnife.bind(this);

        mContext = this;

        evaluateId = getIntent().getIntExtra(EVA_ID, 0);
        glideManager = Glide.with(this);
        ivParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(50), DensityUtil.dp2px(37.5f));
        ivParams.rightMargin = DensityUtil.dp2px(3);

        // onRefresh starts requests before initViews runs; their handlers use viewHolder, space,
        // adapter and recyclerView, which initViews sets up.
        onRefresh();
        initViews();
    }

    /**
     * 启动入口
     */
    public static Intent openActivity(Context context, int appraiseId) {
        Intent intent = new Intent(context, ReplyEvaluationActivity.class);
        intent.putExtra(EVA_ID, appraiseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//可以在当前activity以外的地方启动
        return intent;
    }

    private void initViews() {
        //title
        headerTitle.setText(R.string.reply_evaluation);

        //初始化HeaderView
        headerView = View.inflate(mContext, R.layout.adapter_commodity_evaluation_item, null);
        // The divider is looked up on the raw header view because HeaderViewHolder has no field
        // for it.
        space = headerView.findViewById(R.id.section);
        viewHolder = new HeaderViewHolder(headerView);

        //recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.addHeaderView(headerView);//添加HeaderView

        //Adapter
        adapter = new ReplyEvaluationAdapter(mContext);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        etReply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Send or Enter is reported as handled without posting anything; replies are sent
                // only through the llSend click.
                return actionId == EditorInfo.IME_ACTION_SEND || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        //点评论回复时,换成回复评价的状态
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With comId at 0, the next sendComments targets the evaluation rather than the
                // comment chosen earlier.
                comId = 0;
                etReply.setHint(R.string.edittext_comment_text);
            }
        });
    }

    /**
     * 给 HeaderView 绑定数据
     */
    private void bindHeaderData() {
        if (!TextUtils.isEmpty(data.getBuyerUserName()))
            viewHolder.tvName.setText(data.getBuyerUserName());
        else
            viewHolder.tvName.setText("");

        // The level label is put before the remark and coloured on its own: with a two-character
        // label, the span covers characters 0 to 2 and the remark keeps its default colour. The
        // label and colour are used only when the remark is non-empty.
        if (!TextUtils.isEmpty(data.getRemark())) {
            StringBuilder builder = new StringBuilder();
            builder.append(data.getLevelString()).append(data.getRemark());
            SpannableString spanStr = new SpannableString(builder);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(data.getLevelColor()));
            spanStr.setSpan(colorSpan, 0, data.getLevelString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.tvEvaluation.setText(spanStr);
        } else
            viewHolder.tvEvaluation.setText("");

        // A non-empty picture list rebuilds the thumbnail row from scratch, since every detail
        // response, after a refresh or a like, calls this method again; a null or empty list hides
        // the row.
        if (data.getPicList() != null && !data.getPicList().isEmpty()) {
            //动态创建图片,然后给图片添加点击事件
            viewHolder.llImageList.removeAllViews();
            for (int i = 0; i < data.getPicList().size(); i++) {
                Photo photo = data.getPicList().get(i);
                String imgUrl = new ImageOssPathUtil(photo.getUrl()).start()
                        .percentageToList()
                        .end();
                ImageView iv = new ImageView(mContext);
                iv.setLayoutParams(ivParams);
                iv.setImageResource(R.mipmap.baby_list_default_image);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The default image is set directly and again as Glide's placeholder, so the slot
                // shows it until the bitmap arrives.
                glideManager.load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(iv);
                viewHolder.llImageList.addView(iv);

                // The index is copied to a final local so each thumbnail opens the viewer at its
                // own position.
                final int position = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap copies only the URLs into new Photo objects and passes that
                        // list with the tapped index, so the viewer never gets the detail's own
                        // Photo instances.
                        ArrayList<Photo> copyPhotos = new ArrayList<>();
                        for (int j = 0; j < data.getPicList().size(); j++) {
                            Photo photo = data.getPicList().get(j);
                            Photo copyPhoto = new Photo();
                            copyPhoto.setUrl(photo.getUrl());
                            copyPhotos.add(copyPhoto);
                        }
                        PhotoActivityNew.startActivityWithoutEffect(mContext, position, copyPhotos);
                    }
                });
            }
            viewHolder.llImageList.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llImageList.setVisibility(View.GONE);
        }

        if (data.getBuyerUserInfo() != null) {
            String photoUrl = data.getBuyerUserInfo().getHead();
            if (!TextUtils.isEmpty(photoUrl)) {
                // The avatar path uses percentage(20) where thumbnails use percentageToList; a
                // missing user info or empty head URL leaves ivAvatar as it was.
                String imgUrl = new ImageOssPathUtil(photoUrl).start().percentage(20).end();
                glideManager.load(imgUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(data.getBuyerUserInfo().getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                        .into(viewHolder.ivAvatar);
            }
        }

        // isLike is refreshed from each detail response, so the like sent by like() shows only
        // after getEvaDetail returns.
        isLike = data.getIsPraise();
        viewHolder.ivPraise.setImageResource(isLike == 0 ? R.mipmap.icon_unprise : R.mipmap.icon_prise);
        viewHolder.tvTime.setText(DateUtil.getTimeInPattern(data.getCreateTime()));
        viewHolder.tvCommentsCount.setText(String.valueOf(data.getCommentCount()));
        viewHolder.tvPraiseCount.setText(String.valueOf(data.getPraiseCount()));
    }

    @OnClick({R.id.layout_back_button, R.id.llSend, R.id.llLike})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                // Checking isFinishing means a repeated back tap does not call finish again.
                if (!isFinishing())
                    finish();
                break;
            case R.id.llSend:
                // The pulse plays on every send tap, even when the empty-text check below stops
                // the send.
                PulseLargeAnimation animation = new PulseLargeAnimation();
                YoYo.with(animation).duration(200).playOn(ivSend);
                content = etReply.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(mContext.getString(R.string.please_input_text));
                    return;
                }
                sendComments();
                break;
            case R.id.llLike:
                // Only an unliked evaluation sends a like; otherwise the user just gets the
                // already-praised toast.
                if (isLike == 0)
                    like();
                else
                    ToastUtils.showShort(getString(R.string.already_praise));
                break;

        }

    }

    @Override
    public void onRefresh() {
        // Resetting mPage to 1 makes the next comment response clear list; the detail and comment
        // fetches start back to back, and neither handler waits for the other.
        mPage = 1;
        getEvaDetail();
        getComments(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the page in mPage without bumping the generation, so a refresh started
        // afterwards makes this response stale.
        getComments(false);
    }

    /**
     * 获取评价详情
     */
    private void getEvaDetail() {
        EvaluationDetailRequest.requestEvaluationDetail(true, evaluateId, new UiResponseListener<EvaluationDetail>(this, false) {

            @Override
            public void onResponseSuccess(EvaluationDetail response, String message, Object tag, boolean isCache) {
                handleDetail(response, message, tag, isCache);
            }

            public void handleDetail(EvaluationDetail response, String message, Object originalData, boolean isOriginalData) {
                super.onResponseSuccess(response, message, originalData, isOriginalData);

                // Only a non-null response replaces data; otherwise the header keeps its last
                // content.
                if (response != null) {
                    data = response;
                    bindHeaderData();
                    // The bottom like icon is set from the response's own praise flag, matching
                    // the header icon set in bindHeaderData.
                    ivLike.setImageResource(data.getIsPraise() == 0 ? R.mipmap.icon_unprise : R.mipmap.icon_prise);
                }
            }
        }).sendRequest();
    }

    /**
     * 获取商品评论详情
     */
    private void getComments(boolean clear) {
        // page and generation are captured now because mPage and mCommentsGeneration may change
        // before the response arrives.
        final int page = mPage;
        // A clearing request starts a new generation: a refresh moves it from 4 to 5, so any
        // earlier request still carrying 4 is ignored when it arrives. Load-more requests reuse
        // the current number.
        final int generation = clear ? ++mCommentsGeneration : mCommentsGeneration;
        EvaluationCommentListRequest.requestEvaluationComments(clear, page, 20, evaluateId, new UiResponseListener<EvaCommentList>(this, recyclerView, false) {

            @Override
            public void onResponseSuccess(EvaCommentList response, String message, Object tag, boolean isCache) {
                handleComments(response, message, tag, isCache);
            }

            public void handleComments(EvaCommentList response, String message, Object originalData, boolean isOriginalData) {
                super.onResponseSuccess(response, message, originalData, isOriginalData);

                if (response != null) {
                    // A stale response leaves list and mPage untouched; a stale load-more still
                    // stops its load-more spinner.
                    if (generation != mCommentsGeneration) {
                        if (!clear)
                            recyclerView.loadMoreComplete();
                        return;
                    }
                    // Page 1 drops the old items. A refresh stops the pull spinner; a load more
                    // stops the load-more spinner.
                    if (page == 1)
                        list.clear();
                    if (clear) {
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }

                    // The divider follows this page alone: visible when it has items, hidden when
                    // it is null or empty.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        list.addAll(response.getData());
                        space.setVisibility(View.VISIBLE);
                    } else {
                        space.setVisibility(View.GONE);
                    }
                    // With 3 total pages, pages 1 and 2 move mPage to 2 and 3, and page 3 turns
                    // off further loading while mPage stays at 3; a total of 0 also counts as the
                    // last page.
                    if (page >= response.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        mPage = page + 1;
                    }
                    // The adapter gets the same list object each time and is redrawn in full.
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    /**
     * 评论
     */
    private void sendComments() {
        // comId at call time decides whether content replies to the evaluation (0) or to a
        // comment; onClick has already rejected empty text.
        EvaluateRequest2.requestEvaluate(true, evaluateId, comId, content, new UiResponseListener<NoDataResponse>(this, true) {

            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                handleCommentSent(response, message, tag, isCache);
            }

            public void handleCommentSent(NoDataResponse response, String message, Object originalData, boolean isOriginalData) {
                super.onResponseSuccess(response, message, originalData, isOriginalData);

                ToastUtils.showShort(message);

                //清空内容
                etReply.setText("");
                etReply.setHint(R.string.edittext_comment_text);
                // Clearing the text, hint and comId puts the box back to replying to the
                // evaluation.
                comId = 0;
                // Loading-more is turned back on before onRefresh, as an earlier last page may
                // have turned it off with noMoreLoading.
                recyclerView.reSetLoadingMore();
                onRefresh();
                //发送刷新事件
                EventBus.getDefault().post(new MarketHolders.RefreshEvaluationEvent());
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) etReply.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etReply.getWindowToken(), 0);
                MobclickAgent.onEvent(mContext, "app_goods details_send");
            }
        }.setButtonEnabled(llSend)).sendRequest();
    }

    /**
     * 点赞
     */
    private void like() {
        // Runs only when isLike is 0; on success it refetches the detail so that isLike and both
        // icons update, and it posts the refresh event.
        EvaluateRequest.sendEvaluate(true, evaluateId, new UiResponseListener<NoDataResponse>(this, true) {

            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                handleLiked(response, message, tag, isCache);
            }

            public void handleLiked(NoDataResponse response, String message, Object originalData, boolean isOriginalData) {
                super.onResponseSuccess(response, message, originalData, isOriginalData);
                ToastUtils.showShort(getString(R.string.thank_you_for_praise));
                //刷新一次详情页面
                getEvaDetail();
                //发送刷新事件
                EventBus.getDefault().post(new MarketHolders.RefreshEvaluationEvent());
                MobclickAgent.onEvent(mContext, "app_goods details_praise");
            }
        }.setButtonEnabled(llLike)).sendRequest();
    }

    /**
     * 取消点赞
     */
    private void unLike() {
        // Mirrors like(): on success it shows the server message, refetches the detail and posts
        // the refresh event; no view is passed to setButtonEnabled here.
        UnPraiseRequest.requestUnPraise(true, evaluateId, new UiResponseListener<NoDataResponse>(this, true) {

            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                handleUnliked(response, message, tag, isCache);
            }

            public void handleUnliked(NoDataResponse response, String message, Object originalData, boolean isOriginalData) {
                super.onResponseSuccess(response, message, originalData, isOriginalData);
                ToastUtils.showShort(message);
                //刷新一次详情页面
                getEvaDetail();
                //发送刷新事件
                EventBus.getDefault().post(new MarketHolders.RefreshEvaluationEvent());
            }
        }).sendRequest();

    }


    /**
     * 实现 ReplyEvaluationAdapter.OnItemClickListener
     * 评论某一条评论
     */
    @Override
    public void onItemClick(EvaCommentListItem item) {
        // The tapped comment's id becomes the reply target for the next send, until a header tap
        // or a successful send resets it to 0.
        comId = item.getId();
        // Focus is forced onto the box so the keyboard shown below attaches to it.
        etReply.setFocusable(true);
        etReply.requestFocus();
        etReply.setFocusableInTouchMode(true);
        etReply.findFocus();
        // When the comment is the cached user's own, the plain hint stays; for any other author,
        // their name is appended to the reply hint.
        if (item.getUid() == UserPreference.getCachedUser().getId())
            etReply.setHint(R.string.edittext_comment_text);
        else
            etReply.setHint(getString(R.string.edittext_comment_reply_text) + item.getUserName());
        //显示键盘
        InputMethodManager imm = (InputMethodManager) etReply.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etReply, InputMethodManager.SHOW_FORCED);
    }

    /**
     * HeaderViewHolder
     */
    public static class HeaderViewHolder {
        /**
         * Fields are package-private so the binder in this package can assign them.
         */
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvEvaluation)
        TextView tvEvaluation;
        @Bind(R.id.llImageList)
        LinearLayout llImageList;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.rlPraise)
        RelativeLayout rlPraise;
        @Bind(R.id.iv_comments)
        ImageView ivComments;
        @Bind(R.id.tv_comments_count)
        TextView tvCommentsCount;
        @Bind(R.id.rlComments)
        RelativeLayout rlComments;

        /**
         * Binding fills every field from view, so the header layout must contain all eleven ids or
         * the constructor fails.
         */
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
