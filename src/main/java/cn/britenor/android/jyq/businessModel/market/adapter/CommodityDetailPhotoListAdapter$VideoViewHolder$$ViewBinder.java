/*
 * Binds the six views of the older video row. Each view is found as required in source, cast and
 * stored on the holder, and unbind nulls all six fields. Two fields differ from their ids:
 * surfaceView comes from R.id.videoView and layoutVideoItem from R.id.layoutItem.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * VideoViewHolder
 */
public class CommodityDetailPhotoListAdapter$VideoViewHolder$$ViewBinder<T extends CommodityDetailPhotoListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The description uses the field name surfaceView, so an error for a missing videoView id
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.videoView, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.videoView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
    // The holder's field is layoutVideoItem, but the view is found under R.id.layoutItem, the same
    // id the image row uses.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutVideoItem'");
    target.layoutVideoItem = finder.castView(view, R.id.layoutItem, "field 'layoutVideoItem'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.surfaceView = null;
    target.ivPlay = null;
    target.ivCover = null;
    target.layoutVideo = null;
    target.layoutVideoItem = null;
  }
}
