/*
 * Looks up each view of the website editing screen by its resource id in the source, stores it in
 * the matching field of the activity, and attaches a click forwarder to five of those views.
 * unbind later clears the same fields. bind must run after the layout has been inflated, because
 * every lookup is required and the finder raises an error naming the field when an id is absent.
 * All five click forwarders call the one onClick method of the target, which tells the clicked
 * views apart by id.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class AddShopWebsiteActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.modelShop.activity.AddShopWebsiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local view is reused for every lookup. Each castView converts it to the field's
    // declared type, and the description string only appears in error messages.
    View view;
    view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
    target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
    view = finder.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap on back normally opens one confirm dialog rather than two. doClick hands the view to
    // onClick, where the id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    // In edit mode the activity shows this image as the delete icon, so this forwarder leads to
    // the delete confirmation.
    view = finder.findRequiredView(source, R.id.rightLayout2Image, "field 'rightLayout2Image' and method 'onClick'");
    target.rightLayout2Image = finder.castView(view, R.id.rightLayout2Image, "field 'rightLayout2Image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    target.rightLayout2Text = finder.castView(view, R.id.rightLayout2Text, "field 'rightLayout2Text'");
    view = finder.findRequiredView(source, R.id.rightLayout2, "field 'rightLayout2'");
    target.rightLayout2 = finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
    view = finder.findRequiredView(source, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    target.rightLayout1Image = finder.castView(view, R.id.rightLayout1Image, "field 'rightLayout1Image'");
    view = finder.findRequiredView(source, R.id.rightLayout1Text, "field 'rightLayout1Text'");
    target.rightLayout1Text = finder.castView(view, R.id.rightLayout1Text, "field 'rightLayout1Text'");
    view = finder.findRequiredView(source, R.id.rightLayout1, "field 'rightLayout1'");
    target.rightLayout1 = finder.castView(view, R.id.rightLayout1, "field 'rightLayout1'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    // No cast is needed here because the field is declared as a plain View.
    target.topView = view;
    view = finder.findRequiredView(source, R.id.etWedsiteAddress, "field 'etWedsiteAddress'");
    target.etWedsiteAddress = finder.castView(view, R.id.etWedsiteAddress, "field 'etWedsiteAddress'");
    view = finder.findRequiredView(source, R.id.etWebsiteNote, "field 'etWebsiteNote'");
    target.etWebsiteNote = finder.castView(view, R.id.etWebsiteNote, "field 'etWebsiteNote'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The country and area rows are bound and made clickable here whether or not they will be
    // shown. The activity sets their visibility and clickability afterwards in initView and the
    // country handler.
    view = finder.findRequiredView(source, R.id.llCountriesLayout, "field 'llCountriesLayout' and method 'onClick'");
    target.llCountriesLayout = finder.castView(view, R.id.llCountriesLayout, "field 'llCountriesLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'onClick'");
    target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textAreaName, "field 'textAreaName'");
    target.textAreaName = finder.castView(view, R.id.textAreaName, "field 'textAreaName'");
    view = finder.findRequiredView(source, R.id.textCountriesName, "field 'textCountriesName'");
    target.textCountriesName = finder.castView(view, R.id.textCountriesName, "field 'textCountriesName'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer refers to the views. The click
    // listeners attached in bind are not removed here.
    target.imageBackIcon = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.rightLayout2Image = null;
    target.rightLayout2Text = null;
    target.rightLayout2 = null;
    target.rightLayout1Image = null;
    target.rightLayout1Text = null;
    target.rightLayout1 = null;
    target.topView = null;
    target.etWedsiteAddress = null;
    target.etWebsiteNote = null;
    target.btnSave = null;
    target.llCountriesLayout = null;
    target.llAreaLayout = null;
    target.textAreaName = null;
    target.textCountriesName = null;
  }
}
