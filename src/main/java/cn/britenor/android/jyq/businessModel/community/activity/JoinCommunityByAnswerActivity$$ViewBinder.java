/*
 * Connects JoinCommunityByAnswerActivity's annotated fields and click handler to its layout. bind
 * finds each view by id and casts it to its field's type, including the PhotoPickup widget. It
 * also wires the back button and the OK text to onViewClicked. unbind nulls every field that bind
 * set.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class JoinCommunityByAnswerActivity$$ViewBinder<T extends JoinCommunityByAnswerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout lacks the
        // id, so each listed view must exist in the layout this activity inflates.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener collapses rapid repeated clicks into one call; onViewClicked
        // then branches on the view id to show the back confirmation.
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
        // Assigned without a cast because the field is declared as a plain View.
        target.line = view;
        view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
        target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
        view = finder.findRequiredView(source, R.id.etAnswer, "field 'etAnswer'");
        target.etAnswer = finder.castView(view, R.id.etAnswer, "field 'etAnswer'");
        view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
        target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
        view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
        // castView casts to PhotoPickup, so the layout element with this id must be that widget or
        // a subclass, otherwise binding fails.
        target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
        view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
        // OK goes through the same handler, which validates the answer and photos and sends the
        // join request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Resets each bound field to null; the listeners set during bind remain attached to their
        // views.
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.tvQuestion = null;
        target.etAnswer = null;
        target.textCount = null;
        target.photoPickup = null;
        target.tvOk = null;
    }
}
