/*
 * Fills the five view fields of MyCommunityListAdapterV20.ViewHolder through ButterKnife, which
 * the holder's constructor calls with ButterKnife.bind. bind finds each id in source and casts it
 * to the field's declared type, in the order remove icon, name, row layout, community icon and
 * check box. unbind nulls the same five fields.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class MyCommunityListAdapterV20$ViewHolder$$ViewBinder<T extends MyCommunityListAdapterV20.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'");
        target.ivRemove = finder.castView(view, R.id.ivRemove, "field 'ivRemove'");
        view = finder.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName'");
        target.tvCommunityName = finder.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'");
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
        view = finder.findRequiredView(source, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        target.ivCommunityIcon = finder.castView(view, R.id.ivCommunityIcon, "field 'ivCommunityIcon'");
        // castView casts to the field's type, so the view with id cbSelect must be a CheckBox and
        // ivCommunityIcon a CircleImageView, or binding fails here.
        view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
        target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    }

    @Override
    public void unbind(T target) {
        // Keep this list in step with bind: any field set there and not cleared here keeps its
        // view reachable after unbind.
        target.ivRemove = null;
        target.tvCommunityName = null;
        target.layoutItem = null;
        target.ivCommunityIcon = null;
        target.cbSelect = null;
    }
}
