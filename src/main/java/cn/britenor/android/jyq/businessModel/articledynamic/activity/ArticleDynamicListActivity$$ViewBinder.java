/*
 * Looks up the title bar, the wave refresh layout and the recycler view by resource id in the
 * source and stores them in the activity's fields; unbind sets the same three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.articledynamic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class ArticleDynamicListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.articledynamic.activity.ArticleDynamicListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing, so all
        // three ids must exist in the layout the activity inflates before bind runs.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.wave_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
