/*
 * Binds the comment-publishing screen's views to PublishShopCommentActivity's fields and wires its
 * two clickable views to the activity's shared onClick(View). bind must run after the layout is
 * set, because every lookup is required, and unbind clears the same seven fields.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class PublishShopCommentActivity$$ViewBinder<T extends PublishShopCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so the layout must keep every id bound here.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_publish_back, "field 'relPublishBack' and method 'onClick'");
    target.relPublishBack = finder.castView(view, R.id.rel_publish_back, "field 'relPublishBack'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    // Stored without castView because the field is declared as a plain View.
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released after unbinding, so any field added to
    // bind needs a matching line here.
    target.ibBack = null;
    target.relPublishBack = null;
    target.tvPublish = null;
    target.fragmentHomeView = null;
    target.etContent = null;
    target.tvRemain = null;
    target.photoPickup = null;
  }
}
