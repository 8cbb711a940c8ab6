/*
 * Attaches CommunityDataSelectActivity's single RecyclerView field to the view with id
 * recyclerView and clears it again on unbind. If that id is missing, bind fails with an error
 * naming the field.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityDataSelectActivity$$ViewBinder<T extends CommunityDataSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
