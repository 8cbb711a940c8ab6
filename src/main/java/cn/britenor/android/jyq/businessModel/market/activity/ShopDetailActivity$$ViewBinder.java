/*
 * Binds ShopDetailActivity's views and click handlers from a view source. bind looks up each
 * required id, casts it into the matching target field, and wraps three clicks in debouncing
 * listeners that call the target's handlers. unbind nulls only the fields. The back and
 * collect-frame views get listeners but no fields, so unbind clears nothing for them.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ShopDetailActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ibCollect, "field 'ibCollect'");
    target.ibCollect = finder.castView(view, R.id.ibCollect, "field 'ibCollect'");
    // The ibSetting view is both a field and a click source, so one lookup serves both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.ibSetting, "field 'ibSetting' and method 'onSettingClick'");
    target.ibSetting = finder.castView(view, R.id.ibSetting, "field 'ibSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSettingClick();
      }
    });
    // Only a listener is attached here; no field holds this view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibCollectframe, "method 'onCollectClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCollectClick();
      }
    });
  }

  /**
   * Clears the five fields set in bind so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.ibCollect = null;
    target.ibSetting = null;
  }
}
