/*
 * Binds the row views of UpdateMoneyListAdapter.ViewHolder through ButterKnife. bind looks up each
 * required view by id in the inflated row and stores it in the matching holder field, cast to that
 * field's widget type. unbind sets the same ten fields back to null. The ViewHolder constructor
 * calls ButterKnife.bind, so every field is filled before the adapter reads it.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class UpdateMoneyListAdapter$ViewHolder$$ViewBinder<T extends UpdateMoneyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is absent from the row layout.
   * Removing or renaming a view in update_money_adapter_item therefore breaks binding outright
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.textGoodsName, "field 'textGoodsName'");
    target.textGoodsName = finder.castView(view, R.id.textGoodsName, "field 'textGoodsName'");
    view = finder.findRequiredView(source, R.id.textOriginalPrice, "field 'textOriginalPrice'");
    target.textOriginalPrice = finder.castView(view, R.id.textOriginalPrice, "field 'textOriginalPrice'");
    view = finder.findRequiredView(source, R.id.btnUpMoney, "field 'btnUpMoney'");
    target.btnUpMoney = finder.castView(view, R.id.btnUpMoney, "field 'btnUpMoney'");
    view = finder.findRequiredView(source, R.id.btnDownMoney, "field 'btnDownMoney'");
    target.btnDownMoney = finder.castView(view, R.id.btnDownMoney, "field 'btnDownMoney'");
    view = finder.findRequiredView(source, R.id.editMoney, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.editMoney, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.textSum, "field 'textSum'");
    target.textSum = finder.castView(view, R.id.textSum, "field 'textSum'");
    view = finder.findRequiredView(source, R.id.editDiscount, "field 'editDiscount'");
    target.editDiscount = finder.castView(view, R.id.editDiscount, "field 'editDiscount'");
    // bottomMargin and topline are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.bottomMargin, "field 'bottomMargin'");
    target.bottomMargin = view;
    view = finder.findRequiredView(source, R.id.topline, "field 'topline'");
    target.topline = view;
  }

  /**
   * Clears exactly the fields that bind set, releasing the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imagePicture = null;
    target.textGoodsName = null;
    target.textOriginalPrice = null;
    target.btnUpMoney = null;
    target.btnDownMoney = null;
    target.editMoney = null;
    target.textSum = null;
    target.editDiscount = null;
    target.bottomMargin = null;
    target.topline = null;
  }
}
