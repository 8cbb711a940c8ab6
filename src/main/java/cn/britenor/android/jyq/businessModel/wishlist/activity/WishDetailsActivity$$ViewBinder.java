/*
 * Connects the wish details screen's view fields to views in its layout, and routes the clicks of
 * four of those views to the screen's single onClick handler. bind looks up each id on the source
 * through the finder, casts the result to the field's declared type and stores it on the target.
 * ivHeartButton, rel_back2, ibtnActionbarMore and ibAddPhoto also get a debouncing click listener.
 * unbind sets the same twenty fields back to null, so bind must run before the activity reads any
 * of them.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class WishDetailsActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find is followed at once by the cast and
    // assignment for the same id, so a pair must stay together if the lines are reordered.
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so every view listed here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView converts the found view to the field's declared type and uses the same id and
    // description to report a type mismatch.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewpager_photo, "field 'viewpagerPhoto'");
    target.viewpagerPhoto = finder.castView(view, R.id.viewpager_photo, "field 'viewpagerPhoto'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.viewpager_photo_count, "field 'viewpagerPhotoCount'");
    target.viewpagerPhotoCount = finder.castView(view, R.id.viewpager_photo_count, "field 'viewpagerPhotoCount'");
    view = finder.findRequiredView(source, R.id.photo_default_image, "field 'photoDefaultImage'");
    target.photoDefaultImage = finder.castView(view, R.id.photo_default_image, "field 'photoDefaultImage'");
    // The description names both the field and onClick because this one lookup serves the field
    // and the click wiring below it.
    view = finder.findRequiredView(source, R.id.ivHeartButton, "field 'ivHeartButton' and method 'onClick'");
    target.ivHeartButton = finder.castView(view, R.id.ivHeartButton, "field 'ivHeartButton'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners forward to the same target.onClick, which tells the views apart by
        // their id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHeart, "field 'ivHeart'");
    target.ivHeart = finder.castView(view, R.id.ivHeart, "field 'ivHeart'");
    view = finder.findRequiredView(source, R.id.show_gallery, "field 'showGallery'");
    target.showGallery = finder.castView(view, R.id.show_gallery, "field 'showGallery'");
    view = finder.findRequiredView(source, R.id.home_page_back2, "field 'homePageBack2'");
    target.homePageBack2 = finder.castView(view, R.id.home_page_back2, "field 'homePageBack2'");
    view = finder.findRequiredView(source, R.id.rel_back2, "field 'relBack2' and method 'onClick'");
    target.relBack2 = finder.castView(view, R.id.rel_back2, "field 'relBack2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore' and method 'onClick'");
    target.ibtnActionbarMore = finder.castView(view, R.id.ibtnActionbarMore, "field 'ibtnActionbarMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_head_title, "field 'relHeadTitle'");
    target.relHeadTitle = finder.castView(view, R.id.rel_head_title, "field 'relHeadTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing, "field 'collapsing'");
    target.collapsing = finder.castView(view, R.id.collapsing, "field 'collapsing'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.editInputComment, "field 'editInputComment'");
    target.editInputComment = finder.castView(view, R.id.editInputComment, "field 'editInputComment'");
    view = finder.findRequiredView(source, R.id.ibAddPhoto, "field 'ibAddPhoto' and method 'onClick'");
    target.ibAddPhoto = finder.castView(view, R.id.ibAddPhoto, "field 'ibAddPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_zan, "field 'layout_zan'");
    target.layout_zan = finder.castView(view, R.id.layout_zan, "field 'layout_zan'");
  }

  /**
   * Clears only the field references; the click listeners attached in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.viewpagerPhoto = null;
    target.tvCreateTime = null;
    target.viewpagerPhotoCount = null;
    target.photoDefaultImage = null;
    target.ivHeartButton = null;
    target.ivHeart = null;
    target.showGallery = null;
    target.homePageBack2 = null;
    target.relBack2 = null;
    target.tvTopTitle = null;
    target.ibtnActionbarMore = null;
    target.relHeadTitle = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appbar = null;
    target.swipeLayout = null;
    target.editInputComment = null;
    target.ibAddPhoto = null;
    target.layout_zan = null;
  }
}
