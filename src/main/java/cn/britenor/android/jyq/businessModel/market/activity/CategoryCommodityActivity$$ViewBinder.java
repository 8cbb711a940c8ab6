/*
 * Binds the header title, list, swipe layout and scroll-to-top button of the category activity to
 * its fields by id, and routes clicks on the back layout to onBackClick; unbind nulls those four
 * fields again.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CategoryCommodityActivity$$ViewBinder<T extends CategoryCommodityActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
        target.fabTop = finder.castView(finder.findRequiredView(source, R.id.fabTop, "field 'fabTop'"), R.id.fabTop, "field 'fabTop'");
        View view;
        // The back layout is looked up only to attach the listener, so it has no field and unbind
        // leaves it alone. Clicks are debounced, so quick repeats call onBackClick once.
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view ) {
                target.onBackClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.headerTitle = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.fabTop = null;
    }
}
