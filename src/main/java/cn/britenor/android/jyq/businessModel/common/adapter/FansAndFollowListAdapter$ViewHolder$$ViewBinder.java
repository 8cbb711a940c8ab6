/*
 * Fills the six view fields of FansAndFollowListAdapter.ViewHolder from views found by resource id
 * in a source, and nulls them on unbind. Each lookup goes through findRequiredView, which fails
 * with the quoted field description when the id is absent. castView then converts the view to the
 * field's type, such as CircleImageView for imageHead.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class FansAndFollowListAdapter$ViewHolder$$ViewBinder<T extends FansAndFollowListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageHead, "field 'imageHead'");
        target.imageHead = finder.castView(view, R.id.imageHead, "field 'imageHead'");
        view = finder.findRequiredView(source, R.id.iconV, "field 'iconV'");
        target.iconV = finder.castView(view, R.id.iconV, "field 'iconV'");
        // Ids and field names differ here: rel_head fills relHead, and below, attention_fans_icon
        // fills attentionFansIcon.
        view = finder.findRequiredView(source, R.id.rel_head, "field 'relHead'");
        target.relHead = finder.castView(view, R.id.rel_head, "field 'relHead'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.attention_fans_icon, "field 'attentionFansIcon'");
        target.attentionFansIcon = finder.castView(view, R.id.attention_fans_icon, "field 'attentionFansIcon'");
        view = finder.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn'");
        target.attentionBtn = finder.castView(view, R.id.attentionBtn, "field 'attentionBtn'");
    }

    /**
     * Releases every view reference set in bind.
     */
    @Override
    public void unbind(T target) {
        target.imageHead = null;
        target.iconV = null;
        target.relHead = null;
        target.textUserName = null;
        target.attentionFansIcon = null;
        target.attentionBtn = null;
    }
}
