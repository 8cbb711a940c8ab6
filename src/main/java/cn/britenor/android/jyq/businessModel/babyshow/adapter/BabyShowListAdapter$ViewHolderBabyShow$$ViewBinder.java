/*
 * Binds the views of one post row holder. bind looks up each view in source by its resource id and
 * stores it in the matching field of target, and unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor runs bind once per inflated row, so every field is
 * set before the adapter first touches the holder.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyShowListAdapter$ViewHolderBabyShow$$ViewBinder<T extends BabyShowListAdapter.ViewHolderBabyShow> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field in the quoted string if the layout
   * has no view with that id. castView converts the found view to the field's declared type, such
   * as TextView or RoundedImageView, and reports the same field name if the type does not match.
   * The layout must therefore contain all eighteen ids with compatible view classes, or binding
   * the row throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sd_avatar, "field 'sdAvatar'");
    target.sdAvatar = finder.castView(view, R.id.sd_avatar, "field 'sdAvatar'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivUserLevel, "field 'ivUserLevel'");
    target.ivUserLevel = finder.castView(view, R.id.ivUserLevel, "field 'ivUserLevel'");
    view = finder.findRequiredView(source, R.id.photoList, "field 'photoList'");
    target.photoList = finder.castView(view, R.id.photoList, "field 'photoList'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tagLayout, "field 'tagLayout'");
    // line and bottomLine are declared as plain View fields, so the found view is assigned without
    // a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
    target.tvReadCount = finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
    view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount'");
    target.tvCommentsCount = finder.castView(view, R.id.tv_comments_count, "field 'tvCommentsCount'");
    view = finder.findRequiredView(source, R.id.praiseView, "field 'praiseView'");
    target.praiseView = finder.castView(view, R.id.praiseView, "field 'praiseView'");
    view = finder.findRequiredView(source, R.id.layout_operation, "field 'layoutOperation'");
    target.layoutOperation = finder.castView(view, R.id.layout_operation, "field 'layoutOperation'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.ivFine, "field 'ivFine'");
    target.ivFine = finder.castView(view, R.id.ivFine, "field 'ivFine'");
    view = finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'");
    target.ivGame = finder.castView(view, R.id.ivGame, "field 'ivGame'");
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.tvPhoneInfo, "field 'tvPhoneInfo'");
    target.tvPhoneInfo = finder.castView(view, R.id.tvPhoneInfo, "field 'tvPhoneInfo'");
    view = finder.findRequiredView(source, R.id.ivHasGoods, "field 'ivHasGoods'");
    target.ivHasGoods = finder.castView(view, R.id.ivHasGoods, "field 'ivHasGoods'");
  }

  /**
   * Clears every field that bind assigned, so the holder no longer references its views. Any
   * access to a field after this call sees null.
   */
  @Override public void unbind(T target) {
    target.sdAvatar = null;
    target.tvName = null;
    target.ivUserLevel = null;
    target.photoList = null;
    target.tvTitle = null;
    target.tagLayout = null;
    target.line = null;
    target.tvReadCount = null;
    target.tvCommentsCount = null;
    target.praiseView = null;
    target.layoutOperation = null;
    target.bottomLine = null;
    target.layoutItem = null;
    target.ivFine = null;
    target.ivGame = null;
    target.cbSelected = null;
    target.tvPhoneInfo = null;
    target.ivHasGoods = null;
  }
}
