/*
 * Connects the attribute-row ViewHolder's four fields to the title, mandatory marker, more-arrow
 * and content views of a row layout, casting each view to its declared type. unbind nulls the same
 * four fields. A missing id makes bind throw, with the quoted field name in the message.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BasicAttributesAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.adapter.BasicAttributesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMandatory, "field 'tvMandatory'");
    target.tvMandatory = finder.castView(view, R.id.tvMandatory, "field 'tvMandatory'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the four fields set in bind, releasing the row's views.
    target.tvTitle = null;
    target.tvMandatory = null;
    target.ivMore = null;
    target.tvContent = null;
  }
}
