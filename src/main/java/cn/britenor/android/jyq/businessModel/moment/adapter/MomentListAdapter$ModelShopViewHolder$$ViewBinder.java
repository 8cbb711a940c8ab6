/*
 * Binds the model-shop row holder. bind fetches fourteen required views from source by id, casts
 * each to its field's type and stores it. unbind nulls the same fourteen fields. Every id must be
 * present in the row layout, or bind stops with an error naming the first missing field.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$ModelShopViewHolder$$ViewBinder<T extends MomentListAdapter.ModelShopViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters for failures. A layout lacking R.id.tvShopType, the eighth lookup, leaves the
   * first seven fields set and the last seven unset, tvShopType included.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvModelShopTip, "field 'tvModelShopTip'");
    target.tvModelShopTip = finder.castView(view, R.id.tvModelShopTip, "field 'tvModelShopTip'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
    // tvName here comes from R.id.tvName, whereas the item holder binds its tvName from
    // R.id.tv_name. The field name is the same, but the ids differ.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tvShopType, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tvShopType, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.layoutShopInfo, "field 'layoutShopInfo'");
    target.layoutShopInfo = finder.castView(view, R.id.layoutShopInfo, "field 'layoutShopInfo'");
    // Uses the same ids as the article holder's tvCreateTime, tvRecommend and tvHadVisited. Each
    // lookup still searches only this holder's source.
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tvHadBuyed, "field 'tvHadBuyed'");
    target.tvHadBuyed = finder.castView(view, R.id.tvHadBuyed, "field 'tvHadBuyed'");
    view = finder.findRequiredView(source, R.id.tvHadVisited, "field 'tvHadVisited'");
    target.tvHadVisited = finder.castView(view, R.id.tvHadVisited, "field 'tvHadVisited'");
    // As in the article holder, id layout_data feeds field layoutData, and the error text names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
  }

  /**
   * Must list every field bind sets. A field left out here keeps its view reference after unbind.
   */
  @Override public void unbind(T target) {
    target.tvModelShopTip = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivShopPic = null;
    target.tvName = null;
    target.tvLocation = null;
    target.ivStatus = null;
    target.tvShopType = null;
    target.layoutShopInfo = null;
    target.tvCreateTime = null;
    target.tvRecommend = null;
    target.tvHadBuyed = null;
    target.tvHadVisited = null;
    target.layoutData = null;
  }
}
