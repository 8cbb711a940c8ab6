/*
 * Binds the inbox screen's two tab labels, view pager, tab indicator image and tab row into a
 * ReceiveMsgActivity. Clicks on either tab label go to its onClick through debounced listeners,
 * and unbind clears the same five fields. Each view is required, so a layout lacking one of these
 * ids fails binding with an error naming the field.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ReceiveMsgActivity$$ViewBinder<T extends ReceiveMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onClick'");
    target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
    // Both tabs share onClick, which picks the page by view id; debouncing drops a second click
    // arriving right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onClick'");
    target.tv_tab2 = finder.castView(view, R.id.tv_tab2, "field 'tv_tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_page, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_page, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator_view, "field 'mImageIndicator'");
    target.mImageIndicator = finder.castView(view, R.id.indicator_view, "field 'mImageIndicator'");
    view = finder.findRequiredView(source, R.id.rela_tab, "field 'rela_tab'");
    target.rela_tab = finder.castView(view, R.id.rela_tab, "field 'rela_tab'");
  }

  /**
   * Listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.mViewPager = null;
    target.mImageIndicator = null;
    target.rela_tab = null;
  }
}
