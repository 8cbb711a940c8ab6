/*
 * Binds the shopping cart activity's views by id and wires its click handlers, then clears those
 * references on unbind. bind looks up each required view in source through finder, casts it to the
 * field's type and stores it on target. Four views (select-all, checkout, delete, collect) also
 * get a debouncing click listener that forwards to the matching target method. unbind nulls the
 * thirteen bound fields.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source; the description string
   * names the field, and any bound method, for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup, so each listener below is attached to the view
    // found just before it.
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    // tvNoData is declared as a plain View, so it is stored without castView; bottomLayout below
    // works the same way.
    target.tvNoData = view;
    view = finder.findRequiredView(source, R.id.textAllSelected, "field 'textAllSelected' and method 'textAllSelectedOnClick'");
    target.textAllSelected = finder.castView(view, R.id.textAllSelected, "field 'textAllSelected'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap runs
    // textAllSelectedOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textAllSelectedOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.textMoney, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.btnSendConfirm, "field 'btnSendConfirm' and method 'btnSendConfirmOnClick'");
    target.btnSendConfirm = finder.castView(view, R.id.btnSendConfirm, "field 'btnSendConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSendConfirmOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textMoneyTitle, "field 'textMoneyTitle'");
    target.textMoneyTitle = finder.castView(view, R.id.textMoneyTitle, "field 'textMoneyTitle'");
    view = finder.findRequiredView(source, R.id.textPostage, "field 'textPostage'");
    target.textPostage = finder.castView(view, R.id.textPostage, "field 'textPostage'");
    view = finder.findRequiredView(source, R.id.btnDeleteAll, "field 'btnDeleteAll' and method 'btnDeleteAllOnClick'");
    target.btnDeleteAll = finder.castView(view, R.id.btnDeleteAll, "field 'btnDeleteAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnDeleteAllOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCollectAll, "field 'btnCollectAll' and method 'btnCollectAllOnClick'");
    target.btnCollectAll = finder.castView(view, R.id.btnCollectAll, "field 'btnCollectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCollectAllOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = view;
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvNoData = null;
    target.textAllSelected = null;
    target.textMoney = null;
    target.btnSendConfirm = null;
    target.textMoneyTitle = null;
    target.textPostage = null;
    target.btnDeleteAll = null;
    target.btnCollectAll = null;
    target.bottomLayout = null;
  }
}
