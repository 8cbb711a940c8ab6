/*
 * Shows the user's articles as two swipeable tabs, published and materials, with each page a
 * fragment. openActivity starts the screen. onCreate sets the layout, binds the views and then
 * builds the pager in initView.
 */
package cn.britenor.android.jyq.businessModel.myarticle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.FragmentTitleAdapter;
import cn.britenor.android.jyq.businessModel.myarticle.fragment.MyArticleFragment;
import cn.britenor.android.jyq.businessModel.myarticle.fragment.MyMatterFragment;

import java.util.ArrayList;
import java.util.List;

public class MyArticleActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, MyArticleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_article);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // initView needs the bound fields.
        ButterKnife.bind(this);
        initView();
        Log.v("tag", "onCreate");
    }

    private void initView() {
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(MyArticleFragment.getFragment());
        list.add(MyMatterFragment.getFragment());

        // Titles pair with fragments by index, so the first tab labels the article list and the
        // second labels the materials.
        List<String> titles = new ArrayList<>();
        titles.add("已发表");
        titles.add("素材");
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // Called after the adapter is set so that the tabs are built from its pages and follow
        // page swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
