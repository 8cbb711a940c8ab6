/*
 * Wires the college screen's layout into its activity. bind looks up the tab strip and pager by id
 * and stores them in the target's fields. It routes taps on the back and search icons to the
 * target's single onClick(View), which tells them apart by id. findRequiredView fails when an id
 * is absent from the inflated layout, so bind must run after setContentView. unbind clears only
 * the two fields, and the click listeners stay on their views.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PresidentCollegeActivity$$ViewBinder<T extends PresidentCollegeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
