/*
 * Binds MyArticleActivity's tab strip and page view by id from its layout, failing if either view
 * is missing, and clears both fields on unbind.
 */
package cn.britenor.android.jyq.businessModel.myarticle.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyArticleActivity$$ViewBinder<T extends MyArticleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");

        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {

        // After unbind the activity no longer holds either view.
        target.tabLayout = null;

        target.viewPager = null;
    }
}
