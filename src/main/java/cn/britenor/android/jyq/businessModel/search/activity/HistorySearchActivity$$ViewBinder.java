/*
 * Connects the search-history screen's fields to the views in its inflated layout and wires three
 * of those views to their tap handlers, then clears the fields again. bind runs one lookup per
 * field: it finds the view by id, casts it to the field's type and stores it on the target. For
 * the clear-text, cancel and delete-all views it also installs a debouncing click listener that
 * calls the matching handler. unbind sets the same ten fields back to null.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

import com.google.android.flexbox.FlexboxLayout;

public class HistorySearchActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup in turn. findRequiredView throws an exception naming the
    // field when the id is absent from source, so a missing view stops binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.imageSearchIcon, "field 'imageSearchIcon'");
    target.imageSearchIcon = finder.castView(view, R.id.imageSearchIcon, "field 'imageSearchIcon'");
    view = finder.findRequiredView(source, R.id.editShearch, "field 'editShearch'");
    target.editShearch = finder.castView(view, R.id.editShearch, "field 'editShearch'");
    view = finder.findRequiredView(source, R.id.imageSearchDelate, "field 'imageSearchDelate' and method 'onImageSearchDelateClicked'");
    target.imageSearchDelate = finder.castView(view, R.id.imageSearchDelate, "field 'imageSearchDelate'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread next runs, which guards the handler against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onImageSearchDelateClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textCancel, "field 'textCancel' and method 'onTextCancelClicked'");
    target.textCancel = finder.castView(view, R.id.textCancel, "field 'textCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTextCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titleHistoryLayout, "field 'titleHistoryLayout'");
    // Kept as a plain View, so no cast is needed here.
    target.titleHistoryLayout = view;
    view = finder.findRequiredView(source, R.id.imageBtnDelete, "field 'imageBtnDelete' and method 'onImageBtnDeleteClicked'");
    target.imageBtnDelete = finder.castView(view, R.id.imageBtnDelete, "field 'imageBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onImageBtnDeleteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.flexboxHistoryLayout, "field 'flexboxHistoryLayout'");
    target.flexboxHistoryLayout = finder.castView(view, R.id.flexboxHistoryLayout, "field 'flexboxHistoryLayout'");
    view = finder.findRequiredView(source, R.id.flexboxHotLayout, "field 'flexboxHotLayout'");
    target.flexboxHotLayout = finder.castView(view, R.id.flexboxHotLayout, "field 'flexboxHotLayout'");
    // The field scrollView is filled from the id layoutSearchHistory, so renaming either side must
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.layoutSearchHistory, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.layoutSearchHistory, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Listeners installed in bind stay on their views; only the field references are dropped.
    target.imageSearchIcon = null;
    target.editShearch = null;
    target.imageSearchDelate = null;
    target.textCancel = null;
    target.titleHistoryLayout = null;
    target.imageBtnDelete = null;
    target.flexboxHistoryLayout = null;
    target.flexboxHotLayout = null;
    target.scrollView = null;
    target.progressBar = null;
  }
}
