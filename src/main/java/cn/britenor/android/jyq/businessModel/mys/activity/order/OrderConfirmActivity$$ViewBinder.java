/*
 * Binds the order-confirm screen's views into the activity's fields and wires up its clicks. bind
 * looks up each view by resource id in the given source, casts it to the field's type and assigns
 * it. Five views (back button, address row, no-address text, chat icon and buy button) also get a
 * debouncing listener that forwards to the target's single onClick, which branches on the view id.
 * unbind nulls the same fourteen fields, so bind must run before any of them is read.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * The bound type must be OrderConfirmActivity or a subclass, because the binder writes that
 * class's package-private fields directly.
 */
public class OrderConfirmActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.mys.activity.order.OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredView raises an error instead of returning null when the id is missing from the
    // source; the description string names the field and method so that error points at what was
    // expected.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener ignores taps that arrive before its posted re-enable has run, so
    // rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five click listeners call the same target method, which must branch on the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single expression.
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.layoutRightButton = finder.castView(finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    target.tvReceiverName = finder.castView(finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'"), R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onClick'");
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlAddressMsg = finder.castView(finder.findRequiredView(source, R.id.rl_address_msg, "field 'rlAddressMsg'"), R.id.rl_address_msg, "field 'rlAddressMsg'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    // The cast must match the field's XRecyclerView type, or binding fails here.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.etBuyerLeaveMsg = finder.castView(finder.findRequiredView(source, R.id.et_buyer_leave_msg, "field 'etBuyerLeaveMsg'"), R.id.et_buyer_leave_msg, "field 'etBuyerLeaveMsg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the target from holding views after unbinding; any later use of
    // these fields will hit null.
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.layoutRightButton = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvNoAddress = null;
    target.rlAddressMsg = null;
    target.ivChat = null;
    target.tvBuy = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.etBuyerLeaveMsg = null;
  }
}
