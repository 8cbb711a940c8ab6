/*
 * Fills the eight views of a user-list row into a UserListAdapter.ViewHolder. Four are for the
 * avatar, sex icon, head container and nickname, and four are for the report header and its time,
 * reporter and reason texts. bind finds each view by id in the row and casts it to the field type,
 * and unbind nulls every one of them.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class UserListAdapter$ViewHolder$$ViewBinder<T extends UserListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All eight lookups are required, so the row layout must contain the report views even where the
   * header stays hidden.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageHead, "field 'imageHead'");
    // imageHead is cast to RoundedImageView here, so the view declared for this id in the layout
    // must be of that type.
    target.imageHead = (RoundedImageView) finder.castView(view, R.id.imageHead, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.imageSex, "field 'imageSex'");
    target.imageSex = (ImageView) finder.castView(view, R.id.imageSex, "field 'imageSex'");
    view = finder.findRequiredView(source, R.id.rel_head, "field 'relHead'");
    target.relHead = (RelativeLayout) finder.castView(view, R.id.rel_head, "field 'relHead'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = (TextView) finder.castView(view, R.id.textUserName, "field 'textUserName'");
    // The ids layout_report_header and rel_head use underscores while their fields use camel case,
    // so renaming either side means changing the matching @Bind annotation too.
    view = finder.findRequiredView(source, R.id.layout_report_header, "field 'layoutReportHeader'");
    target.layoutReportHeader = (RelativeLayout) finder.castView(view, R.id.layout_report_header, "field 'layoutReportHeader'");
    view = finder.findRequiredView(source, R.id.tvReportTime, "field 'tvReportTime'");
    target.tvReportTime = (TextView) finder.castView(view, R.id.tvReportTime, "field 'tvReportTime'");
    view = finder.findRequiredView(source, R.id.tvReporter, "field 'tvReporter'");
    target.tvReporter = (TextView) finder.castView(view, R.id.tvReporter, "field 'tvReporter'");
    view = finder.findRequiredView(source, R.id.tvReporterReason, "field 'tvReporterReason'");
    target.tvReporterReason = (TextView) finder.castView(view, R.id.tvReporterReason, "field 'tvReporterReason'");
  }

  @Override public void unbind(T target) {
    target.imageHead = null;
    target.imageSex = null;
    target.relHead = null;
    target.textUserName = null;
    target.layoutReportHeader = null;
    target.tvReportTime = null;
    target.tvReporter = null;
    target.tvReporterReason = null;
  }
}
