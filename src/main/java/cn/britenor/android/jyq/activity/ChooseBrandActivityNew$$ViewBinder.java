/*
 * Connects ChooseBrandActivityNew to its layout for ButterKnife. bind finds each annotated view in
 * source through the Finder, casts it to the field's declared type and stores it on the target.
 * unbind clears those fields again. The one click binding sends taps on relChooseCompanyBack to
 * target.OnViewClicked, so that handler is reached only after bind has run.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyListView;
import cn.britenor.android.jyq.widget.pullableview.PullableLayout;

public class ChooseBrandActivityNew$$ViewBinder<T extends ChooseBrandActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from source, and the quoted text names the field
   * or method in that error. The activity reads these fields only after ButterKnife.bind, because
   * they stay null until this method fills them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // This view fills a field and also carries the click handler, so its error text names both.
    view = finder.findRequiredView(source, R.id.rel_choose_company_back, "field 'relChooseCompanyBack' and method 'OnViewClicked'");
    target.relChooseCompanyBack = finder.castView(view, R.id.rel_choose_company_back, "field 'relChooseCompanyBack'");
    // DebouncingOnClickListener drops a second click that comes before the first has been handled,
    // so a quick double tap calls OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.add_choose_company_title, "field 'addChooseCompanyTitle'");
    target.addChooseCompanyTitle = finder.castView(view, R.id.add_choose_company_title, "field 'addChooseCompanyTitle'");
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    // The field is declared as a plain View, so the view is stored without a cast.
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.choose_company_title, "field 'chooseCompanyTitle'");
    target.chooseCompanyTitle = finder.castView(view, R.id.choose_company_title, "field 'chooseCompanyTitle'");
    view = finder.findRequiredView(source, R.id.choose_brand_listview, "field 'chooseBrandListview'");
    target.chooseBrandListview = finder.castView(view, R.id.choose_brand_listview, "field 'chooseBrandListview'");
    view = finder.findRequiredView(source, R.id.commodity_brand_pulllayout, "field 'commodityBrandPulllayout'");
    target.commodityBrandPulllayout = finder.castView(view, R.id.commodity_brand_pulllayout, "field 'commodityBrandPulllayout'");
    view = finder.findRequiredView(source, R.id.dynamic_search_nodata_img, "field 'dynamicSearchNodataImg'");
    target.dynamicSearchNodataImg = finder.castView(view, R.id.dynamic_search_nodata_img, "field 'dynamicSearchNodataImg'");
    view = finder.findRequiredView(source, R.id.dynamic_search_tv_nodata, "field 'dynamicSearchTvNodata'");
    target.dynamicSearchTvNodata = finder.castView(view, R.id.dynamic_search_tv_nodata, "field 'dynamicSearchTvNodata'");
    view = finder.findRequiredView(source, R.id.dynamic_search_rel_nodata, "field 'dynamicSearchRelNodata'");
    target.dynamicSearchRelNodata = finder.castView(view, R.id.dynamic_search_rel_nodata, "field 'dynamicSearchRelNodata'");
  }

  /**
   * Nulls each field that bind set, so the activity no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relChooseCompanyBack = null;
    target.addChooseCompanyTitle = null;
    target.fragmentHomeView = null;
    target.chooseCompanyTitle = null;
    target.chooseBrandListview = null;
    target.commodityBrandPulllayout = null;
    target.dynamicSearchNodataImg = null;
    target.dynamicSearchTvNodata = null;
    target.dynamicSearchRelNodata = null;
  }
}
