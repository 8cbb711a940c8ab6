/*
 * Connects SelectAreaCodeSearchActivity to its inflated layout. bind looks up the title, search
 * field and list by id and assigns them to the activity's package-visible fields, then wires the
 * back button to the activity's handler. unbind clears the three field references so the views are
 * no longer held through the activity.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectAreaCodeSearchActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.authentication.activity.SelectAreaCodeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recyclerViewContent, "field 'recyclerViewContent'");
    target.recyclerViewContent = finder.castView(view, R.id.recyclerViewContent, "field 'recyclerViewContent'");
    // The back button is looked up only to attach its click listener. No field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.editText = null;
    target.recyclerViewContent = null;
  }
}
