/*
 * Connects SelectRrovinceActivity to its inflated layout: bind finds each required view in source
 * by id, casts it to the field's type and stores it on the target, then routes clicks on the back
 * bar to actionbarBackOnClick through a debouncing listener that drops rapid repeat clicks; unbind
 * clears the view fields.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectRrovinceActivity$$ViewBinder<T extends SelectRrovinceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error, so a layout lacking any of these views fails at bind time.
        target.wave_layout = finder.castView((View) finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'"), R.id.wave_layout, "field 'wave_layout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.actionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'"), R.id.actionbarTitle, "field 'actionbarTitle'");
        target.imageBackIcon = finder.castView((View) finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'"), R.id.imageBackIcon, "field 'imageBackIcon'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionbarBackOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared; the click listener stays on the back view.
        target.wave_layout = null;
        target.recyclerView = null;
        target.actionbarTitle = null;
        target.imageBackIcon = null;
    }
}
