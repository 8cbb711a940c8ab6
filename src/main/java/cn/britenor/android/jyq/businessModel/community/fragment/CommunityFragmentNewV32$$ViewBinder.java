/*
 * Connects the community fragment's layout views to its fields and click methods, then clears
 * those fields again. bind finds each view by id with findRequiredView, casts it to the field's
 * type with castView and stores it on the target. The search box and the sort icon also get click
 * listeners that call searchOnClick and onClick. unbind sets the same thirteen fields back to
 * null, so the target must not touch those views after it runs.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CommunityFragmentNewV32$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.fragment.CommunityFragmentNewV32> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails here, and the quoted text names the field and
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'searchOnClick'");
    target.flSearch = finder.castView(view, R.id.flSearch, "field 'flSearch'");
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // quick double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutBanner, "field 'layoutBanner'");
    target.layoutBanner = finder.castView(view, R.id.layoutBanner, "field 'layoutBanner'");
    view = finder.findRequiredView(source, R.id.topicLayout, "field 'topicLayout'");
    target.topicLayout = finder.castView(view, R.id.topicLayout, "field 'topicLayout'");
    view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // statusBar is declared as a plain View, so it is stored without a cast.
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onClick'");
    target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
    // A tap on the sort icon runs the target's onClick, which flips the sort order and asks the
    // lists to reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.relatop, "field 'relatop'");
    target.relatop = finder.castView(view, R.id.relatop, "field 'relatop'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field releases the destroyed view hierarchy; code that runs later must
    // check these fields for null.
    target.tvSearch = null;
    target.flSearch = null;
    target.layoutBanner = null;
    target.topicLayout = null;
    target.statusBar = null;
    target.titleLayout = null;
    target.toolBar = null;
    target.ivSort = null;
    target.slidingTabs = null;
    target.relatop = null;
    target.appBar = null;
    target.viewPager = null;
    target.swipeLayout = null;
  }
}
