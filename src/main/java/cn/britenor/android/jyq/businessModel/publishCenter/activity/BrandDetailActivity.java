/*
 * Shows one brand's details in a header above a paged comment list, and lets the user post a
 * comment or open a reply screen. onCreate reads id and brandId from a URI, string extras or a
 * Bundle, builds the views in init, then sends the detail request; onResume and the pull or
 * load-more gestures send comment requests. Every request reports back to this activity, and
 * onResponseSuccess branches on the request's class to fill the header, page the comments or
 * append a new one. The page field is shared by both requests and by the error callbacks.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.activity.ReplyDynamicCommentActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.ProductListAdapter;
import cn.britenor.android.jyq.businessModel.publishCenter.object.BrandDetail;
import cn.britenor.android.jyq.businessModel.publishCenter.object.Product;
import cn.britenor.android.jyq.businessModel.publishCenter.object.PublishList;
import cn.britenor.android.jyq.businessModel.publishCenter.request.BrandCommentCountRequest;
import cn.britenor.android.jyq.businessModel.publishCenter.request.BrandDetailRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 品牌详情
 */
@MLinkRouter(keys = "brand_details")
public class BrandDetailActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    /**
     * Key for the brand id; getUriExtra uses it for both the URI parameter and the string extra,
     * while onCreate's Bundle fallback uses the same text as a literal.
     */
    public static final String BRAND_ID = "brandId";
    /**
     * Equal to the literal "id" key that getUriExtra and onCreate read directly.
     */
    public static final String NEW_ID = "id";

    @Bind(R.id.ibtnActionbarBack)
    View          ibtnActionbarBack;  //返回按钮
    @Bind(R.id.textActionbarTitle)
    TextView      textActionbarTitle; //标题
    @Bind(R.id.commentListView)
    CommentListView commentListView;  //评论列表
    @Bind(R.id.editInputComment)
    EditText        editInputComment; //评论编辑框
    @Bind(R.id.containerLayout)
    RelativeLayout containerLayout;//根布局，防止过早看到界面未赋值
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.ivFav)
    ImageView   ivFav;
    @Bind(R.id.layout_zan)
    LinearLayout layoutZan;
    /**
     * The header, show-all footer and fold footer holders are created once in init and reused by
     * every detail response and by the expand and fold clicks.
     */
    private HeaderViewHolder     viewHolder;
    private FootViewHolder       footViewHolder;
    private FootViewHolder2       footViewHolder2;
    /**
     * Zero in either id means it was not supplied; onCreate consults the Bundle only when both are
     * still zero after getUriExtra.
     */
    private int                  id; //接收的id
    private int                  brandId; //接收的brandId
    private BrandDetail          brandDetail;
    /**
     * One-based comment page, also sent with the detail request. onResume, onRefresh and sort
     * changes reset it to 1, and only a successful comment response advances it.
     */
    private int                  page          = 1;
    private RequestManager       mRequestManager;
    /**
     * Handed to commentListView.setData. It is cleared on a first-page response and appended to by
     * later pages and by newly posted comments.
     */
    private List<Comment>        commentList   = new ArrayList<>();  //评论列表
    private int                  comType       = 1;
    private int                  replyUserId; //回复人id
    private int                  cpId;
    private int                  replyMessageId; //要回复的评论id
    private ShareDialog          shareDialog;
    private Context              mContext;
    private ProductListAdapter productListAdapter = null;
    /**
     * The first three products shown while the main list is folded. It is taken as a subList of
     * the detail's list, so the fold click restores exactly these three.
     */
    private List<Product>      subListShowThree  = new ArrayList<>();
    /**
     * Logo bitmap fetched once per activity in onResponseSuccess; it stays null until that load
     * finishes.
     */
    private Bitmap             shareBitmap;
    private String             date;
    private View               headerView;
    private View               footView;
    private View               footView2;

    /**
     * Copies the given bundle's entries into the intent; onCreate reads them as the int extras
     * "id" and "brandId" when neither the URI nor the string extras yield ids. A null bundle
     * starts the screen with no ids.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on entry even though the layout contains the comment
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail_layout);
        // Must come before hideBoby and init, which both touch the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        // Registered here and unregistered in onDestroy: the comment header's sort reaches onEventMainThread.
        EventBus.getDefault().register(this);

        // Shows the progress bar over an invisible container until a non-null detail response
        // calls showBoby.
        hideBoby();
        getUriExtra();

        // Falls back to the Bundle ints only when both ids are zero. If a URI set id but brandId's
        // parameter failed to parse, id is nonzero, so brandId stays 0 with no fallback.
        if(id == 0 && brandId == 0){
            if(getIntent()!= null){
                Bundle bundle = getIntent().getExtras();
                if(bundle!=null){
                    id = bundle.getInt("id");
                    brandId = bundle.getInt("brandId");
                    LogUtils.d("传过来的ID是：" + id+"传过来的brandId是：" + brandId);
                }
            }
        }

        // init must run first, because it creates mRequestManager and the header holder that the
        // detail response writes into.
        init();
        requestBrandDetail(true);
    }

    /**
     * A data URI takes precedence: its "id" and brandId parameters are parsed one at a time, and a
     * missing or non-numeric value leaves that field as it was. Without a URI, both string extras
     * are parsed inside one try. An absent or bad "id" extra therefore skips brandId too and
     * leaves both at zero for the Bundle fallback.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if(uri!=null) {
            if (uri.getQueryParameter("id") != null) {
                try {
                    id = Integer.valueOf(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (uri.getQueryParameter(BRAND_ID) != null) {
                try {
                    brandId = Integer.valueOf(uri.getQueryParameter(BRAND_ID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    id = Integer.valueOf(intent.getStringExtra("id").trim());
                    brandId = Integer.valueOf(intent.getStringExtra(BRAND_ID).trim());
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * Only stores the new intent. The ids are read in onCreate alone, so this instance keeps
     * showing the brand it was created with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Sort events from EventBus arrive here on the main thread; a new sort type restarts the
     * comments at page 1 with a refresh request.
     */
    public void onEventMainThread(Event.RefreshCommentBySortType refreshCommentBySortType) {
        if(refreshCommentBySortType !=null){
            sortType = refreshCommentBySortType.getSortType();
            page = 1;
            requestComment(true);
        }
    }

    /**
     * 评论
     */
    private void requestComment(boolean refresh) {
        // The comment target is always id, not brandId. The same 5 reappears as the comment type
        // in sendBrandComment and as stType for the reply screen.
        CommentListRequest.getCommentPage(refresh, id,
                5,sortType, page, this).sendRequest();
    }

    /**
     * 品牌详情
     */
    private void requestBrandDetail(boolean refresh) {
        // Sends the current page along with both ids; the response is handled in the
        // BrandDetailRequest branch of onResponseSuccess.
        BrandDetailRequest.send(refresh, page, id,brandId, this).sendRequest();
    }

    /**
     * 评论
     */
    private void sendBrandComment(boolean refresh,String content) {
        // Only the contents, type 5 and target id are set. The comment shown in the list is the
        // one the AddCommentRequest branch receives back, not this local object.
        Comment comment = new Comment();
        comment.setContents(content);
        comment.setType(5);
        comment.setTargetId(id);
        AddCommentRequest.send(comment,"",this).sendRequest();
    }
    /**
     * 品牌详情 删除评论
     */
    private void requestBrandDetailDeleteComment(int cpId,int cmId) {
        BrandCommentCountRequest.send(cpId,cmId,this).sendRequest();
    }


    /**
     * Unregisters from EventBus to match onCreate, and dismisses the share dialog if one was
     * created, so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != shareDialog) {
            shareDialog.dismiss();
        }
    }

    /**
     * Reached from the keyboard's send action set up in init. Empty input shows a toast and sends
     * nothing; otherwise the keyboard is hidden before the comment request goes out.
     */
    public void bottomNAVCommentBtnOnClick() {
        try {
            String comment = editInputComment.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showShort(getString(R.string.please_input_text));
            } else {
                AndroidUtils.hiddenKeyboard(BrandDetailActivity.this, editInputComment);
                sendBrandComment(true,comment);
            }
        } catch (Exception e) {
        }

    }

    //评论
    @OnClick(R.id.ibAddPhoto)
    public void ibAddPhotoOnClick() {
        // Returns quietly when the user is not logged in or when canDoInCurrentCircleAndShowDialog
        // refuses. Otherwise it opens the reply screen with parentId 0, the current comment count
        // as comFromPosition (12 loaded comments give 12) and the unsent draft text.
        if (!LoginUtils.isLogin(this))
            return;

        if (!canDoInCurrentCircleAndShowDialog())
            return;


        int position = 0;
        if (commentList != null) {
            position = commentList.size();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extraDynamicId", id);
        bundle.putInt("stType", 5);
        bundle.putInt("parentId", 0);
        bundle.putInt("comFromPosition", position);
        bundle.putString("content", editInputComment.getText().toString());
        ReplyDynamicCommentActivity.openActivity(this, bundle);
        MobclickAgent.onEvent(BrandDetailActivity.this, "dynamic_click_add");
    }

    @Override
    public void onResponseSuccess(Object tag, String msg, Object originalRequest, boolean updateCache) {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (originalRequest instanceof CommentListRequest) {
                CommentList list = (CommentList) tag;
                // Page 1 means a refresh, so the old comments are dropped and the refresh
                // indicator stops; any later page stops the load-more indicator instead.
                if (page == 1) {
                    commentList.clear();
                    commentListView.refreshComplete();
                } else
                    commentListView.loadMoreComplete();
                if(list.getData()!=null){
                    if (!list.getData().isEmpty())
                        commentList.addAll(list.getData());
                }
                // With totalPage 3, a page-1 response advances page to 2, while a page-3 response
                // leaves it at 3 and ends load-more. An empty result with totalPage 0 also ends
                // load-more on page 1.
                if (page >= list.getTotalPage()) {
                    commentListView.noMoreLoading();
                } else {
                    page++;
                }
                commentListView.setData(commentList);

            } else if (originalRequest instanceof BrandDetailRequest) {
                // A null tag is stored too but skips the whole branch, so the content stays hidden
                // behind the progress bar.
                brandDetail = (BrandDetail) tag;
                if(tag!=null){
                    if (page == 1 && brandDetail.getDetail() != null){
                        textActionbarTitle.setText(brandDetail.getDetail().getTitle());
                    }

                    final PublishList publishList = brandDetail.getDetail();
                    //请求品牌分享bitmap
                    if (shareBitmap == null && null !=brandDetail && brandDetail.getDetail()!=null && null != brandDetail.getDetail().getLogo()) {

                        Glide.with( this )
                                .load(brandDetail.getDetail().getLogo())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(R.mipmap.photo_default_bg)
                                .into(new com.bumptech.glide.request.target.SimpleTarget() {
                                    @Override
                                    public void onResourceReady(Object resource, GlideAnimation animation) {
                                        setShareBitmap((Bitmap) resource, animation);
                                    }

                                    public void setShareBitmap( Bitmap model, GlideAnimation<? super Bitmap> animation ) {
                                        shareBitmap = model;
                                    }
                                });

                    }

                    // A missing or empty logo leaves url as the empty string, and the load still
                    // runs with the placeholder set.
                    String url = "";
                    if (!TextUtils.isEmpty(publishList.getLogo()))
                        url = publishList.getLogo();

                    mRequestManager.load(url)
                            .asBitmap()
                            .placeholder(R.mipmap.photo_default_bg)
                            .into(viewHolder.ivBrandLogo);
                    viewHolder.tvTitle.setText(publishList.getTitle());
                    viewHolder.line2.setVisibility(View.VISIBLE);
                    viewHolder.tvBrandRemard.setText(publishList.getRemark());

                    viewHolder.tvCount.setText(publishList.getModelCount() + " 款");
                    // Release and expected times are in seconds; multiplying by 1000 gives the
                    // milliseconds that DateUtil and currentTimeMillis use, so 1,600,000,000
                    // becomes 1,600,000,000,000.
                    viewHolder.tvNew.setText(DateUtil.getFormatedDateTime("yyyy年MM月",  Long.valueOf(publishList.getReleaseTime()) * 1000));
                    viewHolder.tvNew.setTextColor(getResources().getColor(R.color.color_888888));
                    viewHolder.tvNew.setTextSize(12);
                    viewHolder.tvNew.setVisibility(View.VISIBLE);
                    viewHolder.tvTime.setText(DateUtil.getFormatedDateTime("yyyy-MM-dd",  Long.valueOf(publishList.getReleaseTime()) * 1000));
                    // Once the current time reaches the expected time, the on-market label is
                    // shown; before that, the expected date is shown instead.
                    if(System.currentTimeMillis() >= Long.valueOf(publishList.getExpectedTime()) * 1000){
                        viewHolder.tvTime2.setText("已上市");
                    }else {
                        viewHolder.tvTime2.setText("预计"+DateUtil.getFormatedDateTime("yyyy-MM-dd",  Long.valueOf(publishList.getExpectedTime()) * 1000)+"上市");
                    }
                    viewHolder.tvCommentCount.setVisibility(View.GONE);
                    // A fresh adapter is built on each detail response but receives its data only
                    // further down, where the four-item rule chooses between three products and
                    // all of them.
                    if(publishList.getList() != null) {
                        viewHolder.recyclerViewList.setVisibility(View.VISIBLE);

                        productListAdapter = new ProductListAdapter(mContext, mRequestManager,false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        // Removing the foot view first clears one left by an earlier response or
                        // by the expanded state before the list is set up again.
                        viewHolder.recyclerViewList.removeFootView();
                        viewHolder.recyclerViewList.setLayoutManager(layoutManager);
                        viewHolder.recyclerViewList.setPullRefreshEnabled(false);
                        // Both inner lists turn off their own pull, load-more and nested
                        // scrolling, so the outer comment list does all the scrolling and paging.
                        viewHolder.recyclerViewList.setLoadingMoreEnabled(false);
                        viewHolder.recyclerViewList.setNestedScrollingEnabled(false);
                        viewHolder.recyclerViewList.setAdapter(productListAdapter);
                    }else {
                        viewHolder.recyclerViewList.setVisibility(View.GONE);
                    }
                    if(publishList.getSenList() != null) {
                        viewHolder.recyclerViewSenList.setVisibility(View.VISIBLE);
                        ProductListAdapter   senListAdapter = new ProductListAdapter(mContext, mRequestManager, true);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        viewHolder.recyclerViewSenList.removeFootView();
                        viewHolder.recyclerViewSenList.setLayoutManager(layoutManager);
                        viewHolder.recyclerViewSenList.setPullRefreshEnabled(false);
                        viewHolder.recyclerViewSenList.setLoadingMoreEnabled(false);
                        viewHolder.recyclerViewSenList.setNestedScrollingEnabled(false);
                        viewHolder.recyclerViewSenList.setAdapter(senListAdapter);
                        // The second list gets its full data at once; it is hidden below whenever
                        // the main list starts folded.
                        senListAdapter.setData(publishList.getSenList());
                    }else {
                        viewHolder.recyclerViewSenList.setVisibility(View.GONE);
                    }
                    // Four or more products start folded. For example, 6 products show items 0 to
                    // 2 with the show-all footer, and the time rows and second list stay hidden
                    // until expanded.
                    if(publishList.getList() != null && publishList.getList().size() >=4 && productListAdapter != null) {
                            subListShowThree =  publishList.getList().subList(0, 3);
                            productListAdapter.setData(subListShowThree);
                            viewHolder.recyclerViewList.addFootView(footView);
                            footViewHolder.tvTime.setText(DateUtil.getFormatedDateTime("yyyy-MM-dd",  Long.valueOf(publishList.getReleaseTime()) * 1000));
                            if(System.currentTimeMillis() >= Long.valueOf(publishList.getExpectedTime()) * 1000){
                                footViewHolder.tvTime2.setText("已上市");
                            }else {
                                footViewHolder.tvTime2.setText("预计"+DateUtil.getFormatedDateTime("yyyy-MM-dd",  Long.valueOf(publishList.getExpectedTime()) * 1000)+"上市");
                            }
                            //添加显示全部车型脚布局
                            footViewHolder.layoutShowAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(mContext, "brand_detail_click_expand");
                                    //显示全部车型
                                    productListAdapter.setData(publishList.getList());
                                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                                    viewHolder.tvTime2.setVisibility(View.VISIBLE);
                                    viewHolder.recyclerViewList.removeFootView();
                                    viewHolder.recyclerViewSenList.setVisibility(View.VISIBLE);
                                    viewHolder.recyclerViewSenList.addFootView(footView2);
                                    // The fold listener is set again on every expand. Folding
                                    // reverses the expand steps and puts footView back on the main
                                    // list with the first three products.
                                    footViewHolder2.layoutHiddenAll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MobclickAgent.onEvent(mContext, "brand_detail_click_fold");
                                            viewHolder.tvTime.setVisibility(View.GONE);
                                            viewHolder.tvTime2.setVisibility(View.GONE);
                                            viewHolder.recyclerViewSenList.removeFootView();
                                            viewHolder.recyclerViewSenList.setVisibility(View.GONE);
                                            productListAdapter.setData(subListShowThree);
                                            viewHolder.recyclerViewList.addFootView(footView);
                                        }
                                    });
                                }
                            });
                            // Sets the folded starting state that the expand handler later undoes.
                            viewHolder.tvTime.setVisibility(View.GONE);
                            viewHolder.tvTime2.setVisibility(View.GONE);
                            viewHolder.recyclerViewSenList.setVisibility(View.GONE);

                    }else if (publishList.getList() != null) {
                        viewHolder.recyclerViewList.removeFootView();
                        productListAdapter.setData(publishList.getList());
                    }
                    // The content becomes visible only here, after a non-null detail response.
                    showBoby();
                }
            }
            else if(originalRequest instanceof AddCommentRequest){
                MobclickAgent.onEvent(mContext, "brand_detail_send_comment");
                if(tag!=null){
                        Comment comment = (Comment) tag;
                    // The returned comment is given the cached user's id, nickname and head; with
                    // no cached user it is appended without user info.
                    User user = UserPreference.getCachedUser();
                    if (user != null) {
                        UserInfoSimple info = new UserInfoSimple();
                        info.setId(user.getId());
                        info.setNickname(user.getNickname());
                        info.setHead(user.getHead());
                        comment.setUserInfo(info);
                    }
                        // The new comment goes to the end of the list whatever the sort type; the
                        // input is then cleared and the keyboard hidden.
                        commentList.add(comment);
                        commentListView.notifyDataSetChanged();
                        editInputComment.setText("");
                        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);
                    ToastUtils.showShort(msg);
                }
            }

        }

    }

    @Override
    public void onResponseError(String tip) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // Failure callbacks end the refresh indicator, or the load-more one past page 1,
            // whichever request failed.
            if (page == 1) {
                commentListView.refreshComplete();
            } else {
                commentListView.loadMoreComplete();
            }
            ToastUtils.showShort(tip);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (page == 1) {
                commentListView.refreshComplete();
            } else {
                commentListView.loadMoreComplete();
            }
            showExit();

        }
    }

    @Override
    public void onResponseFailure(Exception e, Object originalRequest) {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (page == 1) {
                commentListView.refreshComplete();
            } else {
                commentListView.loadMoreComplete();
            }
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comments are requested again from page 1 each time the screen resumes, including on
        // first start.
        page = 1;
        requestComment(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestBrandDetail(true);
        requestComment(true);
    }

    @Override
    public void onLoadMore() {
        requestComment(false);
    }

    /**
     * Hides the favourite and praise views and creates the Glide manager reused by the header and
     * product adapters. It then inflates the header and both footers and configures the comment
     * list and the send action.
     */
    private void init() {
        ivFav.setVisibility(View.GONE);
        layoutZan.setVisibility(View.GONE);
        mRequestManager = Glide.with(mContext);


        ibtnActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //头部布局 车型盒子 范例
        headerView = LayoutInflater.from(mContext).inflate(R.layout.product_list_item, null);
        viewHolder = new HeaderViewHolder(headerView);
        //头部布局脚View 显示全部车型
        footView = LayoutInflater.from(mContext).inflate(R.layout.product_list_foot, null);
        footViewHolder = new FootViewHolder(footView);

        //头部布局脚View  收起车型盒子
        footView2 = LayoutInflater.from(mContext).inflate(R.layout.product_list_foot2, null);
        footViewHolder2 = new FootViewHolder2(footView2);




        // Added as a list header so the brand details scroll together with the comments.
        commentListView.addHeaderView(headerView);
        commentListView.setLayoutManager(new LinearLayoutManager(mContext));
        commentListView.setLoadingListener(this);
        commentListView.setPullRefreshEnabled(true);
        commentListView.setLoadingMoreEnabled(true);
        commentListView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
        commentListView.autoRefresh();

        editInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView editText, int actionID, KeyEvent event) {
                boolean isGo = false;
                // Only the send action from a logged-in user is handled and consumed; anything
                // else returns false, so the editor's default handling applies.
                if (actionID == EditorInfo.IME_ACTION_SEND && LoginUtils.isLogin(BrandDetailActivity.this)) {
                    bottomNAVCommentBtnOnClick();
                    isGo = true;
                }
                return isGo;
            }
        });
        InputMethodManager im = (InputMethodManager) editInputComment.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);

    }

    /**
     * 车型盒子脚布局
     */
    static class FootViewHolder {
        /**
         * Views of the show-all footer, bound from footView in the constructor; each detail
         * response writes the two time rows and sets the click on layoutShowAll.
         */
        @Bind(R.id.tv_text)
        TextView       tvText;
        @Bind(R.id.tv_time)
        TextView       tvTime;
        @Bind(R.id.layout_show_all)
        RelativeLayout layoutShowAll;
        @Bind(R.id.center_view)
        View           centerView;
        @Bind(R.id.tv_time2)
        TextView tvTime2;
        @Bind(R.id.layout_time)
        RelativeLayout layoutTime;


        FootViewHolder(View footView) {
            ButterKnife.bind(this, footView);
        }
    }
    /**
     * 车型盒子脚布局
     */
    static class FootViewHolder2 {
        /**
         * Views of the fold footer, bound from footView2; only layoutHiddenAll gets a click
         * listener, set each time the list is expanded.
         */
        @Bind(R.id.tv_text)
        TextView       tvText;
        @Bind(R.id.layout_hidden_all)
        RelativeLayout layoutHiddenAll;
        @Bind(R.id.center_view)
        View               centerView;

        FootViewHolder2(View footView) {
            ButterKnife.bind(this, footView);
        }
    }

    /**
     * 车型盒子头部布局
     */
    static class HeaderViewHolder {
        /**
         * Views of the brand header, bound from headerView in init and written by each detail
         * response.
         */
        @Bind(R.id.ivBrandLogo)
        ImageView       ivBrandLogo;
        @Bind(R.id.tvTitle)
        TextView        tvTitle;
        @Bind(R.id.tvCount)
        TextView        tvCount;
        @Bind(R.id.tvBrandRemard)
        TextView        tvBrandRemard;
        @Bind(R.id.tvNew)
        TextView        tvNew;
        @Bind(R.id.recyclerViewList)
        XRecyclerView recyclerViewList;
        @Bind(R.id.tv_time)
        TextView        tvTime;
        @Bind(R.id.tv_time2)
        TextView tvTime2;
        @Bind(R.id.tv_comment_count)
        TextView        tvCommentCount;
        @Bind(R.id.layout_time)
        RelativeLayout layoutTime;
        @Bind(R.id.recyclerViewSenList)
        XRecyclerView   recyclerViewSenList;
        @Bind(R.id.line2)
        View            line2;
        @Bind(R.id.item_space)
        View itemSpace;

        HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }

        public void reset() {

        }
    }
    /**
     * showBoby and hideBoby are opposites. One shows the container and hides the progress bar; the
     * other hides the container while keeping its layout space, and shows the progress bar.
     */
    private void showBoby() {
        containerLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideBoby() {
        containerLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }


    private void initShare() {
        if (null == brandDetail || brandDetail.getDetail() == null) {
            return;
        }
        shareDialog = new ShareDialog(this);
        ShareUtils.shareBrand(shareDialog, brandDetail, shareBitmap);
        shareDialog.show();
    }
    @OnClick(R.id.layout_zan)
    public void bottomNAVPraiseBtnOnClick() {
    }
}
