/*
 * Connects each of the eight view fields of CommunityContentAdapter.ViewHolder to the view with
 * the matching id under the given source, using ButterKnife's Finder, and sets them all back to
 * null on unbind. bind must run before any of the holder's fields are read, and the ViewHolder
 * constructor's call to ButterKnife.bind is what leads here.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityContentAdapter$ViewHolder$$ViewBinder<T extends CommunityContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids makes binding
   * fail with the quoted field description instead of leaving a null field. castView then converts
   * the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.nameedit, "field 'nameedit'");
    target.nameedit = (TextView) finder.castView(view, R.id.nameedit, "field 'nameedit'");
    view = (View) finder.findRequiredView(source, R.id.desc1, "field 'desc1'");
    target.desc1 = (TextView) finder.castView(view, R.id.desc1, "field 'desc1'");
    view = (View) finder.findRequiredView(source, R.id.desc2, "field 'desc2'");
    target.desc2 = (TextView) finder.castView(view, R.id.desc2, "field 'desc2'");
    view = (View) finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = (ImageView) finder.castView(view, R.id.rank, "field 'rank'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Clearing the fields drops the holder's references to the item views, so any field read after
   * this is null.
   */
  @Override public void unbind(T target) {
    target.iv_pic = null;
    target.content = null;
    target.nameedit = null;
    target.desc1 = null;
    target.desc2 = null;
    target.rank = null;
    target.name = null;
    target.time = null;
  }
}
