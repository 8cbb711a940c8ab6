/*
 * Lists market home sections, one row each with a title, a show-all link and a nested two-column
 * commodity grid backed by MarketAdapter. setData swaps in the sections and redraws, and each bind
 * builds a fresh inner adapter from the row's commodities. Tapping the link opens ShopListActivity
 * with the section's uid and category id.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.businessModel.market.object.BusinessShopShowing;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class BusinessShopHomeListAdapter extends RecyclerView.Adapter<BusinessShopHomeListAdapter.ViewHolder> {

    private List<BusinessShopShowing> list = new ArrayList<>();
    private RequestManager glideManager;
    private LayoutInflater inflater;
    private int type_title = 1;
    private int type_data = 2;
    private int userId;
    private Activity context;

    public BusinessShopHomeListAdapter(Activity context, RequestManager requestManager) {
        this.context= context;
        this.glideManager=requestManager;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is allowed because getItemCount then
     * reports zero rows.
     */
    public void setData(List<BusinessShopShowing> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_business_shop_list_item,parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BusinessShopShowing item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The link shows only for section types 4 and 5; INVISIBLE rather than GONE keeps its
        // space in the row for other types.
        holder.tvShowAll.setVisibility(item.getType() ==4||item.getType() ==5?View.VISIBLE:View.INVISIBLE);
        holder.tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int categoryId =0;
                // Type 5 passes 1 as the first argument and type 4 passes 0.
                if(item.getType() == 5){
                    categoryId =1;
                }
                ShopListActivity.openActivity(BusinessShopHomeListAdapter.this.context,categoryId,item.getUid(),item.getCategoryId());
            }
        });

        // A null commodity list clears the grid, so a recycled holder does not show the
        // previous row's items.
        if(item.getCommodityListItemList()!=null){
            // Each bind creates a new inner adapter and layout manager; with 2 spans, a section of
            // 5 commodities fills 3 grid rows.
            MarketAdapter adapter = new MarketAdapter(context,false);
            adapter.setShowType(MarketAdapter.SHOW_TYPE_GRID);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context,2));
            holder.recyclerView.setAdapter(adapter);
            adapter.setCommodityList(item.getCommodityListItemList());
        } else {
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvShowAll)
        TextView tvShowAll;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View view){
            super(view);
            // Binds the three annotated fields from the row view through the matching ViewBinder.
            ButterKnife.bind(this,view);
        }
    }


}
