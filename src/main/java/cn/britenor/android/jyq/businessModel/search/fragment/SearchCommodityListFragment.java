/*
 * Plugs commodity search into the search base class. createAdapter supplies a
 * CommodityListAdapter, adapterSetData forwards each list to it, and the no-data text comes from
 * noData_search.
 */
package cn.britenor.android.jyq.businessModel.search.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.search.base.BaseSearchFragment;

import java.util.List;

/**
 * 搜索 商品
 */
public class SearchCommodityListFragment extends BaseSearchFragment {

    private CommodityListAdapter adapter;

    public static BaseSearchFragment getFramgent() {
        return new SearchCommodityListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is also kept in a field for adapterSetData, so createAdapter must run before
        // adapterSetData.
        adapter = new CommodityListAdapter(activity);
        return adapter;
    }

    @Override
    protected void adapterRecycler() {
    }

    @Override
    protected void adapterSetData(List list) {
        adapter.setData(list);
    }

    @Override
    protected int getType() {
        // The dynamic list fragment returns 2 here.
        return 4;
    }

    @Override
    public String setNodataStr() {
        return getString(R.string.noData_search);
    }
}
