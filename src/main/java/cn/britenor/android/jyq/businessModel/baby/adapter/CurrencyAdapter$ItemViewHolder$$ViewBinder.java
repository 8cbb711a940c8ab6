/*
 * Binds the currency row holder's tvCurrencyName and view fields by id from the inflated item, and
 * nulls both on unbind. findRequiredView makes the bind fail when an id is missing from the
 * layout, rather than leaving a field null.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CurrencyAdapter$ItemViewHolder$$ViewBinder<T extends CurrencyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvCurrencyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCurrencyName, "field 'tvCurrencyName'"), R.id.tvCurrencyName, "field 'tvCurrencyName'");
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind(T target) {
    target.tvCurrencyName = null;
    target.view = null;
  }
}
