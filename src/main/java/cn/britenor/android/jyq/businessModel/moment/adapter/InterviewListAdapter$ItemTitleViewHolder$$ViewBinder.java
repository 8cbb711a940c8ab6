/*
 * Connects the title row's text view to its holder: bind looks up the required view with id
 * textView in the source and stores it cast on the holder, and unbind clears that reference again.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class InterviewListAdapter$ItemTitleViewHolder$$ViewBinder<T extends InterviewListAdapter.ItemTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
