/*
 * Binds the wish list header holder's five views (the two status tabs, the top view, the sort
 * label and the count label) from the header view passed as source, and unbind clears the same
 * five fields.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class WishListFragment$HeaderViewHolder$$ViewBinder<T extends WishListFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWatting, "field 'tvWatting'");
    target.tvWatting = finder.<TextView>castView(view, R.id.tvWatting, "field 'tvWatting'");
    view = finder.findRequiredView(source, R.id.tvCameTrue, "field 'tvCameTrue'");
    target.tvCameTrue = finder.<TextView>castView(view, R.id.tvCameTrue, "field 'tvCameTrue'");
    view = finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    // viewTop is declared as a plain View in the holder, so it is stored without a cast; each
    // other field is cast to TextView and the cast fails if the layout holds another view type
    // there.
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
    target.tvSort = finder.<TextView>castView(view, R.id.tvSort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.listCount, "field 'listCount'");
    target.listCount = finder.<TextView>castView(view, R.id.listCount, "field 'listCount'");
  }

  @Override public void unbind(T target) {
    target.tvWatting = null;
    target.tvCameTrue = null;
    target.viewTop = null;
    target.tvSort = null;
    target.listCount = null;
  }
}
