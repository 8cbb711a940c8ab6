/*
 * Connects AddressManageActivity's views to its fields and routes clicks to its handlers. bind
 * finds each required view by id, casts it into the target field, and puts debouncing listeners on
 * the add and back views; unbind nulls the same five fields afterwards.
 */
package cn.britenor.android.jyq.businessModel.address.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The add button both fills a field and gets a click handler, so the same view is reused for
    // the listener right after the cast.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'btnAddOnClick'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textDataIsEmpty, "field 'textDataIsEmpty'");
    target.textDataIsEmpty = finder.castView(view, R.id.textDataIsEmpty, "field 'textDataIsEmpty'");
    // The back view has no field; it is looked up only to attach its listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionbarBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.wave_layout = null;
    target.recyclerView = null;
    target.btnAdd = null;
    target.textDataIsEmpty = null;
  }
}
