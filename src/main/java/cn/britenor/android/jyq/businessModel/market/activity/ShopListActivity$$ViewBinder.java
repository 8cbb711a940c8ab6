/*
 * Wires the views of a ShopListActivity to its fields and routes their clicks to its onClick. bind
 * looks up each view by id in the given source and casts it to the field's type. It assigns six
 * fields and puts a click listener on five views, every one calling target.onClick. Any extra
 * state lives only in the target. unbind clears the fields that bind set, so bind must run before
 * the target's fields are used.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.filter.MyFilter;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, so the layout must contain
    // every id used here; castView then checks the view against the field's declared type.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
      source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.waveSwipeRefreshLayout = (MyWaveSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(
      source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'"), R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    // ivSwitch, ibTop and ibTrack are both stored in a field and given a click listener. The same
    // view object serves both purposes, so the cast view and the listener target are one widget.
    view = (View) finder.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = (ImageView) finder.castView(view, R.id.ivSwitch, "field 'ivSwitch'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibTop, "field 'ibTop' and method 'onClick'");
    target.ibTop = (ImageButton) finder.castView(view, R.id.ibTop, "field 'ibTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ibTrack, "field 'ibTrack' and method 'onClick'");
    target.ibTrack = (ImageButton) finder.castView(view, R.id.ibTrack, "field 'ibTrack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.myFilter = (MyFilter) finder.castView((View) finder.findRequiredView(
      source, R.id.myFilter, "field 'myFilter'"), R.id.myFilter, "field 'myFilter'");
    // ivBack and tv_search only get a click listener and have no field in the target, so unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The listeners set in bind stay on the views.
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.ivSwitch = null;
    target.ibTop = null;
    target.ibTrack = null;
    target.myFilter = null;
  }
}
