/*
 * Shows topic lists in three tabs: hot, new and followed topics. Each tab is a TopicListFragment
 * built with its own mode and no-data text. The title bar's right action opens
 * PublishTopicActivity. The tabs follow the pager through setupWithViewPager, so swiping and
 * tapping stay in step.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.topic.fragment.TopicListFragment;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AllTopicListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * fragmentList and tabTitleList are index-aligned: position n of the pager uses both lists'
     * entry n, so they must grow together.
     */
    private List<TopicListFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AllTopicListActivity.class);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_activity_all_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tv) {
                super.OnRightTitleClick(tv);
                PublishTopicActivity.openActivity(AllTopicListActivity.this);
            }
        });

        tabTitleList.add("热门");
        fragmentList.add(TopicListFragment.getFramgent(true, TopicListFragment.ARGUMENTS_VALUE_STATE_HOT,getString(R.string.noData_topic)));

        tabTitleList.add("新鲜");
        fragmentList.add(TopicListFragment.getFramgent(false, TopicListFragment.ARGUMENTS_VALUE_STATE_NEW,getString(R.string.noData_topic)));

        tabTitleList.add("关注");
        fragmentList.add(TopicListFragment.getFramgentAttention(getString(R.string.noData_mytopic)));

        // The adapter hands out fragments built ahead of time. The fragment manager calls getItem
        // only for positions it does not already hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }

        });
        // With three pages, any limit of 2 or more keeps every tab alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        // Tab labels come from getPageTitle, so tabTitleList sets the order and text of the tabs.
        tabLayout.setupWithViewPager(viewPager);
    }
}
