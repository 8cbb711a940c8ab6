/*
 * Looks up each view of one logistics row by resource id and stores it in the matching field of an
 * OrderLogisticsListAdapter.ContentViewHolder, then sets the same fields back to null on unbind.
 * ButterKnife.bind in the holder's constructor drives bind, passing the inflated row as the
 * source. Every lookup is required, so the layout must contain all seventeen ids or binding fails
 * before the holder can be used. The quoted field names in the messages identify which field could
 * not be found or cast.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by the holder type, so each assignment below type-checks against the holder's own
 * package-visible fields.
 */
public class OrderLogisticsListAdapter$ContentViewHolder$$ViewBinder<T extends OrderLogisticsListAdapter.ContentViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; only the field assignments keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_need_logistics, "field 'tvNoNeedLogistics'");
    target.tvNoNeedLogistics = finder.castView(view, R.id.tv_no_need_logistics, "field 'tvNoNeedLogistics'");
    view = finder.findRequiredView(source, R.id.layout_logistics_info, "field 'layoutLogisticsInfo'");
    target.layoutLogisticsInfo = finder.castView(view, R.id.layout_logistics_info, "field 'layoutLogisticsInfo'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tvStatusValue'");
    target.tvStatusValue = finder.castView(view, R.id.tv_status_value, "field 'tvStatusValue'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue'");
    target.tvCompanyValue = finder.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'");
    view = finder.findRequiredView(source, R.id.tv_trans_number, "field 'tvTransNumber'");
    target.tvTransNumber = finder.castView(view, R.id.tv_trans_number, "field 'tvTransNumber'");
    view = finder.findRequiredView(source, R.id.tv_trans_number_value, "field 'tvTransNumberValue'");
    target.tvTransNumberValue = finder.castView(view, R.id.tv_trans_number_value, "field 'tvTransNumberValue'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_tel_value, "field 'tvTelValue'");
    target.tvTelValue = finder.castView(view, R.id.tv_tel_value, "field 'tvTelValue'");
    view = finder.findRequiredView(source, R.id.layout_product_info, "field 'layoutProductInfo'");
    target.layoutProductInfo = finder.castView(view, R.id.layout_product_info, "field 'layoutProductInfo'");
    // The view field is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The field name keeps its underscores, matching the holder's declaration exactly.
    view = finder.findRequiredView(source, R.id.tv_send_good_time_value, "field 'tv_send_good_time_value'");
    target.tv_send_good_time_value = finder.castView(view, R.id.tv_send_good_time_value, "field 'tv_send_good_time_value'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
  }

  @Override
  public void unbind(T target) {
    target.tvNoNeedLogistics = null;
    target.layoutLogisticsInfo = null;
    target.ivProduct = null;
    target.tvProductCount = null;
    target.tvStatus = null;
    target.tvStatusValue = null;
    target.tvCompany = null;
    target.tvCompanyValue = null;
    target.tvTransNumber = null;
    target.tvTransNumberValue = null;
    target.tvTel = null;
    target.tvTelValue = null;
    target.layoutProductInfo = null;
    target.view = null;
    target.recyclerView = null;
    target.tv_send_good_time_value = null;
    target.ivEdit = null;
  }
}
