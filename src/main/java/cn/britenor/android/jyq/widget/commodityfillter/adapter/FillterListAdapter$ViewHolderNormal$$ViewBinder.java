/*
 * Connects the six views of an option-grid row to the fields of
 * FillterListAdapter.ViewHolderNormal and releases them again. bind finds each required id in the
 * row and casts it to the declared field type, so a layout that lacks one of these ids, or uses
 * another view type for it, fails here. unbind sets the same fields to null.
 */
package cn.britenor.android.jyq.widget.commodityfillter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FillterListAdapter$ViewHolderNormal$$ViewBinder<T extends FillterListAdapter.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSelected, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.tvSelected, "field 'tvSelected'");
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.subMenu, "field 'subMenu'");
    // subMenu is cast to RecyclerView because the adapter gives it a grid layout manager and a
    // nested option adapter.
    target.subMenu = finder.castView(view, R.id.subMenu, "field 'subMenu'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvSelected = null;
    target.layoutTitle = null;
    target.tvAll = null;
    target.subMenu = null;
    target.layoutItem = null;
  }
}
