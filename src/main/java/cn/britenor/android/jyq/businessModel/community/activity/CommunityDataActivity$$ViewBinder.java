/*
 * Attaches the community data screen's two grids, toggle text and title bar to the activity's
 * fields. It also sends clicks on the toggle text to the activity's onClick. Each view is found by
 * id through the Finder, which reports the quoted description if it is missing, then cast into its
 * field. unbind nulls all four fields.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CommunityDataActivity$$ViewBinder<T extends CommunityDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.gridViewTotal, "field 'gridViewTotal'");
    target.gridViewTotal = finder.castView(view, R.id.gridViewTotal, "field 'gridViewTotal'");
    view = finder.findRequiredView(source, R.id.tvlook, "field 'tvlook' and method 'onClick'");
    target.tvlook = finder.castView(view, R.id.tvlook, "field 'tvlook'");
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely on the one
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.gridViewTotal = null;
    target.tvlook = null;
    target.titleBar = null;
  }
}
