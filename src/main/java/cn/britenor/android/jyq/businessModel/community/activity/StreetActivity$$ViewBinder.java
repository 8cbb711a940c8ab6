/*
 * Wires StreetActivity's layout views into its fields and routes two clicks to its handler. bind
 * finds each required view in source, casts it to the field's type and stores it on target,
 * covering the header bar, collapsing app bar, tab strip, pager, refresh layout and description
 * text. Only the back layout and the text button get a debouncing listener that calls
 * target.onViewClicked; the right icon is bound as a field with no click. unbind nulls every field
 * so the activity drops its view references.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import cn.britenor.android.jyq.R;

public class StreetActivity$$ViewBinder<T extends StreetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error naming the quoted field, so the
    // layout the activity inflates must contain all sixteen ids looked up here.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    // Clicks on this view reach onViewClicked, which treats tv_button as the publish action; quick
    // repeated taps are dropped by the debounce.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    // line and statusBar are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    // The id layout_header is stored in the field named header; the id and the field name differ,
    // so a search by one will not find the other.
    view = finder.findRequiredView(source, R.id.layout_header, "field 'header'");
    target.header = finder.castView(view, R.id.layout_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.tvStreetDesc, "field 'tvStreetDesc'");
    target.tvStreetDesc = finder.castView(view, R.id.tvStreetDesc, "field 'tvStreetDesc'");
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.header = null;
    target.statusBar = null;
    target.titleLayout = null;
    target.toolBar = null;
    target.slidingTabs = null;
    target.appBar = null;
    target.viewPager = null;
    target.swipeLayout = null;
    target.tvStreetDesc = null;
  }
}
