/*
 * Connects AttentionMsgNotifyActivity's list, empty-state text and refresh layout to the views
 * with matching ids, and drops those references on unbind.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AttentionMsgNotifyActivity$$ViewBinder<T extends AttentionMsgNotifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id is looked up as a required view, which fails with the quoted field name if it is
        // absent, and is then cast to the field's type. So dynamic_search_rel_nodata must be a
        // TextView and wave_layout a MyWaveSwipeRefreshLayout.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.dynamic_search_rel_nodata, "field 'dynamic_search_rel_nodata'");
        target.dynamic_search_rel_nodata = finder.castView(view, R.id.dynamic_search_rel_nodata, "field 'dynamic_search_rel_nodata'");
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.dynamic_search_rel_nodata = null;
        target.waveSwipeRefreshLayout = null;
    }
}
