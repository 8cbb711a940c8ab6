/*
 * Connects the reply-comment screen's views to ReplyDynamicCommentActivity and routes two of its
 * clicks back to it. bind finds each id in source, stores it in the matching field, and for the
 * back area and publish text also installs a click listener that calls target.onClick. unbind
 * clears all seven fields. A missing id or a view of the wrong class stops binding with an error
 * naming the field.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class ReplyDynamicCommentActivity$$ViewBinder<T extends ReplyDynamicCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The description text names both the field and the onClick method, so a lookup error for this
    // id shows both uses.
    view = finder.findRequiredView(source, R.id.rel_publish_back, "field 'relPublishBack' and method 'onClick'");
    target.relPublishBack = finder.castView(view, R.id.rel_publish_back, "field 'relPublishBack'");
    // The listener is a ButterKnife debouncing listener, so a rapid second tap arriving while a
    // click is already being handled is ignored before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Stored as a plain View with no cast, so any view class is accepted for this id.
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
  }

  /**
   * Clears each bound field. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relPublishBack = null;
    target.tvPublish = null;
    target.fragmentHomeView = null;
    target.etContent = null;
    target.tvRemain = null;
    target.photoPickup = null;
  }
}
