/*
 * Hosts the college's two content tabs, articles and discussions, in a swipeable pager under a tab
 * strip, and serves as the way into keyword search. onCreate inflates the layout, binds the views,
 * then builds the pager. The back icon closes the screen. The search icon opens the history search
 * screen, which leads on to the results screen.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.president_college.adapter.FragmentAdapter;
import cn.britenor.android.jyq.businessModel.president_college.fragment.ArticleFragment;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.president_college.fragment.DiscussionFragment;

import java.util.ArrayList;
import java.util.List;

public class PresidentCollegeActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, PresidentCollegeActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_president_college);
        // Binding must follow setContentView, since the binder looks views up in the inflated
        // layout, and must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        Log.v("tag","PresidentCollegeActivity 11");
    }


    private void initView() {
        // Fragments here are made without a keyword, unlike the results screen, which builds them
        // through getInstance with one. Both lists are filled in the same order, so index 0 is
        // articles and index 1 is discussions.
        List<BaseSearchFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ArticleFragment());
        fragmentList.add(new DiscussionFragment());
        List<String> tagList = new ArrayList<>();
        tagList.add(getString(R.string.president_article));
        tagList.add(getString(R.string.president_discussion));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tagList);
        viewPager.setAdapter(fragmentAdapter);
        // Called after setAdapter, so the tab strip builds its tabs from the adapter that is
        // already in place.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ivBack, R.id.ivSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSearch:
                PresidentHistorySearchActivity.openActivity(this);
                break;
        }
    }
}
