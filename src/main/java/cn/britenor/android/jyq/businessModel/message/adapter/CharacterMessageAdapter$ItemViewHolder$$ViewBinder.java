package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CharacterMessageAdapter$ItemViewHolder$$ViewBinder<T extends CharacterMessageAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = (View) finder.findRequiredView(source, R.id.ivRenzheng, "field 'ivRenzheng'");
    target.ivRenzheng = finder.castView(view, R.id.ivRenzheng, "field 'ivRenzheng'");
    view = (View) finder.findRequiredView(source, R.id.ivShiming, "field 'ivShiming'");
    target.ivShiming = finder.castView(view, R.id.ivShiming, "field 'ivShiming'");
    view = (View) finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
    view = (View) finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = (View) finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = (View) finder.findRequiredView(source, R.id.tvrefuse, "field 'tvrefuse'");
    target.tvrefuse = finder.castView(view, R.id.tvrefuse, "field 'tvrefuse'");
    view = (View) finder.findRequiredView(source, R.id.tvAgree, "field 'tvAgree'");
    target.tvAgree = finder.castView(view, R.id.tvAgree, "field 'tvAgree'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.ivHead = null;
    target.ivRenzheng = null;
    target.ivShiming = null;
    target.tvCityName = null;
    target.tvTag = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvrefuse = null;
    target.tvAgree = null;
  }
}
