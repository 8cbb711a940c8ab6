/*
 * Binds SelectReturnServiceActivity's fifteen view fields to its layout and connects three of them
 * to the activity's onClick. bind looks up each id in source through the finder, casts where the
 * field type needs it and assigns the view to the target. The back button and the two option rows
 * get click listeners. unbind then nulls the same fields so the target drops its view references.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectReturnServiceActivity$$ViewBinder<T extends SelectReturnServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so if the layout lacks any id, bind stops with an error naming that
   * field and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // Back button clicks go through the debouncing listener to target.onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'ivIcon1'");
    target.ivIcon1 = finder.castView(view, R.id.iv_icon1, "field 'ivIcon1'");
    view = finder.findRequiredView(source, R.id.tv_return_goods_money_title, "field 'tvReturnGoodsMoneyTitle'");
    target.tvReturnGoodsMoneyTitle = finder.castView(view, R.id.tv_return_goods_money_title, "field 'tvReturnGoodsMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_return_goods_money_note, "field 'tvReturnGoodsMoneyNote'");
    target.tvReturnGoodsMoneyNote = finder.castView(view, R.id.tv_return_goods_money_note, "field 'tvReturnGoodsMoneyNote'");
    view = finder.findRequiredView(source, R.id.layout_return_goods_money, "field 'layoutReturnGoodsMoney' and method 'onClick'");
    target.layoutReturnGoodsMoney = finder.castView(view, R.id.layout_return_goods_money, "field 'layoutReturnGoodsMoney'");
    // The whole first option row is clickable. The listener passes the row itself, so onClick can
    // match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Stored without a cast because the field is a plain View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2'");
    target.ivIcon2 = finder.castView(view, R.id.iv_icon2, "field 'ivIcon2'");
    view = finder.findRequiredView(source, R.id.tv_return_money_title, "field 'tvReturnMoneyTitle'");
    target.tvReturnMoneyTitle = finder.castView(view, R.id.tv_return_money_title, "field 'tvReturnMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_return_money_note, "field 'tvReturnMoneyNote'");
    target.tvReturnMoneyNote = finder.castView(view, R.id.tv_return_money_note, "field 'tvReturnMoneyNote'");
    view = finder.findRequiredView(source, R.id.layout_return_money, "field 'layoutReturnMoney' and method 'onClick'");
    target.layoutReturnMoney = finder.castView(view, R.id.layout_return_money, "field 'layoutReturnMoney'");
    // The second option row is wired the same way. A tap that follows another debounced click too
    // quickly is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all fifteen fields. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.ivIcon1 = null;
    target.tvReturnGoodsMoneyTitle = null;
    target.tvReturnGoodsMoneyNote = null;
    target.layoutReturnGoodsMoney = null;
    target.line = null;
    target.ivIcon2 = null;
    target.tvReturnMoneyTitle = null;
    target.tvReturnMoneyNote = null;
    target.layoutReturnMoney = null;
  }
}
