/*
 * Binds WithdrawActivity's four views to its fields and attaches debounced click listeners to two
 * of them: the back layout calls onBackClick and tvWithdraw calls onWithdrawClick. Every lookup is
 * required, so binding fails if the layout lacks any of these ids. unbind nulls all four fields.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the listener, so the description string names both
    // for use in the error message.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onBackClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onWithdrawClick'");
    target.tvWithdraw = finder.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWithdrawClick();
      }
    });
    // castView needs the view with the recyclerView id to be an XRecyclerView, because that is the
    // field's type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.tvWithdraw = null;
    target.recyclerView = null;
  }
}
