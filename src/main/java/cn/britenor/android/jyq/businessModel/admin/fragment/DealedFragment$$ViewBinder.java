/*
 * Connects the tab screen's eight fields to views in its layout. It routes clicks on the three tab
 * labels and on the sort label to onViewClicked, which switches on the view id. Each of these four
 * views gets a debouncing listener, so a quick second tap on any of them is ignored while the
 * first is still being handled. Views that only display data are bound without listeners.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class DealedFragment$$ViewBinder<T extends DealedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views wired for clicks carry a description naming both the field and the method, used in the
    // error raised if the view is absent.
    view = finder.findRequiredView(source, R.id.tvDynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = finder.castView(view, R.id.tvDynamic, "field 'tvDynamic'");
    // The clicked view is passed through unchanged, so one method can serve all four views by
    // checking its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommodity, "field 'tvCommodity' and method 'onViewClicked'");
    target.tvCommodity = finder.castView(view, R.id.tvCommodity, "field 'tvCommodity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onViewClicked'");
    target.tvCommunity = finder.castView(view, R.id.tvCommunity, "field 'tvCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutSort, "field 'layoutSort'");
    target.layoutSort = finder.castView(view, R.id.layoutSort, "field 'layoutSort'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvDynamic = null;
    target.tvCommodity = null;
    target.tvCommunity = null;
    target.layoutButton = null;
    target.tvCount = null;
    target.tvType = null;
    target.layoutSort = null;
    target.viewPager = null;
  }
}
