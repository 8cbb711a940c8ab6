/*
 * Wires the question-setting screen's views into the fields of a QuestionSettingActivity through
 * ButterKnife. bind looks up each view by resource id in the source, casts it to the field's type
 * and stores it on the target, and attaches debounced click listeners that call onViewClicked.
 * unbind later clears the same fields so the activity holds no view references. bind needs the
 * layout already inflated, because every lookup is required and fails with the quoted description
 * when the id is absent.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class QuestionSettingActivity$$ViewBinder<T extends QuestionSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any one of these ids stops binding at
   * that point with an error naming the field; the description string only feeds that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The back button and the text button share one target method, and onViewClicked tells them
    // apart by view id. The debouncing listener drops a click that arrives right after another, so
    // a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.etQuestion, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.etQuestion, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.etAnswer, "field 'etAnswer'");
    target.etAnswer = finder.castView(view, R.id.etAnswer, "field 'etAnswer'");
    view = finder.findRequiredView(source, R.id.textCount2, "field 'textCount2'");
    target.textCount2 = finder.castView(view, R.id.textCount2, "field 'textCount2'");
    view = finder.findRequiredView(source, R.id.switchNeedPhoto, "field 'switchNeedPhoto'");
    target.switchNeedPhoto = finder.castView(view, R.id.switchNeedPhoto, "field 'switchNeedPhoto'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.etQuestion = null;
    target.textCount = null;
    target.etAnswer = null;
    target.textCount2 = null;
    target.switchNeedPhoto = null;
    target.scrollView = null;
  }
}
