/*
 * Fills a FooterViewHolder's fields from its inflated footer view and attaches the anonymity click
 * handler. bind finds each required view by id in the source and assigns it to the holder. Rating
 * bars and text views go through castView, and the two fields declared as plain View take the
 * found view directly. unbind sets every bound field to null. The click listener stays on the
 * view.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SendMultipleAppraiseActivity$FooterViewHolder$$ViewBinder<T extends SendMultipleAppraiseActivity.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layoutRatingBar is declared as a plain View, so no cast is needed and the found view is
    // stored as it is; viewAnonymitHeader below works the same way.
    view = finder.findRequiredView(source, R.id.layoutRatingBar, "field 'layoutRatingBar'");
    target.layoutRatingBar = view;
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'");
    target.ratingBar2 = finder.castView(view, R.id.ratingBar2, "field 'ratingBar2'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'ratingBar3'");
    target.ratingBar3 = finder.castView(view, R.id.ratingBar3, "field 'ratingBar3'");
    view = finder.findRequiredView(source, R.id.layoutAnonymity, "field 'layoutAnonymity'");
    target.layoutAnonymity = finder.castView(view, R.id.layoutAnonymity, "field 'layoutAnonymity'");
    view = finder.findRequiredView(source, R.id.viewAnonymitHeader, "field 'viewAnonymitHeader'");
    target.viewAnonymitHeader = view;
    // textAnonymity is both a field and a click target; each debounced tap runs
    // textAnonymityOnClick, which flips its selected state.
    view = finder.findRequiredView(source, R.id.textAnonymity, "field 'textAnonymity' and method 'textAnonymityOnClick'");
    target.textAnonymity = finder.castView(view, R.id.textAnonymity, "field 'textAnonymity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textAnonymityOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textHint, "field 'textHint'");
    target.textHint = finder.castView(view, R.id.textHint, "field 'textHint'");
  }

  /**
   * Clears all eight fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.layoutRatingBar = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.layoutAnonymity = null;
    target.viewAnonymitHeader = null;
    target.textAnonymity = null;
    target.textHint = null;
  }
}
