/*
 * Binds the header views of the shop fragment to the fields of a
 * ModelShopFragment.HeaderViewHolder, and releases them again. In bind, each field is handled the
 * same way: the finder looks up the view by id inside source, casts it to the field's declared
 * type and assigns it to target. In unbind, every one of those fields is set back to null. The
 * holder's constructor calls ButterKnife.bind(this, view), so every field is filled before the
 * fragment reads any of them.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModelShopFragment$HeaderViewHolder$$ViewBinder<T extends ModelShopFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the inflated header layout, so all ids are looked up inside that layout only.
   * The quoted text names the field and is used in the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it throws, so every view listed here
    // must exist in the header layout.
    view = finder.findRequiredView(source, R.id.layoutShopInfo, "field 'layoutShopInfo'");
    target.layoutShopInfo = finder.castView(view, R.id.layoutShopInfo, "field 'layoutShopInfo'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvModelShopTip, "field 'tvModelShopTip'");
    target.tvModelShopTip = finder.castView(view, R.id.tvModelShopTip, "field 'tvModelShopTip'");
    view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tvShopType, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tvShopType, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tvHadBuyed, "field 'tvHadBuyed'");
    target.tvHadBuyed = finder.castView(view, R.id.tvHadBuyed, "field 'tvHadBuyed'");
    view = finder.findRequiredView(source, R.id.tvHadVisited, "field 'tvHadVisited'");
    target.tvHadVisited = finder.castView(view, R.id.tvHadVisited, "field 'tvHadVisited'");
    // The layout id uses an underscore while the field is camel case, so the id and the field name
    // are not identical here.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
    // The header's nested list has the same id as the fragment's main list, but it is found inside
    // source, so it resolves to the header's own list.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvMyAdded, "field 'tvMyAdded'");
    target.tvMyAdded = finder.castView(view, R.id.tvMyAdded, "field 'tvMyAdded'");
  }

  /**
   * Drops the holder's references to the header views; a field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.layoutShopInfo = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvModelShopTip = null;
    target.ivShopPic = null;
    target.tvName = null;
    target.tvLocation = null;
    target.ivStatus = null;
    target.tvShopType = null;
    target.tvCreateTime = null;
    target.tvRecommend = null;
    target.tvHadBuyed = null;
    target.tvHadVisited = null;
    target.layoutData = null;
    target.recyclerView = null;
    target.tvMyAdded = null;
  }
}
