/*
 * Connects the views of one member-list row to the fields of BaseMemberAdapter.ViewHolder, and
 * later lets go of them. bind looks up each id in the row through ButterKnife's Finder and casts
 * the view to the field's declared type. unbind nulls the same eleven fields, so the holder no
 * longer refers to the row's views.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BaseMemberAdapter$ViewHolder$$ViewBinder<T extends BaseMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // The quoted field name is used in the error ButterKnife raises when the id is missing
        // from the row layout.
        target.tv_rank = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'"), R.id.tv_rank, "field 'tv_rank'");

        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");

        target.iv_head = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'"), R.id.iv_head, "field 'iv_head'");

        target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");

        target.iv_rank = finder.castView((View) finder.findRequiredView(source, R.id.iv_rank, "field 'iv_rank'"), R.id.iv_rank, "field 'iv_rank'");

        target.iv_state_talk = finder.castView((View) finder.findRequiredView(source, R.id.iv_state_talk, "field 'iv_state_talk'"), R.id.iv_state_talk, "field 'iv_state_talk'");

        target.iv_state_sale = finder.castView((View) finder.findRequiredView(source, R.id.iv_state_sale, "field 'iv_state_sale'"), R.id.iv_state_sale, "field 'iv_state_sale'");

        target.tv_gruop = finder.castView((View) finder.findRequiredView(source, R.id.tv_gruop, "field 'tv_gruop'"), R.id.tv_gruop, "field 'tv_gruop'");

        target.tv_remark = finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");

        // view_line is declared as a plain View, so the cast to View is enough and castView is not
        // called.
        target.view_line = (View) finder.findRequiredView(source, R.id.view_line, "field 'view_line'");

        target.layoutGroup = finder.castView((View) finder.findRequiredView(source, R.id.layoutGroup, "field 'layoutGroup'"), R.id.layoutGroup, "field 'layoutGroup'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to one method must also be
        // added to the other.
        target.tv_rank = null;
        target.checkBox = null;
        target.iv_head = null;
        target.tv_name = null;
        target.iv_rank = null;
        target.iv_state_talk = null;
        target.iv_state_sale = null;
        target.tv_gruop = null;
        target.tv_remark = null;
        target.view_line = null;
        target.layoutGroup = null;
    }
}
