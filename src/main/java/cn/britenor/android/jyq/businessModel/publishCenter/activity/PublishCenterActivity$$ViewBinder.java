/*
 * Connects a PublishCenterActivity to its views: bind finds the header title text view and the
 * divider line by id and stores them in the activity's fields, and routes taps on the back-button
 * layout to onViewClicked; unbind clears both fields.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PublishCenterActivity$$ViewBinder<T extends PublishCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onViewClicked'");
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.line = null;
    }
}
