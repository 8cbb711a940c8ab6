/*
 * Binds the web screen's title bar, progress bar, web view and button areas to fields on the
 * target. bind finds each required view by id, casts it to the field's type, and attaches
 * debounced click listeners to the share view and the back button. unbind clears all ten fields.
 * bind must run before the activity's hooks or findView use these fields;
 * BaseWebViewActivity.onCreate calls ButterKnife.bind right after setContentView.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.FoundWebView;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name differs from the view id: textTitleBarTitle goes into actionbarTitle.
        view = finder.findRequiredView(source, R.id.textTitleBarTitle, "field 'actionbarTitle'");
        target.actionbarTitle = finder.castView(view, R.id.textTitleBarTitle, "field 'actionbarTitle'");
        view = finder.findRequiredView(source, R.id.actionbarTitleLayout, "field 'actionbarTitleLayout'");
        target.actionbarTitleLayout = finder.castView(view, R.id.actionbarTitleLayout, "field 'actionbarTitleLayout'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
        target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // ibtnRight is declared as a plain View, so it is stored without a cast. Its click calls
        // shearOnClick, which opens the share dialog.
        view = finder.findRequiredView(source, R.id.ibtnRight, "field 'ibtnRight' and method 'shearOnClick'");
        target.ibtnRight = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a double tap creates only one share dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shearOnClick();
            }
        });
        // The title-bar back button calls backOnClick, the same method the system back key uses,
        // so both first step back through web history.
        view = finder.findRequiredView(source, R.id.ibtnTitleBarBack, "field 'ibtnTitleBarBack' and method 'backOnClick'");
        target.ibtnTitleBarBack = finder.castView(view, R.id.ibtnTitleBarBack, "field 'ibtnTitleBarBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.buttonLayout, "field 'buttonLayout'");
        target.buttonLayout = finder.castView(view, R.id.buttonLayout, "field 'buttonLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity drops its view references after
        // unbinding.
        target.actionbarTitle = null;
        target.actionbarTitleLayout = null;
        target.image1 = null;
        target.text1 = null;
        target.pb_loading = null;
        target.wv = null;
        target.layoutMain = null;
        target.ibtnRight = null;
        target.ibtnTitleBarBack = null;
        target.buttonLayout = null;
    }
}
