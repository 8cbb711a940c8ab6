/*
 * ButterKnife view binder for TopicActivity. bind looks up each required view in the source by
 * resource id, casts it into the matching field of the target, and attaches debounced click
 * listeners that forward to the activity's two back handlers. unbind clears the same six fields so
 * the activity no longer holds its views. bind must run after the content view exists, because
 * every lookup is required.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error raised when the view is missing or has
        // the wrong type. This view is both stored in a field and wired to onBackClick, so it is
        // kept in the local variable.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onBackClick'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not run onBackClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.tvButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.ivButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.layoutHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'"), R.id.layoutHeader, "field 'layoutHeader'");
        view = finder.findRequiredView(source, R.id.ivBackForDisplayMessage, "field 'ivBackForDisplayMessage' and method 'backForDisplayMessageClick'");
        target.ivBackForDisplayMessage = (ImageView) finder.castView(view, R.id.ivBackForDisplayMessage, "field 'ivBackForDisplayMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backForDisplayMessageClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here; a binding added to bind needs a matching line in
        // this method.
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.tvButton = null;
        target.ivButton = null;
        target.layoutHeader = null;
        target.ivBackForDisplayMessage = null;
    }
}
