/*
 * Shows a user's follows and fans as two swipeable tabs, opening on the tab the caller picked.
 * openActivity puts type and userId into the intent. onCreate reads them back and builds one list
 * fragment per tab, each with the same userId and its own list type. It then hands the fragment
 * and title lists to FragmentAdapter, which serves them to the ViewPager by index. The two lists
 * are read in parallel by position, so they must keep the same length and order.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.fragment.UserFollowsAndFansFragment;
import cn.britenor.android.jyq.businessModel.mys.request.AttentionAndFansRequest;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFansAndFollowsActivity extends BaseActivity {


    /**
     * 跳转方法（1：关注，2：粉丝）
     */
    public static void openActivity(Context context, int type, int userId) {
        Intent intent = new Intent(context, MyFansAndFollowsActivity.class);
        // These extra keys must match the ones onCreate reads back.
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /****************
     * 控件
     **********************/
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Sizes both lists up front and also sets the ViewPager's offscreen page limit.
     */
    private static final int TAB_COUNT = 2;
    private List<BaseFragment> fragmentList = new ArrayList<>(TAB_COUNT);
    private List<String> fragmentTitleList = new ArrayList<>(TAB_COUNT);
    /**
     * A value of 1 opens the follows tab; any other value opens the fans tab.
     */
    int type;
    int userId;
    /**
     * Both tabs use the same fragment class, told apart only by the type argument each one gets.
     */
    private UserFollowsAndFansFragment userFansFragment, userFollowsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fans_and_follows_layout);
        ButterKnife.bind(this);
        // Hides the divider under the header.
        line.setVisibility(View.GONE);
        headerTitle.setText(getString(R.string.fans_and_follow));
        // The defaults mean a missing type opens the follows tab and a missing userId is passed on
        // as 0.
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getIntExtra("userId", 0);

        // Added first, so the follows list sits at index 0 in both fragmentList and
        // fragmentTitleList.
        userFollowsFragment = new UserFollowsAndFansFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("userId", userId);
        bundle1.putInt("type", AttentionAndFansRequest.TYPE_ATTENTION);
        userFollowsFragment.setArguments(bundle1);
        fragmentList.add(userFollowsFragment);
        fragmentTitleList.add(getString(R.string.tab_attention_));

        userFansFragment = new UserFollowsAndFansFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("userId", userId);
        bundle2.putInt("type",AttentionAndFansRequest.TYPE_FANS);
        userFansFragment.setArguments(bundle2);
        // The title is added before the fragment here, but both still end up at index 1, which
        // keeps the lists aligned.
        fragmentTitleList.add(getString(R.string.tab_fans_));
        fragmentList.add(userFansFragment);

        MyFansAndFollowsActivity.FragmentAdapter fragmentAdapter = new MyFansAndFollowsActivity.FragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList);
        // With two pages and a limit of two, the tab not on screen is kept alive, so swiping back
        // does not rebuild its fragment.
        viewPager.setOffscreenPageLimit(TAB_COUNT);
        viewPager.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page, labelled with getPageTitle, and keeps the tab
        // selection in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
        // Posted rather than called directly, so the width change runs only after the tab layout's
        // pending layout pass.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.setTabLayoutIndicatorWidth(tabLayout);
            }
        });
        // For example, type 2 (or 0) selects index 1, the fans tab; only 1 selects the follows
        // tab.
        if (type==1){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * Pages the fragments that onCreate has already built. It stores the caller's list references
     * and does not create fragments itself.
     */
    static class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> fragmentList;
        private List<String> fragmentTitleList;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList, List<String> fragmentTitleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.fragmentTitleList = fragmentTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance at that position, so each page is always the fragment
            // built in onCreate.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as no pages rather than failing.
            return null == fragmentList ? 0 : fragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on the title list being at least as long as fragmentList.
            return fragmentTitleList.get(position);
        }
    }
}
