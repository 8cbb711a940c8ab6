/*
 * Connects a MyFavActivityNew to its views. bind finds each required view by id in the source,
 * casts it to the field's type and stores it on the target. It also sends clicks on the back
 * layout to backClick through a debouncing listener. unbind sets the four view fields back to
 * null, but the back click listener stays on its view.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MyFavActivityNew$$ViewBinder<T extends MyFavActivityNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for each lookup. findRequiredView fails with the quoted field
        // or method text when the id is missing from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.ivButton = null;
    }
}
