/*
 * Fills the six view fields of a VoteDynamicListAdapter.ViewHolder from its row layout through
 * ButterKnife, and clears them again. bind finds each view by its resource id and casts it to the
 * field's type, and unbind sets every field back to null.
 */
package cn.britenor.android.jyq.businessModel.votedynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class VoteDynamicListAdapter$ViewHolder$$ViewBinder<T extends VoteDynamicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the row layout.
    // A layout without any of these six ids therefore fails here, and no field is left null.
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerViewImage, "field 'recyclerViewImage'");
    target.recyclerViewImage = finder.castView(view, R.id.recyclerViewImage, "field 'recyclerViewImage'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
  }

  /**
   * This reverses bind by dropping each view reference that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.textTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.recyclerViewImage = null;
    target.tvCount = null;
  }
}
