/*
 * Wires ChooseScaleActivity's title text, list view and back button by id inside source, and
 * clears the two view fields in unbind. Back taps reach onBackClick through a listener that
 * ignores rapid repeat clicks.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ChooseScaleActivity$$ViewBinder<T extends ChooseScaleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout lacks this id, and its error message includes the
        // quoted description.
        target.actionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'"), R.id.actionbarTitle, "field 'actionbarTitle'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.actionbarBack, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.actionbarTitle = null;
        target.recyclerView = null;
    }
}
