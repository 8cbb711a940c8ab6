/*
 * Binds AddCategoryActivity's layout views to its fields and routes clicks to its single
 * onViewClicked handler. bind must run after the layout is set, because every lookup is required
 * and ButterKnife throws when a view id is missing from the source. Four views share the one click
 * handler: the back layout, the right text button, the set-later text and the question icon. The
 * handler then switches on the view id. unbind clears every field that bind set, so the activity
 * stops holding the views, but the click listeners stay on the views.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.editCategoryView.view.EditCategoryView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * The type bound to AddCategoryActivity lets bind write the activity's package-private fields
 * directly.
 */
public class AddCategoryActivity$$ViewBinder<T extends AddCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the error raised when the view is absent; it does not change
    // how binding works.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // The description names both the field and the click method, so a missing view is reported for
    // either use.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    // The field is typed View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'");
    target.tvGroupTitle = finder.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'");
    view = finder.findRequiredView(source, R.id.editCategoryView, "field 'editCategoryView'");
    target.editCategoryView = finder.castView(view, R.id.editCategoryView, "field 'editCategoryView'");
    view = finder.findRequiredView(source, R.id.layoutMarketNotOpenTips, "field 'layoutMarketNotOpenTips'");
    target.layoutMarketNotOpenTips = finder.castView(view, R.id.layoutMarketNotOpenTips, "field 'layoutMarketNotOpenTips'");
    view = finder.findRequiredView(source, R.id.tvSettingLater, "field 'tvSettingLater' and method 'onViewClicked'");
    target.tvSettingLater = finder.castView(view, R.id.tvSettingLater, "field 'tvSettingLater'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
    target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
    // Only a listener is attached here; the question icon has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ivQuestion, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the same thirteen fields that bind set; the anonymous listeners on the views still hold
   * the target.
   */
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
    target.tvGroupTitle = null;
    target.editCategoryView = null;
    target.layoutMarketNotOpenTips = null;
    target.tvSettingLater = null;
    target.photoUpload = null;
  }
}
