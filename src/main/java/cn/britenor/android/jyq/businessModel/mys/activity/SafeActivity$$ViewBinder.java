/*
 * Wires SafeActivity's views and click handling from the layout reached through finder, and clears
 * the view references again. bind looks up each required view by id and casts it into the matching
 * field of target. It gives the three binding toggles, plus the password and phone-change entries,
 * a debounced listener that forwards to target.onClick. unbind nulls the eight view fields set in
 * bind.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // binding stops there rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvwx, "field 'tvwx'");
        target.tvwx = finder.castView(view, R.id.tvwx, "field 'tvwx'");
        // The same view object is both the field and the click source, so the listener below
        // attaches to tvboundwx itself.
        view = finder.findRequiredView(source, R.id.tvboundwx, "field 'tvboundwx' and method 'onClick'");
        target.tvboundwx = finder.castView(view, R.id.tvboundwx, "field 'tvboundwx'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a toggle does
        // not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvqq, "field 'tvqq'");
        target.tvqq = finder.castView(view, R.id.tvqq, "field 'tvqq'");
        view = finder.findRequiredView(source, R.id.tvboundqq, "field 'tvboundqq' and method 'onClick'");
        target.tvboundqq = finder.castView(view, R.id.tvboundqq, "field 'tvboundqq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvwb, "field 'tvwb'");
        target.tvwb = finder.castView(view, R.id.tvwb, "field 'tvwb'");
        view = finder.findRequiredView(source, R.id.tvboundwb, "field 'tvboundwb' and method 'onClick'");
        target.tvboundwb = finder.castView(view, R.id.tvboundwb, "field 'tvboundwb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutBind, "field 'layoutBind'");
        target.layoutBind = finder.castView(view, R.id.layoutBind, "field 'layoutBind'");
        // tvChangePsd and layoutChangePhone are bound for clicks only, with no field on target, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tvChangePsd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutChangePhone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only fields are reset; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvPhone = null;
        target.tvwx = null;
        target.tvboundwx = null;
        target.tvqq = null;
        target.tvboundqq = null;
        target.tvwb = null;
        target.tvboundwb = null;
        target.layoutBind = null;
    }
}
