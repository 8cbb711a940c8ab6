/*
 * Binds SelectRelativeCommunityActivity's views to its fields and wires three of them, the back
 * button, the confirm text and the create-community text, to the activity's onViewClicked, which
 * dispatches on view id. Each lookup requires the id in the inflated layout and casts the view to
 * the field's type, so a missing or mistyped view fails at bind time. unbind only nulls the fields
 * and leaves the listeners in place.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectRelativeCommunityActivity$$ViewBinder<T extends SelectRelativeCommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvButtonLeft = finder.castView(finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'");
    View view;
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivButton = finder.castView(finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
    // tv_button is both a field and the confirm action, so a single view lookup feeds the field
    // and the listener.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRightButton = finder.castView(finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    // line is a plain View, so it needs no cast.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Tapping this text starts community creation through the same onViewClicked dispatch.
    view = finder.findRequiredView(source, R.id.tvCreateCommunity, "field 'tvCreateCommunity' and method 'onViewClicked'");
    target.tvCreateCommunity = finder.castView(view, R.id.tvCreateCommunity, "field 'tvCreateCommunity'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The field recyclerView maps to the lower-case id recyclerview; both names must stay paired
    // for the lookup to succeed.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once the activity releases
   * its binding.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvCreateCommunity = null;
    target.recyclerView = null;
  }
}
