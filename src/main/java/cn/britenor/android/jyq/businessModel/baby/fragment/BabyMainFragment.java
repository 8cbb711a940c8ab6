/*
 * Hosts two child pages in a ViewPager linked to a TabLayout, under a title bar whose buttons go
 * back, cycle the account's privacy setting, open a four-item menu and open a filter page.
 * onCreateView binds the views, registers on EventBus, builds the pager and then reads the
 * arguments, and onDestroyView unregisters. privacyState is read from the cached user and replaced
 * only after the server accepts a change. showHeader is shared between the BabyStateHolder event
 * handlers and the menu: events set it, and the menu's first item flips it and broadcasts the new
 * value as a FlagHolder.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCollectionActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.MyFavActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.RecycledBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.mys.request.UpdateTypeRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bigkoo.alertview.AlertView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BabyMainFragment extends BaseFragment {
    /**
     * Read from this fragment's own arguments and passed on unchanged to both child pages; USERID
     * goes only to the second page.
     */
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String USERID = "user_id";
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.ibMore)
    ImageButton ibMore;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ibPrivacy)
    ImageButton ibPrivacy;

    /**
     * Index equals page position, and the length sets both the page count and the offscreen limit.
     */
    private String[] mTitles;
    private int categoryId;
    private int userId;
    private PagerAdapter pagerAdapter;
    private BabyDynamicFragment babyDynamicFragment;
    private MyBabyFragment myBabyFragment;
    private Context mContext;

    private ArrayList<MenuObject> menuList = new ArrayList<>();

    private AlertView dialog;
    // whether the recently added items header is shown
    private boolean showHeader = true;

    private MenuObject menuObject;

    public static final String KEY_FROM_TYPE = "from_type";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_main, container, false);
        // Binding must come before initViews, which touches viewPager, tabLayout and ibPrivacy,
        // and mContext must be set first because initViews loads strings through it.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events arrive only while this view exists.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initViews();
        getParams();
        return view;
    }

    /**
     * Without arguments categoryId keeps its current value; Bundle.getInt also gives 0 when the
     * key is missing.
     */
    private void getParams() {
        Bundle bundle = getArguments();
        if (bundle != null){
            categoryId = bundle.getInt(KEY_CATEGORY_ID);
        }
    }

    private void initViews() {
        mTitles = new String[2];
        mTitles[0] = mContext.getString(R.string.title_baby_dynamic);
        mTitles[1] = mContext.getString(R.string.title_my_baby);
        pagerAdapter = new CusPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 2, so neither page is torn down when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(mTitles == null ? 0 : mTitles.length);
        tabLayout.setupWithViewPager(viewPager);
        // false selects the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        // With no cached user, privacyState and userId keep their current values, 0 on first
        // creation, and a state outside 1 to 3 leaves the layout's default privacy icon.
        User user = UserPreference.getCachedUser();
        if(null != user){
            privacyState = user.getPrivacy();
            userId = user.getId();
        }
        switch (privacyState){
            case 1:ibPrivacy.setImageResource(R.mipmap.icon_privacy_close);break;
            case 2:ibPrivacy.setImageResource(R.mipmap.icon_privacy_open);break;
            case 3:ibPrivacy.setImageResource(R.mipmap.icon_privacy_friend);break;
        }
    }

    @OnClick(R.id.ibMore)
    public void onMoreClick() {
        showMenu();
    }

    @OnClick(R.id.ivBack)
    public void onBackClick(){
        getActivity().onBackPressed();
    }

    /**
     * 0 until a cached user supplies it; 1, 2 and 3 map to the close, open and friend icons.
     */
    private int privacyState;
    @OnClick(R.id.ibPrivacy)
    public void onPrivacyClick(){
        // A state of 0 or less means the setting is unknown, so the click sends nothing.
        if (privacyState > 0){
            changePrivacy(privacyState);
        }
    }

    // cycles the privacy state 1 -> 2 -> 3 -> 1
    private void changePrivacy(int state) {
        // The next state is computed before the request is sent, and the field takes it only in
        // the success callback. Example: state 3 becomes 4, and 4 % 3 gives 1; states 1
        // and 2 simply become 2 and 3.
        final int nextState = state >= 3 ? ++state % 3 : ++state;
        UpdateTypeRequest.create(true, nextState,
                new UiResponseListener<NoDataResponse>(getActivity(),
                        true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String message, Object extra, boolean isCached) {
                        // After the server accepts, the field, the cached user and the icon are
                        // all moved to nextState together; on any other outcome this listener
                        // changes nothing, so the icon keeps showing the old state.
                        super.onResponseSuccess(data, message, extra, isCached);
                        privacyState = nextState;
                        User user = UserPreference.getCachedUser();
                        if (user != null) user.setPrivacy(privacyState);
                        UserPreference.saveUser(user);
                        switch (privacyState){
                            case 1:
                                ToastUtils.showShort(mContext.getString(R.string.privacy_self_visible));
                                ibPrivacy.setImageResource(R.mipmap.icon_privacy_close);
                                break;
                            case 2:
                                ToastUtils.showShort(mContext.getString(R.string.privacy_all_visible));
                                ibPrivacy.setImageResource(R.mipmap.icon_privacy_open);
                                break;
                            case 3:
                                ToastUtils.showShort(mContext.getString(R.string.privacy_friends_visible));
                                ibPrivacy.setImageResource(R.mipmap.icon_privacy_friend);
                                break;
                        }
                    }
                }).sendRequest();
    }

    @OnClick(R.id.fabAdd)
    public void onAddClick() {
        FilterPageActivity.openActivity(mContext, 1002, menuObject);
    }

    /**
     * Delivered on the main thread by EventBus; a BabyMeta event marks the header as shown, so the
     * menu's first item will offer to hide it.
     */
    public void onEventMainThread(BabyStateHolder.BabyMeta babyMeta){
        this.showHeader = true;
    }

    /**
     * A BabyDraft event marks the header as hidden, so the menu's first item will offer to show
     * it.
     */
    public void onEventMainThread(BabyStateHolder.BabyDraft babyDraft){
        this.showHeader = false;
    }

    private void showMenu() {
        // The first label depends on showHeader: when the header is shown the item offers to hide
        // it, otherwise to show it.
        String[] mChoice = new String[4];
        if (showHeader){
            mChoice[0] = mContext.getString(R.string.hide_recent_add);
        }else {
            mChoice[0] = mContext.getString(R.string.show_recent_add);
        }
        mChoice[1] = mContext.getString(R.string.baby_recycle_bin);
        mChoice[2] = mContext.getString(R.string.baby_my_collection);
        mChoice[3] = mContext.getString(R.string.baby_my_fav);
        dialog = DialogUtil.showSingleChoiceDialog(getActivity(), null, mChoice,
                new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position is the index into mChoice.
                        switch (position){
                            case 0:
                                // Posts the opposite of the current flag and then stores it, e.g.
                                // showHeader true posts FlagHolder(false) and leaves showHeader
                                // false, so listeners and the next menu label agree.
                                if (showHeader){
                                    EventBus.getDefault().post(new BabyStateHolder.FlagHolder(false));
                                    showHeader = false;
                                }else {
                                    EventBus.getDefault().post(new BabyStateHolder.FlagHolder(true));
                                    showHeader = true;
                                }
                                // Recorded on every use of the first item, whether it hides or
                                // shows.
                                MobclickAgent.onEvent(mContext, "app_items_hidden");
                                break;
                            case 1:
                                // The activity is started after DialogUtil.NEXT_DILOG_TIME
                                // milliseconds rather than at once, through a Handler on the
                                // looper of the thread running onItemClick.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent itent = new Intent(mContext, RecycledBabyActivity.class);
                                        startActivity(itent);
                                    }
                                }, DialogUtil.NEXT_DILOG_TIME.intValue());
                                MobclickAgent.onEvent(mContext, "app_other_recycle");
                                break;
                            case 2:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // categoryId is passed through to the opened page, as it
                                        // is for the second page of the pager.
                                        MyCollectionActivityNew.openActivity(mContext, categoryId);
                                    }
                                }, DialogUtil.NEXT_DILOG_TIME.intValue());
                                MobclickAgent.onEvent(mContext, "app_other_collect");
                                break;
                            case 3:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyFavActivityNew.openActivity(mContext, categoryId);
                                    }
                                }, DialogUtil.NEXT_DILOG_TIME.intValue());
                                MobclickAgent.onEvent(mContext, "app_other_favorite");
                                break;
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner, not static, so it reads mTitles, categoryId and userId from the enclosing fragment
     * when it needs them.
     */
    class CusPagerAdapter extends FragmentPagerAdapter {
        public CusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is attached
            // yet, so categoryId and userId are copied at that moment and later changes do not
            // reach existing pages; the two fields keep the newest instances.
            Fragment f = null;
            switch (position) {
                case 0:
                    babyDynamicFragment = new BabyDynamicFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt(KEY_CATEGORY_ID, categoryId);
                    babyDynamicFragment.setArguments(bundle1);
                    f = babyDynamicFragment;
                    break;
                case 1:
                    myBabyFragment = new MyBabyFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(KEY_CATEGORY_ID, categoryId);
                    bundle2.putInt(USERID, userId);
                    myBabyFragment.setArguments(bundle2);
                    f = myBabyFragment;
                    break;

            }
            // Only positions 0 and 1 are expected, as getCount limits them; any other position
            // yields null.
            return f;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged makes the ViewPager re-add
            // all pages instead of keeping them in place.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // A null title array gives an empty pager rather than a crash.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
