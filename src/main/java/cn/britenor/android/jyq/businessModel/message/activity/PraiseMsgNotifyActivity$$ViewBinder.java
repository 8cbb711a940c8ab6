/*
 * Connects the praise-notification screen's fields to its layout. bind looks up the list, the
 * empty-state text and the refresh layout by resource id, casts each one to its field's type and
 * assigns it. unbind clears the same three fields.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.view.View;

public class PraiseMsgNotifyActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.message.activity.PraiseMsgNotifyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
      @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required: if no view has this id, binding fails with the quoted field
    // description.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, cn.britenor.android.jyq.R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.dynamic_search_rel_nodata, "field 'dynamic_search_rel_nodata'");
    target.dynamic_search_rel_nodata = finder.castView(view, cn.britenor.android.jyq.R.id.dynamic_search_rel_nodata, "field 'dynamic_search_rel_nodata'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, cn.britenor.android.jyq.R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.dynamic_search_rel_nodata = null;
    target.waveSwipeRefreshLayout = null;
  }
}
