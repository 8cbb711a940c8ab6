/*
 * Fills the fifteen view fields of the activity's header holder from the inflated header layout,
 * and clears them again on unbind. bind takes each id in turn, finds the view with
 * findRequiredView, and casts it to the field type. No listeners are attached here; the activity's
 * setup code adds click handling to the article-count layout and the reward text after the holder
 * is built.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class InterviewDetailActivity$HeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated header view handed to the holder's constructor, so the lookups search
   * only that subtree and not the activity's own layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, so a header
    // layout without one of these views fails while the holder is being constructed.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.layoutAuthorInfo, "field 'layoutAuthorInfo'");
    target.layoutAuthorInfo = finder.castView(view, R.id.layoutAuthorInfo, "field 'layoutAuthorInfo'");
    view = finder.findRequiredView(source, R.id.tvQuote, "field 'tvQuote'");
    target.tvQuote = finder.castView(view, R.id.tvQuote, "field 'tvQuote'");
    // The web view bound here is the one the activity later configures for JavaScript and fills
    // with the article's HTML.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tvName2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tvName2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tvArticleCount, "field 'tvArticleCount'");
    target.tvArticleCount = finder.castView(view, R.id.tvArticleCount, "field 'tvArticleCount'");
    view = finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'");
    target.tvReadCount = finder.castView(view, R.id.tvReadCount, "field 'tvReadCount'");
    view = finder.findRequiredView(source, R.id.ivAvatar2, "field 'ivAvatar2'");
    target.ivAvatar2 = finder.castView(view, R.id.ivAvatar2, "field 'ivAvatar2'");
    view = finder.findRequiredView(source, R.id.tvReward, "field 'tvReward'");
    target.tvReward = finder.castView(view, R.id.tvReward, "field 'tvReward'");
    view = finder.findRequiredView(source, R.id.tvRewardCount, "field 'tvRewardCount'");
    target.tvRewardCount = finder.castView(view, R.id.tvRewardCount, "field 'tvRewardCount'");
    view = finder.findRequiredView(source, R.id.ivMainPhoto, "field 'ivMainPhoto'");
    target.ivMainPhoto = finder.castView(view, R.id.ivMainPhoto, "field 'ivMainPhoto'");
    view = finder.findRequiredView(source, R.id.layoutArticleCount, "field 'layoutArticleCount'");
    target.layoutArticleCount = finder.castView(view, R.id.layoutArticleCount, "field 'layoutArticleCount'");
  }

  /**
   * After this, any code that still reads the holder's fields sees null instead of the detached
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.layoutAuthorInfo = null;
    target.tvQuote = null;
    target.webView = null;
    target.tvName2 = null;
    target.tvArticleCount = null;
    target.tvReadCount = null;
    target.ivAvatar2 = null;
    target.tvReward = null;
    target.tvRewardCount = null;
    target.ivMainPhoto = null;
    target.layoutArticleCount = null;
  }
}
