/*
 * Shows one community member's page: nickname, avatar with a blurred copy as the header
 * background, join date, validity, role badge, name card, group info and action buttons. A
 * CommunityMember arrives as an intent extra, and onCreate binds the views, builds the presenter
 * with this activity as its view and renders the member. showCommunityMember is both the first
 * render and the refresh entry point: it stores the member and derives communityId, userId,
 * userInfoSimple and isMine. The click handlers then read that shared state to call the presenter
 * or open other screens. Every presenter call goes through the presenter field, which is assigned
 * only by setPresenter.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.presenter.CommunityMemberDetailsPresenter;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.contract.CommunityMemberDetailsContract;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDetailRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class MyCommunityHomePageActivity extends BaseActivity implements CommunityMemberDetailsContract.View {

    /**
     * Holds the activity itself once onCreate runs. It is used for string, size and request
     * helpers that need a Context.
     */
    private Context context;
    /**
     * Holds the member last passed to showCommunityMember, and is handed to the presenter by the
     * menu, chat and pay-record clicks.
     */
    private CommunityMember communityMember;
    /**
     * Stays null until a member with user info is shown; the add-friend click does nothing while
     * it is null.
     */
    private UserInfoSimple userInfoSimple;
    /**
     * Holds the community id taken from the member's relation, or 0 when the relation is missing.
     * It is used for the renewal fetch and for data refreshes.
     */
    private int communityId;
    private int userId;
    /**
     * Becomes true only when a cached user exists and has the same id as the shown member's user.
     * When either is missing it keeps its earlier value, which is false before the first render.
     */
    private boolean isMine;

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ibtnActionbarMore)
    ImageView ibtnActionbarMore;
    @Bind(R.id.imageBtnIM)
    ImageView imageBtnIM;
    @Bind(R.id.ibAddFriend)
    ImageView ibAddFriend;
    @Bind(R.id.rel_head_title)
    RelativeLayout relHeadTitle;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvGroupName)
    TextView tvGroupName;
    @Bind(R.id.tvGroupRemark)
    TextView tvGroupRemark;
    @Bind(R.id.rel_info)
    RelativeLayout relInfo;
    @Bind(R.id.ivBackground)
    ImageView ivBackground;
    @Bind(R.id.ivProfilePhoto)
    ImageView ivProfilePhoto;
    @Bind(R.id.tvGoToHomePage)
    TextView tvGoToHomePage;
    @Bind(R.id.tvNameCard)
    TextView tvNameCard;
    @Bind(R.id.tvPayRecord)
    TextView tvPayRecord;
    @Bind(R.id.tvJoinTime)
    TextView tvJoinTime;
    @Bind(R.id.tvValidity)
    TextView tvValidity;
    @Bind(R.id.tvRenewal)
    TextView tvRenewal;
    @Bind(R.id.layoutValidity)
    RelativeLayout layoutValidity;
    @Bind(R.id.tvPayMemoTitle)
    TextView tvPayMemoTitle;
    @Bind(R.id.tvPayMemo)
    TextView tvPayMemo;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.layoutNameCard)
    RelativeLayout layoutNameCard;
    @Bind(R.id.ivPresident)
    ImageView ivPresident;
    @Bind(R.id.tvNameCardTitle)
    TextView tvNameCardTitle;
    /**
     * Is set only through setPresenter. Every click that uses it assumes setPresenter has run
     * before the user can tap.
     */
    private CommunityMemberDetailsContract.Presenter presenter;

    /**
     * The member travels as a Serializable extra under the key "communityMember", which onCreate
     * reads back with the same key.
     */
    public static void openActivity(Context context, CommunityMember communityMember) {
        Intent intent = new Intent(context, MyCommunityHomePageActivity.class);
        intent.putExtra("communityMember", communityMember);
        context.startActivity(intent);
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind, context must be set
     * before the presenter is built, and binding must finish before showCommunityMember writes to
     * the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_community_home_page);
        ButterKnife.bind(this);
        this.context = this;
        // The result is null when the extra is absent; showCommunityMember then leaves every view
        // in its layout state.
        communityMember = (CommunityMember) getIntent().getSerializableExtra("communityMember");
        new CommunityMemberDetailsPresenter(context, this);
        showCommunityMember(communityMember);
    }

    /**
     * All seven annotated ids share this handler, which branches on the clicked view's id; ids
     * outside the switch fall through with no effect.
     */
    @OnClick({R.id.ivBack, R.id.ibtnActionbarMore, R.id.imageBtnIM, R.id.ibAddFriend, R.id.tvGoToHomePage, R.id.tvPayRecord, R.id.tvRenewal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ibtnActionbarMore:
                presenter.showMoreMenu(communityMember);
                break;
            case R.id.imageBtnIM:
                presenter.launchIM(communityMember);
                break;
            case R.id.ibAddFriend:
                // Toggling needs the user info, so the click is ignored until a member with a user
                // has been shown. After the follow state changes, the page reloads through the
                // presenter.
                if (userInfoSimple != null) {
                    addFriendOrRemove(userInfoSimple, ibAddFriend, new OnFriendAttentionListener() {
                        @Override
                        public void changed(UserInfoSimple userInfoSimple) {
                            // communityId and userId are the values captured by the last
                            // showCommunityMember, so the refresh targets the member currently on
                            // screen.
                            presenter.refreshMemberData(communityId, userId);
                        }
                    });
                }
                break;
            case R.id.tvGoToHomePage:
                // userId is 0 if no member with user info has been shown yet.
                HomePageNewActivity.openAppPersonHomePageActivity(context, userId);
                break;
            case R.id.tvPayRecord:
                presenter.showPayRecord(communityMember);
                break;
            case R.id.tvRenewal:
                // Fresh community details are fetched before renewing, so presenter.renewal
                // receives the server's Community instead of data cached in this screen.
                CommunityDetailRequest.fetchCommunityDetail(communityId, new UiResponseListener<Community>(context, true) {
                    @Override
                    public void onResponseSuccess(Community community, String message, Object extra, boolean isCache) {
                        // The superclass success handler runs first, then this code checks the
                        // payload.
                        super.onResponseSuccess(community, message, extra, isCache);
                        // A successful response with no body shows a data-error toast, and no
                        // renewal is attempted.
                        if (community == null) {
                            ToastUtils.showShort(MyCommunityHomePageActivity.this.getString(R.string.data_error));
                        } else {
                            // Of the three callback outcomes, only joined triggers a reload of the
                            // member; pending and failure leave the page as it is.
                            presenter.renewal(community, new ApplyCommunityCallback() {
                                @Override
                                public void pending() {

                                }

                                @Override
                                public void failure() {

                                }

                                @Override
                                public void joined() {
                                    try {
                                        presenter.refreshMemberData(communityId, userId);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                }).sendRequest();
                break;
        }
    }

    /**
     * The presenter field is filled here, and this is the only place it is assigned.
     */
    @Override
    public void setPresenter(CommunityMemberDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean showNoData) {

    }

    /**
     * Redraws the whole page from one member, so it can be called again to refresh. A null member
     * changes nothing, not even the stored member.
     */
    @Override
    public void showCommunityMember(final CommunityMember communityMember) {
        if (communityMember != null) {
            this.communityMember = communityMember;

            // A missing relation gives communityId 0, so requests built from it use 0.
            communityId = (communityMember.getRel() == null ? 0 : communityMember.getRel().getCid());
            tvJoinTime.setText(DateUtil.getDataToYYYY_MM_dd(communityMember.getJoinTime()));
            userInfoSimple = communityMember.getUser();
            if (userInfoSimple != null) {
                // An isAttention value of 0 shows the add icon; any other value shows the
                // already-added icon.
                ibAddFriend.setImageResource(userInfoSimple.getIsAttention() == 0 ? R.mipmap.icon_page_add : R.mipmap.icon_page_added);
                User user = UserPreference.getCachedUser();
                if (user != null) isMine = (user.getId() == userInfoSimple.getId());
                // The nickname is followed by the text " 的主页" to label the home-page link.
                tvGoToHomePage.setText(userInfoSimple.getNickname() + " 的主页");
                userId = userInfoSimple.getId();

                // The background request is resized to the full screen width and to 80 × 1.8 = 144
                // dp in pixels, so the blurred image fits the header area.
                int width = DisplayUtil.getScreenWidth(context);
                int height = DisplayUtil.dip2px(context, 80 * 1.8f);

                try {
                    // The same head URL is loaded twice, once straight into the avatar view and
                    // once as a bitmap for the blurred background below.
                    Glide.with(MyCommunityHomePageActivity.this).load(userInfoSimple.getHead()).asBitmap().placeholder(R.mipmap.default_community_icon).into(ivProfilePhoto);
                    // Load the avatar again at header size and show it blurred as the background
                    Glide.with(MyCommunityHomePageActivity.this).load(userInfoSimple.getHead()).asBitmap().override(width, height).placeholder(R.mipmap.default_community_icon).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            blurBackground(bitmap, glideAnimation);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }

                        // The blur is applied only when Glide delivered a bitmap; the avatar view
                        // is not affected by this step.
                        private void blurBackground(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (bitmap != null) {
                                try {
                                    ImageUtil.fastBlur(ivBackground, bitmap);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                }
                tvUserName.setText(userInfoSimple.getNickname());
            }
            // On the user's own page, the chat, more and add-friend buttons are hidden. The name
            // card gets a transparent, clickable look and opens the name-card settings.
            if (isMine) {
                ibtnActionbarMore.setVisibility(View.GONE);
                imageBtnIM.setVisibility(View.GONE);
                ibAddFriend.setVisibility(View.GONE);
                tvNameCard.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvNameCardTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                layoutNameCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_clickable_item_bg));
                layoutNameCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The false flag and the current member, community and user ids are passed
                        // to the presenter's name-card editor.
                        presenter.settingMyNameCard(false, communityMember, communityId, userId);
                    }
                });
            } else {
                // For another member's page, the else branch restores each visibility, background
                // and listener the own-page branch changes. Because this method is also called on
                // refresh, it must not keep an earlier state.
                ibtnActionbarMore.setVisibility(View.VISIBLE);
                imageBtnIM.setVisibility(View.VISIBLE);
                ibAddFriend.setVisibility(View.VISIBLE);
                tvNameCard.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                tvNameCardTitle.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                layoutNameCard.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                // Clearing the listener stops the name card from opening the editor on pages that
                // are not the user's own.
                layoutNameCard.setOnClickListener(null);
            }
            // Each flag below counts as on only when it equals 1; any other value hides its view.
            // For example, showCharge 1 shows the renewal button and both pay-memo views together.
            ivMore.setVisibility(isMine ? View.VISIBLE : View.GONE);
            tvPayRecord.setVisibility(communityMember.getIsPay() == 1 ? View.VISIBLE : View.GONE);
            layoutValidity.setVisibility(communityMember.getShowChargeTag() == 1 ? View.VISIBLE : View.GONE);
            tvRenewal.setVisibility(communityMember.getShowCharge() == 1 ? View.VISIBLE : View.GONE);
            tvPayMemoTitle.setVisibility(communityMember.getShowCharge() == 1 ? View.VISIBLE : View.GONE);
            tvPayMemo.setVisibility(communityMember.getShowCharge() == 1 ? View.VISIBLE : View.GONE);
            // The validity line is built as the localized label, a colon and space, and the
            // member's validity description.
            String strValidity = context.getString(R.string.community_validity), strValidityValue = communityMember.getValidDateDesc();
            tvValidity.setText(strValidity + ": " + strValidityValue);

            CommunityRelation communityRelation = communityMember.getRel();
            if (communityRelation != null) {
                // The badge appears for president or admin roles only. The president gets the
                // president image and every other role the admin image, so for ordinary members
                // the admin image is set but stays hidden.
                final boolean isPresidentOrAdmin = (communityRelation.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()) || (communityRelation.getRoleId() == RoleTypeEnum.ADMIN.getIndex());
                ivPresident.setVisibility(isPresidentOrAdmin ? View.VISIBLE : View.GONE);
                if (communityRelation.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()) {
                    ivPresident.setImageResource(R.mipmap.preisent);
                } else {
                    ivPresident.setImageResource(R.mipmap.admin);
                }
                tvNameCard.setText(communityRelation.getRemark());
                tvGroupName.setText(communityRelation.getGroupName());
                tvGroupRemark.setText(communityRelation.getGroupRemark());
            }
            // Group name and remark show only when showGroups is 1. With no config, their
            // visibility is left as it was.
            CommunityConfig communityConfig = communityMember.getConfig();
            if (communityConfig != null) {
                tvGroupName.setVisibility(communityConfig.getShowGroups() == 1 ? View.VISIBLE : View.GONE);
                tvGroupRemark.setVisibility(communityConfig.getShowGroups() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The presenter uses this to close the screen without calling finish itself.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
