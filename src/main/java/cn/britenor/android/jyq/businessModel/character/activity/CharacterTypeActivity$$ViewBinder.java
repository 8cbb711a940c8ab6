/*
 * Assigns the five view fields of a CharacterTypeActivity from a layout source by id and clears
 * them again on unbind. Each lookup is required, so a missing id or a view of the wrong type fails
 * during bind. The recyclerView field is taken from the id named recyclerview. No click listeners
 * are set here, and unbind nulls exactly the fields that bind assigned.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.recycview.CustomRecycView;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CharacterTypeActivity$$ViewBinder<T extends CharacterTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvTip1, "field 'tvTip1'");
    target.tvTip1 = finder.castView(view, R.id.tvTip1, "field 'tvTip1'");
    view = finder.findRequiredView(source, R.id.tvTip2, "field 'tvTip2'");
    target.tvTip2 = finder.castView(view, R.id.tvTip2, "field 'tvTip2'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
  }
}
