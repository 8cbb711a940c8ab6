/*
 * Looks up the title bar and the category editor by id in the given source and assigns them to the
 * activity's fields, and unbind sets both fields back to null so the activity stops holding those
 * views.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.editCategoryView.view.EditCategoryView;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class EditShopCategoryActivity$$ViewBinder<T extends EditShopCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, so the layout must contain both
    // views. castView then converts each view to the type of its field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.editCategoryView, "field 'editCategoryView'");
    target.editCategoryView = finder.castView(view, R.id.editCategoryView, "field 'editCategoryView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.editCategoryView = null;
  }
}
