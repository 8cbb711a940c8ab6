/*
 * Wires each field of SelectCommodityStyleDialog.ViewHolder to its view in an inflated layout, and
 * later releases those references. ButterKnife.bind(holder, view) in the holder's constructor
 * reaches bind here, which looks up every id in the source view and assigns the matching holder
 * field. unbind clears the same fields so the holder no longer keeps the views. Both methods cover
 * the same set of fields, so a field added to one must be added to the other.
 */
package cn.britenor.android.jyq.businessModel.market.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * T is bounded to the holder class so the binder can write the holder's package-private fields
 * directly. ButterKnife finds this binder by the holder's class name plus the $$ViewBinder suffix.
 */
public class SelectCommodityStyleDialog$ViewHolder$$ViewBinder<T extends SelectCommodityStyleDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to ButterKnife.bind. findRequiredView throws an exception naming the
   * field when an id is absent, so every id listed here must exist in the inflated layout.
   * castView converts the view to the declared field type and reports the same field name if the
   * view is of another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvStock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tvStock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tvSelectStatus, "field 'tvSelectStatus'");
    target.tvSelectStatus = finder.castView(view, R.id.tvSelectStatus, "field 'tvSelectStatus'");
    view = finder.findRequiredView(source, R.id.layoutInfo2, "field 'layoutInfo2'");
    target.layoutInfo2 = finder.castView(view, R.id.layoutInfo2, "field 'layoutInfo2'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layoutInfo, "field 'layoutInfo'");
    // line and line2 are declared as plain View, so the found view is assigned without a cast, as
    // is line2 further down.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.styleList, "field 'styleList'");
    target.styleList = finder.castView(view, R.id.styleList, "field 'styleList'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.tvBuyCount, "field 'tvBuyCount'");
    target.tvBuyCount = finder.castView(view, R.id.tvBuyCount, "field 'tvBuyCount'");
    view = finder.findRequiredView(source, R.id.textOperationSub, "field 'textOperationSub'");
    target.textOperationSub = finder.castView(view, R.id.textOperationSub, "field 'textOperationSub'");
    view = finder.findRequiredView(source, R.id.etOperationNumber, "field 'etOperationNumber'");
    target.etOperationNumber = finder.castView(view, R.id.etOperationNumber, "field 'etOperationNumber'");
    view = finder.findRequiredView(source, R.id.textOperationAdd, "field 'textOperationAdd'");
    target.textOperationAdd = finder.castView(view, R.id.textOperationAdd, "field 'textOperationAdd'");
    view = finder.findRequiredView(source, R.id.layoutBuyCount, "field 'layoutBuyCount'");
    target.layoutBuyCount = finder.castView(view, R.id.layoutBuyCount, "field 'layoutBuyCount'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tvPutInShoppingCart, "field 'tvPutInShoppingCart'");
    target.tvPutInShoppingCart = finder.castView(view, R.id.tvPutInShoppingCart, "field 'tvPutInShoppingCart'");
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.ivCommodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.ivCommodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photoLayout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layoutMainInside, "field 'layoutMainInside'");
    target.layoutMainInside = finder.castView(view, R.id.layoutMainInside, "field 'layoutMainInside'");
  }

  /**
   * Sets every field that bind filled back to null. The holder can be bound again afterwards,
   * because bind reassigns each field.
   */
  @Override public void unbind(T target) {
    target.tvPrice = null;
    target.tvStock = null;
    target.tvSelectStatus = null;
    target.layoutInfo2 = null;
    target.ivDelete = null;
    target.layoutInfo = null;
    target.line = null;
    target.tvTitle = null;
    target.styleList = null;
    target.line2 = null;
    target.tvBuyCount = null;
    target.textOperationSub = null;
    target.etOperationNumber = null;
    target.textOperationAdd = null;
    target.layoutBuyCount = null;
    target.tvOk = null;
    target.tvPutInShoppingCart = null;
    target.tvBuy = null;
    target.layoutButton = null;
    target.ivCommodity = null;
    target.photoLayout = null;
    target.layoutMain = null;
    target.layoutMainInside = null;
  }
}
