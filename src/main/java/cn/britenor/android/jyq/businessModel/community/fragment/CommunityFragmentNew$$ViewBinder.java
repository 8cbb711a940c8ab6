/*
 * Connects CommunityFragmentNew's annotated view fields to the inflated layout and wires up its
 * two click handlers. bind looks up each id in the source view, casts the view to the field's type
 * and assigns it. For flSearch and ivSort, the same lookup also gets a click listener that calls
 * back into the fragment. unbind sets all ten fields back to null, so the fragment must bind again
 * before it touches them.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.NiceSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.SlidingTabLayout;

import com.youth.banner.Banner;

public class CommunityFragmentNew$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.fragment.CommunityFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from source. The description string names the
    // field, so the failure points straight at it.
    target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"), R.id.tvSearch, "field 'tvSearch'");
    View view;
    // The view is kept in a local because both the field and the click listener need it. The
    // description names the method as well, so a lookup failure reports both.
    view = finder.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'searchOnClick'");
    target.flSearch = finder.castView(view, R.id.flSearch, "field 'flSearch'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not run searchOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOnClick();
      }
    });
    target.layoutBanner = finder.castView(finder.findRequiredView(source, R.id.layoutBanner, "field 'layoutBanner'"), R.id.layoutBanner, "field 'layoutBanner'");
    target.layoutNeedClose = finder.castView(finder.findRequiredView(source, R.id.layoutNeedClose, "field 'layoutNeedClose'"), R.id.layoutNeedClose, "field 'layoutNeedClose'");
    target.relatop = finder.castView(finder.findRequiredView(source, R.id.relatop, "field 'relatop'"), R.id.relatop, "field 'relatop'");
    target.slidingTabs = finder.castView(finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'"), R.id.sliding_tabs, "field 'slidingTabs'");
    target.viewpagerForRecyclerView = finder.castView(finder.findRequiredView(source, R.id.viewpagerForRecyclerView, "field 'viewpagerForRecyclerView'"), R.id.viewpagerForRecyclerView, "field 'viewpagerForRecyclerView'");
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onClick'");
    target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
    // This is the same debounced wiring as flSearch, so ivSort taps reach the fragment's onClick,
    // which toggles the sort order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.topicLayout = finder.castView(finder.findRequiredView(source, R.id.topicLayout, "field 'topicLayout'"), R.id.topicLayout, "field 'topicLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The listeners attached in bind stay on their
    // views.
    target.tvSearch = null;
    target.flSearch = null;
    target.layoutBanner = null;
    target.layoutNeedClose = null;
    target.relatop = null;
    target.slidingTabs = null;
    target.viewpagerForRecyclerView = null;
    target.swipeLayout = null;
    target.ivSort = null;
    target.topicLayout = null;
  }
}
