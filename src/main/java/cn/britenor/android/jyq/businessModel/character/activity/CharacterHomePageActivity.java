/*
 * Shows one user's home page: a header with cover photo, avatar, name, certification status,
 * communities and "about me", then a paged list of that user's dynamics, and a bottom button for
 * the friendship action. The activity is the view side of CharacterHomePageContract. Its presenter
 * field is assigned only through setPresenter, and the presenter's calls drive the show and set
 * methods below. Character data is requested on every onResume. The first
 * setCharacterHomePageObject then requests the first dynamics page. Later pages come from
 * onLoadMore, while a swipe refresh resets page to 1 and reloads both. characterHomePageObject,
 * isMine and page are the shared state read by the permission, edit, paging and bottom-button
 * logic.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import cn.britenor.android.jyq.businessModel.character.adapter.CharacterInfoListAdapter;
import cn.britenor.android.jyq.businessModel.character.certification.CertificationUtils;
import cn.britenor.android.jyq.businessModel.character.contract.CharacterHomePageContract;
import cn.britenor.android.jyq.businessModel.character.event.Markers;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHomePageObject;
import cn.britenor.android.jyq.businessModel.character.object.PersonalRelationEnum;
import cn.britenor.android.jyq.businessModel.character.object.ViewPermissionEnum;
import cn.britenor.android.jyq.businessModel.character.presenter.CharacterHomePagePresenter;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.adapter.HorizontalPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.community.adapter.NearCommunityListAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * As XRecyclerView.LoadingListener, only onLoadMore does work; pull refresh on the list is turned
 * off and the SwipeRefreshLayout does refreshing instead.
 */
public class CharacterHomePageActivity extends BaseActivity implements CharacterHomePageContract.View,XRecyclerView.LoadingListener {

    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tvRequestFriend)
    TextView tvRequestFriend;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;


    @Bind(R.id.ibtnActionbarBack)
    ImageButton ibtnActionbarBack;
    @Bind(R.id.ibtnActionbarMore)
    ImageButton ibtnActionbarMore;
    @Bind(R.id.topLine)
    View topLine;
    @Bind(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Bind(R.id.ibAddFriend)
    ImageView ibAddFriend;

    /**
     * Null until setPresenter runs. Every click and load handler below dereferences it without a
     * check.
     */
    private CharacterHomePageContract.Presenter presenter;
    private Context context;
    private HeaderViewHolder headerViewHolder;
    private View headerView;

    /**
     * Number of the next dynamics page to request. It starts at 1, showDynamicList advances it
     * after each page within range, and a swipe refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Holds every dynamic loaded so far. It is cleared when page 1 arrives and is the list
     * instance handed to the adapter.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Id of the user whose page is shown, read from the "userId" extra; it is 0 when the extra is
     * missing.
     */
    private int userId;
    /**
     * Stays null until the first setCharacterHomePageObject. That null is how the first arrival is
     * detected, and it makes isEditable and canReadInfo return false.
     */
    private CharacterHomePageObject characterHomePageObject;
    /**
     * True only when a cached user exists and its id equals userId. With no cached user it stays
     * false, so the page behaves as someone else's.
     */
    private boolean isMine;
    private int coverWidth;
    private int coverHeight;
    private DynamicListAdapter dynamicListAdapter;
    /**
     * Whether the full "about me" text is showing, so the "see all" link should be hidden.
     */
    boolean hadShowAllAboutMe = false;
    /**
     * The activity's own copy of the avatar bitmap, passed to sharing; onDestroy recycles it.
     */
    private Bitmap shareBitmap;

    /**
     * The "userId" extra key written here must match the key onCreate reads.
     */
    public static void openActivity(Context context, int userId) {
        Intent intent = new Intent(context, CharacterHomePageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.character_home_page_layout);
        // Must run before the presenter is built, because swipeLayout is a bound field and would
        // still be null when passed to the presenter.
        ButterKnife.bind(this);

        context = this;
        new CharacterHomePagePresenter(context, this, swipeLayout);
        userId = getIntent().getIntExtra("userId", 0);
        User user = UserPreference.getCachedUser();
        if (user != null) {
            // Compared after the cached user lookup; isMine decides edit rights, avatar actions
            // and which empty sections stay visible.
            isMine = user.getId() == userId;
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the copied share bitmap's pixel memory once the page is gone, and clears the field
        // so it is not used after recycle.
        if(shareBitmap != null){
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @OnClick({R.id.ibtnActionbarBack, R.id.ibtnActionbarMore,R.id.ibAddFriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtnActionbarBack:
                finish();
                break;
            case R.id.ibtnActionbarMore:
                presenter.showMoreMenu(userId);
                break;
            case R.id.ibAddFriend:
                // Before character data arrives, or when it has no user info, tapping add-friend
                // does nothing.
                if (characterHomePageObject != null) {
                    UserInfoSimple userInfo = characterHomePageObject.getUserInfo();
                    if (userInfo != null) {
                        // The callback hands the updated user info to showUserInfo, which redraws
                        // the header and picks the add-friend icon from getIsAttention.
                        addFriendOrRemove(userInfo, ibAddFriend, new OnFriendAttentionListener() {
                            @Override
                            public void changed(UserInfoSimple userInfo) {
                                showUserInfo(userInfo);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(CharacterHomePageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean result) {

    }

    @Override
    public void initView() {
        // The cover is the full screen width by 150dp, converted to pixels; showMainPhoto uses
        // these sizes for the crop and the image.
        coverWidth = DisplayUtil.getScreenWidth(context);
        coverHeight = DisplayUtil.dip2px(this, 150);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLoadingListener(this);
        // Paging uses the list's load-more, and its own pull refresh is off, so only the
        // SwipeRefreshLayout below triggers a refresh.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);

        // The header is inflated with no parent and added as a list header. HeaderViewHolder binds
        // to this one view, so all header fields refer to it.
        headerView = LayoutInflater.from(this).inflate(R.layout.character_home_page_header, null, false);
        recyclerView.addHeaderView(headerView);
        headerViewHolder = new HeaderViewHolder(headerView);

        dynamicListAdapter = new DynamicListAdapter(this);
        recyclerView.setAdapter(dynamicListAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // 如果是第一个item完全可见，那么启用刷新功能
                swipeLayout.setEnabled(firstItemPosition == 1 || firstItemPosition == 0);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset first so that showDynamicList treats the reply as page 1, clearing
                // the old items and ending the refresh spinner.
                page = 1;
                presenter.getCharacterData(userId);
                presenter.getDynamicList(userId, page);
            }
        });

        // setCharacterHomePageObject shows this icon, and the info edit icon below, only when
        // isEditable() holds, and isEditable needs a loaded characterHomePageObject.
        headerViewHolder.ivEditMyCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectRelativeCommunityActivity.openActivity(context, characterHomePageObject);
            }
        });

        headerViewHolder.ivEditMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditAboutMeActivity.openActivity(context, characterHomePageObject);
            }
        });

        headerViewHolder.coverPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        headerViewHolder.coverPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests character data on every resume, not only in onCreate, so returning from the
        // edit screens opened above shows the changes.
        presenter.getCharacterData(userId);
    }

    @Override
    public void showMainPhoto(Photo photo) {
        // Sets the cover picker to a single photo, cropped to the cover's exact size.
        headerViewHolder.coverPickup.setMaxPhotoCount(1);
        headerViewHolder.coverPickup.setNeedCrop(true, coverWidth, coverHeight);
        headerViewHolder.coverPickup.setItemPhotoHeight(coverHeight);
        headerViewHolder.coverPickup.setItemPhotoWidth(coverWidth);
        if (photo != null) {
            // A photo with an empty URL but a local path, say a just-cropped file, is shown from
            // that path; with no photo at all, the default background is shown.
            String url = TextUtils.isEmpty(photo.getUrl()) ? photo.getLocalPath() : photo.getUrl();
            headerViewHolder.coverPickup.setAddIconUrl(url, coverWidth, coverHeight);
        } else {
            headerViewHolder.coverPickup.setAddIconResId(R.mipmap.photo_default_bg, coverWidth, coverHeight);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * 身份认证信息
     *
     * @param personageList
     */
    @Override
    public void showPersonageList(List<Character> personageList) {
        // A null or empty list leaves the certification header as it was.
        if (personageList == null || personageList.size() <= 0) {
            return;
        }
        Character personage = personageList.get(0);
        //暂时是一条人物信息
        if (personage.getAuditState() == AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex()) {
            String passDate = DateUtil.getDataToYYYY_MM_dd(personage.getPassDate());
            headerViewHolder.tvPassDate.setText(passDate + "通过认证");
            headerViewHolder.tvPassDate.setTextColor(context.getResources().getColor(R.color.color_2));
        } else {
            headerViewHolder.tvPassDate.setTextColor(context.getResources().getColor(R.color.color_19));
            if (personage.getAuditState() == AuditStateEnum.STATE_FAILURE.getIndex()
                    || personage.getAuditState() == AuditStateEnum.STATE_EXPIRED.getIndex()) {
                headerViewHolder.tvPassDate.setText(CertificationUtils.getAuditStateName(personage.getAuditState()));
            } else if (personage.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                headerViewHolder.tvPassDate.setText("待缴费");
            } else {
                //初审中的情况下
                headerViewHolder.tvPassDate.setText("初审中");
            }
        }

        // A new adapter is built on each call. Edit hints in the list appear only when
        // isEditable() holds at that moment.
        CharacterInfoListAdapter adapter = new CharacterInfoListAdapter(context);
        if (isEditable()) {
            adapter.setShowEditTitleMemo(true);
        } else {
            adapter.setShowEditTitleMemo(false);
        }
        headerViewHolder.recyclerViewCertificationInfo.setLayoutManager(new LinearLayoutManager(context));
        headerViewHolder.recyclerViewCertificationInfo.setAdapter(adapter);
        adapter.setData(personageList);
    }

    @Override
    public void showCommunityList(List<CommunitySimple> communitySimpleList) {

        // Communities fill a 4-column grid. With none, the section stays visible for the owner,
        // presumably so they can add some, and is hidden for anyone else.
        if (communitySimpleList != null && communitySimpleList.size() > 0) {
            headerViewHolder.recyclerViewMyCommunity.setLayoutManager(new GridLayoutManager(context, 4));
            NearCommunityListAdapter adapter = new NearCommunityListAdapter(context);
            headerViewHolder.recyclerViewMyCommunity.setAdapter(adapter);
            adapter.setData(communitySimpleList);
        }else{
            headerViewHolder.layoutMyCommunity.setVisibility(isMine ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示关于我的信息
     *
     * @param photos
     * @param aboutMe
     */
    @Override
    public void showAboutMe(List<Photo> photos, String aboutMe) {

        // Empty text is replaced by a placeholder string. Text under 200 characters, or a
        // placeholder, counts as fully shown. For example, 150 characters hides "see all". With
        // 350 characters, the flag keeps its previous value, which is false at first, so the link
        // is shown.
        boolean hadntAnyAboutMe = TextUtils.isEmpty(aboutMe);
        headerViewHolder.tvAboutMe.setText(hadntAnyAboutMe ? context.getString(R.string.about_me_for_character) : aboutMe);
        if (hadntAnyAboutMe || aboutMe.length() < 200) {
            hadShowAllAboutMe = true;
        }
        headerViewHolder.tvSeeAllAboutMe.setVisibility(hadShowAllAboutMe ? View.GONE : View.VISIBLE);

        headerViewHolder.tvSeeAllAboutMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping "see all" flips the flag, hides the link and raises the text's line
                // limit to 120.
                hadShowAllAboutMe = !hadShowAllAboutMe;
                headerViewHolder.tvSeeAllAboutMe.setVisibility(hadShowAllAboutMe ? View.GONE : View.VISIBLE);
                headerViewHolder.tvAboutMe.setMaxLines(120);
            }
        });


        boolean hadntAnyPhotos = true;
        if (photos != null && photos.size() > 0) {
            hadntAnyPhotos = false;
            headerViewHolder.recyclerViewMyPhoto.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            headerViewHolder.recyclerViewMyPhoto.setLayoutManager(layoutManager);
            HorizontalPhotoListAdapter adapter = new HorizontalPhotoListAdapter(context);
            // Thumbnails are 65dp squares, converted to pixels; photos are shown in a horizontal
            // row.
            adapter.setPhotoWidthAndHeightInPX(DisplayUtil.dip2px(context, 65));
            adapter.setNeedShowPhotoCount(true);

            headerViewHolder.recyclerViewMyPhoto.setAdapter(adapter);
            adapter.setData(photos);
        } else {
            headerViewHolder.recyclerViewMyPhoto.setVisibility(View.GONE);
        }

        //是别人来看个人信息，就算没有关于我的信息。没必要显示关于我的样子了。
        //除非本人查看自己的信息，还没有填关于我的资料时，才需要显示关于我的样子。
        if (!isMine && hadntAnyAboutMe && hadntAnyPhotos) {
            headerViewHolder.layoutAboutMe.setVisibility(View.GONE);
        } else {
            headerViewHolder.layoutAboutMe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示动态
     *
     * @param dynamicListInfo
     */
    @Override
    public void showDynamicList(DynamicList dynamicListInfo) {
        // Nothing happens until both a reply and the adapter exist; initView creates the adapter.
        if (dynamicListInfo == null || dynamicListAdapter == null) {
            return;
        }
        // page 1 means a first load or a refresh: old items are dropped and the refresh spinner
        // ends. Any other page only ends the load-more spinner.
        if (page == 1) {
            if (dynamicList != null) {
                dynamicList.clear();
            }
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        // For example, with totalPage 3, the replies for pages 1, 2 and 3 are appended and page
        // ends at 4. The next load-more reply then fails 4 > 3, so nothing is appended and
        // no-more-loading is shown. With totalPage 0, the very first reply already shows no more.
        if (page > dynamicListInfo.getTotalPage()) {
            recyclerView.noMoreLoading();
        } else {
            if (dynamicListInfo.getData() != null && !dynamicListInfo.getData().isEmpty()) {
                if (dynamicList == null) {
                    dynamicList = new ArrayList<>();
                }
                dynamicList.addAll(dynamicListInfo.getData());
            }
            // page advances even when the page came back empty, so the next request asks for the
            // following page.
            page++;
        }
        // The adapter always gets the same accumulated list, so it shows every page loaded so far.
        dynamicListAdapter.setData(dynamicList);
    }

    /**
     * 设置用户信息
     */
    @Override
    public void showUserInfo(UserInfoSimple userInfo) {
        if (userInfo == null) {
            return;
        }
        try {
            // An empty head URL shows the default avatar; otherwise Glide loads it, caching the
            // source image on disk.
            if (TextUtils.isEmpty(userInfo.getHead())) {
                headerViewHolder.ivAvatar.setImageResource(R.mipmap.default_head);
            } else {
                Glide.with(context).load(userInfo.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(headerViewHolder.ivAvatar);
            }
            // A second load of the same URL copies the decoded bitmap into shareBitmap, so sharing
            // uses a bitmap the activity owns. Any exception from either load is swallowed, and
            // the name and other fields below are still set.
            Glide.with(context).load(userInfo.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    shareBitmap = bitmap.copy(bitmap.getConfig(), false);
                }
            });
        }catch (Exception e){

        }
        // Captured by the click listeners below, so they use the avatar from the latest
        // showUserInfo call.
        final Photo avatar = userInfo.getAvatar();
        headerViewHolder.tvName.setText(userInfo.getNickname());
        headerViewHolder.tvLocation.setText(userInfo.getLocationInfo());
        // The verified icon shows only when getIsPersonage equals 1.
        headerViewHolder.ivIconV.setVisibility(userInfo.getIsPersonage() == 1 ? View.VISIBLE : View.GONE);
        // An attention value of 0 shows the "add" icon; any other value shows "added".
        ibAddFriend.setImageResource(userInfo.getIsAttention() == 0 ? R.mipmap.icon_page_add : R.mipmap.icon_page_added);

        headerViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without avatar data a tap only shows an error toast. The owner opens the
                // editable photo viewer; others get the read-only one.
                if (avatar == null) {
                    ToastUtils.showShort(context.getString(R.string.data_error));
                    return;
                }
                if (isMine) {
                    //修改头像
                    PhotoActivityNew.startActivityWithCanEdit(context, headerViewHolder.ivAvatar, avatar);
                } else {
                    PhotoActivityNew.startActivity(context, headerViewHolder.ivAvatar, avatar);
                }
            }
        });

        // Only visitors get the long-press save menu. isMine does not change during the activity's
        // life, so the owner never gets this listener.
        if (!isMine) {
            headerViewHolder.ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    presenter.showSavePhotoMenu(avatar);
                    return true;
                }
            });
        }

    }

    @Override
    public boolean isEditable() {
        // True only for the owner whose first personage record is either passed-for-personality or
        // pending. For example, the owner with a failed record, or any visitor, gets false.
        boolean editAble = false;
        if (isMine && characterHomePageObject != null) {
            List<Character> personageInfoList = characterHomePageObject.getPersonageList();
            //暂时只有一条记录
            Character character = personageInfoList != null && !personageInfoList.isEmpty() ? personageInfoList.get(0) : null;
            editAble = character != null &&
                    (character.getAuditState() == AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex() ||
                            character.getAuditState() == AuditStateEnum.STATE_PENDING.getIndex());
        }
        return editAble;
    }

    @Override
    public boolean canReadInfo() {
        // Readable only when data is loaded and its forbidden type is the no-limit value; a null
        // object counts as unreadable.
        return characterHomePageObject != null && characterHomePageObject.getForbiddenType() == ViewPermissionEnum.TYPE_NO_LIMIT.getIndex();
    }

    @Override
    public void setCharacterHomePageObject(CharacterHomePageObject characterHomePageObject) {
        // Assigned first because canReadInfo, isEditable and bottomButtonSetting all read this
        // field. The dynamics load once, on the first character data, whose permission they need.
        boolean firstData = this.characterHomePageObject == null;
        this.characterHomePageObject = characterHomePageObject;
        if (firstData) {
            presenter.getDynamicList(userId, page);
        }

        // Readable pages post a Markers event and swap the header to its content layout. Otherwise
        // a notice layout appears. Its text asks for real-name certification when that is the
        // forbidden type, and personality certification for any other type.
        if (canReadInfo()) {
            EventBus.getDefault().post(new Markers());
            headerViewHolder.layoutShowWithNoPermission.setVisibility(View.GONE);
            headerViewHolder.layoutShowWithPermission.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.layoutShowWithNoPermission.setVisibility(View.VISIBLE);
            headerViewHolder.layoutShowWithPermission.setVisibility(View.GONE);
            if(characterHomePageObject.getForbiddenType() == ViewPermissionEnum.TYPE_NEED_REALNAME_CERTIFICATION.getIndex()){
                headerViewHolder.tvShowWithNoPermission.setText(context.getString(R.string.need_realname_certification_permission_to_read));
            }else{
                headerViewHolder.tvShowWithNoPermission.setText(context.getString(R.string.need_personality_certification_permission_to_read));
            }
        }

        // Editable pages show both edit icons and hide the add-friend button; non-editable pages
        // do the reverse.
        headerViewHolder.ivEditMyCommunity.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        headerViewHolder.ivEditMyInfo.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        ibAddFriend.setVisibility(isEditable() ? View.GONE : View.VISIBLE);
        bottomButtonSetting();
    }

    @Override
    public void bottomButtonSetting() {
        if (characterHomePageObject != null) {
            UserInfoSimple userInfo = characterHomePageObject.getUserInfo();
            // Missing user info counts as relation 0. A relation matching none of the branches
            // below leaves the button's text, color and listener as they were.
            int result = userInfo != null ? userInfo.getPsnRel() : 0;
            // Unknown, or a pending request from the other user, both offer the acquaintance
            // request; tapping sends it for userId.
            if (result == PersonalRelationEnum.BOTH_NOT_KNOWN.getIndex() || result == PersonalRelationEnum.SENT_TO_ME_REQUEST_AND_PENDING.getIndex()) {
                tvRequestFriend.setText("结识TA");
                tvRequestFriend.setBackgroundColor(context.getResources().getColor(R.color.color_9));
                tvRequestFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.sendAcquaintanceRequest(userId);
                    }
                });
            } else if (result == PersonalRelationEnum.I_SENT_REQUEST_AND_PENDING.getIndex()) {
                tvRequestFriend.setText("已申请结识");
                tvRequestFriend.setBackgroundColor(context.getResources().getColor(R.color.color_3));
                // While the viewer's own request is pending, the listener is removed so taps do
                // nothing.
                tvRequestFriend.setOnClickListener(null);
            } else if (result == PersonalRelationEnum.GOT_RELATIONSHIP.getIndex()) {
                tvRequestFriend.setText("发起聊天");
                tvRequestFriend.setBackgroundColor(context.getResources().getColor(R.color.color_9));
                tvRequestFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the user info at tap time, so it uses the most recently set
                        // characterHomePageObject.
                        presenter.IMChat(characterHomePageObject.getUserInfo());
                    }
                });
            }
        }
        // The bottom bar is hidden on editable pages whatever the relation, and shown otherwise.
        llBottom.setVisibility(isEditable() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void certificationButtonVisibility(int visibility) {

    }

    @Override
    public void showShareDialog() {
        if(characterHomePageObject != null){
            List<Character> personageInfoList = characterHomePageObject.getPersonageList();
            // Only the first personage record is shared, or null when the list is missing or empty.
            Character character = personageInfoList != null && !personageInfoList.isEmpty() ? personageInfoList.get(0) : null;
            // Passes shareBitmap as it stands; it stays null until the avatar load in showUserInfo
            // has finished.
            ShareUtils.shareCharacter(context,characterHomePageObject.getUserInfo(), character, characterHomePageObject.getShareUrl(),shareBitmap);
        }
    }

    /**
     * 添加header view到recycler view
     */
    @Override
    public void addHeader() {
        // Does nothing if called before the list and header exist.
        if (recyclerView != null && headerView != null) {
            recyclerView.addHeaderView(headerView);
        }
    }

    @Override
    public void showMainLayout() {
        headerViewHolder.layoutMain.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty because pull refresh on the list is disabled; swipeLayout's listener reloads
     * instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page already points at the next unloaded page, because showDynamicList advanced it after
        // the last reply.
        presenter.getDynamicList(userId, page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        // Each known request code goes to one onPickedPhoto callback when that listener is set;
        // other codes are dropped.
        if(requestCode == 4){
            if(onPickedPhoto != null){
                onPickedPhoto.onPhotoCropResult(data);
            }
        }else if(requestCode == 2){
            if(onPickedPhoto != null){
                onPickedPhoto.onGalleryResult2(data);
            }
        }else if(requestCode == 3){
            if(onPickedPhoto != null){
                onPickedPhoto.onTakephotoResult(data);
            }
        }else if(requestCode == 18){
            if(onPickedPhoto != null){
                onPickedPhoto.onGalleryResult(data);
            }
        }
    }

    /**
     * Holds the header views bound from the inflated header, not the activity layout. It is
     * static, so it keeps no reference to the activity.
     */
    static class HeaderViewHolder {
        @Bind(R.id.coverPickup)
        PhotoPickup coverPickup;
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.recyclerViewCertificationInfo)
        RecyclerView recyclerViewCertificationInfo;
        @Bind(R.id.recyclerViewMyCommunity)
        RecyclerView recyclerViewMyCommunity;
        @Bind(R.id.recyclerViewMyPhoto)
        RecyclerView recyclerViewMyPhoto;
        @Bind(R.id.tvAboutMe)
        TextView tvAboutMe;
        @Bind(R.id.tvSeeAllAboutMe)
        TextView tvSeeAllAboutMe;
        @Bind(R.id.ivEditMyCommunity)
        ImageView ivEditMyCommunity;
        @Bind(R.id.ivEditMyInfo)
        ImageView ivEditMyInfo;
        @Bind(R.id.layoutShowWithNoPermission)
        RelativeLayout layoutShowWithNoPermission;
        @Bind(R.id.layoutShowWithPermission)
        LinearLayout layoutShowWithPermission;
        @Bind(R.id.ivIconV)
        ImageView ivIconV;
        @Bind(R.id.tvShowWithNoPermission)
        TextView tvShowWithNoPermission;
        @Bind(R.id.layoutMyCommunity)
        LinearLayout layoutMyCommunity;
        @Bind(R.id.layoutAboutMe)
        LinearLayout layoutAboutMe;
        @Bind(R.id.tvPassDate)
        TextView tvPassDate;
        @Bind(R.id.layoutMain)
        LinearLayout layoutMain;

        HeaderViewHolder(View view) {
            // Binds the holder's fields to views found inside the given header view.
            ButterKnife.bind(this, view);
        }
    }
}
