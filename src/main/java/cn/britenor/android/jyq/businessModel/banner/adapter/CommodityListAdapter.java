/*
 * Shows commodity list items in a RecyclerView by handing each item to a CommodityListViewHolder's
 * initData. The caller supplies the list later through setData, which also redraws every row.
 * Until then, or after null is passed, the adapter reports zero items.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityListViewHolder;

import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private LayoutInflater inflater;
    private List<CommodityListItem> list;
    public CommodityListAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * The reference is kept, not copied, so later changes to the caller's list appear only after
     * another notify call.
     */
    public void setData(List<CommodityListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public List<CommodityListItem> getList(){
        return  list;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityListViewHolder(context,inflater,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is typed with the base ViewHolder, so the cast is guarded;
        // onCreateViewHolder here only ever builds CommodityListViewHolder, so the check holds for
        // every row.
        if (holder instanceof CommodityListViewHolder) {
            CommodityListViewHolder viewHolder = (CommodityListViewHolder) holder;
            CommodityListItem item = list.get(position);
            viewHolder.initData(item);
        }
    }
}
