/*
 * Binds the community picker holder's five fields to the row's views. bind finds each id in
 * source, failing with the quoted field description when a view is missing, and casts the view to
 * the field's declared type. unbind resets the same five fields to null so the holder no longer
 * references the row's views.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SelectSaleCommunityAdapter$ViewHolder$$ViewBinder<T extends SelectSaleCommunityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
    view = finder.findRequiredView(source, R.id.rbSelect, "field 'rbSelect'");
    target.rbSelect = finder.castView(view, R.id.rbSelect, "field 'rbSelect'");
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
  }

  @Override public void unbind(T target) {
    target.ivMore = null;
    target.tvCommunityName = null;
    target.ivCommunityIcon = null;
    target.rbSelect = null;
    target.tvReason = null;
  }
}
