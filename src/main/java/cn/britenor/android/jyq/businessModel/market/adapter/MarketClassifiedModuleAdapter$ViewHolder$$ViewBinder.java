/*
 * Fills the icon and label fields of a MarketClassifiedModuleAdapter holder from its inflated
 * layout and clears them again on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketClassifiedModuleAdapter$ViewHolder$$ViewBinder<T extends MarketClassifiedModuleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the holder's references to its views.
    target.ivIcon = null;
    target.tvText = null;
  }
}
