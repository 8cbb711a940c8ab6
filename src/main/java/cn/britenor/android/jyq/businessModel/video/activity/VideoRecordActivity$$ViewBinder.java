/*
 * Connects VideoRecordActivity's twenty view fields to the views in its layout, and sends clicks
 * on five of them to the activity's single onClick method. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. Views that also declare a click method get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the same twenty fields. bind therefore has to run after the layout
 * has been inflated, and unbind only after bind.
 */
package cn.britenor.android.jyq.businessModel.video.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class VideoRecordActivity$$ViewBinder<T extends VideoRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView either returns the view or throws, using the quoted description to name
        // the missing field. These description strings appear only in such error messages.
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        // One local is reused for every binding that needs both a field and a listener, because
        // the listener must go on the same View object that is stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener drops repeat clicks until the main thread has reset it, so a
        // fast double tap reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                // All five listeners call this one method, which tells the buttons apart by
                // switching on the clicked view's id.
                target.onClick(clickedView);
            }
        });
        // The left header button id is stored as ivSwitchSplash, and the right one (next binding)
        // as ivSwitchCamera. Renaming either the id or the field means updating the matching
        // literal here.
        view = (View) finder.findRequiredView(source, R.id.iv_button_left, "field 'ivSwitchSplash' and method 'onClick'");
        target.ivSwitchSplash = finder.castView(view, R.id.iv_button_left, "field 'ivSwitchSplash'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_button_right, "field 'ivSwitchCamera' and method 'onClick'");
        target.ivSwitchCamera = finder.castView(view, R.id.iv_button_right, "field 'ivSwitchCamera'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        target.tvButtonRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'"), R.id.tv_button_right, "field 'tvButtonRight'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // This is the only field stored without castView, because its declared type is plain View.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvSecond = finder.castView((View) finder.findRequiredView(source, R.id.tvSecond, "field 'tvSecond'"), R.id.tvSecond, "field 'tvSecond'");
        target.tvSecondS = finder.castView((View) finder.findRequiredView(source, R.id.tvSecondS, "field 'tvSecondS'"), R.id.tvSecondS, "field 'tvSecondS'");
        target.ivRecordingRedPoint = finder.castView((View) finder.findRequiredView(source, R.id.ivRecordingRedPoint, "field 'ivRecordingRedPoint'"), R.id.ivRecordingRedPoint, "field 'ivRecordingRedPoint'");
        target.ivRecord = finder.castView((View) finder.findRequiredView(source, R.id.ivRecord, "field 'ivRecord'"), R.id.ivRecord, "field 'ivRecord'");
        // The field name is spelled as it stands on the activity; it must match exactly or the
        // assignment will not compile.
        view = (View) finder.findRequiredView(source, R.id.ivRecrodedDelete, "field 'ivRecrodedDelete' and method 'onClick'");
        target.ivRecrodedDelete = finder.castView(view, R.id.ivRecrodedDelete, "field 'ivRecrodedDelete'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivRecordOk, "field 'ivRecordOk' and method 'onClick'");
        target.ivRecordOk = finder.castView(view, R.id.ivRecordOk, "field 'ivRecordOk'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        target.layoutButton = finder.castView((View) finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'"), R.id.layoutButton, "field 'layoutButton'");
        target.layoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'"), R.id.layoutBottom, "field 'layoutBottom'");
        target.layoutCamera = finder.castView((View) finder.findRequiredView(source, R.id.layoutCamera, "field 'layoutCamera'"), R.id.layoutCamera, "field 'layoutCamera'");
        target.pbVideoRecording = finder.castView((View) finder.findRequiredView(source, R.id.pbVideoRecording, "field 'pbVideoRecording'"), R.id.pbVideoRecording, "field 'pbVideoRecording'");
        target.layoutProgress = finder.castView((View) finder.findRequiredView(source, R.id.layoutProgress, "field 'layoutProgress'"), R.id.layoutProgress, "field 'layoutProgress'");
        target.layoutVideo = finder.castView((View) finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'"), R.id.layoutVideo, "field 'layoutVideo'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference that bind set. The click listeners stay attached to the views
        // themselves.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivSwitchSplash = null;
        target.ivSwitchCamera = null;
        target.tvButtonRight = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.line = null;
        target.tvSecond = null;
        target.tvSecondS = null;
        target.ivRecordingRedPoint = null;
        target.ivRecord = null;
        target.ivRecrodedDelete = null;
        target.ivRecordOk = null;
        target.layoutButton = null;
        target.layoutBottom = null;
        target.layoutCamera = null;
        target.pbVideoRecording = null;
        target.layoutProgress = null;
        target.layoutVideo = null;
    }
}
