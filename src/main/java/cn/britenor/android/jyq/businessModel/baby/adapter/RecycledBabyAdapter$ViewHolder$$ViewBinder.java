/*
 * Wires each view field of the recycled-item row holder to its child view in the row layout, and
 * releases those references again. bind looks up every id in source through the finder, casts the
 * view to the field's declared type, and stores it on the target. unbind nulls the same sixteen
 * fields. The holder's constructor calls ButterKnife.bind, which runs this binder, so every field
 * is set before the adapter puts data into a row.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class RecycledBabyAdapter$ViewHolder$$ViewBinder<T extends RecycledBabyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout that lacks any of these ids
    // fails when the holder is created rather than later in onBindViewHolder. The quoted string
    // only names the field in that error.
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    // castView does the cast to the field's type, here RoundedImageView, so a layout that uses
    // another view class for this id also fails at this point.
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // llChoose and llChooseLeft are the two alternating panels of a row. Each bind in the adapter
    // shows one of them and hides the other.
    view = finder.findRequiredView(source, R.id.llChoose, "field 'llChoose'");
    target.llChoose = finder.castView(view, R.id.llChoose, "field 'llChoose'");
    view = finder.findRequiredView(source, R.id.tvRight1, "field 'tvRight1'");
    target.tvRight1 = finder.castView(view, R.id.tvRight1, "field 'tvRight1'");
    view = finder.findRequiredView(source, R.id.tvRight2, "field 'tvRight2'");
    target.tvRight2 = finder.castView(view, R.id.tvRight2, "field 'tvRight2'");
    view = finder.findRequiredView(source, R.id.tvRight3, "field 'tvRight3'");
    target.tvRight3 = finder.castView(view, R.id.tvRight3, "field 'tvRight3'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.llChooseLeft, "field 'llChooseLeft'");
    target.llChooseLeft = finder.castView(view, R.id.llChooseLeft, "field 'llChooseLeft'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views. The fields cleared
   * here have to match the ones assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.tvType = null;
    target.llChoose = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.tvRight3 = null;
    target.tvLeft = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.llChooseLeft = null;
  }
}
