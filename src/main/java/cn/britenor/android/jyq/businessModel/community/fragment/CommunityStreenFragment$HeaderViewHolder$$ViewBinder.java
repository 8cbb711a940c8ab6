/*
 * Copies ten views out of the header layout into a CommunityStreenFragment.HeaderViewHolder, and
 * clears them again. bind looks up each id with findRequiredView, which fails when the id is
 * absent. Typed fields go through castView, so a wrong widget type is reported with the field
 * name. Fields declared as plain View take the found object directly. unbind sets the same ten
 * fields to null, so the holder no longer refers to the views.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

import com.youth.banner.Banner;

public class CommunityStreenFragment$HeaderViewHolder$$ViewBinder<T extends CommunityStreenFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Object view;
    // The description string names the holder field and shows up in the error if the lookup or
    // cast fails. Ids and field names need not match: layoutBanner is bound to the field banner.
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = (RelativeLayout) finder.castView((View) view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.layoutBanner, "field 'banner'");
    target.banner = (Banner) finder.castView((View) view, R.id.layoutBanner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewTop = (View) view;
    view = finder.findRequiredView(source, R.id.tvInterest, "field 'tvInterest'");
    target.tvInterest = (TextView) finder.castView((View) view, R.id.tvInterest, "field 'tvInterest'");
    view = finder.findRequiredView(source, R.id.blueLine1, "field 'blueLine1'");
    target.blueLine1 = (View) view;
    view = finder.findRequiredView(source, R.id.tvStreen, "field 'tvStreen'");
    target.tvStreen = (TextView) finder.castView((View) view, R.id.tvStreen, "field 'tvStreen'");
    view = finder.findRequiredView(source, R.id.blueLine2, "field 'blueLine2'");
    target.blueLine2 = (View) view;
    view = finder.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
    target.layoutMenu = (LinearLayout) finder.castView((View) view, R.id.layoutMenu, "field 'layoutMenu'");
    view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort'");
    target.ivSort = (ImageView) finder.castView((View) view, R.id.ivSort, "field 'ivSort'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = (View) view;
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.layoutButton = null;
    target.banner = null;
    target.viewTop = null;
    target.tvInterest = null;
    target.blueLine1 = null;
    target.tvStreen = null;
    target.blueLine2 = null;
    target.layoutMenu = null;
    target.ivSort = null;
    target.view = null;
  }
}
