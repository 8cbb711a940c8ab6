/*
 * Binds the recently-added shop list screen's action-bar views, top view and list to
 * RecentlyAddedActivity's fields, and wires only the back area to the activity's no-argument
 * onClick. Each of the eleven fields set in bind is cleared in unbind.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class RecentlyAddedActivity$$ViewBinder<T extends RecentlyAddedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail
    // with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
    target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
    view = finder.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
    // Debouncing drops a tap that arrives before the previous one is handled. The clicked view is
    // not passed on, since onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    target.rightLayout2Image = finder.castView(view, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    view = finder.findRequiredView(source, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    target.rightLayout2Text = finder.castView(view, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    view = finder.findRequiredView(source, R.id.rightLayout2, "field 'rightLayout2'");
    target.rightLayout2 = finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
    view = finder.findRequiredView(source, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    target.rightLayout1Image = finder.castView(view, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    view = finder.findRequiredView(source, R.id.rightLayout1Text, "field 'rightLayout1Text'");
    target.rightLayout1Text = finder.castView(view, R.id.rightLayout1Text, "field 'rightLayout1Text'");
    view = finder.findRequiredView(source, R.id.rightLayout1, "field 'rightLayout1'");
    target.rightLayout1 = finder.castView(view, R.id.rightLayout1, "field 'rightLayout1'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    // Kept as a plain View, with no castView, because the field is declared as View.
    target.topView = view;
    // The recyclerView field is bound to the shopList id. The names differ, so renaming either
    // side means changing this line and its quoted string together.
    view = finder.findRequiredView(source, R.id.shopList, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.shopList, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all fields releases the views after unbinding, so a field added in bind needs a
    // matching line here.
    target.imageBackIcon = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.rightLayout2Image = null;
    target.rightLayout2Text = null;
    target.rightLayout2 = null;
    target.rightLayout1Image = null;
    target.rightLayout1Text = null;
    target.rightLayout1 = null;
    target.topView = null;
    target.recyclerView = null;
  }
}
