/*
 * Binds the activity's title text, list and swipe-refresh layout to the target's fields, failing
 * if any of those ids is missing from the layout, and sends taps on the back button to the
 * activity's onBackClick. unbind clears the three fields once the views are no longer needed.
 */
package cn.britenor.android.jyq.businessModel.banner.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BaseSpecificActivity$$ViewBinder<T extends BaseSpecificActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
        // The back button is looked up only to attach a listener; it is stored in no field, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onBackClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
