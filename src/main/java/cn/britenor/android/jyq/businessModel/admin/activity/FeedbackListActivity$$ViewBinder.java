/*
 * Connects FeedbackListActivity to its layout. bind finds the title text view and the recycler
 * view by id in source, assigns them to the activity's fields, and attaches a debounced click
 * listener to the back-button layout that calls onClick. unbind clears both fields afterward.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class FeedbackListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.admin.activity.FeedbackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The back-button layout gets no field, only a listener. findRequiredView fails with the given
    // description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
  }
}
