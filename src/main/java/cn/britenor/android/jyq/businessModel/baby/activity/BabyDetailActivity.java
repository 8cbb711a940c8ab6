/*
 * Shows one detail page in one of two modes, a user's own "baby" item or a catalogue collection
 * item, picked from deep-link query parameters or intent extras. onCreate resolves the mode and
 * ids, inflates a header view that sits at the top of the comment list, and calls onRefresh to
 * load the detail. onResume loads the first comment page. Every request that names the activity as
 * listener comes back to one onResponseSuccess, which branches on the request type to bind the
 * header, page in comments, append a new comment or flip the collect and favorite flags. The two
 * models babyDetailNew and collectionObject, the comment list with its page counter, the reply
 * target (comType and comPosition) and the ownership flag isMy are shared by most methods.
 * EventBus events from other screens trigger a fresh detail load.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyDetailCommentAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.RemoveReasonAdapter;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailCommentsItem;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.businessModel.baby.object.BabydetailsPraiseUser;
import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObject;
import cn.britenor.android.jyq.businessModel.baby.request.BabyDetailRequest2;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionRequest;
import cn.britenor.android.jyq.businessModel.baby.request.DeleteDynamicRequest;
import cn.britenor.android.jyq.businessModel.baby.request.ItemOperationRequest;
import cn.britenor.android.jyq.businessModel.baby.request.ItemStateRequest;
import cn.britenor.android.jyq.businessModel.baby.request.ItemTypeRequest;
import cn.britenor.android.jyq.businessModel.baby.request.KeyValueListRequest;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureDeleteRequest;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureReportRequest;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureRequest;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.BabyShowSimpleListAdapter;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activity.PraiseListActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishCommentActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.common.activity.RelatedListActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.RelatedInfoForDisplay;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentLikeRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailDescListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.DescListItem;
import cn.britenor.android.jyq.businessModel.market.object.RelatedInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.adapter.ArticleListAdapter;
import cn.britenor.android.jyq.businessModel.mys.activity.FeedbackActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.RelatedDataList;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity under the route key baby_details, so the deep-link router can open it
 * with a URI whose query parameters getUriExtra reads.
 */
@MLinkRouter(keys = { "baby_details" })
public class BabyDetailActivity extends BaseActivity implements
        AppBarLayout.OnOffsetChangedListener,
        BabyDetailCommentAdapter.CollectionDetailCommentAdapterOnItemClickListener,
        RemoveReasonAdapter.onItemClickListener,
        BaseRequestWrapper.ResponseListener,
        XRecyclerView.LoadingListener
{
    // The two detail modes. Nearly every request and binding method branches on extrasDetailState
    // against these values, and a state matching neither sends nothing.
    private final static int DETAIL_STATE_BABY = 1;
    private final static int DETAIL_STATE_COLLECTION = 2;

    // Intent extra key that carries the detail mode. It is read only when the deep-link URI has
    // not already set a mode.
    private static final String INTENT_KEY_DETAIL_STATE = "key:状态";
    // Intent extra keys written by the static intent builders below and read back in onCreate.
    private final static String BOBY_ID = "boby_id";
    private final static String COLLECTION_ID = "collection_id";
    private final static String CATEGORY_ID = "categoryId";
    private final static String BRAND_ID = "brand_id";
    private final static String RELEASE_ID = "release_id";
    private final static String TARGET_TYPE = "target_Type";
    private final static String BABY_MSG_ID = "baby_msg_id";
    private final static String HIDE_ACTION_BTN = "hide_action_btn";

    private static final String TAG = BabyDetailActivity.class.getSimpleName();
    private static final String KEY_ID = "id";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_BABY_ID = "babyId";
    private static final int MAX_PRAISE_USER_NUMBER = 6;
    // Values of -1 mean "not supplied". onCreate uses the <0 and <=0 checks to decide whether a
    // bundle value should fill a field, and to refuse an item with no usable id.
    private int extrasBabyId = -1;
    private int extraMsgId = -1;

    private int extrasCategoryId = -1;
    private int extrasCollectionId = -1;
    private int extrasReleaseId = -1;
    private int extrasBrandId = -1;
    private int extrasTargetType = -1;
    private int extrasDetailState = -1;

    // App bar position codes kept in state by onOffsetChanged.
    private static final int AppBarLayoutEXPANDED = 0;
    private static final int AppBarLayoutCOLLAPSED = 1;
    private static final int AppBarLayoutIDLE = 2;

    private Context context;

    // The collection shown on the page. In collection mode it comes from CollectionRequest. In
    // baby mode bindUserInfo fills it with the baby's own collection, so it can be non-null in
    // either mode.
    private BaseCollectionObject collectionObject;

    // Confirmation dialog field. onKeyDown dismisses it on back before the activity closes.
    private DialogUtil.AlertView alterDialog;
    private BitmapDrawable bitmapDrawableScrim;
    private ColorDrawable colorDrawableWhite;

    @Bind(R.id.commentListView)
    CommentListView commentListView;

    // Comments gathered across pages. It is cleared when a page-1 response arrives, appended to on
    // later pages and by new comments, and set to null in onDestroy.
    private List<Comment> commentList;
    // Number of the next comment page to fetch. It starts at 1 and is reset to 1 by onRefresh,
    // onResume and the sort event. The comment response handler increments it while more pages
    // remain.
    private int currentPage = 1;

    @Bind(R.id.line)
    View line;
    @Bind(R.id.line2)
    View line2;

    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.toolbarLayout)
    LinearLayout toolbarLayout;
    @Bind(R.id.topLine)
    View topLine;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.ibShoppingCart)
    ImageButton ibShoppingCart;
    @Bind(R.id.tvCommodityCountInCart)
    TextView tvCommodityCountInCart;
    @Bind(R.id.ibtnActionbarBack)
    ImageButton ibtnActionbarBack;
    @Bind(R.id.textActionbarTitle)
    TextView textActionbarTitle;

     private RequestManager glideManager;
    private RequestManager glideRequest;

    // The loaded baby detail, or null in collection mode and before the first response. Several
    // binders use its nullness to tell which model to read.
    private BabyDetailNew babyDetailNew;

    private CommodityDetailDescListAdapter descListAdapter;
    private CommodityDetailDescListAdapter descListForFavNoteAdapter;
    private List<Photo> bannerList;
    // Reason-picker dialog built by chooseReason. It is dismissed on cancel, after a successful
    // report and in onDestroy.
    public AlertDialog mDialog;

    private HeaderViewHolder headerViewHolder;
    private View headerView;
    private RemoveReasonAdapter removeReasonAdapter;
    // The action-menu or comment-menu dialog currently shown. onKeyDown and onDestroy dismiss it.
    private AlertView dialog;
    // True when the shown item's creator id equals myId. It is set in bindUserInfo and picks the
    // menu actions and which buttons appear.
    private boolean isMy;
    // Server id of the loaded baby. It is 0 until a baby response arrives and is what the sell,
    // recover and delete requests send.
    private int babyId;
    private int collectionId;

    // Id of the cached logged-in user, or 0 when no user is cached. It is compared with creator
    // ids and comment author ids.
    private int myId;
    private int babyCreatorId;
    private int collectionCreatorId;
    // Comment send mode: 1 posts a top-level comment, 2 replies to the comment at comPosition.
    // Each detail response resets it to 1.
    private int comType = 1;

    // Index in commentList of the comment being replied to, or -1 when none.
    private int comPosition = -1;
    // Row index saved by requestDeleteComment, so the matching success branch knows which entry of
    // commentList to drop.
    private int deleteCommentPosition = -1;
    // Follow state of the item's creator, as returned by the server. attentionChangeState steps it
    // after a follow request, and values 1 and 3 show the follow label while 0 and 2 show the
    // followed label.
    private int isAttention = -1;

    private int correntPointPosition = 0;

    // Photos for the strip and the full-screen viewer. bindPhotoViewData rebuilds it with the
    // cover at index 0, then the picture lists are appended.
    private List<Photo> allPhotoList = new ArrayList<>();
    // Reason code sent with a removal report. It starts at 5, which matches the default
    // chooseReason preselects, and changes through onClick(int) when the user taps a reason.
    private int reasonId = 5;
    // Set from the HIDE_ACTION_BTN extra in baby mode. When true the more menu offers only
    // recover, delete and share.
    private boolean needHideActionBtn = false;

    // Removal reasons cached by getReasonList, which runs each time the more menu opens, so
    // chooseReason can build its grid without waiting.
    private List<BaseKVObject> reasonList = new ArrayList<>();
    @Bind(R.id.editInputComment)
    EditText editInputComment;
    @Bind(R.id.layout_zan)
    LinearLayout layout_zan;
    @Bind(R.id.layoutShopCart)
    RelativeLayout layoutShopCart;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    private ShareDialog shareDialog;

    // Whether the description rows under the title are shown. The expand icon toggles it.
    private boolean specialInfoExpanded = true;
    private int state;
    private String actionBarTitle = "";
    // Scroll offset in pixels, equal to 300dp, past which a downward scroll switches the top bar
    // to its white style.
    private int showToolbarYvalue;
    private int screenWidth;
    // Bitmap handed to the share dialog. It holds the last main photo Glide delivered and stays
    // null until a load completes.
    private Bitmap shareBitmap;

    // Builds a baby-mode intent. hideActionBtn true switches the more menu to the recover, delete
    // and share set.
    public static Intent openActivity(Context context, int babyId, boolean hideActionBtn) {
        Intent intent = new Intent(context, BabyDetailActivity.class);
        intent.putExtra(BOBY_ID, babyId);
        intent.putExtra(HIDE_ACTION_BTN, hideActionBtn);
        intent.putExtra(INTENT_KEY_DETAIL_STATE, DETAIL_STATE_BABY);
        return intent;
    }

    // Builds a baby-mode intent with only the baby id.
    public static Intent getActivityIntnet2Baby(Context context, int babyId) {
        Intent intent = new Intent(context, BabyDetailActivity.class);
        intent.putExtra(BOBY_ID, babyId);
        intent.putExtra(INTENT_KEY_DETAIL_STATE, DETAIL_STATE_BABY);
        return intent;
    }

    // Builds a baby-mode intent that also carries msgId, which onCreate stores in extraMsgId.
    public static Intent getActivityIntnet2Baby(Context context, int babyId, int msgId) {
        Intent intent = new Intent(context, BabyDetailActivity.class);
        intent.putExtra(BOBY_ID, babyId);
        intent.putExtra(BABY_MSG_ID, msgId);
        intent.putExtra(INTENT_KEY_DETAIL_STATE, DETAIL_STATE_BABY);
        return intent;
    }

    // Builds a collection-mode intent with brand and release ids. No target type is set, so
    // onCreate reads 0 for it.
    public static Intent getActivityIntnet2Collection(Context context, int collectionId, int categoryId, int brandId, int releaseId) {
        Intent intent = new Intent(context, BabyDetailActivity.class);
        intent.putExtra(COLLECTION_ID, collectionId);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(BRAND_ID, brandId);
        intent.putExtra(RELEASE_ID, releaseId);
        intent.putExtra(INTENT_KEY_DETAIL_STATE, DETAIL_STATE_COLLECTION);
        return intent;
    }

    // Delegates to the target-type overload with target type 0.
    public static Intent getActivityIntnet2Collection(Context context, int collectionId, int categoryId) {
        return getActivityIntnet2Collection(context, collectionId, categoryId, 0);
    }

    // Builds a collection-mode intent whose target type is passed on to CollectionRequest.
    public static Intent getActivityIntnet2Collection(Context context, int collectionId, int categoryId, int TargetType) {
        Intent intent = new Intent(context, BabyDetailActivity.class);
        intent.putExtra(COLLECTION_ID, collectionId);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(TARGET_TYPE, TargetType);
        intent.putExtra(INTENT_KEY_DETAIL_STATE, DETAIL_STATE_COLLECTION);
        return intent;
    }

    // Replaces the stored intent so later getIntent calls see the new one. The ids themselves are
    // read from the intent only in onCreate.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    // Reads ids from a deep-link URI when one is present. A numeric babyId selects baby mode. An
    // id with a category_id selects collection mode, and because that check runs second it wins
    // when both are given. With no URI it tries a string extra babyId, trimmed, so "42 " becomes
    // 42.
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter("babyId") != null) {
                try {
                    // A non-numeric babyId throws, the catch ignores it, and the id and mode stay
                    // at -1.
                    extrasBabyId = Integer.valueOf(uri.getQueryParameter("babyId"));
                    extrasDetailState = DETAIL_STATE_BABY;
                } catch (Exception e) {
                }
            }

            if (uri.getQueryParameter("id") != null && uri.getQueryParameter("category_id") != null) {
                try {
                    extrasCollectionId = Integer.valueOf(uri.getQueryParameter("id"));
                    extrasCategoryId = Integer.valueOf(uri.getQueryParameter("category_id"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Collection mode is set even when parsing fails. The id then stays -1 and
                // onCreate falls back to the bundle value.
                extrasDetailState = DETAIL_STATE_COLLECTION;
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    // getStringExtra returns null when the extra is absent or was stored as an
                    // int. The resulting exception is swallowed and extrasBabyId keeps its value.
                    // The mode is not set here, so it has to come from the bundle.
                    extrasBabyId = Integer.valueOf(intent.getStringExtra("babyId").trim());
                } catch (Exception e) {

                }
            }
        }
    }

    // Resolves mode and ids, refuses items without a valid id, then builds the views and starts
    // the first detail load. Comments are loaded separately by onResume.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the page opens, even though the comment box is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_baby_detail_collapse);
        ButterKnife.bind(this);

        layoutShopCart.setVisibility(View.GONE);
        // Runs before the bundle is read. Bundle values only fill fields still at their -1
        // default, so values from the URI take precedence.
        getUriExtra();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (extrasDetailState < 0) {
                extrasDetailState = bundle.getInt(INTENT_KEY_DETAIL_STATE, -1);
            }

            if (extrasDetailState == DETAIL_STATE_BABY) {
                actionBarTitle = "宝贝详情";
                textActionbarTitle.setText(actionBarTitle);
                // A baby id already taken from the URI or the string extra is kept. Only a missing
                // one is read from the int extra.
                if (extrasBabyId <= 0) {
                    extrasBabyId = bundle.getInt(BOBY_ID, -1);
                }
                // With no positive baby id the page toasts and closes. It returns before EventBus
                // registration and view setup.
                if (extrasBabyId <= 0) {
                    ToastUtils.showLong("宝贝不存在哦~");
                    finish();
                    return;
                }
                extraMsgId = bundle.getInt(BABY_MSG_ID, -1);
                needHideActionBtn = bundle.getBoolean(HIDE_ACTION_BTN, false);
            } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
                actionBarTitle = "产品详情";
                textActionbarTitle.setText(actionBarTitle);
                // Collection id and category are taken from the bundle only when the URI did not
                // supply them.
                if (extrasCollectionId < 0) {
                    extrasCollectionId = bundle.getInt(COLLECTION_ID, -1);
                }

                if (extrasCategoryId < 0) {
                    extrasCategoryId = bundle.getInt(CATEGORY_ID, -1);
                }

                // A collection id of 0 or -1 closes the page. A missing category does not, and it
                // is sent as -1.
                if (extrasCollectionId <= 0) {
                    ToastUtils.showLong("藏品数据不存在哦~");
                    finish();
                    return;
                }

                extrasBrandId = bundle.getInt(BRAND_ID, -1);
                extrasReleaseId = bundle.getInt(RELEASE_ID, -1);
                // Target type defaults to 0 when the extra is absent and is sent unchanged with
                // CollectionRequest.
                extrasTargetType = bundle.getInt(TARGET_TYPE, 0);
            }
        }

        // Registers the onEventMainThread handlers. onDestroy unregisters them.
        EventBus.getDefault().register(this);

        context = this;
        glideRequest = Glide.with(context);

        // The header is inflated without a parent because initView attaches it to the comment list
        // as a list header. It stays GONE until the first detail response makes it visible.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_baby_detail_header_v30, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerView.setVisibility(View.GONE);
        // myId stays 0 for a logged-out user, so isMy is false unless a creator id is also 0.
        if (UserPreference.getCachedUser() != null) {
            myId = UserPreference.getCachedUser().getId();
        }
        iconCollection = BitmapFactory.decodeResource(getResources(), R.mipmap.commodity_file_collect_clicked);
        iconUNCollection = BitmapFactory.decodeResource(getResources(), R.mipmap.commodity_file_collect_normal);
        iconFavorite = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_baby_favorite);
        iconUNFavorite = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_baby_unfavorite);

        commentList = new ArrayList<>();

        // screenWidth is read before initView and the photo binders, which use it for the 4:3
        // fallback height.
        screenWidth = ScreenUtil.getScreenWidth(context);
        initView();
        hideViews();
        // The blocking progress is dismissed by the first onResponseSuccess, whatever its type.
        showUncancelableProgress(getString(R.string.please_wait));
        onRefresh();
    }

    // A successful action elsewhere reloads the detail. A null or unsuccessful event is ignored.
    public void onEventMainThread(Event.ActionSuccess success) {
        if (success != null && success.isSuccess()) {
            onRefresh();
        }
    }

    // A collect change posted elsewhere reloads the detail so the counts and flags match the
    // server.
    public void onEventMainThread(BabyStateHolder.BabyCollect event) {
        onRefresh();
    }

    private void hideViews() {
        if (needHideActionBtn) {
        }
    }

    // On the first back press an open dialog is dismissed instead of closing the page. Returning
    // false without calling super keeps the activity. A repeat count above 0 means the key is
    // held, and those events pass straight to super.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            boolean isShowing = false;
            if (null != dialog) {
                isShowing = dialog.isShowing();
                if (isShowing) {
                    dialog.dismiss();
                    return false;
                }
            }

            // Checked after the menu dialog, so when both are open the menu dialog closes first.
            if (null != alterDialog && alterDialog.isShowing()) {
                alterDialog.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comments are reloaded from page 1 on every resume, including the one right
        // after onCreate.
        currentPage = 1;
        requestBabyDetailComments(true);
    }

    // Dismissing the share, reason and menu dialogs before super.onDestroy keeps their windows
    // from outliving the activity. Nulling the lists drops references to the loaded data.
    @Override
    protected void onDestroy() {
        if (headerViewHolder != null) {
            headerViewHolder.release();
        }
        commentList = null;
        babyDetailNew = null;
        bannerList = null;
        EventBus.getDefault().unregister(this);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    // Reloads only the detail. Resetting currentPage makes the next comment response count as page
    // 1, which clears the list before adding.
    @Override
    public void onRefresh() {
        currentPage = 1;
        requestBabyDetail(true);
    }

    // currentPage already points at the next unseen page, because the previous response
    // incremented it.
    @Override
    public void onLoadMore() {
        requestBabyDetailComments(false);
    }

    // isPull is passed through to the request factory. A state other than the two modes sends
    // nothing.
    private void requestBabyDetail(boolean isPull) {
        if (extrasDetailState == DETAIL_STATE_BABY) {
            BabyDetailRequest2.getBabyDetail(isPull, extrasBabyId, this).sendRequest();
        } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
            CollectionRequest.request(isPull, extrasCollectionId, extrasCategoryId, extrasTargetType, this).sendRequest();
        }
    }

    // A new sort order restarts paging at page 1 so the old order is cleared when the response
    // arrives.
    public void onEventMainThread(Event.RefreshCommentBySortType type) {
        if (type != null) {
            sortType = type.getSortType();
            currentPage = 1;
            requestBabyDetailComments(true);
        }
    }

    // Uses the type code 3 for a baby and 4 for a collection, with the current sortType and
    // currentPage. The response is handled in the CommentListRequest branch.
    private void requestBabyDetailComments(boolean isPull) {
        if (extrasDetailState == DETAIL_STATE_BABY) {
            CommentListRequest.getCommentPage(isPull, extrasBabyId, 3, sortType, currentPage, this).sendRequest();
        } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
            CommentListRequest.getCommentPage(isPull, extrasCollectionId, 4, sortType, currentPage, this).sendRequest();
        }
    }

    // The type code follows the detail mode: 3 for a baby, 4 for a collection. In reply mode the
    // tapped comment's id goes with it.
    private void requestBabyDetailSendCommentRequest(String message, int targetId) {
        Comment comment = new Comment();
        comment.setContents(message);
        if (extrasDetailState == DETAIL_STATE_BABY) {
            comment.setTargetId(targetId);
            comment.setType(3);
        } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
            comment.setTargetId(targetId);
            comment.setType(4);
        }
        // The reply id is set only in reply mode. The size check stops an index that is now past
        // the end of commentList, for example after a deletion, from throwing.
        if (comType == 2 && comPosition < commentList.size()) {
            comment.setReplyCommentId(commentList.get(comPosition).getId());
        }
        // The created comment comes back through the AddCommentRequest branch of
        // onResponseSuccess, which appends it and clears the input.
        AddCommentRequest.send(comment, "", this).sendRequest();
    }

    // isCollected is 1 to collect and 2 to cancel, as the click handlers pass it. In collection
    // mode nothing is sent until collectionObject is loaded, because its category id is part of
    // the request.
    private void requestCollectionDetailCollection(int isCollected) {
        if (extrasDetailState == DETAIL_STATE_BABY) {
            ItemStateRequest.updateItemState(extrasBabyId, isCollected, this).sendRequest();
        } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
            if (collectionObject != null) {
                ItemOperationRequest.request(extrasCollectionId, collectionObject.getCategoryId(), isCollected, this).sendRequest();
            }
        }
    }

    // Favorite exists only for babies. favorite is 1 to set and 2 to clear.
    private void requestBabyDetailFavorite(int favorite) {
        if (extrasDetailState == DETAIL_STATE_BABY) {
            ItemTypeRequest.updateItemType(extrasBabyId, favorite, this).sendRequest();
        }
    }

    // Reports the baby by the message id from the extras with the chosen reason code, in baby mode
    // only.
    private void requestBabyDetailDeleteMyBaby() {
        if (extrasDetailState == DETAIL_STATE_BABY) {
            TreasureReportRequest.reportTreasure(extraMsgId, reasonId, this).sendRequest();
        }
    }

    // The position must be stored before sending, because the CommentLikeRequest success branch
    // removes commentList at deleteCommentPosition. The type code follows the same 3 and 4 rule as
    // the comment requests.
    private void requestDeleteComment(int messageId, int position) {
        deleteCommentPosition = position;
        if (extrasDetailState == DETAIL_STATE_BABY) {
            CommentLikeRequest.likeComment(messageId, 3, this).sendRequest();
        } else {
            CommentLikeRequest.likeComment(messageId, 4, this).sendRequest();
        }
    }

    // Follows (attentionType 1) or unfollows (attentionType 2) babyCreatorId with its own
    // listener, so its result bypasses the activity's shared handler. On success the local follow
    // state and label are updated without reloading the detail.
    private void requestAttentionUser(int attentionType) {
        cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest.createRequest(false, babyCreatorId, attentionType, new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
                handleAttentionResult((NoDataResponse) response, msg, tag, fromCache);
            }

            public void handleAttentionResult(NoDataResponse response, String msg, Object requestObj, boolean fromCache) {
                // Both cases step isAttention with attentionChangeState, so the new state depends
                // on the value before the request and not on the response body.
                switch (attentionType) {
                    case 1:
                        attentionChangeState();
                        attentionChangeStateText();
                        ToastUtils.showShort(R.string.attention_success);
                        break;
                    case 2:
                        attentionChangeState();
                        attentionChangeStateText();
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
            public void onResponseFailure(Exception ex, Object requestObj) {
                ToastUtils.showShort(ex.toString());
            }
        }).sendRequest();
    }

    // Shared result handler for every request sent with this activity as listener. The progress is
    // dismissed before the validity check so it cannot outlive a finished activity. The branches
    // key on the tag's request class, so each request must report itself as the tag.
    @Override
    public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
        dismissProgress();
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }

        if (tag instanceof CollectionRequest) {

            // After a detail response the header is shown, reply mode is reset, and the ids from
            // the server replace the extras so later comment, collect and related requests use
            // them.
            if (response != null) {
                headerView.setVisibility(View.VISIBLE);
                commentListView.refreshComplete();
                comType = 1;
                comPosition = -1;
                collectionObject = (BaseCollectionObject) response;
                extrasCollectionId = collectionObject.getId();
                extrasCategoryId = collectionObject.getCategoryId();
                // bindUserInfo runs first because it sets isMy and the creator ids, which the
                // header binder reads for button visibility.
                bindUserInfo();
                bindCollectionHeaderViewData();
            }
        } else if (tag instanceof BabyDetailRequest2) {

            if (response != null) {
                headerView.setVisibility(View.VISIBLE);
                commentListView.refreshComplete();
                comType = 1;
                comPosition = -1;
                // The null check in the next line mirrors babyDetailNew being null, which the
                // response check above already excludes.
                babyDetailNew = (BabyDetailNew) response;
                babyId = (babyDetailNew == null ? 0 : babyDetailNew.getId());
                // In baby mode bindUserInfo also copies the baby's collection into
                // collectionObject. bindBabyHeaderViewData reads that field for the creator row
                // and the related-list ids, so the order matters.
                bindUserInfo();
                bindBabyHeaderViewData();

                // Logs a different analytics event depending on whether the viewer created the
                // baby.
                if (babyCreatorId == myId) {
                    MobclickAgent.onEvent(context, "baby_browse_my_baby");
                } else {
                    MobclickAgent.onEvent(context, "baby_browse_others_baby");
                }
            }
        } else if (tag instanceof CommentListRequest) {

            if (response != null) {
                CommentList list = (CommentList) response;
                // Page 1 replaces the list and ends the refresh state. Later pages append and end
                // the load-more state.
                if (currentPage == 1) {
                    commentList.clear();
                    commentListView.refreshComplete();
                } else {
                    commentListView.loadMoreComplete();
                }
                if (list != null && list.getData() != null && (!list.getData().isEmpty())) {
                    commentList.addAll(list.getData());
                }

                // Example: with totalPage 3, a response for page 3 stops further loading, while a
                // response for page 1 moves currentPage to 2 for the next onLoadMore.
                if (currentPage >= list.getTotalPage()) {
                    commentListView.noMoreLoading();
                } else {
                    currentPage++;
                }
                commentListView.setData(commentList);
            }
        } else if (tag instanceof AddCommentRequest) {

            if (response != null) {
                // The response is given the cached user's id, nickname and avatar so the new row
                // shows its author. It is appended at the end whatever the sort order.
                Comment comment = (Comment) response;
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    UserInfoSimple userSimple = new UserInfoSimple();
                    userSimple.setId(user.getId());
                    userSimple.setNickname(user.getNickname());
                    userSimple.setHead(user.getHead());
                    comment.setUserInfo(userSimple);
                }
                commentList.add(comment);
                commentListView.notifyDataSetChanged();
                ToastUtils.showShort(msg);
                editInputComment.setText("");
                // Clearing the input and hiding the keyboard happen only on success, so a failed
                // send keeps the typed text.
                InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);
            }
        } else if (tag instanceof ItemStateRequest || tag instanceof ItemOperationRequest) {

            // The flags are flipped from their current value rather than read from the response.
            // Example: isCollected 0 with focusCount 7 becomes 1 with 8. In baby mode
            // collectionObject is also set by bindUserInfo, so both blocks can run for one
            // response.
            if (babyDetailNew != null) {
                if (babyDetailNew.getIsCollected() == 0) {
                    babyDetailNew.setFocusCount(babyDetailNew.getFocusCount() + 1);
                    babyDetailNew.setIsCollected(1);
                    collectionBtnChangeStyle();
                } else {
                    babyDetailNew.setFocusCount(babyDetailNew.getFocusCount() - 1);
                    babyDetailNew.setIsCollected(0);
                    collectionBtnChangeStyle();
                }
            }
            if (collectionObject != null) {
                if (collectionObject.getIsCollected() == 0) {
                    collectionObject.setIsCollected(1);
                    collectionObject.setCollectCount(collectionObject.getCollectCount() + 1);
                    setFavTextColor();
                    collectionBtnChangeStyle();
                } else {
                    collectionObject.setIsCollected(0);
                    collectionObject.setIsCollected(0);
                    collectionObject.setCollectCount(collectionObject.getCollectCount() - 1);
                    setFavTextColor();
                    collectionBtnChangeStyle();
                }

            }

            ToastUtils.showShort(msg);

        } else if (tag instanceof ItemTypeRequest) {

            // Same flip-from-current rule for the favorite flag, which exists only on the baby
            // model.
            if (babyDetailNew != null) {
                if (babyDetailNew.getIsFavorite() == 0) {
                    babyDetailNew.setIsFavorite(1);
                    favoriteBtnChangeStyle();
                } else {
                    babyDetailNew.setIsFavorite(0);
                    favoriteBtnChangeStyle();
                }
            }

        } else if (tag instanceof DeleteDynamicRequest) {

            // Announces the deletion through ActionSuccess, then closes the page.
            ToastUtils.showShort(msg);
            EventBus.getDefault().post(new Event.ActionSuccess(true, 1));
            finish();
        } else if (tag instanceof CommentLikeRequest) {

            ToastUtils.showShort(msg);
            // The deleted comment is removed from the local list at the row it was asked for.
            commentList.remove(deleteCommentPosition);
            commentListView.notifyDataSetChanged();
        }
    }

    // Ends the list's refresh state so its spinner stops, then shows the server message.
    @Override
    public void onResponseError(String msg) {
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        commentListView.refreshComplete();
        ToastUtils.showShort(msg);
    }

    // Ends the refresh state, then calls showExit for an expired token.
    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        commentListView.refreshComplete();
        showExit();
    }

    @Override
    public void onResponseFailure(Exception ex, Object requestObj) {
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        commentListView.refreshComplete();
        printError(ex);
    }

    // Wires the comment box, the list with its header, the two description adapters, the
    // scroll-driven top bar and the expand toggle. It runs once from onCreate, before the first
    // detail load.
    private void initView() {
        ivFav.setVisibility(View.GONE);
        layout_zan.setVisibility(View.GONE);
        editInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Both the keyboard send action and a hardware Enter post the comment. When a key
                // event exists only ACTION_DOWN sends, so the paired key-up does not post a second
                // time. Returning true consumes either event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        bottomNAVCommentBtnOnClick();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInputComment.getWindowToken(), 0);

        // The header scrolls with the comments. Pull-to-refresh is off and load-more is on, with
        // this activity as the loading listener. Nested scrolling is off because the list sits
        // inside scrollView.
        commentListView.addHeaderView(headerView);
        commentListView.setLayoutManager(new CatchCrashLinearLayoutManager(context));
        commentListView.setPullRefreshEnabled(false);
        commentListView.setLoadingMoreEnabled(true);
        commentListView.setLoadingListener(this);
        commentListView.setNestedScrollingEnabled(false);

        // list
        descListAdapter = new CommodityDetailDescListAdapter(context);

        headerViewHolder.babyDetailsList.setHasFixedSize(true);
        headerViewHolder.babyDetailsList.setNestedScrollingEnabled(false);
        headerViewHolder.babyDetailsList.setLayoutManager(new LinearLayoutManager(context));
        headerViewHolder.babyDetailsList.setAdapter(descListAdapter);

        headerViewHolder. photoList.setLayoutManager(new LinearLayoutManager(context));
        headerViewHolder. photoList.setNestedScrollingEnabled(false);

        headerViewHolder.babyInfoList.setLayoutManager(new LinearLayoutManager(context));
        headerViewHolder.babyInfoList.setNestedScrollingEnabled(false);
        descListForFavNoteAdapter = new CommodityDetailDescListAdapter(context);
        headerViewHolder.babyInfoList.setAdapter(descListForFavNoteAdapter);

        // 300dp in pixels. At a density of 3 this is 900px.
        showToolbarYvalue = DisplayUtil.dip2px(context, 300);

        // The bar style changes only while scrolling down, so scrolling up keeps the style until
        // the top. Example with a 900px threshold: moving down to 1000 gives the white bar, and
        // reaching 0 restores the transparent one.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    if (scrollY < showToolbarYvalue) {
                        showTopBarCollapsed(false);
                    } else {
                        showTopBarCollapsed(true);
                    }
                }
                if (scrollY == 0) {
                    com.apkfuns.logutils.LogUtils.d("scrollView, TOP SCROLL");
                    showTopBarCollapsed(false);
                }
            }
        });

        // Collapsing empties the description list. Expanding refills it from the baby's collection
        // when a baby is loaded, otherwise from collectionObject.
        headerViewHolder.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specialInfoExpanded = !specialInfoExpanded;
                if (specialInfoExpanded) {
                    headerViewHolder.ivExpand.setImageResource(R.mipmap.icon_expand_grey);
                    if (babyDetailNew != null) {
                        if (babyDetailNew.getCollection() != null && babyDetailNew.getCollection().getDescList() != null) {
                            descListAdapter.setData(babyDetailNew.getCollection().getDescList());
                        }
                        return;
                    } else {
                        if (collectionObject != null && collectionObject.getDescList() != null) {
                            descListAdapter.setData(collectionObject.getDescList());
                        }
                    }

                } else {
                    headerViewHolder.ivExpand.setImageResource(R.mipmap.icon_close_grey);
                    descListAdapter.setData(null);
                }
                headerViewHolder.babyDetailsList.requestLayout();
            }
        });

        glideManager = Glide.with(this);

        colorDrawableWhite = new ColorDrawable(getResources().getColor(R.color.color_ffffff));

        // The count text is hidden when empty. Its parent cart layout is already set to GONE in
        // onCreate.
        tvCommodityCountInCart.setText(PublicInfoPreference.getShoppingCartText());
        tvCommodityCountInCart.setVisibility(TextUtils.isEmpty(PublicInfoPreference.getShoppingCartText()) ? View.GONE : View.VISIBLE);
    }

    // true gives a white bar with the title, dark icons and a divider. false gives a transparent
    // bar with white icons on round button backgrounds and an empty title.
    private void showTopBarCollapsed(boolean show) {
        if (show) {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            topLine.setVisibility(View.VISIBLE);
            textActionbarTitle.setTextColor(getResources().getColor(R.color.actionbar_title_color));
            textActionbarTitle.setVisibility(View.VISIBLE);
            textActionbarTitle.setText(actionBarTitle);

            ibtnActionbarBack.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            ibShoppingCart.setImageResource(R.mipmap.icon_shopping_cart);
            ibShoppingCart.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            topLine.setVisibility(View.GONE);
            textActionbarTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            textActionbarTitle.setVisibility(View.VISIBLE);
            textActionbarTitle.setText("");
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            ibShoppingCart.setImageResource(R.mipmap.icon_shopping_cart_white);
            ibShoppingCart.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
        }
    }

    @OnClick(R.id.ibtnActionbarBack)
    public void ibtnActionbarBackOnClick() {
        finish();
    }

    // Opens the editor with both models and request code 1004.
    private void editBaby() {
        MobclickAgent.onEvent(this, "app_edit_commodity");
        PublishBabyActivity.startActivity(context, babyDetailNew, collectionObject, 1004);
    }

    // Uses the collection's category option in collection mode and the baby's otherwise. Nothing
    // opens when it is null. Any exception, such as a model not yet loaded, is swallowed and
    // nothing happens.
    private void editCollection() {

        try {
            CategoryOption categoryOption = null;

            if (extrasDetailState == DETAIL_STATE_COLLECTION) {
                categoryOption = collectionObject.getCategoryOption();
            } else {
                categoryOption = babyDetailNew.getCategoryOption();
            }

            if (categoryOption != null) {
                int[] catePath = new int[3];
                catePath[0] = categoryOption.getId();
                PublishCollectionActivity.startActivityForEdit(context, collectionObject);
            }
        } catch (Exception e) {
        }
    }

    // isPublic 0 opens the sell-type screen with request code 1001. For 1, a confirmation dialog
    // opens after DialogUtil.NEXT_DILOG_TIME and leads to the same screen. For 2, a toast is
    // shown. Other values do nothing.
    private void oneKeySell() {
        if (babyDetailNew.getIsPublic() == 0) {
            SelectSellTypeActivity.startActivity(context, babyId, 1001);
        } else if (babyDetailNew.getIsPublic() == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            }, DialogUtil.NEXT_DILOG_TIME);
        } else if (babyDetailNew.getIsPublic() == 2) {
            ToastUtils.showShort(this.getString(R.string.publish_forbidden));
        }
    }

    // Sends babyId through TreasureDeleteRequest. On success it toasts, posts BabyFollow and
    // BabyReport, dismisses the menu dialog and closes the page. The isFinishing check avoids
    // calling finish twice.
    private void recoverBaby() {
        TreasureDeleteRequest.deleteTreasure(babyId, new UiResponseListener(this, true) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
                handleRecoverSuccess((NoDataResponse) response, msg, tag, fromCache);
            }

            public void handleRecoverSuccess(NoDataResponse response, String msg, Object requestObj, boolean fromCache) {
                super.onResponseSuccess(response, msg, requestObj, fromCache);
                ToastUtils.showShort(msg);
                EventBus.getDefault().post(new BabyStateHolder.BabyFollow());
                EventBus.getDefault().post(new BabyStateHolder.BabyReport());
                if (BabyDetailActivity.this.dialog != null) {
                    BabyDetailActivity.this.dialog.dismiss();
                }

                if (!isFinishing()) {
                    finish();
                }
            }
        }).sendRequest();
    }

    // Asks for confirmation first. Only the positive button sends TreasureRequest for babyId, and
    // success posts BabyReport and closes the page.
    private void deleteBaby() {
        alterDialog = DialogUtil.showSingleOptionDialog(this, context.getString(R.string.dele_baby_confirm), new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                TreasureRequest.request(babyId, new UiResponseListener(BabyDetailActivity.this, true) {
                    @Override
                    public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
                        handleDeleteSuccess((NoDataResponse) response, msg, tag, fromCache);
                    }

                    public void handleDeleteSuccess(NoDataResponse response, String msg, Object requestObj, boolean fromCache) {
                        super.onResponseSuccess(response, msg, requestObj, fromCache);
                        ToastUtils.showShort(msg);
                        EventBus.getDefault().post(new BabyStateHolder.BabyReport());
                        if (BabyDetailActivity.this.dialog != null) {
                            BabyDetailActivity.this.dialog.dismiss();
                        }
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }).sendRequest();
            }
        });
    }

    // Opens the correction form for the given collection. The cover URL is passed as an empty
    // string when there is no cover.
    private void openCorrection(BaseCollectionObject collection) {
        FeedbackActivity.openCorrectionPage(context, true, collection.getId(), collection.getCategoryId(), collection.getDisplayName(), "", "", collection.getCover() == null ? "" : collection.getCover().getUrl());
    }

    // Builds the more-menu labels from needHideActionBtn, the mode and isMy. It also refetches the
    // removal reasons in the background so chooseReason can use the cached list.
    @OnClick(R.id.ibtnActionbarMore)
    public void ibtnActionbarMoreOnClick() {
        getReasonList();
        final List<String> actions = new ArrayList<>();

        if (needHideActionBtn) {
            actions.add(getString(R.string.recycled_baby_recover));
            actions.add(getString(R.string.recycled_baby_delete));
            actions.add(getString(R.string.share_text));
        } else if (!isMy && extrasDetailState == DETAIL_STATE_COLLECTION) {
            actions.add(getString(R.string.show_it));
            actions.add(getString(R.string.share_text));
            actions.add(getString(R.string.correct));
        } else if (!isMy && extrasDetailState == DETAIL_STATE_BABY) {
            actions.add(getString(R.string.share_text));
            actions.add(getString(R.string.correct));
        } else if (isMy && extrasDetailState == DETAIL_STATE_BABY) {
            actions.add(getString(R.string.show_it));
            actions.add(getString(R.string.share_text));
            actions.add(getString(R.string.sell_baby));
            actions.add(getString(R.string.edit_baby));
            actions.add(getString(R.string.delete_baby));
            actions.add(getString(R.string.correct));
        } else if (isMy && extrasDetailState == DETAIL_STATE_COLLECTION) {

            // Audit state 0 or 1 adds the edit entry for the owner's collection. Other states
            // leave only show, share and correct.
            if (collectionObject.getAuditState() == 0 || collectionObject.getAuditState() == 1) {
                actions.add(getString(R.string.show_it));
                actions.add(getString(R.string.share_text));
                actions.add(getString(R.string.edit_collection));
                actions.add(getString(R.string.correct));
            } else {
                actions.add(getString(R.string.show_it));
                actions.add(getString(R.string.share_text));
                actions.add(getString(R.string.correct));
            }
        }

        // Entries are removed by label, so a missing label is a no-op. Example: another user's
        // baby with no share URL starts as [share, correct] and ends as [correct]. A model still
        // null throws, the catch ignores it, and the list is kept.
        try {
            if (extrasDetailState == DETAIL_STATE_BABY) {
                if (TextUtils.isEmpty(babyDetailNew.getShareUrl())) {
                    actions.remove(getString(R.string.share_text));
                }
            } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
                if (TextUtils.isEmpty(collectionObject.getShareUrl())) {
                    actions.remove(getString(R.string.share_text));
                }
                if (collectionObject.getIsEditable() == 0) {
                    actions.remove(getString(R.string.edit_baby));
                }
            }
        } catch (Exception e) {
        }

        // The dialog is kept in the dialog field so back and onDestroy can dismiss it.
        dialog = DialogUtil.showSingleChoiceDialog(this, null, actions.toArray(new String[actions.size()]), new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // Handlers match on the label, not the position, so entries removed above do not
                // shift which action runs.
                String action = actions.get(position);
                if (action.equals(getString(R.string.recycled_baby_recover))) {
                    recoverBaby();
                } else if (action.equals(getString(R.string.recycled_baby_delete))) {
                    deleteBaby();
                } else if (action.equals(getString(R.string.edit_baby))) {
                    editBaby();
                } else if (action.equals(getString(R.string.sell_baby))) {
                    oneKeySell();
                } else if (action.equals(getString(R.string.delete_baby))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogConfirmDeleteMyBaby();
                        }
                    }, DialogUtil.NEXT_DILOG_TIME);
                } else if (action.equals(getString(R.string.correct)) && extrasDetailState != DETAIL_STATE_COLLECTION) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != collectionObject) {
                                openCorrection(collectionObject);
                            }
                        }
                    }, DialogUtil.NEXT_DILOG_TIME);
                    MobclickAgent.onEvent(context, "app_items detail_correct");
                } else if (action.equals(getString(R.string.share_text))) {
                    // shareBitmap may still be null if the main photo has not finished loading.
                    shareDialog = new ShareDialog(context);
                    ShareUtils.shareBaby(shareDialog, babyDetailNew, collectionObject, shareBitmap);
                    shareDialog.show();
                } else if (action.equals(getString(R.string.edit_collection))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editCollection();
                        }
                    }, DialogUtil.NEXT_DILOG_TIME);
                } else if (action.equals(getString(R.string.show_it))) {
                    publishBabyShow();
                } else if (action.equals(getString(R.string.correct))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != collectionObject) {
                                openCorrection(collectionObject);
                            }
                        }
                    }, DialogUtil.NEXT_DILOG_TIME);
                    MobclickAgent.onEvent(context, "app_collection detail_correct");
                }
            }
        });
    }

    // Opens the publish flow, then after 300 ms posts a ProductEvent carrying the collection and
    // closes this page. Nothing happens while collectionObject is null.
    private void publishBabyShow() {
        if (null != collectionObject) {
            PublishTipsActivity.publishPhoto(context);
            MyApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProductEvent productEvent = new ProductEvent();
                    productEvent.setFromActivity("FilterPageActivity");
                    productEvent.setBaseCollectionObject(collectionObject);
                    EventBus.getDefault().post(productEvent);
                    finish();
                }
            }, 300);
        }
    }

    // A null response keeps the previous list.
    private void getReasonList() {
        KeyValueListRequest.fetchKeyValues(new UiResponseListener(this, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
                handleReasonList((List<BaseKVObject>) response, msg, tag, fromCache);
            }

            public void handleReasonList(List<BaseKVObject> response, String msg, Object requestObj, boolean fromCache) {
                super.onResponseSuccess(response, msg, requestObj, fromCache);
                if (response != null) {
                    reasonList = response;
                }
            }
        }).sendRequest();
    }

    // Requires login and a passing canDoInCurrentCircleAndShowDialog check. It hands the typed
    // text as a draft to the full comment editor, with the same target id and 3/4 type code as a
    // direct post.
    @OnClick(R.id.ibAddPhotoOnClick)
    public void ibAddPhotoOnClick() {
        if (LoginUtils.isLogin(this)) {
            if (canDoInCurrentCircleAndShowDialog()) {
                Bundle bundle = new Bundle();
                Comment comment = new Comment();
                comment.setContents(editInputComment.getText().toString());

                if (extrasDetailState == DETAIL_STATE_BABY) {
                    comment.setTargetId(extrasBabyId);
                    comment.setType(3);
                } else {
                    comment.setTargetId(extrasCollectionId);
                    comment.setType(4);
                }
                bundle.putParcelable("comment", comment);
                PublishCommentActivity.openActivity(context, bundle);
            }
        }
    }

    // TextUtils.isEmpty only checks length, so text of spaces is still sent. The target is the
    // baby id or the collection id by mode.
    private void bottomNAVCommentBtnOnClick() {
        String editContent = editInputComment.getText().toString();
        if (!TextUtils.isEmpty(editContent)) {
            if (extrasDetailState == DETAIL_STATE_BABY) {
                requestBabyDetailSendCommentRequest(editContent, extrasBabyId);
            } else {
                requestBabyDetailSendCommentRequest(editContent, extrasCollectionId);
            }
        }
    }

    // Tapping your own comment keeps plain comment mode. Tapping another user's comment switches
    // to reply mode with that user in the hint. comPosition is stored either way and is used only
    // when comType is 2.
    @Override
    public void clickCommentItem(final BabyDetailCommentsItem item, final int position, View view) {
        MobclickAgent.onEvent(this, "baby_detail_reply_comment");

        // Focus is requested before showing the keyboard, because showSoftInput needs a focused
        // view.
        editInputComment.setFocusable(true);
        editInputComment.requestFocus();
        editInputComment.setFocusableInTouchMode(true);
        editInputComment.findFocus();

        if (item.getUserId() == myId) {
            editInputComment.setHint("说点什么…");
            comType = 1;
        } else {
            editInputComment.setHint("回复" + item.getFromName());
            comType = 2;
        }

        comPosition = position;
        InputMethodManager imm = (InputMethodManager) editInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editInputComment, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void longClickCommentItem(final BabyDetailCommentsItem item, final int position, View view) {
        // 自己的评论长按时添加删除操作

        String title;
        String[] contents;

        // Delete is offered only for the viewer's own comments that have a positive message id.
        // Everyone else gets copy only.
        if (UserPreference.getCachedUser() != null && item.getUserId() == UserPreference.getCachedUser().getId() && item.getMsgId() > 0) {
            contents = new String[]{"复制", "删除"};
            title = "选择删除评论或者复制内容";
        } else {
            contents = new String[]{"复制"};
            title = "选择复制内容或取消";
        }

        dialog = DialogUtil.showSingleChoiceDialog(BabyDetailActivity.this, title, contents, new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int which) {
                // Index 0 is always copy and index 1 exists only in the two-item list, so the
                // indexes match both content arrays.
                switch (which) {
                    case 0:
                        copyToSystem(item.getContent());
                        ToastUtils.showShort("已复制");
                        break;
                    case 1:
                        // The confirmation opens after DialogUtil.NEXT_DILOG_TIME, and the row
                        // position and message id are captured for the delete.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialogConfirmDeleteComment(position, item.getMsgId());
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                        break;
                }
            }
        });
    }

    // The int argument is stored as othersUid for the profile page. The avatar handler passes
    // babyCreatorId.
    @Override
    public void clickUserPicture(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("othersUid", position);
        HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
    }

    // Resolves the creator to show and sets isMy. The seller block is hidden first so it stays
    // hidden when there is no user. In baby mode this also copies the baby's collection into
    // collectionObject and records that collection's creator.
    private void bindUserInfo() {
        headerViewHolder.layoutBusinessmenInfo.setVisibility(View.GONE);
        UserInfoSimple user = null;

        if (extrasDetailState == DETAIL_STATE_COLLECTION) {
            if (collectionObject == null) {
                return;
            } else {
                collectionId = collectionObject.getId();
                user = collectionObject.getUserInfo();
            }
        } else {
            if (babyDetailNew == null) {
                return;
            } else {
                user = babyDetailNew.getUserInfo();
                collectionObject = babyDetailNew.getCollection();
                if (collectionObject != null) {
                    collectionId = collectionObject.getId();

                    UserInfoSimple tmpCollectionInfo = collectionObject.getUserInfo();
                    // A collection without user info gets creator id 0.
                    collectionCreatorId = tmpCollectionInfo == null ? 0 : tmpCollectionInfo.getId();
                }
            }
        }

        if (null != user) {
            headerViewHolder.layoutBusinessmenInfo.setVisibility(View.VISIBLE);
            if (extrasDetailState == DETAIL_STATE_COLLECTION) {
                collectionCreatorId = user.getId();
                isMy = collectionCreatorId == myId;
            } else {
                babyCreatorId = user.getId();
                isMy = babyCreatorId == myId;
            }
            if (TextUtils.isEmpty(user.getHead())) {
                setDefaultUserPicture(headerViewHolder.ivAvatar, user.getSex());
            } else {
                // Requests a 50x50 version of the avatar. Sex 0 uses the female placeholder and
                // any other value the male one.
                String photoUrl = new ImageOssPathUtil(user.getHead())
                        .start().width(50).hight(50f).end();
                glideRequest
                        .load(photoUrl)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(user.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                        .into(headerViewHolder.ivAvatar);
            }

            headerViewHolder.tvUserName.setText(user.getNickname());
            headerViewHolder.tvLocation.setText(user.getLocationInfo());
            // Fills the follow and fan counts into the format string in that order.
            String focusAndFansText = String.format(context.getString(R.string.user_info_focus_and_fans), user.getFocusCount(), user.getFansCount());
            headerViewHolder.tvFocusAndFans.setText(focusAndFansText);

            headerViewHolder.tvUserSign.setText(user.getSignature());
            headerViewHolder.tvUserSign.setVisibility(TextUtils.isEmpty(user.getSignature()) ? View.GONE : View.VISIBLE);

            // Stores the server's follow state and sets the matching button label.
            isAttention = user.getIsAttention();
            attentionChangeStateText();

            // Listeners are set again on every bind, replacing the previous ones, so each reload
            // keeps exactly one handler.
            headerViewHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attentionButtonClickToRequest();
                }
            });

            headerViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickUserPicture(babyCreatorId);
                }
            });
        }
    }

    // Binds the header for collection mode. It runs after bindUserInfo, so the seller block that
    // bindUserInfo may have shown is hidden again here.
    private void bindCollectionHeaderViewData() {
        headerViewHolder.layoutBusinessmenInfo.setVisibility(View.GONE);

        if (collectionObject != null) {
            RelatedInfo relatedInfo = collectionObject.getRelatedInfo();
            if (relatedInfo != null) {
                // Prefixes the related-list title with the product label and the collection's
                // display name.
                relatedInfo.setRelatedTitle(getString(R.string.product_title) + ": " + collectionObject.getDisplayName());
                bindRelatedData(relatedInfo);
            }
            if (collectionObject.getDescList() != null) {
                descListAdapter.setData(collectionObject.getDescList());
            }

            // The certification badge shows only for audit state 2.
            headerViewHolder.tvCertification.setVisibility(collectionObject.getAuditState() == 2 ? View.VISIBLE : View.GONE);
            headerViewHolder.tvCommodityTitle.setText(collectionObject.getDisplayName());

            headerViewHolder.layoutCreator.setVisibility(collectionObject == null ? View.GONE : View.VISIBLE);
            UserInfoSimple userInfoSimple = collectionObject == null ? null : collectionObject.getUserInfo();
            headerViewHolder.tvCreator.setVisibility(userInfoSimple == null ? View.GONE : View.VISIBLE);
            headerViewHolder.tvCreator.setText(userInfoSimple == null ? "" : userInfoSimple.getNickname());
            headerViewHolder.tvPeople.setText(collectionObject == null ? "" : collectionObject.getTreasureCount());
            // bindPhotoViewData resets allPhotoList to the cover, then the collection pictures are
            // appended, so this order keeps the cover first.
            bindPhotoViewData();
            bindCollectionPhotoListData();
            attentionBtnIsShow();
            imBtnInit();
            ibtnActionbarMore.setVisibility(View.VISIBLE);

            headerViewHolder.layoutFavOrLove.setVisibility(View.GONE);
            headerViewHolder.layoutAddToBaby.setVisibility(View.VISIBLE);
            setAddToBabyText();

            // An owned item gives a toast, and so does a missing category option. Otherwise the
            // add-to-baby editor opens with request code 1002. An exception is printed and nothing
            // opens.
            headerViewHolder.tvAddToBaby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (collectionObject.getOwned() == 1) {
                            ToastUtils.showLong(getString(R.string.in_your_baby_lib));
                        } else if (collectionObject.getCategoryOption() == null) {
                            ToastUtils.showLong(getString(R.string.category_wrong));
                        } else {
                            PublishBabyActivity.startActivity(context, collectionObject, 1002);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            setFavTextColor();

            // Sends 1 to collect when not collected and 2 to cancel otherwise. The
            // ItemOperationRequest branch then flips the flag, adjusts the count and redraws this
            // button.
            headerViewHolder.tvFavCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectionObject.getCollectCount();
                    if (collectionObject.getIsCollected() == 0) {
                        requestCollectionDetailCollection(1);
                    } else {
                        requestCollectionDetailCollection(2);
                    }
                }
            });

            // Hides the baby-only buttons and purchase-info block in collection mode.
            headerViewHolder.tvLove.setVisibility(View.GONE);
            headerViewHolder.tvFav.setVisibility(View.GONE);
            headerViewHolder.layoutBabyInfo.setVisibility(View.GONE);
        }
    }

    // Owned items show the in-library label in grey. Others show the add label in blue. Nothing
    // changes while collectionObject is null.
    private void setAddToBabyText() {
        if (collectionObject != null) {
            if (collectionObject.getOwned() == 1) {
                headerViewHolder.tvAddToBaby.setText(getString(R.string.in_my_baby_lib));
                headerViewHolder.tvAddToBaby.setBackgroundResource(R.drawable.ring_corner_grey_bg);
                headerViewHolder.tvAddToBaby.setTextColor(getResources().getColor(R.color.color_2));
            } else {
                headerViewHolder.tvAddToBaby.setText(getString(R.string.add_to_my_baby));
                headerViewHolder.tvAddToBaby.setBackgroundResource(R.drawable.ring_corner_sky_blue_bg);
                headerViewHolder.tvAddToBaby.setTextColor(getResources().getColor(R.color.color_13));
            }
        }
    }

    // The text is the fav or had-fav label, a space, and the count. Example: not collected with 12
    // collects shows the fav label followed by " 12" on a blue ring.
    private void setFavTextColor() {
        if (collectionObject != null) {
            if (collectionObject.getIsCollected() == 0) {
                headerViewHolder.tvFavCount.setBackgroundResource(R.drawable.ring_corner_sky_blue_bg);
                headerViewHolder.tvFavCount.setText(getString(R.string.fav) + " " + collectionObject.getCollectCount());
                headerViewHolder.tvFavCount.setTextColor(getResources().getColor(R.color.color_13));
            } else {
                headerViewHolder.tvFavCount.setBackgroundResource(R.drawable.ring_corner_grey_bg);
                headerViewHolder.tvFavCount.setText(getString(R.string.had_fav) + " " + collectionObject.getCollectCount());
                headerViewHolder.tvFavCount.setTextColor(getResources().getColor(R.color.color_2));
            }
        }
    }

    // One block is added to relatedInfo for each non-null list (posts, goods, articles). Each
    // "more" opens the full list with the ids of the page's collection (a baby's own collection in
    // baby mode), else those held in the extras fields.
    private void bindRelatedData(final RelatedInfo info) {
        // Walks backwards so removing a child does not shift the indexes still to visit. Only
        // RelatedDataList children are removed, and other children of relatedInfo stay.
        for (int i = headerViewHolder.relatedInfo.getChildCount() - 1; i >= 0; i--) {
            if (headerViewHolder.relatedInfo.getChildAt(i) instanceof RelatedDataList) {
                headerViewHolder.relatedInfo.removeViewAt(i);
            }
        }
        if (info != null) {
            // One display object is shared by all three "more" handlers. Each click sets its own
            // title and list just before opening, so the last click decides what is shown.
            final RelatedInfoForDisplay displayInfo = new RelatedInfoForDisplay<>();
            displayInfo.setCollectionId(collectionObject != null ? collectionObject.getId() : extrasCollectionId);
            displayInfo.setCategoryId(collectionObject != null ? collectionObject.getCategoryId() : extrasCategoryId);
            displayInfo.setTitle(info.getRelatedTitle());
            if (null != info.getShowList()) {//相关贴子
                RelatedDataList relatedDataList = new RelatedDataList(context);
                BabyShowSimpleListAdapter adapter = new BabyShowSimpleListAdapter(context);
                relatedDataList.setDataListAdapter(adapter);
                relatedDataList.setTitleText("相关贴子");
                relatedDataList.setOnMoreClickListener(new RelatedDataList.OnMoreClickListener() {
                    @Override
                    public void onClick() {
                        displayInfo.setActivityTitle("相关贴子");
                        displayInfo.setList(info.getShowList());
                        RelatedListActivity.openActivity(context, displayInfo);
                    }
                });
                adapter.setList(info.getShowList());
                headerViewHolder.relatedInfo.addView(relatedDataList);
            }

            if (null != info.getGoodsList()) { //相关商品
                RelatedDataList relatedDataList = new RelatedDataList(context);
                CommodityListAdapter adapter = new CommodityListAdapter(context);
                relatedDataList.setDataListAdapter(adapter);
                relatedDataList.setTitleText("相关商品");
                relatedDataList.setOnMoreClickListener(new RelatedDataList.OnMoreClickListener() {
                    @Override
                    public void onClick() {
                        displayInfo.setActivityTitle("相关商品");
                        displayInfo.setList(info.getGoodsList());
                        RelatedListActivity.openActivity(context, displayInfo);
                    }
                });
                adapter.setData(info.getGoodsList());
                headerViewHolder.relatedInfo.addView(relatedDataList);
            }
            if (null != info.getArticleList()) { //相关文章
                RelatedDataList relatedDataList = new RelatedDataList(context);
                ArticleListAdapter adapter = new ArticleListAdapter(context);
                relatedDataList.setDataListAdapter(adapter);
                relatedDataList.setTitleText("相关文章");
                relatedDataList.setOnMoreClickListener(new RelatedDataList.OnMoreClickListener() {
                    @Override
                    public void onClick() {
                        displayInfo.setActivityTitle("相关文章");
                        displayInfo.setList(info.getArticleList());
                        RelatedListActivity.openActivity(context, displayInfo);
                    }
                });
                adapter.setList(info.getArticleList());
                headerViewHolder.relatedInfo.addView(relatedDataList);
            }
        }
    }

    // Binds the header for baby mode: title with a flaw badge, collection description, purchase
    // notes, photos and the buttons that depend on isMy. It expects bindUserInfo to have set isMy
    // and collectionObject first.
    private void bindBabyHeaderViewData() {

        if (babyDetailNew != null) {

            RelatedInfo relatedInfo = babyDetailNew.getRelatedInfo();
            if (relatedInfo != null) {
                relatedInfo.setRelatedTitle("宝贝: " + babyDetailNew.getName());
                bindRelatedData(relatedInfo);
            }
            headerViewHolder.tvCertification.setVisibility(babyDetailNew.getAuditState() == 2 ? View.VISIBLE : View.GONE);
            headerViewHolder.tvCommodityTitle.setText(babyDetailNew.getName());

            // 瑕疵
            final GoodPhaseStateEnum phase = GoodPhaseStateEnum.createOrderState(babyDetailNew.getPhase());

            // Bounds have to be set explicitly, because ImageSpan draws a drawable at its bounds.
            Drawable drawableVERY = getResources().getDrawable(R.mipmap.icon_serious_flaw);
            drawableVERY.setBounds(0, 0, drawableVERY.getIntrinsicWidth(), drawableVERY.getIntrinsicHeight());

            Drawable drawableLITTLE = getResources().getDrawable(R.mipmap.icon_flaw);
            drawableLITTLE.setBounds(0, 0, drawableLITTLE.getIntrinsicWidth(), drawableLITTLE.getIntrinsicHeight());


            // The badge is added only for the two inclusion phases. Other phases leave the plain
            // title.
            if (phase == GoodPhaseStateEnum.VERY_INCLUSION || phase == GoodPhaseStateEnum.SMALL_INCLUSION) {


                ImageSpan imageSpan = null;
                if (phase == GoodPhaseStateEnum.VERY_INCLUSION) {
                    imageSpan = new ImageSpan(drawableVERY, ImageSpan.ALIGN_BASELINE); //创建一个ImageSpan
                } else {
                    imageSpan = new ImageSpan(drawableLITTLE, ImageSpan.ALIGN_BASELINE); //创建一个ImageSpan
                }

                // Appends a placeholder token and covers exactly its characters with the image.
                // Example: a 4-character title gets the span from 4 to 11, the 7 characters of the
                // token.
                SpannableString spannableString = new SpannableString(headerViewHolder.tvCommodityTitle.getText().toString() + "[smile]");
                spannableString.setSpan(imageSpan, headerViewHolder.tvCommodityTitle.getText().length(), headerViewHolder.tvCommodityTitle.getText().length() + "[smile]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                headerViewHolder.tvCommodityTitle.setText(spannableString);
            }

            if (babyDetailNew.getCollection() != null && babyDetailNew.getCollection().getDescList() != null) {
                descListAdapter.setData(babyDetailNew.getCollection().getDescList());
            }

            // Four key/value rows of purchase notes: price, date, source and remark. Each is added
            // even when its value is empty.
            List<DescListItem> descListItems = new ArrayList<>(4);

            DescListItem priceItem = new DescListItem();
            priceItem.setItemKey("入手价");
            priceItem.setItemType(1);
            // Builds the price as currency, a space, then the amount. Example: "¥" and "100" give
            // "¥ 100". A missing currency gives just "100", and both missing give an empty value.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(babyDetailNew.getCurrency())) {
                builder.append(babyDetailNew.getCurrency()).append(" ");
            }
            if (!TextUtils.isEmpty(babyDetailNew.getGainPrice())) {
                builder.append(babyDetailNew.getGainPrice());
            }
            priceItem.setItemValue(builder.toString());
            descListItems.add(priceItem);

            DescListItem dateItem = new DescListItem();
            dateItem.setItemKey("收藏时间");
            dateItem.setItemType(1);
            dateItem.setItemValue(babyDetailNew.getGainDate());
            descListItems.add(dateItem);


            DescListItem sourceItem = new DescListItem();
            sourceItem.setItemKey("收藏来源");
            sourceItem.setItemType(1);
            sourceItem.setItemValue(babyDetailNew.getBuyer());
            descListItems.add(sourceItem);


            DescListItem remarkItem = new DescListItem();
            remarkItem.setItemKey("收藏备注");
            remarkItem.setItemType(1);
            remarkItem.setItemValue(babyDetailNew.getRemark());
            descListItems.add(remarkItem);

            descListForFavNoteAdapter.setData(descListItems);

            // The creator row shows only when the baby has a collection, and it names that
            // collection's creator.
            headerViewHolder.layoutCreator.setVisibility(collectionObject == null ? View.GONE : View.VISIBLE);

            UserInfoSimple userInfoSimple = collectionObject == null ? null : collectionObject.getUserInfo();

            headerViewHolder.tvCreator.setText(userInfoSimple == null ? "" : userInfoSimple.getNickname());
            headerViewHolder.tvPeople.setText(collectionObject == null ? "" : collectionObject.getTreasureCount());

            bindPhotoViewData();
            bindBabyPhotoListData();
            attentionBtnIsShow();
            imBtnInit();

            ibtnActionbarMore.setVisibility(View.VISIBLE);
            headerViewHolder.layoutFavOrLove.setVisibility(View.VISIBLE);
            headerViewHolder.layoutAddToBaby.setVisibility(View.GONE);

            // The owner sees the favorite button and the purchase notes. Other users see the
            // collect button instead, and the notes are hidden.
            if (isMy) {
                headerViewHolder.tvLove.setVisibility(View.VISIBLE);
                headerViewHolder.tvFav.setVisibility(View.GONE);

                headerViewHolder.layoutBabyInfo.setVisibility(View.VISIBLE);
                favoriteBtnChangeStyle();
            } else {
                headerViewHolder.tvLove.setVisibility(View.GONE);
                headerViewHolder.tvFav.setVisibility(View.VISIBLE);
                collectionBtnChangeStyle();

                headerViewHolder.layoutBabyInfo.setVisibility(View.GONE);
            }

            headerViewHolder.tvLove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favoriteBtnClickToRequest();
                }
            });

            headerViewHolder.tvFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectionBtnClickToRequest();
                }
            });
        }
    }

    // The cover comes from the baby when loaded, otherwise from the collection. With no cover URL,
    // this clears the photo list and returns, leaving the gallery untouched.
    private void bindPhotoViewData() {
        final Photo photo;

        if (babyDetailNew == null) {
            photo = collectionObject == null ? null : collectionObject.getCover();
        } else {
            photo = babyDetailNew.getCover();
        }

        if (photo == null || TextUtils.isEmpty(photo.getUrl())) {
            allPhotoList.clear();
            return;
        }

        allPhotoList.clear();
        allPhotoList.add(0, photo);

        // Requests the image at 100 percent scale.
        String photoUrl = new ImageOssPathUtil(photo.getUrl())
                .start().percentage(100).end();

        // Fits the photo into the screen width. A size of 0 in either direction means the photo
        // carries no usable size, and the fallback layout is used.
        float[] newWidthAndHeight = ImageUtil.calculatePhotoSizeInFixArea(photo, DisplayUtil.getScreenWidth(context));
        float newWidth = newWidthAndHeight[0];
        float newHeight = newWidthAndHeight[1];

        com.apkfuns.logutils.LogUtils.d("photo newWidth:" + newWidth);
        com.apkfuns.logutils.LogUtils.d("photo newHeight:" + newHeight);

        // The gallery box is always screen width by 300dp, and the photo is placed inside it.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(context), DisplayUtil.dip2px(context, 300));

        if (newWidth != 0 && newHeight != 0) {
            headerViewHolder.showGallery.setLayoutParams(layoutParams2);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) newWidth, (int) newHeight);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            headerViewHolder.ivMainPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
            headerViewHolder.ivMainPhoto.setLayoutParams(layoutParams1);
        } else {
            // Fallback height is 3/4 of the screen width using integer division. Example: 1080
            // gives 270 * 3 = 810px, capped by the photo_viewpager_height dimension.
            int height = (screenWidth / 4) * 3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            headerViewHolder.ivMainPhoto.setAdjustViewBounds(true);
            headerViewHolder.ivMainPhoto.setMaxHeight((int) getResources().getDimension(R.dimen.photo_viewpager_height));
            headerViewHolder.ivMainPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
            headerViewHolder.ivMainPhoto.setLayoutParams(layoutParams);
        }
        headerViewHolder.showGallery.setLayoutParams(layoutParams2);
        headerViewHolder.ivMainPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivityNew.startActivity(context, headerViewHolder.ivMainPhoto, 0, allPhotoList);
            }
        });

        // Source images are cached on disk. The loaded bitmap is also kept in shareBitmap for the
        // share dialog.
        glideManager.load(photoUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                showMainPhoto((Bitmap) resource, glideAnimation);
            }

            public void showMainPhoto(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                headerViewHolder.ivMainPhoto.setImageBitmap(resource);
                shareBitmap = resource;
            }
        });
    }

    // A new adapter is built on each call from the current allPhotoList. When there are no photos
    // the list is made INVISIBLE, so it keeps its space, and its divider is hidden.
    private void setPhotoListView() {
        if (allPhotoList.size() > 0) {
            headerViewHolder.line4.setVisibility(View.VISIBLE);
            headerViewHolder.photoList.setVisibility(View.VISIBLE);
            CommodityDetailPhotoListAdapter photoListAdapter = new CommodityDetailPhotoListAdapter(context);
            headerViewHolder.photoList.setAdapter(photoListAdapter);
            photoListAdapter.setData(allPhotoList);
        } else {
            headerViewHolder.line4.setVisibility(View.GONE);
            headerViewHolder.photoList.setVisibility(View.INVISIBLE);
        }
    }

    private void bindCollectionPhotoListData() {
        if (collectionObject != null) {
            if (collectionObject.getPicList() != null && collectionObject.getPicList().size() > 0) {
                // Appended after the cover that bindPhotoViewData placed at index 0.
                allPhotoList.addAll(collectionObject.getPicList());
            }
            setPhotoListView();
        }
    }

    private void bindBabyPhotoListData() {
        if (babyDetailNew != null) {
            if (babyDetailNew.getPicList() != null && babyDetailNew.getPicList().size() > 0) {
                allPhotoList.addAll(babyDetailNew.getPicList());
            }

            // Flaw pictures come after the regular pictures, so the viewer shows them last.
            if (babyDetailNew.getFlawPicList() != null && babyDetailNew.getFlawPicList().size() > 0) {
                allPhotoList.addAll(babyDetailNew.getFlawPicList());
            }
            setPhotoListView();
        }
    }

    // Opens the reason picker and logs the removal analytics event.
    public void dialogConfirmDeleteMyBaby() {
        chooseReason();
        MobclickAgent.onEvent(context, "app_items detail_remove");
    }

    // Shows a two-column grid of removal reasons. It uses reasonList when getReasonList has
    // already filled it, otherwise it fetches the reasons straight into the adapter. Reason 5 is
    // preselected in both paths, matching reasonId's initial value.
    private void chooseReason() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context, R.layout.dialog_remove_baby_reason, null);
        builder.setView(view);

        XRecyclerView rvList = (XRecyclerView) view.findViewById(R.id.rvList);
        TextView tvRight = (TextView) view.findViewById(R.id.tvRight);
        TextView tvLefet = (TextView) view.findViewById(R.id.tvLeft);

        rvList.setLayoutManager(new GridLayoutManager(context, 2));
        rvList.removeFootView();
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadingMoreEnabled(false);

        if (reasonList != null && !reasonList.isEmpty()) {
            removeReasonAdapter = new RemoveReasonAdapter(context, reasonList);
            removeReasonAdapter.setItemClickListener(this);
            removeReasonAdapter.setDefaultVar(5);
        } else {
            removeReasonAdapter = new RemoveReasonAdapter(context);
            removeReasonAdapter.setItemClickListener(this);
            KeyValueListRequest.fetchKeyValues(new UiResponseListener(this, rvList, false) {
                @Override
                public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
                    handleReasonList((List<BaseKVObject>) response, msg, tag, fromCache);
                }

                public void handleReasonList(List<BaseKVObject> response, String msg, Object requestObj, boolean fromCache) {
                    super.onResponseSuccess(response, msg, requestObj, fromCache);
                    removeReasonAdapter.setList(response);
                    removeReasonAdapter.setDefaultVar(5);
                }
            }).sendRequest();
        }
        rvList.setAdapter(removeReasonAdapter);

        builder.setCancelable(true);
        mDialog = builder.show();

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports extrasBabyId with the last tapped reason. reasonId is not reset between
                // dialogs, so an earlier choice carries over. On success it posts BabyFollow,
                // closes the dialog and finishes the page.
                TreasureReportRequest.reportTreasure(extrasBabyId, reasonId, new UiResponseListener(BabyDetailActivity.this, true) {
                    @Override
                    public void onResponseSuccess(Object response, String msg, Object tag, boolean fromCache) {
                        handleRemoveSuccess((NoDataResponse) response, msg, tag, fromCache);
                    }

                    public void handleRemoveSuccess(NoDataResponse response, String msg, Object requestObj, boolean fromCache) {
                        super.onResponseSuccess(response, msg, requestObj, fromCache);
                        ToastUtils.showShort(msg);
                        EventBus.getDefault().post(new BabyStateHolder.BabyFollow());
                        if (BabyDetailActivity.this.mDialog != null) {
                            BabyDetailActivity.this.mDialog.dismiss();
                        }

                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }).sendRequest();
            }
        });

        tvLefet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    // The position and message id are captured so the positive button deletes the row that was
    // long-pressed.
    private void dialogConfirmDeleteComment(int position, final int messageId) {
        alterDialog = DialogUtil.showSingleOptionDialog(BabyDetailActivity.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(context, "app_dynamic_comment_delete");
                requestDeleteComment(messageId, position);
            }
        });
    }

    // The chat button is hidden for the viewer's own item. For others it opens a chat using
    // babyDetailNew's user IM info and babyCreatorId.
    private void imBtnInit() {
        if (isMy) {
            headerViewHolder.imageBtnIM.setVisibility(View.GONE);
        } else {
            headerViewHolder.imageBtnIM.setVisibility(View.VISIBLE);
            headerViewHolder.imageBtnIM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (babyDetailNew.getUserInfo() != null) {
                        ImManager.getInstance().openChatting(context, babyDetailNew.getUserInfo().getImInfo(), babyCreatorId);
                    }
                }
            });
        }
    }

    // Sends 1 when not favorited and 2 otherwise. The ItemTypeRequest branch flips the flag after
    // success.
    public void favoriteBtnClickToRequest() {
        if (babyDetailNew.getIsFavorite() == 0) {
            requestBabyDetailFavorite(1);
        } else {
            requestBabyDetailFavorite(2);
        }
    }

    // Draws the favorite icon above the text. It uses the filled icon only when the flag is 1, and
    // the empty one for any other value or when no baby is loaded.
    public void favoriteBtnChangeStyle() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_baby_unfavorite);
        if (babyDetailNew != null) {
            if (babyDetailNew.getIsFavorite() == 1) {
                drawable = getResources().getDrawable(R.mipmap.icon_baby_favorite);
            }
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        headerViewHolder.tvLove.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    // Draws the collect icon above the text. It is checked only when babyDetailNew's flag is 1, so
    // with no baby loaded it shows the normal icon.
    public void collectionBtnChangeStyle() {
        Drawable drawable = getResources().getDrawable(R.mipmap.commodity_collect_normal);
        if (babyDetailNew != null) {
            if (babyDetailNew.getIsCollected() == 1) {
                drawable = getResources().getDrawable(R.mipmap.commodity_collect_check);
            }
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        headerViewHolder.tvFav.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    // Removes the first entry whose id is myId, then puts the viewer at the front when collecting.
    // Example: [5, me, 9] with true becomes [me, 5, 9], and with false becomes [5, 9]. Collecting
    // reads the cached user's avatar, so a user must be cached.
    public void collectionListAddOrRemoveMyToList(boolean isCollection) {
        if (babyDetailNew.getFocusUserList() != null && !babyDetailNew.getFocusUserList().isEmpty()) {
            for (int i = 0; i < babyDetailNew.getFocusUserList().size(); i++) {
                if (babyDetailNew.getFocusUserList().get(i).getId() == myId) {
                    babyDetailNew.getFocusUserList().remove(i);
                    break;
                }
            }
        }

        if (isCollection) {
            if (babyDetailNew.getFocusUserList() == null) {
                babyDetailNew.setFocusUserList(new ArrayList<BabydetailsPraiseUser>());
            }

            BabydetailsPraiseUser babydetailsPraiseUser = new BabydetailsPraiseUser();
            babydetailsPraiseUser.setId(myId);
            babydetailsPraiseUser.setHead(UserPreference.getCachedUser().getHead());
            babyDetailNew.getFocusUserList().add(0, babydetailsPraiseUser);
        }
    }

    // Opens the list of users who collected this item, chosen by mode with the id from the extras.
    private void collectionListClick2Activity() {
        if (extrasDetailState == DETAIL_STATE_BABY) {
            startActivity(PraiseListActivity.getActivityIntnet2Baby(context, extrasBabyId));
        } else if (extrasDetailState == DETAIL_STATE_COLLECTION) {
            startActivity(PraiseListActivity.getActivityIntnet2Collection(context, extrasCollectionId));
        }
    }

    // Baby-mode counterpart of the tvFavCount handler, sending 1 or 2 from the baby's isCollected
    // flag.
    private void collectionBtnClickToRequest() {
        if (babyDetailNew.getIsCollected() == 0) {
            requestCollectionDetailCollection(1);
        } else {
            requestCollectionDetailCollection(2);
        }
    }

    // INVISIBLE rather than GONE keeps the follow button's space, so the user row keeps its layout
    // for the owner.
    public void attentionBtnIsShow() {
        if (isMy) {
            headerViewHolder.tvFocus.setVisibility(View.INVISIBLE);
        } else {
            headerViewHolder.tvFocus.setVisibility(View.VISIBLE);
        }
    }

    // Steps the follow state after a successful request: 0 and 2 go to 1, 1 goes to 2, and 3 goes
    // to 0. Any other value stays. Example: following from state 3 gives 0, which shows the
    // followed label. Unfollowing from 0 gives 1, which shows the follow label again.
    public void attentionChangeState() {
        if (isAttention == 0) {
            isAttention = 1;
        } else if (isAttention == 1) {
            isAttention = 2;
        } else if (isAttention == 2) {
            isAttention = 1;
        } else if (isAttention == 3) {
            isAttention = 0;
        }
    }

    public void attentionChangeStateText() {
        if (isAttention == 1 || isAttention == 3) {
            headerViewHolder.tvFocus.setText("+关注");
        } else {
            headerViewHolder.tvFocus.setText("已关注");
        }
    }

    // States 1 and 3 send a follow request and states 0 and 2 send an unfollow. Any other value
    // sends nothing.
    private void attentionButtonClickToRequest() {
        if (isAttention == 1 || isAttention == 3) {
            requestAttentionUser(1);
        } else if (isAttention == 0 || isAttention == 2) {
            requestAttentionUser(2);
        }
    }

    // Colors text1 with color1, then text2 with color2, padding text2 with a space on each side.
    // Example: "A" and "B" give "A B ".
    private SpannableStringBuilder spanText(String text1, String text2, int color1, int color2) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(text1);
        ss.setSpan(new ForegroundColorSpan(color1), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(ss);

        ss = new SpannableString(" " + text2 + " ");
        ss.setSpan(new ForegroundColorSpan(color2), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(ss);
        return style;
    }

    public Bitmap iconCollection, iconUNCollection, iconFavorite, iconUNFavorite, iconPrise, iconUNprise;

    // Classifies the bar as expanded at offset 0, collapsed once the offset reaches the total
    // scroll range, and idle in between. Example with a range of 600: -600 is collapsed and gets
    // dark icons, while -300 is idle and keeps white icons.
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {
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

        if (state == AppBarLayoutCOLLAPSED) {
            textActionbarTitle.setTextColor(getResources().getColor(R.color.actionbar_title_color));
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more);
            ibtnActionbarBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            ibtnActionbarMore.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            textActionbarTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            ibtnActionbarBack.setImageResource(R.mipmap.icon_back_white);
            ibtnActionbarMore.setImageResource(R.mipmap.icon_more_white);
            ibtnActionbarBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
            ibtnActionbarMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_button_bg));
        }
    }

    // The positive button opens the sell-type screen for babyId with request code 1001. Cancel
    // does nothing beyond closing.
    private void showDialog() {
        DialogUtil.showSingleOptionDialog(BabyDetailActivity.this, getString(R.string.publish_dialog_title), getString(R.string.publish_dialog_content), getString(R.string.publish_dialog_postive_text), new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                SelectSellTypeActivity.startActivity(context, babyId, 1001);
            }
        }, getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
    }

    // Pager adapter for a list of photos. Each page inflates its own view, adds it to the
    // container and returns it as the page key, and isViewFromObject matches by identity.
    class PhotoPagerAdapter extends PagerAdapter {
        private ArrayList<Photo> list = new ArrayList<>();

        public PhotoPagerAdapter(ArrayList<Photo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Photo photo = list.get(position);
            View view = View.inflate(BabyDetailActivity.this, R.layout.baby_photo_pageritem, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_photo);
            // Same 4:3 height rule as the main photo fallback, capped by the
            // photo_viewpager_height dimension.
            int height = (screenWidth / 4) * 3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight((int) getResources().getDimension(R.dimen.photo_viewpager_height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            imageView.setLayoutParams(layoutParams);

            TextView baby_phase = (TextView) view.findViewById(R.id.baby_phase);
            TextView baby_flaw_desc = (TextView) view.findViewById(R.id.baby_flaw_desc);

            // Photos of type 3 get the flaw label, plus their description when it is not empty.
            // Other types hide the label.
            if (photo.getType() == 3) {
                baby_phase.setVisibility(View.VISIBLE);
                baby_phase.setText("瑕疵");
                if (!TextUtils.isEmpty(photo.getDesc())) {
                    baby_flaw_desc.setText(photo.getDesc());
                    baby_flaw_desc.setVisibility(View.VISIBLE);
                } else {
                    baby_flaw_desc.setVisibility(View.GONE);
                }
            } else {
                baby_phase.setVisibility(View.GONE);
                baby_phase.setText("");
            }

            if (!TextUtils.isEmpty(photo.getUrl())) {
                // Pages load a 90 percent scale image, with a placeholder until the bitmap
                // arrives.
                final String photoUrl = new ImageOssPathUtil(photo.getUrl())
                        .start().percentage(90).end();

                Glide
                        .with(BabyDetailActivity.this)
                        .load(photoUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.photo_default_bg)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                showPhotoItem((Bitmap) resource, glideAnimation);
                            }

                            public void showPhotoItem(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                imageView.setImageBitmap(resource);
                                // Only page 0's bitmap becomes shareBitmap, so the share image is
                                // always the first photo.
                                if (position == 0) {
                                    shareBitmap = resource;
                                }
                            }
                        });
                // The click handler is attached only when the photo has a URL. It opens the
                // full-screen viewer at this page's position.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoActivityNew.startActivity(BabyDetailActivity.this, imageView, position, list);
                        MobclickAgent.onEvent(BabyDetailActivity.this, "collection_detail_picture");
                    }
                });
            }
            // The view has to be added to the container here and returned, because the pager uses
            // the returned object as the page key in isViewFromObject and destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }
    }

    // Callback from RemoveReasonAdapter. It stores the tapped reason's id for the next removal
    // report.
    @Override
    public void onClick(int id) {
        reasonId = id;
    }

    // Holds the header view's widgets, bound by ButterKnife to the view passed to the constructor.
    // bindUserInfo and the two header binders read and update these fields.
    static class HeaderViewHolder {

        @Bind(R.id.ivMainPhoto)
        ImageView ivMainPhoto;
        @Bind(R.id.show_gallery)
        RelativeLayout showGallery;
        @Bind(R.id.tvCertification)
        TextView tvCertification;
        @Bind(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @Bind(R.id.ivExpand)
        ImageView ivExpand;
        @Bind(R.id.layoutCommodityInfo)
        RelativeLayout layoutCommodityInfo;
        @Bind(R.id.babyDetailsList)
        RecyclerView babyDetailsList;
        @Bind(R.id.layoutBabyInfo)
        LinearLayout layoutBabyInfo;
        @Bind(R.id.blueView2)
        View blueView2;
        @Bind(R.id.line3)
        View line3;
        @Bind(R.id.photoList)
        RecyclerView photoList;
        @Bind(R.id.line4)
        View line4;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.babyInfoList)
        RecyclerView babyInfoList;
        @Bind(R.id.layoutCreator)
        RelativeLayout layoutCreator;
        @Bind(R.id.tvCreator)
        TextView tvCreator;
        @Bind(R.id.tvPeople)
        TextView tvPeople;
        @Bind(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.ivUserLevel)
        ImageView ivUserLevel;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvFocus)
        TextView tvFocus;
        @Bind(R.id.ivLocation)
        ImageView ivLocation;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.ivCommPrivacy)
        ImageView ivCommPrivacy;
        @Bind(R.id.tvFocusAndFans)
        TextView tvFocusAndFans;
        @Bind(R.id.tvUserSign)
        TextView tvUserSign;
        @Bind(R.id.imageBtnIM)
        ImageButton imageBtnIM;
        @Bind(R.id.layoutBusinessmenInfo)
        RelativeLayout layoutBusinessmenInfo;
        @Bind(R.id.layoutAddToBaby)
        RelativeLayout layoutAddToBaby;
        @Bind(R.id.layoutFavOrLove)
        FrameLayout layoutFavOrLove;

        @Bind(R.id.tvAddToBaby)
        TextView tvAddToBaby;
        @Bind(R.id.tvFavCount)
        TextView tvFavCount;

        @Bind(R.id.tvLove)
        TextView tvLove;
        @Bind(R.id.tvFav)
        TextView tvFav;

        @Bind(R.id.centerLine)
        View centerLine;

        @Bind(R.id.relatedInfo)
        LinearLayout relatedInfo;

        /**
         * Binds the annotated fields against this header view, so every id must exist in
         * activity_baby_detail_header_v30.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void release() {
        }
    }
}
