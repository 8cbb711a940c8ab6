/*
 * Binds the header holder of the folder list, seven fields in all: ivPic, tvTitle, tvPrice,
 * tvBrand, tvType, tvLeft and tvRight1. Each view is found by id in the inflated header layout and
 * cast to its field's type. findRequiredView makes the bind fail if any id is missing from the
 * layout. unbind sets all seven fields back to null, so the holder no longer references the header
 * views.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyBabyListAdapter$HeaderViewHolder$$ViewBinder<T extends MyBabyListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'"), R.id.ivPic, "field 'ivPic'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'"), R.id.tvBrand, "field 'tvBrand'");
    target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
    target.tvLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
    // tvRight1 is the view that MyBabyListAdapter wires to the fold listener.
    target.tvRight1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRight1, "field 'tvRight1'"), R.id.tvRight1, "field 'tvRight1'");
  }

  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.tvType = null;
    target.tvLeft = null;
    target.tvRight1 = null;
  }
}
