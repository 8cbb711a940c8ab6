/*
 * Binds the title bar, info text, picture picker and remark field of the info-data edit screen to
 * the target activity's fields, and clears them in unbind. The confirm view tvSure is looked up
 * only to attach a debounced click listener that calls onClick, so it has no field and unbind has
 * nothing to clear for it; a missing id makes bind fail.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class EditCharaInfoDataActivity$$ViewBinder<T extends EditCharaInfoDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
        target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
        view = finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'");
        target.edRemark = finder.castView(view, R.id.edRemark, "field 'edRemark'");
        view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Listeners set in bind remain on the views after these fields are cleared.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.tvInfo = null;
        target.photoPickup = null;
        target.edRemark = null;
    }
}
