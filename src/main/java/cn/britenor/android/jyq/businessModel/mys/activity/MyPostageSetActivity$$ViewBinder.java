/*
 * Binds the postage settings screen's views to the activity's fields, and clears them again. bind
 * finds each view by id, casts it and assigns it. The three option labels also get debounced click
 * listeners. Each listener forwards the clicked view to the activity's single onClick, which tells
 * them apart by id. unbind nulls all nine fields that bind set.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class MyPostageSetActivity$$ViewBinder<T extends MyPostageSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // A local is used because this view both fills tvTypeMoney and receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.tvTypeMoney, "field 'tvTypeMoney' and method 'onClick'");
    target.tvTypeMoney = (TextView) finder.castView(view, R.id.tvTypeMoney, "field 'tvTypeMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one onClick method can switch on its id.
        target.onClick(p0);
      }
    });
    target.ed1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed1, "field 'ed1'"), R.id.ed1, "field 'ed1'");
    // Same pattern as the money label, reusing the same local.
    view = (View) finder.findRequiredView(source, R.id.tvTypeCount, "field 'tvTypeCount' and method 'onClick'");
    target.tvTypeCount = (TextView) finder.castView(view, R.id.tvTypeCount, "field 'tvTypeCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed2, "field 'ed2'"), R.id.ed2, "field 'ed2'");
    // Third label; all three share one handler.
    view = (View) finder.findRequiredView(source, R.id.tvTypeDouble, "field 'tvTypeDouble' and method 'onClick'");
    target.tvTypeDouble = (TextView) finder.castView(view, R.id.tvTypeDouble, "field 'tvTypeDouble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two inputs of the third condition are bound without click handling.
    target.ed3_1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed3_1, "field 'ed3_1'"), R.id.ed3_1, "field 'ed3_1'");
    target.ed3_2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed3_2, "field 'ed3_2'"), R.id.ed3_2, "field 'ed3_2'");
  }

  /**
   * Releases every view reference that bind assigned.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.scrollView = null;
    target.tvTypeMoney = null;
    target.ed1 = null;
    target.tvTypeCount = null;
    target.ed2 = null;
    target.tvTypeDouble = null;
    target.ed3_1 = null;
    target.ed3_2 = null;
  }
}
