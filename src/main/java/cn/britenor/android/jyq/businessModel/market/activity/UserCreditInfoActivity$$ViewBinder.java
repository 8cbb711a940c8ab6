/*
 * Wires the views of a UserCreditInfoActivity layout to the activity's fields and routes clicks
 * and text edits to its handler methods. bind looks up each id in the given source, casts the view
 * to the field's type and stores it, then attaches the listeners. unbind later clears the stored
 * view fields. bind must run after the layout is set, because every lookup is required and fails
 * otherwise. The field names and handler methods used here must stay in step with the activity's
 * fields and annotated methods.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Generic over T, so one binder serves UserCreditInfoActivity and any subclass of it; it writes
 * the activity's fields directly, so those bound fields cannot be private.
 */
public class UserCreditInfoActivity$$ViewBinder<T extends UserCreditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; a required lookup raises an error naming the
    // quoted field or method when the id is absent from source.
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // rootLayout is declared as a plain View, so it is stored without a cast; the other fields go
    // through castView, which checks the view against the field's declared type.
    target.rootLayout = view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so btnSendOnClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.imageUserSex, "field 'imageUserSex'");
    target.imageUserSex = finder.castView(view, R.id.imageUserSex, "field 'imageUserSex'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textAddress, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.textAddress, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.textBuyerCredit, "field 'textBuyerCredit'");
    target.textBuyerCredit = finder.castView(view, R.id.textBuyerCredit, "field 'textBuyerCredit'");
    view = finder.findRequiredView(source, R.id.textSellerCredit, "field 'textSellerCredit'");
    target.textSellerCredit = finder.castView(view, R.id.textSellerCredit, "field 'textSellerCredit'");
    view = finder.findRequiredView(source, R.id.textVipValue, "field 'textVipValue'");
    target.textVipValue = finder.castView(view, R.id.textVipValue, "field 'textVipValue'");
    view = finder.findRequiredView(source, R.id.textTaveragePrice, "field 'textTaveragePrice'");
    target.textTaveragePrice = finder.castView(view, R.id.textTaveragePrice, "field 'textTaveragePrice'");
    view = finder.findRequiredView(source, R.id.textFavourableCount, "field 'textFavourableCount'");
    target.textFavourableCount = finder.castView(view, R.id.textFavourableCount, "field 'textFavourableCount'");
    view = finder.findRequiredView(source, R.id.textHeToSelfCount, "field 'textHeToSelfCount'");
    target.textHeToSelfCount = finder.castView(view, R.id.textHeToSelfCount, "field 'textHeToSelfCount'");
    view = finder.findRequiredView(source, R.id.textSelfToHeCount, "field 'textSelfToHeCount'");
    target.textSelfToHeCount = finder.castView(view, R.id.textSelfToHeCount, "field 'textSelfToHeCount'");
    view = finder.findRequiredView(source, R.id.editExplain, "field 'editExplain' and method 'editExplainTextChanged'");
    target.editExplain = finder.castView(view, R.id.editExplain, "field 'editExplain'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        target.editExplainTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textExplainTextNumber, "field 'textExplainTextNumber'");
    target.textExplainTextNumber = finder.castView(view, R.id.textExplainTextNumber, "field 'textExplainTextNumber'");
    view = finder.findRequiredView(source, R.id.ivGo, "field 'ivGo'");
    target.ivGo = finder.castView(view, R.id.ivGo, "field 'ivGo'");
    // From here on, views are looked up only to attach click handlers and are stored in no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backonOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutUserInfo, "method 'layoutUserInfoOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutUserInfoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutVipSetting, "method 'layoutVipSettingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutVipSettingOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutHeToSelf, "method 'layoutHeToSelfOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutHeToSelfOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutSelfToHe, "method 'layoutSelfToHeOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutSelfToHeOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each stored view field so the activity stops referring to the views; the listeners
    // attached in bind stay on the views.
    target.rootLayout = null;
    target.headerTitle = null;
    target.scrollView = null;
    target.btnSend = null;
    target.tvNoData = null;
    target.imageUserPicture = null;
    target.imageUserSex = null;
    target.textUserName = null;
    target.textAddress = null;
    target.textBuyerCredit = null;
    target.textSellerCredit = null;
    target.textVipValue = null;
    target.textTaveragePrice = null;
    target.textFavourableCount = null;
    target.textHeToSelfCount = null;
    target.textSelfToHeCount = null;
    target.editExplain = null;
    target.textExplainTextNumber = null;
    target.ivGo = null;
  }
}
