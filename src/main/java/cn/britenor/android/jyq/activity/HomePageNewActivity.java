/*
 * Shows one user's home page: a profile header inside a collapsing app bar, a header card with
 * baby, shop and community summaries, and a paged list of moments in an XRecyclerView. onCreate
 * reads the target user id and type from the intent, binds views, then sends a home-detail request
 * and a moment-list request; both report back to this activity's onResponseSuccess, which tells
 * them apart by the tag's type. Own page and other user's page are told apart by comparing the
 * cached login id with othersUid. The avatar upload runs on a background thread and finishes in
 * update(), which sends the new photo to the server; cover photos go through the PhotoPickup
 * callbacks set in onCreate.
 */
package cn.britenor.android.jyq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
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
import cn.britenor.android.jyq.businessModel.admin.request.GagUserRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityHomePageActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityCreator;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.JoinStateEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListFromHomepageAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicListRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.MyFansAndFollowsActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.VisitMeActivity;
import cn.britenor.android.jyq.businessModel.mys.request.CommentRequest;
import cn.britenor.android.jyq.businessModel.mys.request.UserHomeRequest;
import cn.britenor.android.jyq.businessModel.mys.request.UpdateCoverRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.CommunityHis;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.entity.UserHome;
import cn.britenor.android.jyq.entity.UserHomeDataCombine;
import cn.britenor.android.jyq.entity.UserHomeDataShopDetail;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.response.base.BaseResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.BitmapUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.SetSexUtils;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.UploadPicUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.utils.oss.UploadResult;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;
import cn.britenor.android.jyq.widget.textview.CenterAlignImageSpan;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import okhttp3.Request;

public class HomePageNewActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener, Observer {
    /**
     * The three app bar states held in state; onOffsetChanged picks one from the vertical offset,
     * and the scroll listener allows swipe refresh only while the state is EXPANDED.
     */
    private static final int AppBarLayoutEXPANDED = 0;
    private static final int AppBarLayoutCOLLAPSED = 1;
    private static final int AppBarLayoutIDLE = 2;

    /**
     * Extra key for the id of the user whose page is shown; read with getInt in onCreate, so a
     * missing key yields 0.
     */
    public static String USER_ID_KEY = "othersUid";
    /**
     * Extra key for a user type that is passed on unchanged to UserHomeRequest; callers that leave
     * it out get 0.
     */
    public static String USER_TYPE_KEY = "userType";
    @Bind(R.id.user_name)
    TextView userName;//用户名称
    @Bind(R.id.user_sex)
    ImageView userSex;//性别
    @Bind(R.id.user_address)
    TextView userAddress;//地址
    @Bind(R.id.user_attention)
    TextView userAttention;//关注
    @Bind(R.id.user_fans)
    TextView userFans;//粉丝
    @Bind(R.id.user_degree)
    TextView userDegree;
    @Bind(R.id.home_page_head)
    ImageView homePageHead;//头像
    @Bind(R.id.home_page_back2)
    ImageButton homePageBack2;//返回
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    /**
     * Cover image area; a click on the own page offers a new cover photo, while a click on another
     * user's page leads to the praise dialog.
     */
    @Bind(R.id.coverPickup)
    PhotoPickup coverPickup;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @Bind(R.id.rel_back2)
    RelativeLayout relBack2;
    @Bind(R.id.rel_head_title)
    RelativeLayout relHeadTitle;
    @Bind(R.id.ibAddFriend)
    ImageButton ibAddFriend;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.imageBtnIM)
    ImageButton imageBtnIM;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.ivRealNameCertification)
    ImageView ivRealNameCertification;
    @Bind(R.id.rel_info)
    RelativeLayout relInfo;

    private Context mContext;
    /**
     * The last single-choice dialog opened from this screen; onKeyDown dismisses it on the first
     * back press while it is showing.
     */
    private AlertView dialog;
    private View headerView;
    /**
     * Holds the views of the header layout added to the recycler, so the profile summary scrolls
     * together with the moments.
     */
    private HeaderViewHolder headerViewHolder;
    private MomentListFromHomepageAdapter adapter;
    private int type = 6;
    /**
     * Moments collected across loaded pages; it is cleared when a page-1 response arrives and then
     * handed to the adapter in full.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Avatar photo picked in onActivityResult (code 29); update() reads it when the upload result
     * arrives, so it has to be set before the upload starts.
     */
    private Photo profilePhoto;
    private boolean isScrollOnTop = false;
    /**
     * Fan count seeded from each home-detail load and moved up or down by one after a follow or
     * unfollow succeeds.
     */
    private int fansCount = 0;
    /**
     * Page number for the next moment request; 1 means a refresh, and onResponseSuccess raises it
     * by one after each page while more pages remain.
     */
    private int momentPage = 1;
    private String userNickName = "";
    private int orderType = 2;
    /**
     * Cover bitmap used as the collapsing layout's content scrim whenever the app bar is not fully
     * collapsed; null until the cover image has loaded.
     */
    private BitmapDrawable bitmapDrawableScrim;
    /**
     * Current app bar state, one of the three constants above; it starts at 0 (expanded) until the
     * first offset callback.
     */
    private int state;
    private ColorDrawable colorDrawableWhite;
    private ColorDrawable colorDrawableDefault;
    /**
     * Id of the logged-in user from the cached profile, or 0 when no user is cached.
     */
    private int userId = 0;
    /**
     * Home data from the last successful detail response; null until the first one arrives, so
     * click handlers check it before use.
     */
    private UserHome mUserHome;
    private int othersUid;
    private int userType;
    private RequestManager manager;
    /**
     * Follow-relation code from the server. 1 and 3 show the add icon and a click follows; 0 shows
     * the followed icon and 2 the friendship icon, and a click on either unfollows. After a
     * follow, 1 becomes 2 and 3 becomes 0; after an unfollow, 0 becomes 3 and 2 becomes 1.
     */
    private int isAttention;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last full home-detail response; the header card sections (baby, shop, communities) are read
     * from it.
     */
    private UserHomeDataCombine userHomeDataCombine;
    /**
     * True when the home data's isView flag is 1.
     */
    private boolean isAvailable;

    /**
     * Opens the plain app home page for a user id; only USER_ID_KEY is put, so userType is read as
     * 0.
     */
    public static void openAppPersonHomePageActivity(Context context, int othersUid) {
        Bundle bundle = new Bundle();
        bundle.putInt(USER_ID_KEY, othersUid);

        Intent intent = new Intent(context, HomePageNewActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * With a current community cached, it asks the server for the user's membership in that circle
     * and opens the community home page when the relation state is JOINED; otherwise it opens this
     * activity. Without a current community, it starts this activity at once with the caller's
     * bundle. The page opens only after the async membership reply arrives.
     */
    public static void openCommunityPersonHomePageActivity(final Context context, final Bundle bundle) {
        if (AppCache.getInstance().getCurrentCommunity() != null) {
            // A "cid" extra selects the circle; without it the current community's id is used. For
            // example, a bundle with cid 15 asks about circle 15 even when the current community
            // is another one.
            int circleId = bundle.containsKey("cid") ? bundle.getInt("cid") : AppCache.getInstance().getCurrentCommunity().getId();
            // getInt returns 0 when the bundle has no user id.
            final int userId = bundle.getInt(USER_ID_KEY);

            CommunityMemberRequest.requestCommunityMember(circleId, userId, new UiResponseListener<CommunityMember>(context, true) {
                @Override
                public void onResponseSuccess(CommunityMember communityMember, String message, Object tag, boolean isCache) {
                    super.onResponseSuccess(communityMember, message, tag, isCache);
                    if (communityMember != null) {
                        // A missing relation, or any relation state other than JOINED, falls back
                        // to the app home page.
                        CommunityRelation communityRelation = communityMember.getRel();
                        if (communityRelation != null) {
                            if (communityRelation.getState() == JoinStateEnum.JOINED.getIndex()) {
                                MyCommunityHomePageActivity.openActivity(context, communityMember);
                            } else {
                                openAppPersonHomePageActivity(context, userId);
                            }
                        } else {
                            openAppPersonHomePageActivity(context, userId);
                        }


                    } else {
                        // A null member opens no page at all and only shows the server message.
                        ToastUtils.showShort(message);
                    }
                }
            }).sendRequest();
        } else {
            // The bundle is passed through as given; onCreate reads only the user id and user type
            // keys from it.
            Intent intent = new Intent(context, HomePageNewActivity.class);
            if (bundle != null) intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Convenience form that wraps a single user id in a bundle; with no "cid" extra the current
     * community's id is used.
     */
    public static void openCommunityPersonHomePageActivity(Context context, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt(USER_ID_KEY, userId);
        openCommunityPersonHomePageActivity(context, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set before super.onCreate, so the keyboard stays hidden when the
        // page opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // A logged-out user gets no layout and no requests; the activity closes at once.
        if (!LoginUtils.isLogin(this)) {
            finish();
        } else {
            setContentView(R.layout.activity_my_home_page_v_24);
            ButterKnife.bind(this);
            // Registration lets the onEventMainThread methods below receive events; onDestroy
            // unregisters.
            EventBus.getDefault().register(this);
            mContext = this;
            // If Glide.with throws here, manager stays null and setCommunity then skips loading
            // community logos.
            try {
                manager = Glide.with(this);
            } catch (Exception e) {

            }
            // Extras are read before init() and the requests, since both depend on othersUid.
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    this.othersUid = bundle.getInt(USER_ID_KEY);
                    this.userType = bundle.getInt(USER_TYPE_KEY);
                }
            }
            // The header is inflated without a parent and added as the recycler's header view, so
            // it is item 0 of the scrolling list.
            headerView = LayoutInflater.from(this).inflate(R.layout.activity_my_home_page_header, null, false);
            headerViewHolder = new HeaderViewHolder(headerView);
            adapter = new MomentListFromHomepageAdapter(mContext, Glide.with(mContext));
            recyclerView.addHeaderView(headerView);
            // Pull refresh is handled by the surrounding SwipeRefreshLayout, so only load-more
            // stays on in the recycler; reaching the end calls onLoadMore.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setLoadingListener(this);
            linearLayoutManager = new CatchCrashLinearLayoutManager(mContext);
            // Asks the layout manager to prefetch up to 10 items ahead during scrolling.
            linearLayoutManager.setInitialPrefetchItemCount(10);
            recyclerView.setLayoutManager(linearLayoutManager);
            // When scrolling settles, swipe refresh is allowed only if the first fully visible
            // position is 0 or 1 and the app bar is expanded. For example, with the list at the
            // top but the app bar half collapsed (state 2), the swipe gesture stays disabled so it
            // does not fight the app bar.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    isScrollOnTop = (firstVisibleItem == 1 || firstVisibleItem == 0);
                    if (isScrollOnTop && state == 0) {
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
            recyclerView.setAdapter(adapter);

            // The spinner shows because both requests are sent below; it stops when a page-1
            // moment response, an error or a failure arrives.
            swipeLayout.setRefreshing(true);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The page is reset before the requests, so the moment response takes the
                    // refresh branch and clears the old list.
                    momentPage = 1;
                    requestHomePageDetail(true);
                    requestMomentData(true);
                }
            });

            // White scrim for the collapsed bar, and a dark fallback scrim for the expanded bar
            // until the cover bitmap loads.
            colorDrawableWhite = new ColorDrawable(getResources().getColor(R.color.color_ffffff));
            colorDrawableDefault = new ColorDrawable(Color.parseColor("#373d4b"));

            // init() compares userId with othersUid and uses the header views, so it runs after
            // both are set.
            init();

            requestHomePageDetail(true);
            requestMomentData(true);

            //封面
            coverPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
                @Override
                public void afterCropPhoto(Photo photo) {
                    // The upload starts only when the picker holds at least one cropped photo.
                    if (coverPickup.getPhotoList() != null && coverPickup.getPhotoList().size() > 0) {
                        coverPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                            @Override
                            public void before() {
                                showUncancelableProgress(getString(R.string.please_wait));
                            }

                            @Override
                            public void uploadSuccessful(List<JsonObject> records) {
                                // The uploaded records are sent as the text of a JSON array, with
                                // 2 as the second argument; update() sends 1 there for the avatar.
                                UpdateCoverRequest.updateCover(records.toString(), 2, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse entity, String message, Object tag, boolean isCache) {
                                        // Every callback path dismisses the progress shown in
                                        // before(), so the screen is not left blocked.
                                        dismissProgress();
                                        if (entity != null) {
                                            ToastUtils.showShort(entity.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onResponseError(String message) {
                                        dismissProgress();
                                        ToastUtils.showShort(message);
                                    }

                                    @Override
                                    public void onResponseTokenTimeout() {
                                        dismissProgress();
                                        showExit();
                                    }

                                    @Override
                                    public void onResponseFailure(Exception e, Object data) {
                                        dismissProgress();
                                        ToastUtils.showExceptionReasonForFailure(e);
                                    }
                                }).sendRequest();
                            }

                            @Override
                            public void uploadFailure() {
                                dismissProgress();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The stored dialog reference is dropped when the activity is destroyed.
        if (dialog != null) dialog = null;
    }


    /**
     * Binds the header layout's views with ButterKnife when it is built; activity code reaches the
     * header through this holder.
     */
    static class HeaderViewHolder {
        @Bind(R.id.ivPriceChange)
        ImageView ivPriceChange;
        @Bind(R.id.tvChangedPrice)
        TextView tvChangedPrice;
        @Bind(R.id.llPriceChange)
        LinearLayout llPriceChange;

        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.ivPostageFree)
        ImageView ivPostageFree;
        @Bind(R.id.tvPostage)
        TextView tvPostage;
        @Bind(R.id.ivExpire)
        ImageView ivExpire;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.tvTag1)
        TextView tvTag1;
        @Bind(R.id.tvAll1)
        TextView tvAll1;
        @Bind(R.id.tvTipCount)
        TextView tvTipCount;
        @Bind(R.id.tvTag2)
        TextView tvTag2;
        @Bind(R.id.tvAll2)
        TextView tvAll2;
        @Bind(R.id.tvBabyCount)
        TextView tvBabyCount;
        @Bind(R.id.tvSelling)
        TextView tvSelling;
        @Bind(R.id.tvSeller)
        TextView tvSeller;
        @Bind(R.id.tvGoodComment)
        TextView tvGoodComment;
        @Bind(R.id.tvMemberLevel)
        TextView tvMemberLevel;
        @Bind(R.id.tvMemberScore)
        TextView tvMemberScore;
        @Bind(R.id.layoutCommunity2)
        LinearLayout layoutCommunity2;
        @Bind(R.id.layoutCommunity1)
        LinearLayout layoutCommunity1;
        @Bind(R.id.tvShop)
        TextView tvShop;
        @Bind(R.id.tvBaby)
        TextView tvBaby;
        @Bind(R.id.ivFlawIcon)
        ImageView ivFlawIcon;
        @Bind(R.id.ivAuthSeller)
        ImageView ivAuthSeller;
        @Bind(R.id.tvCommodityTitle)
        TextView tvCommodityTitle;
        @Bind(R.id.iv_sellout_tag)
        ImageView ivSelloutTag;
        @Bind(R.id.tvBrand)
        TextView tvBrand;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tv_specifition)
        TextView tvSpecifition;
        @Bind(R.id.view)
        View view;
        @Bind(R.id.layoutTipCount)
        RelativeLayout layoutTipCount;
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;
        @Bind(R.id.layoutBaby)
        RelativeLayout layoutBaby;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.layoutBabyDetails)
        RelativeLayout layoutBabyDetails;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.relaMy)
        RelativeLayout relaMy;
        @Bind(R.id.relaOther)
        RelativeLayout relaOther;
        @Bind(R.id.iv_shop)
        ImageView ivShop;
        @Bind(R.id.iv_baby)
        ImageView ivBaby;
        @Bind(R.id.layoutShopInfo)
        RelativeLayout layoutShopInfo;
        @Bind(R.id.ivCommodityPic)
        ImageView ivCommodityPic;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.line3)
        View line3;
        @Bind(R.id.line4)
        View line4;
        @Bind(R.id.ShopInfoLine)
        View ShopInfoLine;


        @Bind(R.id.market_item)
        RelativeLayout rlItem;
        @Bind(R.id.leftSpace)
        View leftSpace;
        @Bind(R.id.tvVisitToday)
        TextView tvVisitToday;
        @Bind(R.id.tvVisitAll)
        TextView tvVisitAll;
        @Bind(R.id.user_sign)
        TextView userSign;
        @Bind(R.id.layoutRecord)
        RelativeLayout layoutRecord;

        HeaderViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Fetches page momentPage of othersUid's moments; this activity is the listener, so the reply
     * arrives in onResponseSuccess with a DynamicListRequest tag.
     */
    private void requestMomentData(boolean isRefresh) {
        DynamicListRequest.fetchList(isRefresh, momentPage, othersUid, this).sendRequest();
    }

    /**
     * Fetches the home detail for othersUid and userType; the reply arrives in onResponseSuccess
     * with a UserHomeRequest tag.
     */
    private void requestHomePageDetail(boolean showProgress) {
        UserHomeRequest.create(showProgress, othersUid, userType, this).sendRequest();
    }

    /**
     * Sets up the toolbar, decides between the own-page and other-page layout, and wires click
     * handlers on the header and cover. It runs once from onCreate, before any response arrives.
     */
    private void init() {
        appbar.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // With no cached user, userId stays 0 and the page is treated as someone else's unless
        // othersUid is also 0.
        User user = UserPreference.getCachedUser();
        if (user != null) {
            userId = user.getId();
        }
        // On the own page the chat, follow and more buttons are hidden and visit counts plus
        // member score and level are shown; other users' pages get the reverse.
        if (userId == Integer.valueOf(othersUid)) {//自己的主页
            imageBtnIM.setVisibility(View.GONE);
            ibAddFriend.setVisibility(View.GONE);
            ibtnActionbarMore.setVisibility(View.GONE);
            headerViewHolder.tvVisitToday.setVisibility(View.VISIBLE);
            headerViewHolder.tvVisitAll.setVisibility(View.VISIBLE);
            headerViewHolder.tvMemberScore.setVisibility(View.VISIBLE);
            headerViewHolder.tvMemberLevel.setVisibility(View.VISIBLE);

        } else {
            imageBtnIM.setVisibility(View.VISIBLE);
            ibAddFriend.setVisibility(View.VISIBLE);
            ibtnActionbarMore.setVisibility(View.VISIBLE);
            headerViewHolder.tvVisitToday.setVisibility(View.GONE);
            headerViewHolder.tvVisitAll.setVisibility(View.GONE);
            headerViewHolder.tvMemberScore.setVisibility(View.GONE);
            headerViewHolder.tvMemberLevel.setVisibility(View.GONE);
        }

        headerViewHolder.tvMemberLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpIntoLevel();
            }
        });

        headerViewHolder.tvMemberScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpIntoLevel();
            }
        });

        // The shop summary row and the shop item card both log the same analytics event and open
        // the shop through jumpIntoShop.
        headerViewHolder.layoutShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_homepage_market");
                jumpIntoShop();
            }
        });
        headerViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_homepage_market");
                jumpIntoShop();
            }
        });

        // Both baby areas open the same page for othersUid, passing the fixed values 111 and 0
        // unchanged.
        headerViewHolder.layoutBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_homepage_items");
                TopicActivity.openOthersBabyPage(mContext, 111, othersUid, 0);
            }
        });
        headerViewHolder.layoutBabyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_homepage_items");
                TopicActivity.openOthersBabyPage(mContext, 111, othersUid, 0);
            }
        });
        // Both visit counters open the visitor list and log the same event.
        headerViewHolder.tvVisitAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtils.addUmengLog("app_home_page_myvisitor");
                VisitMeActivity.openActivity(mContext, true);
            }
        });
        headerViewHolder.tvVisitToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtils.addUmengLog("app_home_page_myvisitor");
                VisitMeActivity.openActivity(mContext, true);
            }
        });
        // 点击个性签名进入编辑页面
        headerViewHolder.userSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(HomePageNewActivity.this, "app_homepage_sign");
                // Editing the signature works only on the own page. When the view still shows the
                // edit prompt, the editor opens with empty text so the prompt is not edited as if
                // it were a signature.
                if (userId == Integer.valueOf(othersUid)) {
                    if (mContext.getString(R.string.please_edit_signature).equals(headerViewHolder.userSign.getText())) {
                        CommentReplyActivity.openActivityForResult(HomePageNewActivity.this, 2, "");
                    } else {
                        CommentReplyActivity.openActivityForResult(HomePageNewActivity.this, 2, headerViewHolder.userSign.getText().toString());
                    }
                }
            }
        });
        coverPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("PhotoPickup", "---onClick");
                // On the own page a one-item dialog appears whose item 0 opens the picker's
                // camera. On another user's page, with home data loaded, a cover-liked flag of 0
                // opens the praise dialog and 1 shows an already-praised toast; before the first
                // response nothing happens.
                if (userId == Integer.valueOf(othersUid)) {
                    final String[] items = {mContext.getString(R.string.setting_cover)};
                    dialog = DialogUtil.showSingleChoiceDialog(HomePageNewActivity.this, null, items, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int position) {
                            switch (position) {
                                case 0:
                                    coverPickup.showCamera();
                                    break;
                            }
                        }
                    });
                } else {
                    if (mUserHome != null) {
                        if (userId != othersUid && mUserHome.getIsCoverLiked() == 0) {
                            praiseHomepage();
                        } else if (mUserHome.getIsCoverLiked() == 1) {
                            ToastUtils.showShort(getString(R.string.have_already_praised));
                        }
                    }
                }
            }
        });
    }

    private void jumpIntoLevel() {

    }

    /**
     * Opens the shop of the user in the loaded home data; before the first response, or without
     * user info, the click does nothing.
     */
    private void jumpIntoShop() {
        if (mUserHome != null) {
            UserInfoSimple userInfoSimple = mUserHome.getUserInfo();
            if (userInfoSimple != null) {
                BusinessShopdDetailActivity.openActivity(mContext, userInfoSimple.getId(), userInfoSimple.getNickname());
            }
        }
    }

    /**
     * Fills the header's baby card from the home detail's treasure data. Empty names are written
     * as empty strings, so text left from an earlier response is cleared.
     */
    private void setBabyData(MyBabyNewList myBabyNewList, UserHome userHome) {
        if (myBabyNewList.getCover() != null) {
            // The cover URL is rewritten through ImageOssPathUtil with percentage(40) before
            // loading, and the result of end() is the URL Glide loads.
            ImageOssPathUtil imageOssPath = new ImageOssPathUtil(myBabyNewList.getCover().getUrl()).start().percentage(40);
            String end = imageOssPath.end();
            try {
                Glide.with(mContext)
                        .load(end)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.icon_placeholder_square)
                        .into(headerViewHolder.ivPic);
            } catch (Exception e) {

            }
        }
        if (userHome != null) {
            // The "see all" count comes from the home data, so it is only written when that data
            // is present.
            headerViewHolder.tvBabyCount.setText("查看全部 " + userHome.getCommodityCount());
        }

        if (!TextUtils.isEmpty(myBabyNewList.getModelName())) {
            headerViewHolder.tvTitle.setText(myBabyNewList.getModelName());
        } else {
            headerViewHolder.tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(myBabyNewList.getBrandName())) {
            headerViewHolder.tvBrand.setText(myBabyNewList.getBrandName());
        } else {
            headerViewHolder.tvBrand.setText("");
        }
        if (!TextUtils.isEmpty(myBabyNewList.getRegisterNumber())) {
            headerViewHolder.tvType.setText(myBabyNewList.getRegisterNumber());
        } else {
            headerViewHolder.tvType.setText("");
        }
        headerViewHolder.tvCreateTime.setText(DateUtil.getTimeDetail(myBabyNewList.getCreateTime()));

    }

    /**
     * Fills the header's shop card from the first commodity and the shop owner's stats.
     */
    private void setShopData(CommodityListItem commodityListItem, UserInfoSimple userInfoSimple) {
        //市场图片
        if (commodityListItem.getMainPic() != null) {
            // The main picture URL is rewritten by ImageOssPathUtil's list sizing before loading;
            // with no main picture the default image is set instead.
            ImageOssPathUtil imageOssPath = new ImageOssPathUtil(commodityListItem.getMainPic().getUrl()).start().percentageToList();
            String end = imageOssPath.end();
            try {
                Glide.with(mContext)
                        .load(end)
                        .asBitmap()
                        .placeholder(R.mipmap.baby_list_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(headerViewHolder.ivCommodityPic);
            } catch (Exception e) {

            }
        } else {
            headerViewHolder.ivCommodityPic.setImageResource(R.mipmap.baby_list_default_image);
        }

        if (userInfoSimple != null) {
            ShopInfo shopInfo = userInfoSimple.getShopInfo();
            // The sales and good-review lines are written only when shop info exists; otherwise
            // earlier text stays.
            if (shopInfo != null) {
                headerViewHolder.tvSelling.setText("在售  " + shopInfo.getSellingCount());
                headerViewHolder.tvGoodComment.setText("好评  " + shopInfo.getGoodsCount() + "(" + shopInfo.getGoodRate() + ")");

            }
        }
        headerViewHolder.tvCommodityTitle.setText(commodityListItem.getTitle());
        headerViewHolder.tvSeller.setVisibility(View.GONE);
        // Phases 2 and 3 show the flaw icon; any other phase hides it.
        if (commodityListItem.getCommodityPhase() == 2 || commodityListItem.getCommodityPhase() == 3) {
            headerViewHolder.ivFlawIcon.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.ivFlawIcon.setVisibility(View.GONE);
        }


        // Commodity state 5 shows the sold-out tag.
        if (commodityListItem.getState() == 5) {
            headerViewHolder.ivSelloutTag.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.ivSelloutTag.setVisibility(View.GONE);
        }

        String newPirce = MoneyUtils.getMoneyToString(commodityListItem.getPrice());

        // The price is written only when formatting gives a non-empty string; otherwise earlier
        // text stays.
        if (!TextUtils.isEmpty(newPirce)) {
            headerViewHolder.tvPrice.setText("￥" + newPirce);

        }

        //设置快递信息
        double postFee = commodityListItem.getPostFee();
        // A positive postage shows the fee text, for example 12.5 becomes the postage label plus
        // MoneyUtils' formatting of 12.5; zero or less shows the free-postage icon instead.
        if (postFee > 0) {
            headerViewHolder.tvPostage.setText("快递：" + MoneyUtils.getMoneyToString(postFee));
            headerViewHolder.ivPostageFree.setVisibility(View.GONE);
            headerViewHolder.tvPostage.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.tvPostage.setVisibility(View.GONE);
            headerViewHolder.ivPostageFree.setVisibility(View.VISIBLE);
        }
        headerViewHolder.tvLocation.setVisibility(View.GONE);

        // The authenticated-seller icon shows only when isAuth is 1.
        if (commodityListItem.getIsAuth() == 1) {
            headerViewHolder.ivAuthSeller.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.ivAuthSeller.setVisibility(View.GONE);
        }
    }

    /**
     * Shared success callback for both page requests, told apart by the tag's type; nothing
     * happens once AndroidUtils.isValidActivity reports false. The detail branch fills the profile
     * and header card; the moment branch merges a page into the list.
     */
    @Override
    public void onResponseSuccess(Object entity, String message, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(this)) {
            if (tag instanceof UserHomeRequest) {
                if (entity != null) {
                    // The cast assumes a UserHomeRequest always delivers a UserHomeDataCombine.
                    userHomeDataCombine = (UserHomeDataCombine) entity;
                    mUserHome = userHomeDataCombine.getUserHomeData();
                    if (mUserHome != null) {
                        User user = UserPreference.getCachedUser();
                        // On the own page, a non-empty avatar from the server is written back into
                        // the cached user, keeping the cache in step with the server copy.
                        if (user != null && this.othersUid == user.getId() && !TextUtils.isEmpty(mUserHome.getHead())) {
                            user.setHead(mUserHome.getHead());
                            UserPreference.saveUser(user);
                        }

                        this.userNickName = mUserHome.getNickname();
                        this.isAvailable = (mUserHome.getIsView() == 1) ? true : false;
                        setInfo(mUserHome);
                    }
                    //宝贝信息
                    if (userHomeDataCombine.getTreasureSimple() != null) {
                        setBabyData(userHomeDataCombine.getTreasureSimple(), mUserHome);
                        //显示头部信息
                        headerViewHolder.layoutBabyDetails.setVisibility(View.VISIBLE);
                        headerViewHolder.line4.setVisibility(View.VISIBLE);
                        headerViewHolder.layoutBaby.setVisibility(View.VISIBLE);
                    } else {
                        headerViewHolder.layoutBabyDetails.setVisibility(View.GONE);
                        headerViewHolder.line4.setVisibility(View.GONE);
                        headerViewHolder.layoutBaby.setVisibility(View.GONE);
                    }

                    //商店信息
                    headerViewHolder.line3.setVisibility(View.GONE);
                    headerViewHolder.rlItem.setVisibility(View.GONE);
                    headerViewHolder.line2.setVisibility(View.GONE);
                    headerViewHolder.ShopInfoLine.setVisibility(View.GONE);
                    headerViewHolder.layoutShopInfo.setVisibility(View.GONE);
                    if (userHomeDataCombine.getShopDetail() != null) {
                        UserHomeDataShopDetail shopDetail = userHomeDataCombine.getShopDetail();
                        if (shopDetail != null) {

                            CommodityList commodityList = shopDetail.getCommodityList();

                            if (commodityList != null) {
                                List<CommodityListItem> shopItems = commodityList.getData();
                                if (shopItems != null && shopItems.size() > 0) {
                                    setShopData(shopItems.get(0), shopDetail.getUserInfo());
                                    headerViewHolder.rlItem.setVisibility(View.VISIBLE);
                                    headerViewHolder.line2.setVisibility(View.VISIBLE);
                                    headerViewHolder.layoutShopInfo.setVisibility(View.VISIBLE);
                                    headerViewHolder.line3.setVisibility(View.VISIBLE);
                                    headerViewHolder.ShopInfoLine.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // Community tiles appear only on other users' pages. Each tile is a quarter of
                    // the screen width, for example 270 px on a 1080 px screen, so four fit
                    // across.
                    if (userId != Integer.valueOf(othersUid)) {
                        Log.v("tag", "别人的主页");
                        int width = ScreenUtil.getScreenWidth(this) / 4;
                        final List<CommunityHis> communities = userHomeDataCombine.getCommunityList();
                        if (communities != null && communities.size() > 0) {
                            // Sex 0 picks the woman label; any other value picks the man label.
                            if (mUserHome.getSex() == 0) {
                                headerViewHolder.tvTag1.setText(getString(R.string.his_community_count_woman));
                            } else {
                                headerViewHolder.tvTag1.setText(getString(R.string.his_community_count_man));
                            }
                            headerViewHolder.tvTag1.setVisibility(View.VISIBLE);
                            headerViewHolder.tvAll1.setText("查看全部 " + communities.size());
                            headerViewHolder.tvAll1.setVisibility(View.VISIBLE);
                            setCommunity(headerViewHolder.layoutCommunity1, communities, width);
                            headerViewHolder.layoutCommunity1.setVisibility(View.VISIBLE);

                            // The listener captures this response's list, so the "see all" page
                            // gets the count from the latest detail load.
                            headerViewHolder.tvAll1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HisCreateCommunityActivity.openActivity(HomePageNewActivity.this, mUserHome.getSex(), othersUid, communities.size());
                                }
                            });
                        }


                    }
                }

            } else if (tag instanceof DynamicListRequest) {
                // A null moment entity is ignored, so the refresh spinner keeps going until
                // another response or error.
                DynamicList dynamicListEntity = (DynamicList) entity;
                if (dynamicListEntity != null) {
                    // A page-1 reply is a refresh: the collected list is cleared and both refresh
                    // indicators end; later pages only end the load-more footer.
                    if (momentPage == 1) {
                        dynamicList.clear();
                        recyclerView.refreshComplete();
                        swipeLayout.setRefreshing(false);
                    } else {
                        recyclerView.loadMoreComplete();
                    }

                    // An empty page shows the no-moments toast only when nothing has been
                    // collected, so reaching the end of a long list stays silent.
                    if (dynamicListEntity.getData() != null && !dynamicListEntity.getData().isEmpty()) {
                        dynamicList.addAll(dynamicListEntity.getData());
                    } else if (dynamicList.isEmpty()) {
                        ToastUtils.showShort(mContext.getString(R.string.no_dynamic));
                    }

                    // The page advances only while more remain. With totalPage 3, replies to pages
                    // 1 and 2 raise momentPage to 2 and 3, and the reply to page 3 turns off
                    // load-more.
                    if (momentPage < dynamicListEntity.getTotalPage()) {
                        momentPage++;
                    } else {
                        recyclerView.noMoreLoading();
                    }

                    headerViewHolder.tvTipCount.setText("动态 " + dynamicListEntity.getTotalNum());

                    // Cached item views are dropped before the adapter receives the whole list
                    // again.
                    recyclerView.getRecycledViewPool().clear();
                    adapter.setData(dynamicList);
                }
            }
        }
    }

    /**
     * Rebuilds the community row from scratch: each tile gets the fixed width, a creator badge for
     * the president role and a logo loaded through manager. Private communities get an inline lock
     * image before the name.
     */
    private void setCommunity(LinearLayout ll, List<CommunityHis> communities, int width) {
        ll.removeAllViews();
        for (int i = 0, count = communities.size(); i < count; ++i) {
            CommunityHis communityHis = communities.get(i);
            View v = getLayoutInflater().inflate(R.layout.item_community, ll, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            layoutParams.width = width;

            ImageView ivPic = (ImageView) v.findViewById(R.id.ivPic);
            ImageView ivCreate = (ImageView) v.findViewById(R.id.ivCreate);
            TextView tvName = (TextView) v.findViewById(R.id.tvName);

            String name = communityHis.getTitle();
            Photo pic = communityHis.getLogo();
            CommunityCreator ctUser = communityHis.getCtUser();
            // INVISIBLE rather than GONE keeps the badge's space, so names line up across tiles.
            if (ctUser != null && ctUser.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()) {
                ivCreate.setVisibility(View.VISIBLE);
            } else {
                ivCreate.setVisibility(View.INVISIBLE);
            }
            if (communityHis.getIsPrivate() == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.community_private);
                // The drawable needs bounds before an image span can draw it.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                // The "[pre]" marker is covered by the image span and the space keeps it apart
                // from the name. For example, name "A" becomes "[pre] A" with the span over
                // characters 0 to 5.
                String s = "[pre] " + name;
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(imageSpan, 0, "[pre]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName.setText(spannableString);
            } else {
                tvName.setText(name);
            }

            if (pic != null) {
                // manager is null when Glide.with failed in onCreate; then logos are not loaded.
                if (manager != null) {
                    manager.load(pic.getUrl()).asBitmap().placeholder(R.mipmap.community_default_bg).into(ivPic);
                }
            }

            v.setLayoutParams(layoutParams);
            ll.addView(v);
        }
    }

    /**
     * Shared error callback: whichever request failed, it toasts the message, stops both refresh
     * indicators and marks load-more as failed.
     */
    @Override
    public void onResponseError(String error) {
        if (AndroidUtils.isValidActivity(this)) {
            ToastUtils.showShort(error);
            swipeLayout.setRefreshing(false);
            recyclerView.refreshComplete();
            recyclerView.loadDataFailure();
        }
    }

    /**
     * A token timeout from either page request goes to showExit from the base activity.
     */
    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            showExit();
        }
    }

    /**
     * Same cleanup as onResponseError, with the message taken from the exception.
     */
    @Override
    public void onResponseFailure(Exception e, Object query) {
        if (AndroidUtils.isValidActivity(this)) {
            ToastUtils.showExceptionReasonForFailure(e);
            swipeLayout.setRefreshing(false);
            recyclerView.refreshComplete();
            recyclerView.loadDataFailure();
        }
    }

    /**
     * i is the app bar's vertical offset: 0 when fully expanded and minus the total scroll range
     * when fully collapsed. With a range of 600, offset -600 gives COLLAPSED, -300 gives IDLE and
     * 0 gives EXPANDED. The state then picks icon colours, button backgrounds, the title and the
     * scrim.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (state != AppBarLayoutEXPANDED) {
            }
            state = AppBarLayoutEXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarLayoutCOLLAPSED) {
            }
            state = AppBarLayoutCOLLAPSED;
        } else {
            if (state != AppBarLayoutIDLE) {
            }
            state = AppBarLayoutIDLE;
        }

        // Collapsed or mid-scroll bars get gray icons on transparent backgrounds; only the fully
        // expanded bar gets white icons with button backgrounds over the cover.
        if (state == AppBarLayoutCOLLAPSED || state == AppBarLayoutIDLE) {
            homePageBack2.setImageResource(R.mipmap.icon_back);
            imageBtnIM.setImageResource(R.mipmap.icon_im_gray);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            homePageBack2.setBackgroundColor(getResources().getColor(R.color.transparent));
            imageBtnIM.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The follow icon follows the same isAttention mapping as setInfo, in gray here for
            // the light bar.
            if (isAttention == 1 || isAttention == 3) {
                ibAddFriend.setImageResource(R.mipmap.icon_add_friend_gray);
            } else if (isAttention == 0) {
                ibAddFriend.setImageResource(R.mipmap.icon_followed_gray);
            } else if (isAttention == 2) {
                ibAddFriend.setImageResource(R.mipmap.icon_friendship_gray);
            }
        } else {

            homePageBack2.setImageResource(R.mipmap.icon_back_white);
            imageBtnIM.setImageResource(R.mipmap.icon_im_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            homePageBack2.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            imageBtnIM.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            if (isAttention == 1 || isAttention == 3) {
                ibAddFriend.setImageResource(R.mipmap.icon_add_friend);
            } else if (isAttention == 0) {
                ibAddFriend.setImageResource(R.mipmap.icon_followed);
            } else if (isAttention == 2) {
                ibAddFriend.setImageResource(R.mipmap.icon_friendship);
            }
        }

        // The top title shows only when fully collapsed, over a white scrim. Otherwise the loaded
        // cover bitmap is the scrim, or the dark colour until it loads.
        if (state == AppBarLayoutCOLLAPSED) {
            tvTopTitle.setVisibility(View.VISIBLE);
            collapsing.setContentScrim(colorDrawableWhite);
        } else {
            tvTopTitle.setVisibility(View.GONE);
            if (bitmapDrawableScrim != null) {
                collapsing.setContentScrim(bitmapDrawableScrim);
            } else {
                collapsing.setContentScrim(colorDrawableDefault);
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 22 carries a new signature; codes 4, 2, 3 and 18 go
     * to the inherited onPickedPhoto listener when it is set; code 29 carries a new avatar photo
     * to show and upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 22) {
                if (data != null) {
                    String sign = data.getStringExtra("signature");
                    // An empty signature brings back the edit prompt, which the signature click
                    // handler checks to open the editor with empty text.
                    headerViewHolder.userSign.setText(TextUtils.isEmpty(sign) ? mContext.getString(R.string.please_edit_signature) : sign);
                }
            } else if (requestCode == 4) {//裁剪回来
                if (onPickedPhoto != null) onPickedPhoto.onPhotoCropResult(data);
            } else if (requestCode == 2) {//从相册回来
                // Picker item clicks are enabled again when the gallery returns.
                coverPickup.setItemClickAble(true);
                if (onPickedPhoto != null) onPickedPhoto.onGalleryResult2(data);
            } else if (requestCode == 3) {//拍照回来
                if (onPickedPhoto != null) onPickedPhoto.onTakephotoResult(data);
            } else if (requestCode == 18) {//从相册回来
                if (onPickedPhoto != null) onPickedPhoto.onGalleryResult(data);
            } else if (requestCode == 29) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        profilePhoto = bundle.getParcelable("photo");
                        if (profilePhoto != null) {
                            try {
                                Glide.with(mContext)
                                        .load(profilePhoto.getLocalPath())
                                        .asBitmap()
                                        .placeholder(R.mipmap.default_head)
                                        .into(homePageHead);
                            } catch (Exception e) {

                            }

                            // Size and dimensions are read from the local file because update()
                            // sends them along with the uploaded URL.
                            ImageInfoUtil imageInfoUtil = new ImageInfoUtil(profilePhoto.getLocalPath());
                            profilePhoto.setHeight(imageInfoUtil.getImageHight());
                            profilePhoto.setWidth(imageInfoUtil.getImageWidth());
                            profilePhoto.setSize(imageInfoUtil.getImageSize());

                            final String localPath = profilePhoto.getLocalPath();
                            // The target name joins userId, a fixed folder, the current time in
                            // milliseconds and the local file name. For example, user 42, time
                            // 1000 and path /sdcard/DCIM/a.jpg give "42/userProfile/1000a.jpg".
                            final String targetName =
                                    userId + "/userProfile/" + System.currentTimeMillis()
                                            + localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
                            // The blocking progress is dismissed in update() on both its success
                            // and failure paths.
                            showUncancelableProgress(getString(R.string.please_wait));
                            // The upload runs off the main thread; this activity is passed to the
                            // uploader as the Observer that update() serves.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String[] pics = {targetName};
                                    String[] paths = {localPath};
                                    PhotoUploadData photoUploadData = new PhotoUploadData();
                                    photoUploadData.setTaskId("");
                                    photoUploadData.setTargetName(pics);
                                    photoUploadData.setLocalPath(paths);
                                    UploadPicUtil.uploadSingle(mContext, photoUploadData, HomePageNewActivity.this);
                                }
                            }).start();

                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // While a stored dialog exists and its isShowing() check passes, the first back press goes to
            // that dialog and the activity's default back handling is skipped.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Click handler for the avatar, follow and fan counts, follow button and back buttons bound by
     * ButterKnife; ids without a case do nothing.
     */
    @OnClick({R.id.home_page_head, R.id.user_attention, R.id.user_fans, R.id.ibAddFriend, R.id.rel_back2, R.id.home_page_back2, R.id.tvMemberScore, R.id.tvMemberLevel})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.home_page_head://判断是否是自己的头像
                MobclickAgent.onEvent(this, "app_homepage_head");
                if (mUserHome != null) {
                    // Another user's avatar opens a read-only viewer, or a toast when no avatar is
                    // set; the own avatar opens an editable viewer, but only when an avatar URL
                    // exists.
                    if (mUserHome.getId() != userId) {
                        if (!TextUtils.isEmpty(mUserHome.getHead())) {
                            Photo photo = new Photo();
                            photo.setUrl(mUserHome.getHead());
                            PhotoActivityNew.startActivity(this, homePageHead, photo);
                        } else {
                            ToastUtils.showShort("此人有点懒，还未上传头像");
                        }

                    } else {
                        if (mUserHome.getHead() != null && mUserHome.getHead().length() > 0) {
                            Photo photo = new Photo();
                            photo.setUrl(mUserHome.getHead());
                            PhotoActivityNew.startActivityWithCanEdit(this, homePageHead, photo);
                        }
                    }
                }
                break;

            case R.id.user_attention://关注列表
                MobclickAgent.onEvent(this, "app_homepage_focuslist");
                // 1 opens the follow list and 2 the fans list, both for the page's user.
                MyFansAndFollowsActivity.openActivity(mContext, 1, Integer.valueOf(othersUid));
                break;

            case R.id.user_fans://粉丝列表
                MobclickAgent.onEvent(this, "app_homepage_fanslist");
                MyFansAndFollowsActivity.openActivity(mContext, 2, Integer.valueOf(othersUid));
                break;

            case R.id.ibAddFriend://添加好友
                // The follow change goes ahead only when the base activity's circle check allows
                // it.
                if (canDoInCurrentCircleAndShowDialog())
                    chooseAttentionType();
                break;

            case R.id.rel_back2:
            case R.id.home_page_back2://返回
                finish();
                break;
        }
    }

    /**
     * Offers praise or save-to-phone for another user's cover; without a cover URL no dialog
     * appears.
     */
    private void praiseHomepage() {
        if (mUserHome != null && mUserHome.getCover() != null && !TextUtils.isEmpty(mUserHome.getCover().getUrl())) {
            final String[] items = {mContext.getString(R.string.praise_homepage_cover), mContext.getString(R.string.aliwx_save_image)};
            dialog = DialogUtil.showSingleChoiceDialog(HomePageNewActivity.this, null, items, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0://赞首页封面
                            // The numbers 0 and 19 and the cover id are passed to CommentRequest
                            // as given; on success the detail is reloaded, so the cover-liked flag
                            // comes from the server again.
                            CommentRequest.createByType(0, 19, mUserHome.getCover().getId(), new UiResponseListener<NoDataResponse>(HomePageNewActivity.this, false) {
                                @Override
                                public void onResponseSuccess(NoDataResponse entity, String message, Object tag, boolean isCache) {
                                    super.onResponseSuccess(entity, message, tag, isCache);
                                    ToastUtils.showShort(message);
                                    requestHomePageDetail(true);
                                }
                            }).sendRequest();
                            break;
                        case 1://保存首页封面到手机
                            AndroidUtils.addUmengLog("app_homepage_savebackground");
                            try {
                                // The cover is downloaded as a bitmap and inserted with
                                // BitmapUtils; a null bitmap or a null insert result both show the
                                // failure toast.
                                Glide.with(mContext).load(mUserHome.getCover().getUrl())
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                if (resource != null) {
                                                    if (BitmapUtils.insertImage(resource, "", "") != null) {
                                                        ToastUtils.showShort(mContext.getString(R.string.save_picture_success));
                                                    } else {
                                                        ToastUtils.showShort(mContext.getString(R.string.save_picture_failed));
                                                    }
                                                } else {
                                                    ToastUtils.showShort(mContext.getString(R.string.save_picture_failed));
                                                }
                                            }
                                        });
                            } catch (Exception e) {

                            }
                            break;
                    }
                }
            });
        }
    }

    //选择关注类型
    private void chooseAttentionType() {
        // The relation is read fresh from the home data: 1 or 3 leads to a follow, 0 or 2 to an
        // unfollow; any other value, or no data yet, does nothing.
        if (mUserHome != null) {
            isAttention = mUserHome.getIsAttention();
            if (isAttention == 1 || isAttention == 3) {
                doAttention(0);
                MobclickAgent.onEvent(mContext, "app_homepage_focus");
            } else if (isAttention == 0 || isAttention == 2) {
                doAttention(1);
            }
        }
    }

    /**
     * Turns the choice into a request type: 0 sends 1 (follow) and 1 sends 2 (unfollow); other
     * values send nothing.
     */
    private void doAttention(int type) {
        switch (type) {
            case 0://关注
                attentionUser(1, othersUid);
                break;
            case 1://取消关注
                attentionUser(2, othersUid);
                break;
        }
    }

    /**
     * Posts a follow or unfollow for attUid as a form field "data" holding the JSON built by
     * PostRequest.SendJson. On success it reloads the detail and updates the icon and relation at
     * once; for example, following from relation 1 shows the friendship icon and sets relation 2.
     */
    private void attentionUser(final int type, final int attUid) {
        JsonObject params = new JsonObject();
        params.addProperty("attUid", Integer.valueOf(attUid));
        // type 1 is sent as "1"; any other value is sent as "2".
        params.addProperty("type", type == 1 ? "1" : "2");
        Map<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(this, 3, 11, params.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), map, new OkHttpManager.ResultCallback() {

            @Override
            public void onSuccess(String data) {
                try {
                    // Any exception while parsing or handling the reply, including a null
                    // response, ends in the server-busy toast.
                    BaseResponse responseEntity = JSONUtils.json2Object(data, BaseResponse.class);
                    if (responseEntity.isSuccess()) {
                        requestHomePageDetail(true);
                        switch (type) {
                            case 1:
                                // These branches read isAttention as it was set in
                                // chooseAttentionType before the request.
                                if (isAttention == 1) {
                                    ibAddFriend.setImageResource(R.mipmap.icon_friendship);
                                    mUserHome.setIsAttention(2);
                                } else if (isAttention == 3) {
                                    ibAddFriend.setImageResource(R.mipmap.icon_followed);
                                    mUserHome.setIsAttention(0);
                                }
                                fansCount += 1;
                                ToastUtils.showShort(R.string.attention_success);
                                break;
                            case 2:
                                if (isAttention == 0) {
                                    mUserHome.setIsAttention(3);
                                } else if (isAttention == 2) {
                                    mUserHome.setIsAttention(1);
                                }
                                ibAddFriend.setImageResource(R.mipmap.icon_add_friend);
                                fansCount -= 1;
                                ToastUtils.showShort(R.string.delete_attention_success);
                                break;
                        }
                    } else if (responseEntity.isTokenTimeout()) {
                        // A token timeout here only shows a retry toast; it does not call showExit
                        // as the page requests do.
                        ToastUtils.showShort("请求超时，请重试");
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                ToastUtils.showShort("请求超时，请重试");
            }
        });
    }

    /**
     * Fills the profile views from one home-data object and rebinds the chat and more handlers,
     * which capture this object, so each reload replaces them. A null argument changes nothing.
     */
    private void setInfo(final UserHome userHome) {
        if (userHome == null) {
            return;
        }

        imageBtnIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (canDoInCurrentCircleAndShowDialog()) {
                        MobclickAgent.onEvent(mContext, "app_homepage_IM");
                        ImManager.getInstance().openChatting(HomePageNewActivity.this, userHome.getUserIMInfo(), userHome.getId());
                    }
                } catch (Exception e) {

                }
            }
        });


        ibtnActionbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] items;
                // When CommunitySpanHelper's isUserCodeInvalid() returns true, the two ban entries
                // come before report and block settings.
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                    items = new String[]{
                            getString(R.string.admin_comment_menu_forbid_buyer),
                            getString(R.string.admin_comment_menu_forbid_speak),
                            getString(R.string.comment_menu_report),
                            getString(R.string.menu_block_setting)};
                } else {
                    items = new String[]{
                            getString(R.string.comment_menu_report),
                            getString(R.string.menu_block_setting)};
                }

                // Selections are matched by label text, not by position, because the same entry
                // sits at different positions in the two menus.
                final String[] menuLabels = items;
                dialog = DialogUtil.showSingleChoiceDialog(HomePageNewActivity.this, null, items, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (menuLabels[position].equalsIgnoreCase(getString(R.string.comment_menu_report))) {
                            if (canDoInCurrentCircleAndShowDialog()) {
                                MobclickAgent.onEvent(mContext, "app_home_page_report");
                                // Report needs the circle check; block settings opens with the
                                // user's IM id, or an empty string when IM info is missing.
                                startActivity(ReportActivity.openReportActivity(mContext, userHome.getId(), 5));
                            }
                        } else {
                            if (menuLabels[position].equalsIgnoreCase(getString(R.string.menu_block_setting))) {
                                AndroidUtils.addUmengLog("app_home_page_blacklist");
                                String imUserId = userHome.getUserIMInfo() == null ? "" : userHome.getUserIMInfo().getUserid();
                                AuthoritySettingActivity.openActivity(mContext, userHome.getId(), imUserId);
                            }
                            if (menuLabels[position].equalsIgnoreCase(getString(R.string.admin_comment_menu_forbid_buyer))) {
                                // The number typed is taken as minutes and sent to gagUser with 2
                                // for a buying ban; 1 below is for a speaking ban.
                                new MaterialDialog.Builder(mContext)
                                        .title("禁买")
                                        .content("请输入禁买时间，单位是分钟")
                                        .inputType(InputType.TYPE_CLASS_NUMBER)
                                        .inputRange(1, 20)
                                        .positiveText("提交")
                                        .input(R.string.admin_comment_menu_forbid_dialog_hint, 0, false, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                int value;
                                                try {
                                                    // Non-numeric text or a value past the int range,
                                                    // such as 20 digits, throws NumberFormatException
                                                    // and gets a toast instead of a request.
                                                    value = Integer.valueOf(input.toString());
                                                } catch (NumberFormatException e) {
                                                    ToastUtils.showShort("请输入有效的时间");
                                                    return;
                                                }
                                                GagUserRequest.gagUser(othersUid, 2, value, new UiResponseListener<NoDataResponse>(HomePageNewActivity.this, false) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse entity, String message, Object tag, boolean isCache) {
                                                        super.onResponseSuccess(entity, message, tag, isCache);
                                                        ToastUtils.showShort(message);
                                                    }
                                                }).sendRequest();

                                            }
                                        })
                                        .show();

                            } else if (menuLabels[position].equalsIgnoreCase(getString(R.string.admin_comment_menu_forbid_speak))) {
                                new MaterialDialog.Builder(mContext)
                                        .title("禁言")
                                        .content("请输入禁言时间，单位是分钟")
                                        .inputType(InputType.TYPE_CLASS_NUMBER)
                                        .inputRange(1, 20)
                                        .positiveText("提交")
                                        .input(R.string.admin_comment_menu_forbid_dialog_hint, 0, false, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                int value;
                                                try {
                                                    value = Integer.valueOf(input.toString());
                                                } catch (NumberFormatException e) {
                                                    ToastUtils.showShort("请输入有效的时间");
                                                    return;
                                                }
                                                GagUserRequest.gagUser(othersUid, 1, value, new UiResponseListener<NoDataResponse>(HomePageNewActivity.this, false) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse entity, String message, Object tag, boolean isCache) {
                                                        super.onResponseSuccess(entity, message, tag, isCache);
                                                        ToastUtils.showShort(message);
                                                    }
                                                }).sendRequest();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                });
            }
        });
        // Score and level are always written, though only the own page shows them.
        headerViewHolder.tvMemberLevel.setText(userHome.getScoreLevel());
        headerViewHolder.tvMemberScore.setText(userHome.getScore() + "分");


        ViewUtils.setText(userName, userHome.getNickname());
        tvTopTitle.setText(userHome.getNickname());
        //访问情况
        headerViewHolder.tvVisitToday.setText("今日访问 " + userHome.getVisitCount());
        headerViewHolder.tvVisitAll.setText("历史访问 " + userHome.getHistoryVisitCount());


        // Location falls back in order: province with city, province alone, country, then the
        // unknown label, which hides the address view.
        String location = "未知";
        if (!TextUtils.isEmpty(userHome.getProvinceName()) && !TextUtils.isEmpty(userHome.getCityName())) {
            location = StringUtil.getProviceCtiy(userHome.getProvinceName(), userHome.getCityName());
        } else if (!TextUtils.isEmpty(userHome.getProvinceName())) {
            location = userHome.getProvinceName();
        } else if (!TextUtils.isEmpty(userHome.getCountryName())) {
            location = userHome.getCountryName();
        } else {
            location = "未知";
        }


        ViewUtils.setText(userAddress, location);
        if ("未知".equals(location)) {
            userAddress.setVisibility(View.GONE);
        }

        ViewUtils.setText(userDegree, userHome.getPritLevelDesc());
        try {
            Glide.with(this)
                    .load(userHome.getHead())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.default_head)
                    .into(homePageHead);
        } catch (Exception e) {

        }
        SetSexUtils.setSex(userSex, userHome.getSex());

        // The real-name badge shows only when user info exists and its identified flag is 1.
        ivRealNameCertification.setVisibility(userHome.getUserInfo() == null ? View.GONE : userHome.getUserInfo().getIsIdentified() == 1 ? View.VISIBLE : View.GONE);

        ViewUtils.setText(userAttention, "关注 " + userHome.getAttentionCount());
        ViewUtils.setText(userFans, "粉丝 " + userHome.getFansCount());
        // The local fan count is reset to the server value on each detail load.
        fansCount = userHome.getFansCount();

        // The own page hides the follow button and shows the signature or an edit prompt; other
        // pages show the signature or a no-signature label, with the follow button visible.
        if (userHome.getId() == userId) {//自己
            ibAddFriend.setVisibility(View.GONE);
            if (userHome.getSignature() != null && userHome.getSignature().length() > 0) {
                headerViewHolder.userSign.setVisibility(View.VISIBLE);
                ViewUtils.setText(headerViewHolder.userSign, userHome.getSignature());
            } else {
                headerViewHolder.userSign.setVisibility(View.VISIBLE);
                ViewUtils.setText(headerViewHolder.userSign, mContext.getString(R.string.please_edit_signature));
            }
        } else {
            if (userHome.getSignature() != null && userHome.getSignature().length() > 0) {
                headerViewHolder.userSign.setVisibility(View.VISIBLE);
                ViewUtils.setText(headerViewHolder.userSign, userHome.getSignature());
            } else {
                ViewUtils.setText(headerViewHolder.userSign, mContext.getString(R.string.no_signature));
                headerViewHolder.userSign.setVisibility(View.VISIBLE);
            }
            ibAddFriend.setVisibility(View.VISIBLE);
        }

        // The relation code is stored for onOffsetChanged and the follow flow; white icons are set
        // here, and onOffsetChanged swaps in gray ones when the bar collapses.
        isAttention = userHome.getIsAttention();
        if (isAttention == 1 || isAttention == 3) {
            ibAddFriend.setImageResource(R.mipmap.icon_add_friend);
        } else if (isAttention == 0) {
            ibAddFriend.setImageResource(R.mipmap.icon_followed);
        } else if (isAttention == 2) {
            ibAddFriend.setImageResource(R.mipmap.icon_friendship);
        }

        // The cover area is screen width by 310 dp; for example, at density 3 the height is 930
        // px. The picker crops new covers to this size.
        int width = DisplayUtil.getScreenWidth(mContext);
        int height = DisplayUtil.dip2px(this, 310);
        coverPickup.setMaxPhotoCount(1);
        coverPickup.setNeedCrop(true, width, height);
        coverPickup.setItemPhotoHeight(height);
        coverPickup.setItemPhotoWidth(width);
        if (userHome.getCover() != null) {
            coverPickup.setAddIconUrl(userHome.getCover().getUrl(), width, height);

            try {
                // The cover loads at the same size into a bitmap kept as bitmapDrawableScrim, so
                // onOffsetChanged can bring it back after the bar expands again.
                Glide.with(mContext).load(userHome.getCover().getUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>(width, height) {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null) {
                                    try {
                                        bitmapDrawableScrim = new BitmapDrawable(getResources(), resource);
                                        collapsing.setScrimsShown(true);

                                        collapsing.setContentScrim(bitmapDrawableScrim);

                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });
            } catch (Exception e) {

            }
        } else {
            // Without a cover, the picker's add icon is set to a transparent colour at the same
            // size.
            coverPickup.setAddIconResId(R.color.transparent, width, height);
        }
    }


    /**
     * Fades a view in from alpha 0 to 1 for VISIBLE, or out from 1 to 0 for any other value.
     * fillAfter keeps the final alpha, while the view's actual visibility is left unchanged.
     */
    public static void startAlphaAnimation(View view, long duration, int visibility) {
        AlphaAnimation alphaAnimation = null;
        if (visibility == View.VISIBLE) {
            alphaAnimation = new AlphaAnimation(0, 1);
        } else {
            alphaAnimation = new AlphaAnimation(1, 0);
        }

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    public void onEventMainThread(Event.RefreshSignature eventBus) {
        User user = UserPreference.getCachedUser();
        if (user.getSignature() != null) {
        }
    }

    /**
     * A moment-refresh event resets paging and reloads both the detail and page 1 of the moments.
     */
    public void onEventMainThread(MomentDataHolder.MomentRefreshMarker marker) {
        momentPage = 1;
        requestHomePageDetail(true);
        requestMomentData(true);
    }

    /**
     * A profile-change event reloads only the home detail.
     */
    public void onEventMainThread(AuthenticationEventbar.UserInfoChengerSuccess success) {
        requestHomePageDetail(true);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Requests momentPage, which the previous reply has already advanced to the next page number.
     */
    @Override
    public void onLoadMore() {
        requestMomentData(false);
        MobclickAgent.onEvent(mContext, "app_homepage_pullon");
    }

    /**
     * Handles the avatar upload result; any other object is ignored. On success the uploaded URL
     * and the sizes read in onActivityResult are sent as a one-element JSON array with type 1, and
     * the detail is reloaded after the server accepts it. On failure the progress is dismissed and
     * an upload-failed toast is shown.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (o != null && o instanceof UploadResult) {
            UploadResult uploadResult = (UploadResult) o;
            if (uploadResult.isSuccessful()) {
                profilePhoto.setUrl(uploadResult.getUrl());
                List<JsonObject> modifyPhotos = new ArrayList<>();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("url", profilePhoto.getUrl());
                jsonObject.addProperty("width", Integer.valueOf(profilePhoto.getWidth()));
                jsonObject.addProperty("height", Integer.valueOf(profilePhoto.getHeight()));
                jsonObject.addProperty("size", Long.valueOf(profilePhoto.getSize()));
                modifyPhotos.add(jsonObject);
                // Each callback path dismisses the progress shown before the upload thread
                // started.
                UpdateCoverRequest.updateCover(modifyPhotos.toString(), 1, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                    @Override
                    public void onResponseSuccess(NoDataResponse entity, String message, Object tag, boolean isCache) {
                        dismissProgress();
                        requestHomePageDetail(true);
                        if (entity != null) {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                    @Override
                    public void onResponseError(String message) {
                        dismissProgress();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        dismissProgress();
                        showExit();
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object data) {
                        dismissProgress();
                        ToastUtils.showExceptionReasonForFailure(e);
                    }
                }).sendRequest();
            } else {
                dismissProgress();
                ToastUtils.showShort("头像上传失败, 请重试.");
            }
        }
    }
}
