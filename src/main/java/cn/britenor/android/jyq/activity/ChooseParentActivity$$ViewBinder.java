/*
 * Binds the six view fields of ChooseParentActivity to views looked up by id in a source object,
 * and nulls them again on unbind. ButterKnife.bind(this) in the activity runs bind, so the fields
 * are usable right after that call.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ChooseParentActivity$$ViewBinder<T extends ChooseParentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here rather than
   * leaving a null field. The quoted field name is passed along for the error message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each assignment reads it right after the matching
    // find.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_choose_type_back, "field 'relChooseTypeBack'");
    target.relChooseTypeBack = finder.castView(view, R.id.rel_choose_type_back, "field 'relChooseTypeBack'");
    view = finder.findRequiredView(source, R.id.add_choose_type_title, "field 'addChooseTypeTitle'");
    target.addChooseTypeTitle = finder.castView(view, R.id.add_choose_type_title, "field 'addChooseTypeTitle'");
    // fragmentHomeView is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.tv_choose_path, "field 'tvChoosePath'");
    target.tvChoosePath = finder.castView(view, R.id.tv_choose_path, "field 'tvChoosePath'");
    view = finder.findRequiredView(source, R.id.choose_model_listview, "field 'chooseModelListview'");
    target.chooseModelListview = finder.castView(view, R.id.choose_model_listview, "field 'chooseModelListview'");
  }

  /**
   * Drops every reference set in bind, so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ibBack = null;
    target.relChooseTypeBack = null;
    target.addChooseTypeTitle = null;
    target.fragmentHomeView = null;
    target.tvChoosePath = null;
    target.chooseModelListview = null;
  }
}
