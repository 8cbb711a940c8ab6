/*
 * Binds the seven view fields of AttentionMsgNotifyAdapter.AttentionMsgItemViewHolder to views in
 * an attention_message_item row, and clears them again. bind finds each id in the source, casts
 * the view to the field's type and assigns it. unbind nulls the same fields. The holder's
 * constructor calls ButterKnife.bind(this, itemView), which runs bind, so holder fields and these
 * lines must change together.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AttentionMsgNotifyAdapter$AttentionMsgItemViewHolder$$ViewBinder<T extends AttentionMsgNotifyAdapter.AttentionMsgItemViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id or a view of the wrong type fails here with the quoted field text. The failure
     * happens when the holder is created, not later in onBindViewHolder.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.praise_name, "field 'praise_name'");
        target.praise_name = (TextView) finder.castView(view, R.id.praise_name, "field 'praise_name'");
        view = (View) finder.findRequiredView(source, R.id.praise_head, "field 'praise_head'");
        target.praise_head = (ImageView) finder.castView(view, R.id.praise_head, "field 'praise_head'");
        view = (View) finder.findRequiredView(source, R.id.praise_content, "field 'praise_content'");
        target.praise_content = (TextView) finder.castView(view, R.id.praise_content, "field 'praise_content'");
        view = (View) finder.findRequiredView(source, R.id.praise_time, "field 'praise_time'");
        target.praise_time = (TextView) finder.castView(view, R.id.praise_time, "field 'praise_time'");
        view = (View) finder.findRequiredView(source, R.id.praise_pic, "field 'praise_pic'");
        target.praise_pic = (ImageView) finder.castView(view, R.id.praise_pic, "field 'praise_pic'");
        view = (View) finder.findRequiredView(source, R.id.rel_dynamic, "field 'rel_dynamic'");
        target.rel_dynamic = (RelativeLayout) finder.castView(view, R.id.rel_dynamic, "field 'rel_dynamic'");
        view = (View) finder.findRequiredView(source, R.id.praise_community, "field 'praise_community'");
        target.praise_community = (TextView) finder.castView(view, R.id.praise_community, "field 'praise_community'");
    }

    /**
     * Nulls every field bind set, so the holder stops holding the row's views. It must cover the
     * same fields as bind.
     */
    @Override
    public void unbind(T target) {

        target.praise_name = null;
        target.praise_head = null;
        target.praise_content = null;
        target.praise_time = null;
        target.praise_pic = null;
        target.rel_dynamic = null;
        target.praise_community = null;
    }
}
