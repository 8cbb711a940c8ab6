/*
 * Fills the nine view fields of a StyleListAdapter row from its layout. bind looks each up by
 * resource id in the source, fails with the field's name if one is absent, and casts it to the
 * field's type. unbind nulls every field so the holder drops its views.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class StyleListAdapter$ViewHolder$$ViewBinder<T extends StyleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvStyleName = finder.castView((View) finder.findRequiredView(source, R.id.tvStyleName, "field 'tvStyleName'"), R.id.tvStyleName, "field 'tvStyleName'");
    target.ivCommodity = finder.castView((View) finder.findRequiredView(source, R.id.ivCommodity, "field 'ivCommodity'"), R.id.ivCommodity, "field 'ivCommodity'");
    target.layoutPhoto = finder.castView((View) finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'"), R.id.layoutPhoto, "field 'layoutPhoto'");
    target.etCommodityName = finder.castView((View) finder.findRequiredView(source, R.id.etCommodityName, "field 'etCommodityName'"), R.id.etCommodityName, "field 'etCommodityName'");
    target.etCount = finder.castView((View) finder.findRequiredView(source, R.id.etCount, "field 'etCount'"), R.id.etCount, "field 'etCount'");
    target.etPrice = finder.castView((View) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'"), R.id.etPrice, "field 'etPrice'");
    // The ivDelete field is bound from the view with id ivDeletePhoto, so a layout change must
    // keep that id rather than one matching the field name.
    target.ivDelete = finder.castView((View) finder.findRequiredView(source, R.id.ivDeletePhoto, "field 'ivDelete'"), R.id.ivDeletePhoto, "field 'ivDelete'");
    // The view with this id is cast to PhotoPickup, so it must be of that type or binding fails.
    target.photoPickup = finder.castView((View) finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'"), R.id.photoPickup, "field 'photoPickup'");
    target.ivRemove = finder.castView((View) finder.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'"), R.id.ivRemove, "field 'ivRemove'");
  }

  /**
   * Every field that bind sets is nulled here, so none keeps a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvStyleName = null;
    target.ivCommodity = null;
    target.layoutPhoto = null;
    target.etCommodityName = null;
    target.etCount = null;
    target.etPrice = null;
    target.ivDelete = null;
    target.photoPickup = null;
    target.ivRemove = null;
  }
}
