/*
 * Binds the thirteen view fields of BrandDetailActivity.HeaderViewHolder from the product header
 * view and clears them in unbind. The activity fills these views when brand details arrive. A
 * missing id or wrong view type here therefore makes HeaderViewHolder's constructor throw during
 * the activity's init, before any request is sent.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class BrandDetailActivity$HeaderViewHolder$$ViewBinder<T extends BrandDetailActivity.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBrandLogo, "field 'ivBrandLogo'");
    target.ivBrandLogo = finder.<ImageView>castView(view, R.id.ivBrandLogo, "field 'ivBrandLogo'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.<TextView>castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvBrandRemard, "field 'tvBrandRemard'");
    target.tvBrandRemard = finder.<TextView>castView(view, R.id.tvBrandRemard, "field 'tvBrandRemard'");
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = finder.<TextView>castView(view, R.id.tvNew, "field 'tvNew'");
    // recyclerViewList and recyclerViewSenList are cast to XRecyclerView, whose removeFootView and
    // addFootView the activity uses to swap the show-all and fold footers.
    view = finder.findRequiredView(source, R.id.recyclerViewList, "field 'recyclerViewList'");
    target.recyclerViewList = finder.<XRecyclerView>castView(view, R.id.recyclerViewList, "field 'recyclerViewList'");
    // tv_time, tv_time2 and layout_time are found inside the header here, separately from the same
    // ids in the show-all footer, which its own binder looks up in its own view.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.<TextView>castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.<TextView>castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.<RelativeLayout>castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.recyclerViewSenList, "field 'recyclerViewSenList'");
    target.recyclerViewSenList = finder.<XRecyclerView>castView(view, R.id.recyclerViewSenList, "field 'recyclerViewSenList'");
    // line2 and item_space stay plain Views; the activity only toggles line2's visibility.
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.item_space, "field 'itemSpace'");
    target.itemSpace = view;
  }

  /**
   * Nulls exactly the fields that bind set, so any read after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.ivBrandLogo = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvBrandRemard = null;
    target.tvNew = null;
    target.recyclerViewList = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvCommentCount = null;
    target.layoutTime = null;
    target.recyclerViewSenList = null;
    target.line2 = null;
    target.itemSpace = null;
  }
}
