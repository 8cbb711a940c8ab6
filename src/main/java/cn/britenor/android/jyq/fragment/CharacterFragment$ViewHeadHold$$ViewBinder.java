/*
 * Binds the nine view fields of CharacterFragment's list-header holder and clears them again. bind
 * finds each id in the header view as a required view and casts it to the field's type, from the
 * state strip through the search and certification entries, the ad summary parts and the image
 * banner. unbind nulls every field it set, so the holder no longer references those views. The
 * holder's own rootView field is neither set nor cleared here.
 */
package cn.britenor.android.jyq.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

import com.youth.banner.Banner;

public class CharacterFragment$ViewHeadHold$$ViewBinder<T extends cn.britenor.android.jyq.fragment.CharacterFragment.ViewHeadHold> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, with the quoted field name in its message, when the id is absent
    // from the header layout. The cast fails the same way when the view has a different type.
    view = (View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tvState, "field 'tvState'");
    view = (View) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = (View) finder.findRequiredView(source, R.id.tvRenzheng, "field 'tvRenzheng'");
    target.tvRenzheng = (TextView) finder.castView(view, R.id.tvRenzheng, "field 'tvRenzheng'");
    view = (View) finder.findRequiredView(source, R.id.layout_hezuo, "field 'layout_hezuo'");
    target.layout_hezuo = (LinearLayout) finder.castView(view, R.id.layout_hezuo, "field 'layout_hezuo'");
    view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.ivFramme, "field 'ivFramme'");
    target.ivFramme = (FrameLayout) finder.castView(view, R.id.ivFramme, "field 'ivFramme'");
    view = (View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = (View) finder.findRequiredView(source, R.id.ivRed, "field 'ivRed'");
    target.ivRed = (ImageView) finder.castView(view, R.id.ivRed, "field 'ivRed'");
    view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, in the same order.
    target.tvState = null;
    target.tvSearch = null;
    target.tvRenzheng = null;
    target.layout_hezuo = null;
    target.tvCount = null;
    target.ivFramme = null;
    target.ivHead = null;
    target.ivRed = null;
    target.banner = null;
  }
}
