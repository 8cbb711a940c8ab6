/*
 * Binds the six views of the home list header into MainFragmentV30.HeaderViewHolder through
 * ButterKnife, and clears them on unbind. The holder's constructor passes its own inflated header
 * root as source, so each id has to exist in the header layout rather than in the fragment's main
 * layout.
 */
package cn.britenor.android.jyq.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MainFragmentV30$HeaderViewHolder$$ViewBinder<T extends MainFragmentV30.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so a header layout without any one of these
    // ids stops the bind at that field.
    view = finder.findRequiredView(source, R.id.mvNotice, "field 'mvNotice'");
    target.mvNotice = finder.castView(view, R.id.mvNotice, "field 'mvNotice'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.mainMenu, "field 'mainMenu'");
    target.mainMenu = finder.castView(view, R.id.mainMenu, "field 'mainMenu'");
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.ivLoudspeaker, "field 'ivLoudspeaker'");
    target.ivLoudspeaker = finder.castView(view, R.id.ivLoudspeaker, "field 'ivLoudspeaker'");
    view = finder.findRequiredView(source, R.id.llNotice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.llNotice, "field 'llNotice'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind, leaving the holder with no view references.
    target.mvNotice = null;
    target.banner = null;
    target.mainMenu = null;
    target.layoutTitle = null;
    target.ivLoudspeaker = null;
    target.llNotice = null;
  }
}
