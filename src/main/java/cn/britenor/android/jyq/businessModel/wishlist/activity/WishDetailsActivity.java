/*
 * Shows one wish: a collapsing app bar with a photo pager and action icons, and a comment list
 * whose header shows the wish's attributes, registration numbers and brands, with a comment box.
 * onCreate resolves wishId, builds the header and adapters, then requests the details and the
 * first comment page. Every reply reaches onResponseSuccess, which branches on the tag's request
 * type to update wish, the header or the comments. Paging state (page, sortType, commentList) is
 * shared by requestComment, reloadAllComments and that handler, and EventBus events can reload
 * comments, change the sort or close the screen.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activity.PublishCommentActivity;
import cn.britenor.android.jyq.businessModel.common.adapter.CommentListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentLikeRequest;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.FeedbackActivity;
import cn.britenor.android.jyq.businessModel.wishlist.adapter.BrandFollowListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.adapter.RegnumListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.request.CancelWishRequest;
import cn.britenor.android.jyq.businessModel.wishlist.request.DeleteWishRequest;
import cn.britenor.android.jyq.businessModel.wishlist.request.WishDetailRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿详情
 */
@MLinkRouter(keys = {"wish_details"})
public class WishDetailsActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    // Name of the extra that openActivity writes as an int; getUriExtra first tries to read it as
    // a string before onCreate falls back to getIntExtra.
    private static final String KEY_WISH_ID = "wishId";
    // These views are filled by ButterKnife.bind(this) in onCreate, right after setContentView, so
    // they are null before that point.
    @Bind(R.id.recyclerView)
    CommentListView recyclerView;
    @Bind(R.id.viewpager_photo)
    ViewPager viewpagerPhoto;
    @Bind(R.id.tvCreateTime)
    TextView tvCreateTime;
    @Bind(R.id.viewpager_photo_count)
    TextView viewpagerPhotoCount;
    @Bind(R.id.photo_default_image)
    ImageView photoDefaultImage;
    @Bind(R.id.ivHeartButton)
    ImageView ivHeartButton;
    @Bind(R.id.ivHeart)
    ImageView ivHeart;
    @Bind(R.id.show_gallery)
    RelativeLayout showGallery;
    @Bind(R.id.home_page_back2)
    ImageView homePageBack2;
    @Bind(R.id.rel_back2)
    RelativeLayout relBack2;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.rel_head_title)
    RelativeLayout relHeadTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.editInputComment)
    EditText editInputComment;
    @Bind(R.id.ibAddPhoto)
    ImageView ibAddPhoto;
    @Bind(R.id.layout_zan)
    LinearLayout layout_zan;

    // Three app bar states set by onOffsetChanged: offset 0 is expanded, an offset whose magnitude
    // reaches the total scroll range is collapsed, and anything between is idle. state starts at
    // 0, so it reads as expanded until the first offset callback.
    private static final int AppBarLayoutEXPANDED = 0;
    private static final int AppBarLayoutCOLLAPSED = 1;
    private static final int AppBarLayoutIDLE = 2;
    private int state;
    private DialogUtil.AlertView alterDialog;
    private PhotoPagerAdapter photoPagerAdapter;
    // Read by PhotoPagerAdapter to size each page. It is set in onCreate, before any details reply
    // can create that adapter.
    private int screenWidth;
    private CommentListAdapter commentListAdapter;
    // Null until the WishDetailRequest reply arrives, and replaced by every later details reply,
    // such as one from a swipe refresh.
    private Wish wish;
    private AlertView dialog;
    // Starts at 0. onCreate reads the int extra only when the link and string-extra paths of
    // getUriExtra leave it at 0 or below.
    private int wishId;
    // Recomputed on each scroll state change; it is true only when the first visible adapter
    // position is 1.
    private boolean isScrollOnTop = false;
    // page is the next comment page to ask for. It is reset to 1 on refresh and on a sort change,
    // and the reply handler advances it while pages remain. sortType starts at 6 and is replaced
    // by RefreshCommentBySortType events.
    private int page = 1, sortType = 6;

    // Collects comments across pages and is the list handed to the adapter. The menu callbacks
    // index into it with the adapter position they receive.
    private List<Comment> commentList = new ArrayList<>();
    // Bitmap of the first photo once it has loaded. It is null before that, and share passes it on
    // in either case.
    private Bitmap shareBitmap;
    private BrandFollowListAdapter brandFollowListAdapter;
    // regnumListAdapter shows the leading registration entries; regnumListAdapterMore shows the
    // overflow that sits under the expand toggle.
    private RegnumListAdapter regnumListAdapter;
    private RegnumListAdapter regnumListAdapterMore;
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    // Photo count used as the total in the "n/total" pager label.
    private int picSize;
    private Context mContext;

    // Sends the id as an int extra. In getUriExtra the string read fails on this extra, which
    // leaves the int read in onCreate to supply the value.
    public static void openActivity(Context context, int wishId) {
        Intent intent = new Intent(context, WishDetailsActivity.class);
        intent.putExtra(KEY_WISH_ID, wishId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wish_details_layout);
        ButterKnife.bind(this);
        getUriExtra();

        // Fallback for launches through openActivity, whose int extra the string read in
        // getUriExtra cannot use.
        if (wishId <= 0 && getIntent() != null) {
            wishId = getIntent().getIntExtra(KEY_WISH_ID, 0);
        }

        editInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // SEND posts the comment only for a logged-in user. Otherwise false is returned
                // and the editor's default handling of the action goes ahead.
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (LoginUtils.isLogin(WishDetailsActivity.this)) {
                        bottomNAVCommentBtnOnClick();
                        handle = true;
                    }
                }
                return handle;
            }
        });

        // Hides the soft keyboard when the screen opens, before the rest of the setup.
        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);

        mContext = this;
        // Inflated with no parent because the comment list adds it as its own header view further
        // down.
        headerView = LayoutInflater.from(this).inflate(R.layout.wish_details_activity_header, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.sameWishList.setLayoutManager(new LinearLayoutManager(mContext));
        brandFollowListAdapter = new BrandFollowListAdapter(mContext);
        headerViewHolder.sameWishList.setAdapter(brandFollowListAdapter);
        // Nested scrolling is turned off on the three inner lists so they move with the outer
        // comment list instead of scrolling on their own.
        headerViewHolder.sameWishList.setNestedScrollingEnabled(false);
        regnumListAdapter = new RegnumListAdapter(mContext);
        headerViewHolder.regList.setAdapter(regnumListAdapter);
        headerViewHolder.regList.setNestedScrollingEnabled(false);
        regnumListAdapterMore = new RegnumListAdapter(mContext);
        headerViewHolder.regListMore.setAdapter(regnumListAdapterMore);
        headerViewHolder.regListMore.setNestedScrollingEnabled(false);
        recyclerView.addHeaderView(headerView);
        // Pull-to-refresh is left to the surrounding SwipeRefreshLayout. The list only loads more
        // pages, calling onLoadMore on this activity.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Swipe refresh is enabled only when the first visible position is 1 and the app
                // bar is fully expanded. Any other position or app bar state disables it, so
                // downward drags scroll the content instead. The check runs on scroll state
                // changes, not on every scrolled pixel.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                isScrollOnTop = (firstVisibleItem == 1);
                if (isScrollOnTop && state == AppBarLayoutEXPANDED) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }


        });

        commentListAdapter = new CommentListAdapter(mContext, Glide.with(mContext));
        recyclerView.setAdapter(commentListAdapter);
        commentListAdapter.setCommentClickListener(new CommentListAdapter.CommentClickListener() {

            // Ignored until the wish has loaded. The wish's owner gets both delete and report for
            // any comment. Any other user gets one item: delete on a comment they wrote, report on
            // anyone else's.
            @Override
            public void onExpandMenuClick(final int position) {
                if (wish != null) {
                    if (UserPreference.getCachedUser().getId() == wish.getUid()) {
                        final String[] menuItems = new String[]{mContext.getString(R.string.comment_menu_delete), mContext.getString(R.string.comment_menu_report),};
                        dialog = DialogUtil.showSingleChoiceDialog(WishDetailsActivity.this, null, menuItems, new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int index) {
                                if (menuItems[index].equals(mContext.getString(R.string.comment_menu_report))) {
                                    // Opens the report screen for the comment at this position,
                                    // with report type 3.
                                    mContext.startActivity(ReportActivity.openReportActivity(mContext, commentList.get(position).getId(), 3));
                                } else if (menuItems[index].equals(mContext.getString(R.string.comment_menu_delete))) {
                                    // The confirmation is delayed by DialogUtil.NEXT_DILOG_TIME so
                                    // the choice dialog can close before it appears.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showConfirm(position, commentList.get(position).getId());
                                        }
                                    }, DialogUtil.NEXT_DILOG_TIME);
                                }
                            }
                        });
                    } else {
                        final String[] menuItems;
                        if (UserPreference.getCachedUser().getId() != commentList.get(position).getUid()) {
                            menuItems = new String[]{mContext.getString(R.string.comment_menu_report)};
                        } else {
                            menuItems = new String[]{mContext.getString(R.string.comment_menu_delete)};
                        }
                        dialog = DialogUtil.showSingleChoiceDialog(WishDetailsActivity.this, null, menuItems, new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int index) {
                                if (menuItems[index].equals(mContext.getString(R.string.comment_menu_report))) {
                                    mContext.startActivity(ReportActivity.openReportActivity(mContext, commentList.get(position).getId(), 3));
                                } else if (menuItems[index].equals(mContext.getString(R.string.comment_menu_delete))) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showConfirm(position, commentList.get(position).getId());
                                        }
                                    }, DialogUtil.NEXT_DILOG_TIME);
                                }
                            }
                        });

                    }
                }
            }

            @Override
            public void onLevel2CommentDeleteClick(final int commentId, int firstPosition, int secondPosition, int lastPosition) {
                // A confirmed deletion is sent as CommentLikeRequest.likeComment with second
                // argument 1. Its reply is handled in the CommentLikeRequest branch of
                // onResponseSuccess, which shows the server message and reloads all comments on
                // success.
                alterDialog = DialogUtil.showSingleOptionDialog(WishDetailsActivity.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        CommentLikeRequest.likeComment(commentId, 1, WishDetailsActivity.this).sendRequest();
                    }
                });
            }

            @Override
            public void onCommentItemClick(Comment comment, int parentIndex) {

            }

            @Override
            public void onCommentItemClick(int commentId, Comment level1Comment, int level1Position) {

            }
        });

        // The spinner shows at once because the first details and comment requests go out at the
        // end of onCreate. The reply for the first comment page turns it off.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 first makes the comment reply take the first-page branch,
                // which clears the list before adding the new results.
                page = 1;
                requestDetails();
                requestComment(true);
            }
        });

        // Pairs with the unregister in onDestroy. The three onEventMainThread methods receive
        // events while the activity lives.
        EventBus.getDefault().register(this);
        layout_zan.setVisibility(View.GONE);
        // Must be set before the pager creates pages, which happens only after the details reply.
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        // initHeader only wires listeners; the header's contents are filled when the details reply
        // arrives.
        initHeader();
        requestDetails();
        requestComment(true);
        MobclickAgent.onEvent(mContext, "app_home_wishdetails");
    }

    /*底部评论按钮*/
    public void bottomNAVCommentBtnOnClick() {
        // Posts the typed text as a comment on this wish; blank text only shows a toast. The
        // AddCommentRequest reply clears the box, hides the keyboard and reloads the comments. Any
        // exception thrown here is swallowed, and the input is left as it was.
        try {
            String content = editInputComment.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入内容.");
            } else {
                Comment comment = new Comment();
                comment.setContents(content);
                comment.setTargetId(wishId);
                comment.setType(1);
                AddCommentRequest.send(comment, "", this).sendRequest();
            }

        } catch (Exception e) {

        }
    }


    // A link's wishId query parameter takes priority and is parsed with Integer.valueOf. Without a
    // link, the KEY_WISH_ID extra is read as a string. For an intent built by openActivity that
    // extra is an int, so getStringExtra yields null and trim throws. The catch swallows the error
    // and wishId stays 0, so onCreate falls back to getIntExtra.
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            /**
             *判断URI是否携带参数
             */
            if (uri.getQueryParameter("wishId") != null) {
                String id = uri.getQueryParameter("wishId");
                wishId = Integer.valueOf(id);
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    String code = intent.getStringExtra(KEY_WISH_ID);
                    wishId = Integer.valueOf(code.trim());
                } catch (Exception ignored) {
                }
            }
        }
    }

    // Uses the same confirmation and the same CommentLikeRequest path as the second-level delete;
    // only commentId is sent.
    private void showConfirm(int position, final int commentId) {
        alterDialog = DialogUtil.showSingleOptionDialog(WishDetailsActivity.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                CommentLikeRequest.likeComment(commentId, 1, WishDetailsActivity.this).sendRequest();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    // Reloads under the rules of reloadAllComments, so the list keeps everything already paged in.
    public void onEventMainThread(Event.RefreshComments comments) {
        if (comments != null) {
            reloadAllComments();
        }
    }

    // Lets another screen close this one through the event bus.
    public void onEventMainThread(Event.CloseWishDetailsActivity event) {
        finish();
    }

    // With at most one page loaded, page 1 is simply requested again. With more pages loaded, the
    // list is cleared and a single request asks for page 1 with size 10000, passing 1 where
    // requestComment passes sortType. page stays above 1, so the reply takes the load-more branch
    // and appends to the emptied list. Example: page is 3 and the server reports one total page;
    // the reply appends every comment and calls noMoreLoading, since 3 is not below 1.
    private void reloadAllComments() {
        if (page <= 1) {
            page = 1;
            requestComment(true);
        } else {
            if (commentList != null) {
                commentList.clear();
            }
            CommentListRequest.getCommentPageFull(true, wishId, 1, 1, 1, 10000, this).sendRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // The toolbar becomes the action bar with its title hidden; onOffsetChanged shows tvTopTitle
    // instead.
    private void initHeader() {
        appbar.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // ViewPager raises limits below 1 to 1, so one neighbouring page on each side is still
        // kept.
        viewpagerPhoto.setOffscreenPageLimit(0);
        viewpagerPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving on the pager, swipe refresh is disabled so
                // horizontal photo swipes are not read as pull-to-refresh. Up or cancel re-enables
                // it whatever the scroll position. Returning false leaves the event to the pager.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        swipeLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        swipeLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        viewpagerPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For position 2 with picSize 5, the label reads "3/5".
                ViewUtils.setText(viewpagerPhotoCount, (position + 1) + "/" + picSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // Nothing changes when the wish or its photo list is null. picSize and the "1/total" label are
    // set first. A non-empty list gets a fresh adapter on each details reply. An empty list hides
    // the pager and the counter and shows the default image; the label would read "1/0" but is
    // hidden.
    private void bindPhotoViewData() {
        if (wish != null && wish.getPicList() != null) {
            picSize = wish.getPicList().size();
            ViewUtils.setText(viewpagerPhotoCount, "1/" + picSize);
            if (wish.getPicList().size() > 0) {
                photoPagerAdapter = new PhotoPagerAdapter(wish.getPicList());
                viewpagerPhoto.setAdapter(photoPagerAdapter);
                photoPagerAdapter.notifyDataSetChanged();
                viewpagerPhoto.setVisibility(View.VISIBLE);
                photoDefaultImage.setVisibility(View.GONE);
                viewpagerPhotoCount.setVisibility(View.VISIBLE);
            } else {
                viewpagerPhoto.setVisibility(View.GONE);
                photoDefaultImage.setVisibility(View.VISIBLE);
                viewpagerPhotoCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page already holds the next page number, advanced by the previous reply, and the cache
        // is off for later pages.
        requestComment(false);
    }

    private void requestDetails() {
        WishDetailRequest.fetchWish(wishId, this).sendRequest();
    }

    // A new sort restarts paging from page 1 with the cache flag on.
    public void onEventMainThread(Event.RefreshCommentBySortType sortType) {
        if (sortType != null) {
            this.sortType = sortType.getSortType();
            page = 1;
            requestComment(true);
        }
    }

    // Asks for pages of 20. The reply branch uses page to decide between replacing the list and
    // appending to it.
    private void requestComment(boolean cache) {
        CommentListRequest
                .getCommentPageFull(cache, wishId, 1, sortType, page, 20, this)
                .sendRequest();
    }

    // Does nothing before the wish loads. shareBitmap may still be null if the first photo has not
    // arrived yet.
    private void share() {
        if (wish != null) {
            ShareDialog dialog = new ShareDialog(this);
            ShareUtils.shareWish(dialog, wish, shareBitmap);
            dialog.show();
        }
    }


    // Builds the more menu from three conditions: whether the wish is added, whether it is
    // realized (checked only when added), and the branch the code marks as an admin user, which
    // puts three admin items first. Share is dropped when the wish has no share URL. Example:
    // added, not realized, not admin gives share, edit, came true, delete and correction; with an
    // empty share URL the menu shows four items.
    private void setDropdownListMenu() {
        final List<String> menuItems = new ArrayList<>();
        if (wish != null) {
            if (wish.getIsAdded() == 1) {
                if (wish.getIsRealized() == 1) {
                    if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        menuItems.add(mContext.getString(R.string.admin_wish_details_menu_edit_wish));
                        menuItems.add(mContext.getString(R.string.admin_wish_details_menu_delete_wish));
                        menuItems.add(mContext.getString(R.string.admin_wish_details_menu_realized_wish));
                        menuItems.add(mContext.getString(R.string.share_text));
                        menuItems.add(mContext.getString(R.string.wish_menu_delete));
                        menuItems.add(mContext.getString(R.string.wish_menu_correctioned));
                    } else {
                        menuItems.add(mContext.getString(R.string.share_text));
                        menuItems.add(mContext.getString(R.string.wish_menu_delete));
                        menuItems.add(mContext.getString(R.string.wish_menu_correctioned));
                    }
                } else {
                    if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        menuItems.add(mContext.getString(R.string.admin_wish_details_menu_edit_wish));
                        menuItems.add(mContext.getString(R.string.admin_wish_details_menu_delete_wish));
                        menuItems.add(mContext.getString(R.string.admin_wish_details_menu_realized_wish));
                        menuItems.add(mContext.getString(R.string.share_text));
                        menuItems.add(mContext.getString(R.string.wish_menu_edit));
                        menuItems.add(mContext.getString(R.string.wish_menu_came_true));
                        menuItems.add(mContext.getString(R.string.wish_menu_delete));
                        menuItems.add(mContext.getString(R.string.wish_menu_correctioned));
                    } else {
                        menuItems.add(mContext.getString(R.string.share_text));
                        menuItems.add(mContext.getString(R.string.wish_menu_edit));
                        menuItems.add(mContext.getString(R.string.wish_menu_came_true));
                        menuItems.add(mContext.getString(R.string.wish_menu_delete));
                        menuItems.add(mContext.getString(R.string.wish_menu_correctioned));
                    }
                }
            } else {
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {//网管用户
                    menuItems.add(mContext.getString(R.string.admin_wish_details_menu_edit_wish));
                    menuItems.add(mContext.getString(R.string.admin_wish_details_menu_delete_wish));
                    menuItems.add(mContext.getString(R.string.admin_wish_details_menu_realized_wish));
                    menuItems.add(mContext.getString(R.string.wish_menu_add_to_me));
                    menuItems.add(mContext.getString(R.string.share_text));
                    menuItems.add(mContext.getString(R.string.wish_menu_correctioned));
                } else {//普通用户
                    menuItems.add(mContext.getString(R.string.wish_menu_add_to_me));
                    menuItems.add(mContext.getString(R.string.share_text));
                    menuItems.add(mContext.getString(R.string.wish_menu_correctioned));
                }
            }
            if (TextUtils.isEmpty(wish.getShareUrl())) {
                // List.remove(Object) deletes the first entry equal to the share label.
                menuItems.remove(mContext.getString(R.string.share_text));
            }
            dialog = DialogUtil.showSingleChoiceDialog(this, null, menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int index) {
                    // Items are matched by label text, not by index, so the order can change
                    // freely, but every label in the list has to be distinct.
                    String item = menuItems.get(index);
                    if (item.equalsIgnoreCase(getString(R.string.wish_menu_add_to_me))) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("wish", wish);
                        // true marks an add from someone else's wish; the edit item passes false
                        // to the same screen.
                        bundle.putBoolean("isAddFromOthers", true);
                        CreateWishActivity.openActivity(mContext, bundle);
                    } else if (item.equalsIgnoreCase(getString(R.string.wish_menu_delete))) {
                        alterDialog = DialogUtil.showSingleOptionDialog(WishDetailsActivity.this, "确定要删除此心愿吗？", new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                MobclickAgent.onEvent(mContext, "app_wishmore_delete");
                                DeleteWishRequest.deleteWish(wish.getId(), WishDetailsActivity.this).sendRequest();
                            }
                        });
                    } else if (item.equalsIgnoreCase(getString(R.string.wish_menu_edit))) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("wish", wish);
                        bundle.putBoolean("isAddFromOthers", false);
                        CreateWishActivity.openActivity(mContext, bundle);
                        MobclickAgent.onEvent(mContext, "app_wishmore_edit");
                    } else if (item.equalsIgnoreCase(getString(R.string.wish_menu_came_true))) {
                        // Sends the came-true action as a CancelWishRequest. Its reply, like a
                        // deletion's, closes this screen and posts RefreshWishList.
                        CancelWishRequest.cancelWish(wish.getId(), WishDetailsActivity.this).sendRequest();
                        MobclickAgent.onEvent(mContext, "app_wishmore_finish");
                    } else if (item.equalsIgnoreCase(getString(R.string.wish_menu_correctioned))) {
                        mContext.startActivity(FeedbackActivity.openCorrectionPageFormWish(mContext, wish.getId()));
                        MobclickAgent.onEvent(mContext, "app_wishmore_errorcorrect");
                    } else if (item.equalsIgnoreCase(getString(R.string.share_text))) {
                        share();
                        MobclickAgent.onEvent(mContext, "app_wishmore_share");
                    } else if (item.equalsIgnoreCase(getString(R.string.admin_wish_details_menu_edit_wish))) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("wish", wish);
                        // Admin edit opens AddWishActivity rather than CreateWishActivity.
                        AddWishActivity.openActivity(mContext, bundle);
                    } else if (item.equalsIgnoreCase(getString(R.string.admin_wish_details_menu_delete_wish))) {
                        alterDialog = DialogUtil.showSingleOptionDialog(WishDetailsActivity.this, "确定要删除此心愿吗？", new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                DeleteWishRequest.deleteWish(wish.getId(), WishDetailsActivity.this).sendRequest();
                                MobclickAgent.onEvent(mContext, "app_wishmore_delete");
                            }
                        });
                    } else if (item.equalsIgnoreCase(getString(R.string.admin_wish_details_menu_realized_wish))) {
                        FilterPageActivity.openActivityForAdmin(mContext, wish);
                    }
                }
            });
        }
    }


    // Reached through the debouncing listeners. ibAddPhoto carries the text typed so far to
    // PublishCommentActivity. ivHeartButton acts only after the wish has loaded, and only while
    // the wish is not added.
    @OnClick({R.id.ibtnActionbarMore, R.id.ibAddPhoto, R.id.rel_back2, R.id.ivHeartButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnActionbarMore:
                setDropdownListMenu();
                break;
            case R.id.ibAddPhoto:
                Bundle bundle = new Bundle();
                Comment comment = new Comment();
                comment.setContents(editInputComment.getText().toString());
                comment.setTargetId(wishId);
                comment.setType(1);
                bundle.putParcelable("comment", comment);
                PublishCommentActivity.openActivity(mContext, bundle);
                break;
            case R.id.rel_back2:
                finish();
                break;
            case R.id.ivHeartButton:
                if (wish != null && wish.getIsAdded() == 0) {
                    // bundle is the variable declared in the ibAddPhoto case, which shares the
                    // switch block's scope; here it gets a fresh Bundle. Because isAdded is 0 in
                    // this branch, the flag below is always true.
                    bundle = new Bundle();
                    bundle.putParcelable("wish", wish);
                    bundle.putBoolean("isAddFromOthers", wish.getIsAdded() != 1);
                    CreateWishActivity.openActivity(mContext, bundle);
                    MobclickAgent.onEvent(mContext, "app_wish_add");
                }
                break;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example with a total scroll range of 400: offset 0 is expanded, -400 is collapsed and
        // -150 is idle.
        if (verticalOffset == 0) {
            if (state != AppBarLayoutEXPANDED) {
            }
            state = AppBarLayoutEXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarLayoutCOLLAPSED) {
            }
            state = AppBarLayoutCOLLAPSED;
        } else {
            if (state != AppBarLayoutIDLE) {
            }
            state = AppBarLayoutIDLE;
        }
        // The white back and more icons appear only when the bar is fully expanded. Any scrolled
        // state switches to the dark icons on transparent backgrounds, and the title shows only
        // when collapsed.
        if (state == AppBarLayoutCOLLAPSED || state == AppBarLayoutIDLE) {
            homePageBack2.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            homePageBack2.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            homePageBack2.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
        }
        if (state == AppBarLayoutCOLLAPSED) {
            tvTopTitle.setVisibility(View.VISIBLE);
        } else {
            tvTopTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponseSuccess(Object response, String message, Object tag, boolean cache) {
        // Replies that arrive after the activity is no longer valid are dropped, and a null
        // response is ignored. Otherwise the branch is chosen by the type of the request passed as
        // tag.
        if (AndroidUtils.isValidActivity(mContext)) {
            if (response != null) {
                // Comment deletions use this request type, so a successful reply reloads the
                // comments.
                if (tag instanceof CommentLikeRequest) {
                    NoDataResponse res = (NoDataResponse) response;
                    ToastUtils.showShort(res.getMsg());
                    if (res.getCode() == Code.CODE_SUCCESS) {
                        reloadAllComments();
                    }
                } else if (tag instanceof CancelWishRequest || tag instanceof DeleteWishRequest) {
                    // After a cancel or a delete, the screen closes and RefreshWishList tells
                    // other screens to reload their wish lists.
                    ToastUtils.showShort(((NoDataResponse) response).getMsg());
                    finish();
                    EventBus.getDefault().post(new Event.RefreshWishList());
                } else if (tag instanceof AddCommentRequest) {
                    Comment resComment = (Comment) response;
                    if (resComment != null) {
                        reloadAllComments();
                        ToastUtils.showShort(message);
                        // The box is cleared and the keyboard hidden only after the server accepts
                        // the comment, so a failed post keeps the text.
                        editInputComment.setText("");
                        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);
                    }
                } else if (tag instanceof WishDetailRequest) {
                    wish = (Wish) response;

                    // Each detail field below hides its view when its value is empty; line2
                    // follows tvModel's visibility.
                    brandFollowListAdapter.setData(wish.getBrandList());
                    ivHeart.setImageResource(wish.getIsAdded() == 1 ? R.mipmap.heart_full : R.mipmap.heart_empty);
                    headerViewHolder.tvFollowCount.setText(wish.getFollowCount() + "");
                    headerViewHolder.tvCompanyName.setText(wish.getCategoryName() + " " + wish.getCompanyName() + " " + wish.getAirplaneName());
                    headerViewHolder.tvModel.setText(wish.getPatternDisplay() );
                    headerViewHolder.tvModel.setVisibility(TextUtils.isEmpty(wish.getPatternDisplay()) ? View.GONE : View.VISIBLE);
                    headerViewHolder.line2.setVisibility(TextUtils.isEmpty(wish.getPatternDisplay()) ? View.GONE : View.VISIBLE);
                    headerViewHolder.tvScale.setText(wish.getScaleName() );
                    headerViewHolder.tvScale.setVisibility(TextUtils.isEmpty(wish.getScaleName()) ? View.GONE : View.VISIBLE);
                    headerViewHolder.tvPatternDesc.setText(wish.getPatternDesc() );
                    headerViewHolder.tvPatternDesc.setVisibility(TextUtils.isEmpty(wish.getPatternDesc()) ? View.GONE : View.VISIBLE);
                    headerViewHolder.tvRegNum.setText(wish.getRegisterNum());
                    headerViewHolder.tvRegNum.setVisibility(TextUtils.isEmpty(wish.getRegisterNum()) ? View.GONE : View.VISIBLE);
                    headerViewHolder.tvCreatorName.setText(wish.getCreatorName());
                    headerViewHolder.tvCreatorName.setVisibility(TextUtils.isEmpty(wish.getCreatorName()) ? View.GONE : View.VISIBLE);
                    headerViewHolder.tvCategoryName.setText(wish.getCategoryName());
                    headerViewHolder.tvCategoryName.setVisibility(TextUtils.isEmpty(wish.getCategoryName()) ? View.GONE : View.VISIBLE);
                    // A date that fails to format leaves the previous text in place.
                    try {
                        tvCreateTime.setText(DateUtil.getDataToYYYY_MM_dd(wish.getCreateTime()));
                    } catch (Exception e) {
                    }
                    bindPhotoViewData();

                    // Three or fewer entries all go in regList. With more, regList gets the first
                    // two and regListMore the rest, behind the expand toggle. For five entries,
                    // subList(0, 2) yields entries 0–1 and subList(2, 5) entries 2–4. Both are
                    // views over the wish's own list.
                    if (wish.getRegNumDescList() != null && wish.getRegNumDescList().size() > 0) {
                        headerViewHolder.layoutRegNumsList.setVisibility(View.VISIBLE);
                        if (wish.getRegNumDescList().size() > 3) {
                            regnumListAdapter.setData(wish.getRegNumDescList().subList(0, 2));
                            headerViewHolder.regListMore.setVisibility(wish.isRegListOpened() ? View.VISIBLE : View.GONE);
                            headerViewHolder.ivExpand.setImageResource(wish.isRegListOpened() ? R.mipmap.icon_close_grey : R.mipmap.icon_expand_grey);
                            headerViewHolder.ivExpand.setVisibility(View.VISIBLE);
                            regnumListAdapterMore.setData(wish.getRegNumDescList().subList(2, wish.getRegNumDescList().size()));
                        } else {
                            regnumListAdapter.setData(wish.getRegNumDescList());
                            headerViewHolder.regListMore.setVisibility(View.GONE);
                            headerViewHolder.ivExpand.setVisibility(View.GONE);
                        }
                    } else {
                        headerViewHolder.layoutRegNumsList.setVisibility(View.GONE);
                    }

                    // Replaced on every details reply. It reads the wish field at click time and
                    // flips its opened flag, together with the icon and the overflow list.
                    // Analytics are logged only when the list opens.
                    headerViewHolder.ivExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (wish.isRegListOpened()) {
                                wish.setRegListOpened(false);
                                headerViewHolder.ivExpand.setImageResource(R.mipmap.icon_expand_grey);
                                headerViewHolder.regListMore.setVisibility(View.GONE);
                            } else {
                                wish.setRegListOpened(true);
                                headerViewHolder.ivExpand.setImageResource(R.mipmap.icon_close_grey);
                                headerViewHolder.regListMore.setVisibility(View.VISIBLE);
                                MobclickAgent.onEvent(mContext, "app_reg_more");
                            }
                        }
                    });
                } else if (tag instanceof CommentListRequest) {
                    CommentList commentListResponse = (CommentList) response;
                    // Page 1 replaces the list and stops both refresh indicators; later pages
                    // append and end the load-more state.
                    if (page == 1) {
                        commentList.clear();
                        recyclerView.refreshComplete();
                        swipeLayout.setRefreshing(false);
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (commentListResponse.getData() != null && !commentListResponse.getData().isEmpty()) {
                        commentList.addAll(commentListResponse.getData());
                    }
                    // page advances only while it is below the server's total. Example with
                    // totalPage 3: the replies for pages 1 and 2 move page to 2 and then 3, and
                    // the page 3 reply calls noMoreLoading and leaves page at 3.
                    if (page < commentListResponse.getTotalPage()) {
                        page++;
                    } else {
                        recyclerView.noMoreLoading();
                    }
                    recyclerView.getRecycledViewPool().clear();
                    commentListAdapter.setData(commentList);
                }
            }
        }
    }

    // Like the two callbacks below, this only reports the problem while the activity is still
    // valid; paging state is left unchanged.
    @Override
    public void onResponseError(String error) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object request) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showExceptionReasonForFailure(exception);
        }
    }

    // Plain holder for the header's views, not a RecyclerView view holder. Its constructor binds
    // them through its ViewBinder, so the fields are usable as soon as the holder is constructed.
    static class HeaderViewHolder {
        @Bind(R.id.tvFollowCount)
        TextView tvFollowCount;
        @Bind(R.id.tvCompanyName)
        TextView tvCompanyName;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.tvModel)
        TextView tvModel;
        @Bind(R.id.line3)
        View line3;
        @Bind(R.id.tvScale)
        TextView tvScale;
        @Bind(R.id.tvRegNum)
        TextView tvRegNum;
        @Bind(R.id.layoutParameter1)
        LinearLayout layoutParameter1;
        @Bind(R.id.line4)
        View line4;
        @Bind(R.id.tvCreatorName)
        TextView tvCreatorName;
        @Bind(R.id.tvPatternDesc)
        TextView tvPatternDesc;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.layoutParameter2)
        LinearLayout layoutParameter2;
        @Bind(R.id.bigLine)
        View bigLine;
        @Bind(R.id.sameWishList)
        RecyclerView sameWishList;
        @Bind(R.id.bigLine2)
        View bigLine2;
        @Bind(R.id.layoutRegNumsTitle)
        RelativeLayout layoutRegNumsTitle;
        @Bind(R.id.regList)
        RecyclerView regList;
        @Bind(R.id.regListMore)
        RecyclerView regListMore;
        @Bind(R.id.ivExpand)
        ImageView ivExpand;
        @Bind(R.id.layoutRegNumsList)
        RelativeLayout layoutRegNumsList;

        HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }

    /**
     * 适配心愿主图适配器
     */
    class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Holds the pages for the wish photos. The constructor copies the given photos into this
         * adapter's own list, so later changes to the source list do not affect the pages.
         */
        private ArrayList<Photo> list = new ArrayList<>();

        public PhotoPagerAdapter(List<Photo> list) {
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Photo photo = list.get(position);
            View inflate = View.inflate(mContext, R.layout.baby_photo_pageritem, null);
            // 4:3 height from integer math: a width of 1080 gives 1080/4*3 = 810, and 1081 also
            // gives 810 because the division truncates first.
            int height = screenWidth / 4 * 3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            TextView tvTitle = ((TextView) inflate.findViewById(R.id.baby_phase));
            tvTitle.setVisibility(View.GONE);
            final ImageView photoView = (ImageView) inflate.findViewById(R.id.iv_photo);
            photoView.setAdjustViewBounds(true);
            // Together with setAdjustViewBounds, the max height caps the image at the
            // photo_viewpager_height dimension.
            photoView.setMaxHeight((int) mContext.getResources().getDimension(R.dimen.photo_viewpager_height));
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setLayoutParams(layoutParams);
            // A photo with an empty URL keeps the layout's default image and gets no click
            // handler.
            if (!TextUtils.isEmpty(photo.getUrl())) {
                String url = new ImageOssPathUtil(photo.getUrl()).start().percentage(80).end();
                // The original download is cached on disk and the bitmap is set by hand. Only page
                // 0's bitmap is kept, as shareBitmap, for sharing.
                Glide.with(mContext)
                        .load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.photo_default_bg)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                photoView.setImageBitmap(bitmap);
                                if (position == 0) {
                                    shareBitmap = bitmap;
                                }
                            }
                        });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full-screen viewer at this page, with all the photos.
                        PhotoActivityNew.startActivity(mContext, photoView, position, list);
                    }
                });
            }
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
