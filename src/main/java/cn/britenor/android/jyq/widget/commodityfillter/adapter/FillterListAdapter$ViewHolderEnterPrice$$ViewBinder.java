/*
 * Connects the views of a price-entry row to the fields of FillterListAdapter.ViewHolderEnterPrice
 * and later releases them. bind looks up each id in the row through the finder, which requires the
 * view to be present, and casts it to the field's type. unbind sets the same five fields to null
 * so the holder no longer references the views.
 */
package cn.britenor.android.jyq.widget.commodityfillter.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FillterListAdapter$ViewHolderEnterPrice$$ViewBinder<T extends FillterListAdapter.ViewHolderEnterPrice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.centerView, "field 'centerView'");
    // centerView is declared as a plain View, so the found view is stored without a cast.
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.etPrice1, "field 'etPrice1'");
    target.etPrice1 = finder.castView(view, R.id.etPrice1, "field 'etPrice1'");
    view = finder.findRequiredView(source, R.id.etPrice2, "field 'etPrice2'");
    target.etPrice2 = finder.castView(view, R.id.etPrice2, "field 'etPrice2'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.centerView = null;
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.layoutItem = null;
  }
}
