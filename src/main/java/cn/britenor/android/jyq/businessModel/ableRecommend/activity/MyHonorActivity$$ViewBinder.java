/*
 * Connects the honor screen's fields to views in its layout and wires its back button. bind looks
 * up each view id in the source, casts it to the field's type and stores it on the target, then
 * attaches a click listener to the back layout. unbind later clears the same nine fields. bind
 * must run after the layout is set, because every lookup is required.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MyHonorActivity$$ViewBinder<T extends MyHonorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error. castView then casts to the declared field type, so a layout view of another class
    // fails here rather than later at first use.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.imageIconLogo, "field 'imageIconLogo'");
    target.imageIconLogo = finder.castView(view, R.id.imageIconLogo, "field 'imageIconLogo'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textRanking, "field 'textRanking'");
    target.textRanking = finder.castView(view, R.id.textRanking, "field 'textRanking'");
    view = finder.findRequiredView(source, R.id.textScoreDisplay, "field 'textScoreDisplay'");
    target.textScoreDisplay = finder.castView(view, R.id.textScoreDisplay, "field 'textScoreDisplay'");
    view = finder.findRequiredView(source, R.id.textNextTitle, "field 'textNextTitle'");
    target.textNextTitle = finder.castView(view, R.id.textNextTitle, "field 'textNextTitle'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap calls backOnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.backOnClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the back button's view.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.imageUserPicture = null;
    target.imageIconLogo = null;
    target.textUserName = null;
    target.textRanking = null;
    target.textScoreDisplay = null;
    target.textNextTitle = null;
    target.layoutItem = null;
    target.scrollView = null;
  }
}
