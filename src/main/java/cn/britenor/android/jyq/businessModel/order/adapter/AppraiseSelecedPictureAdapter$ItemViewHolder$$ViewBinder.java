/*
 * Fills the single image field of AppraiseSelecedPictureAdapter's photo holder from its row layout
 * and clears it on unbind; findRequiredView fails with an error naming the field if the id is
 * absent.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.britenor.android.jyq.R;

public class AppraiseSelecedPictureAdapter$ItemViewHolder$$ViewBinder<T extends AppraiseSelecedPictureAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
