/*
 * Connects a PublishCollectionSuccessfulActivity to its eighteen view fields and sets up its click
 * handling. bind finds each required view by id in the source, casts it to the field's type where
 * needed, and stores it on the target. Seven of the views also get a debouncing click listener,
 * and all seven call the same onViewClicked, which tells them apart by view id. unbind sets all
 * eighteen fields back to null, but the click listeners stay on their views.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PublishCollectionSuccessfulActivity$$ViewBinder<T extends PublishCollectionSuccessfulActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup. findRequiredView fails with the quoted text
        // when an id is missing, so the layout must contain all eighteen ids.
        View view;
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The text names both the field and the method because this view is stored and also made
        // clickable, so an error points at both uses.
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft' and method 'onViewClicked'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        // Each listener passes the clicked view itself, so onViewClicked can switch on its id. The
        // debouncing listener drops clicks that arrive before the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back layout shares onViewClicked with the other buttons; its case there only
        // finishes the activity.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        // line and centerLine are plain View fields, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.centerLine, "field 'centerLine'");
        target.centerLine = view;
        view = finder.findRequiredView(source, R.id.iv_icon_completed, "field 'ivIconCompleted'");
        target.ivIconCompleted = finder.castView(view, R.id.iv_icon_completed, "field 'ivIconCompleted'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
        target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
        // tvMoreDetails, tvBackToLib and the three publish texts below all follow the same steps:
        // store the cast view, then attach a listener that calls onViewClicked.
        view = finder.findRequiredView(source, R.id.tvMoreDetails, "field 'tvMoreDetails' and method 'onViewClicked'");
        target.tvMoreDetails = finder.castView(view, R.id.tvMoreDetails, "field 'tvMoreDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvBackToLib, "field 'tvBackToLib' and method 'onViewClicked'");
        target.tvBackToLib = finder.castView(view, R.id.tvBackToLib, "field 'tvBackToLib'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivIcon and tvName are only stored here; the activity fills them from the intent data.
        view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvPublishTips, "field 'tvPublishTips' and method 'onViewClicked'");
        target.tvPublishTips = finder.castView(view, R.id.tvPublishTips, "field 'tvPublishTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPublishCommodity, "field 'tvPublishCommodity' and method 'onViewClicked'");
        target.tvPublishCommodity = finder.castView(view, R.id.tvPublishCommodity, "field 'tvPublishCommodity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPublishBaby, "field 'tvPublishBaby' and method 'onViewClicked'");
        target.tvPublishBaby = finder.castView(view, R.id.tvPublishBaby, "field 'tvPublishBaby'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the field references only; it does not remove the listeners set in bind or change the
     * views.
     */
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
        target.centerLine = null;
        target.ivIconCompleted = null;
        target.tvSuccess = null;
        target.tvMoreDetails = null;
        target.tvBackToLib = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvPublishTips = null;
        target.tvPublishCommodity = null;
        target.tvPublishBaby = null;
    }
}
