/*
 * Looks up each bound view of a CharacterDataActivity in the given source, casts it, and stores it
 * in the matching field. It also sends clicks on three views to the activity's onClick through
 * debouncing listeners. bind must run before the activity touches any of these fields. unbind only
 * clears the nine stored view fields; the click listeners stay set on their views.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CharacterDataActivity$$ViewBinder<T extends CharacterDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source; the quoted text names
        // the field or method in that error message.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tvInfoType, "field 'tvInfoType'");
        target.tvInfoType = finder.castView(view, R.id.tvInfoType, "field 'tvInfoType'");
        view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'");
        target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
        view = finder.findRequiredView(source, R.id.layout_uploaded, "field 'layout_uploaded'");
        target.layout_uploaded = finder.castView(view, R.id.layout_uploaded, "field 'layout_uploaded'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'");
        target.edRemark = finder.castView(view, R.id.edRemark, "field 'edRemark'");
        view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
        target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
        // tvLook is both a stored field and a click target, so the same found view is cast into
        // the field and then given a listener.
        view = finder.findRequiredView(source, R.id.tvLook, "field 'tvLook' and method 'onClick'");
        target.tvLook = finder.castView(view, R.id.tvLook, "field 'tvLook'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_type and tvUpload are only click targets: they get a listener but are never
        // stored in a field.
        view = finder.findRequiredView(source, R.id.layout_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUpload, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields written in bind are cleared; layout_type and tvUpload were never stored,
        // so they need no reset.
        target.titleBar = null;
        target.tvInfoType = null;
        target.layoutPhoto = null;
        target.layout_uploaded = null;
        target.gridView = null;
        target.tvInfo = null;
        target.edRemark = null;
        target.photoPickup = null;
        target.tvLook = null;
    }
}
