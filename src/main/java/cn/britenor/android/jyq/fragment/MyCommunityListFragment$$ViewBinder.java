/*
 * Fills MyCommunityListFragment's view fields from its layout and hooks six of its views up to the
 * fragment's one click handler. bind looks up each view by id in source, casts it to the field's
 * declared type and assigns it. For the clickable views it also sets a listener that forwards to
 * target.onViewClicked, which branches on the view id. unbind clears every field that bind set, so
 * it is meant to run after bind, once the fragment's view is torn down; the fragment reaches both
 * through ButterKnife.bind and ButterKnife.unbind.
 */
package cn.britenor.android.jyq.fragment;

import cn.britenor.android.jyq.R;

public class MyCommunityListFragment$$ViewBinder<T extends cn.britenor.android.jyq.fragment.MyCommunityListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails when source has no view with that id, and the
   * quoted text names the field, and the handler where there is one, in the failure message. The
   * casts also happen here, so a layout that puts a view of another class under one of these ids
   * fails at bind time instead of at first use.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.headerTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.ivBack = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvButtonLeft = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'");
    target.layoutBackButton = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton'"), R.id.layout_back_button, "field 'layoutBackButton'");
    target.ivButton = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
    // A view that is both a field and a click source is kept in a local, because it is cast into
    // the field and then given a listener.
    android.view.View tvButtonView;
    tvButtonView = (android.view.View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(tvButtonView, R.id.tv_button, "field 'tvButton'");
    ((android.view.View) tvButtonView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, so a quick double tap does not open the same screen twice; the clicked view is
        // passed on so onViewClicked can tell the six sources apart by id.
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.layoutRightButton = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    // line is declared as a plain View, so it needs no castView step.
    target.line = (android.view.View) finder.findRequiredView(source, R.id.line, "field 'line'");
    android.view.View etSearchView;
    etSearchView = (android.view.View) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(etSearchView, R.id.etSearch, "field 'etSearch'");
    ((android.view.View) etSearchView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // recyclerView and swipeLayout must be set before the fragment's initView runs, because that
    // method configures both straight away.
    target.recyclerView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    android.view.View tvCreateCommunityView;
    tvCreateCommunityView = (android.view.View) finder.findRequiredView(source, R.id.tvCreateCommunity, "field 'tvCreateCommunity' and method 'onViewClicked'");
    target.tvCreateCommunity = finder.castView(tvCreateCommunityView, R.id.tvCreateCommunity, "field 'tvCreateCommunity'");
    ((android.view.View) tvCreateCommunityView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    android.view.View tvGoToRecommendCommunityView;
    tvGoToRecommendCommunityView = (android.view.View) finder.findRequiredView(source, R.id.tvGoToRecommendCommunity, "field 'tvGoToRecommendCommunity' and method 'onViewClicked'");
    target.tvGoToRecommendCommunity = finder.castView(tvGoToRecommendCommunityView, R.id.tvGoToRecommendCommunity, "field 'tvGoToRecommendCommunity'");
    ((android.view.View) tvGoToRecommendCommunityView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.layoutCommunityList = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layoutCommunityList, "field 'layoutCommunityList'"), R.id.layoutCommunityList, "field 'layoutCommunityList'");
    target.layoutNoCommunity = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layoutNoCommunity, "field 'layoutNoCommunity'"), R.id.layoutNoCommunity, "field 'layoutNoCommunity'");
    android.view.View btnCreateCommunityView;
    btnCreateCommunityView = (android.view.View) finder.findRequiredView(source, R.id.btnCreateCommunity, "field 'btnCreateCommunity' and method 'onViewClicked'");
    target.btnCreateCommunity = finder.castView(btnCreateCommunityView, R.id.btnCreateCommunity, "field 'btnCreateCommunity'");
    ((android.view.View) btnCreateCommunityView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    android.view.View btnMoreCommunityView;
    btnMoreCommunityView = (android.view.View) finder.findRequiredView(source, R.id.btnMoreCommunity, "field 'btnMoreCommunity' and method 'onViewClicked'");
    target.btnMoreCommunity = finder.castView(btnMoreCommunityView, R.id.btnMoreCommunity, "field 'btnMoreCommunity'");
    ((android.view.View) btnMoreCommunityView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Nulls each of the fields bind assigned, so any fragment code that reads them afterwards sees
   * null; the click listeners stay set on the views themselves.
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
    target.etSearch = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvCreateCommunity = null;
    target.tvGoToRecommendCommunity = null;
    target.layoutCommunityList = null;
    target.layoutNoCommunity = null;
    target.btnCreateCommunity = null;
    target.btnMoreCommunity = null;
  }
}
