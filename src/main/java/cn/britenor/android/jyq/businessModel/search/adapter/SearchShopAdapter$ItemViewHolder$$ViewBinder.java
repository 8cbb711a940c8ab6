/*
 * Wires the five views of a SearchShopAdapter shop row into an ItemViewHolder by id, and releases
 * them on unbind. Each lookup pairs findRequiredView with castView, which casts the found view to
 * the field's declared type.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchShopAdapter$ItemViewHolder$$ViewBinder<T extends SearchShopAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the field when the row layout lacks the id,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textValue1, "field 'textValue1'");
    target.textValue1 = finder.castView(view, R.id.textValue1, "field 'textValue1'");
    view = finder.findRequiredView(source, R.id.textValue2, "field 'textValue2'");
    target.textValue2 = finder.castView(view, R.id.textValue2, "field 'textValue2'");
    view = finder.findRequiredView(source, R.id.imageAttention, "field 'imageAttention'");
    target.imageAttention = finder.castView(view, R.id.imageAttention, "field 'imageAttention'");
  }

  /**
   * Clears every field bound above so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserName = null;
    target.textValue1 = null;
    target.textValue2 = null;
    target.imageAttention = null;
  }
}
