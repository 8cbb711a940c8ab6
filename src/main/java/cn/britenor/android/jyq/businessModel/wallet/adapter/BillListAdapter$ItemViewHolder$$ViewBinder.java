/*
 * Finds the seven views of one bill row: weekday and time labels, a circular picture, amount,
 * remark, a state label and a divider. It stores each in the matching ItemViewHolder field, and
 * unbind sets all seven back to null. Every lookup is required, so a row layout missing any of
 * these ids makes bind throw instead of leaving a field null.
 */
package cn.britenor.android.jyq.businessModel.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class BillListAdapter$ItemViewHolder$$ViewBinder<T extends BillListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textWeek, "field 'textWeek'");
    target.textWeek = finder.castView(view, R.id.textWeek, "field 'textWeek'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
    target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
    view = finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.textMoney, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.textRemark, "field 'textRemark'");
    target.textRemark = finder.castView(view, R.id.textRemark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.textStateName, "field 'textStateName'");
    target.textStateName = finder.castView(view, R.id.textStateName, "field 'textStateName'");
    view = finder.findRequiredView(source, R.id.lines, "field 'lines'");
    // lines is declared as a plain View, so it is assigned directly without a cast.
    target.lines = view;
  }

  @Override
  public void unbind(T target) {
    target.textWeek = null;
    target.textTime = null;
    target.imagePicture = null;
    target.textMoney = null;
    target.textRemark = null;
    target.textStateName = null;
    target.lines = null;
  }
}
