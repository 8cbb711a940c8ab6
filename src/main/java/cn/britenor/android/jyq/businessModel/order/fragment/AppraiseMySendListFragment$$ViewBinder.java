/*
 * Finds the fragment's tab layout and view pager by id in the source, casts them and assigns them
 * to the target. unbind sets both fields back to null.
 */
package cn.britenor.android.jyq.businessModel.order.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AppraiseMySendListFragment$$ViewBinder<T extends AppraiseMySendListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // After this, tabLayout and viewPager must not be used until the next bind.
        target.tabLayout = null;
        target.viewPager = null;
    }
}
