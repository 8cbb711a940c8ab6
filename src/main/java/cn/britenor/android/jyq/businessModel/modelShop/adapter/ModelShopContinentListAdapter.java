/*
 * Shows one row per continent, with its name above a nested list of country cells. Each bind
 * builds a new ModelShopGridListAdapter for the row's inner RecyclerView and hands it the
 * continent's snList, so the inner data always comes from the continent being bound. setData
 * replaces the outer list and redraws everything.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopContinent;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ModelShopContinentListAdapter extends RecyclerView.Adapter<ModelShopContinentListAdapter.ViewHolder> {

    private List<ModelShopContinent> continentList = new ArrayList<>();
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;

    public ModelShopContinentListAdapter(Context mContext) {
        this.mContext = mContext;
        this.glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is kept by reference and may be null; getItemCount treats null as empty.
     */
    public void setData(List<ModelShopContinent> list) {
        this.continentList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.model_shop_continent_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelShopContinent continent = continentList.get(position);
        holder.tvContinent.setText(continent.getContinentName());

        // Creating the inner adapter on each bind means a recycled row starts with none of the
        // countries from its previous continent.
        final ModelShopGridListAdapter shopListAdapter = new ModelShopGridListAdapter(mContext);
        holder.recyclerView.setAdapter(shopListAdapter);

        // With a null snList, the inner adapter keeps its initial null list and shows zero cells.
        if (continent.getSnList() != null) {
            shopListAdapter.setData(continent.getSnList());
        }
    }

    @Override
    public int getItemCount() {
        return continentList == null ? 0 : continentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view1)
        View view1;
        @Bind(R.id.tvContinent)
        TextView tvContinent;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
