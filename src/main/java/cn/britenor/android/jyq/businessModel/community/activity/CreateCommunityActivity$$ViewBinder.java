/*
 * Wires the create-community screen's views into the activity's fields and routes its clickable
 * views to one handler. bind looks up each view by resource id in the given source, casts it to
 * the field's declared type and stores it on the target. Ten of the views also get a debounced
 * click listener that calls target.onViewClicked, which tells them apart by view id. unbind clears
 * every field that bind set, so it belongs after bind, once the target's views are no longer used.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CreateCommunityActivity$$ViewBinder<T extends CreateCommunityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of finder calls works in two steps. First it fetches the view, failing with an error
   * that names the quoted field if the layout lacks the id. Then it casts the view to the field's
   * type, reporting the same description if the type does not match. Every view here is required,
   * so a layout missing any of these ids stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and onViewClicked because this id feeds both, so a
    // lookup error points at both uses.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a double tap does not run the handler twice. doClick passes the
    // clicked view on so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    // The right header button goes to the same onViewClicked. What it does depends only on how
    // that method treats R.id.layout_right_button.
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton' and method 'onViewClicked'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The divider field is typed as a plain View, so it is stored without the cast step.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.etCommunityName, "field 'etCommunityName'");
    target.etCommunityName = finder.castView(view, R.id.etCommunityName, "field 'etCommunityName'");
    view = finder.findRequiredView(source, R.id.etOrganizationName, "field 'etOrganizationName'");
    target.etOrganizationName = finder.castView(view, R.id.etOrganizationName, "field 'etOrganizationName'");
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.tvThresholdSetting, "field 'tvThresholdSetting'");
    target.tvThresholdSetting = finder.castView(view, R.id.tvThresholdSetting, "field 'tvThresholdSetting'");
    view = finder.findRequiredView(source, R.id.layoutThresholdSetting, "field 'layoutThresholdSetting' and method 'onViewClicked'");
    target.layoutThresholdSetting = finder.castView(view, R.id.layoutThresholdSetting, "field 'layoutThresholdSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.layoutAddTag, "field 'layoutAddTag' and method 'onViewClicked'");
    target.layoutAddTag = finder.castView(view, R.id.layoutAddTag, "field 'layoutAddTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto' and method 'onViewClicked'");
    target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
    target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
    view = finder.findRequiredView(source, R.id.tvAddCommunityIcon, "field 'tvAddCommunityIcon'");
    target.tvAddCommunityIcon = finder.castView(view, R.id.tvAddCommunityIcon, "field 'tvAddCommunityIcon'");
    // The publish button uses the same debounced listener, so a rapid double tap on it reaches
    // onViewClicked only once.
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    // The resource id cb_accept_rule maps to the field checkBox. The error text uses the field
    // name, not the id name.
    view = finder.findRequiredView(source, R.id.cb_accept_rule, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cb_accept_rule, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_trade_rule, "field 'tvTradeRule' and method 'onViewClicked'");
    target.tvTradeRule = finder.castView(view, R.id.tv_trade_rule, "field 'tvTradeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_address, "field 'switch_address'");
    target.switch_address = finder.castView(view, R.id.switch_address, "field 'switch_address'");
    view = finder.findRequiredView(source, R.id.layout_publish_address, "field 'layout_publish_address' and method 'onViewClicked'");
    target.layout_publish_address = finder.castView(view, R.id.layout_publish_address, "field 'layout_publish_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.cbPrivacyOpen, "field 'cbPrivacyOpen'");
    target.cbPrivacyOpen = finder.castView(view, R.id.cbPrivacyOpen, "field 'cbPrivacyOpen'");
    view = finder.findRequiredView(source, R.id.cbPrivacyPrivate, "field 'cbPrivacyPrivate'");
    target.cbPrivacyPrivate = finder.castView(view, R.id.cbPrivacyPrivate, "field 'cbPrivacyPrivate'");
    view = finder.findRequiredView(source, R.id.layoutPrivacySetting, "field 'layoutPrivacySetting'");
    target.layoutPrivacySetting = finder.castView(view, R.id.layoutPrivacySetting, "field 'layoutPrivacySetting'");
    view = finder.findRequiredView(source, R.id.tvRuleForCommunityPrivacy, "field 'tvRuleForCommunityPrivacy'");
    target.tvRuleForCommunityPrivacy = finder.castView(view, R.id.tvRuleForCommunityPrivacy, "field 'tvRuleForCommunityPrivacy'");
    view = finder.findRequiredView(source, R.id.tvAddOfficialName, "field 'tvAddOfficialName' and method 'onViewClicked'");
    target.tvAddOfficialName = finder.castView(view, R.id.tvAddOfficialName, "field 'tvAddOfficialName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancelCommunity, "field 'tvCancelCommunity' and method 'onViewClicked'");
    target.tvCancelCommunity = finder.castView(view, R.id.tvCancelCommunity, "field 'tvCancelCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the same fields that bind assigned, in the same order. The click listeners attached in
   * bind are not removed here; only the target's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.etCommunityName = null;
    target.etOrganizationName = null;
    target.etDescription = null;
    target.textCount = null;
    target.tvThresholdSetting = null;
    target.layoutThresholdSetting = null;
    target.tvTag = null;
    target.layoutAddTag = null;
    target.ivAddPhoto = null;
    target.layoutPhoto = null;
    target.photoUpload = null;
    target.tvAddCommunityIcon = null;
    target.tvPublish = null;
    target.scrollView = null;
    target.flowLayout = null;
    target.checkBox = null;
    target.tvTradeRule = null;
    target.switch_address = null;
    target.layout_publish_address = null;
    target.tv_address = null;
    target.cbPrivacyOpen = null;
    target.cbPrivacyPrivate = null;
    target.layoutPrivacySetting = null;
    target.tvRuleForCommunityPrivacy = null;
    target.tvAddOfficialName = null;
    target.tvCancelCommunity = null;
  }
}
