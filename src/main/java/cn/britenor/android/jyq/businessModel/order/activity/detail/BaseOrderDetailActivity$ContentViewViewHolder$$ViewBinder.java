/*
 * Fills the fields of BaseOrderDetailActivity.ContentViewViewHolder from one inflated
 * layout_order_detail_content tree. The holder constructor calls ButterKnife.bind(this, rootView),
 * so source is that root view and every lookup searches only inside it. bind stores 32 views:
 * state header, address block, seller and buyer remark rows, goods container, order-info time rows
 * with their dividers, and the hedan buttons. No listener is set here. bindContenViewData and
 * setCheckBtn attach click handlers to these views after the holder is built, and unbind clears
 * all 32 fields.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BaseOrderDetailActivity$ContentViewViewHolder$$ViewBinder<T extends BaseOrderDetailActivity.ContentViewViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these IDs fails inside the holder
   * constructor, before bindContenViewData touches a view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageOrderStateIcon, "field 'imageOrderStateIcon'");
    target.imageOrderStateIcon = finder.castView(view, R.id.imageOrderStateIcon, "field 'imageOrderStateIcon'");
    view = finder.findRequiredView(source, R.id.llOrderStateLayout, "field 'llOrderStateLayout'");
    // llOrderStateLayout is declared as a plain View, so it is stored without castView and any
    // widget type with this ID is accepted. The same applies to the remark containers,
    // vi_buyer_line, the view_* dividers and the four hedan-related views below.
    target.llOrderStateLayout = view;
    view = finder.findRequiredView(source, R.id.llAddressLayout, "field 'llAddressLayout'");
    target.llAddressLayout = finder.castView(view, R.id.llAddressLayout, "field 'llAddressLayout'");
    view = finder.findRequiredView(source, R.id.textOrderState, "field 'textOrderState'");
    target.textOrderState = finder.castView(view, R.id.textOrderState, "field 'textOrderState'");
    view = finder.findRequiredView(source, R.id.textOrderStateTime, "field 'textOrderStateTime'");
    target.textOrderStateTime = finder.castView(view, R.id.textOrderStateTime, "field 'textOrderStateTime'");
    view = finder.findRequiredView(source, R.id.textAddressUserName, "field 'textAddressUserName'");
    target.textAddressUserName = finder.castView(view, R.id.textAddressUserName, "field 'textAddressUserName'");
    view = finder.findRequiredView(source, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
    target.textAddressUserPhone = finder.castView(view, R.id.textAddressUserPhone, "field 'textAddressUserPhone'");
    view = finder.findRequiredView(source, R.id.textAddressAddress, "field 'textAddressAddress'");
    target.textAddressAddress = finder.castView(view, R.id.textAddressAddress, "field 'textAddressAddress'");
    view = finder.findRequiredView(source, R.id.textAddressMessage, "field 'textAddressMessage'");
    target.textAddressMessage = finder.castView(view, R.id.textAddressMessage, "field 'textAddressMessage'");
    // llSellerRemarkLayout is the tap target that opens the seller-remark editor, and its
    // visibility comes from isShowSellerRemark.
    view = finder.findRequiredView(source, R.id.llSellerRemarkLayout, "field 'llSellerRemarkLayout'");
    target.llSellerRemarkLayout = view;
    view = finder.findRequiredView(source, R.id.textSellerRemark, "field 'textSellerRemark'");
    target.textSellerRemark = finder.castView(view, R.id.textSellerRemark, "field 'textSellerRemark'");
    view = finder.findRequiredView(source, R.id.llBuyerRemarkLayout, "field 'llBuyerRemarkLayout'");
    target.llBuyerRemarkLayout = view;
    view = finder.findRequiredView(source, R.id.textBuyerRemark, "field 'textBuyerRemark'");
    target.textBuyerRemark = finder.castView(view, R.id.textBuyerRemark, "field 'textBuyerRemark'");
    // vi_buyer_line is hidden together with llBuyerRemarkLayout when the buyer remark is empty.
    view = finder.findRequiredView(source, R.id.vi_buyer_line, "field 'vi_buyer_line'");
    target.vi_buyer_line = view;
    // imRemark's selected state marks whether a seller remark exists, so the layout's drawable
    // must react to the selected state.
    view = finder.findRequiredView(source, R.id.imRemark, "field 'imRemark'");
    target.imRemark = finder.castView(view, R.id.imRemark, "field 'imRemark'");
    // goodLayout receives the single inflated order card from bindContenView2GoodViewData; it is
    // emptied before each fill.
    view = finder.findRequiredView(source, R.id.goodLayout, "field 'goodLayout'");
    target.goodLayout = finder.castView(view, R.id.goodLayout, "field 'goodLayout'");
    view = finder.findRequiredView(source, R.id.textOrderInfoNumber, "field 'textOrderInfoNumber'");
    target.textOrderInfoNumber = finder.castView(view, R.id.textOrderInfoNumber, "field 'textOrderInfoNumber'");
    view = finder.findRequiredView(source, R.id.textOrderInfoCopy, "field 'textOrderInfoCopy'");
    target.textOrderInfoCopy = finder.castView(view, R.id.textOrderInfoCopy, "field 'textOrderInfoCopy'");
    // Each time TextView here has a view_* divider below, and a non-positive timestamp hides both
    // the TextView's parent row and that divider.
    view = finder.findRequiredView(source, R.id.textOrderInfoCeaterTime, "field 'textOrderInfoCeaterTime'");
    target.textOrderInfoCeaterTime = finder.castView(view, R.id.textOrderInfoCeaterTime, "field 'textOrderInfoCeaterTime'");
    view = finder.findRequiredView(source, R.id.textOrderInfoPlayTime, "field 'textOrderInfoPlayTime'");
    target.textOrderInfoPlayTime = finder.castView(view, R.id.textOrderInfoPlayTime, "field 'textOrderInfoPlayTime'");
    view = finder.findRequiredView(source, R.id.textOrderInfoSendGoodTime, "field 'textOrderInfoSendGoodTime'");
    target.textOrderInfoSendGoodTime = finder.castView(view, R.id.textOrderInfoSendGoodTime, "field 'textOrderInfoSendGoodTime'");
    view = finder.findRequiredView(source, R.id.textOrderInfoSuccessTime, "field 'textOrderInfoSuccessTime'");
    target.textOrderInfoSuccessTime = finder.castView(view, R.id.textOrderInfoSuccessTime, "field 'textOrderInfoSuccessTime'");
    view = finder.findRequiredView(source, R.id.textOrderInfoCloseTime, "field 'textOrderInfoCloseTime'");
    target.textOrderInfoCloseTime = finder.castView(view, R.id.textOrderInfoCloseTime, "field 'textOrderInfoCloseTime'");
    view = finder.findRequiredView(source, R.id.view_ceater, "field 'view_ceater'");
    target.view_ceater = view;
    view = finder.findRequiredView(source, R.id.view_pay, "field 'view_pay'");
    target.view_pay = view;
    view = finder.findRequiredView(source, R.id.view_sendgood, "field 'view_sendgood'");
    target.view_sendgood = view;
    view = finder.findRequiredView(source, R.id.view_success, "field 'view_success'");
    target.view_success = view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'view_close'");
    target.view_close = view;
    // layout_hedan and btnHedan are shown or hidden by isShowCheckOrder. btn_hezhi, btnHedan and
    // btncopy get listeners only when it returns true, and btn_hezhi is also hidden for order
    // source type 3.
    view = finder.findRequiredView(source, R.id.layout_hedan, "field 'layout_hedan'");
    target.layout_hedan = view;
    view = finder.findRequiredView(source, R.id.btnHedan, "field 'btnHedan'");
    target.btnHedan = view;
    view = finder.findRequiredView(source, R.id.btn_hezhi, "field 'btn_hezhi'");
    target.btn_hezhi = view;
    view = finder.findRequiredView(source, R.id.btncopy, "field 'btncopy'");
    target.btncopy = view;
  }

  /**
   * Clears exactly the fields bind assigned, one line each, so a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.imageOrderStateIcon = null;
    target.llOrderStateLayout = null;
    target.llAddressLayout = null;
    target.textOrderState = null;
    target.textOrderStateTime = null;
    target.textAddressUserName = null;
    target.textAddressUserPhone = null;
    target.textAddressAddress = null;
    target.textAddressMessage = null;
    target.llSellerRemarkLayout = null;
    target.textSellerRemark = null;
    target.llBuyerRemarkLayout = null;
    target.textBuyerRemark = null;
    target.vi_buyer_line = null;
    target.imRemark = null;
    target.goodLayout = null;
    target.textOrderInfoNumber = null;
    target.textOrderInfoCopy = null;
    target.textOrderInfoCeaterTime = null;
    target.textOrderInfoPlayTime = null;
    target.textOrderInfoSendGoodTime = null;
    target.textOrderInfoSuccessTime = null;
    target.textOrderInfoCloseTime = null;
    target.view_ceater = null;
    target.view_pay = null;
    target.view_sendgood = null;
    target.view_success = null;
    target.view_close = null;
    target.layout_hedan = null;
    target.btnHedan = null;
    target.btn_hezhi = null;
    target.btncopy = null;
  }
}
