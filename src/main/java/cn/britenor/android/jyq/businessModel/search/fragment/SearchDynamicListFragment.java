/*
 * Moment search results page. It gives the search base class a MomentListAdapter set up for
 * search, forwards each list through adapterSetData, and passes adapterRecycler on to the
 * adapter's recycler method.
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListAdapter;
import cn.britenor.android.jyq.businessModel.search.base.BaseSearchFragment;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 搜索 动态
 */
public class SearchDynamicListFragment extends BaseSearchFragment {


    private MomentListAdapter adapter;

    public static BaseSearchFragment getFramgent() {
        return new SearchDynamicListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {

        // Glide requests are tied to the host activity. The two setters turn on the adapter's
        // street-display-in-search and hidden-content options before it is returned.
        adapter = new MomentListAdapter<>(activity, Glide.with(activity));
        adapter.setStreetDisplayInSearch(true);
        adapter.setHiddenContent(true);
        return adapter;
    }

    @Override
    protected void adapterRecycler() {
        adapter.recycler();
    }

    @Override
    protected void adapterSetData(List list) {
        adapter.setData(list);
    }

    @Override
    protected int getType() {
        // The commodity list fragment returns 4 here.
        return 2;
    }

    @Override
    public String setNodataStr() {
        return getString(R.string.noData_search);
    }
}
