/*
 * Assigns the date and deal-count text views of the adapter's summary-row holder by resource id
 * when bound, and sets both fields back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityListForAdminAdapter$AdminDataInfoViewHolder$$ViewBinder<T extends CommunityListForAdminAdapter.AdminDataInfoViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A layout lacking tvDate or tvDealCount makes findRequiredView throw, naming the field.
    target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
    target.tvDealCount = finder.castView((View) finder.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount'"), R.id.tvDealCount, "field 'tvDealCount'");
  }

  @Override public void unbind(final T target) {
    target.tvDate = null;
    target.tvDealCount = null;
  }
}
