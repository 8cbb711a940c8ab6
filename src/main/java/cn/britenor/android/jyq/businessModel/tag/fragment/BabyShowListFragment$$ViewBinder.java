/*
 * Attaches BabyShowListFragment's refresh layout, list and empty-state text to views found by id
 * in the inflated layout, and sets those fields back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.tag.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyShowListFragment$$ViewBinder<T extends BabyShowListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent, so the layout
        // must contain all three views.
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
        target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        // Once this runs, code in the fragment sees null for all three view fields.
        target.wave_layout = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
