/*
 * Shows one article: a header with title, author, quote, HTML body and main photo, then a paged
 * comment list, with like, favourite, comment, share and moderation actions. onCreate resolves the
 * article id from a link URI or from Intent extras, then initView builds the header and list and
 * asks the presenter for the article and page 1 of comments. The presenter answers through the
 * View callbacks: showArticle fills the header and menu, and showCommentList merges pages into
 * commentList. Like and favourite flip local state at once and rely on later callbacks for counts.
 * EventBus events from other screens trigger comment reloads.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContent2;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.moment.contract.ArticleDetailsContract;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.presenter.ArticleDetailsPresenter;
import cn.britenor.android.jyq.businessModel.moment.request.MomentTypeRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.wx.goodview.GoodView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Registered with MLinkRouter under the key article_details; when the screen is opened from a
 * link, the article id and picture arrive as query parameters of the Intent data URI, which
 * getUriExtra reads.
 */
@MLinkRouter(keys = "article_details")
public class InterviewDetailActivity extends BaseActivity implements ArticleDetailsContract.View, XRecyclerView.LoadingListener {

    private static final String TAG = "InterviewDetailActivity";
    /**
     * The key is used both as an Intent extra name and as a URI query parameter name.
     */
    private static final String INTENT_ID = "id";
    private static final String INTENT_MAIN_PICTURE = "mainPicture";

    /**
     * Carries the fromType value given to openActivity; onCreate defaults it to 0, and it is
     * forwarded to getArticleDetails on every load.
     */
    private static final String INTENT_IS_MATERIAL = "isMaterial";

    // 从ReplyDynamicCommentActivity页面跳过来的回复的位置
    private int backFromReplyDetailActivityPosition = -1;

    /**
     * Created in initView; showArticle, showArticleQuote, initWebView and the photo and reward
     * callbacks dereference it, so they must not run before initView.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Holds the header row's views, bound with ButterKnife from the view passed to the
     * constructor.
     */
    static class HeaderViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.layoutAuthorInfo)
        RelativeLayout layoutAuthorInfo;
        @Bind(R.id.tvQuote)
        TextView tvQuote;
        @Bind(R.id.webView)
        WebView webView;
        @Bind(R.id.tvName2)
        TextView tvName2;
        @Bind(R.id.tvArticleCount)
        TextView tvArticleCount;
        @Bind(R.id.tvReadCount)
        TextView tvReadCount;
        @Bind(R.id.ivAvatar2)
        CircleImageView ivAvatar2;
        @Bind(R.id.tvReward)
        TextView tvReward;
        @Bind(R.id.tvRewardCount)
        TextView tvRewardCount;
        @Bind(R.id.ivMainPhoto)
        ImageView ivMainPhoto;
        @Bind(R.id.layoutArticleCount)
        RelativeLayout layoutArticleCount;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Exposed to page JavaScript under the name Android in initWebView, so the article HTML can
     * call Android.openPhotoActivity(index) when an image is tapped.
     */
    class PhotoBridge {
        @JavascriptInterface
        public void openPhotoActivity(int imgIndex) {
            // dynamicdetails stays null until showArticle runs, so a tap on an image before the
            // article data arrives does nothing.
            if (dynamicdetails != null) {
                PhotoActivityNew.startActivityWithoutEffect(context, imgIndex, dynamicdetails.getArticlePhotoList());
            }
        }
    }

    /**
     * Without fromType, no INTENT_IS_MATERIAL extra is stored, and onCreate reads it as 0.
     */
    public static void openActivity(Context context, int id, String mainPicture) {
        Intent intent = new Intent(context, InterviewDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_MAIN_PICTURE, mainPicture);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, int id,int fromType, String mainPicture) {
        Intent intent = new Intent(context, InterviewDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_IS_MATERIAL, fromType);
        intent.putExtra(INTENT_MAIN_PICTURE, mainPicture);
        context.startActivity(intent);
    }

    /**
     * Reads the article id from the launch Intent before onCreate falls back to the int extra. For
     * a link launch with ?id=42, extraId becomes 42; a non-numeric id is printed and extraId stays
     * 0. Without a URI it tries id as a string extra. openActivity stores id as an int, so
     * getStringExtra returns null, the trim throws, the exception is swallowed, and extraId stays
     * 0 for onCreate's fallback.
     */
    private void getUriExtra() {
        //拿到外部启动的intent
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            if (uri.getQueryParameter(INTENT_ID) != null) {
                try {
                    extraId = Integer.valueOf(uri.getQueryParameter(INTENT_ID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (uri.getQueryParameter(INTENT_MAIN_PICTURE) != null) {
                extraMainPicture = uri.getQueryParameter(INTENT_MAIN_PICTURE);
            }
        } else {
            if (intent != null) {
                try {
                    extraId = Integer.valueOf(intent.getStringExtra("id").trim());
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Logged-in user cached at startup; it is compared with the article's author id to decide the
     * author-only menu items and to hide the reward button.
     */
    private User me;
    private Context context;
    @Bind(R.id.recyclerView)
    CommentListView recyclerView;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.ibAddPhoto)
    ImageView ibAddPhoto;
    @Bind(R.id.editInputComment)
    EditText editInputComment;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    @Bind(R.id.ivZan)
    ImageView ivZan;
    @Bind(R.id.tvPraiseCount)
    TextView tvPraiseCount;
    @Bind(R.id.layout_zan)
    LinearLayout layoutZan;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @Bind(R.id.ibtnActionbarBack)
    ImageButton ibtnActionbarBack;
    @Bind(R.id.textActionbarTitle)
    TextView textActionbarTitle;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.layoutAddComment)
    LinearLayout layoutAddComment;
    @Bind(R.id.topLine)
    View topLine;
    @Bind(R.id.layoutNameOnTop)
    LinearLayout layoutNameOnTop;
    @Bind(R.id.avatarOnTop)
    CircleImageView avatarOnTop;
    @Bind(R.id.tvNameOnTop)
    TextView tvNameOnTop;

    /**
     * Article id; 0 means not found in the URI or string extra yet, and -1 after onCreate's
     * fallback means there was no id at all.
     */
    private int extraId;
    private String extraMainPicture;

    private GoodView goodView;

    /**
     * Number of the next comment page to request; showCommentList advances it after each page and
     * the refresh paths reset it to 1.
     */
    private int currentPage = 1;

    private View headerView;

    private ArticleDetailsContract.Presenter presenter;
    private ShareDialog shareDialog;

    private Dynamicdetails dynamicdetails;
    /**
     * The list handed to recyclerView.setData; pages are appended here and new comments are added
     * to it directly, so the view and this field share the same contents.
     */
    private List<Comment> commentList = new ArrayList<>();
    /**
     * Count shown in the reward label; set from the reward user list in showArticle and
     * incremented locally by rewardSuccessful.
     */
    private int rewardCount;

    private Drawable leftQuote;
    private Drawable rightQuote;

    /**
     * Set to the current comment count when the reply screen opens, so it holds the index a new
     * top-level comment would take.
     */
    private int comPosition = -1;

    /**
     * Stays null until showMainPhoto's image load completes; showShareDialog passes whatever value
     * it has at that moment.
     */
    private Bitmap shareBitmap;//main photo for sharing
    /**
     * Article author's id, 0 until showArticle sets it; initMoreMenu and the authority-setting
     * action depend on it.
     */
    private int userId;//articler's uid

    private CatchCrashLinearLayoutManager catchCrashLinearLayoutManager;
    /**
     * Value from INTENT_IS_MATERIAL, passed unchanged to every getArticleDetails call.
     */
    private int isMaterial;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so events posted after this screen closes are no
        // longer delivered to it.
        EventBus.getDefault().unregister(this);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Setup order matters: views are bound before anything touches them, and the EventBus
     * registration precedes loading. For openActivity(ctx, 42, url), getUriExtra leaves extraId at
     * 0 and getIntExtra supplies 42. When no id is given at all, getIntExtra returns -1 and the
     * screen shows a toast and finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        getUriExtra();
        // Values of 0 or below from the URI path are replaced by the int extra; a link with a
        // missing or bad id ends up at -1 here unless the Intent also carries an int extra.
        if (extraId <= 0) {
            extraId = getIntent().getIntExtra("id", -1);
        }
        extraMainPicture = getIntent().getStringExtra(INTENT_MAIN_PICTURE);
        isMaterial = getIntent().getIntExtra(INTENT_IS_MATERIAL,0);

        if (extraId == -1) {
            ToastUtils.showLong("文章数据读取失败");
            finish();
        } else {
            me = UserPreference.getCachedUser();
            // The new presenter is not stored here; the presenter field is only assigned in
            // setPresenter, and each call site guards against it being null.
            new ArticleDetailsPresenter(this, this, swipeLayout);
            initView();
        }
    }

    /**
     * A sort change from another screen discards the loaded pages and reloads comments from page 1
     * in the new order.
     */
    public void onEventMainThread(Event.RefreshCommentBySortType refreshEvent) {
        if (refreshEvent != null) {
            sortType = refreshEvent.getSortType();
            currentPage = 1;
            if (presenter != null) {
                presenter.getCommentList(extraId, true, sortType, currentPage);
            }
        }
    }

    /**
     * Sent after replying elsewhere. It clears the draft, remembers which position to scroll back
     * to (0 if the event is null), and reloads from page 1. This call passes an extra argument,
     * 10000, that the other loads omit.
     */
    public void onEventMainThread(Event.RefreshDynamicDetail refreshDynamicDetail) {
        editInputComment.setText("");
        int position = 0;
        if (refreshDynamicDetail != null) {
            position = refreshDynamicDetail.getCurrentPosition();
        }
        backFromReplyDetailActivityPosition = position;
        currentPage = 1;
        presenter.getCommentList(extraId, false, sortType, currentPage, 10000);
    }

    /**
     * One handler for the four debounced click sources; it switches on the clicked view's id.
     */
    @OnClick({R.id.ibtnActionbarBack, R.id.ibAddPhoto, R.id.ivFav, R.id.layout_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtnActionbarBack:
                finish();
                break;
            // Like toggles locally before the server replies: with isPraise 0, it sets 1, selects
            // the icon and plays the +1 animation; with isPraise 1, it sets 0 and deselects. The
            // count label changes only in likeSuccessful.
            case R.id.layout_zan:
                if (LoginUtils.isLogin(context)) {
                    // The animation view is built once on the first like and reused after that.
                    if (goodView == null) {
                        goodView = new GoodView(this);
                        goodView.setTextInfo("+1", getResources().getColor(R.color.color_9), 15);
                        goodView.setDuration(1000);
                    }
                    if (presenter != null) {
                        presenter.like(dynamicdetails);
                    }
                    if (dynamicdetails.getIsPraise() == 0) {
                        dynamicdetails.setIsPraise(1);
                        ivZan.setSelected(true);
                        goodView.show(ivZan);
                    } else {
                        dynamicdetails.setIsPraise(0);
                        ivZan.setSelected(false);
                    }
                }


                break;
            // Opens the reply screen for a top-level comment (parentId 0), passing the unsent text
            // as its starting content and the index the new comment would take.
            case R.id.ibAddPhoto:
                if (LoginUtils.isLogin(this)) {
                    if (canDoInCurrentCircleAndShowDialog()) {
                        comPosition = commentList == null ? 0 : commentList.size();
                        Bundle bundle = new Bundle();
                        bundle.putInt("extraDynamicId", extraId);
                        bundle.putInt("parentId", 0);
                        if (dynamicdetails != null) {
                            bundle.putInt("cid", dynamicdetails.getCid());
                            bundle.putInt("stType", dynamicdetails.getStType());
                        }
                        bundle.putInt("comFromPosition", comPosition);
                        bundle.putString("content", editInputComment.getText().toString());
                        ReplyDynamicCommentActivity.openActivity(context, bundle);
                    }
                }
                break;
            // Favourite flips isCollected between 0 and 1 right away, and the icon's selected
            // state follows it; favSuccessful does nothing further.
            case R.id.ivFav:
                if (LoginUtils.isLogin(context)) {
                    if (presenter != null) {
                        presenter.fav(dynamicdetails);
                    }
                    if (dynamicdetails.getIsCollected() == 0) {
                        dynamicdetails.setIsCollected(1);
                    } else {
                        dynamicdetails.setIsCollected(0);
                    }
                    ivFav.setSelected(dynamicdetails.getIsCollected() == 1);
                }

                break;
        }
    }

    /**
     * Intentionally empty: pull-to-refresh is disabled on the list, and refreshing goes through
     * swipeLayout's listener set up in initView.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Requests currentPage, which showCommentList has already advanced past the last page it
     * received.
     */
    @Override
    public void onLoadMore() {
        if (presenter != null) {
            presenter.getCommentList(extraId, false, sortType, currentPage);
        }

    }

    @Override
    public void setPresenter(ArticleDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    /**
     * Builds the screen before any data arrives. It inflates the header into the list without
     * attaching it, wires the header clicks, the send action, the list and the scroll-driven
     * toolbar, hides the content until the article loads, then starts the first article and
     * comment requests.
     */
    @Override
    public void initView() {

        //header view
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_article_detail_header, recyclerView, false);
        recyclerView.addHeaderView(headerView);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.layoutArticleCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dynamicdetails != null) {
                    UserArticleListActivity.openActivity(context,userId,dynamicdetails.getCreateBy());
                }
            }
        });
        headerViewHolder.tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.reward(dynamicdetails);
                }
            }
        });

        ivFav.setVisibility(View.VISIBLE);
        // Send on the keyboard posts the comment only for a logged-in user; returning true marks
        // the action handled, and false leaves the default editor behaviour in place.
        editInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEND && LoginUtils.isLogin(context)) {
                    ret = true;
                    if (presenter != null) {
                        presenter.addComment(dynamicdetails, editInputComment.getText().toString());
                    }
                }
                return ret;
            }
        });
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);

        // The list uses the project's CatchCrashLinearLayoutManager, which takes the list itself
        // as a constructor argument.
        catchCrashLinearLayoutManager = new CatchCrashLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false,recyclerView);
        recyclerView.setLayoutManager(catchCrashLinearLayoutManager);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh is turned off on the list so that it does not compete with swipeLayout;
        // paging is handled by load-more.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);


        // 210dp is converted to pixels for the current screen, so at 3x density the toolbar
        // collapses after 630px of scrolling.
        final int showToolbarYvalue = DisplayUtil.dip2px(context, 210.0F);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // totalDy accumulates the negated scroll deltas, so scrolling down makes it negative
            // and its absolute value measures the distance from the top. DY keeps only the latest
            // delta.
            private int totalDy = 0;
            private int DY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                DY = dy;
                totalDy -= dy;
                com.apkfuns.logutils.LogUtils.d("InterviewDetailActivity DY: " + DY);
                com.apkfuns.logutils.LogUtils.d("InterviewDetailActivity Math.abs(totalDy): " + Math.abs(totalDy));

                // This runs on every scroll event, so showTopBarCollapsed reapplies its state
                // repeatedly. For example, totalDy -700 against a 630px threshold gives the
                // collapsed bar; scrolling back to -500 restores the transparent one.
                if (Math.abs(totalDy) > showToolbarYvalue) {
                    showTopBarCollapsed(true);
                } else {
                    showTopBarCollapsed(false);
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Swipe refresh is allowed only when the first fully visible row is 0 or 1, or
                // when the tracked scroll is zero, so a downward drag mid-list scrolls the list
                // instead of refreshing.
                swipeLayout.setEnabled((firstPosition == 1) || (firstPosition == 0) || totalDy == 0 || DY == 0);
            }
        });

        // The list and comment bar stay hidden until showArticle reveals them; a null article
        // closes the screen instead.
        recyclerView.setVisibility(View.GONE);
        layoutAddComment.setVisibility(View.GONE);

        // A swipe refresh resets paging to page 1 and re-enables load-more, which noMoreLoading
        // may have turned off, then reloads both the article and the comments.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                currentPage = 1;
                recyclerView.reSetLoadingMore();
                if (presenter != null) {
                    presenter.getArticleDetails(extraId,isMaterial);
                    presenter.getCommentList(extraId, true, sortType, currentPage);
                }
            }
        });

        // The web view must be configured before showArticle loads HTML into it, so that the
        // page's script can find the bridge.
        initWebView();


        // Starts the first load with the spinner showing; when no presenter is set, nothing is
        // requested until the user swipes to refresh.
        if (presenter != null) {
            swipeLayout.setRefreshing(true);
            presenter.getArticleDetails(extraId,isMaterial);
            presenter.getCommentList(extraId, true, sortType, currentPage);
        }

    }


    /**
     * JavaScript is enabled so that the article HTML can run its scripts and call the PhotoBridge
     * object registered as Android.
     */
    @Override
    public void initWebView() {
        //开启JavaScript支持
        WebSettings settings = headerViewHolder.webView.getSettings();
        settings.setDefaultFontSize(16);//设置字体大小
        settings.setJavaScriptEnabled(true);
        //将java方法注入为js对象
        headerViewHolder.webView.addJavascriptInterface(new PhotoBridge(), "Android");
        //禁止滚动条
        headerViewHolder.webView.setVerticalScrollBarEnabled(false);
        headerViewHolder.webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Called from showArticle; it makes the more button visible and builds the menu again on every
     * tap, so admin status changes and the author check apply to the current data. Selection is
     * matched by label text, not by position, because the list contents vary.
     */
    @Override
    public void initMoreMenu() {
        ibtnActionbarMore.setVisibility(View.VISIBLE);
        ibtnActionbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final List<String> menuItems = new ArrayList<>();
                // Moderation items are added only when isUserCodeInvalid returns true and the
                // article has platform content.
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid() && dynamicdetails != null) {
                    AdminBase adminBase = dynamicdetails.getPlatformContent();
                    if(adminBase != null) {
                        int status = adminBase.getContentStatus();
                        // Each content status maps to its own set of moderation items: 3 gives
                        // recover; 2 gives recommend and delete; 1 gives cancel-recommend and
                        // delete; 0 gives recommend, mark-read and delete; any other value adds
                        // nothing.
                        switch (status) {
                            case 3:
                                menuItems.add(context.getResources().getString(R.string.admin_menu_recover_in_details));
                                break;
                            case 2:
                                menuItems.add(context.getResources().getString(R.string.admin_menu_recommend_in_details));
                                menuItems.add(context.getResources().getString(R.string.admin_menu_delete));
                                break;
                            case 1:
                                menuItems.add(context.getResources().getString(R.string.admin_menu_recommend_cancel_in_details));
                                menuItems.add(context.getResources().getString(R.string.admin_menu_delete));
                                break;
                            case 0:
                                menuItems.add(context.getResources().getString(R.string.admin_menu_recommend_in_details));
                                menuItems.add(context.getResources().getString(R.string.admin_menu_readed_in_details));// 加已读
                                menuItems.add(context.getResources().getString(R.string.admin_menu_delete));
                                break;
                            default:
                                ;
                        }
                    }
                }

                // Any exception while adding the general items is swallowed, and items added
                // before the failure stay in the menu.
                try {
                    menuItems.add(getString(R.string.share_text));
                    // The author gets delete; anyone else, including a user whose cached profile
                    // is missing, gets report, authority setting and hide.
                    if (me != null && me.getId() == userId) {//只有作者才能删除文章

                        menuItems.add(getString(R.string.delete));
                    }else {
                        menuItems.add(getString(R.string.interview_detail_jibao));
                        menuItems.add(getString(R.string.authority_setting));
                        menuItems.add(getString(R.string.interview_detail_no_look));
                    }
                    if (CommunityManager.getInstance().isCurrentCommunityAdmin()) {
                        menuItems.add(getString(R.string.menu_manager_operation));
                    }
                } catch (Exception ex) {

                }


                DialogUtil.showSingleChoiceDialog(InterviewDetailActivity.this, null,
                        menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The branches below test labels in order, so the first resource
                                // string equal to the chosen text decides the action.
                                final String item = menuItems.get(position);
                                if (item.equals(getString(R.string.share_text))) {
                                    showShareDialog();
                                } else if (item.equals(getString(R.string.delete))) {
                                    if (presenter != null) {
                                        presenter.delete(extraId);
                                    }
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.admin_menu_recommend_in_details))) {
                                    if (presenter != null) {
                                        presenter.recommendForAdmin(extraId);
                                    }
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.admin_menu_recommend_cancel_in_details))) {
                                    if (presenter != null) {
                                        presenter.recommendCancelForAdmin(extraId);
                                    }
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.admin_menu_recover_in_details))) {
                                    if (presenter != null) {
                                        presenter.recoverForAdmin(extraId);
                                    }
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.admin_menu_readed_in_details))) { // 已读
                                    if (presenter != null) {
                                        presenter.readForAdmin(extraId);
                                    }
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.admin_menu_delete))) {
                                    // Admin delete fetches reasons with code 107, lets the user
                                    // pick one and add a remark, then reports the content. On
                                    // success it shows the server message, posts a Counter
                                    // carrying this article id and closes the screen.
                                    ReasonListRequest.getReasonList(107, new UiResponseListener<List<Reason>>(context, false) {
                                        @Override
                                        public void onResponseSuccess(List<Reason> result, String msg, Object tag, boolean isCache) {
                                            super.onResponseSuccess(result, msg, tag, isCache);
                                            if (result != null) {
                                                showReasonDialog(InterviewDetailActivity.this.context.getString(R.string.menu_manager_select_reason), result, new BaseActivity.OnReasonSelectedListener() {
                                                    @Override
                                                    public void selected(Reason reason, String remark) {
                                                        ReportContent2.reportContent(1, extraId, reason.getKey(), remark, new UiResponseListener<NoDataResponse>(context, true) {
                                                            @Override
                                                            public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                                                                super.onResponseSuccess(result, msg, tag, isCache);
                                                                ToastUtils.showShort(msg);
                                                                MomentStateHolder.Counter counter = new MomentStateHolder.Counter();
                                                                counter.setValue(extraId);
                                                                EventBus.getDefault().post(counter);
                                                                finish();
                                                            }
                                                        }).sendRequest();
                                                    }
                                                });
                                            }
                                        }
                                    }).sendRequest();
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.menu_manager_operation))) {
                                    // Hands the article to the community admin menu; a successful
                                    // operation closes this screen, and a failure leaves it open.
                                    CommunityManager.getInstance().showDynamicDetailsMenu(InterviewDetailActivity.this, dynamicdetails, new SimpleCallback() {
                                        @Override
                                        public void successful() {
                                            finish();
                                        }

                                        @Override
                                        public void failure() {

                                        }
                                    });
                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.interview_detail_no_look))) {
                                    // After the user confirms, it sends a MomentTypeRequest for
                                    // this id with arguments 1 and 5; on success it shows the
                                    // message, posts an IdleMarker event and closes the screen.
                                    AndroidUtils.addUmengLog("app_article_shield");
                                    new MaterialDialog.Builder(context)
                                            .title((CharSequence) "确定不看此文吗？")
                                            .content("确认后将不再出现在相关动态列表中，此操作不可恢复")
                                            .positiveText(R.string.determine)
                                            .negativeText(R.string.cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    MomentTypeRequest.createRequest(extraId, 1, 5, new UiResponseListener<NoDataResponse>(context, false) {
                                                        @Override
                                                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                                                            super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                                                            ToastUtils.showShort(msg);
                                                            EventBus.getDefault().post(new MomentStateHolder.IdleMarker());
                                                            finish();
                                                        }
                                                    }).sendRequest();
                                                }
                                            }).show();

                                } else if (item.equalsIgnoreCase(context.getResources().getString(R.string.interview_detail_jibao))) {
                                    startActivity(ReportActivity.openReportActivity(context, extraId, 6));
                                } else if (item.equalsIgnoreCase(context.getString(R.string.authority_setting))){
                                    // An empty IM id is passed when the article has no IM info,
                                    // and the settings screen opens only once the author id has
                                    // been loaded (userId > 0).
                                    String imuUserId = dynamicdetails.getUserIMInfo() ==null? "":dynamicdetails.getUserIMInfo().getUserid();
                                    if (userId > 0) {
                                        AuthoritySettingActivity.openActivity(context,userId ,imuUserId);
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sharing needs a non-empty share URL; without one a toast is shown. The dialog gets
     * shareBitmap, which is still null if the main photo has not finished loading.
     */
    @Override
    public void showShareDialog() {
        if (dynamicdetails != null) {
            if (TextUtils.isEmpty(dynamicdetails.getShareUrl())) {
                ToastUtils.showLong(getString(R.string.community_cannot_share));
            } else {
                shareDialog = new ShareDialog(this);
                ShareUtils.shareArticle(shareDialog, dynamicdetails, shareBitmap);
                shareDialog.show();
            }
        }
    }

    /**
     * Shows the article content as a quote framed by two quote images, or hides the quote view
     * when there is no article or its content is empty. Any exception is printed and leaves the
     * view as it was.
     */
    @Override
    public void showArticleQuote() {
        if (dynamicdetails == null) {
            headerViewHolder.tvQuote.setVisibility(View.GONE);
        } else {
            try {
                if (!TextUtils.isEmpty(dynamicdetails.getContent())) {
                    headerViewHolder.tvQuote.setVisibility(View.VISIBLE);
                    leftQuote = getResources().getDrawable(R.mipmap.icon_article_quote_left);
                    // ImageSpan draws with the drawable's bounds, so each icon is sized to its
                    // intrinsic dimensions before use.
                    leftQuote.setBounds(0, 0, leftQuote.getIntrinsicWidth(), leftQuote.getIntrinsicHeight());
                    rightQuote = getResources().getDrawable(R.mipmap.icon_article_quote_right);
                    rightQuote.setBounds(0, 0, rightQuote.getIntrinsicWidth(), rightQuote.getIntrinsicHeight());
                    ImageSpan spanLeft = new ImageSpan(leftQuote, ImageSpan.ALIGN_BASELINE);
                    ImageSpan spanRight = new ImageSpan(rightQuote, ImageSpan.ALIGN_BASELINE);

                    // the placeholder tags are drawn as quote images
                    String textStr = "[|left|]" + "  " + dynamicdetails.getContent() + "  " + "[|right|]";
                    SpannableString spannableString = new SpannableString(textStr);
                    spannableString.setSpan(spanLeft, 0, "[|left|]".length(),  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(spanRight, textStr.indexOf("[|right|]"), textStr.length(),  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    headerViewHolder.tvQuote.setText(spannableString);
                } else {
                    headerViewHolder.tvQuote.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Merges a page of comments into commentList. Page 1 clears the old list first; each later
     * page is appended. With totalPage 3, pages 1 and 2 advance currentPage to 2 and 3; page 3
     * marks no more loading and leaves currentPage at 3. Any exception, such as a null argument,
     * is swallowed silently.
     */
    @Override
    public void showCommentList(CommentList commentList) {
        try {
            if (this.currentPage == 1) {
                if (this.commentList != null) {
                    this.commentList.clear();
                }
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (commentList.getData() != null && !commentList.getData().isEmpty()) {
                if (this.commentList == null) {
                    this.commentList = new ArrayList<>();
                }
                this.commentList.addAll(commentList.getData());
            }
            if (currentPage >= commentList.getTotalPage()) {
                recyclerView.noMoreLoading();
            } else {
                currentPage++;
            }
            // Entries flagged isAddedByLocal are removed after every merge, so only
            // server-returned comments remain in the list.
            ListIterator<Comment> listIterator = this.commentList.listIterator();
            while (listIterator.hasNext()) {
                if (listIterator.next().isAddedByLocal()) {
                    listIterator.remove();
                }
            }
            if (recyclerView != null) {
                recyclerView.setData(this.commentList);
            }
            // A pending scroll position from the reply screen is applied once and then cleared,
            // whether or not one was set.
            if (backFromReplyDetailActivityPosition != -1) {
                recyclerView.smoothScrollToPosition(backFromReplyDetailActivityPosition);
            }
            backFromReplyDetailActivityPosition = -1;
            // The total label is updated only when the server reports more than zero comments, so
            // a zero total keeps the previous value.
            if (commentList.getTotalNum() > 0)
                recyclerView.setTotalSum(commentList.getTotalNum());
        } catch (Exception ex) {

        }
    }

    /**
     * Presenter callback with the loaded article; a null result shows an error and closes the
     * screen. Otherwise it records the author id, builds the more menu, reveals the list and
     * comment bar, and fills the header. Any exception during filling is swallowed, leaving the
     * header partly filled.
     */
    @Override
    public void showArticle(Dynamicdetails dynamicdetails) {
        this.dynamicdetails = dynamicdetails;
        if (this.dynamicdetails == null) {
            ToastUtils.showShort(R.string.data_error);
            finish();
        } else {
            userId = this.dynamicdetails.getUid();
            initMoreMenu();
            recyclerView.setVisibility(View.VISIBLE);
            layoutAddComment.setVisibility(View.VISIBLE);
            try {
                showArticleQuote();
                com.bumptech.glide.Glide.with(context).load(this.dynamicdetails.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_head).into(avatarOnTop);
                com.bumptech.glide.Glide.with(context).load(this.dynamicdetails.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_head).into(headerViewHolder.ivAvatar);
                com.bumptech.glide.Glide.with(context).load(this.dynamicdetails.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_head).into(headerViewHolder.ivAvatar2);
                // The like count is hidden at 0 and capped at 99 for display, so 150 likes show as
                // "99".
                tvPraiseCount.setVisibility(this.dynamicdetails.getPraiseCount() > 0 ? View.VISIBLE : View.GONE);
                tvPraiseCount.setText(((this.dynamicdetails.getPraiseCount() <= 99 ? this.dynamicdetails.getPraiseCount() : 99)) + "");
                ivFav.setSelected(this.dynamicdetails.getIsCollected() == 1);
                ivZan.setSelected(this.dynamicdetails.getIsPraise() == 1);
                headerViewHolder.tvDate.setText(this.dynamicdetails.getTimeDesc());
                tvNameOnTop.setText(this.dynamicdetails.getUserName());
                headerViewHolder.tvName.setText(this.dynamicdetails.getUserName());
                headerViewHolder.tvName2.setText(this.dynamicdetails.getUserName());
                headerViewHolder.tvTitle.setText(this.dynamicdetails.getTitle());
                headerViewHolder.tvArticleCount.setText(this.dynamicdetails.getArticleToal() + "篇");
                headerViewHolder.tvReadCount.setText("" + this.dynamicdetails.getBrowseCount());
                rewardCount = this.dynamicdetails.getRewardUserList() == null ? 0 : this.dynamicdetails.getRewardUserList().size();
                headerViewHolder.tvRewardCount.setVisibility(rewardCount > 0 ? View.VISIBLE : View.GONE);
                headerViewHolder.tvRewardCount.setText(rewardCount + "人赞赏");

                // The reward button is hidden only for the author; it is never shown again here,
                // because this method only ever hides it.
                if (me != null && userId == me.getId()) {
                    headerViewHolder.tvReward.setVisibility(View.GONE);
                }

                // The first picture in picList becomes the main photo and is also the source of
                // the share bitmap.
                if (this.dynamicdetails.getPicList() != null && this.dynamicdetails.getPicList().size() > 0) {
                    showMainPhoto(this.dynamicdetails.getPicList().get(0));
                }
                // The HTML is loaded with a null base URL and about:blank as the history URL, so
                // relative links in the content have no base to resolve against.
                headerViewHolder.webView.loadDataWithBaseURL(null, this.dynamicdetails.getWebContent(), "text/html", "UTF-8", "about:blank");
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Appends the new comment to the list the view already holds, refreshes the list, and clears
     * the input box.
     */
    @Override
    public void addCommentSuccessful(Comment comment) {
        commentList.add(comment);
        recyclerView.notifyDataSetChanged();
        editInputComment.setText("");
    }


    /**
     * Loads the photo as a bitmap into a custom target; once it is ready, the same bitmap is
     * stored for sharing and shown in the header. Nothing happens for a null photo.
     */
    @Override
    public void showMainPhoto(Photo photo) {
        if (photo != null) {
            com.bumptech.glide.Glide.with(context).load(photo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    shareBitmap = (Bitmap) resource;
                    headerViewHolder.ivMainPhoto.setImageBitmap(shareBitmap);
                }
            });
        }
    }

    /**
     * Applies the server-confirmed like to the count: type 0 adds one, any other type subtracts
     * one. For example, 1 becomes 0 and the label is hidden, while 99 becomes 100 but still
     * displays "99".
     */
    @Override
    public void likeSuccessful(int type) {
        try {
            int praiseCount = dynamicdetails.getPraiseCount();
            if (type == 0) {//点赞
                praiseCount = praiseCount + 1;
            } else {//取消点赞
                praiseCount = praiseCount - 1;
            }
            dynamicdetails.setPraiseCount(praiseCount);
            tvPraiseCount.setVisibility(dynamicdetails.getPraiseCount() > 0 ? View.VISIBLE : View.GONE);
            tvPraiseCount.setText(((this.dynamicdetails.getPraiseCount() <= 99 ? this.dynamicdetails.getPraiseCount() : 99)) + "");
        } catch (Exception ex) {

        }
    }

    @Override
    public void favSuccessful() {

    }

    @Override
    public void deleteSuccessful() {

    }

    /**
     * The reward count is raised locally by one and the label is forced visible, without reloading
     * the reward list.
     */
    @Override
    public void rewardSuccessful() {
        try {
            rewardCount = rewardCount + 1;
            headerViewHolder.tvRewardCount.setVisibility(View.VISIBLE);
            headerViewHolder.tvRewardCount.setText(rewardCount + "人赞赏");
        } catch (Exception ex) {

        }
    }


    /**
     * Collapsed means scrolled past the threshold: a white bar with a divider, dark icons, and the
     * author's avatar and name in place of the title. Expanded restores a transparent bar with
     * white icons on round backgrounds over the header.
     */
    @Override
    public void showTopBarCollapsed(boolean isCollapsed) {
        if (isCollapsed) {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            topLine.setVisibility(View.VISIBLE);
            textActionbarTitle.setVisibility(View.GONE);
            layoutNameOnTop.setVisibility(View.VISIBLE);

            ibtnActionbarBack.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            ibtnActionbarBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            topLine.setVisibility(View.GONE);
            textActionbarTitle.setVisibility(View.VISIBLE);
            layoutNameOnTop.setVisibility(View.GONE);

            ibtnActionbarBack.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            ibtnActionbarBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
        }
    }

    /**
     * Stores the new moderation status on the cached article so that the next tap on the more
     * button builds the menu for that status.
     */
    @Override
    public void adminOperationSuccessful(int status) {
        if (dynamicdetails != null) {
            AdminBase adminBase = dynamicdetails.getPlatformContent();
            if (adminBase != null) {
                adminBase.setContentStatus(status);
            }
        }
    }

    /**
     * Lets the presenter close the screen, for example after a delete.
     */
    @Override
    public void closeActivity() {
        finish();
    }


}
