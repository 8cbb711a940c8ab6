/*
 * Looks up each view that VoteDetailActivity uses in its layout and stores it in the matching
 * field. It also routes taps on ivJustShowOwner to ivJustShowOwnerClick. unbind clears the same
 * fields so the activity stops referring to those views.
 */
package cn.britenor.android.jyq.businessModel.vote.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;

/**
 * Type T lets this binder serve VoteDetailActivity or any subclass of it, since every field is
 * reached through target.
 */
public class VoteDetailActivity$$ViewBinder<T extends VoteDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the inflated layout. Its last argument names
        // both the field and the click method, so such a failure says which binding broke.
        view = finder.findRequiredView(source, R.id.ivJustShowOwner, "field 'ivJustShowOwner' and method 'ivJustShowOwnerClick'");
        target.ivJustShowOwner = finder.castView(view, R.id.ivJustShowOwner, "field 'ivJustShowOwner'");
        // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first
        // has been handled. target is final so this anonymous listener can call it later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivJustShowOwnerClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ibAddPhoto, "field 'ibAddPhoto'");
        target.ibAddPhoto = finder.castView(view, R.id.ibAddPhoto, "field 'ibAddPhoto'");
        // Here the layout id and the field name differ. Both description strings use the field
        // name, so errors point at etBottomNAVInput rather than editInputComment.
        view = finder.findRequiredView(source, R.id.editInputComment, "field 'etBottomNAVInput'");
        target.etBottomNAVInput = finder.castView(view, R.id.editInputComment, "field 'etBottomNAVInput'");
        view = finder.findRequiredView(source, R.id.ivZan, "field 'sparkButton'");
        target.sparkButton = finder.castView(view, R.id.ivZan, "field 'sparkButton'");
        view = finder.findRequiredView(source, R.id.layout_zan, "field 'bottomNAVPraiseBtn'");
        target.bottomNAVPraiseBtn = finder.castView(view, R.id.layout_zan, "field 'bottomNAVPraiseBtn'");
        view = finder.findRequiredView(source, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
        target.ibtnActionbarBack = finder.castView(view, R.id.ibtnActionbarBack, "field 'ibtnActionbarBack'");
        view = finder.findRequiredView(source, R.id.textActionbarTitle, "field 'textActionbarTitle'");
        target.textActionbarTitle = finder.castView(view, R.id.textActionbarTitle, "field 'textActionbarTitle'");
        view = finder.findRequiredView(source, R.id.ibtnMore, "field 'ibtnMore'");
        target.ibtnMore = finder.castView(view, R.id.ibtnMore, "field 'ibtnMore'");
        view = finder.findRequiredView(source, R.id.commentListView, "field 'commentListView'");
        target.commentListView = finder.castView(view, R.id.commentListView, "field 'commentListView'");
        // viewLines is declared as a plain View, so no castView step is needed.
        view = finder.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
        target.viewLines = view;
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Each field bound above is set to null. The click listener set on ivJustShowOwner is left on
     * that view.
     */
    @Override
    public void unbind(T target) {
        target.ivJustShowOwner = null;
        target.ibAddPhoto = null;
        target.etBottomNAVInput = null;
        target.sparkButton = null;
        target.bottomNAVPraiseBtn = null;
        target.ibtnActionbarBack = null;
        target.textActionbarTitle = null;
        target.ibtnMore = null;
        target.commentListView = null;
        target.viewLines = null;
        target.swipeLayout = null;
    }
}
