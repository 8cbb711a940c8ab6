/*
 * Binds the two action labels of the pending-row layout on top of the shared fields filled by the
 * base binder, and clears both after the base fields on unbind.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AdminDynamicListAdapter$ViewHolderWait$$ViewBinder<T extends AdminDynamicListAdapter.ViewHolderWait> extends AdminDynamicListAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the shared lookups first, so a pending row needs every base id plus these two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvtuijian, "field 'tvtuijian'");
    target.tvtuijian = finder.<TextView>castView(view, R.id.tvtuijian, "field 'tvtuijian'");
    view = finder.findRequiredView(source, R.id.tvyiyue, "field 'tvyiyue'");
    target.tvyiyue = finder.<TextView>castView(view, R.id.tvyiyue, "field 'tvyiyue'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvtuijian = null;
    target.tvyiyue = null;
  }
}
