/*
 * Binds CommunityGroupMemberActivity's view fields to the views found in a source by resource id,
 * and sends taps on three of those views to the activity's onClick. bind looks up each required
 * view, casts it into the matching field and, for tv_all, tvDel and tvTran, attaches a debouncing
 * click listener. unbind sets all nine bound fields back to null. bind has to run before the
 * activity reads these fields, and after unbind they must not be used.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

/**
 * T is any CommunityGroupMemberActivity subtype, so the binder writes the fields directly on the
 * target; those fields therefore cannot be private.
 */
public class CommunityGroupMemberActivity$$ViewBinder<T extends CommunityGroupMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup; every findRequiredView call replaces it before
        // it is cast or given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.editSearch, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.editSearch, "field 'editSearch'");
        // The description string names both the field and the click method, so a missing view is
        // reported against both.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        // The debouncing listener drops repeated taps that arrive in quick succession before
        // forwarding the view to onClick, whose switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_all, titleBar and layoutManage only get fields assigned and no listener; the
        // title bar's clicks are wired in the activity instead.
        view = finder.findRequiredView(source, R.id.layout_all, "field 'layout_all'");
        target.layout_all = finder.castView(view, R.id.layout_all, "field 'layout_all'");
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.layout_manage, "field 'layoutManage'");
        target.layoutManage = finder.castView(view, R.id.layout_manage, "field 'layoutManage'");
        view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onClick'");
        target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTran, "field 'tvTran' and method 'onClick'");
        target.tvTran = finder.castView(view, R.id.tvTran, "field 'tvTran'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the listeners set in bind stay attached to
        // the views themselves.
        target.recyclerView = null;
        target.tvNoData = null;
        target.editSearch = null;
        target.tv_all = null;
        target.layout_all = null;
        target.titleBar = null;
        target.layoutManage = null;
        target.tvDel = null;
        target.tvTran = null;
    }
}
