/*
 * Drives the user's own "mine" screen. onCreateView inflates and binds the layout, registers with
 * EventBus and builds a two-page pager of buyer and seller order fragments. It also shows the
 * admin block when CommunitySpanHelper.isUserCodeInvalid returns true. Each onResume re-reads the
 * cached user and refreshes the name, the head picture and which role-specific items are visible.
 * Taps reach onClick, onViewClicked or three no-argument handlers, which mostly open other
 * activities; the withdraw item first fetches a service fee over the network. Bound views are
 * released in onDestroyView, while the EventBus registration lasts until onDestroy.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.AdminListActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.FeedbackListActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.ReportListActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SetWelcomePictureActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.WhiteListActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.WithdrawListActivity;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.admin.request.GetServiceFeeRequest;
import cn.britenor.android.jyq.businessModel.admin.object.ServiceFee;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyAcquaintanceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyAuctionListActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.myarticle.activity.MyArticleActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.shoppingcart.activity.ShoppingCartActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * @description 我的资料
 */
public class MineFragment extends BaseFragment {

    @Bind(R.id.imageUserPicture)
    CircleImageView imageUserPicture;
    @Bind(R.id.textUserName)
    TextView textUserName;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.textTagBuyer)
    TextView textTagBuyer;//买货
    @Bind(R.id.textTagSeller)
    TextView textTagSeller;//卖货
    @Bind(R.id.textTagAll)
    TextView textTagAll;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.textReportList)
    TextView textReportList;
    @Bind(R.id.textFeedbackList)
    TextView textFeedbackList;
    @Bind(R.id.layoutAdminUser)
    LinearLayout layoutAdminUser;
    /**
     * Last cached user read by initData; it is null before the first onResume or when no user is
     * cached, and the tap handlers check for that.
     */
    private User loginedUser;
    
    @Bind(R.id.ivSet)
    ImageView ivSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mys_fragment_main, container, false);
        // Must come before initViewpager and the admin check, since both touch bound fields.
        ButterKnife.bind(this, view);
        // Glide.with on the activity ties the head-picture loads in initData to the activity's
        // lifecycle.
        requestManager = Glide.with(getActivity());
        // onCreateView can run again for the same instance when its view is recreated, while the
        // registration lasts until onDestroy; EventBus throws on a second registration, hence the
        // guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userPictureWidthAndHeightPX = DensityUtil.dp2px(80f);
        initViewpager();

        //管理员用户
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            // Only ever shown here; hiding it again is done by onEventMainThread.
            layoutAdminUser.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes changes made on screens opened from here visible on
        // return.
        initData();
    }

    /**
     * Each id listed here needs a case in the switch below; an id without a case falls to default
     * and the tap does nothing.
     */
    @OnClick({R.id.imageUserPicture, R.id.ivSet, R.id.textTagBuyer, R.id.textTagSeller, R.id.textTagAll, R.id.textFunctionShop,
            R.id.textShoppingCart,  R.id.textFunctionCollect, R.id.textFunctionMoney,
            R.id.textMyArticle, R.id.textMyAuction, R.id.textWhiteList, R.id.textAddAdmin, R.id.textSetPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageUserPicture:
                // A null loginedUser means initData found no cached user, so the tap is ignored.
                if (loginedUser != null) {
                    Bundle mBundle = new Bundle();
                    // Opens HomePageNewActivity with the user's own id passed as othersUid
                    // together with userType 2.
                    mBundle.putInt("othersUid", loginedUser.getId());
                    mBundle.putInt("userType", 2);
                    Intent intent_user  = new Intent(getContext(), HomePageNewActivity.class);
                    intent_user.putExtras(mBundle);
                    getContext().startActivity(intent_user);
                }
                break;
            case R.id.ivSet:
                SettingNewActivity.openActivity(getActivity());
                break;

            case R.id.textTagBuyer:
                // setCurrentItem fires onPageSelected only when the page actually changes, which
                // calls textTagOnClick again with the same index, so the double call is harmless.
                textTagOnClick(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.textTagSeller:
                textTagOnClick(1);
                viewpager.setCurrentItem(1);
                break;

            case R.id.textTagAll:
                // Opens the order list for whichever tab is selected. textTagOnClick always leaves
                // exactly one of the two selected and initViewpager starts on the buyer tab, so
                // one branch runs.
                if (textTagBuyer.isSelected()) {
                    startActivity(OrderBuyerActivity.getActivity(getContext(), OrderBuyerFragmentStateEnum.ALL));
                } else if (textTagSeller.isSelected()) {
                    startActivity(OrderSellerActivity.getActivity(getContext(), OrderSellerFragmentStateEnum.All));
                }
                break;

            case R.id.textFunctionShop:
                if (loginedUser != null) {
                    BusinessShopdDetailActivity.openActivity(getActivity(), loginedUser.getId(), loginedUser.getNickname());
                }
                break;

            case R.id.textShoppingCart:
                ShoppingCartActivity.openActivity(getActivity());
                // The analytics event is logged after the cart screen is opened.
                MobclickAgent.onEvent(getActivity(), "app_center_cart");
                break;
            case R.id.textFunctionCollect:
                getActivity().startActivity(MyCollectionActivity.openActivity(getActivity()));
                AndroidUtils.addUmengLog("app_center_mycollect");
                break;
            case R.id.textFunctionMoney:
                WalletActivity.openActivity(getActivity());
                break;
            case R.id.textMyArticle:
                MyArticleActivity.openActivity(getActivity());
                break;
            case R.id.textMyAuction:
                MyAuctionListActivity.openActivity(getActivity());
                break;
            case R.id.textWhiteList:
                WhiteListActivity.openActivity(getActivity());
                break;
            case R.id.textAddAdmin:
                AdminListActivity.openActivity(getActivity());
                break;
            case R.id.textSetPic:
                SetWelcomePictureActivity.openActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 selects the buyer tab and any other value selects the seller tab, e.g. 1 from a
     * seller tap or a swipe to page 1.
     */
    public void textTagOnClick(int index) {
        if (index == 0) {
            textTagBuyer.setSelected(true);
            textTagSeller.setSelected(false);
        } else {
            textTagBuyer.setSelected(false);
            textTagSeller.setSelected(true);
        }

    }

    @OnClick(R.id.textFunctionWithdraw)
    public void textFunctionWithdrawOnClick() {
        // When the check returns false the tap does nothing and no fee request is sent.
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            getFee();
        }
    }

    /**
     * 举报列表
     */
    @OnClick(R.id.textReportList)
    public void textReportListOnClick() {
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            // The second argument is passed as null.
            ReportListActivity.openActivity(getContext(), null);
        }
    }

    /**
     * 反馈列表
     */
    @OnClick(R.id.textFeedbackList)
    public void textFeedbackListOnClick() {
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            FeedbackListActivity.openActivity(getContext());
        }
    }

    /**
     * Rebuilt by initViewpager on every view creation; the adapter indexes into it by page
     * position.
     */
    private Fragment[] fragmentList = null;

    private void initViewpager() {
        fragmentList = new Fragment[]{
                MineFragmentOrderState.getFragmentByBuyer()
                , MineFragmentOrderState.getFragmentBySeller()
        };
        // Setting the limit to the page count, 2 here, keeps both order pages alive when
        // switching.
        viewpager.setOffscreenPageLimit(fragmentList.length);
        // The child fragment manager is used because the pages are nested in this fragment.
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, and
        // otherwise reuses the existing one.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList[position];
            }

            @Override
            public int getCount() {
                return fragmentList.length;
            }
        });
        // Keeps the tab highlight in step with swipes as well as taps.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                textTagOnClick(position);
            }
        });
        // onPageSelected is not called for the initial page, so the buyer tab is selected here to
        // match page 0.
        textTagBuyer.setSelected(true);
    }

    @Bind(R.id.textFunctionShop)
    LinearLayout textFunctionShop;
    @Bind(R.id.textShoppingCart)
    LinearLayout textShoppingCart;
    @Bind(R.id.textFunctionCollect)
    LinearLayout textFunctionCollect;
    @Bind(R.id.textFunctionMoney)
    LinearLayout textFunctionMoney;
    @Bind(R.id.textFunctionWithdraw)
    TextView textFunctionWithdraw;
    @Bind(R.id.textMyArticle)
    TextView textMyArticle;
    @Bind(R.id.textMyAuction)
    TextView textMyAuction;

    @Bind(R.id.tvMyCertification)
    TextView tvMyCertification;
    @Bind(R.id.tvMyCharacterPage)
    TextView tvMyCharacterPage;
    @Bind(R.id.tvMyCharacerFriends)
    TextView tvMyCharacerFriends;
    @Bind(R.id.tvCharacterPrivacySetting)
    TextView tvCharacterPrivacySetting;

    @Bind(R.id.textWhiteList)
    TextView textWhiteList;

    @Bind(R.id.vi_setpic)
    View vi_setpic;
    @Bind(R.id.textSetPic)
    TextView textSetPic;

    @Bind(R.id.vi_setadmin)
    View vi_setadmin;
    @Bind(R.id.textAddAdmin)
    TextView textAddAdmin;
    /**
     * Set in onCreateView, which runs before onResume, so initData always finds it assigned.
     */
    private RequestManager requestManager;
    private int userPictureWidthAndHeightPX;

    private void initData() {
        // Re-read on every call, so edits made elsewhere to the cached user show on the next
        // resume.
        loginedUser = UserPreference.getCachedUser();
        if (loginedUser != null) {
            // Role 1 shows the five admin controls and any other role hides them, so a role change
            // takes effect on the next resume.
            if (loginedUser.getRole() == 1) {
                textWhiteList.setVisibility(View.VISIBLE);
                vi_setpic.setVisibility(View.VISIBLE);
                textSetPic.setVisibility(View.VISIBLE);
                vi_setadmin.setVisibility(View.VISIBLE);
                textAddAdmin.setVisibility(View.VISIBLE);
            } else {
                textWhiteList.setVisibility(View.GONE);
                vi_setpic.setVisibility(View.GONE);
                textSetPic.setVisibility(View.GONE);
                vi_setadmin.setVisibility(View.GONE);
                textAddAdmin.setVisibility(View.GONE);
            }
            // isPersonage 1 shows the character page and privacy items; tvMyCertification and
            // tvMyCharacerFriends stay as laid out.
            if (loginedUser.getIsPersonage() == 1) {
                tvCharacterPrivacySetting.setVisibility(View.VISIBLE);
                tvMyCharacterPage.setVisibility(View.VISIBLE);
            } else {
                tvCharacterPrivacySetting.setVisibility(View.GONE);
                tvMyCharacterPage.setVisibility(View.GONE);
            }
            String userHeadUrl = loginedUser.getHead();
            // A null or empty head URL shows the default picture without starting a load.
            if (TextUtils.isEmpty(userHeadUrl)) {
                imageUserPicture.setImageResource(R.mipmap.default_head);
            } else {
                // The default head is shown as a placeholder while the bitmap loads.
                requestManager.load(userHeadUrl).asBitmap().placeholder(R.mipmap.default_head).listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return onLoadFailedHelper(e, model, target, isFirstResource);
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return onResourceReadyHelper(resource, model, target, isFromMemoryCache, isFirstResource);
                    }

                    // Sets the default picture and returns true, which tells Glide the failure is
                    // handled, so it does no further failure handling of its own.
                    public boolean onLoadFailedHelper(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        imageUserPicture.setImageResource(R.mipmap.default_head);
                        return true;
                    }

                    public boolean onResourceReadyHelper(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded bitmap into imageUserPicture.
                        return false;
                    }
                }).into(imageUserPicture);
            }

            textUserName.setText(loginedUser.getNickname());
        }
    }

    /**
     * 监控管理员是否还存在
     *
     * @param holder
     */
    public void onEventMainThread(PhotoHolders.EmptyC holder) {
        // ButterKnife.unbind in onDestroyView nulls the fields, but the fragment stays registered
        // until onDestroy, so an event can arrive while no view exists.
        if (layoutAdminUser == null) {
            return;
        }
        // Unlike onCreateView, both outcomes are applied, so the block can be hidden again.
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            layoutAdminUser.setVisibility(View.VISIBLE);
        } else {
            layoutAdminUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvMyCertification, R.id.tvMyCharacterPage, R.id.tvMyCharacerFriends, R.id.tvCharacterPrivacySetting})
    public void onViewClicked(View view) {
        // Reads the user fresh rather than using loginedUser; 0 is passed as the id when none is
        // cached.
        User user = UserPreference.getCachedUser();
        switch (view.getId()) {
            case R.id.tvMyCertification://我的认证
                MyCertificationActivity.openActivity(getActivity());
                break;
            case R.id.tvMyCharacterPage://我的个人主页
                CharacterHomePageActivity.openActivity(getActivity(), user != null ? user.getId() : 0);
                break;
            case R.id.tvMyCharacerFriends://人参朋友
                MyAcquaintanceActivity.openActivity(getActivity());
                break;
            case R.id.tvCharacterPrivacySetting://隐私设置
                CommunityAdvancedSettingActivity.openActivity(getActivity(), 12, 0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null until the next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    //获取提现手续费
    private void getFee() {
        // The response arrives in this anonymous listener; the request is sent only after
        // sendRequest.
        GetServiceFeeRequest.requestServiceFee(new UiResponseListener(getActivity(), true, true) {
            @Override
            public void onResponseSuccess(Object obj, String msg, Object tag, boolean isCache) {
                parseServiceFee((ServiceFee) obj, msg, tag, isCache);
            }

            public void parseServiceFee(ServiceFee obj, String msg, Object tag, boolean isCache) {
                // The base handling runs before the fee is checked.
                super.onResponseSuccess(obj, msg, tag, isCache);
                // A null fee object means no navigation happens.
                if (null == obj) {
                    return;
                }
                // Qualified with MineFragment.this to reach the fragment from inside the anonymous
                // listener.
                WithdrawListActivity.openActivity(MineFragment.this.getContext(), obj.getServiceFee());
            }
        }).sendRequest();

    }
}
