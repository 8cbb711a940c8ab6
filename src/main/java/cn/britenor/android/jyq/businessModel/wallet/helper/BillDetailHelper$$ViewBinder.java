/*
 * Looks up each widget of the three-step bill layout in a source view by its resource id and
 * stores it in the matching field of a BillDetailHelper, then clears those fields on unbind.
 * ButterKnife.bind on a helper routes here, so the helper's fields can only be used after that
 * call returns. One local view slot is reused for every lookup, and the two line views are stored
 * as plain View without a cast.
 */
package cn.britenor.android.jyq.businessModel.wallet.helper;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BillDetailHelper$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.wallet.helper.BillDetailHelper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field when the id is absent from source,
    // so a layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.textTime1, "field 'textTime1'");
    // castView converts the found view to the field's declared type, here TextView, and reports
    // the field name if the view is of another type.
    target.textTime1 = finder.castView(view, R.id.textTime1, "field 'textTime1'");
    view = finder.findRequiredView(source, R.id.textTitle1, "field 'textTitle1'");
    target.textTitle1 = finder.castView(view, R.id.textTitle1, "field 'textTitle1'");
    view = finder.findRequiredView(source, R.id.imageIcon1, "field 'imageIcon1'");
    target.imageIcon1 = finder.castView(view, R.id.imageIcon1, "field 'imageIcon1'");
    view = finder.findRequiredView(source, R.id.viewLines1, "field 'viewLines1'");
    // The field is declared as View, so the looked-up view is assigned directly.
    target.viewLines1 = view;
    view = finder.findRequiredView(source, R.id.textTime2, "field 'textTime2'");
    target.textTime2 = finder.castView(view, R.id.textTime2, "field 'textTime2'");
    view = finder.findRequiredView(source, R.id.textTitle2, "field 'textTitle2'");
    target.textTitle2 = finder.castView(view, R.id.textTitle2, "field 'textTitle2'");
    view = finder.findRequiredView(source, R.id.imageIcon2, "field 'imageIcon2'");
    target.imageIcon2 = finder.castView(view, R.id.imageIcon2, "field 'imageIcon2'");
    view = finder.findRequiredView(source, R.id.viewLines2, "field 'viewLines2'");
    target.viewLines2 = view;
    view = finder.findRequiredView(source, R.id.textTime3, "field 'textTime3'");
    target.textTime3 = finder.castView(view, R.id.textTime3, "field 'textTime3'");
    view = finder.findRequiredView(source, R.id.textTitle3, "field 'textTitle3'");
    target.textTitle3 = finder.castView(view, R.id.textTitle3, "field 'textTitle3'");
    view = finder.findRequiredView(source, R.id.imageIcon3, "field 'imageIcon3'");
    target.imageIcon3 = finder.castView(view, R.id.imageIcon3, "field 'imageIcon3'");
  }

  /**
   * Drops every reference that bind set, so the helper stops holding the views; the helper must
   * not touch them after this.
   */
  @Override public void unbind(T target) {
    target.textTime1 = null;
    target.textTitle1 = null;
    target.imageIcon1 = null;
    target.viewLines1 = null;
    target.textTime2 = null;
    target.textTitle2 = null;
    target.imageIcon2 = null;
    target.viewLines2 = null;
    target.textTime3 = null;
    target.textTitle3 = null;
    target.imageIcon3 = null;
  }
}
