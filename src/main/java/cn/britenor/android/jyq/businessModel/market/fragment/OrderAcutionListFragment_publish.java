/*
 * Lists auctions the user published, giving the base list fragment state code 3, a
 * CommodityListAdapter that it fills through adapterSetData, and an empty-state text and icon.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;

import java.util.List;

/**
 * Desc: 发布的拍卖商品fragment
 */
public class OrderAcutionListFragment_publish extends BaseAcutionListFragment {
    private CommodityListAdapter adapter;

    public static BaseAcutionListFragment getInstance() {
        return new OrderAcutionListFragment_publish();
    }

    @Override
    protected int getFragmentState() {
        return 3;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Stored so that adapterSetData updates the displayed adapter; it is null until
        // createAdapter has run.
        adapter = new CommodityListAdapter(activity);
        return adapter;
    }

    @Override
    protected void adapterSetData(List<CommodityListItem> list) {
        adapter.setData(list);
    }

    @Override
    public String setNoDataStr() {
        return getString(R.string.noData_fabu);
    }

    @Override
    public int setNoDataIcon() {
        return R.mipmap.empty_hezi;
    }
}
