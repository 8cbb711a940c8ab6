/*
 * Connects AitiMsgNotifyActivity's list, empty-state text and refresh layout to the views with
 * matching ids in its layout, and clears those references again on unbind.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AitiMsgNotifyActivity$$ViewBinder<T extends AitiMsgNotifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up by id as a required view, so a missing id fails binding with the
        // quoted field name; the view is then cast to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
        target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.tvNoData = null;
        target.waveSwipeRefreshLayout = null;
    }
}
