/*
 * Connects a PublishCenterFragment's five view fields to views looked up by id in the given
 * source, and gives the two layout views click listeners that call the fragment's handler methods.
 * bind must run before the fragment touches these fields, and unbind sets all five back to null.
 * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails inside
 * bind instead of leaving a field null.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class PublishCenterFragment$$ViewBinder<T extends PublishCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDateItem, "field 'tvDateItem'");
    target.tvDateItem = finder.castView(view, R.id.tvDateItem, "field 'tvDateItem'");
    view = finder.findRequiredView(source, R.id.layoutSpinner, "field 'layoutSpinner' and method 'layoutSpinnerOnClick'");
    target.layoutSpinner = finder.castView(view, R.id.layoutSpinner, "field 'layoutSpinner'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls layoutSpinnerOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutSpinnerOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBrandItem, "field 'tvBrandItem'");
    target.tvBrandItem = finder.castView(view, R.id.tvBrandItem, "field 'tvBrandItem'");
    view = finder.findRequiredView(source, R.id.layoutBrand, "field 'layoutBrand' and method 'layoutBrandOnClick'");
    target.layoutBrand = finder.castView(view, R.id.layoutBrand, "field 'layoutBrand'");
    // Same debouncing as above; the brand layout forwards to layoutBrandOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutBrandOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * After this runs, every bound field is null, so any fragment code that can run later must
   * null-check, as scrollToTop and the list response do for recyclerView.
   */
  @Override public void unbind(T target) {
    target.tvDateItem = null;
    target.layoutSpinner = null;
    target.tvBrandItem = null;
    target.layoutBrand = null;
    target.recyclerView = null;
  }
}
