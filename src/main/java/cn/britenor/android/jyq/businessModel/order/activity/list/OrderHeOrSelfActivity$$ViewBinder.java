/*
 * Binds the title text view and the fragment container of an OrderHeOrSelfActivity to its fields
 * by id, casting each to the field's type. Debounced clicks on the back area are routed to
 * actionbarBackOnClick. unbind clears only the two fields, since no field holds the back view.
 */
package cn.britenor.android.jyq.businessModel.order.activity.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class OrderHeOrSelfActivity$$ViewBinder<T extends OrderHeOrSelfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.framgentView, "field 'framgentView'");
    target.framgentView = finder.castView(view, R.id.framgentView, "field 'framgentView'");
    // Looked up only so the click listener can be attached; the reference is not stored.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.actionbarBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.framgentView = null;
  }
}
