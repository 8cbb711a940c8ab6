/*
 * Binds PublishSpinnerPopupwindow's recyclerView field to the view with id recyclerView inside the
 * given source, and clears it on unbind so the popup stops holding the view; findRequiredView
 * makes a missing id an error at bind time.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.popupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PublishSpinnerPopupwindow$$ViewBinder<T extends PublishSpinnerPopupwindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
