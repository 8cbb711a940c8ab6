/*
 * Connects the search results layout to its activity. The query field, tab strip and pager are
 * looked up by id and stored in the target's fields. A debounced tap on the cancel text calls the
 * target's no-argument onClick. A missing id makes findRequiredView fail during bind. unbind nulls
 * the three fields but leaves the cancel listener attached.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PresidentCollegeSearchActivity$$ViewBinder<T extends PresidentCollegeSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
        target.edSearch = finder.castView(view, R.id.edSearch, "field 'edSearch'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.edSearch = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
