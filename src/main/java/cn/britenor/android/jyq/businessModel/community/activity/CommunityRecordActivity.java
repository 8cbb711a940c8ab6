/*
 * Shows a community record screen with two swipeable pages, content and people, under a tab strip.
 * onCreate inflates the layout and binds the views. It then builds a title list and a fragment
 * list in matching order and hands both to a pager adapter. Last, it links the tabs to the pager
 * and adjusts the tab indicator width once the tabs exist.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.FragmentTitleAdapter;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityContentFragment;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityPersonFragment;
import cn.britenor.android.jyq.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * -@Description: 社区记录
 */
public class CommunityRecordActivity extends BaseActivity {
    @Bind(R.id.view_page)
    ViewPager mViewPager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Pages for the pager. Index 0 pairs with the first title and index 1 with the second, so both
     * lists must be filled in the same order.
     */
    private List<Fragment> list = new ArrayList<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, CommunityRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_record);
        ButterKnife.bind(this);

        List<String> mTitles = new ArrayList<>();
        mTitles.add("内容");
        mTitles.add("人员");

        list.add(new CommunityContentFragment());
        list.add(new CommunityPersonFragment());

        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), list, mTitles);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);//自动关联
        // Posting runs the width change later on the UI thread, after setupWithViewPager has
        // created the tabs it needs to measure.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.setTabLayoutIndicatorWidth(tabLayout);
            }
        });

    }

}
