/*
 * Binds the seven views of one photo vote row to the fields of a PhotoTypeListAdapter.ViewHolder,
 * and drops them again. bind finds each view by id in source and casts it to its field's type.
 * unbind sets the same seven fields to null, so the holder no longer refers to the row's views.
 */
package cn.britenor.android.jyq.businessModel.vote.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PhotoTypeListAdapter$ViewHolder$$ViewBinder<T extends PhotoTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name so that a missing id can be reported against that field.
    // castView then converts the View to the type the field declares.
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tvPhotoDesc, "field 'tvPhotoDesc'");
    target.tvPhotoDesc = finder.castView(view, R.id.tvPhotoDesc, "field 'tvPhotoDesc'");
    view = finder.findRequiredView(source, R.id.tvVoteCount, "field 'tvVoteCount'");
    target.tvVoteCount = finder.castView(view, R.id.tvVoteCount, "field 'tvVoteCount'");
    view = finder.findRequiredView(source, R.id.ivVotedOk, "field 'ivVotedOk'");
    target.ivVotedOk = finder.castView(view, R.id.ivVotedOk, "field 'ivVotedOk'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.layoutPhotoDesc, "field 'layoutPhotoDesc'");
    target.layoutPhotoDesc = finder.castView(view, R.id.layoutPhotoDesc, "field 'layoutPhotoDesc'");
    // bgView is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.bgView = view;
  }

  /**
   * Clears exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvPhotoDesc = null;
    target.tvVoteCount = null;
    target.ivVotedOk = null;
    target.layoutItem = null;
    target.layoutPhotoDesc = null;
    target.bgView = null;
  }
}
