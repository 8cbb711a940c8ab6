/*
 * Fills the five view fields of the community notification row holder from its row view when the
 * holder is constructed, and clears them again in unbind.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityNotifiAdapter$ItemViewHolder$$ViewBinder<T extends CommunityNotifiAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field name differ here: the view with id iv_pic goes into imageUserPicture,
    // and the description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.iv_pic, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.communityName, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.communityName, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  /**
   * Clears exactly the five fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.title = null;
    target.communityName = null;
    target.time = null;
    target.type = null;
  }
}
