/*
 * Fills a category-select row holder's icon, name, more-arrow and right-value fields from the row
 * view by resource id, and nulls all four on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CategorySelectAdapter$ItemViewHolder$$ViewBinder<T extends CategorySelectAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIcon, "field 'imageIcon'");
    // Each lookup requires its id in the row layout, and castView casts to the field's declared
    // type, so imageIcon and imageMore must be image views and the other two text views.
    target.imageIcon = finder.castView(view, R.id.imageIcon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.imageMore, "field 'imageMore'");
    target.imageMore = finder.castView(view, R.id.imageMore, "field 'imageMore'");
    view = finder.findRequiredView(source, R.id.tvRightValue, "field 'tvRightValue'");
    target.tvRightValue = finder.castView(view, R.id.tvRightValue, "field 'tvRightValue'");
  }

  @Override public void unbind(T target) {
    target.imageIcon = null;
    target.tvName = null;
    target.imageMore = null;
    target.tvRightValue = null;
  }
}
