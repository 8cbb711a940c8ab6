/*
 * Binds the seven views of a goods row to a FilterAdapter.GoodsViewHolder and clears them on
 * unbind. It follows the same pattern as the collection row binder, but with three count labels
 * instead of the add, collect and revert controls.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FilterAdapter$GoodsViewHolder$$ViewBinder<T extends FilterAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids ivPic, tvPhotoCount, tvTitle and tvAudit are also used by the collection row, so both
   * row layouts must define them. A missing id or a wrong view type stops binding, and the error
   * names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = (View) finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = (TextView) finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvAudit, "field 'tvAudit'");
    target.tvAudit = (TextView) finder.castView(view, R.id.tvAudit, "field 'tvAudit'");
    view = (View) finder.findRequiredView(source, R.id.tvShowCount, "field 'tvShowCount'");
    target.tvShowCount = (TextView) finder.castView(view, R.id.tvShowCount, "field 'tvShowCount'");
    view = (View) finder.findRequiredView(source, R.id.tvArticleCount, "field 'tvArticleCount'");
    target.tvArticleCount = (TextView) finder.castView(view, R.id.tvArticleCount, "field 'tvArticleCount'");
    view = (View) finder.findRequiredView(source, R.id.tvCommodityCount, "field 'tvCommodityCount'");
    target.tvCommodityCount = (TextView) finder.castView(view, R.id.tvCommodityCount, "field 'tvCommodityCount'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvPhotoCount = null;
    target.tvTitle = null;
    target.tvAudit = null;
    target.tvShowCount = null;
    target.tvArticleCount = null;
    target.tvCommodityCount = null;
  }
}
