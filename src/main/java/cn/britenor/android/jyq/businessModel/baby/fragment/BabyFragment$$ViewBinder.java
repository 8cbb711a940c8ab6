/*
 * Connects each view field of a BabyFragment to the view that has the matching resource id in the
 * given source, cast to the field's declared type. Seven of these views also get click listeners
 * that call the fragment's handler methods. bind must run before the fragment reads any of these
 * fields. unbind sets all seventeen fields back to null so the fragment keeps no view references
 * after teardown. Each lookup carries a description naming the field, and the method where one is
 * wired, so a missing view can be reported by name.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.HorizontalProgressBar;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BabyFragment$$ViewBinder<T extends BabyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each listener is attached right after the
   * cast, so it lands on the view just stored. target is final so the anonymous listeners can
   * capture it and forward clicks to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The description names both the field and the method because this one view serves as a bound
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onMoreClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    // DebouncingOnClickListener calls doClick instead of onClick and drops a click that arrives
    // while an earlier debounced click is still being handled. A fast double tap therefore runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onAddClick'");
    target.fabAdd = finder.castView(view, R.id.fabAdd, "field 'fabAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAddClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.pbRank, "field 'pbRank'");
    target.pbRank = finder.castView(view, R.id.pbRank, "field 'pbRank'");
    view = finder.findRequiredView(source, R.id.tvRank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tvRank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.ibSwitch, "field 'ibSwitch' and method 'onSwtichClick'");
    target.ibSwitch = finder.castView(view, R.id.ibSwitch, "field 'ibSwitch'");
    // The handler name is used exactly as it is spelled on the fragment, onSwtichClick; renaming
    // one side without the other breaks the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSwtichClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddAndSell, "field 'tvAddAndSell' and method 'onAddBabyClick'");
    target.tvAddAndSell = finder.castView(view, R.id.tvAddAndSell, "field 'tvAddAndSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAddBabyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivCalculate, "field 'ivCalculate' and method 'onCalculateClick'");
    target.ivCalculate = finder.castView(view, R.id.ivCalculate, "field 'ivCalculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCalculateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlInfo, "field 'rlInfo'");
    target.rlInfo = finder.castView(view, R.id.rlInfo, "field 'rlInfo'");
    view = finder.findRequiredView(source, R.id.ivNoBaby, "field 'ivNoBaby'");
    target.ivNoBaby = finder.castView(view, R.id.ivNoBaby, "field 'ivNoBaby'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // The resource id layout_header maps to a field with a different name, layoutHeader; the field
    // name is only used in the description text.
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  /**
   * Only the field references are cleared. Listeners set in bind stay on the view objects
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivMore = null;
    target.recyclerView = null;
    target.fabAdd = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivLevel = null;
    target.pbRank = null;
    target.tvRank = null;
    target.ibSwitch = null;
    target.tvAddAndSell = null;
    target.ivCalculate = null;
    target.ivBack = null;
    target.rlInfo = null;
    target.ivNoBaby = null;
    target.swipeLayout = null;
    target.layoutHeader = null;
  }
}
