/*
 * Connects the settings screen's layout to its fields and click handlers through ButterKnife. bind
 * looks up each view by id inside source, stores ten of them in the target's fields and gives
 * sixteen of them a DebouncingOnClickListener that calls back into the target. Six ids share the
 * target's onClick(View), which tells them apart by view id. The other clickable views each get
 * their own method. unbind clears the ten fields again. The target calls ButterKnife.bind(this)
 * after setContentView, so every id here must exist in that layout.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * Binder for SettingNewActivity and its subclasses. It writes straight into the target's
 * package-private fields and calls its public click methods, so any renamed field or method must
 * also change here.
 */
public class SettingNewActivity$$ViewBinder<T extends SettingNewActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per bind. For each view it finds the view, optionally casts it into a field, and
     * then attaches a listener that captures the final target.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The cache size label is bound as a field only. It gets no click listener, because the
        // tap target for clearing the cache is layoutClearCache.
        target.textCacheNumber = finder.castView((View) finder.findRequiredView(source, R.id.textCacheNumber, "field 'textCacheNumber'"), R.id.textCacheNumber, "field 'textCacheNumber'");
        // findRequiredView fails with an exception that includes this description if the id is
        // absent from source. The text therefore names both the field and the method, so the
        // message points at what needs the view.
        View view = finder.findRequiredView(source, R.id.textPrivacyManage, "field 'textPrivacyManage' and method 'textPrivacyManageOnClick'");
        target.textPrivacyManage = finder.castView(view, R.id.textPrivacyManage, "field 'textPrivacyManage'");
        // DebouncingOnClickListener suppresses rapid repeated taps. One quick double tap therefore
        // calls the target method once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textPrivacyManageOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.textAddressManage, "field 'textAddressManage' and method 'textAddressManageOnClick'");
        target.textAddressManage = finder.castView(view, R.id.textAddressManage, "field 'textAddressManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textAddressManageOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.textWuliuManage, "field 'textWuliuManage' and method 'textWuliuManageOnClick'");
        target.textWuliuManage = finder.castView(view, R.id.textWuliuManage, "field 'textWuliuManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textWuliuManageOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.textFeedback, "field 'textFeedback' and method 'textFeedbackOnClick'");
        target.textFeedback = finder.castView(view, R.id.textFeedback, "field 'textFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textFeedbackOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnLoginOut, "field 'btnLoginOut' and method 'btnLoginOutOnClick'");
        target.btnLoginOut = finder.castView(view, R.id.btnLoginOut, "field 'btnLoginOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnLoginOutOnClick();
            }
        });
        // The click method here is also called textSafe, the same name as the field. The field
        // holds the view, and the method starts the account binding lookup.
        view = finder.findRequiredView(source, R.id.textSafe, "field 'textSafe' and method 'textSafe'");
        target.textSafe = finder.castView(view, R.id.textSafe, "field 'textSafe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textSafe();
            }
        });
        // This id forwards the clicked view to the shared onClick(View). That handler switches on
        // view.getId(), so the id must also appear in its case list.
        view = finder.findRequiredView(source, R.id.textMygrowth, "field 'textMygrowth' and method 'onClick'");
        target.textMygrowth = finder.castView(view, R.id.textMygrowth, "field 'textMygrowth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textFunctionHelp, "field 'textFunctionHelp' and method 'onClick'");
        target.textFunctionHelp = finder.castView(view, R.id.textFunctionHelp, "field 'textFunctionHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textService, "field 'textService' and method 'onClick'");
        target.textService = finder.castView(view, R.id.textService, "field 'textService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are looked up only to attach listeners. No field is written, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.textChangeInfo, "method 'textChangeInfoOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textChangeInfoOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.textBlacklistManage, "method 'textBlacklistManageOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textBlacklistManageOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.layoutClearCache, "method 'layoutClearCacheOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutClearCacheOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.textAbout, "method 'textAboutOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textAboutOnClick();
            }
        });
        // Like the next two ids, this one goes to the shared onClick(View). That makes six ids in
        // total routed through that single handler.
        view = finder.findRequiredView(source, R.id.textpingjia, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textyaoqing, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textfee, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the ten fields written in bind are set back to null. Listeners stay attached to their
     * views and still reference the target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        // After this line the target must not touch these fields; any use, for example in a late
        // network callback, would hit null.
        target.textCacheNumber = null;
        target.textPrivacyManage = null;
        target.textAddressManage = null;
        target.textWuliuManage = null;
        target.textFeedback = null;
        target.btnLoginOut = null;
        target.textSafe = null;
        target.textMygrowth = null;
        target.textFunctionHelp = null;
        target.textService = null;
    }
}
