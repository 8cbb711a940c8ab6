/*
 * Fills a TopicDynamicViewHolder target with eight required child views found by id in source,
 * casting each to its field's type, and nulls those eight fields in unbind. bind must run after
 * the holder's layout exists. A missing id or a mismatched view type stops bind with an error
 * naming the field.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$TopicDynamicViewHolder$$ViewBinder<T extends MomentListAdapter.TopicDynamicViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line passes the same id twice: findRequiredView uses it to locate the view, and castView
   * uses it only in the error it reports if the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
    target.imagePicture = finder.castView((View) finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'"), R.id.imagePicture, "field 'imagePicture'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.tvRecommend = finder.castView((View) finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'"), R.id.tvRecommend, "field 'tvRecommend'");
    target.layoutItem = finder.castView((View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'"), R.id.layoutItem, "field 'layoutItem'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTip = null;
    target.imagePicture = null;
    target.title = null;
    target.time = null;
    target.tvRecommend = null;
    target.layoutItem = null;
  }
}
