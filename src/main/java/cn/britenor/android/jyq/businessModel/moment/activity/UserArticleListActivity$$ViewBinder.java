/*
 * ButterKnife view binder for UserArticleListActivity. bind resolves eleven required views from
 * the source by id and stores each in the target, cast to the field's type. Only the back button
 * layout also gets a debounced click listener, which calls onViewClicked. unbind nulls the same
 * eleven fields so the activity stops referencing its views. Every lookup is required, so bind
 * fails if the layout lacks any of these ids.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class UserArticleListActivity$$ViewBinder<T extends UserArticleListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        // The cast expects the layout to declare this id as the app's MyWaveSwipeRefreshLayout;
        // any other view type fails in castView, which reports the field name from the
        // description.
        target.waveLayoutwz = (MyWaveSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.wave_layoutwz, "field 'waveLayoutwz'"), R.id.wave_layoutwz, "field 'waveLayoutwz'");
        target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvButtonLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'");
        // Kept in a local because the same view is both stored and given the click listener. The
        // description also names the method, so a missing view reports both uses.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // No castView here, because the field is a plain View and the found view is assigned
        // directly.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; keep both lists in step when adding a binding.
        target.recyclerview = null;
        target.waveLayoutwz = null;
        target.tvNoData = null;
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
    }
}
