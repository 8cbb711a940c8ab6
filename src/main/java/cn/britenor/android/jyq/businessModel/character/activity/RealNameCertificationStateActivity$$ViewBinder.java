/*
 * Binds the views of the real-name certification state screen into a
 * RealNameCertificationStateActivity and wires its clicks. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. Three of
 * the views also get a debouncing click listener that forwards to the target's onViewClicked,
 * which tells them apart by id. unbind clears the same seventeen fields that bind assigns.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class RealNameCertificationStateActivity$$ViewBinder<T extends RealNameCertificationStateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single View local is reused for every lookup, so each click listener must be attached
        // before the next findRequiredView call replaces the reference.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so every id listed here must exist in the activity's layout. castView
        // likewise reports the field when the view is not of the declared type.
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'");
        target.tvButtonLeft = (TextView) finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        // The description also mentions onViewClicked because this view is a click target, so a
        // missing view breaks both the field and the handler.
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
        // onViewClicked once. doClick hands the clicked view on so the activity can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = (ImageView) finder.castView(view, R.id.iv_button, "field 'ivButton'");
        // Clicks on tv_button reach onViewClicked, where they open the confirmation dialog.
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = (RelativeLayout) finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        // The line field is declared as a plain View, so the found view is stored without a
        // castView check.
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tvState, "field 'tvState'");
        view = (View) finder.findRequiredView(source, R.id.tvStateNote, "field 'tvStateNote'");
        target.tvStateNote = (TextView) finder.castView(view, R.id.tvStateNote, "field 'tvStateNote'");
        view = (View) finder.findRequiredView(source, R.id.tvReasonList, "field 'tvReasonList'");
        target.tvReasonList = (TextView) finder.castView(view, R.id.tvReasonList, "field 'tvReasonList'");
        view = (View) finder.findRequiredView(source, R.id.tvMyInfo, "field 'tvMyInfo'");
        target.tvMyInfo = (TextView) finder.castView(view, R.id.tvMyInfo, "field 'tvMyInfo'");
        view = (View) finder.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'");
        target.ivUserIcon = (CircleImageView) finder.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvIdCardNo, "field 'tvIdCardNo'");
        target.tvIdCardNo = (TextView) finder.castView(view, R.id.tvIdCardNo, "field 'tvIdCardNo'");
        // The layout id photoList is stored in the field recyclerView, so searching for either
        // name alone misses this pairing.
        view = (View) finder.findRequiredView(source, R.id.photoList, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.photoList, "field 'recyclerView'");
        // The activity shows this view only for the failure state, but it is still looked up as
        // required and must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.tvUpdateRealNameCertificationInfo, "field 'tvUpdateRealNameCertificationInfo' and method 'onViewClicked'");
        target.tvUpdateRealNameCertificationInfo = (TextView) finder.castView(view, R.id.tvUpdateRealNameCertificationInfo, "field 'tvUpdateRealNameCertificationInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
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
        target.tvState = null;
        target.tvStateNote = null;
        target.tvReasonList = null;
        target.tvMyInfo = null;
        target.ivUserIcon = null;
        target.tvName = null;
        target.tvIdCardNo = null;
        target.recyclerView = null;
        target.tvUpdateRealNameCertificationInfo = null;
    }
}
