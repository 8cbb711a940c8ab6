/*
 * Connects the reply screen's fields to the views in its inflated layout and removes those links
 * again. bind looks up six views by id, casts each one to the type of its field and stores it on
 * the target. The back container and the submit view also get click listeners that pass the click
 * to the target's onViewClicked. unbind clears the same six fields so the activity no longer holds
 * its views.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CommentReplyActivity$$ViewBinder<T extends CommentReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so each of these views must
    // exist in activity_comment_reply.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_add_commodity_back, "field 'relAddCommodityBack' and method 'onViewClicked'");
    target.relAddCommodityBack = finder.castView(view, R.id.rel_add_commodity_back, "field 'relAddCommodityBack'");
    // The debouncing listener drops clicks that come in quickly after one it has already handled,
    // then forwards to the shared onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.add_commodity_title, "field 'addCommodityTitle'");
    target.addCommodityTitle = finder.castView(view, R.id.add_commodity_title, "field 'addCommodityTitle'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ibBack = null;
    target.relAddCommodityBack = null;
    target.addCommodityTitle = null;
    target.btnSearch = null;
    target.etContent = null;
    target.tvRemain = null;
  }
}
