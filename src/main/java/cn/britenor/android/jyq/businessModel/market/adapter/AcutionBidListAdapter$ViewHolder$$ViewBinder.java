/*
 * Connects the bid-row ViewHolder's five annotated fields to views in a row layout. bind finds
 * each required id in the row and casts it to the field's type, and unbind sets the same fields
 * back to null. A missing id makes bind throw with the quoted field name.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class AcutionBidListAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.adapter.AcutionBidListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar field is a CircleImageView, so the view with this id must be of that type or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.textMoney, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind assigns.
    target.imageUserPicture = null;
    target.textUserName = null;
    target.textTime = null;
    target.textMoney = null;
    target.tvState = null;
  }
}
