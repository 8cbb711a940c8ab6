/*
 * Connects UpdateAppraiseActivity's views and click handlers. bind looks up each view by id in
 * source, casts and stores the ones that have fields, and attaches click listeners that route to
 * the activity's handler methods. Three rating labels share one handler, which receives the
 * clicked view. The back-button layout gets only a listener and no field. unbind nulls the twelve
 * fields but leaves the listeners in place.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class UpdateAppraiseActivity$$ViewBinder<T extends UpdateAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The description names both the field and the method because this view is stored and also
    // wired to btnSendOnClick.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // Debouncing drops repeat taps until the listener re-enables itself through a runnable posted
    // to the view, which helps keep a double tap from sending the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.textSelectGood, "field 'textSelectGood' and method 'textSelectOnClick'");
    target.textSelectGood = finder.castView(view, R.id.textSelectGood, "field 'textSelectGood'");
    // The three rating listeners all call textSelectOnClick and pass the clicked view, whose id
    // the handler uses to pick the rating value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.textSelectOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textSelectOrdinary, "field 'textSelectOrdinary' and method 'textSelectOnClick'");
    target.textSelectOrdinary = finder.castView(view, R.id.textSelectOrdinary, "field 'textSelectOrdinary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.textSelectOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textSelectBad, "field 'textSelectBad' and method 'textSelectOnClick'");
    target.textSelectBad = finder.castView(view, R.id.textSelectBad, "field 'textSelectBad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.textSelectOnClick(view);
      }
    });
    // textAnonymity's listener calls a handler that takes no argument, because that handler only
    // toggles this one view.
    view = finder.findRequiredView(source, R.id.textAnonymity, "field 'textAnonymity' and method 'textAnonymityOnClick'");
    target.textAnonymity = finder.castView(view, R.id.textAnonymity, "field 'textAnonymity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.textAnonymityOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textHint, "field 'textHint'");
    target.textHint = finder.castView(view, R.id.textHint, "field 'textHint'");
    view = finder.findRequiredView(source, R.id.layoutPhotoTitle, "field 'layoutPhotoTitle'");
    // layoutPhotoTitle is a plain View, so it is stored without a cast.
    target.layoutPhotoTitle = view;
    view = finder.findRequiredView(source, R.id.tvLenght, "field 'tvLenght'");
    target.tvLenght = finder.castView(view, R.id.tvLenght, "field 'tvLenght'");
    // This view has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are not removed here, only the field references.
    target.headerTitle = null;
    target.btnSend = null;
    target.imagePicture = null;
    target.editText = null;
    target.recyclerView = null;
    target.textSelectGood = null;
    target.textSelectOrdinary = null;
    target.textSelectBad = null;
    target.textAnonymity = null;
    target.textHint = null;
    target.layoutPhotoTitle = null;
    target.tvLenght = null;
  }
}
