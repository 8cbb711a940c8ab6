/*
 * Wires VoteDynamicListActivity to its layout. bind looks up five views by id in source, casts
 * each into the matching field of the activity, and attaches click handling to tvType and ivSort.
 * unbind clears those fields again.
 */
package cn.britenor.android.jyq.businessModel.votedynamic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class VoteDynamicListActivity$$ViewBinder<T extends VoteDynamicListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so every
        // view bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.wave_layout_vote, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout_vote, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        // DebouncingOnClickListener drops a second tap that comes while a click is still being
        // handled. It forwards to the activity's shared onClick, which tells tvType and ivSort
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onClick'");
        target.ivSort = finder.castView(view, R.id.ivSort, "field 'ivSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released with the layout; code that reaches them
        // after unbind sees null.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.titleBar = null;
        target.tvType = null;
        target.ivSort = null;
    }
}
