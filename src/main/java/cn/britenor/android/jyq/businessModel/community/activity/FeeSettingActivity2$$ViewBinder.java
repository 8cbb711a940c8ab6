/*
 * Connects FeeSettingActivity2's annotated fields and click handler to its layout. bind looks up
 * each view by resource id, casts it to the field's type and stores it on the target. The back
 * button and the finish text both get a listener that forwards to onViewClicked. unbind sets the
 * same fields back to null so the activity no longer holds its views after teardown.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class FeeSettingActivity2$$ViewBinder<T extends FeeSettingActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted string names
        // the field in that error message; the same pattern repeats for every view below.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a quick
        // double tap reaches onViewClicked once; onViewClicked tells the two clickable views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The line field is a plain View, so no cast is needed and the found view is assigned
        // directly.
        target.line = view;
        view = finder.findRequiredView(source, R.id.rbStillFee, "field 'rbStillFee'");
        target.rbStillFee = finder.castView(view, R.id.rbStillFee, "field 'rbStillFee'");
        view = finder.findRequiredView(source, R.id.rbPayAfterDay, "field 'rbPayAfterDay'");
        target.rbPayAfterDay = finder.castView(view, R.id.rbPayAfterDay, "field 'rbPayAfterDay'");
        view = finder.findRequiredView(source, R.id.etStartPayInDay, "field 'etStartPayInDay'");
        target.etStartPayInDay = finder.castView(view, R.id.etStartPayInDay, "field 'etStartPayInDay'");
        view = finder.findRequiredView(source, R.id.layoutPayByCurrentPrice, "field 'layoutPayByCurrentPrice'");
        target.layoutPayByCurrentPrice = finder.castView(view, R.id.layoutPayByCurrentPrice, "field 'layoutPayByCurrentPrice'");
        view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
        // Same forwarding as the back button, so the finish text also reaches onViewClicked, where
        // validation and saving happen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order; the click listeners attached in
        // bind are not removed here.
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.rbStillFee = null;
        target.rbPayAfterDay = null;
        target.etStartPayInDay = null;
        target.layoutPayByCurrentPrice = null;
        target.tvFinish = null;
    }
}
