/*
 * Binds the open button to the activity's tvOpen field and routes its clicks to onViewClicked
 * through a debouncing listener, which drops rapid repeat clicks. unbind clears the field but
 * leaves the listener on the view.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MarketOpenActivity$$ViewBinder<T extends MarketOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = finder.castView(view, R.id.tvOpen, "field 'tvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvOpen = null;
  }
}
