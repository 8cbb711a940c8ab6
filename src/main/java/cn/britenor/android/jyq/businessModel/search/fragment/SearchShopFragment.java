/*
 * Shop search tab built on the shared BaseSearchFragment flow: it supplies a SearchShopAdapter,
 * hands each result list to its setList, reports search type 5 and uses the common no-results
 * text.
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchShopAdapter;
import cn.britenor.android.jyq.businessModel.search.base.BaseSearchFragment;

import java.util.List;

public class SearchShopFragment extends BaseSearchFragment {
    private SearchShopAdapter adapter;
    /**
     * Returns a new instance typed as the base class.
     */
    public static BaseSearchFragment getFramgent(){
        return new SearchShopFragment();
    }
    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Keeps the adapter in a field so adapterSetData can reach it.
        return adapter = new SearchShopAdapter(activity);
    }

    @Override
    protected void adapterRecycler() {

    }

    @Override
    protected void adapterSetData(List list) {
        adapter.setList(list);
    }

    @Override
    protected int getType() {
        return 5;
    }

    @Override
    public String setNodataStr() {
        return getString(R.string.noData_search);
    }
}
