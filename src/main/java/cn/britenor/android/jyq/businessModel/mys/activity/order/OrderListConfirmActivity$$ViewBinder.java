/*
 * Binds the activity's five layout views to its fields by id and clears them again on unbind. The
 * buy button is the only one that also gets a click listener, and it forwards to target.onClick.
 * findRequiredView throws when the id is missing, and the quoted text names the field in that
 * error. castView then casts the found view to the field's declared type.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class OrderListConfirmActivity$$ViewBinder<T extends OrderListConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // DebouncingOnClickListener ignores extra clicks that come in quick succession, so a fast
    // double tap on buy reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalTitle = finder.castView(finder.findRequiredView(source, R.id.tv_total_title, "field 'tvTotalTitle'"), R.id.tv_total_title, "field 'tvTotalTitle'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.layoutBottom = finder.castView(finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'"), R.id.layoutBottom, "field 'layoutBottom'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulling the fields drops the target's references to the views, so they must not be used after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.tvBuy = null;
    target.tvTotalTitle = null;
    target.tvCount = null;
    target.layoutBottom = null;
    target.recyclerView = null;
  }
}
