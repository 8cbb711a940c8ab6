/*
 * Looks up the background, icon, label and uploaded-logo views of a MarketHeadTypeAdapter holder
 * by id and casts each to its field's declared type; unbind nulls all four.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadTypeAdapter$ViewHolder$$ViewBinder<T extends MarketHeadTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
    // The uploaded-logo field is declared as a RoundedImageView, so the view with this id must be
    // one, or the cast fails.
    view = finder.findRequiredView(source, R.id.userUploadIcon, "field 'userUploadIcon'");
    target.userUploadIcon = finder.castView(view, R.id.userUploadIcon, "field 'userUploadIcon'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivIcon = null;
    target.tvText = null;
    target.userUploadIcon = null;
  }
}
