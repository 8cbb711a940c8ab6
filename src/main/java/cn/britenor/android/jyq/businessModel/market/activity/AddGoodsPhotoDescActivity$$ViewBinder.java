/*
 * Connects the views of AddGoodsPhotoDescActivity's layout to its fields and its two click
 * handlers, and clears those fields again. bind must run after the activity's content view is set,
 * because every lookup goes through findRequiredView, which fails when a view is absent. unbind
 * nulls the same nine fields that bind filled.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.LazyViewPager;

public class AddGoodsPhotoDescActivity$$ViewBinder<T extends AddGoodsPhotoDescActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.ivBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
    // The back button's container is both stored and wired from one lookup. Its click calls
    // target.onClick, which runs the activity's back handling.
    View view = (View)finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = ((RelativeLayout)finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'"));
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick();
      }
    });
    target.ivButton = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'"));
    // The text button deletes the photo that is shown, through onDeletePhotoClick.
    View view2 = (View)finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onDeletePhotoClick'");
    target.tvButton = ((TextView)finder.castView(view2, R.id.tv_button, "field 'tvButton'"));
    view2.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onDeletePhotoClick();
      }
    });
    target.layoutRightButton = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'"));
    target.headerTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'"));
    // line is kept as a plain View, so no cast is needed.
    target.line = ((View)finder.findRequiredView(source, R.id.line, "field 'line'"));
    target.viewPagerPhoto = ((LazyViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewPagerPhoto, "field 'viewPagerPhoto'"), R.id.viewPagerPhoto, "field 'viewPagerPhoto'"));
    target.layoutItem = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'"), R.id.layoutItem, "field 'layoutItem'"));
  }

  /**
   * Drops every view reference that bind set. The click listeners stay attached to the views
   * themselves.
   */
  public void unbind(T target)
  {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.viewPagerPhoto = null;
    target.layoutItem = null;
  }
}
