/*
 * Wires the five views of a SearchUserAdapter user row into an ItemViewHolder by id, casting each
 * to its field's type, and clears them again on unbind.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchUserAdapter$ItemViewHolder$$ViewBinder<T extends SearchUserAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the field if the inflated row lacks that id,
    // so a bound holder never has a missing view.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.imageSex, "field 'imageSex'");
    target.imageSex = finder.castView(view, R.id.imageSex, "field 'imageSex'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.imageLogo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.imageLogo, "field 'imageLogo'");
    view = finder.findRequiredView(source, R.id.imageAttention, "field 'imageAttention'");
    target.imageAttention = finder.castView(view, R.id.imageAttention, "field 'imageAttention'");
  }

  /**
   * Nulling all five fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.imageSex = null;
    target.textUserName = null;
    target.imageLogo = null;
    target.imageAttention = null;
  }
}
