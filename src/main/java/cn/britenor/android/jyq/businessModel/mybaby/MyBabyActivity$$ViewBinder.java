/*
 * Connects MyBabyActivity to its layout: bind looks up the privacy button, back and more views in
 * the source, stores the privacy button in the activity's field, and routes clicks on all three to
 * the activity's single onClick through debouncing listeners. unbind clears only that field,
 * because the back and more views get listeners but are never stored.
 */
package cn.britenor.android.jyq.businessModel.mybaby;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MyBabyActivity$$ViewBinder<T extends MyBabyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names what needed the view and goes into the error ButterKnife
        // raises when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.ibPrivacy, "field 'ibPrivacy' and method 'onClick'");
        target.ibPrivacy = finder.castView(view, R.id.ibPrivacy, "field 'ibPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivMore, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.ibPrivacy = null;
    }
}
