/*
 * Fills and clears the view fields of PublishListAdapter.ContentViewHolder. bind looks up each
 * required child view by resource id in the source and stores it on the holder, casting it to the
 * field's declared type where needed. unbind sets the same fourteen fields back to null. The
 * holder's constructor calls ButterKnife.bind, which reaches bind here; after unbind, any read of
 * these fields finds null.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * The bound on T lets the binder write the holder's package-private fields directly, which works
 * because both classes sit in the same package.
 */
public class PublishListAdapter$ContentViewHolder$$ViewBinder<T extends PublishListAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the description
        // string names the field in that failure message.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        // titleView, line2 and itemSpace are plain View fields, so they are stored without
        // castView.
        target.titleView = view;
        view = finder.findRequiredView(source, R.id.ivBrandLogo, "field 'ivBrandLogo'");
        // castView converts the found view to the field's type, here CircleImageView, and reports
        // the id and field if the type does not match.
        target.ivBrandLogo = finder.castView(view, R.id.ivBrandLogo, "field 'ivBrandLogo'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tvBrandRemard, "field 'tvBrandRemard'");
        target.tvBrandRemard = finder.castView(view, R.id.tvBrandRemard, "field 'tvBrandRemard'");
        view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
        target.tvNew = finder.castView(view, R.id.tvNew, "field 'tvNew'");
        view = finder.findRequiredView(source, R.id.recyclerViewList, "field 'recyclerViewList'");
        target.recyclerViewList = finder.castView(view, R.id.recyclerViewList, "field 'recyclerViewList'");
        // The ids tv_time and tv_time2 are named differently from their fields; the description
        // string follows the field name.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
        target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
        target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
        view = finder.findRequiredView(source, R.id.recyclerViewSenList, "field 'recyclerViewSenList'");
        target.recyclerViewSenList = finder.castView(view, R.id.recyclerViewSenList, "field 'recyclerViewSenList'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.item_space, "field 'itemSpace'");
        target.itemSpace = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, in the same order, so the holder keeps no view
        // references; logoTarget is not touched here.
        target.titleView = null;
        target.ivBrandLogo = null;
        target.tvTitle = null;
        target.tvCount = null;
        target.tvBrandRemard = null;
        target.tvNew = null;
        target.recyclerViewList = null;
        target.tvTime = null;
        target.tvTime2 = null;
        target.tvCommentCount = null;
        target.layoutTime = null;
        target.recyclerViewSenList = null;
        target.line2 = null;
        target.itemSpace = null;
    }
}
