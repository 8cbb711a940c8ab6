/*
 * Binds the four views of one text vote row to a TextTypeListAdapter.ViewHolder. bind finds and
 * casts each view, and unbind sets the same four fields to null.
 */
package cn.britenor.android.jyq.businessModel.vote.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TextTypeListAdapter$ViewHolder$$ViewBinder<T extends TextTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name is passed so that a missing id can be reported against it. castView converts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Releases the four views that bind assigned.
   */
  @Override public void unbind(T target) {
    target.cbSelected = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.layoutItem = null;
  }
}
