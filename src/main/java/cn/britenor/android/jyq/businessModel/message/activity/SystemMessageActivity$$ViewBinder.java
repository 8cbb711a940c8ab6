/*
 * Connects the message-center screen's recyclerView field to the view with the matching id when
 * binding, and sets that field back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.view.View;

public class SystemMessageActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
      @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
