/*
 * Binds the views of MyAttentionAndFansActivity from a source into the activity's fields. bind
 * looks up each view by id with findRequiredView, casts it with castView and assigns it to the
 * matching field, and sends clicks on three of them to onViewClicked. unbind sets all twelve
 * fields back to null, so it must only be called after bind and before the views are used again.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyListView;
import cn.britenor.android.jyq.widget.pullableview.PullableLayout;

public class MyAttentionAndFansActivity$$ViewBinder<T extends MyAttentionAndFansActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so bind fails with the quoted description as soon
   * as any id is missing. No field is left half-bound for the activity to find as null. The reused
   * local view holds each looked-up view only until its field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_add_commodity_back, "field 'relAddCommodityBack' and method 'onViewClicked'");
    target.relAddCommodityBack = finder.castView(view, R.id.rel_add_commodity_back, "field 'relAddCommodityBack'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The back
    // bar, the attention tab and the fans tab all share the single onViewClicked handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This field is declared as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.attention_list, "field 'attentionList'");
    target.attentionList = finder.castView(view, R.id.attention_list, "field 'attentionList'");
    view = finder.findRequiredView(source, R.id.attention_pulllayout, "field 'attentionPulllayout'");
    target.attentionPulllayout = finder.castView(view, R.id.attention_pulllayout, "field 'attentionPulllayout'");
    view = finder.findRequiredView(source, R.id.fans_list, "field 'fansList'");
    target.fansList = finder.castView(view, R.id.fans_list, "field 'fansList'");
    view = finder.findRequiredView(source, R.id.fans_pulllayout, "field 'fansPulllayout'");
    target.fansPulllayout = finder.castView(view, R.id.fans_pulllayout, "field 'fansPulllayout'");
    view = finder.findRequiredView(source, R.id.nodata_img, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodata_img, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.commodity_rel_nodata, "field 'commodityRelNodata'");
    target.commodityRelNodata = finder.castView(view, R.id.commodity_rel_nodata, "field 'commodityRelNodata'");
  }

  /**
   * Nulls each field set in bind, so the activity no longer keeps those views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relAddCommodityBack = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.fragmentHomeView = null;
    target.attentionList = null;
    target.attentionPulllayout = null;
    target.fansList = null;
    target.fansPulllayout = null;
    target.nodataImg = null;
    target.tvNodata = null;
    target.commodityRelNodata = null;
  }
}
