/*
 * Finds each view the activity needs by id in the source, casts it into the matching activity
 * field, and hooks the sort icon and the tips label to the activity's one click handler. bind must
 * run before the activity touches any of these fields, and unbind clears them again.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class SpecificMomentActivity$$ViewBinder<T extends SpecificMomentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the source, and the description string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {

                // Both click listeners call the same onViewClicked, which branches on the clicked
                // view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAllTips, "field 'tvAllTips' and method 'onViewClicked'");
        target.tvAllTips = finder.castView(view, R.id.tvAllTips, "field 'tvAllTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {

                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay set on the views
        // themselves.
        target.titleBar = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.ivSort = null;
        target.tvAllTips = null;
        target.tvNoData = null;
    }
}
