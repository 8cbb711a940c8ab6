/*
 * Fills the view fields shared by both row layouts of AdminDynamicListAdapter from a row view, and
 * clears them again on unbind. bind looks up each of the nineteen ids with findRequiredView and
 * casts the result to the field's type. A layout that lacks any of these ids, or holds a view of
 * another type under one, fails with an exception that names the field. The pending-row and
 * handled-row binders extend this class and call it first, so both row layouts must contain every
 * id bound here.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.PraiseView;

/**
 * Typed on the holder, so the subclass binders can pass their own holder types through while
 * reusing these lookups.
 */
public class AdminDynamicListAdapter$BaseViewHolder$$ViewBinder<T extends AdminDynamicListAdapter.BaseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.<ImageView>castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerViewImage, "field 'recyclerViewImage'");
    target.recyclerViewImage = finder.<RecyclerView>castView(view, R.id.recyclerViewImage, "field 'recyclerViewImage'");
    view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.<TextView>castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.ivCharacterAdvertisement, "field 'ivCharacterAdvertisement'");
    target.ivCharacterAdvertisement = finder.<ImageView>castView(view, R.id.ivCharacterAdvertisement, "field 'ivCharacterAdvertisement'");
    view = finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'");
    target.layoutComment = finder.<LinearLayout>castView(view, R.id.layoutComment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'");
    target.ivComment = finder.<ImageView>castView(view, R.id.ivComment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.<TextView>castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.praiseView, "field 'praiseView'");
    target.praiseView = finder.<PraiseView>castView(view, R.id.praiseView, "field 'praiseView'");
    view = finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'");
    target.ivGame = finder.<ImageView>castView(view, R.id.ivGame, "field 'ivGame'");
    view = finder.findRequiredView(source, R.id.ivFine, "field 'ivFine'");
    target.ivFine = finder.<ImageView>castView(view, R.id.ivFine, "field 'ivFine'");
    // layout_index, tvIndex and tvDealCount form the date divider part of a row, while
    // layout_body, view_line and layoutOpera form the post part; onBindViewHolder shows one group
    // and hides the other.
    view = finder.findRequiredView(source, R.id.layout_index, "field 'layout_index'");
    target.layout_index = finder.<LinearLayout>castView(view, R.id.layout_index, "field 'layout_index'");
    view = finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
    target.tvIndex = finder.<TextView>castView(view, R.id.tvIndex, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount'");
    target.tvDealCount = finder.<TextView>castView(view, R.id.tvDealCount, "field 'tvDealCount'");
    view = finder.findRequiredView(source, R.id.layout_body, "field 'layout_body'");
    target.layout_body = finder.<LinearLayout>castView(view, R.id.layout_body, "field 'layout_body'");
    // view_line is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.layoutOpera, "field 'layoutOpera'");
    target.layoutOpera = finder.<LinearLayout>castView(view, R.id.layoutOpera, "field 'layoutOpera'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerViewImage = null;
    target.tvCommunityName = null;
    target.ivCharacterAdvertisement = null;
    target.layoutComment = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.praiseView = null;
    target.ivGame = null;
    target.ivFine = null;
    target.layout_index = null;
    target.tvIndex = null;
    target.tvDealCount = null;
    target.layout_body = null;
    target.view_line = null;
    target.layoutOpera = null;
  }
}
