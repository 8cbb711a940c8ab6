/*
 * Finds the view with id recyclerView in the given source and assigns it to the target fragment's
 * recyclerView field; unbind sets that field back to null.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReceiveMsgFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.fragment.ReceiveMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
