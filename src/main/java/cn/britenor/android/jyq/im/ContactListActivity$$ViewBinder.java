/*
 * Looks up the activity's list view and empty-state label by id in bind, casting each to its field
 * type, and sets both fields back to null in unbind.
 */
package cn.britenor.android.jyq.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ContactListActivity$$ViewBinder<T extends ContactListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the layout has no view with this id, and the description
        // string names the field in that error.
        target.rvContactList = finder.castView((View) finder.findRequiredView(source, R.id.rvContactList, "field 'rvContactList'"), R.id.rvContactList, "field 'rvContactList'");
        target.tvNoData = finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    }

    @Override
    public void unbind(T target) {
        target.rvContactList = null;
        target.tvNoData = null;
    }
}
