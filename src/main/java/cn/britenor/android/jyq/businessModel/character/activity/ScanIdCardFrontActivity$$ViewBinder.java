/*
 * Binds the views of ScanIdCardFrontActivity from its layout into the activity's fields and wires
 * its clicks. bind looks up each id, casts it to the field's type and assigns it. The back button
 * and the take-photo image each get a debouncing listener that forwards to the activity's single
 * onViewClicked, which tells them apart by view id. unbind only clears the fields.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ScanIdCardFrontActivity$$ViewBinder<T extends ScanIdCardFrontActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the inflated layout, and names the field
    // from the description string. castView then casts to the field type, so a view of the wrong
    // class fails here at bind time rather than on first use.
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvButtonLeft = finder.castView(finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'");
    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // the method as well.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivButton = finder.castView(finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
    target.tvButton = finder.castView(finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
    target.layoutRightButton = finder.castView(finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    // line is a plain View, so it needs no cast.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivTakePhoto, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = finder.castView(view, R.id.ivTakePhoto, "field 'ivTakePhoto'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle2 = finder.castView(finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'"), R.id.tvTitle2, "field 'tvTitle2'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; the click listeners set in
   * bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvTitle = null;
    target.ivTakePhoto = null;
    target.tvTitle2 = null;
  }
}
