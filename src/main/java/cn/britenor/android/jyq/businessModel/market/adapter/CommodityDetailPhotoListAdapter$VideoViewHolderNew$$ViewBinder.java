/*
 * Binds the single video player view of the video cover row on bind and clears it on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * VideoViewHolderNew
 */
public class CommodityDetailPhotoListAdapter$VideoViewHolderNew$$ViewBinder<T extends CommodityDetailPhotoListAdapter.VideoViewHolderNew> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view must exist in the inflated layout, or binding fails with a message naming
    // videoplayer.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
  }

  @Override public void unbind(T target) {
    target.videoplayer = null;
  }
}
