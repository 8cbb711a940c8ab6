/*
 * Connects a BabyDetailActivity to its layout through ButterKnife: bind looks up each view by id,
 * stores it in the matching activity field and wires three click handlers, while unbind clears
 * those fields. Every view must exist in the searched source and match its field type, or binding
 * stops with an exception; unbind leaves the click listeners attached to the views.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class BabyDetailActivity$$ViewBinder<T extends BabyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent, using the quoted text to name the field
   * or method in the message; castView then converts the view to the field's declared type and
   * throws on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Assigned without castView, so this field takes the plain View as found.
    target.line = view;
    view = finder.findRequiredView(source, R.id.commentListView, "field 'commentListView'");
    target.commentListView = finder.castView(view, R.id.commentListView, "field 'commentListView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.layout_zan, "field 'layout_zan'");
    target.layout_zan = finder.castView(view, R.id.layout_zan, "field 'layout_zan'");
    view = finder.findRequiredView(source, R.id.editInputComment, "field 'editInputComment'");
    target.editInputComment = finder.castView(view, R.id.editInputComment, "field 'editInputComment'");
    view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack' and method 'ibtnActionbarBackOnClick'");
    target.ibtnActionbarBack = finder.castView(view, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run, and this gate is shared by all such listeners, so a fast double tap
    // calls the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.ibtnActionbarBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    target.textActionbarTitle = finder.castView(view, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    view = finder.findRequiredView(source, R.id.ibShoppingCart, "field 'ibShoppingCart'");
    target.ibShoppingCart = finder.castView(view, R.id.ibShoppingCart, "field 'ibShoppingCart'");
    view = finder.findRequiredView(source, R.id.tvCommodityCountInCart, "field 'tvCommodityCountInCart'");
    target.tvCommodityCountInCart = finder.castView(view, R.id.tvCommodityCountInCart, "field 'tvCommodityCountInCart'");
    view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore' and method 'ibtnActionbarMoreOnClick'");
    target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.ibtnActionbarMoreOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbarLayout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.layoutShopCart, "field 'layoutShopCart'");
    target.layoutShopCart = finder.castView(view, R.id.layoutShopCart, "field 'layoutShopCart'");
    // This view is looked up only to attach a click handler; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibAddPhoto, "method 'ibAddPhotoOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.ibAddPhotoOnClick();
        }
      });
  }

  /**
   * Nulls the fifteen fields set in bind so the activity stops holding the views; the views
   * themselves and their click listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.line = null;
    target.commentListView = null;
    target.scrollView = null;
    target.line2 = null;
    target.ivFav = null;
    target.layout_zan = null;
    target.editInputComment = null;
    target.ibtnActionbarBack = null;
    target.textActionbarTitle = null;
    target.ibShoppingCart = null;
    target.tvCommodityCountInCart = null;
    target.ibtnActionbarMore = null;
    target.toolbarLayout = null;
    target.topLine = null;
    target.layoutShopCart = null;
  }
}
