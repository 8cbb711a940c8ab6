/*
 * Binds the footer holder's single tvMore field from the given view by resource id, and clears it
 * on unbind; bind must run before PayCompletedActivity sets tvMore's click listener.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PayCompletedActivity$FootViewHolder$$ViewBinder<T extends PayCompletedActivity.FootViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    }

    @Override
    public void unbind(T target) {
        target.tvMore = null;
    }
}
