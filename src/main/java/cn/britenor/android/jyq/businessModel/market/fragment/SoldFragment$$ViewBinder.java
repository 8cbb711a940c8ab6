/*
 * Copies SoldFragment's three view fields out of a source view by resource id and clears them
 * again on unbind. findRequiredView requires each view to be present, and castView casts it to the
 * field's type. The quoted field name is used in error messages.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class SoldFragment$$ViewBinder<T extends SoldFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
        target.swipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Each field that bind sets is nulled here too, so the fragment stops holding views after
        // unbind.
        target.recyclerView = null;
        target.tvNoData = null;
        target.swipeLayout = null;
    }
}
