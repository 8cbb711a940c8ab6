/*
 * Connects the deleted-order screen's views to a ShowOrderDeletedActivity instance. bind looks up
 * each view by resource id in the given source, casts it to the field's declared type and stores
 * it in that field. It also attaches a click listener to the back-button layout that calls
 * onViewClicked. unbind sets the same nine fields back to null so the activity stops referencing
 * those views; it leaves the click listener on the view.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class ShowOrderDeletedActivity$$ViewBinder<T extends ShowOrderDeletedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field in that error, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description names both the field and the click method because this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself through a
    // runnable posted to the view, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.guestYouLikeList, "field 'guestYouLikeList'");
    target.guestYouLikeList = finder.castView(view, R.id.guestYouLikeList, "field 'guestYouLikeList'");
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.guestYouLikeList = null;
  }
}
