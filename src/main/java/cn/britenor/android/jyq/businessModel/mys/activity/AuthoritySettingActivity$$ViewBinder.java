/*
 * Attaches the five permission switches of AuthoritySettingActivity to the views with matching ids
 * in the given source, and detaches them again on unbind. Each findRequiredView fails with the
 * quoted field text if its id is absent from the layout. castView casts the view to the field's
 * Switch type. bind has to run before the activity reads or sets any of these switches.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AuthoritySettingActivity$$ViewBinder<T extends AuthoritySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swBlockDynamic, "field 'swBlockDynamic'");
    target.swBlockDynamic = finder.castView(view, R.id.swBlockDynamic, "field 'swBlockDynamic'");
    view = finder.findRequiredView(source, R.id.swForbidSeeing, "field 'swForbidSeeing'");
    target.swForbidSeeing = finder.castView(view, R.id.swForbidSeeing, "field 'swForbidSeeing'");
    view = finder.findRequiredView(source, R.id.swBlockGoods, "field 'swBlockGoods'");
    target.swBlockGoods = finder.castView(view, R.id.swBlockGoods, "field 'swBlockGoods'");
    view = finder.findRequiredView(source, R.id.swForbidBuying, "field 'swForbidBuying'");
    target.swForbidBuying = finder.castView(view, R.id.swForbidBuying, "field 'swForbidBuying'");
    view = finder.findRequiredView(source, R.id.swForbidActionWithMe, "field 'swForbidActionWithMe'");
    target.swForbidActionWithMe = finder.castView(view, R.id.swForbidActionWithMe, "field 'swForbidActionWithMe'");
  }

  /**
   * Nulls the same five fields that bind set, so any later code that reaches a switch gets null.
   */
  @Override public void unbind(T target) {
    target.swBlockDynamic = null;
    target.swForbidSeeing = null;
    target.swBlockGoods = null;
    target.swForbidBuying = null;
    target.swForbidActionWithMe = null;
  }
}
