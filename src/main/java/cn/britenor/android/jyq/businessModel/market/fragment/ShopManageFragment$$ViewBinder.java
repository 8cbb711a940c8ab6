/*
 * Connects four views of the ShopManageFragment layout to the fragment's fields and sends clicks
 * on the filter label to the fragment's onClick method. unbind clears the same four fields.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

// Generated code from Butter Knife. Do not modify!
public class ShopManageFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.fragment.ShopManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id. The description string
    // names the field and the method in that error message.
    view = finder.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = finder.castView(view, R.id.tvFilter, "field 'tvFilter'");
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.waveSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'"), R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.textNoDate = finder.castView((View) finder.findRequiredView(source, R.id.textNoDate, "field 'textNoDate'"), R.id.textNoDate, "field 'textNoDate'");
  }

  /**
   * Nulling the fields stops the fragment from holding views after the layout is torn down.
   */
  @Override
  public void unbind(T target) {
    target.tvFilter = null;
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.textNoDate = null;
  }
}
