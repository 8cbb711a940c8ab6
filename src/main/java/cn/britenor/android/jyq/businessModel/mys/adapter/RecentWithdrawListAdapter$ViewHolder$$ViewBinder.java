/*
 * Looks up the name and account TextViews of a RecentWithdrawListAdapter.ViewHolder by id, as
 * required views cast to their field types, and stores them on the holder. unbind sets both fields
 * back to null.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RecentWithdrawListAdapter$ViewHolder$$ViewBinder<T extends RecentWithdrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvAccount = finder.castView((View) finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'"), R.id.tvAccount, "field 'tvAccount'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvAccount = null;
    }
}
