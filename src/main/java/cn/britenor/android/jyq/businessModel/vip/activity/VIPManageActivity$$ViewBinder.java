/*
 * Connects VIPManageActivity's view fields and click handlers to the views of an inflated layout.
 * bind looks up each id in source through the finder and casts the found view into the matching
 * field of target. For the back button and rightLayout2 it also installs a debounced click
 * listener that calls the target's handler. unbind later nulls the same thirteen fields, and bind
 * must run before the activity touches any of them.
 */
package cn.britenor.android.jyq.businessModel.vip.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class VIPManageActivity$$ViewBinder<T extends VIPManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so an id missing from the layout makes findRequiredView throw. Its
   * description string, naming the field and, for the two clickable views, the handler method,
   * goes into that error. The single local view is reused for each lookup, so each listener must
   * be set right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
    target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
    view = finder.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'actionbarBackOnClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls actionbarBackOnClick, and thus finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.actionbarBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.actionbarTitleLayout, "field 'actionbarTitleLayout'");
    target.actionbarTitleLayout = finder.castView(view, R.id.actionbarTitleLayout, "field 'actionbarTitleLayout'");
    view = finder.findRequiredView(source, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    target.rightLayout2Image = finder.castView(view, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    view = finder.findRequiredView(source, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    target.rightLayout2Text = finder.castView(view, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    view = finder.findRequiredView(source, R.id.rightLayout2, "field 'rightLayout2' and method 'rightLayout2OnClick'");
    target.rightLayout2 = finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
    // Clicks on rightLayout2 reach rightLayout2OnClick, whose outcome depends on the add or update
    // state the activity stored from its last list response.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rightLayout2OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    // The root layout id is snake_case while the field is camelCase; only the id argument decides
    // which view is found.
    view = finder.findRequiredView(source, R.id.activity_vip_manage, "field 'activityVipManage'");
    target.activityVipManage = finder.castView(view, R.id.activity_vip_manage, "field 'activityVipManage'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still point back at target.
   */
  @Override public void unbind(T target) {
    target.imageBackIcon = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.image1 = null;
    target.text1 = null;
    target.actionbarTitleLayout = null;
    target.rightLayout2Image = null;
    target.rightLayout2Text = null;
    target.rightLayout2 = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvNoData = null;
    target.activityVipManage = null;
  }
}
