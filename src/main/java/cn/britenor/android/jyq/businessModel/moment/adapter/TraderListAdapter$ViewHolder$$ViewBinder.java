/*
 * Fills a TraderListAdapter.ViewHolder's twelve view fields from the item layout, matching each by
 * id and casting it to the field's declared type. Each lookup goes through findRequiredView, so
 * every one of these ids must exist in the inflated row. unbind later nulls all twelve fields.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TraderListAdapter$ViewHolder$$ViewBinder<T extends TraderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field name as a description, so a missing id or a wrong view type
   * raises an error that names the affected field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerViewImage, "field 'recyclerViewImage'");
    target.recyclerViewImage = finder.castView(view, R.id.recyclerViewImage, "field 'recyclerViewImage'");
    view = finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.layoutComment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.ivComment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.praiseView, "field 'praiseView'");
    target.praiseView = finder.castView(view, R.id.praiseView, "field 'praiseView'");
    view = finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'");
    target.ivGame = finder.castView(view, R.id.ivGame, "field 'ivGame'");
    view = finder.findRequiredView(source, R.id.ivFine, "field 'ivFine'");
    target.ivFine = finder.castView(view, R.id.ivFine, "field 'ivFine'");
  }

  /**
   * Nulls every bound field so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.ivType = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerViewImage = null;
    target.layoutComment = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.praiseView = null;
    target.ivGame = null;
    target.ivFine = null;
  }
}
