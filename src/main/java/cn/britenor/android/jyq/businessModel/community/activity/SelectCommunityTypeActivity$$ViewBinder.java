/*
 * Connects SelectCommunityTypeActivity's annotated fields and its onViewClicked handler to the
 * views in a source. bind resolves every view by id with findRequiredView and casts it to its
 * field's type. It attaches a debounced listener forwarding to onViewClicked on five views. unbind
 * nulls the thirteen field references that bind set.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectCommunityTypeActivity$$ViewBinder<T extends SelectCommunityTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws when its id is missing, and the quoted text names the field or method in
   * the error. The local view is reused across lookups, and a listener is attached right after its
   * view is fetched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked. All five
    // clickable views share that one handler, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onViewClicked'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    // The line field is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'ivIcon1'");
    target.ivIcon1 = finder.castView(view, R.id.iv_icon1, "field 'ivIcon1'");
    view = finder.findRequiredView(source, R.id.layout_personnel, "field 'layoutPersonnel' and method 'onViewClicked'");
    target.layoutPersonnel = finder.castView(view, R.id.layout_personnel, "field 'layoutPersonnel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2'");
    target.ivIcon2 = finder.castView(view, R.id.iv_icon2, "field 'ivIcon2'");
    view = finder.findRequiredView(source, R.id.tvOfficial, "field 'tvOfficial'");
    target.tvOfficial = finder.castView(view, R.id.tvOfficial, "field 'tvOfficial'");
    view = finder.findRequiredView(source, R.id.layout_official, "field 'layoutOfficial' and method 'onViewClicked'");
    target.layoutOfficial = finder.castView(view, R.id.layout_official, "field 'layoutOfficial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_group is looked up only to attach the click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_group, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are cleared. The listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.ivIcon1 = null;
    target.layoutPersonnel = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.tvOfficial = null;
    target.layoutOfficial = null;
  }
}
