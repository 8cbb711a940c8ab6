/*
 * Binds the search box, refresh layout and result list to SearchUserActivity's fields by id, and
 * routes the cancel view's clicks to onClick. A missing id or wrong view type makes
 * findRequiredView or castView throw.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class SearchUserActivity$$ViewBinder<T extends SearchUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
    target.edSearch = (EditText) finder.castView(view, R.id.edSearch, "field 'edSearch'");
    // The layout id differs from the field name. The field is still wave_layout.
    view = finder.findRequiredView(source, R.id.wave_layout_searchuser, "field 'wave_layout'");
    target.wave_layout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout_searchuser, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // tvCancel has no field, only a debounced click listener, which is why unbind clears just the
    // three fields.
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edSearch = null;
    target.wave_layout = null;
    target.recyclerview = null;
  }
}
