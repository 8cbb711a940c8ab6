/*
 * Binds the privacy screen's views and click handlers for ButterKnife: `bind` looks up each view
 * by resource id in `source`, stores it in the matching field of the target activity, and attaches
 * a listener that calls the activity's handler. `unbind` clears those fields again. Five of the
 * views get both a field and a handler, and the back button gets only a handler.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the activity has set its content view, since every lookup below searches the
   * inflated layout. Any missing id makes `findRequiredView` throw, and the quoted description
   * names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    // `castView` gives the found view the field's declared type, so a layout element of another
    // type fails here rather than at first use.
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tvBabyPrivacyDetail, "field 'tvBabyPrivacyDetail'");
    target.tvBabyPrivacyDetail = finder.castView(view, R.id.tvBabyPrivacyDetail, "field 'tvBabyPrivacyDetail'");
    view = finder.findRequiredView(source, R.id.tvBlockDynamic, "field 'tvBlockDynamic' and method 'onBlockDynamicClick'");
    target.tvBlockDynamic = finder.castView(view, R.id.tvBlockDynamic, "field 'tvBlockDynamic'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of clicks opens a
    // single blacklist screen instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlockDynamicClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvForbidSeeing, "field 'tvForbidSeeing' and method 'onForbidDynamicClick'");
    target.tvForbidSeeing = finder.castView(view, R.id.tvForbidSeeing, "field 'tvForbidSeeing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForbidDynamicClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvForbidBuying, "field 'tvForbidBuying' and method 'onForbidBuyingClick'");
    target.tvForbidBuying = finder.castView(view, R.id.tvForbidBuying, "field 'tvForbidBuying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForbidBuyingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBlockGoods, "field 'tvBlockGoods' and method 'onBlockGoodsClick'");
    target.tvBlockGoods = finder.castView(view, R.id.tvBlockGoods, "field 'tvBlockGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlockGoodsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlBabyPrivacy, "field 'rlBabyPrivacy' and method 'onBabyPrivacyClick'");
    target.rlBabyPrivacy = finder.castView(view, R.id.rlBabyPrivacy, "field 'rlBabyPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBabyPrivacyClick();
      }
    });
    // No field is stored for the back button, which is why `unbind` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops referencing its views after unbinding, and click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.tvBabyPrivacyDetail = null;
    target.tvBlockDynamic = null;
    target.tvForbidSeeing = null;
    target.tvForbidBuying = null;
    target.tvBlockGoods = null;
    target.rlBabyPrivacy = null;
  }
}
