/*
 * Binds the icon, join text, state text, button container and name text of one community row onto
 * a SampleCommunityLitAdapter.ViewHolder by id. The icon is cast to CircleImageView and the button
 * area to LinearLayout. The layout ids must therefore hold views of those types, or the cast
 * fails.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class SampleCommunityLitAdapter$ViewHolder$$ViewBinder<T extends SampleCommunityLitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    view = finder.findRequiredView(source, R.id.tvJoinCommunity, "field 'tvJoinCommunity'");
    target.tvJoinCommunity = finder.castView(view, R.id.tvJoinCommunity, "field 'tvJoinCommunity'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
  }

  /**
   * Clears all five view references so the holder releases the row's views on unbind.
   */
  @Override public void unbind(T target) {
    target.ivCommunityIcon = null;
    target.tvJoinCommunity = null;
    target.tvState = null;
    target.layoutButton = null;
    target.tvCommunityName = null;
  }
}
