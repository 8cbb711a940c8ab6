/*
 * Binds the market fragment's view fields and two click handlers to views in its inflated layout,
 * and clears them again. bind finds each required view by id through the Finder, casts it to the
 * field's type and stores it on the target. Two of the views also get debounced listeners that
 * call the target's cart methods. unbind nulls the same six fields.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class MarketFragmentNew$$ViewBinder<T extends MarketFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener; the description string names this
    // binding in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.tvCommodityCountInCart, "field 'tvCommodityCountInCart' and method 'onShoppingCartCountClick'");
    target.tvCommodityCountInCart = (TextView) finder.castView(view, R.id.tvCommodityCountInCart, "field 'tvCommodityCountInCart'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShoppingCartCountClick();
      }
    });
    target.ibShoppingCart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ibShoppingCart, "field 'ibShoppingCart'"), R.id.ibShoppingCart, "field 'ibShoppingCart'");
    target.recyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rlShoppingCart, "field 'rlShoppingCart' and method 'onShoppingCartClick'");
    target.rlShoppingCart = (RelativeLayout) finder.castView(view, R.id.rlShoppingCart, "field 'rlShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShoppingCartClick();
      }
    });
    target.swipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    // topView is typed as a plain View, so no cast step is needed.
    target.topView = (View) finder.findRequiredView(source, R.id.topView, "field 'topView'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the target keeps no reference to the old view
    // tree.
    target.tvCommodityCountInCart = null;
    target.ibShoppingCart = null;
    target.recyclerView = null;
    target.rlShoppingCart = null;
    target.swipeLayout = null;
    target.topView = null;
  }
}
