/*
 * Copies the five views of a StyleList2Adapter row into its holder's fields. bind finds each view
 * by resource id in the source, fails on any that is absent, and casts it to the field's type.
 * unbind sets the same fields back to null.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class StyleList2Adapter$ViewHolder$$ViewBinder<T extends StyleList2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error raised when this id is not found in the
    // row layout.
    target.ivCommodity = finder.castView((View) finder.findRequiredView(source, R.id.ivCommodity, "field 'ivCommodity'"), R.id.ivCommodity, "field 'ivCommodity'");
    target.layoutPhoto = finder.castView((View) finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'"), R.id.layoutPhoto, "field 'layoutPhoto'");
    target.tvCommodityName = finder.castView((View) finder.findRequiredView(source, R.id.tvCommodityName, "field 'tvCommodityName'"), R.id.tvCommodityName, "field 'tvCommodityName'");
    target.tvStock = finder.castView((View) finder.findRequiredView(source, R.id.tvStock, "field 'tvStock'"), R.id.tvStock, "field 'tvStock'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.ivCommodity = null;
    target.layoutPhoto = null;
    target.tvCommodityName = null;
    target.tvStock = null;
    target.tvPrice = null;
  }
}
