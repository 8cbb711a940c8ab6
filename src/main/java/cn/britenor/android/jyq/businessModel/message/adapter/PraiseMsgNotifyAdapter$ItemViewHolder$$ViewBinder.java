/*
 * Connects the six view fields of PraiseMsgNotifyAdapter.ItemViewHolder to the views in a praise
 * row and releases them later. bind runs the same two steps per field: findRequiredView fetches
 * the view by id from source and fails, naming the field, if the layout lacks it; castView then
 * casts it to CircleImageView, ImageView or TextView as the field requires. unbind sets every
 * field back to null so the views can be released.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class PraiseMsgNotifyAdapter$ItemViewHolder$$ViewBinder<T extends PraiseMsgNotifyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = (CircleImageView) finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = (TextView) finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textComment, "field 'textComment'");
    target.textComment = (TextView) finder.castView(view, R.id.textComment, "field 'textComment'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.textTime, "field 'textTime'");
    // imageCommodity is required here even though the adapter often hides it, because hiding does
    // not remove it from the layout.
    view = finder.findRequiredView(source, R.id.imageCommodity, "field 'imageCommodity'");
    target.imageCommodity = (ImageView) finder.castView(view, R.id.imageCommodity, "field 'imageCommodity'");
    view = finder.findRequiredView(source, R.id.textCommunity, "field 'textCommunity'");
    target.textCommunity = (TextView) finder.castView(view, R.id.textCommunity, "field 'textCommunity'");
  }

  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserName = null;
    target.textComment = null;
    target.textTime = null;
    target.imageCommodity = null;
    target.textCommunity = null;
  }
}
