/*
 * Connects ImageCropActivity's header, buttons, divider and crop view to its fields after
 * setContentView, as ButterKnife.bind(this) calls it. Each id is looked up in the activity's view
 * tree and cast to the field's type, and findRequiredView fails with the quoted field text when an
 * id is missing. The back layout and the confirm text view also get click handlers that forward to
 * onViewClicked, where the view id picks the action. unbind clears every field that bind set.
 */
package cn.britenor.android.jyq.widget.photoPickUp.cropImage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ImageCropActivity$$ViewBinder<T extends ImageCropActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops further clicks that arrive right after one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // No cast is needed here because the field is declared as a plain View.
        target.line = view;
        view = finder.findRequiredView(source, R.id.cropImageView, "field 'mCropImageView'");
        target.mCropImageView = finder.castView(view, R.id.cropImageView, "field 'mCropImageView'");
    }

    /**
     * The click listeners set in bind stay on their views; only the fields are cleared.
     */
    @Override public void unbind(T target) {
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;

        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;

        target.layoutRightButton = null;
        target.line = null;
        target.mCropImageView = null;
    }
}
