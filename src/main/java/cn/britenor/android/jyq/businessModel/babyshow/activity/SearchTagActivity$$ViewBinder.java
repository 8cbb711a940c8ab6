/*
 * Connects SearchTagActivity to its layout: the result list and the text field are looked up by
 * required id and stored in the activity. A debounced click listener on the back view calls the
 * activity's onclick, which takes no view argument. unbind clears the two fields but leaves the
 * listener in place.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SearchTagActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.babyshow.activity.SearchTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.edit = finder.castView((View) finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.edit = null;
  }
}
