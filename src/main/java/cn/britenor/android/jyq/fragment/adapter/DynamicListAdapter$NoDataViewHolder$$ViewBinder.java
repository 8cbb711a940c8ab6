/*
 * Puts the tvNoData view into a NoDataViewHolder when it is bound and clears it on unbind, for
 * both empty-tip layouts.
 */
package cn.britenor.android.jyq.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicListAdapter$NoDataViewHolder$$ViewBinder<T extends DynamicListAdapter.NoDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when either empty-tip layout lacks a tvNoData view.
    target.tvNoData = finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.tvNoData = null;
  }
}
