/*
 * Copies views from a layout source into the fields of a CharacterStateActivity, wires its two
 * clickable views, and clears those fields again on unbind. bind looks up each id as a required
 * view, casts it to the field's declared type and assigns it. tvOperation and tvLook both receive
 * listeners that forward to the target's onClick, which tells them apart by view id. unbind nulls
 * every field that bind assigned, so the activity no longer holds those views after teardown.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CharacterStateActivity$$ViewBinder<T extends CharacterStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error raised when the id is missing from
    // the layout or the view has the wrong type, so a layout without any of these ids fails here
    // at bind time rather than later.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ivState, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.ivState, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvStateTip, "field 'tvStateTip'");
    target.tvStateTip = finder.castView(view, R.id.tvStateTip, "field 'tvStateTip'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tvIdentity, "field 'tvIdentity'");
    target.tvIdentity = finder.castView(view, R.id.tvIdentity, "field 'tvIdentity'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tvOperation, "field 'tvOperation' and method 'onClick'");
    target.tvOperation = finder.castView(view, R.id.tvOperation, "field 'tvOperation'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvLook gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvLook, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.ivState = null;
    target.tvState = null;
    target.tvStateTip = null;
    target.recyclerview = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCityName = null;
    target.tvIdentity = null;
    target.tvRemark = null;
    target.tvOperation = null;
  }
}
