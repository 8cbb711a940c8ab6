/*
 * Connects SpecificCommodityActivity's annotated fields and click methods to the views of its
 * inflated layout. bind looks each id up in the source, casts the view to the field's type and
 * stores it on the target. It then attaches debounced click listeners that call onTrackClick,
 * onViewClicked and onBackClick. unbind clears the stored fields so the activity no longer holds
 * the views.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class SpecificCommodityActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.SpecificCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView does
    // the same when the view has another type, so a layout change shows up at bind time rather
    // than as a later null or cast error.
    view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ibTop, "field 'ibTop'");
    target.ibTop = (ImageButton) finder.castView(view, R.id.ibTop, "field 'ibTop'");
    // One lookup serves both the field and the click listener, and the description names both, so
    // an error points at each user of the id.
    view = (View) finder.findRequiredView(source, R.id.ibTrack, "field 'ibTrack' and method 'onTrackClick'");
    target.ibTrack = (ImageButton) finder.castView(view, R.id.ibTrack, "field 'ibTrack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run onTrackClick twice and open MyTrackActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTrackClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = (View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton' and method 'onViewClicked'");
    target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    // The back button is wired only to a method and has no field, which is why unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the views be released after unbinding; the click listeners set above
    // stay attached to the views themselves.
    target.headerTitle = null;
    target.wave_layout = null;
    target.recyclerView = null;
    target.ibTop = null;
    target.ibTrack = null;
    target.ivButton = null;
    target.layoutRightButton = null;
    target.tvNoData = null;
  }
}
