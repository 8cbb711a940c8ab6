/*
 * ButterKnife binder for the pending-items screen: bind finds eight views by id, assigns them to
 * the fragment's fields, and attaches click listeners to four of them. unbind sets all eight
 * fields to null.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.HackyViewPager;

public class WattingForDealFragment$$ViewBinder<T extends WattingForDealFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, and findRequiredView puts it in
    // the error it raises if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tvDynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = finder.castView(view, R.id.tvDynamic, "field 'tvDynamic'");
    // Each of the three tab views gets a debouncing listener that suppresses rapid repeated clicks
    // and forwards the clicked view to onViewClicked(View), which maps its id to a pager page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommodity, "field 'tvCommodity' and method 'onViewClicked'");
    target.tvCommodity = finder.castView(view, R.id.tvCommodity, "field 'tvCommodity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onViewClicked'");
    target.tvCommunity = finder.castView(view, R.id.tvCommunity, "field 'tvCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // tvType's listener calls the no-argument onViewClicked overload, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutSort, "field 'layoutSort'");
    target.layoutSort = finder.castView(view, R.id.layoutSort, "field 'layoutSort'");
    // The pager is cast to the HackyViewPager field type; a view of another type under this id
    // would fail the cast.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Only the field references are cleared here; the click listeners stay set on the views
   * themselves.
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
