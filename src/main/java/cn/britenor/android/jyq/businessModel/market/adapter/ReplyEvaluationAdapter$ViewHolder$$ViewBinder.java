/*
 * Binds the reply holder's one field: bind finds tvEvaluation in source and casts it to TextView,
 * failing with the field description if the id is missing, and unbind clears it.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReplyEvaluationAdapter$ViewHolder$$ViewBinder<T extends ReplyEvaluationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEvaluation, "field 'tvEvaluation'");
    target.tvEvaluation = finder.castView(view, R.id.tvEvaluation, "field 'tvEvaluation'");
  }

  @Override public void unbind(T target) {
    target.tvEvaluation = null;
  }
}
