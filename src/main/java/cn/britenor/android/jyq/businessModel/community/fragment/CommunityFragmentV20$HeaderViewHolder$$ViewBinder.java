/*
 * Fills the twelve view fields of the fragment's header holder from the inflated header view; the
 * holder's constructor reaches this through ButterKnife.bind. Every id must exist in the header
 * layout, or the lookup throws with the field named in the message. No listeners are attached
 * here: the fragment sets the header's click handlers by hand in initView. unbind puts all twelve
 * fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityFragmentV20$HeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.fragment.CommunityFragmentV20.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookup is scoped to the header view passed as source, so ivSort and tvType get the
    // header's copies even though the fragment's pinned menu uses the same ids.
    target.ivSort = finder.castView((View) finder.findRequiredView(source, R.id.ivSort, "field 'ivSort'"), R.id.ivSort, "field 'ivSort'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
    target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"), R.id.tvSearch, "field 'tvSearch'");
    target.layoutBanner = finder.castView((View) finder.findRequiredView(source, R.id.layoutBanner, "field 'layoutBanner'"), R.id.layoutBanner, "field 'layoutBanner'");
    target.tvTopic = finder.castView((View) finder.findRequiredView(source, R.id.tvTopic, "field 'tvTopic'"), R.id.tvTopic, "field 'tvTopic'");
    target.tvMoreTopic = finder.castView((View) finder.findRequiredView(source, R.id.tvMoreTopic, "field 'tvMoreTopic'"), R.id.tvMoreTopic, "field 'tvMoreTopic'");
    target.layoutTopicHeader = finder.castView((View) finder.findRequiredView(source, R.id.layoutTopicHeader, "field 'layoutTopicHeader'"), R.id.layoutTopicHeader, "field 'layoutTopicHeader'");
    target.topicRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.topicRecyclerView, "field 'topicRecyclerView'"), R.id.topicRecyclerView, "field 'topicRecyclerView'");
    target.layoutMenuInHeader = finder.castView((View) finder.findRequiredView(source, R.id.layoutMenuInHeader, "field 'layoutMenuInHeader'"), R.id.layoutMenuInHeader, "field 'layoutMenuInHeader'");
    target.layoutChangeTopic = finder.castView((View) finder.findRequiredView(source, R.id.layoutChangeTopic, "field 'layoutChangeTopic'"), R.id.layoutChangeTopic, "field 'layoutChangeTopic'");
    target.ivCircle = finder.castView((View) finder.findRequiredView(source, R.id.ivCircle, "field 'ivCircle'"), R.id.ivCircle, "field 'ivCircle'");
    target.layoutTopic = finder.castView((View) finder.findRequiredView(source, R.id.layoutTopic, "field 'layoutTopic'"), R.id.layoutTopic, "field 'layoutTopic'");
  }

  /**
   * After this the holder's fields are null, and they must be bound again before any of them is
   * used.
   */
  @Override
  public void unbind(T target) {
    target.ivSort = null;
    target.tvType = null;
    target.tvSearch = null;
    target.layoutBanner = null;
    target.tvTopic = null;
    target.tvMoreTopic = null;
    target.layoutTopicHeader = null;
    target.topicRecyclerView = null;
    target.layoutMenuInHeader = null;
    target.layoutChangeTopic = null;
    target.ivCircle = null;
    target.layoutTopic = null;
  }
}
