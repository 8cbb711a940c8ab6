/*
 * Finds the recyclerView and tv_no_data views for ReportCommentListFragment and assigns them, cast
 * to the field types. findRequiredView fails with the quoted field name if either id is missing,
 * and unbind nulls both fields.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class ReportCommentListFragment$$ViewBinder<T extends ReportCommentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
