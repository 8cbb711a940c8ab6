/*
 * Binds the three view fields of a MyArticleFragment to views looked up by id in the given source,
 * and clears them again on unbind. ButterKnife's findRequiredView fails when an id is missing, so
 * the fragment's layout must contain all three.
 */
package cn.britenor.android.jyq.businessModel.myarticle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class MyArticleFragment$$ViewBinder<T extends MyArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup uses id R.id.wave_layoutwz rather than R.id.wave_layout, so the article layout
    // must declare that id; the quoted text only names the field in the error message.
    view = finder.findRequiredView(source, R.id.wave_layoutwz, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layoutwz, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.wave_layout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
