/*
 * Looks up each view of EditVIPActivity in the given source, stores it in the matching field, and
 * hooks two click handlers that call back into the activity. bind must run before any of those
 * fields is read. unbind clears the same eleven fields but leaves the click listeners on the
 * views.
 */
package cn.britenor.android.jyq.businessModel.vip.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

/**
 * Generic on T so the binder also serves subclasses of the activity, whose inherited fields it
 * fills.
 */
public class EditVIPActivity$$ViewBinder<T extends EditVIPActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view in turn and is reused for every field.
        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // source. A layout missing any of these eleven ids therefore fails here, not on first use.
        view = finder.findRequiredView(source, R.id.imageBackIcon, "field 'imageBackIcon'");
        target.imageBackIcon = finder.castView(view, R.id.imageBackIcon, "field 'imageBackIcon'");
        // The description names both the field and the click method, so a missing view reports
        // both.
        view = finder.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'actionbarBackOnClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbarBack, "field 'actionbarBack'");
        // The debouncing listener drops a second click that arrives before its reset from the
        // previous click has run, so a double tap on back calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionbarBackOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
        target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.actionbarTitleLayout, "field 'actionbarTitleLayout'");
        target.actionbarTitleLayout = finder.castView(view, R.id.actionbarTitleLayout, "field 'actionbarTitleLayout'");
        view = finder.findRequiredView(source, R.id.rightLayout2Image, "field 'rightLayout2Image'");
        target.rightLayout2Image = finder.castView(view, R.id.rightLayout2Image, "field 'rightLayout2Image'");
        view = finder.findRequiredView(source, R.id.rightLayout2Text, "field 'rightLayout2Text'");
        target.rightLayout2Text = finder.castView(view, R.id.rightLayout2Text, "field 'rightLayout2Text'");
        // The save button's handler is wired the same debounced way, so a quick double tap sends
        // one save request, not two.
        view = finder.findRequiredView(source, R.id.rightLayout2, "field 'rightLayout2' and method 'rightLayout2OnClick'");
        target.rightLayout2 = finder.castView(view, R.id.rightLayout2, "field 'rightLayout2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightLayout2OnClick();
            }
        });
        // The same view serves the activity as both keyboard-open and keyboard-close list.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The layout id activity_vip_manage maps to the camel-cased field activityVipManage.
        view = finder.findRequiredView(source, R.id.activity_vip_manage, "field 'activityVipManage'");
        target.activityVipManage = finder.castView(view, R.id.activity_vip_manage, "field 'activityVipManage'");
    }

    /**
     * Only nulls references held by the activity; views and their listeners are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.imageBackIcon = null;
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.image1 = null;
        target.text1 = null;
        target.actionbarTitleLayout = null;
        target.rightLayout2Image = null;
        target.rightLayout2Text = null;
        target.rightLayout2 = null;
        target.recyclerView = null;
        target.activityVipManage = null;
    }
}
