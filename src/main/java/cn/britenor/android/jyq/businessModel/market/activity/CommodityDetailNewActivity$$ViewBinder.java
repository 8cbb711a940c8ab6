/*
 * Connects the view fields of CommodityDetailNewActivity to views in its layout and wires three
 * click handlers, using ButterKnife's Finder and ViewBinder contract. bind looks up each id under
 * the given source, requires that it exists, casts it to the field's declared type and stores it
 * on the target. unbind later clears the same fields. The views of the header and footer holders
 * are bound by their own binders, so this one fills only the activity's own fields. bind can
 * succeed only once the layout holding all these ids is in place, and unbind is meant to follow a
 * bind.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * The type parameter lets one binder serve the activity or a subclass of it. Fields are written
 * directly, so each bound field must be non-private and declared on CommodityDetailNewActivity or
 * a superclass.
 */
public class CommodityDetailNewActivity$$ViewBinder<T extends CommodityDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws IllegalStateException, with the quoted description in its
   * message, when source has no view with that id. A view whose class does not fit the field fails
   * when it is cast. A failure partway through leaves the earlier fields already assigned on
   * target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
    // topLine, line and line2 take the found View as is, with no castView, because their fields
    // are plain View.
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbarLayout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.rvDescList, "field 'rvDescList'");
    target.rvDescList = finder.castView(view, R.id.rvDescList, "field 'rvDescList'");
    view = finder.findRequiredView(source, R.id.rvEvaluation, "field 'rvEvaluation'");
    target.rvEvaluation = finder.castView(view, R.id.rvEvaluation, "field 'rvEvaluation'");
    view = finder.findRequiredView(source, R.id.layoutEvaluation, "field 'layoutEvaluation'");
    target.layoutEvaluation = finder.castView(view, R.id.layoutEvaluation, "field 'layoutEvaluation'");
    view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
    target.ibtnActionbarBack = finder.castView(view, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
    view = finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    target.textActionbarTitle = finder.castView(view, R.id.textActionbarTitle, "field 'textActionbarTitle'");
    // The description names both the field and the handler, so a missing view reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.ibShoppingCart, "field 'ibShoppingCart' and method 'ibShoppingCartClick'");
    target.ibShoppingCart = finder.castView(view, R.id.ibShoppingCart, "field 'ibShoppingCart'");
    // The listener goes on the same view just stored in ibShoppingCart. DebouncingOnClickListener
    // shares one enabled flag across all its instances and turns it back on through a task posted
    // to the view. A second tap on any of the three wired views before that task runs is dropped.
    // ibShoppingCartClick receives no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.ibShoppingCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, R.id.tv_text_left, "field 'tvTextLeft'");
    target.tvTextLeft = finder.castView(view, R.id.tv_text_left, "field 'tvTextLeft'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'llChat'");
    target.llChat = finder.castView(view, R.id.ll_chat, "field 'llChat'");
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight'");
    target.tvTextRight = finder.castView(view, R.id.tv_text_right, "field 'tvTextRight'");
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.tvCollectCount, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tvCollectCount, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    // Unlike the other two handlers, this one forwards the clicked view, so the activity's onClick
    // can inspect it. From this binder that view is always llCollect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // tvBuy just above is bound as a field only and gets no listener from this binder.
    // tvAddShoppingCart gets both a field and a handler.
    view = finder.findRequiredView(source, R.id.tvAddShoppingCart, "field 'tvAddShoppingCart' and method 'tvAddShoppingCartOnClick'");
    target.tvAddShoppingCart = finder.castView(view, R.id.tvAddShoppingCart, "field 'tvAddShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tvAddShoppingCartOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");

    view = finder.findRequiredView(source, R.id.ivMainPhoto, "field 'ivMainPhoto'");
    target.ivMainPhoto = finder.castView(view, R.id.ivMainPhoto ,"field 'ivMainPhoto'");
    view = finder.findRequiredView(source, R.id.tvViewCount, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tvViewCount ,"field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.tvSellTime, "field 'tvSellTime'");
    target.tvSellTime = finder.castView(view, R.id.tvSellTime ,"field 'tvSellTime'");
    view = finder.findRequiredView(source, R.id.tvHadClose, "field 'tvHadClose'");
    target.tvHadClose = finder.castView(view, R.id.tvHadClose ,"field 'tvHadClose'");
    view = finder.findRequiredView(source, R.id.tvMainPhotoDesc, "field 'tvMainPhotoDesc'");
    target.tvMainPhotoDesc = finder.castView(view, R.id.tvMainPhotoDesc ,"field 'tvMainPhotoDesc'");

    view = finder.findRequiredView(source, R.id.show_gallery, "field 'showGallery'");
    target.showGallery = finder.castView(view, R.id.show_gallery ,"field 'showGallery'");
    // Lookup and cast are nested in one expression here. This works the same as the two-step form
    // above, just without going through the shared view local.
    target.layoutDataList = finder.castView(finder.findRequiredView(source, R.id.layoutDataList,"field 'layoutDataList'"), R.id.layoutDataList ,"field 'layoutDataList'");
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layoutMain,"field 'layoutMain'"), R.id.layoutMain ,"field 'layoutMain'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding references into the view
   * hierarchy. Only fields are cleared; the three click listeners stay attached to their views,
   * and a later bind reassigns every field.
   */
  @Override public void unbind(T target) {
    target.topLine = null;
    target.toolbarLayout = null;
    target.scrollView = null;
    target.line = null;
    target.rvDescList = null;
    target.rvEvaluation = null;
    target.layoutEvaluation = null;
    target.ibtnActionbarBack = null;
    target.textActionbarTitle = null;
    target.ibShoppingCart = null;
    target.ibtnActionbarMore = null;
    target.line2 = null;
    target.ivChat = null;
    target.tvTextLeft = null;
    target.llChat = null;
    target.ivShop = null;
    target.tvTextRight = null;
    target.llShop = null;
    target.ivCollect = null;
    target.tvCollectCount = null;
    target.llCollect = null;
    target.tvBuy = null;
    target.tvAddShoppingCart = null;
    target.layoutBottom = null;
    target.llBottom = null;

    target.ivMainPhoto = null;
    target.tvViewCount=null;
    target.tvSellTime=null;
    target.tvHadClose=null;
    target.tvMainPhotoDesc = null;

    target.showGallery = null;
    target.layoutDataList = null;
    target.layoutMain = null;
  }
}
