/*
 * Binds MyCollectionActivityNew's views for ButterKnife. bind looks up the header title, the
 * no-data text, the recycler list and the top-right image button by id, casts each one and stores
 * it in the target's field. It also attaches a debounced click listener on the back button that
 * calls backClick. unbind clears the four view fields and leaves the listener on the back button
 * view. If any of these ids is missing from the source, bind raises an error naming the field or
 * method.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MyCollectionActivityNew$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.baby.activity.MyCollectionActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, cn.britenor.android.jyq.R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
    // The image button is bound here even though the activity hides it right after setting its
    // image.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, cn.britenor.android.jyq.R.id.iv_button, "field 'ivButton'");
    // The back button gets only a listener and no field, so unbind does not touch it.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_back_button, "method 'backClick'");
    // A debouncing listener ignores clicks that arrive in quick succession, so finish is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.ivButton = null;
  }
}
