/*
 * Binds the footer holder's title, failure list and layout fields by id from source, and nulls
 * them on unbind. If the footer layout lacks any of the three ids, findRequiredView throws. The
 * quoted text names the field in that error.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OrderListConfirmActivity$FootViewHolder$$ViewBinder<T extends OrderListConfirmActivity.FootViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvFailureTitle = finder.castView(finder.findRequiredView(source, R.id.tvFailureTitle, "field 'tvFailureTitle'"), R.id.tvFailureTitle, "field 'tvFailureTitle'");
    target.failureRecyclerView = finder.castView(finder.findRequiredView(source, R.id.failureRecyclerView, "field 'failureRecyclerView'"), R.id.failureRecyclerView, "field 'failureRecyclerView'");
    target.layoutFailureBaby = finder.castView(finder.findRequiredView(source, R.id.layoutFailureBaby, "field 'layoutFailureBaby'"), R.id.layoutFailureBaby, "field 'layoutFailureBaby'");
  }

  /**
   * Unbind reverses bind for all three fields. failureRecyclerView is null afterwards, so any
   * later setAdapter call on it would fail.
   */
  @Override public void unbind(T target) {
    target.tvFailureTitle = null;
    target.failureRecyclerView = null;
    target.layoutFailureBaby = null;
  }
}
