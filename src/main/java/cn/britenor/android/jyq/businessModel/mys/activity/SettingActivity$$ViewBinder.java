/*
 * Wires SettingActivity's annotated view fields and its single onClick handler to an inflated
 * layout, following ButterKnife's ViewBinder contract. bind looks up each layout ID in source with
 * findRequiredView and converts it to the field's declared type with castView. For every ID named
 * in onClick's annotation, it also attaches a DebouncingOnClickListener that forwards the tap to
 * target.onClick. One local view variable is reused for every lookup, so each listener must be
 * attached before the next lookup overwrites it. unbind later drops the field references that bind
 * stored on the same target.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound lets this binder serve SettingActivity or any subclass of it, since every field
 * it touches is reached through target.
 */
public class SettingActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.mys.activity.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds only the most recent lookup. Each block uses it immediately, so moving a castView or
    // setOnClickListener below the next findRequiredView would act on the wrong view.
    View view;
    // findRequiredView throws instead of returning null when the ID is absent from the layout. A
    // missing view therefore fails here at bind time rather than later as a NullPointerException.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_back, "field 'ivBack'");
    // castView casts to the field's type, here ImageView. If the layout declares a different
    // widget for this ID, the cast fails and the error carries the description text.
    target.ivBack = finder.castView(view, cn.britenor.android.jyq.R.id.iv_back, "field 'ivBack'");
    // The description string is only error-message text. It names both the field and the onClick
    // method because both depend on this one ID.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, cn.britenor.android.jyq.R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step it posts after the previous click. A rapid double tap therefore reaches
    // onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // Every listener in this binder calls the same target.onClick with the tapped view. What
          // a tap does is decided by the view-ID switch inside that method, not here.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, cn.britenor.android.jyq.R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, cn.britenor.android.jyq.R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, cn.britenor.android.jyq.R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.line, "field 'line'");
    // The line field is declared as a plain View, so the found view is stored without a castView
    // step.
    target.line = view;
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, cn.britenor.android.jyq.R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rl_info, "field 'rlInfo'");
    target.rlInfo = finder.castView(view, cn.britenor.android.jyq.R.id.rl_info, "field 'rlInfo'");
    // Only the IDs carrying a listener are clickable. The neighbouring ivInfo and rlInfo views are
    // bound as fields and get no listener.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_change_info, "field 'relChangeInfo' and method 'onClick'");
    target.relChangeInfo = finder.castView(view, cn.britenor.android.jyq.R.id.rel_change_info, "field 'relChangeInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, cn.britenor.android.jyq.R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, cn.britenor.android.jyq.R.id.rl_phone, "field 'rlPhone'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_change_phone, "field 'relChangePhone' and method 'onClick'");
    target.relChangePhone = finder.castView(view, cn.britenor.android.jyq.R.id.rel_change_phone, "field 'relChangePhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_psw, "field 'ivPsw'");
    target.ivPsw = finder.castView(view, cn.britenor.android.jyq.R.id.iv_psw, "field 'ivPsw'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rl_psw, "field 'rlPsw'");
    target.rlPsw = finder.castView(view, cn.britenor.android.jyq.R.id.rl_psw, "field 'rlPsw'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_change_psw, "field 'relChangePsw' and method 'onClick'");
    target.relChangePsw = finder.castView(view, cn.britenor.android.jyq.R.id.rel_change_psw, "field 'relChangePsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_privacy_manage, "field 'ivPrivacyManage'");
    target.ivPrivacyManage = finder.castView(view, cn.britenor.android.jyq.R.id.iv_privacy_manage, "field 'ivPrivacyManage'");
    // Both rl_privacy_manage and rel_privacy_manage get a listener, so either view calls onClick.
    // Which of them actually does something is settled by onClick's switch.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rl_privacy_manage, "field 'rlPrivacyManage' and method 'onClick'");
    target.rlPrivacyManage = finder.castView(view, cn.britenor.android.jyq.R.id.rl_privacy_manage, "field 'rlPrivacyManage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.tv_privacy_value, "field 'tvPrivacyValue'");
    target.tvPrivacyValue = finder.castView(view, cn.britenor.android.jyq.R.id.tv_privacy_value, "field 'tvPrivacyValue'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_privacy_manage, "field 'relPrivacyManage' and method 'onClick'");
    target.relPrivacyManage = finder.castView(view, cn.britenor.android.jyq.R.id.rel_privacy_manage, "field 'relPrivacyManage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_cache, "field 'ivCache'");
    target.ivCache = finder.castView(view, cn.britenor.android.jyq.R.id.iv_cache, "field 'ivCache'");
    // layout_cache_title and layout_cache are both listened to, in the same way as the two privacy
    // IDs above.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_cache_title, "field 'layoutCacheTitle' and method 'onClick'");
    target.layoutCacheTitle = finder.castView(view, cn.britenor.android.jyq.R.id.layout_cache_title, "field 'layoutCacheTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.tv_cache_value, "field 'tvCacheValue'");
    target.tvCacheValue = finder.castView(view, cn.britenor.android.jyq.R.id.tv_cache_value, "field 'tvCacheValue'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_cache, "field 'layoutCache' and method 'onClick'");
    target.layoutCache = finder.castView(view, cn.britenor.android.jyq.R.id.layout_cache, "field 'layoutCache'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_feedback, "field 'ivFeedback'");
    target.ivFeedback = finder.castView(view, cn.britenor.android.jyq.R.id.iv_feedback, "field 'ivFeedback'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_feedback_title, "field 'layoutFeedbackTitle'");
    target.layoutFeedbackTitle = finder.castView(view, cn.britenor.android.jyq.R.id.layout_feedback_title, "field 'layoutFeedbackTitle'");
    // Only layout_feedback receives a listener; layout_feedback_title, bound just above, has no
    // click handling in this binder.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = finder.castView(view, cn.britenor.android.jyq.R.id.layout_feedback, "field 'layoutFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_about_us, "field 'ivAboutUs'");
    target.ivAboutUs = finder.castView(view, cn.britenor.android.jyq.R.id.iv_about_us, "field 'ivAboutUs'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rl_about_us, "field 'rlAboutUs'");
    target.rlAboutUs = finder.castView(view, cn.britenor.android.jyq.R.id.rl_about_us, "field 'rlAboutUs'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_about_us, "field 'relAboutUs' and method 'onClick'");
    target.relAboutUs = finder.castView(view, cn.britenor.android.jyq.R.id.rel_about_us, "field 'relAboutUs'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The three test views are bound as fields only. None gets a listener, so taps on them reach
    // no handler set up here.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_test, "field 'ivTest'");
    target.ivTest = finder.castView(view, cn.britenor.android.jyq.R.id.iv_test, "field 'ivTest'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rl_test, "field 'rlTest'");
    target.rlTest = finder.castView(view, cn.britenor.android.jyq.R.id.rl_test, "field 'rlTest'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_test, "field 'relTest'");
    target.relTest = finder.castView(view, cn.britenor.android.jyq.R.id.rel_test, "field 'relTest'");
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.mine_logout, "field 'mineLogout' and method 'onClick'");
    target.mineLogout = finder.castView(view, cn.britenor.android.jyq.R.id.mine_logout, "field 'mineLogout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, cn.britenor.android.jyq.R.id.text_phone, "field 'textPhone'");
    // From here on, IDs are looked up only to attach a listener and no field is assigned. unbind
    // therefore has nothing to clear for them, and their listeners keep referring to target.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_address, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_logistics, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The ID is used exactly as declared in R.id, in camel case. The same constant appears in
    // onClick's annotation and switch, so a change must be made in all three places.
    view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rlBlacklistManage, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * unbind only nulls fields and does not remove click listeners. The views keep listeners that
   * capture target for as long as the views themselves are referenced.
   */
  @Override
  public void unbind(T target) {
    // Follows the same order as bind, and each field bind assigns is cleared here. A field added
    // to bind needs a matching line here, or its view stays referenced after unbind.
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.ivInfo = null;
    target.rlInfo = null;
    target.relChangeInfo = null;
    target.ivPhone = null;
    target.rlPhone = null;
    target.relChangePhone = null;
    target.ivPsw = null;
    target.rlPsw = null;
    target.relChangePsw = null;
    target.ivPrivacyManage = null;
    target.rlPrivacyManage = null;
    target.tvPrivacyValue = null;
    target.relPrivacyManage = null;
    target.ivCache = null;
    target.layoutCacheTitle = null;
    target.tvCacheValue = null;
    target.layoutCache = null;
    target.ivFeedback = null;
    target.layoutFeedbackTitle = null;
    target.layoutFeedback = null;
    target.ivAboutUs = null;
    target.rlAboutUs = null;
    target.relAboutUs = null;
    target.ivTest = null;
    target.rlTest = null;
    target.relTest = null;
    target.mineLogout = null;
    target.textPhone = null;
  }
}
