/*
 * Wires a RankingViewHelper.HeaderViewHolder to its views. bind looks up textRankingState and
 * recyclerView by id under source and casts each one to its field's type. unbind sets both fields
 * back to null so the holder drops its view references.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RankingViewHelper$HeaderViewHolder$$ViewBinder<T extends RankingViewHelper.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with a message naming the field when the id is absent under source,
    // so a layout without these ids breaks at bind time rather than later.
    target.textRankingState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textRankingState, "field 'textRankingState'"), R.id.textRankingState, "field 'textRankingState'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.textRankingState = null;
    target.recyclerView = null;
  }
}
