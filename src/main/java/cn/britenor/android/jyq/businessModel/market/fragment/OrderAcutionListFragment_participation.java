/*
 * Lists auctions the user took part in: the base list fragment gets state code 2, a
 * CommodityListAdapter that it fills through adapterSetData, and this list's own empty-state text
 * and icon.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;

import java.util.List;

/**
 * Desc: 参与的拍卖商品fragment
 */
public class OrderAcutionListFragment_participation extends BaseAcutionListFragment {
    private CommodityListAdapter adapter;

    public static BaseAcutionListFragment getInstance() {
        return new OrderAcutionListFragment_participation();
    }

    @Override
    protected int getFragmentState() {
        return 2;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Held so that adapterSetData reaches the adapter the base class displays; it stays null
        // until createAdapter runs.
        adapter = new CommodityListAdapter(activity);
        return adapter;
    }

    @Override
    protected void adapterSetData(List<CommodityListItem> list) {
        adapter.setData(list);
    }

    @Override
    public String setNoDataStr() {
        return getString(R.string.noData_canyu);
    }

    @Override
    public int setNoDataIcon() {
        return R.mipmap.empty_hezi;
    }
}
