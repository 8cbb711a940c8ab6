package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.LazyViewPager;

/**
 * Binds the activity's views by id. It wires the back area to onClick and the delete text to
 * onDeletePhotoClick.
 */
public class AddGoodsPhotoDescActivity$$ViewBinder<T extends AddGoodsPhotoDescActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with the given description when a view is missing from the layout, so
   * every id here must exist.
   */
  public void bind(final ButterKnife.Finder paramFinder, final T paramT, Object paramObject)
  {
    paramT.ivBack = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
    View localView1 = (View)paramFinder.findRequiredView(paramObject, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    paramT.layoutBackButton = ((RelativeLayout)paramFinder.castView(localView1, R.id.layout_back_button, "field 'layoutBackButton'"));
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call the handler
    // twice.
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick();
      }
    });
    paramT.ivButton = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'"));
    View localView2 = (View)paramFinder.findRequiredView(paramObject, R.id.tv_button, "field 'tvButton' and method 'onDeletePhotoClick'");
    paramT.tvButton = ((TextView)paramFinder.castView(localView2, R.id.tv_button, "field 'tvButton'"));
    // Debounced for the same reason. A second quick tap would otherwise remove the next photo too.
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onDeletePhotoClick();
      }
    });
    paramT.layoutRightButton = ((RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'"));
    paramT.headerTitle = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'"));
    paramT.line = ((View)paramFinder.findRequiredView(paramObject, R.id.line, "field 'line'"));
    paramT.viewPagerPhoto = ((LazyViewPager)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.viewPagerPhoto, "field 'viewPagerPhoto'"), R.id.viewPagerPhoto, "field 'viewPagerPhoto'"));
    paramT.layoutItem = ((RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.layoutItem, "field 'layoutItem'"), R.id.layoutItem, "field 'layoutItem'"));
  }

  /**
   * Only the fields are cleared. Listeners set on the views in bind are left in place.
   */
  public void unbind(T paramT)
  {
    paramT.ivBack = null;
    paramT.layoutBackButton = null;
    paramT.ivButton = null;
    paramT.tvButton = null;
    paramT.layoutRightButton = null;
    paramT.headerTitle = null;
    paramT.line = null;
    paramT.viewPagerPhoto = null;
    paramT.layoutItem = null;
  }
}
