/*
 * Fills the five fields of the pay-completed header holder by finding each required view by id in
 * the given source and casting it to the field's type; unbind sets all five back to null. The
 * holder's constructor runs this binding, so the fields are set before onCreate writes texts and
 * listeners onto them. No listeners are attached here.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PayCompletedActivity$HeaderViewHolder$$ViewBinder<T extends PayCompletedActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon_completed, "field 'ivIconCompleted'");
        target.ivIconCompleted = finder.castView(view, R.id.iv_icon_completed, "field 'ivIconCompleted'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
        target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
        view = finder.findRequiredView(source, R.id.tv_goto_market, "field 'tvGotoMarket'");
        target.tvGotoMarket = finder.castView(view, R.id.tv_goto_market, "field 'tvGotoMarket'");
        view = finder.findRequiredView(source, R.id.tv_goon_publish, "field 'tvGoonPublish'");
        target.tvGoonPublish = finder.castView(view, R.id.tv_goon_publish, "field 'tvGoonPublish'");
        // tvComment is the view that showGuestOrNot shows or hides.
        view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    }

    @Override
    public void unbind(T target) {
        target.ivIconCompleted = null;
        target.tvSuccess = null;
        target.tvGotoMarket = null;
        target.tvGoonPublish = null;
        target.tvComment = null;
    }
}
