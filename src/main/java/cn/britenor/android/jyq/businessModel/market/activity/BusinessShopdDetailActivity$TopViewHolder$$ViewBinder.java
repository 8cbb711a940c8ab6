/*
 * Binds the twelve views of the shop header layout into a TopViewHolder by resource id, and nulls
 * them again in unbind. No listeners are attached here. The activity sets its own click handlers
 * on the tab labels and the good-rate text after binding.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class BusinessShopdDetailActivity$TopViewHolder$$ViewBinder<T extends BusinessShopdDetailActivity.TopViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Here source is the inflated header view passed to the holder's constructor, not the
     * activity, so every lookup searches only inside that header. Each lookup is required and is
     * cast to the field's type; a missing id or a wrong view class stops binding with an error
     * naming the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.layoutAvatar, "field 'layoutAvatar'");
        target.layoutAvatar = finder.castView(view, R.id.layoutAvatar, "field 'layoutAvatar'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
        target.tvRate = finder.castView(view, R.id.tvRate, "field 'tvRate'");
        view = finder.findRequiredView(source, R.id.tvTodayVisit, "field 'tvTodayVisit'");
        target.tvTodayVisit = finder.castView(view, R.id.tvTodayVisit, "field 'tvTodayVisit'");
        view = finder.findRequiredView(source, R.id.tvTotalVisit, "field 'tvTotalVisit'");
        target.tvTotalVisit = finder.castView(view, R.id.tvTotalVisit, "field 'tvTotalVisit'");
        view = finder.findRequiredView(source, R.id.layout_businessmen_info, "field 'layoutBusinessmenInfo'");
        target.layoutBusinessmenInfo = finder.castView(view, R.id.layout_businessmen_info, "field 'layoutBusinessmenInfo'");
        view = finder.findRequiredView(source, R.id.tvHomePage, "field 'tvHomePage'");
        target.tvHomePage = finder.castView(view, R.id.tvHomePage, "field 'tvHomePage'");
        view = finder.findRequiredView(source, R.id.tvNews, "field 'tvNews'");
        target.tvNews = finder.castView(view, R.id.tvNews, "field 'tvNews'");
        view = finder.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
        target.layoutMenu = finder.castView(view, R.id.layoutMenu, "field 'layoutMenu'");
        view = finder.findRequiredView(source, R.id.tvGoodRate, "field 'tvGoodRate'");
        target.tvGoodRate = finder.castView(view, R.id.tvGoodRate, "field 'tvGoodRate'");

    }

    /**
     * Nulling the fields drops the holder's references to the header views.
     */
    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.ivSex = null;
        target.layoutAvatar = null;
        target.tvName = null;
        target.tvRate = null;
        target.tvTodayVisit = null;
        target.tvTotalVisit = null;
        target.layoutBusinessmenInfo = null;
        target.tvHomePage = null;
        target.tvNews = null;
        target.layoutMenu = null;
        target.tvGoodRate = null;

    }
}
