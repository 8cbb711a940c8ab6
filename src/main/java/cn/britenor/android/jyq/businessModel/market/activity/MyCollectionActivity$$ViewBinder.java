/*
 * Binds the collection screen's title bar, tabs, selected-count label, cancel button, bottom bar
 * and pager to its fields by id. Taps on the cancel button go through a debouncing listener to
 * onClick(View), and unbind clears all six fields.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the layout lacks the id, so all six ids
        // must be present.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.tvSelected, "field 'tvSelected'");
        target.tvSelected = finder.castView(view, R.id.tvSelected, "field 'tvSelected'");
        // tvCancel is both a field and a click source, so this single lookup serves both the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on because onClick dispatches on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.tabLayout = null;
        target.tvSelected = null;
        target.tvCancel = null;
        target.layoutBottom = null;
        target.viewPager = null;
    }
}
