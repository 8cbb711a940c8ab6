/*
 * Binds the appraisal screen's layout views to the target activity's fields, attaches its click
 * handlers, and clears those fields on unbind. bind looks up each view by id with
 * findRequiredView, which throws using the quoted description if the view is absent, then casts it
 * to the field's type. Each clickable view gets a DebouncingOnClickListener, which drops repeat
 * clicks that arrive before the previous one is handled, and forwards the click to the target's
 * method. The three level texts share one handler that is passed the clicked view, so the activity
 * tells them apart by id.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SendAppraiseActivity$$ViewBinder<T extends SendAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup, and each field is assigned right after its
   * lookup. The description strings only ever appear in the exception thrown when a required view
   * is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The send button is bound both as a field and as a click source, so the activity can also
    // change its clickable state.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // All three level texts forward the clicked view p0, because textSelectOnClick reads its id to
    // pick level 1, 2 or 3.
    view = finder.findRequiredView(source, R.id.textSelectGood, "field 'textSelectGood' and method 'textSelectOnClick'");
    target.textSelectGood = finder.castView(view, R.id.textSelectGood, "field 'textSelectGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textSelectOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textSelectOrdinary, "field 'textSelectOrdinary' and method 'textSelectOnClick'");
    target.textSelectOrdinary = finder.castView(view, R.id.textSelectOrdinary, "field 'textSelectOrdinary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textSelectOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textSelectBad, "field 'textSelectBad' and method 'textSelectOnClick'");
    target.textSelectBad = finder.castView(view, R.id.textSelectBad, "field 'textSelectBad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textSelectOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'");
    target.ratingBar2 = finder.castView(view, R.id.ratingBar2, "field 'ratingBar2'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'ratingBar3'");
    target.ratingBar3 = finder.castView(view, R.id.ratingBar3, "field 'ratingBar3'");
    view = finder.findRequiredView(source, R.id.scoreLayout, "field 'scoreLayout'");
    target.scoreLayout = finder.castView(view, R.id.scoreLayout, "field 'scoreLayout'");
    // The back layout is bound only for its click and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields assigned in bind, so the activity drops its view references.
   * The listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.btnSend = null;
    target.imageUserPicture = null;
    target.textUserName = null;
    target.imagePicture = null;
    target.editText = null;
    target.recyclerView = null;
    target.textSelectGood = null;
    target.textSelectOrdinary = null;
    target.textSelectBad = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.scoreLayout = null;
  }
}
