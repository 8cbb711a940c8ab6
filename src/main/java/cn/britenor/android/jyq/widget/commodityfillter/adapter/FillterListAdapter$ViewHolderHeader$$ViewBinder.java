/*
 * Connects the three views of a category header row to the fields of
 * FillterListAdapter.ViewHolderHeader and releases them again. bind finds each id in the row
 * through the finder, which requires it to exist, and casts it to the field type. unbind sets the
 * same fields to null.
 */
package cn.britenor.android.jyq.widget.commodityfillter.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FillterListAdapter$ViewHolderHeader$$ViewBinder<T extends FillterListAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvCategoryName = null;
    target.tvAll = null;
    target.layoutItem = null;
  }
}
