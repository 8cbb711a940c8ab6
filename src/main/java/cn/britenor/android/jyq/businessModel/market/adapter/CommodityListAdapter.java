/*
 * Binds a list of commodity items into RecyclerView rows by handing each item to a
 * CommodityListViewHolder, which builds and fills its own views.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityListViewHolder;

import java.util.List;

/**
 * Description:商品列表
 */
public class CommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private LayoutInflater inflater;
    /**
     * Null until setData is called; getItemCount then reports zero rows.
     */
    private List<CommodityListItem> list;

    public CommodityListAdapter(Context context) {
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    /**
     * 设置数据
     * @param list
     */
    public void setData(List<CommodityListItem> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public List<CommodityListItem> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, uses CommodityListViewHolder, which receives the
        // context, inflater and parent to create its own item view.
        return new CommodityListViewHolder(context,inflater,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommodityListViewHolder){
            CommodityListViewHolder viewHolder=(CommodityListViewHolder)holder;
            // The holder's initData does all field filling for the item at this position.
            viewHolder.initData(list.get(position));
        }
    }
}
