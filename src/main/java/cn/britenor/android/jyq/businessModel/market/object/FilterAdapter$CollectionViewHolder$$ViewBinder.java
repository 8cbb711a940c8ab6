/*
 * Binds the nine views of a collection row to the fields of a FilterAdapter.CollectionViewHolder
 * and releases them again. bind looks up each id in the given source and casts it to the field's
 * type, and unbind nulls the same fields so the holder stops referencing them. ButterKnife.bind on
 * the holder reaches this class through its name, so the class name must stay in step with the
 * holder's name.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FilterAdapter$CollectionViewHolder$$ViewBinder<T extends FilterAdapter.CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the given field description when
   * the id is absent from the row layout, and castView, which fails the same way when the view is
   * not of the field's type. After a successful call no field is left null.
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
    view = (View) finder.findRequiredView(source, R.id.tvAddToMine, "field 'tvAddToMine'");
    target.tvAddToMine = (TextView) finder.castView(view, R.id.tvAddToMine, "field 'tvAddToMine'");
    view = (View) finder.findRequiredView(source, R.id.tvCollectFile, "field 'tvCollectFile'");
    target.tvCollectFile = (TextView) finder.castView(view, R.id.tvCollectFile, "field 'tvCollectFile'");
    view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.tvRevert, "field 'tvRevert'");
    target.tvRevert = (TextView) finder.castView(view, R.id.tvRevert, "field 'tvRevert'");
    view = (View) finder.findRequiredView(source, R.id.llRevert, "field 'llRevert'");
    target.llRevert = (LinearLayout) finder.castView(view, R.id.llRevert, "field 'llRevert'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvPhotoCount = null;
    target.tvTitle = null;
    target.tvAudit = null;
    target.tvAddToMine = null;
    target.tvCollectFile = null;
    target.tvCount = null;
    target.tvRevert = null;
    target.llRevert = null;
  }
}
