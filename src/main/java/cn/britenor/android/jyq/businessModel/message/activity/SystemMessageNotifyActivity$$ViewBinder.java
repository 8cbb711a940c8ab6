/*
 * Connects the system-notification screen's fields to its layout. bind finds the list, the no-data
 * text and the refresh layout by id, casts each one to its field's type and assigns it. unbind
 * sets all three back to null.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.view.View;

public class SystemMessageNotifyActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.message.activity.SystemMessageNotifyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
      @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, cn.britenor.android.jyq.R.id.recyclerview, "field 'recyclerView'");
    // This lookup is required like the others, so a layout without this id fails binding with the
    // quoted field description.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.textNoDate, "field 'textNoDate'");
    target.textNoDate = finder.castView(view, cn.britenor.android.jyq.R.id.textNoDate, "field 'textNoDate'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, cn.britenor.android.jyq.R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.textNoDate = null;
    target.waveSwipeRefreshLayout = null;
  }
}
