/*
 * Looks up the title and time text views of one payment-history row by id and assigns them to a
 * PayListAdapter.ViewHolder. unbind sets both fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PayListAdapter$ViewHolder$$ViewBinder<T extends PayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPayTitle, "field 'tvPayTitle'");
    target.tvPayTitle = finder.castView(view, R.id.tvPayTitle, "field 'tvPayTitle'");
    view = finder.findRequiredView(source, R.id.tvPayTime, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tvPayTime, "field 'tvPayTime'");
  }

  @Override public void unbind(T target) {
    target.tvPayTitle = null;
    target.tvPayTime = null;
  }
}
