/*
 * Connects SelectGoodsForShowActivity to its layout. The title bar, the goods grid, and the market
 * row with its icon, name, tip and arrow views are stored in the activity's fields. The market
 * row, the my-shop entry and the my-buy entry all send clicks to the activity's onClick through
 * debounced listeners. unbind clears the seven fields and leaves the listeners attached.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.gridview.CustomGridView;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class SelectGoodsForShowActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.babyshow.activity.SelectGoodsForShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
    target.gridViewGoods = finder.castView((View) finder.findRequiredView(source, R.id.gridGoods, "field 'gridViewGoods'"), R.id.gridGoods, "field 'gridViewGoods'");
    View view;
    // The market row is both a field and a click target, so one lookup serves both: the view is
    // cast into relaMarket and is also given the listener.
    view = finder.findRequiredView(source, R.id.relaMarket, "field 'relaMarket' and method 'onClick'");
    target.relaMarket = finder.castView(view, R.id.relaMarket, "field 'relaMarket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivPicMarket = finder.castView((View) finder.findRequiredView(source, R.id.ivPicMarket, "field 'ivPicMarket'"), R.id.ivPicMarket, "field 'ivPicMarket'");
    target.tvNameMarket = finder.castView((View) finder.findRequiredView(source, R.id.tvNameMarket, "field 'tvNameMarket'"), R.id.tvNameMarket, "field 'tvNameMarket'");
    target.tvTipMarket = finder.castView((View) finder.findRequiredView(source, R.id.tvTipMarket, "field 'tvTipMarket'"), R.id.tvTipMarket, "field 'tvTipMarket'");
    target.ivGoMarket = finder.castView((View) finder.findRequiredView(source, R.id.ivGoMarket, "field 'ivGoMarket'"), R.id.ivGoMarket, "field 'ivGoMarket'");
    // The my-shop and my-buy entries are click targets only and get no field.
    view = finder.findRequiredView(source, R.id.layoutMyShop, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layoutMyBuy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are released here; the views keep their click listeners.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.gridViewGoods = null;
    target.relaMarket = null;
    target.ivPicMarket = null;
    target.tvNameMarket = null;
    target.tvTipMarket = null;
    target.ivGoMarket = null;
  }
}
