/*
 * Finds the wave refresh layout, the recycler view and the send TextView in the source and assigns
 * them to the target fragment's fields. It also sends send-button clicks to the fragment's
 * onClick. unbind nulls the three fields, but the click listener stays on the view.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class ReceiveSysMsgFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.fragment.ReceiveSysMsgFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so that the anonymous click listener below can keep a reference to it and call
   * onClick later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The description mentions both the field and the method because this one lookup serves the
    // field binding and the click binding.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap leads to a
    // single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tv_send = null;
  }
}
