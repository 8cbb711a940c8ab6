/*
 * Shows commodity search results in a RecyclerView, with position 0 drawn as a count header and
 * each later position handed to a CommodityListViewHolder. The list is null until setData supplies
 * one. setData replaces the list by reference and refreshes the whole view.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityListViewHolder;

import java.util.List;

public class SearchCommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int VIEW_HEAD = 0;
    private int VIEW_BODY = 1;
    protected Context context;
    private LayoutInflater inflater;
    private List<CommodityListItem> list;

    public SearchCommodityListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置适配器的数据
     */
    public void setData(List<CommodityListItem> dataList) {
        list = dataList;
        notifyDataSetChanged();
    }

    public List<CommodityListItem> getList() {
        return list;
    }


    @Override
    public int getItemCount() {
        // The count stays 0 until setData gives a non-null list, so no bind runs against the null
        // list.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_HEAD : VIEW_BODY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Body rows build their own view from the context, inflater and parent passed in, while
        // the header is inflated here.
        return viewType == VIEW_HEAD ? new HeadView(inflater.inflate(R.layout.layout_count, parent, false)) : new CommodityListViewHolder(context,inflater,parent);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommodityListViewHolder){
            CommodityListViewHolder commodityListViewHolder = (CommodityListViewHolder)holder;
            // initData fills the whole row from the item at the same position.
            commodityListViewHolder.initData(list.get(position));
        }else{
            //记录数
            CommodityListItem items = list.get(position);
            HeadView headView = (HeadView) holder;
            // The header number is the sold count of the element at position 0, inserted into the
            // search count string.
            headView.tvCount.setText(context.getResources().getString(R.string.search_good_count, items.getSoldCount()));
        }
    }

    /**
     * 头部视图
     */
    class HeadView extends RecyclerView.ViewHolder{
        @Bind(R.id.tvCount)
        TextView tvCount;

        public HeadView(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
