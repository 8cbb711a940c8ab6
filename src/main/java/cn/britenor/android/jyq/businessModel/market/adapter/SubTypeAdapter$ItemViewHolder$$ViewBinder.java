/*
 * Sets a SubTypeAdapter row holder's icon and text views from its layout by resource id, failing
 * if either is absent, and clears both on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SubTypeAdapter$ItemViewHolder$$ViewBinder<T extends SubTypeAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view with this id must be an ImageView, since the cast follows the field's type.
    target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.ivButton, "field 'ivButton'"), R.id.ivButton, "field 'ivButton'");
    target.tvText = finder.castView((View) finder.findRequiredView(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.ivButton = null;
    target.tvText = null;
  }
}
