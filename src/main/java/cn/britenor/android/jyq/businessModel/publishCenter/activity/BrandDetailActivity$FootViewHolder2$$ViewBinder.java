/*
 * Binds BrandDetailActivity.FootViewHolder2's three fields from the fold footer view and clears
 * them in unbind. The ids center_view and tv_text also occur in FootViewHolder's footer. Each
 * holder searches only its own footer view, so the shared ids do not clash.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.britenor.android.jyq.R;

public class BrandDetailActivity$FootViewHolder2$$ViewBinder<T extends BrandDetailActivity.FootViewHolder2> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.<TextView>castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.layout_hidden_all, "field 'layoutHiddenAll'");
    target.layoutHiddenAll = finder.<RelativeLayout>castView(view, R.id.layout_hidden_all, "field 'layoutHiddenAll'");
  }

  @Override
  public void unbind(T target) {
    target.centerView = null;
    target.tvText = null;
    target.layoutHiddenAll = null;
  }
}
