/*
 * Connects four views of the ShopStateFragment layout to the fragment's fields and sends
 * filter-label clicks to onViewClicked, which takes no argument. unbind clears all four fields.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

// Generated code from Butter Knife. Do not modify!
public class ShopStateFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.fragment.ShopStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.waveSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'"), R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    // The field tvNoData is bound from the view id textNoDate.
    target.tvNoData = finder.castView((View) finder.findRequiredView(source, R.id.textNoDate, "field 'tvNoData'"), R.id.textNoDate, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = finder.castView(view, R.id.tvFilter, "field 'tvFilter'");
    // Debounced, so a fast double tap opens the filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.tvFilter = null;
  }
}
