/*
 * Connects UpdateMoneyCelerityUpdateActivity to its layout views through ButterKnife. bind looks
 * up each view by id in the given source, stores it in the matching target field and attaches the
 * click handlers, while unbind drops the field references.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class UpdateMoneyCelerityUpdateActivity$$ViewBinder<T extends UpdateMoneyCelerityUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.editMoney, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.editMoney, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'btnOnClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on confirm
    // calls btnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOnClick();
      }
    });
    // The back view only gets a listener and no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionbarBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.editMoney = null;
    target.btn = null;
  }
}
