/*
 * Binds the banner, a centre view and the name and remark texts of a ViewHolderBannerAndRemark by
 * id, and clears all four on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$ViewHolderBannerAndRemark$$ViewBinder<T extends MarketHeadViewAdapter.ViewHolderBannerAndRemark> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // This id is the same one BannerTypeVH uses, but each holder searches only its own item view.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.centerView, "field 'centerView'");
    // centerView is a plain View and is stored without a cast.
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.centerView = null;
    target.tvName = null;
    target.tvRemark = null;
  }
}
