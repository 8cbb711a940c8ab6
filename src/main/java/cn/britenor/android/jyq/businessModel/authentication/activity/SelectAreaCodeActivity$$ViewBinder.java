/*
 * Connects SelectAreaCodeActivity's views to its fields: the title, the search bar, the main list,
 * the letter index strip and the floating index label. The search bar is stored and also wired to
 * searchViewOnClick. The back button has no field and calls layoutBackButtonOnClick. Both
 * listeners are debouncing, so a fast double tap fires only once. Every lookup is required, so a
 * missing id in areacode_activity_main stops binding with the quoted description. unbind clears
 * the five stored fields.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class SelectAreaCodeActivity$$ViewBinder<T extends SelectAreaCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'searchViewOnClick'");
    // searchView is kept as a plain View, so unlike the other fields it needs no cast.
    target.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchViewOnClick();
      }
    });
    target.recyclerViewContent = finder.castView(finder.findRequiredView(source, R.id.recyclerViewContent, "field 'recyclerViewContent'"), R.id.recyclerViewContent, "field 'recyclerViewContent'");
    target.recyclerViewRight = finder.castView(finder.findRequiredView(source, R.id.recyclerViewRight, "field 'recyclerViewRight'"), R.id.recyclerViewRight, "field 'recyclerViewRight'");
    target.textIndexTitle = finder.castView(finder.findRequiredView(source, R.id.textIndexTitle, "field 'textIndexTitle'"), R.id.textIndexTitle, "field 'textIndexTitle'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.searchView = null;
    target.recyclerViewContent = null;
    target.recyclerViewRight = null;
    target.textIndexTitle = null;
  }
}
