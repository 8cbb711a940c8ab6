/*
 * Finds the title TextView, the XRecyclerView and the empty-state TextView of BillListActivity and
 * stores them in its fields. It also attaches a click listener to the back control that calls
 * imageBackIconOnClick. Unbind sets only the three view fields to null; it does not touch the back
 * control's listener.
 */
package cn.britenor.android.jyq.businessModel.wallet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BillListActivity$$ViewBinder<T extends BillListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.textDataIsEmpty, "field 'textDataIsEmpty'");
    target.textDataIsEmpty = finder.castView(view, R.id.textDataIsEmpty, "field 'textDataIsEmpty'");
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'imageBackIconOnClick'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too quickly after one
    // another, so a fast double tap on back calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackIconOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.recyclerView = null;
    target.textDataIsEmpty = null;
  }
}
