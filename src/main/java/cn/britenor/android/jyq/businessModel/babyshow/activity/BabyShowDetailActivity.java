/*
 * Shows one baby show post with its comment thread. onCreate resolves the post id (URI query
 * first, then intent extras), binds the views, builds a header from baby_show_detail_header and
 * creates a BabyShowDetailPresenter, whose reference arrives through setPresenter. The presenter
 * loads the post and its comments and calls back into the BabyShowDetailContract.View methods
 * here: showBabyDetail fills the header, and showCommentList pages comments into commentList,
 * which the CommentListView displays. User actions such as praise, comment, follow, the more menu,
 * add photo and share are handed to the presenter. Its success callbacks update the views and post
 * EventBus events so other screens can sync their counts. The activity also listens on EventBus to
 * reload comments after a reply or a sort change, and startNum from the intent decides whether the
 * thread opens at a given comment.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.animation.PulseLargeAnimation;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.contract.BabyShowDetailContract;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.babyshow.presenter.BabyShowDetailPresenter;
import cn.britenor.android.jyq.businessModel.babyshow.vote.VoteHeaderView;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.activity.ReplyDynamicCommentActivity;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.tag.activity.ShowTagActivity;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.WrapLayout;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;
import com.varunest.sparkbutton.SparkButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝详情
 */
@MLinkRouter(keys = "baby_show_details")
public class BabyShowDetailActivity extends BaseActivity implements BabyShowDetailContract.View, XRecyclerView.LoadingListener {


    /**
     * Intent extra keys. START_NUM and KEY_SHOW_KEYBOARD are read only in onCreate, and only when
     * getUriExtra left no positive id.
     */
    private final static String KEY_BABYSHOW_ID = "babyShowId";
    private final static String START_NUM = "commentId";
    private static final String KEY_SHOW_KEYBOARD = "show_key_board";
    /**
     * Both praise icons are decoded once in onCreate, then swapped on sparkButton whenever the
     * praise state changes.
     */
    public Bitmap iconPrise;
    public Bitmap iconUNprise;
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
    @Bind(R.id.ibAddPhoto)
    ImageButton ibAddPhoto;
    @Bind(R.id.etBottomNAVInput)
    EditText etBottomNAVInput;
    @Bind(R.id.bottomNAVCommentBtnIcon)
    ImageView bottomNAVCommentBtnIcon;
    @Bind(R.id.bottomNAVCommentBtnText)
    TextView bottomNAVCommentBtnText;
    @Bind(R.id.bottomNAVCommentBtn)
    LinearLayout bottomNAVCommentBtn;
    @Bind(R.id.spark_button)
    ImageView sparkButton;
    @Bind(R.id.spark_button_real)
    SparkButton sparkButtonReal;
    @Bind(R.id.bottomNAVPraiseBtn)
    LinearLayout bottomNAVPraiseBtn;
    @Bind(R.id.bottomNavRootLayout)
    LinearLayout bottomNavRootLayout;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private Context context;
    /**
     * Set by the RefreshDynamicDetail event handler and consumed by the next showCommentList,
     * which scrolls there once and resets it to -1.
     */
    private int backFromReplyDetailActivityPosition = -1;//从二级评论页面返回到一级列表的某一项（刷新用）
    private RequestManager glideRequest;
    /**
     * addComment and the add-photo click index commentList with this value only when it is not -1
     * and the list is non-empty.
     */
    private int comPosition = -1;//即将被回复的评论的位置,-1代表回复此帖子,其他值即对应list位置
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    /**
     * Fills headerViewHolder.activityLayout through fillVoteList, and only when showBabyDetail
     * runs with startNum 0.
     */
    private VoteHeaderView babyShowActivityListViewHelper;

    /**
     * 获取当前界面的intent
     *
     * @param context     context
     * @param babyShowId  baby show id
     * @param replayIndex index of the comment to start from
     */
    public static Intent getActivity(Context context, int babyShowId, int replayIndex) {
        Intent intent = new Intent(context, BabyShowDetailActivity.class);
        intent.putExtra(KEY_BABYSHOW_ID, babyShowId);
        // replayIndex travels as the START_NUM extra. A positive value opens the thread at that
        // comment and shows the see-all link.
        intent.putExtra(START_NUM, replayIndex);
        return intent;
    }

    /**
     * Without START_NUM, onCreate reads 0, which opens the full thread.
     */
    public static Intent getActivity(Context context, int babyShowId) {
        Intent intent = new Intent(context, BabyShowDetailActivity.class);
        intent.putExtra(KEY_BABYSHOW_ID, babyShowId);
        return intent;
    }

    private static final String INTENT_FORM_WEB = "key_form_web";

    public static Intent getActivityForWeb(Context context, int babyShowId) {
        Intent intent = new Intent(context, BabyShowDetailActivity.class);
        intent.putExtra(KEY_BABYSHOW_ID, babyShowId);
        intent.putExtra(INTENT_FORM_WEB, true);
        return intent;
    }

    public static Intent getActivity(Context context, int babyShowId, boolean showKeyboard) {
        Intent intent = new Intent(context, BabyShowDetailActivity.class);
        intent.putExtra(KEY_BABYSHOW_ID, babyShowId);
        // When true, onCreate switches the window to SOFT_INPUT_STATE_VISIBLE, replacing the
        // hidden mode it set before super.onCreate.
        intent.putExtra(KEY_SHOW_KEYBOARD, showKeyboard);
        return intent;
    }


    /**
     * Follow state taken from the post (see changeFriendIcon for how values map to icons). It is
     * handed to getOperationFriendType when the add-friend button is tapped.
     */
    private int attentionType;


    /**
     * Next comment page to request. showCommentList advances it after each page it accepts, and
     * onLoadMore sends its current value.
     */
    private int mPage = 1;

    /**
     * -1 means not yet resolved. getUriExtra may set it from the URI or a string extra before
     * onCreate falls back to the int extra.
     */
    private int babyShowDetailId = -1;
    private boolean showKeyBroand;

    private BabyShowDetailContract.Presenter mPresenter;
    private Dynamicdetails dynamicDetails;
    /**
     * Comments sent since the post was last shown. commentSent adds it to the server count, and
     * showBabyDetail resets it.
     */
    private int sentCommentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden on open, unless the show-keyboard
        // extra later switches it to visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_show_details);
        // Must run before initView and before any presenter callback, since both use the bound
        // fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the two onEventMainThread handlers
        // would receive nothing.
        EventBus.getDefault().register(this);

        getUriExtra();
        // Extras are read only when the URI or string extra gave no positive id. If getUriExtra
        // produced 0, the inner check is false and the id stays 0. If it gave 15, neither startNum
        // nor the keyboard flag is read, so both keep their defaults.
        if (babyShowDetailId <= 0) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing extra gives 0, which opens the full thread.
                startNum = getIntent().getIntExtra(START_NUM, 0);
                if (babyShowDetailId < 0) {
                    babyShowDetailId = extras.getInt(KEY_BABYSHOW_ID);
                }
                showKeyBroand = extras.getBoolean(KEY_SHOW_KEYBOARD);
                if (showKeyBroand) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }

        }

        context = this;
        glideRequest = Glide.with(context);
        babyShowActivityListViewHelper = new VoteHeaderView(this);
        // Decoded before the presenter exists, so showBabyDetail and the praise callbacks always
        // have both icons ready.
        iconUNprise = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_good_gary);
        iconPrise = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_good_blue);

        initView();

        // mPresenter is assigned only in setPresenter, so the next line needs this constructor to
        // have handed the presenter over already.
        new BabyShowDetailPresenter(context, babyShowDetailId, 24, this);
        // start() returns a flag kept as isLogin. Only when it is true does the first load run:
        // spinner on, post detail, then page 1 of comments from startNum.
        boolean isLogin = mPresenter.start();
        if (isLogin) {
            swipeLayout.setRefreshing(true);
            mPresenter.loadBabyDetail();
            mPage = 1;
            mPresenter.loadBabyComment(true, mPage, startNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the draft each time the screen returns to the foreground, including after the
        // reply screen that the add-photo button opens with the draft as content.
        if (etBottomNAVInput != null) {
            etBottomNAVInput.setText("");
        }
    }

    private int startNum;

    /**
     * Wires the header and every click and scroll listener. It reads startNum and
     * babyShowDetailId, so onCreate must set both before calling it.
     */
    private void initView() {
        InputMethodManager imm = (InputMethodManager) etBottomNAVInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etBottomNAVInput.getWindowToken(), 0); //强制隐藏键盘
        // setup comment list view
        headerView = LayoutInflater.from(this).inflate(R.layout.baby_show_detail_header, null, false);
        // The header is inflated with no parent, bound by its own holder and added to the list as
        // a header view. It stays hidden until showBabyDetail or displayNoData reveals it.
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
        headerViewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // See all drops the start comment and reloads the post and page 1 with startNum 0,
                // so the next showBabyDetail also fills votes, photos and tags.
                startNum = 0;
                BabyShowDetailActivity.this.swipeLayout.setRefreshing(true);
                mPresenter.loadBabyDetail();
                mPage = 1;
                mPresenter.loadBabyComment(true, mPage, startNum);
            }
        });
        headerViewHolder.photoList.setLayoutManager(new LinearLayoutManager(context));
        headerViewHolder.photoList.setNestedScrollingEnabled(false);
        headerView.setVisibility(View.GONE);
        commentListView.setVisibility(View.GONE);
        commentListView.addHeaderView(headerView);
        commentListView.setNeedFixOldVersion(true, babyShowDetailId);
        commentListView.setLoadingListener(this);
        commentListView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
        commentListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Pull-to-refresh is enabled only while the first fully visible item is at index 0
                // or 1. Once the post has loaded, the title reads SHOW there and shows the
                // creator's name after scrolling past.
                int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                swipeLayout.setEnabled(position == 1 || position == 0);
                if (dynamicDetails != null) {
                    textActionbarTitle.setText((position == 1 || position == 0) ? "SHOW" : dynamicDetails.getCreateBy());
                }
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always reloads comments from start index 0, unlike the first load, which uses
                // startNum. startNum itself is not reset here, so the header parts and list data
                // tied to it keep their state.
                swipeLayout.setRefreshing(true);
                mPresenter.loadBabyDetail();
                mPage = 1;
                mPresenter.loadBabyComment(true, mPage, 0);
            }
        });
        // setup click listener for button

        ibtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what the menu offers for this post; dynamicDetails is
                // still null until showBabyDetail has run.
                mPresenter.opreationMoreMenu(dynamicDetails);
            }
        });

        headerViewHolder.ibAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter maps the current follow state to an operation type, and
                // changeFriendIcon later records the new state.
                int operationType = mPresenter.getOperationFriendType(attentionType);
                mPresenter.operationFriend(dynamicDetails, operationType);
            }
        });


        bottomNAVPraiseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发生按钮点击事件
                sparkButtonReal.setVisibility(View.VISIBLE);
                // The SparkButton is only a visual burst: it is shown for 250 ms through the
                // application's postDelayed and then hidden again. The lasting praise icon lives
                // on sparkButton.
                sparkButtonReal.setAnimationSpeed(1);
                sparkButtonReal.playAnimation();
                //使一个动作在一段时间之后执行
                MyApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sparkButtonReal.setVisibility(View.GONE);
                    }
                }, 250);
                // Stays unclickable until priseSuccessful or unPriseSuccessful re-enables it, so
                // repeated taps cannot start a second praise request while one is pending.
                changePriseButtonClike(false);
                //点赞或取消点赞
                mPresenter.operationPrise(dynamicDetails);
            }
        });

        // 监听评论键盘
        etBottomNAVInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's send action; any other action falls
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    addComment();
                    return true;
                }
                return false;
            }
        });

        bottomNAVCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment();
            }
        });

        // 添加照片
        ibAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the draft, post id and reply target to the reply screen. comId is 0 when
                // replying to the post itself (comPosition -1) or when no comments are loaded. The
                // 9 given as stType matches the type that addComment sets on new comments.
                if (canDoInCurrentCircleAndShowDialog()) {
                    int comId = (comPosition == -1 || commentList == null || commentList.isEmpty()) ? 0 : commentList.get(comPosition).getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("extraDynamicId", babyShowDetailId);
                    bundle.putInt("parentId", 0);
                    bundle.putInt("comId", comId);
                    bundle.putInt("comFromPosition", comPosition);
                    bundle.putInt("stType", 9);
                    bundle.putString("content", etBottomNAVInput.getText().toString());
                    ReplyDynamicCommentActivity.openActivity(context, bundle);
                    MobclickAgent.onEvent(context, "dynamic_click_add");
                }
            }
        });
        ibtnActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs only when canDoInCurrentCircleAndShowDialog allows it. It pulses the button and sends
     * only trimmed, non-empty text; a blank or whitespace-only draft shows a toast instead. The
     * comment goes to the presenter with type 9 and the post id as target, and commentSent handles
     * the result.
     */
    private void addComment() {
        if (canDoInCurrentCircleAndShowDialog()) {
            YoYo.with(new PulseLargeAnimation()).duration(200).playOn(bottomNAVCommentBtn);
            //发送被评论的ID和内容给后台服务器

            String content = etBottomNAVInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(getString(R.string.please_input_text));
            } else {
                int comId = (comPosition == -1 || commentList == null || commentList.isEmpty()) ? 0 : commentList.get(comPosition).getId();
                AndroidUtils.hiddenKeyboard(context, bottomNAVCommentBtn);
                Comment comment = new Comment();
                comment.setType(9);
                comment.setContents(content);
                comment.setTargetId(babyShowDetailId);
                mPresenter.sendComment(comment, "");
            }
        }
    }

    /**
     * Controls whether the praise button reacts to taps; it is false while a praise request is
     * pending.
     */
    private void changePriseButtonClike(boolean canClike) {
        if (canClike) {
            bottomNAVPraiseBtn.setClickable(true);
        } else {
            bottomNAVPraiseBtn.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * get baby show list item id by uri
     */
    private void getUriExtra() {
        // Takes the post id from a babyShowId query parameter when the intent carries a URI, and
        // otherwise from a string extra with the same name.
        Uri data = this.getIntent().getData();
        if (data != null) {
            if (data.getQueryParameter("babyShowId") != null) {
                babyShowDetailId = Integer.valueOf(data.getQueryParameter("babyShowId").trim());
            }
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                try {
                    // getStringExtra returns null when the extra is absent or not a string, so
                    // trim throws and the catch leaves the id as it was, letting onCreate fall
                    // back to the int extra.
                    babyShowDetailId = Integer.valueOf(intent.getStringExtra("babyShowId").trim());
                } catch (Exception e) {
                    // no string extra with a valid id
                }
            }
        }
    }

    @Override
    public Intent getIntent() {
        return super.getIntent();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // Requests the page held in mPage, which showCommentList has already moved past the last
        // accepted page. It passes 0 as the start index, so paging never reuses startNum.
        mPresenter.loadBabyComment(false, mPage, 0);
    }


    /**
     * 判断是否是自己，来决定是否隐藏UM按钮
     * 自己 true，GONE，false，VISIBLE
     *
     * @param creator
     */
    @Override
    public void displayIMButtonOrNot(int creator) {
        // With no cached user nothing changes. Otherwise the IM and add-friend buttons hide on the
        // viewer's own post and show on anyone else's.
        User cachedUser = UserPreference.getCachedUser();
        if (cachedUser != null) {
            if (creator == cachedUser.getId()) {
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
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void showTitleAndContent(Dynamicdetails dynamic) {
        SpannableString spannableString;

        // Title and content share one TextView. For example, title "Hi" and content "abc" give
        // "Hi\n\nabc" with lengthOfTitle 4, covering the title and the blank line. Indices 0 to 4
        // get 15sp bold dark text, and 4 to 7 get 13sp normal grey text.
        StringBuilder sb = new StringBuilder();
        int lengthOfTitle = 0;
        int lengthOfContent = 0;
        if (!TextUtils.isEmpty(dynamic.getTitle())) {
            sb.append(dynamic.getTitle());
            lengthOfTitle = dynamic.getTitle().length();
        }

        if (lengthOfTitle > 0) {
            sb.append("\n\n");
            // The separator follows only a title and counts toward the title's span, so the
            // content span always starts at lengthOfTitle.
            lengthOfTitle += "\n\n".length();
        }
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            lengthOfContent = dynamic.getContent().length();
        }
        if (lengthOfContent > 0) {
            sb.append(dynamic.getContent());
        }


        spannableString = new SpannableString(sb.toString());
        if (lengthOfTitle > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, lengthOfTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, lengthOfTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体样式（正常，粗体，斜体，粗斜体）
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_242424)), 0, lengthOfTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        }
        if (lengthOfContent > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), lengthOfTitle, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), lengthOfTitle, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体样式（正常，粗体，斜体，粗斜体）
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_888888)), lengthOfTitle, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        }

        // With neither title nor content, the text view is hidden.
        headerViewHolder.textAll.setVisibility(TextUtils.isEmpty(sb.toString()) ? View.GONE : View.VISIBLE);
        headerViewHolder.textAll.setText(spannableString);
    }

    @Override
    public void showTitle(String content) {
    }

    @Override
    public void showContent(String content) {

    }

    private Bitmap shareBitmap;

    @Override
    public void showCameFrom(String map) {
        // Prefixes the source name with "来自:" ("From:").
        headerViewHolder.tvCameFrom.setText("来自:" + map);
    }

    @Override
    public void showTagList(final List<Tag> tags) {
        // A null or empty list hides the layout. The click listener indexes into the same list
        // that is passed to setData.
        headerViewHolder.tagLayout.setVisibility((tags == null || tags.size() <= 0) ? View.GONE : View.VISIBLE);
        headerViewHolder.tagLayout.setData(tags, context);
        headerViewHolder.tagLayout.setMarkClickListener(new WrapLayout.MarkClickListener() {
            @Override
            public void clickMark(int position) {
                Tag tag = tags.get(position);
                if (tag != null)
                    context.startActivity(ShowTagActivity.getActivity(context, tag.getId(), tag.getTagName()));
            }
        });
    }


    @Override
    public void showPhotoList(List<Photo> photoList) {
        if (photoList == null || photoList.size() <= 0) {
            headerViewHolder.photoList.setVisibility(View.GONE);
        } else {
            headerViewHolder.photoList.setVisibility(View.VISIBLE);

            CommodityDetailPhotoListAdapter adapter = new CommodityDetailPhotoListAdapter(context);
            // The adapter reports a bitmap that becomes shareBitmap, which showShareDialog later
            // passes on. Until a report arrives it stays null.
            adapter.setReturnBitmapListener(new CommodityDetailPhotoListAdapter.ReturnBitmapListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    shareBitmap = bitmap;
                }
            });
            headerViewHolder.photoList.setAdapter(adapter);
            adapter.setData(photoList);
        }
    }


    private List<Comment> commentList = new ArrayList();

    /**
     * Page 1 resets paging, clears the list and ends the refresh; any other page ends load-more. A
     * page is appended only while mPage is within totalPage. With totalPage 3, pages 1 to 3 are
     * appended and mPage becomes 4, so the next call with mPage 4 appends nothing and reports no
     * more. With totalPage 0, the first call clears the list and reports no more at once.
     */
    @Override
    public void showCommentList(int page, CommentList comments) {
        commentListView.setVisibility(View.VISIBLE);
        if (page == 1) {
            mPage = 1;
        }
        swipeLayout.setRefreshing(false);
        if (mPage == 1) {
            if (commentList != null)
                commentList.clear();
            commentListView.refreshComplete();
        } else {
            commentListView.loadMoreComplete();
        }
        if (mPage > comments.getTotalPage()) {
            commentListView.noMoreLoading();
        } else {
            if (comments.getData() != null && !comments.getData().isEmpty())
                commentList.addAll(comments.getData());
            mPage++;
        }

        // The whole list is handed over again on every page, together with startNum.
        commentListView.setData(commentList, startNum);
        // After a reply screen reports back, the list scrolls once to the remembered position, and
        // the marker is then cleared.
        if (backFromReplyDetailActivityPosition != -1)
            commentListView.smoothScrollToPosition(backFromReplyDetailActivityPosition);
        backFromReplyDetailActivityPosition = -1;
    }

    @Override
    public void showUserInfo(UserInfoSimple user) {
        if (user != null) {
            if (TextUtils.isEmpty(user.getHead())) {
                setDefaultUserPicture(headerViewHolder.imageUserPicture, user.getSex());
            } else {
                // The avatar URL is rewritten for a 50 by 50 image. Without a head URL, a default
                // picture chosen by sex is set. Sex 0 maps to the female image here, in the
                // placeholder and in the sex icon.
                String headUrl = new ImageOssPathUtil(user.getHead()).start().width(50).hight(50).end();
                glideRequest.load(headUrl).asBitmap().centerCrop().placeholder(user.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man).into(headerViewHolder.imageUserPicture);
            }
            headerViewHolder.imageUserSex.setImageResource(user.getSex() == 0 ? R.mipmap.home_sex : R.mipmap.home_sex_man);
            headerViewHolder.textUserName.setText(user.getNickname());
            headerViewHolder.tvLocation.setText(user.getLocationInfo());
            headerViewHolder.tvLocation.setVisibility(TextUtils.isEmpty(user.getLocationInfo()) ? View.GONE : View.VISIBLE);
            headerViewHolder.imageBtnIM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.launchIM(dynamicDetails);
                }
            });

            //用户等级图标
            UserScore userScore = dynamicDetails.getUserScore();
            // The level icon is read from the dynamicDetails field, not from the user argument, so
            // this method depends on showBabyDetail having stored the post first, which it does
            // before calling here.
            if (userScore != null) {
                Photo logo = userScore.getLogo();
                if (logo != null && !TextUtils.isEmpty(logo.getUrl())) {
                    // DiskCacheStrategy.SOURCE caches the original download rather than the
                    // transformed result.
                    glideRequest.load(logo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(headerViewHolder.ivUserLevel);
                }
            }
            headerViewHolder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicDetails != null)
                        HomePageNewActivity.openCommunityPersonHomePageActivity(context, dynamicDetails.getUid());
                }
            });
        }
    }

    @Override
    public void showBabyDetail(Dynamicdetails dynamicdetails) {
        // A null detail leaves the screen untouched. Otherwise the post is stored,
        // sentCommentCount is reset, the header is revealed and refilled, and delete is offered on
        // every comment when the viewer is the post's author.
        if (dynamicdetails != null) {
            this.dynamicDetails = dynamicdetails;
            sentCommentCount = 0;

            headerView.setVisibility(View.VISIBLE);

            User user = UserPreference.getCachedUser();
            if (user != null)
                commentListView.setAllShowDelete(dynamicdetails.getUid() == user.getId());

            // isPraise 1 selects the blue icon; any other value selects the grey one.
            sparkButton.setImageBitmap(dynamicdetails.getIsPraise() == 1 ? iconPrise : iconUNprise);
            attentionType = dynamicDetails.getIsAttention();
            changeFriendIcon(attentionType);

            //title
            //content
            this.showTitleAndContent(dynamicDetails);
            //来自哪里的
            this.showCameFrom(dynamicDetails.getcName());

            this.displayIMButtonOrNot(dynamicDetails.getUid());
            //创建者信息
            UserInfoSimple userInfoSimple = new UserInfoSimple();
            userInfoSimple.setNickname(dynamicDetails.getUserName());
            userInfoSimple.setLocationInfo(dynamicDetails.getCityName());
            userInfoSimple.setHead(dynamicDetails.getHeadUrl());
            userInfoSimple.setIsAttention(dynamicDetails.getIsAttention());
            userInfoSimple.setSex(dynamicDetails.getSex());
            this.showUserInfo(userInfoSimple);

            // 发布时间和浏览量
            headerViewHolder.tvReadCount.setText("" + dynamicdetails.getPopularity());
            headerViewHolder.tvPraiseCount.setText("" + dynamicdetails.getPraiseCount());
            headerViewHolder.textTime.setText(dynamicdetails.getTimeDesc());

            headerViewHolder.tvSeeAll.setVisibility(startNum > 0 ? View.VISIBLE : View.GONE);
            //显示捆绑的商品
            List<CommodityListItem> commodityListItems = dynamicdetails.getGoodsList();
            // With no goods, the bind-goods section keeps whatever visibility it had. With goods,
            // it is shown and its row rebuilt.
            if (commodityListItems != null && commodityListItems.size() > 0) {
                headerViewHolder.layoutBindGoods.setVisibility(View.VISIBLE);
                setGoodListView(commodityListItems, headerViewHolder.layoutGoods);
            }
            // Votes, photos and tags are filled only when the thread opens from its start
            // (startNum 0). A screen opened at a comment shows none of them until see all resets
            // startNum.
            if (startNum == 0) {
                babyShowActivityListViewHelper.fillVoteList(dynamicdetails, headerViewHolder.activityLayout);
                //图片列表
                if (dynamicdetails.getVideo() != null) {
                    // The video goes first. A new list copies the pictures, then the cover (or an
                    // empty Photo when there is none) is given type 44 and the video URL and
                    // inserted at index 0. Two pictures plus a video give three entries, video
                    // first.
                    BabyShowVideo video = dynamicdetails.getVideo();
                    List<Photo> photos = new ArrayList<>();
                    if (dynamicdetails.getPicList() != null)
                        photos.addAll(dynamicdetails.getPicList());
                    Photo videoPhoto = video.getCover();
                    if (videoPhoto == null) {
                        videoPhoto = new Photo();
                    }
                    videoPhoto.setType(44);
                    videoPhoto.setVideoUrl(video.getUrl());
                    photos.add(0, videoPhoto);
                    showPhotoList(photos);
                } else {
                    showPhotoList(dynamicdetails.getPicList());
                }

                List<Tag> tag = dynamicdetails.getTagList();
                // Tags are set only when present, so an empty list leaves the tag layout as it
                // was.
                if (tag != null && tag.size() > 0) {
                    this.showTagList(tag);
                }
            }

        }
    }

    @Override
    public void showedOwner(boolean isOwner) {

    }

    /**
     * 设置商品列表
     */
    private void setGoodListView(List<CommodityListItem> goodsList, LinearLayout layoutGoods) {
        // Rebuilds the goods row from scratch on each call. A single item uses the type1 layout at
        // full screen width; two or more use type2 tiles of equal square size.
        layoutGoods.removeAllViews();
        int size = goodsList.size();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        if (size == 1) {
            //只有一个商品时按屏幕宽度显示
            final CommodityListItem item = goodsList.get(0);
            View con = getLayoutInflater().inflate(R.layout.layout_good_type1, layoutGoods, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) con.getLayoutParams();
            ImageView ivPic = (ImageView) con.findViewById(R.id.ivPic);
            TextView tvName = (TextView) con.findViewById(R.id.tvName);
            TextView tvPrice = (TextView) con.findViewById(R.id.tvPrice);
            TextView tvState = (TextView) con.findViewById(R.id.tvState);
            setGoodState(tvState, item);
            // Without a main picture the launcher icon is shown, and Glide also falls back to it
            // when the load fails.
            if (item == null || item.getMainPic() == null) {
                ivPic.setImageResource(R.mipmap.ic_launcher);
            } else {
                glideRequest.load(item.getMainPic().getUrl()).asBitmap().error(R.mipmap.ic_launcher).into(ivPic);
            }
            tvName.setText(item.getTitle());
            tvPrice.setText("￥" + item.getPrice());
            layoutParams.width = screenWidth;
            con.setLayoutParams(layoutParams);
            con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityLabelHelper.openItemDetailOrDeleted(BabyShowDetailActivity.this, item);
                }
            });
            layoutGoods.addView(con);
        } else {
            // Tile width is the screen width minus dp2px(this, 28), split in three. On a 1080 px
            // screen where dp2px returns 84, each tile and its picture are 332 px square.
            int width = (screenWidth - DensityUtil.dp2px(this, 28)) / 3;
            for (int i = 0; i < size; i++) {
                final CommodityListItem item = goodsList.get(i);
                View con = getLayoutInflater().inflate(R.layout.layout_good_type2, layoutGoods, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) con.getLayoutParams();
                layoutParams.width = width;
                con.setLayoutParams(layoutParams);

                ImageView ivPic = (ImageView) con.findViewById(R.id.ivPic);
                TextView tvName = (TextView) con.findViewById(R.id.tvName);
                TextView tvPrice = (TextView) con.findViewById(R.id.tvPrice);
                TextView tvState = (TextView) con.findViewById(R.id.tvState);
                setGoodState(tvState, item);
                FrameLayout.LayoutParams layoutParamsPic = (FrameLayout.LayoutParams) ivPic.getLayoutParams();
                layoutParamsPic.width = width;
                layoutParamsPic.height = width;
                ivPic.setLayoutParams(layoutParamsPic);
                if (item == null || item.getMainPic() == null) {
                    ivPic.setImageResource(R.mipmap.ic_launcher);
                } else {
                    glideRequest.load(item.getMainPic().getUrl()).asBitmap().error(R.mipmap.ic_launcher).into(ivPic);
                }
                tvName.setText(item.getTitle());
                tvPrice.setText("￥" + item.getPrice());
                con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommodityLabelHelper.openItemDetailOrDeleted(BabyShowDetailActivity.this, item);
                    }
                });
                layoutGoods.addView(con);
            }
        }

    }

    /**
     * State 0 labels the item deleted and state 1 hides the label. Any other state reads ended
     * when displayType is 3, and taken off sale otherwise. Only state 1 changes visibility, so in
     * every other case the label's visibility comes from the layout.
     */
    private void setGoodState(TextView tvState, CommodityListItem item) {
        int state = item.getState();
        if (state == 0) {
            // 已删除
            tvState.setText("已删除");
        } else if (1 == state) {
            tvState.setVisibility(View.GONE);
        } else {
            int displayType = item.getDisplayType();
            if (3 == displayType) {
                // 已结束
                tvState.setText("已结束");
            } else {
                tvState.setText("已下架");
            }
        }
    }

    @Override
    public void changeFriendIcon(int type) {
        // 1 and 3 show the followed icon, 0 the add icon and 2 the grey friendship icon. Any other
        // value keeps the current icon but is still stored.
        this.attentionType = type;
        if (type == 1 || type == 3) {
            headerViewHolder.ibAddFriend.setImageResource(R.mipmap.icon_followed_blue);
        } else if (type == 0) {
            headerViewHolder.ibAddFriend.setImageResource(R.mipmap.icon_add_friend_blue);
        } else if (type == 2) {
            headerViewHolder.ibAddFriend.setImageResource(R.mipmap.icon_friendship_gray);
        }
    }

    /**
     * Updates the local count and flag rather than reloading, re-enables the praise button and
     * posts DynamicPraises with the new count so other screens can match it. For example, 7
     * praises become 8 with liked true.
     */
    @Override
    public void priseSuccessful() {
        //数量加一
        dynamicDetails.setPraiseCount(dynamicDetails.getPraiseCount() + 1);
        dynamicDetails.setIsPraise(1);
        changePriseButtonClike(true);
        headerViewHolder.tvPraiseCount.setText("" + dynamicDetails.getPraiseCount());
        sparkButton.setImageBitmap(iconPrise);
        EventBus.getDefault().post(new Event.DynamicPraises(babyShowDetailId, dynamicDetails.getPraiseCount(), true));
    }

    /**
     * Mirror of priseSuccessful: 8 praises become 7, and the event carries false.
     */
    @Override
    public void unPriseSuccessful() {
        //数量减一
        dynamicDetails.setPraiseCount(dynamicDetails.getPraiseCount() - 1);
        dynamicDetails.setIsPraise(0);
        changePriseButtonClike(true);
        headerViewHolder.tvPraiseCount.setText("" + dynamicDetails.getPraiseCount());
        sparkButton.setImageBitmap(iconUNprise);
        EventBus.getDefault().post(new Event.DynamicPraises(babyShowDetailId, dynamicDetails.getPraiseCount(), false));
    }

    /**
     * Re-enables the comment button, appends the returned comment locally without reloading and
     * clears the draft. It then posts the post's comment total: with a server count of 5, the
     * first and second sends post 6 and 7.
     */
    @Override
    public void commentSent(Comment comment, String comMessage) {
        bottomNAVCommentBtn.setClickable(true);
        if (comment != null) {
            commentList.add(comment);
            commentListView.notifyDataSetChanged();
        }
        ToastUtils.showShort(comMessage);
        etBottomNAVInput.setText("");

        if (dynamicDetails != null)
            EventBus.getDefault().post(new Event.DynamicComment(babyShowDetailId, dynamicDetails.getCommentCount() + (++sentCommentCount)));
    }

    /**
     * Removes by index from the same list the view shows, then posts RefreshCommentList; postion
     * must therefore be a valid index into commentList.
     */
    @Override
    public void commentDeleted(int postion, String comMessage) {
        commentList.remove(postion);
        commentListView.notifyDataSetChanged();
        EventBus.getDefault().post(new Event.RefreshCommentList());
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showShareDialog() {
        if (dynamicDetails != null) {
            ShareDialog dialogFragment = new ShareDialog(context);
            ShareUtils.shareDynamic(dialogFragment, dynamicDetails, shareBitmap);
            dialogFragment.show();
        }
    }

    @Override
    public void showVote(VoteDetail vote) {

    }


    @Override
    public void setPresenter(BabyShowDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Either way the spinner stops. true hides both the header and the list; false shows both.
     */
    @Override
    public void displayNoData(boolean ret) {
        swipeLayout.setRefreshing(false);
        if (ret) {
            headerView.setVisibility(View.GONE);
            commentListView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the header's views. Its constructor binds them through the generated
     * HeaderViewHolder$$ViewBinder against the view it is given, so it must receive the inflated
     * baby_show_detail_header.
     */
    static class HeaderViewHolder {
        @Bind(R.id.ivUserLevel)
        ImageView ivUserLevel;
        @Bind(R.id.tvCameFrom)
        TextView tvCameFrom;
        @Bind(R.id.imageUserPicture)
        RoundedImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.imageUserSex)
        ImageView imageUserSex;
        @Bind(R.id.imageBtnIM)
        ImageButton imageBtnIM;
        @Bind(R.id.ibAddFriend)
        ImageButton ibAddFriend;
        @Bind(R.id.textUserPlaneLevel)
        ImageView textUserPlaneLevel;
        @Bind(R.id.textAll)
        TextView textAll;
        @Bind(R.id.photoList)
        RecyclerView photoList;
        @Bind(R.id.tagLayout)
        WrapLayout tagLayout;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.tv_read_count)
        TextView tvReadCount;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.activityLayout)
        LinearLayout activityLayout;
        @Bind(R.id.tvSeeAll)
        TextView tvSeeAll;
        @Bind(R.id.layoutBindGoods)
        LinearLayout layoutBindGoods;
        @Bind(R.id.layoutGoods)
        LinearLayout layoutGoods;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //接受从一级列表中传过来的是否刷新
    public void onEventMainThread(Event.RefreshDynamicDetail event) {
        // Delivered on the main thread by EventBus. It remembers the position to scroll back to
        // and reloads page 1 through the four-argument loadBabyComment; showCommentList then
        // performs the scroll.
        if (event != null) {
            backFromReplyDetailActivityPosition = event.getCurrentPosition();
            mPresenter.loadBabyComment(true, 1, -1, Integer.MAX_VALUE);
        }
    }

    public void onEventMainThread(Event.RefreshCommentBySortType event) {
        // Reloads page 1 in the chosen sort order while keeping startNum.
        if (event != null) {
            mPresenter.loadBabyComment(true, 1, event.getSortType(), startNum);
        }
    }
}
