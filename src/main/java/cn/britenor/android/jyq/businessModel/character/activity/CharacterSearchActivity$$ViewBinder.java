/*
 * Binds edSearch, wave_layout and recyclerview of CharacterSearchActivity and makes tvCancel call
 * its onClick through a debounced listener. unbind sets those three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CharacterSearchActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.character.activity.CharacterSearchActivity>
implements ButterKnife.ViewBinder<T> { public CharacterSearchActivity$$ViewBinder () { } @java.lang.Override @java.lang.SuppressWarnings("unchecked") public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The layout id is editShearch while the field is edSearch, so the description names the
        // field and the lookup uses the id.
        view = finder.findRequiredView(source, R.id.editShearch, "field 'edSearch'");
        target.edSearch = finder.castView(view, R.id.editShearch, "field 'edSearch'");

        view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
        target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");

        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");

        // tvCancel has no field, only a listener, so unbind has nothing to clear for it.
        // ButterKnife still throws if the view is missing from the layout.
        view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.edSearch = null;

        target.wave_layout = null;

        target.recyclerview = null;

    }
}
