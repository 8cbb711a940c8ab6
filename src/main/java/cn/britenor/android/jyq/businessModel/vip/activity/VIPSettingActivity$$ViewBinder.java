/*
 * Binds VIPSettingActivity's title bar, text views, discount input and send button from a layout.
 * It wires the input's focus changes and the button's clicks to the activity's handlers, and
 * unbind later nulls all five fields.
 */
package cn.britenor.android.jyq.businessModel.vip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class VIPSettingActivity$$ViewBinder<T extends VIPSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.textVipValue, "field 'textVipValue'");
    target.textVipValue = finder.castView(view, R.id.textVipValue, "field 'textVipValue'");
    view = finder.findRequiredView(source, R.id.textVipLevelHint, "field 'textVipLevelHint'");
    target.textVipLevelHint = finder.castView(view, R.id.textVipLevelHint, "field 'textVipLevelHint'");
    view = finder.findRequiredView(source, R.id.textDiscountValue, "field 'textDiscountValue' and method 'textDiscountValueOnFocusChange'");
    target.textDiscountValue = finder.castView(view, R.id.textDiscountValue, "field 'textDiscountValue'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(
        View p0, boolean p1
      ) {
        target.textDiscountValueOnFocusChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // Only the send button's click is debounced, which limits repeat taps before the confirmation
    // dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnSendOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.textVipValue = null;
    target.textVipLevelHint = null;
    target.textDiscountValue = null;
    target.btnSend = null;
  }
}
