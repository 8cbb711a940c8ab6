/*
 * Connects an article-style row holder to its views. bind looks up thirteen required views by
 * resource id in source, casts each one to its field's type and stores it on the holder. unbind
 * sets the same thirteen fields back to null. The holder's view fields are only usable between a
 * bind and the following unbind.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$ArticleViewHolder$$ViewBinder<T extends MomentListAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order below, and findRequiredView fails as soon as an id is absent from
   * source. For example, a layout lacking R.id.tvRecommend leaves the eight fields before it set
   * and the rest unset. The quoted text only names the field in that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvHadVisited, "field 'tvHadVisited'");
    target.tvHadVisited = finder.castView(view, R.id.tvHadVisited, "field 'tvHadVisited'");
    // The id is layout_data while the field is layoutData. The error text uses the field name, so
    // search the layout for layout_data when this lookup fails.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Clears exactly the fields bind set, so any view added to bind also needs a matching line here,
   * or the holder keeps that view reference.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTip = null;
    target.imagePicture = null;
    target.title = null;
    target.userName = null;
    target.time = null;
    target.tvCreateTime = null;
    target.tvRecommend = null;
    target.tvComment = null;
    target.tvHadVisited = null;
    target.layoutData = null;
    target.layoutItem = null;
  }
}
