/*
 * Shows one user's posts in two tabs, each a fragment built for the user id passed in the intent,
 * with the user's name in the header. openActivity starts it with both extras, and onCreate reads
 * them back, hides the divider line and fills the tabs from a pager adapter over a fixed pair of
 * fragments. The back key and the header back button both finish.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.fragment.BabyShowFragment;

public class BabyShowListActivity extends BaseActivity2 {
    private static final String INTENT_USER_NAME = "INTENT_USER_Name";

    public static void openActivity(Context context, int userId, String userName) {
        Intent intent = new Intent(context, BabyShowListActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra(INTENT_USER_NAME, userName);
        context.startActivity(intent);
    }

    /**
     * A compile-time constant, so its place below openActivity does not matter.
     */
    private static final String INTENT_USER_ID = "intent_user_id";

    @Bind(R.id.line)
    View line;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.header_title)
    TextView headerTitle;

    private int extrasUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_show_activity_list);
        ButterKnife.bind(this);

        headerTitle.setText(getIntent().getStringExtra(INTENT_USER_NAME) + "的show");

        extrasUserId = getIntent().getExtras().getInt(INTENT_USER_ID);

        line.setVisibility(View.GONE);

        final String[] TITLES = {"精选", "全部"};

        // Flag 1 goes to the first tab and 0 to the second, in the same order as TITLES. Both
        // arrays must keep the same length, because getCount counts fragments while titles are
        // read by the same index.
        final Fragment[] fragments = {BabyShowFragment.getFramgent(extrasUserId, 1), BabyShowFragment.getFramgent(extrasUserId, 0)};

        tabLayout.setupWithViewPager(viewPager);
        // FragmentPagerAdapter reuses fragments already attached in the fragment manager, so
        // getItem is only called for a page that has none yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });

    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        backOnClick();
    }
}
