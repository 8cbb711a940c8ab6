/*
 * User search tab built on the shared BaseSearchFragment flow: it supplies a SearchUserAdapter,
 * hands each result list to its setList, reports search type 3 and uses the common no-results
 * text.
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.search.adapter.SearchUserAdapter;
import cn.britenor.android.jyq.businessModel.search.base.BaseSearchFragment;

import java.util.List;

public class SearchUserListFragment extends BaseSearchFragment {
    private SearchUserAdapter adapter;
    /**
     * Returns a new instance typed as the base class.
     */
    public static BaseSearchFragment getFramgent(){
        return new SearchUserListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Keeps the adapter in a field so adapterSetData can reach it.
        return adapter = new SearchUserAdapter(activity);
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
        return 3;
    }

    @Override
    public String setNodataStr() {
        return getString(R.string.noData_search);
    }

}
