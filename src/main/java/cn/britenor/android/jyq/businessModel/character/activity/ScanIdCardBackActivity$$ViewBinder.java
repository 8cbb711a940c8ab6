/*
 * Binds the views of the ID card back scan screen into a ScanIdCardBackActivity. bind finds each
 * view by id in the source, casts it to the field's type and stores it on the target. The back
 * button and the take-photo image also get a debouncing click listener that calls the target's
 * onViewClicked, which switches on the view id. unbind nulls the eleven fields that bind sets.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ScanIdCardBackActivity$$ViewBinder<T extends ScanIdCardBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one View local is reassigned on each lookup, so each listener is attached right
        // after its own view is found.
        View view;
        // findRequiredView reports the quoted field when the id is missing from the inflated
        // layout, so that layout must contain every id listed here; castView does the same for a
        // type mismatch.
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = (TextView) finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
        // Unlike the back and take-photo views, tv_button gets no listener here, so taps on it
        // reach no handler on this screen.
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        // The line field is declared as View, so no castView check is needed.
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // Tapping this image starts the camera flow in the activity, which first checks the OCR
        // token.
        view = (View) finder.findRequiredView(source, R.id.ivTakePhoto, "field 'ivTakePhoto' and method 'onViewClicked'");
        target.ivTakePhoto = (ImageView) finder.castView(view, R.id.ivTakePhoto, "field 'ivTakePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'");
        target.tvTitle2 = (TextView) finder.castView(view, R.id.tvTitle2, "field 'tvTitle2'");
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.tvTitle = null;
        target.ivTakePhoto = null;
        target.tvTitle2 = null;
    }
}
