/*
 * Baby-show search tab built on the shared BaseSearchFragment flow: it reuses BabyShowListAdapter,
 * passes results to its setData and reports search type 1. Unlike the shop and user tabs, it
 * forwards the adapterRecycler hook to the adapter's recycler().
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.BabyShowListAdapter;
import cn.britenor.android.jyq.businessModel.search.base.BaseSearchFragment;

import java.util.List;

public class SearchShowListFragment extends BaseSearchFragment {
    private BabyShowListAdapter adapter;
    /**
     * Returns a new instance typed as the base class.
     */
    public static BaseSearchFragment getFramgent(){
        return new SearchShowListFragment();
    }
    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Keeps the adapter in a field so the other hooks can reach it.
        return adapter = new BabyShowListAdapter(activity);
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
        return 1;
    }

    @Override
    public String setNodataStr() {
        return getString(R.string.noData_search);
    }

}
