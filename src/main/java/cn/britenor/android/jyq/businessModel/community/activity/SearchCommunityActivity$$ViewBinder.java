/*
 * Attaches the views of SearchCommunityActivity's layout to its fifteen view fields and sends
 * clicks from six of them to onViewClicked. bind finds each view by id in source, casts it to the
 * field's type and stores it on target, attaching a click listener straight after the cast for the
 * clickable ones. unbind later sets the same fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public class SearchCommunityActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for every lookup, so each click listener has to be attached
     * while view still holds the view it belongs to.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception quoting this description if the id is absent, so a
        // layout that drops layoutCancel fails at bind time rather than later with a null field.
        // castView below likewise fails if the view is not a RelativeLayout.
        view = finder.findRequiredView(source, R.id.layoutCancel, "field 'layoutCancel' and method 'onViewClicked'");
        target.layoutCancel = (RelativeLayout) finder.castView(view, R.id.layoutCancel, "field 'layoutCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as a final parameter, so all six listeners call the same
                // activity, and onViewClicked tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = (TextView) finder.castView(view, R.id.tvSort, "field 'tvSort'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imageSearchDelete, "field 'imageSearchDelete' and method 'onViewClicked'");
        target.imageSearchDelete = (ImageView) finder.castView(view, R.id.imageSearchDelete, "field 'imageSearchDelete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etSearch and layoutSearch get no click listener; the activity adds the editor and text
        // listeners to etSearch itself.
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch'");
        target.layoutSearch = (RelativeLayout) finder.castView(view, R.id.layoutSearch, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.tvCreateCommunity, "field 'tvCreateCommunity' and method 'onViewClicked'");
        target.tvCreateCommunity = (TextView) finder.castView(view, R.id.tvCreateCommunity, "field 'tvCreateCommunity'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view under this id must be the project's XRecyclerView or a subclass, or the cast
        // fails.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.imageBtnDelete, "field 'imageBtnDelete' and method 'onViewClicked'");
        target.imageBtnDelete = (ImageButton) finder.castView(view, R.id.imageBtnDelete, "field 'imageBtnDelete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleHistoryLayout, "field 'titleHistoryLayout'");
        target.titleHistoryLayout = (LinearLayout) finder.castView(view, R.id.titleHistoryLayout, "field 'titleHistoryLayout'");
        view = finder.findRequiredView(source, R.id.flexboxHistoryLayout, "field 'flexboxHistoryLayout'");
        target.flexboxHistoryLayout = (FlexboxLayout) finder.castView(view, R.id.flexboxHistoryLayout, "field 'flexboxHistoryLayout'");
        view = finder.findRequiredView(source, R.id.flexboxHotLayout, "field 'flexboxHotLayout'");
        target.flexboxHotLayout = (FlexboxLayout) finder.castView(view, R.id.flexboxHotLayout, "field 'flexboxHotLayout'");
        view = finder.findRequiredView(source, R.id.layoutSearchHistory, "field 'layoutSearchHistory'");
        target.layoutSearchHistory = (ScrollView) finder.castView(view, R.id.layoutSearchHistory, "field 'layoutSearchHistory'");
        view = finder.findRequiredView(source, R.id.tvCreateCommunitySamll, "field 'tvCreateCommunitySamll' and method 'onViewClicked'");
        target.tvCreateCommunitySamll = (TextView) finder.castView(view, R.id.tvCreateCommunitySamll, "field 'tvCreateCommunitySamll'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
        target.layoutNoData = (LinearLayout) finder.castView(view, R.id.layoutNoData, "field 'layoutNoData'");
        view = finder.findRequiredView(source, R.id.tvSearchHotTitle, "field 'tvSearchHotTitle'");
        target.tvSearchHotTitle = (TextView) finder.castView(view, R.id.tvSearchHotTitle, "field 'tvSearchHotTitle'");
    }

    /**
     * Nulls the same fifteen fields that bind set, dropping the activity's references to its
     * views; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.layoutCancel = null;
        target.tvSort = null;
        target.imageSearchDelete = null;
        target.etSearch = null;
        target.layoutSearch = null;
        target.tvCreateCommunity = null;
        target.recyclerView = null;
        target.imageBtnDelete = null;
        target.titleHistoryLayout = null;
        target.flexboxHistoryLayout = null;
        target.flexboxHotLayout = null;
        target.layoutSearchHistory = null;
        target.tvCreateCommunitySamll = null;
        target.layoutNoData = null;
        target.tvSearchHotTitle = null;
    }
}
