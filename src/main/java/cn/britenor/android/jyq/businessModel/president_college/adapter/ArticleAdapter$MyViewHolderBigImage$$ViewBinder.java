/*
 * Runs the base row binding first, then binds the ivUser avatar view that only the big-image row
 * has. unbind clears the base fields before ivUser.
 */
package cn.britenor.android.jyq.businessModel.president_college.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleAdapter$MyViewHolderBigImage$$ViewBinder<T extends ArticleAdapter.MyViewHolderBigImage> extends ArticleAdapter$MyViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.ivUser, "field 'ivUser'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivUser = null;
  }
}
