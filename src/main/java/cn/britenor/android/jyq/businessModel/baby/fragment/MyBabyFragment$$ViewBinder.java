/*
 * Finds each of the fragment's fourteen bound views in the source by resource id and casts it to
 * the type of the matching field on the target. Four of them, the search text, calculator icon,
 * switch button and add button, also get click listeners that call the fragment's handler methods.
 * The unbind method sets the same fourteen fields back to null.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.HorizontalProgressBar;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * The type parameter lets the same binder fill any MyBabyFragment subclass, because every
 * assignment goes through the target's package-visible fields.
 */
public class MyBabyFragment$$ViewBinder<T extends MyBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view is kept in a local only for views that need both a field and a click handler, so
    // the listener is attached to the same instance that was cast into the field.
    View view;
    // The description string names both the field and the handler, so the error raised for a
    // missing id says which binding needed it.
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearchClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // calls onSearchClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    // Views without a click handler are found and cast in one expression, with no local kept.
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.ivLevel = finder.castView(finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'"), R.id.ivLevel, "field 'ivLevel'");
    target.pbRank = finder.castView(finder.findRequiredView(source, R.id.pbRank, "field 'pbRank'"), R.id.pbRank, "field 'pbRank'");
    target.tvRank = finder.castView(finder.findRequiredView(source, R.id.tvRank, "field 'tvRank'"), R.id.tvRank, "field 'tvRank'");
    target.tvTotalCount = finder.castView(finder.findRequiredView(source, R.id.tvTotalCount, "field 'tvTotalCount'"), R.id.tvTotalCount, "field 'tvTotalCount'");
    view = finder.findRequiredView(source, R.id.ivCalculate, "field 'ivCalculate' and method 'onCalculateClick'");
    target.ivCalculate = finder.castView(view, R.id.ivCalculate, "field 'ivCalculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibSwitch, "field 'ibSwitch' and method 'onSwitchClick'");
    target.ibSwitch = finder.castView(view, R.id.ibSwitch, "field 'ibSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchClick();
      }
    });
    target.rlInfo = finder.castView(finder.findRequiredView(source, R.id.rlInfo, "field 'rlInfo'"), R.id.rlInfo, "field 'rlInfo'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onAddClick'");
    target.fabAdd = finder.castView(view, R.id.fabAdd, "field 'fabAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
    target.ivNoBaby = finder.castView(finder.findRequiredView(source, R.id.ivNoBaby, "field 'ivNoBaby'"), R.id.ivNoBaby, "field 'ivNoBaby'");
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
  }

  /**
   * Only the field references are cleared here; the listeners stay on the views, which still hold
   * the target through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivLevel = null;
    target.pbRank = null;
    target.tvRank = null;
    target.tvTotalCount = null;
    target.ivCalculate = null;
    target.ibSwitch = null;
    target.rlInfo = null;
    target.recyclerView = null;
    target.fabAdd = null;
    target.ivNoBaby = null;
    target.swipeLayout = null;
  }
}
