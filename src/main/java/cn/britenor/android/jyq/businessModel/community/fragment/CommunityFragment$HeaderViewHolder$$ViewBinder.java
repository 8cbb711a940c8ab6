/*
 * ButterKnife view binder for CommunityFragment.HeaderViewHolder. bind finds each of ten views by
 * id in the source with findRequiredView, which throws with the quoted field name when an id is
 * missing, and stores each one in the holder. unbind sets all ten fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

import com.youth.banner.Banner;

public class CommunityFragment$HeaderViewHolder$$ViewBinder<T extends CommunityFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
        target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
        view = finder.findRequiredView(source, R.id.layoutBanner, "field 'banner'");
        // castView casts the found view to the field's declared type, here Banner, and reports the
        // id and field name if the view is of another type.
        target.banner = finder.castView(view, R.id.layoutBanner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        // viewTop, blueLine1, blueLine2 and view are declared as plain View, so the found view is
        // assigned directly without castView.
        target.viewTop = view;
        view = finder.findRequiredView(source, R.id.tvInterest, "field 'tvInterest'");
        target.tvInterest = finder.castView(view, R.id.tvInterest, "field 'tvInterest'");
        view = finder.findRequiredView(source, R.id.blueLine1, "field 'blueLine1'");
        target.blueLine1 = view;
        view = finder.findRequiredView(source, R.id.tvStreen, "field 'tvStreen'");
        target.tvStreen = finder.castView(view, R.id.tvStreen, "field 'tvStreen'");
        view = finder.findRequiredView(source, R.id.blueLine2, "field 'blueLine2'");
        target.blueLine2 = view;
        view = finder.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
        target.layoutMenu = finder.castView(view, R.id.layoutMenu, "field 'layoutMenu'");
        view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort'");
        target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, so the holder keeps no references to the
        // header's views afterwards.
        target.layoutButton = null;
        target.banner = null;
        target.viewTop = null;
        target.tvInterest = null;
        target.blueLine1 = null;
        target.tvStreen = null;
        target.blueLine2 = null;
        target.layoutMenu = null;
        target.ivSort = null;
        target.view = null;
    }
}
