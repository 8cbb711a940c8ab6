/*
 * Shows commodity items in either a grid or a list layout, picked for all rows by one adapter-wide
 * showType that starts as the list type. Grid rows receive the item and then the needShowAuth
 * flag; list rows receive the isGetGood flag and then the item. The setters only store values and
 * trigger no refresh, so callers set them before the rows bind or notify the adapter afterwards.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.Constans;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityGridViewHolder;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<CommodityListItem> commodityList = new ArrayList<>();
    /**
     * One value for every row; getItemViewType ignores the position, so the whole list switches
     * layout together.
     */
    private int showType;
    /**
     * Defaults to true and is read only by grid rows.
     */
    private boolean needShowAuth = true;
    /**
     * Read only by list rows; stays false unless setGetGood sets it.
     */
    boolean isGetGood;

    public ShopListAdapter(Context mContext, List<CommodityListItem> commodityList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.showType = Constans.SHOW_TYPE_LIST;
        this.commodityList = commodityList;
    }

    /**
     * @param isGetGood 是否是领取商品
     */
    public void setGetGood(boolean isGetGood) {
        this.isGetGood = isGetGood;

    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setNeedShowAuth(boolean needShowAuth) {
        this.needShowAuth = needShowAuth;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never indexes a null list.
        return null == commodityList ? 0 : commodityList.size();
    }

    // 5003 shows the grid layout, every other show type the list layout (5001)
    @Override
    public int getItemViewType(int position) {
        return Constans.SHOW_TYPE_GRID != showType ? Constans.SHOW_TYPE_LIST : Constans.SHOW_TYPE_GRID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the grid type builds a list holder, matching the two values
        // getItemViewType can return.
        return Constans.SHOW_TYPE_GRID == viewType ? new CommodityGridViewHolder(mContext, inflater, parent, false) : new CommodityListViewHolder(mContext, inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so a holder of any other class would be left unbound.
        if (holder instanceof CommodityGridViewHolder) {
            ((CommodityGridViewHolder) holder).initData(commodityList.get(position));
            ((CommodityGridViewHolder) holder).setNeedShowAuth(needShowAuth);
        } else if (holder instanceof CommodityListViewHolder) {
            ((CommodityListViewHolder) holder).setGetGood(isGetGood);
            ((CommodityListViewHolder) holder).initData(commodityList.get(position));
        }
    }
}
