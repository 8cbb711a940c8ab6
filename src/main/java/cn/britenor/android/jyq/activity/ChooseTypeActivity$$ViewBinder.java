/*
 * Binds the six views of the category-picking screen to the target's fields by resource id, and
 * routes clicks on the back row through a debouncing listener to the target's onViewClicked;
 * unbind clears the same fields.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ChooseTypeActivity$$ViewBinder<T extends ChooseTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent from
   * source, so every layout this binder is used with must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_choose_type_back, "field 'relChooseTypeBack' and method 'onViewClicked'");
    target.relChooseTypeBack = finder.castView(view, R.id.rel_choose_type_back, "field 'relChooseTypeBack'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so rapid double taps on the back row finish the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_choose_type_title, "field 'addChooseTypeTitle'");
    target.addChooseTypeTitle = finder.castView(view, R.id.add_choose_type_title, "field 'addChooseTypeTitle'");
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.tv_choose_path, "field 'tvChoosePath'");
    target.tvChoosePath = finder.castView(view, R.id.tv_choose_path, "field 'tvChoosePath'");
    view = finder.findRequiredView(source, R.id.choose_model_listview, "field 'chooseModelListview'");
    target.chooseModelListview = finder.castView(view, R.id.choose_model_listview, "field 'chooseModelListview'");
  }

  /**
   * Nulls every field bound in bind, so the target stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relChooseTypeBack = null;
    target.addChooseTypeTitle = null;
    target.fragmentHomeView = null;
    target.tvChoosePath = null;
    target.chooseModelListview = null;
  }
}
