/*
 * Lists auction orders through a confirm adapter, reporting state code 1 to
 * BaseAcutionListFragment and refreshing whenever the adapter's callback asks.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.adapter.OrderAcutionConfirmAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;

import java.util.List;

/**
 * Desc: 拍卖中的订单Fragment
 */
public class OrderAcutionListFragment_confirm extends BaseAcutionListFragment implements OrderAcutionConfirmAdapter.Callback {
    private OrderAcutionConfirmAdapter adapter;

    public static BaseAcutionListFragment getInstance() {
        return new OrderAcutionListFragment_confirm();
    }

    @Override
    protected int getFragmentState() {
        return 1;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Kept in a field because adapterSetData feeds this same instance; calling adapterSetData
        // before createAdapter would dereference null.
        adapter = new OrderAcutionConfirmAdapter(activity, this);
        return adapter;
    }

    @Override
    protected void adapterSetData(List<CommodityListItem> list) {
        adapter.setData(list);
    }

    @Override
    public void notifyRefreshList() {
        // Adapter callback; it forwards to the base class refresh.
        notifyRefresh();
    }

    /**
     * The text and icon below are shown when the list is empty.
     */
    @Override
    public String setNoDataStr() {
        return getString(R.string.noData_paimai);
    }

    @Override
    public int setNoDataIcon() {
        return R.mipmap.empty_hezi;
    }

}
