/*
 * Finds the grid cell's rounded image and title views by id in the inflated item, casts each to
 * its field's type and assigns it to the holder. findRequiredView makes the bind fail if either id
 * is absent. unbind nulls both fields so the holder no longer references the views.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class MyBabyGridAdapter$ViewHolder$$ViewBinder<T extends MyBabyGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivPic = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'"), R.id.ivPic, "field 'ivPic'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
  }
}
