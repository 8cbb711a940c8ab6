/*
 * Fills the AddressViewHolder's nine header fields from views found by id under source, and nulls
 * all of them on unbind. Each lookup goes through findRequiredView, which throws if the header
 * layout lacks that id. The quoted description in the error names the field that failed. castView
 * then casts the view to the field's declared type, such as ImageView, TextView or RelativeLayout.
 * The binder adds no listeners; the activity sets the click handler on rlAddressMsg itself after
 * binding.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OrderListConfirmActivity$AddressViewHolder$$ViewBinder<T extends OrderListConfirmActivity.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivRight passes through the local view variable, but unlike tvBuy in the activity binder it
    // gets no listener here.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    target.tvReceiver = finder.castView(finder.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver'"), R.id.tv_receiver, "field 'tvReceiver'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvReceiverName = finder.castView(finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'"), R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverAddress = finder.castView(finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'"), R.id.tv_receiver_address, "field 'tvReceiverAddress'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.rlAddress = finder.castView(finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'"), R.id.rl_address, "field 'rlAddress'");
    target.tvNoAddress = finder.castView(finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'"), R.id.tv_no_address, "field 'tvNoAddress'");
    target.rlAddressMsg = finder.castView(finder.findRequiredView(source, R.id.rl_address_msg, "field 'rlAddressMsg'"), R.id.rl_address_msg, "field 'rlAddressMsg'");
  }

  /**
   * Clears each field set in bind, so the holder no longer keeps the header views reachable.
   */
  @Override public void unbind(T target) {
    target.ivRight = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvReceiverName = null;
    target.tvReceiverAddress = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvNoAddress = null;
    target.rlAddressMsg = null;
  }
}
