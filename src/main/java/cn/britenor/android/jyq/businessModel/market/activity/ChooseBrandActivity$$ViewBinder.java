/*
 * Binds ChooseBrandActivity's title and list fields and makes the back view call onBackClick
 * through a debouncing listener that drops quick repeat taps. The back view is looked up only for
 * its click, so it is not stored and unbind clears just the two fields.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class ChooseBrandActivity$$ViewBinder<T extends ChooseBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.actionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'"), R.id.actionbarTitle, "field 'actionbarTitle'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.actionbarBack, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.recyclerView = null;
  }
}
