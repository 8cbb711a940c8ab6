/*
 * Looks up the empty-state row's no_data_text view, casts it to the holder's TextView field and
 * stores it there. unbind clears that field again.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommentListAdapter$NoDataViewHolder$$ViewBinder<T extends CommentListAdapter.NoDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'no_data_text'");
    target.no_data_text = finder.castView(view, R.id.no_data_text, "field 'no_data_text'");
  }

  @Override
  public void unbind(T target) {
    target.no_data_text = null;
  }
}
