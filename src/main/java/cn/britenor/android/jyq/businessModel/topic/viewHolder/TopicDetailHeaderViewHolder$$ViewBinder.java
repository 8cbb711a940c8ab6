/*
 * Attaches the topic detail header holder to its inflated layout: bind assigns seventeen widget
 * fields, routes clicks on five of those views to the holder's handler methods, and reads two
 * dimension resources into int fields. All of this happens in one pass over the source view.
 * unbind clears only the seventeen view fields, so the two dimension values and the click
 * listeners already set on the views stay in place.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class TopicDetailHeaderViewHolder$$ViewBinder<T extends TopicDetailHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textCname, "field 'textCname'");
    target.textCname = finder.castView(view, R.id.textCname, "field 'textCname'");
    // A view that both fills a field and carries a click handler gets a description naming both,
    // so an error for a missing id lists every binding that depends on it.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture' and method 'onImageUserPictureClicked'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    // ButterKnife's debouncing listener drops further clicks until the main thread has run its
    // posted reset, so a quick double tap calls onImageUserPictureClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageUserPictureClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.imageIconLogo, "field 'imageIconLogo'");
    target.imageIconLogo = finder.castView(view, R.id.imageIconLogo, "field 'imageIconLogo'");
    // imageIM and imageAttention get their own listeners here; the holder hides both buttons for
    // the viewer's own post, but the listeners stay registered.
    view = finder.findRequiredView(source, R.id.imageIM, "field 'imageIM' and method 'onImageIMClicked'");
    target.imageIM = finder.castView(view, R.id.imageIM, "field 'imageIM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageIMClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imageAttention, "field 'imageAttention' and method 'onImageAttentionClicked'");
    target.imageAttention = finder.castView(view, R.id.imageAttention, "field 'imageAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageAttentionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.textAttention, "field 'textAttention'");
    target.textAttention = finder.castView(view, R.id.textAttention, "field 'textAttention'");
    view = finder.findRequiredView(source, R.id.textJoin, "field 'textJoin'");
    target.textJoin = finder.castView(view, R.id.textJoin, "field 'textJoin'");
    view = finder.findRequiredView(source, R.id.textDynamicNumber, "field 'textDynamicNumber'");
    target.textDynamicNumber = finder.castView(view, R.id.textDynamicNumber, "field 'textDynamicNumber'");
    view = finder.findRequiredView(source, R.id.aiLayout, "field 'aiLayout'");
    target.aiLayout = finder.castView(view, R.id.aiLayout, "field 'aiLayout'");
    view = finder.findRequiredView(source, R.id.layoutAiti, "field 'layoutAiti'");
    target.layoutAiti = finder.castView(view, R.id.layoutAiti, "field 'layoutAiti'");
    view = finder.findRequiredView(source, R.id.imageAttTopic, "field 'imageAttTopic' and method 'onImageAttTopicClicked'");
    target.imageAttTopic = finder.castView(view, R.id.imageAttTopic, "field 'imageAttTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageAttTopicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onIvSortClicked'");
    target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvSortClicked();
      }
    });
    // The holder exposes dynamicHeaderLayout through a getter, so other code can reach it once
    // bind has run.
    view = finder.findRequiredView(source, R.id.dynamicHeaderLayout, "field 'dynamicHeaderLayout'");
    target.dynamicHeaderLayout = finder.castView(view, R.id.dynamicHeaderLayout, "field 'dynamicHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The dimensions are read from the context that owns the source view and converted to whole
    // pixels by getDimensionPixelSize, which rounds and keeps any non-zero size at one pixel or
    // more. The holder's constructor reads commonDistance right after bind, so these two
    // assignments have to stay inside bind.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.commonDistance = res.getDimensionPixelSize(R.dimen.common_distance);
    target.userPictureHeight = res.getDimensionPixelSize(R.dimen.topic_detail_header_user_picture_height);
  }

  @Override public void unbind(T target) {
    target.textCname = null;
    target.imageUserPicture = null;
    target.textUserName = null;
    target.imageIconLogo = null;
    target.imageIM = null;
    target.imageAttention = null;
    target.textTitle = null;
    target.textContent = null;
    target.textAttention = null;
    target.textJoin = null;
    target.textDynamicNumber = null;
    target.aiLayout = null;
    target.layoutAiti = null;
    target.imageAttTopic = null;
    target.ivSort = null;
    target.dynamicHeaderLayout = null;
    target.tvTime = null;
  }
}
