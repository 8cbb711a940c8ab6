/*
 * Attaches the login screen's views to a LoginActivity instance and routes its taps to one
 * handler, using ButterKnife's generated binder shape. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type, and stores it on the target. Ten views,
 * tvAreaCode among them, get a debounced click listener that forwards to target.onClick. unbind
 * clears only the seven stored fields; the click listeners stay attached to their views.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by LoginActivity so the binder can write the activity's package-visible fields and
 * call its onClick directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from source,
        // so a layout lacking any of these ids fails here during binding rather than later with a
        // null field.
        view = finder.findRequiredView(source, R.id.tvAreaCode, "field 'tvAreaCode' and method 'onClick'");
        // castView casts to the field's type; a view of the wrong class in the layout fails at
        // this point, with the description naming the field.
        target.tvAreaCode = finder.castView(view, R.id.tvAreaCode, "field 'tvAreaCode'");
        // DebouncingOnClickListener suppresses a second click arriving before the first has been
        // re-enabled, so a double tap on any bound view reaches onClick only once; doClick then
        // dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field-only bindings: these views get no listener here, and each lookup, cast and
        // assignment happens in a single statement.
        target.editPhone = finder.castView(finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'"), R.id.editPhone, "field 'editPhone'");
        target.editPassworld = finder.castView(finder.findRequiredView(source, R.id.editPassworld, "field 'editPassworld'"), R.id.editPassworld, "field 'editPassworld'");
        target.btnDebugUser = finder.castView(finder.findRequiredView(source, R.id.btnDebugUser, "field 'btnDebugUser'"), R.id.btnDebugUser, "field 'btnDebugUser'");
        target.imageHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.imageHeaderTitle, "field 'imageHeaderTitle'"), R.id.imageHeaderTitle, "field 'imageHeaderTitle'");
        target.rootLayout = finder.castView(finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'"), R.id.rootLayout, "field 'rootLayout'");
        target.layout_login_three = finder.castView(finder.findRequiredView(source, R.id.layout_login_three, "field 'layout_login_three'"), R.id.layout_login_three, "field 'layout_login_three'");
        // Click-only bindings reuse the local view variable; the views are not stored on the
        // target, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tvQQ, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvWX, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvWB, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvfindPwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivPwdSee, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivWenhao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; it must match the field
        // assignments in bind, one for one.
        target.tvAreaCode = null;
        target.editPhone = null;
        target.editPassworld = null;
        target.btnDebugUser = null;
        target.imageHeaderTitle = null;
        target.rootLayout = null;
        target.layout_login_three = null;
    }
}
