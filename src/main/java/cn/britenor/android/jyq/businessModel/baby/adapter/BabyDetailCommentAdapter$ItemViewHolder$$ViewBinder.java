/*
 * Fills the comment row holder's fields from its inflated layout and clears them again. bind finds
 * the avatar image, user name, time and content views by id and casts each to its field's type,
 * and unbind nulls all four fields.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyDetailCommentAdapter$ItemViewHolder$$ViewBinder<T extends BabyDetailCommentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats each id as mandatory, and the quoted field name labels the error
   * raised when that id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = (ImageView) finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = (TextView) finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
    target.textContent = (TextView) finder.castView(view, R.id.textContent, "field 'textContent'");
  }

  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserName = null;
    target.textTime = null;
    target.textContent = null;
  }
}
