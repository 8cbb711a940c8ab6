/*
 * Displays one community's detail page and routes the user's actions from it. onCreate binds the
 * views, creates the presenter and sets up cover picking and the menu grid; onResume and
 * pull-to-refresh ask the presenter to load the community by id. The presenter answers through
 * showCommunityBaseInfo, which stores the Community and then fills the sub-sections in turn. Along
 * the way it derives the config, relation, role and president or admin flags that later clicks
 * read. Cover changes go from crop to upload to a server request and finally to a blurred
 * background.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.contract.CommunityDetailsContract;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.presenter.CommunityDetailsPresenter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityCoverRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuAdapter;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of CommunityDetailsContract: the presenter loads data and calls back
 * into the show and list methods, while this class keeps the last Community and the state derived
 * from it between calls.
 */
public class CommunityMainActivity extends BaseActivity implements CommunityDetailsContract.View {

    /**
     * Intent extra keys written by openActivity; onCreate reads back only ID_KEY, and the
     * Community object under OBJECT_KEY is not read in this class.
     */
    private static final String ID_KEY = "communityId";
    private static final String OBJECT_KEY = "community";
    private Context context;

    /**
     * Cover crop height in dp. initCoverPickup converts it to pixels and pairs it with the full
     * screen width, so the crop box always spans the screen and is 262 dp tall whatever the
     * density.
     */
    private static final int COVER_HEIGHT = 262;

    @Bind(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.ibtnActionbarBack)
    ImageButton ibtnActionbarBack;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.ivCommunityIcon)
    CircleImageView ivCommunityIcon;
    @Bind(R.id.tvCommunityName)
    TextView tvCommunityName;
    @Bind(R.id.ivMoney)
    ImageView ivMoney;
    @Bind(R.id.tvRoomNumber)
    TextView tvRoomNumber;
    @Bind(R.id.tvOfficialName)
    TextView tvOfficialName;
    @Bind(R.id.ivMoreMemberList)
    ImageView ivMoreMemberList;
    @Bind(R.id.tvMemberCount)
    TextView tvMemberCount;
    @Bind(R.id.layoutMemberList)
    RelativeLayout layoutMemberList;
    @Bind(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tvJoinedTime)
    TextView tvJoinedTime;
    @Bind(R.id.tvCommunityAddress)
    TextView tvCommunityAddress;
    @Bind(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @Bind(R.id.tvCommunityInto)
    TextView tvCommunityInto;
    @Bind(R.id.tags)
    FlowLayout flowLayout;
    @Bind(R.id.tvCommunityNameTitle)
    TextView tvCommunityNameTitle;
    @Bind(R.id.layoutMain)
    RelativeLayout layoutMain;
    @Bind(R.id.ivBackground)
    ImageView ivBackground;
    @Bind(R.id.mainMenu)
    RecyclerView mainMenu;
    @Bind(R.id.layoutJoinedDay)
    RelativeLayout layoutJoinedDay;
    @Bind(R.id.layoutMember)
    RelativeLayout layoutMember;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.layoutAll)
    RelativeLayout layoutAll;
    @Bind(R.id.tvNoTag)
    TextView tvNoTag;
    @Bind(R.id.tvTagTitle)
    TextView tvTagTitle;
    @Bind(R.id.coverPickup)
    PhotoPickup coverPickup;
    /**
     * Assigned only through setPresenter. onResume and the refresh listener call it with no null
     * check, so it must be set before onResume runs.
     */
    private CommunityDetailsContract.Presenter presenter;

    private int communityId;
    private Community community;
    private CommunityRelation communityRelation;
    /**
     * Written in listMembers from the relation; when a later load has no relation it keeps its
     * previous value.
     */
    private int roleId;
    /**
     * Written by showManagerOrNot; isPresident decides whether a tap on layoutMain opens cover
     * picking.
     */
    private boolean isAdmin, isPresident;
    private MainMenuAdapter adapter;
    /**
     * Stored by showCommunityBaseInfo before listMembers reads it for the member-count rule, so
     * the two must run in that order.
     */
    private CommunityConfig communityConfig;

    /**
     * 加载社团详情
     *
     * @param community 社团
     */
    public static void openActivity(Context context, Community community) {
        // Both the id and the whole Community go into the extras, so Community must be a type
        // Intent.putExtra accepts; community must be non-null because getId is called on it.
        Intent intent = new Intent(context, CommunityMainActivity.class);
        intent.putExtra(ID_KEY, community.getId());
        intent.putExtra(OBJECT_KEY, community);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_main_details_activity);
        ButterKnife.bind(this);
        context = this;
        // When the extra is absent, the id of AppCache's current community is used instead, which
        // requires getCurrentCommunity to return non-null.
        communityId = getIntent().getIntExtra(ID_KEY, AppCache.getInstance().getCurrentCommunity().getId());
        // A pull-to-refresh reloads the same community id that was resolved in onCreate.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCommunityInfo(communityId);
            }
        });
        // The presenter is built with this activity as view and context plus the swipe layout. The
        // instance is not stored here; the field is filled only when setPresenter is called.
        new CommunityDetailsPresenter(this, this, swipeLayout);
        // The spinner is switched on and the content hidden until showCommunityBaseInfo makes
        // layoutAll visible.
        swipeLayout.setRefreshing(true);
        layoutAll.setVisibility(View.GONE);

        initCoverPickup();

        adapter = new MainMenuAdapter(context);
        // Menu items are laid out in a grid of 5 columns; for example, 7 items fill one row and
        // two cells of the next.
        mainMenu.setLayoutManager(new GridLayoutManager(context, 5));
        mainMenu.setAdapter(adapter);
    }

    private void initCoverPickup() {
        // Cropping is enabled with the target size fixed here, so every new cover has the width of
        // the screen and the height of COVER_HEIGHT.
        coverPickup.setNeedCrop(true, DisplayUtil.getScreenWidth(context), DisplayUtil.dip2px(context, COVER_HEIGHT));
        coverPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(final Photo photo) {
                // A null photo skips the upload entirely, and no progress dialog is shown.
                if (photo != null) {
                    coverPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            // The progress dialog cannot be cancelled; it stays open until
                            // uploadFailure or uploadSuccessful dismisses it.
                            showUncancelableProgress(context.getString(R.string.please_wait));
                        }

                        @Override
                        public void uploadFailure() {
                            dismissProgress();
                            ToastUtils.showLong(context.getString(R.string.photo_upload_failure));
                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> imgLists) {
                            dismissProgress();
                            if (imgLists != null) {
                                // The uploaded image descriptors are serialized as one JSON array
                                // string and sent with communityId. A null list still dismisses
                                // the progress dialog but sends nothing.
                                String img = JSONUtils.object2Json(imgLists);
                                CommunityCoverRequest.requestCover(communityId, img, new UiResponseListener<NoDataResponse>(context, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object tag, boolean isCache) {
                                        super.onResponseSuccess(noDataResponse, message, tag, isCache);
                                        // On success the server message is shown, and the local
                                        // cropped file, not the uploaded copy, is blurred into the
                                        // background, so the cover changes without waiting for a
                                        // reload.
                                        ToastUtils.showShort(message);
                                        // 更新封面
                                        showCommunityCover(photo.getLocalPath());
                                    }
                                }).sendRequest();
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the page
        // refreshes after the member or home-page screens close.
        presenter.loadCommunityInfo(communityId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Receives clicks from the five views wired in the binder, dispatched by view id.
     */
    @OnClick({R.id.ibtnActionbarBack, R.id.ibtnActionbarMore, R.id.layoutMain, R.id.layoutMember, R.id.layoutJoinedDay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtnActionbarBack:
                finish();
                break;
            case R.id.ibtnActionbarMore:
                // The presenter builds the more menu from the last loaded community, which is null
                // until the first load succeeds.
                presenter.showMoreMenu(community);
                break;
            case R.id.layoutMain:
                // Only a president can start cover picking; taps from other roles or before any
                // load do nothing.
                if (isPresident) {
                    coverPickup.showCamera();
                }
                break;
            case R.id.layoutMember:
                // 社团成员列表
                CommunityMemberActivity.openActivity(context, true, community);
                break;
            case R.id.layoutJoinedDay:
                // 社团个人主页
                User user = UserPreference.getCachedUser();
                // With no cached user the tap does nothing. Otherwise the member record for this
                // community and user is fetched before the personal page opens, and a null record
                // shows the server message instead.
                if (user != null) {
                    CommunityMemberRequest.requestCommunityMember(communityId, user.getId(), new UiResponseListener<CommunityMember>(context, true) {
                        @Override
                        public void onResponseSuccess(CommunityMember communityMember, String message, Object tag, boolean isCache) {
                            super.onResponseSuccess(communityMember, message, tag, isCache);
                            if (communityMember != null) {
                                MyCommunityHomePageActivity.openActivity(context, communityMember);
                            } else {
                                ToastUtils.showShort(message);
                            }
                        }
                    }).sendRequest();
                }
                break;
        }
    }

    @Override
    public void setPresenter(CommunityDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    @Override
    public void showCommunityBaseInfo(Community community) {
        // The field is replaced and the content made visible even for null. A null result then
        // leaves the sections as they were, and the derived flags keep their old values.
        this.community = community;
        layoutAll.setVisibility(View.VISIBLE);
        if (community != null) {
            // communityConfig must be stored before listMembers below reads it for the
            // member-count rule.
            communityConfig = community.getConfig();
            // 是否需要缴费
            boolean needPay = false;
            if (communityConfig != null) {
                CommunityEntryConfig entryConfig = communityConfig.getEntryConfig();
                if (entryConfig != null) {
                    // needPay is true only when both the config and its entry config exist and the
                    // entry type equals PAYMENT's index; a missing level at either step hides the
                    // money icon.
                    needPay = entryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex();
                }
            }
            ivMoney.setVisibility(needPay ? View.VISIBLE : View.GONE);
            tvRoomNumber.setText(getString(R.string.community_room_no_2) + ": " + community.getNum());
            tvCommunityName.setText(community.getTitle());
            tvOfficialName.setText(community.getOrgName());
            showMainMenu(community.getMenuList());
            showBgAndCommunityLogo();
            // 显示权限
            showManagerOrNot();
            // 社团介绍
            showCommunityIntro();
            // 社团标签
            showCommunityTag();
            // 其他信息
            listJoinedTime();
            // 成员列表
            listMembers();
            // 省市区
            showCommunityAddress();
        }
    }

    @Override
    public void showCommunityIntro() {
        if (community != null) {
            // A null or empty remark falls back to the no-intro text.
            if (TextUtils.isEmpty(community.getRemark())) {
                tvCommunityInto.setText(getString(R.string.community_not_intro));
            } else {
                tvCommunityInto.setText(community.getRemark());
            }
        }
    }

    @Override
    public void showCommunityTag() {
        if (community != null) {
            // Example: an empty tag list shows tvNoTag and hides the flow layout, while three tags
            // do the reverse. A null list leaves tvNoTag hidden by this line and the flow layout
            // untouched.
            tvNoTag.setVisibility(View.GONE);
            if (community.getTagList() != null) {
                int length = community.getTagList().size();
                tvNoTag.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
                flowLayout.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                List<String> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    list.add(community.getTagList().get(i).getTagName());
                }
                // Old tag views are removed before setData so that repeated loads do not stack
                // tags.
                flowLayout.removeAllViews();
                flowLayout.setData(list, false, null);
            }
        }
    }

    @Override
    public void showCommunityAddress() {
        // Both address views are hidden first and shown together only when the city name is
        // non-empty; the text is set either way.
        tvCommunityAddress.setVisibility(View.GONE);
        tvAddressTitle.setVisibility(View.GONE);
        if (community != null) {
            if (!TextUtils.isEmpty(community.getCityName())) {
                tvCommunityAddress.setVisibility(View.VISIBLE);
                tvAddressTitle.setVisibility(View.VISIBLE);
            }
            tvCommunityAddress.setText(community.getCityName());
        }
    }

    @Override
    public void listJoinedTime() {
        if (community != null) {
            // Only the cached user's avatar is loaded into ivUserIcon, with the male placeholder;
            // any Glide exception is swallowed and the placeholder or old image stays.
            User user = UserPreference.getCachedUser();
            if (user != null) {
                try {
                    Glide.with(context).load(user.getHead()).asBitmap().placeholder(R.mipmap.head_man).into(ivUserIcon);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void listMembers() {
        if (community != null) {
            layoutMember.setVisibility(View.VISIBLE);
            layoutMemberList.setVisibility(View.VISIBLE);
            tvMemberCount.setVisibility(View.VISIBLE);
            communityRelation = community.getCommunityRelation();
            boolean isMember = false;
            if (communityRelation != null) {
                roleId = communityRelation.getRoleId();
                // A missing relation leaves isMember false, so the user is treated as a
                // non-member.
                isMember = roleId != RoleTypeEnum.NONE.getIndex();
            }

            // The count is hidden only when a config exists, it has showMemsCount 0 and the user
            // is not a member. A null config or a member always sees it.
            if (communityConfig != null && communityConfig.getShowMemsCount() == 0 && !isMember) {
                tvMemberCount.setVisibility(View.GONE);
            }
            // The text is set even when the view is hidden, so the count is ready if visibility
            // changes.
            tvMemberCount.setText(community.getMemberCounts() + "名成员");

            // Avatars are 30 dp wide and offset by space times (index + 1). Index 0 sits at 20 dp
            // and index 7 at 160 dp, so neighbours overlap by 10 dp.
            int space = DensityUtil.dp2px(context, 20);
            // Old avatars are cleared first so a reload with fewer members leaves no extras.
            layoutMemberList.removeAllViews();
            if (community.getUserList() != null && !community.getUserList().isEmpty()) {
                int memberSize = community.getUserList().size();
                for (int index = 0; index < memberSize; index++) {
                    // At most 8 avatars are drawn, indices 0 to 7, however many users the list
                    // holds.
                    if (index == 8) {
                        break;
                    }
                    UserInfoSimple userInfoSimple = community.getUserList().get(index);
                    CircleImageView t = new CircleImageView(context);
                    t.setBorderColor(getResources().getColor(R.color.color_18));
                    t.setBorderWidth(DisplayUtil.dip2px(context, 1));
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30));
                    params.leftMargin = space * (index + 1);
                    t.setLayoutParams(params);
                    String head = userInfoSimple.getHead();
                    ImageOssPathUtil util = new ImageOssPathUtil(head);
                    String url = util.start().percentageToList().end();
                    try {
                        // 使用glide 加载网络图片
                        if (userInfoSimple.getSex() == 1) {
                            Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(t);
                        } else {
                            Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal).into(t);
                        }
                        // The avatar is added only when the Glide call did not throw; an exception
                        // skips that member without a gap in the indices.
                        layoutMemberList.addView(t);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void showCommunityCover(int drawableRes) {
        try {
            // The resource id is boxed so that Glide's resource load is chosen, and the bitmap
            // goes to the blur step rather than straight into a view.
            Glide.with(context).load(Integer.valueOf(drawableRes)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object bitmap, GlideAnimation animation) {
                    // The untyped SimpleTarget delivers an Object; asBitmap makes it a Bitmap, so
                    // the cast holds.
                    applyBlurredCover((Bitmap) bitmap, animation);
                }

                /**
                 * 模糊背景图
                 */
                private void applyBlurredCover(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                    if (bitmap != null) {
                        try {
                            // ImageUtil.fastBlur is given ivBackground and the bitmap; a failure
                            // is swallowed and the old background stays.
                            ImageUtil.fastBlur(ivBackground, bitmap);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void showCommunityCover(String url) {
        try {
            // Same path as the resource overload, used both for the server background URL and for
            // the local path after an upload; here a blur failure's stack trace is printed.
            Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object bitmap, GlideAnimation animation) {
                    applyBlurredCover((Bitmap) bitmap, animation);
                }

                /**
                 * 模糊背景图
                 */
                private void applyBlurredCover(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                    if (bitmap != null) {
                        try {
                            ImageUtil.fastBlur(ivBackground, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void showMemberProfilePhoto(int drawableRes) {
        try {
            // Shows a bundled drawable as the community icon; showBgAndCommunityLogo uses it when
            // there is no logo.
            Glide.with(context).load(Integer.valueOf(drawableRes)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivCommunityIcon);
        } catch (Exception e) {
        }
    }

    @Override
    public void showMemberProfilePhoto(String url) {
        try {
            Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivCommunityIcon);
        } catch (Exception e) {
        }
    }

    @Override
    public void showMainMenu(List<MainMenuObject> list) {
        // The adapter is null before onCreate creates it, so a presenter callback that early is
        // ignored.
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    @Override
    public void showManagerOrNot() {
        if (community != null) {
            communityRelation = community.getCommunityRelation();
            if (communityRelation != null) {
                // Both flags are recomputed from one role id; when the relation is null they keep
                // their previous values.
                isPresident = communityRelation.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex();
                isAdmin = communityRelation.getRoleId() == RoleTypeEnum.ADMIN.getIndex();
            }
        }
    }


    @Override
    public void showBgAndCommunityLogo() {
        if (community != null) {
            // A missing logo falls back to the default icon. A missing background loads nothing,
            // so the previous cover remains.
            if (community.getLogo() != null) {
                showMemberProfilePhoto(community.getLogo().getUrl());
            } else {
                showMemberProfilePhoto(R.mipmap.default_community_icon);
            }
            if (community.getBackground() != null) {
                showCommunityCover(community.getBackground().getUrl());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed: request codes 3, 18, 2 and 4 go to onTakephotoResult,
        // onGalleryResult, onGalleryResult2 and onPhotoCropResult of onPickedPhoto. Any other
        // code, or a null onPickedPhoto, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {//启动相机
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {//启动相册
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 2) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 4) {//剪切返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            }
        }
    }
}
