/*
 * Wires ManagerSettingActivity's header, grid and button views to its fields through ButterKnife,
 * and hooks two of them to its click handler. bind must run after the activity's layout is set,
 * since every lookup goes through the finder against source. unbind clears the same nine fields so
 * the activity no longer holds the views.
 */
package cn.britenor.android.jyq.businessModel.managersetting.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ManagerSettingActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each field is found by its resource id and cast to the declared type. The quoted text only
   * names the field in the error ButterKnife raises when a required view is missing or has the
   * wrong type.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.gridView = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'"));
    target.headerTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'"));
    target.ivBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
    target.tvButtonLeft = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'"));
    // The back button's view is kept in a local so the same instance can fill the field and also
    // receive the click listener.
    View view = (View)finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = ((RelativeLayout)finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'"));
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.ivButton = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'"));
    // The records button is handled like the back button: its view both fills the field and gets a
    // listener routing to onViewClicked.
    View view1 = (View)finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = ((TextView)finder.castView(view1, R.id.tv_button, "field 'tvButton'"));
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRightButton = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'"));
    // No cast is needed here because the line field is a plain View.
    target.line = ((View)finder.findRequiredView(source, R.id.line, "field 'line'"));
  }
  
  /**
   * Nulls exactly the fields that bind assigned, so the views can be released with the activity.
   */
  public void unbind(T target)
  {
    target.gridView = null;
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
  }
}
