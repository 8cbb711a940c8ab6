/*
 * Wires the wish list fragment's views for ButterKnife: bind finds the recycler view, the wish
 * button and the no-data label in the source and stores each on the target, and unbind nulls the
 * same three fields. The wish button also gets a debounced click listener that forwards to the
 * target's onClick, so quick repeated taps on it collapse into one call.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class WishListFragment$$ViewBinder<T extends WishListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<XRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    // One lookup serves both the btnWish field and the click listener below, which is attached to
    // the same found view.
    view = finder.findRequiredView(source, R.id.btn_wish, "field 'btnWish' and method 'onClick'");
    target.btnWish = finder.<ImageView>castView(view, R.id.btn_wish, "field 'btnWish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.<TextView>castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.btnWish = null;
    target.tvNoData = null;
  }
}
