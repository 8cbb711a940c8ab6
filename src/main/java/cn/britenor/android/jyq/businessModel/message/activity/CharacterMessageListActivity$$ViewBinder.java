/*
 * Connects CharacterMessageListActivity's refresh layout, list and empty-state text to the views
 * with matching ids, and nulls them on unbind.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CharacterMessageListActivity$$ViewBinder<T extends CharacterMessageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id must be present, or binding fails naming the quoted field. The found view is
        // then cast to the field's type, so tv_nodata must be a TextView.
        View view;
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override public void unbind(T target) {
        target.waveSwipeRefreshLayout = null;
        target.recyclerView = null;
        target.tv_nodata = null;
    }
}
