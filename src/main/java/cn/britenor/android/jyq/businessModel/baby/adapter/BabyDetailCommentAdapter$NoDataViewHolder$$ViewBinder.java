/*
 * Binds the one text view of the empty-comments row: bind finds it by id and casts it into the
 * holder's TextView field, and unbind clears that field.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyDetailCommentAdapter$NoDataViewHolder$$ViewBinder<T extends BabyDetailCommentAdapter.NoDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'no_data_text'");
    target.no_data_text = (TextView) finder.castView(view, R.id.no_data_text, "field 'no_data_text'");
  }

  @Override public void unbind(T target) {
    target.no_data_text = null;
  }
}
