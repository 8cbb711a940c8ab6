/*
 * Generated ButterKnife binder that fills the detail screen's view fields on
 * BabyShowDetailActivity. bind looks up each view by its resource id in source, casts it to the
 * field's type and stores it on target; unbind sets the same fields back to null. The activity's
 * onCreate calls ButterKnife.bind(this), which runs bind with the activity as both target and
 * source, so every field here is set before initView uses it. The quoted "field '...'" strings
 * only feed ButterKnife's error messages and play no part in the lookup.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;

import com.varunest.sparkbutton.SparkButton;

/**
 * The type bound lets one binder serve BabyShowDetailActivity or any subclass, since it only
 * writes fields declared on the activity.
 */
public class BabyShowDetailActivity$$ViewBinder<T extends BabyShowDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field, when the layout has no view with this id, and
        // castView throws the same way when the view has another type. So a layout edit that drops
        // or retypes one of these ids fails at bind time, not later.
        target.ibtnActionbarBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'"), R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
        target.textActionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'"), R.id.textActionbarTitle, "field 'textActionbarTitle'");
        target.ibtnMore = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ibtnMore, "field 'ibtnMore'"), R.id.ibtnMore, "field 'ibtnMore'");
        target.commentListView = (CommentListView) finder.castView((View) finder.findRequiredView(source, R.id.commentListView, "field 'commentListView'"), R.id.commentListView, "field 'commentListView'");
        // viewLines is declared as a plain View, so no castView step is needed for it.
        target.viewLines = (View) finder.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
        target.ibAddPhoto = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ibAddPhoto, "field 'ibAddPhoto'"), R.id.ibAddPhoto, "field 'ibAddPhoto'");
        target.etBottomNAVInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etBottomNAVInput, "field 'etBottomNAVInput'"), R.id.etBottomNAVInput, "field 'etBottomNAVInput'");
        target.bottomNAVCommentBtnIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bottomNAVCommentBtnIcon, "field 'bottomNAVCommentBtnIcon'"), R.id.bottomNAVCommentBtnIcon, "field 'bottomNAVCommentBtnIcon'");
        target.bottomNAVCommentBtnText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottomNAVCommentBtnText, "field 'bottomNAVCommentBtnText'"), R.id.bottomNAVCommentBtnText, "field 'bottomNAVCommentBtnText'");
        target.bottomNAVCommentBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn'"), R.id.bottomNAVCommentBtn, "field 'bottomNAVCommentBtn'");
        // The id spark_button goes to an ImageView named sparkButton, and spark_button_real on the
        // next line goes to the real SparkButton. The activity draws the praise state on the first
        // and plays the animation on the second.
        target.sparkButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.spark_button, "field 'sparkButton'"), R.id.spark_button, "field 'sparkButton'");
        target.sparkButtonReal = (SparkButton) finder.castView((View) finder.findRequiredView(source, R.id.spark_button_real, "field 'sparkButtonReal'"), R.id.spark_button_real, "field 'sparkButtonReal'");
        target.bottomNAVPraiseBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomNAVPraiseBtn, "field 'bottomNAVPraiseBtn'"), R.id.bottomNAVPraiseBtn, "field 'bottomNAVPraiseBtn'");
        target.bottomNavRootLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomNavRootLayout, "field 'bottomNavRootLayout'"), R.id.bottomNavRootLayout, "field 'bottomNavRootLayout'");
        target.swipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Nulls the same fifteen fields that bind set, so any code that touches them after this must
     * allow for null.
     */
    @Override
    public void unbind(T target) {
        target.ibtnActionbarBack = null;
        target.textActionbarTitle = null;
        target.ibtnMore = null;
        target.commentListView = null;
        target.viewLines = null;
        target.ibAddPhoto = null;
        target.etBottomNAVInput = null;
        target.bottomNAVCommentBtnIcon = null;
        target.bottomNAVCommentBtnText = null;
        target.bottomNAVCommentBtn = null;
        target.sparkButton = null;
        target.sparkButtonReal = null;
        target.bottomNAVPraiseBtn = null;
        target.bottomNavRootLayout = null;
        target.swipeLayout = null;
    }
}
