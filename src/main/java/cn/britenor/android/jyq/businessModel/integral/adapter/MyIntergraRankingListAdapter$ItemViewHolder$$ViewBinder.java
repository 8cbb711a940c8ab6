/*
 * Copies the five views of a ranking row, including the rank-number image, into the fields of a
 * MyIntergraRankingListAdapter.ItemViewHolder, and clears them on unbind. bind runs when the
 * holder's constructor calls ButterKnife.bind.
 */
package cn.britenor.android.jyq.businessModel.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyIntergraRankingListAdapter$ItemViewHolder$$ViewBinder<T extends MyIntergraRankingListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a row layout missing one fails when the holder is
   * created, with the field name in the message, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIcon, "field 'imageIcon'");
    target.imageIcon = (ImageView) finder.castView(view, R.id.imageIcon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.textName, "field 'textName'");
    view = finder.findRequiredView(source, R.id.textValueLeft, "field 'textValueLeft'");
    target.textValueLeft = (TextView) finder.castView(view, R.id.textValueLeft, "field 'textValueLeft'");
    view = finder.findRequiredView(source, R.id.imageRankingNumber, "field 'imageRankingNumber'");
    target.imageRankingNumber = (ImageView) finder.castView(view, R.id.imageRankingNumber, "field 'imageRankingNumber'");
    view = finder.findRequiredView(source, R.id.textValueRight, "field 'textValueRight'");
    target.textValueRight = (TextView) finder.castView(view, R.id.textValueRight, "field 'textValueRight'");
  }

  /**
   * Nulls each field that bind set, so the holder lets go of the row's views.
   */
  @Override public void unbind(T target) {
    target.imageIcon = null;
    target.textName = null;
    target.textValueLeft = null;
    target.imageRankingNumber = null;
    target.textValueRight = null;
  }
}
