/*
 * Finds the section title view in the bound layout and assigns it to the holder's field; unbind
 * sets it back to null so the holder stops referencing that view.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommodityEvaluationAdapter$SectionViewHolder$$ViewBinder<T extends CommodityEvaluationAdapter.SectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEvaTitle, "field 'tvEvaTitle'");
    target.tvEvaTitle = finder.castView(view, R.id.tvEvaTitle, "field 'tvEvaTitle'");
  }

  @Override public void unbind(T target) {
    target.tvEvaTitle = null;
  }
}
