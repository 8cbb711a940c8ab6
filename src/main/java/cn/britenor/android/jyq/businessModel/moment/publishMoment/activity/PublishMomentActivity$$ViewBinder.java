/*
 * Wires PublishMomentActivity's annotated view fields and its click handler to the inflated
 * layout. bind looks up each id through the ButterKnife finder against source, casts the view to
 * the field's type and stores it on target. For the location, add-title, publish and back views it
 * also installs a click listener that forwards to target.onClick. unbind clears the same twelve
 * fields afterwards.
 */
package cn.britenor.android.jyq.businessModel.moment.publishMoment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PublishMomentActivity$$ViewBinder<T extends PublishMomentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup throws, naming the quoted field, if the id is absent from source. A
        // layout missing any of these ids therefore stops bind at that lookup. The quoted text is
        // only used in that error message.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'tvTitle'"), R.id.header_title, "field 'tvTitle'");
        target.etTitle = finder.castView(finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'"), R.id.etTitle, "field 'etTitle'");
        target.etContent = finder.castView(finder.findRequiredView(source, R.id.etContent, "field 'etContent'"), R.id.etContent, "field 'etContent'");
        target.photoPickup = finder.castView(finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'"), R.id.photoPickup, "field 'photoPickup'");
        target.llPhotoPickup = finder.castView(finder.findRequiredView(source, R.id.llPhotoPickup, "field 'llPhotoPickup'"), R.id.llPhotoPickup, "field 'llPhotoPickup'");
        target.headerTopicLayout = finder.castView(finder.findRequiredView(source, R.id.headerTopicLayout, "field 'headerTopicLayout'"), R.id.headerTopicLayout, "field 'headerTopicLayout'");
        target.etLink = finder.castView(finder.findRequiredView(source, R.id.etLink, "field 'etLink'"), R.id.etLink, "field 'etLink'");
        // view is reused for the clickable ids because each needs the raw View for
        // setOnClickListener. All of them except the back button also need a cast copy for the
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvGetLocation' and method 'onClick'");
        target.tvGetLocation = finder.castView(view, R.id.tvLocation, "field 'tvGetLocation'");
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself.
        // Every one of these listeners calls the same target.onClick, which then switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAddTitle, "field 'tvAddTitle' and method 'onClick'");
        target.tvAddTitle = finder.castView(view, R.id.tvAddTitle, "field 'tvAddTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = finder.castView(view, R.id.tv_button, "field 'tvPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTextCount = finder.castView(finder.findRequiredView(source, R.id.tvTextCount, "field 'tvTextCount'"), R.id.tvTextCount, "field 'tvTextCount'");
        target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'"), R.id.layoutTitle, "field 'layoutTitle'");
        // The back button has no field; it is looked up only to attach its click listener.
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners stay on the views, and their anonymous
        // classes still capture target.
        target.tvTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.photoPickup = null;
        target.llPhotoPickup = null;
        target.headerTopicLayout = null;
        target.etLink = null;
        target.tvGetLocation = null;
        target.tvAddTitle = null;
        target.tvPublish = null;
        target.tvTextCount = null;
        target.layoutTitle = null;
    }
}
