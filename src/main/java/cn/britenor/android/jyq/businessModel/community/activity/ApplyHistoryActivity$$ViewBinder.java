/*
 * Copies three views from the inflated layout into the activity's fields when bind runs, and sets
 * them back to null in unbind, so the activity can use them between the two calls.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ApplyHistoryActivity$$ViewBinder<T extends ApplyHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source; the quoted text only names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
        target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    }

    @Override public void unbind(T target) {
        target.wave_layout = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
