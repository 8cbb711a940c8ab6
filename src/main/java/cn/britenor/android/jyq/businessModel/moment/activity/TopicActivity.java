/*
 * A single host screen that picks its content from an integer index. openActivity and
 * openOthersBabyPage put the index and related values into the intent, and onCreate reads them. An
 * optional URI query may then override the index and title, and initViews switches on the index.
 * Most indices place one fragment into the rlFragment container and set the header title and
 * right-hand button, while a few open a different activity and finish this one instead. The
 * message index swaps the normal header for a standalone back icon after initViews has run.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.article.activity.ArticleListActivity;
import cn.britenor.android.jyq.businessModel.articledynamic.activity.ArticleDynamicListActivity;
import cn.britenor.android.jyq.businessModel.baby.fragment.BabyCircleFragment;
import cn.britenor.android.jyq.businessModel.baby.fragment.BabyFragment;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.moment.fragment.ModelShopFragment;
import cn.britenor.android.jyq.businessModel.moment.fragment.MomentBestFragment;
import cn.britenor.android.jyq.businessModel.moment.fragment.MomentInformationFragment;
import cn.britenor.android.jyq.businessModel.moment.fragment.MomentSuggestionFragment;
import cn.britenor.android.jyq.businessModel.moment.fragment.NicePhotoFragment;
import cn.britenor.android.jyq.businessModel.moment.fragment.WishListFragment;
import cn.britenor.android.jyq.businessModel.publishCenter.fragment.PublishCenterFragment;
import cn.britenor.android.jyq.businessModel.wishlist.activity.MyWishListActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.utils.AndroidUtils;

import com.alibaba.mobileim.YWIMKit;

/**
 * 按 indexId 加载对应页面的主题activity<br>
 */
public class TopicActivity extends BaseActivity {
    /**
     * The constant MENU_INDEX_INFORMATION.
     */
    public static final int MENU_INDEX_INFORMATION = 100;
    /**
     * The menu index values from 100 to 114 are the case labels of the switch in initViews. Any
     * value without a case, including the default 0, falls into the default branch.
     */
    private static final int MENU_INDEX_PUBLISH_CENTER = 101;
    private static final int MENU_INDEX_ARTICLE = 102;
    private static final int MENU_INDEX_WISH_LIST = 103;
    private static final int MENU_INDEX_MODEL_SHOP = 104;
    private static final int MENU_INDEX_GOOD_CHOICE = 105;
    private static final int MENU_INDEX_NICE_PHOTO = 106;
    private static final int MENU_INDEX_FUNCTION = 107;
    private static final int MENU_INDEX_MY_PUBLISH = 108;
    private static final int MENU_INDEX_MY_FOCUES = 109;
    public static final int MENU_INDEX_SUGGESTION = 110;
    /**
     * The constant MENU_INDEX_MY_BABY.
     */
    public static final int MENU_INDEX_MY_BABY = 111;
    public static final int MENU_INDEX_TEST = 112;
    public static final int MENU_INDEX_COURSE = 113;
    /**
     * 用于打开消息列表
     */
    public static final int MENU_INDEX_MESSAGE = 114;
    /**
     * 用于打开“他的宝贝圈”
     */
    public static final int LOCAL_INDEX_OTHER_BABY_FRAGMENT = 10086;
    /**
     * Also read as the URI query parameter name in getUriExtra, so links and intents use the same
     * key.
     */
    public static final String KEY_INDEX_ID = "indexId";
    public static final String KEY_INDEX_TITLE = "title";
    /**
     * Used both as an intent extra key and as the argument key handed to BabyFragment.
     */
    public static final String KEY_CATEGORY_ID = "category_id";
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    /**
     * The Header title.
     */
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_button)
    TextView tvButton;
    /**
     * The Iv button.
     */
    @Bind(R.id.iv_button)
    ImageView ivButton;
    /**
     * 顶部布局
     */
    @Bind(R.id.layoutHeader)
    LinearLayout layoutHeader;
    /**
     * 顶部返回图标，点击关闭自身页面
     */
    @Bind(R.id.ivBackForDisplayMessage)
    ImageView ivBackForDisplayMessage;

    /**
     * Defaults to 0 when the intent carries no index, which selects the default branch with a
     * blank Fragment.
     */
    private int indexId;
    /**
     * Replaced in getIntentExtra, which stores null when the title extra is absent. initViews
     * applies a per-page fallback title only while the header text is empty.
     */
    private String title = "";
    /**
     * Read from the "user_id" extra and 0 when absent, in which case the MY_BABY branch forwards
     * no user id.
     */
    private int userId;
    private int categoryId;

    /**
     * Open activity.
     *
     * @param context 上下文
     */
    public static void openActivity(Context context) {
        // No extras are set, so indexId stays 0 and the screen shows the default blank Fragment.
        Intent intent = new Intent(context, TopicActivity.class);
        context.startActivity(intent);
    }

    /**
     * Open activity.
     *
     * @param context the context
     * @param indexId the index id
     * @param title   the title
     */
    public static void openActivity(Context context, int indexId, String title) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(KEY_INDEX_ID, indexId);
        intent.putExtra(KEY_INDEX_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * 打开他的宝贝圈
     *
     * @param context    the context
     * @param indexId    the index id
     * @param userId     the user id
     * @param categoryId the category id
     */
    public static void openOthersBabyPage(Context context, int indexId, int userId, int categoryId){
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(KEY_INDEX_ID, indexId);
        // A literal key that matches the one read back in getIntentExtra. No title is passed, so
        // the header uses the fixed baby title set in the default branch.
        intent.putExtra("user_id", userId);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Views must be bound before initViews, which writes to headerTitle, tvButton and
        // ivButton.
        ButterKnife.bind(this);
        // The URI values are applied after the intent extras so that they override them.
        getIntentExtra();
        getUriExtra();
        initViews();
        // Runs after initViews so the header hidden here stays hidden; the separate back icon
        // replaces the header's back button on the message page.
        if (indexId == MENU_INDEX_MESSAGE){
            layoutHeader.setVisibility(View.GONE);
            ivBackForDisplayMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates what getIntent returns. The index is read in onCreate, so a new intent does
        // not rebuild the page content here.
        setIntent(intent);
    }

    private void getIntentExtra() {
        // Missing int extras default to 0 and a missing title to null.
        indexId = getIntent().getIntExtra(KEY_INDEX_ID, 0);
        title = getIntent().getStringExtra(KEY_INDEX_TITLE);
        userId = getIntent().getIntExtra("user_id", 0);
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 0);
    }

    /**
     * 解析uri中的参数
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The raw value is parsed below only if the same parameter is present. A value that
            // does not parse as an integer leaves the index from the intent unchanged. For
            // example, "indexId= 105 " trims to 105 and selects the good-choice page.
            String indexId = uri.getQueryParameter("indexId");
            if (uri.getQueryParameter(KEY_INDEX_ID) != null) {
                try {
                    this.indexId = Integer.valueOf(indexId.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // A title in the URI replaces the intent title. An empty parameter still counts as
            // present, and the empty header then triggers the page's fallback title.
            if (uri.getQueryParameter(KEY_INDEX_TITLE) != null) {
                try {
                    this.title = uri.getQueryParameter(KEY_INDEX_TITLE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        // The fragment stays null for MESSAGE when no IM kit is available.
        Fragment fragment = null;
        // A shared argument bundle; only branches that call setArguments use it, and each fills
        // its own keys.
        Bundle bundle = new Bundle();
        // Set first so a caller-supplied title wins; each branch below applies its default title
        // only when this left the header empty.
        headerTitle.setText(title);
        switch (indexId) {
            // 资讯
            case MENU_INDEX_INFORMATION:
                AndroidUtils.addUmengLog("app_home_news");
                fragment = new MomentInformationFragment();
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.information);
                }
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setText("发布");
                ivButton.setVisibility(View.GONE);
                // Only presidents and admins get a click listener on the publish button. For other
                // roles, or when the community has no relation (role 0), the button is shown but
                // no listener is attached here.
                CommunityRelation relation = AppCache.getInstance().getCurrentCommunity().getCommunityRelation();
                int roleId = relation != null ? relation.getRoleId() : 0;
                if (roleId == RoleTypeEnum.PRESIDENT.getIndex() || roleId == RoleTypeEnum.ADMIN.getIndex()) {
                    tvButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublishNewsActivity.openActivity(TopicActivity.this);
                        }
                    });
                }
                break;
            // 发布中心
            case MENU_INDEX_PUBLISH_CENTER:
                AndroidUtils.addUmengLog("mian_list_product");
                fragment = new PublishCenterFragment();
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.publish_center_title);
                }
                break;
            // 文章动态
            case MENU_INDEX_ARTICLE:
                // Redirect branches start another activity, finish this one and return before the
                // fragment transaction, so nothing is added to the container.
                ArticleDynamicListActivity.openActivity(this);
                finish();
                return;
            // 心愿单排行
            case MENU_INDEX_WISH_LIST:
                fragment = new WishListFragment();
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.wish_list);
                }
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setText(R.string.wish_mys);
                tvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyWishListActivity.openActivity(TopicActivity.this);
                    }
                });
                break;
            // 模型商城
            case MENU_INDEX_MODEL_SHOP:
                fragment = new ModelShopFragment();
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.model_shop_title);
                }
                break;
            // 精选排行
            case MENU_INDEX_GOOD_CHOICE:
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.carefully_chosen);
                }
                AndroidUtils.addUmengLog("mian_list_featured");
                // The "type" argument distinguishes the three MomentBestFragment pages: 2 here, 6
                // for my publish and 5 for my focus. showHeader false is passed because this
                // activity supplies the header.
                bundle.putInt("type", 2);
                bundle.putBoolean("showHeader", false);
                fragment = new MomentBestFragment();
                fragment.setArguments(bundle);
                break;
            // 美片排行
            case MENU_INDEX_NICE_PHOTO:
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.beautiful_photo);
                }
                AndroidUtils.addUmengLog("mian_list_beautiful_picture");
                fragment = new NicePhotoFragment();
                break;
            // 功能列表
            case MENU_INDEX_FUNCTION:
                FuctionListActivity.openActivity(this);
                finish();
                return;
            // 我的发布
            case MENU_INDEX_MY_PUBLISH:
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.my_publish);
                }
                AndroidUtils.addUmengLog("mian_list_my_send");
                bundle.putInt("type", 6);
                bundle.putBoolean("showHeader", false);
                fragment = new MomentBestFragment();
                fragment.setArguments(bundle);
                break;
            // 我的关注
            case MENU_INDEX_MY_FOCUES:
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.my_focus);
                }
                AndroidUtils.addUmengLog("mian_list_my_follow");
                bundle.putInt("type", 5);
                bundle.putBoolean("showHeader", false);
                fragment = new MomentBestFragment();
                fragment.setArguments(bundle);
                break;
            // 意见反馈
            case MENU_INDEX_SUGGESTION:
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.suggestion_and_feedback);
                }
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setText(getString(R.string.publish));
                tvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(TopicActivity.this, ChooseFeedbackTypeActivity.class));
                    }
                });
                AndroidUtils.addUmengLog("app_home_feedback");
                fragment = new MomentSuggestionFragment();
                break;
            // 我的宝贝圈
            case MENU_INDEX_MY_BABY:
                if (TextUtils.isEmpty(headerTitle.getText().toString())) {
                    headerTitle.setText(R.string.title_choose_baby_circle);
                }
                bundle.putBoolean("showHeader", false);
                // The user id is forwarded only when positive, so the default 0 leaves it out of
                // the arguments.
                if (userId > 0){
                    bundle.putInt("user_id", userId);
                }
                fragment = new BabyCircleFragment();
                fragment.setArguments(bundle);
                break;
            case MENU_INDEX_TEST:
                ArticleListActivity.openTestAppraisalActivity(this);
                finish();
                return;
            case MENU_INDEX_COURSE:
                ArticleListActivity.openCourseActivity(this);
                finish();
                return;
            case MENU_INDEX_MESSAGE:
                // Cleared because the header holding it is hidden in onCreate for this page.
                headerTitle.setText("");
                YWIMKit imKit = ImManager.getInstance().getIMKit();
                if (imKit != null){
                    // The conversation fragment receives the IM user context and an unread count
                    // of 0 as its arguments.
                    fragment = imKit.getConversationFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("user_context", imKit.getUserContext());
                    args.putInt("SysMsgUnread", 0);
                    fragment.setArguments(args);
                }
                break;
            default:
                // The other-baby index is checked here rather than as a case label. It passes the
                // user id, the category id and show_title false to BabyFragment, whose title the
                // activity header then replaces.
                if(indexId == LOCAL_INDEX_OTHER_BABY_FRAGMENT){
                    headerTitle.setText(R.string.baby);
                    bundle.putInt("user_id", userId);
                    bundle.putInt(KEY_CATEGORY_ID, categoryId);
                    bundle.putBoolean("show_title", false);
                    fragment = new BabyFragment();
                    fragment.setArguments(bundle);
                }else {
                    // Any other index, including 0, gets an empty Fragment so the container still
                    // receives one.
                    fragment = new Fragment();
                }
                break;
        }
        // After a recreation the fragment manager restores the previous fragment into rlFragment.
        // The new fragment is therefore added only when the container is empty, which avoids
        // stacking two fragments.
        if (fragment != null && getSupportFragmentManager().findFragmentById(R.id.rlFragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rlFragment, fragment).commit();
        }
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        // Goes through the normal back handling rather than finish, unlike the message-page back
        // icon.
        super.onBackPressed();
    }

    /**
     * 点击顶部返回图标，关闭自身页面
     */
    @OnClick(R.id.ivBackForDisplayMessage)
    public void backForDisplayMessageClick(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
