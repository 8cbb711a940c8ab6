/*
 * Binds and releases the seven views of one acquaintance-list row: bind looks up each view by
 * resource ID in the row layout, casts it to its field's type and stores it on the holder, and
 * unbind nulls the same seven fields.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

/**
 * Implements ButterKnife's binder contract for the adapter's ViewHolder; the holder's constructor
 * call to ButterKnife.bind reaches this bind method, with the row view as source.
 */
public class MyAcquaintanceListAdapter$ViewHolder$$ViewBinder<T extends MyAcquaintanceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the ID is absent from the row layout, and the quoted field
        // name is the text its error message uses.
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.imageHead, "field 'imageHead'");
        // castView fails when the found view is not of the field's declared type, so a layout
        // change must keep each widget class in step with these casts.
        target.imageHead = (CircleImageView) finder.castView(view, cn.britenor.android.jyq.R.id.imageHead, "field 'imageHead'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.rel_head, "field 'relHead'");
        target.relHead = (RelativeLayout) finder.castView(view, cn.britenor.android.jyq.R.id.rel_head, "field 'relHead'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.textUserName, "field 'textUserName'");
        target.textUserName = (TextView) finder.castView(view, cn.britenor.android.jyq.R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.attention_fans_icon, "field 'attentionFansIcon'");
        target.attentionFansIcon = (ImageView) finder.castView(view, cn.britenor.android.jyq.R.id.attention_fans_icon, "field 'attentionFansIcon'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.attentionBtn, "field 'attentionBtn'");
        target.attentionBtn = (RelativeLayout) finder.castView(view, cn.britenor.android.jyq.R.id.attentionBtn, "field 'attentionBtn'");
        view = finder.findRequiredView(source, R.id.tvCharacterTitle, "field 'tvCharacterTitle'");
        target.tvCharacterTitle = (TextView) finder.castView(view, R.id.tvCharacterTitle, "field 'tvCharacterTitle'");
        view = finder.findRequiredView(source, R.id.iconV, "field 'iconV'");
        target.iconV = (ImageView) finder.castView(view, R.id.iconV, "field 'iconV'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field bind set lets the holder drop its references to the row's views
        // once it is unbound.
        target.imageHead = null;
        target.relHead = null;
        target.textUserName = null;
        target.attentionFansIcon = null;
        target.attentionBtn = null;
        target.tvCharacterTitle = null;
        target.iconV = null;
    }
}
