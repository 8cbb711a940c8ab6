/*
 * Connects the seven views of a community-member row to the fields of
 * CommunityPersonAdapter.ViewHolder through ButterKnife. bind looks each view up by its id and
 * casts it to the field's type. unbind sets all seven fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * Works for CommunityPersonAdapter.ViewHolder or any subclass of it.
 */
public class CommunityPersonAdapter$ViewHolder$$ViewBinder<T extends CommunityPersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id must be present in item_community_person, because findRequiredView fails on a
     * missing view. The string names the field in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        view = finder.findRequiredView(source, R.id.name_person, "field 'name_person'");
        target.name_person = finder.castView(view, R.id.name_person, "field 'name_person'");
        view = finder.findRequiredView(source, R.id.desc1, "field 'desc1'");
        target.desc1 = finder.castView(view, R.id.desc1, "field 'desc1'");
        view = finder.findRequiredView(source, R.id.desc2, "field 'desc2'");
        target.desc2 = finder.castView(view, R.id.desc2, "field 'desc2'");
        view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
        target.rank = finder.castView(view, R.id.rank, "field 'rank'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    /**
     * Clears the same seven fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.iv_pic = null;
        target.name_person = null;
        target.desc1 = null;
        target.desc2 = null;
        target.rank = null;
        target.name = null;
        target.time = null;
    }
}
