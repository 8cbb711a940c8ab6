/*
 * Feeds a RecyclerView with commodity items, choosing for each item between an empty placeholder,
 * staggered or grid cells, a dated admin summary row and a default list row. getItemViewType picks
 * the type from the item and the current showType, onCreateViewHolder maps that type to a holder
 * class, and onBindViewHolder dispatches on the holder's class to fill it. The list, showType,
 * needShowAuth and the admin presenter are adapter state read at bind time, so they should be set
 * before the list is handed over through setCommodityList, which refreshes the whole view.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.contract.AdminMainFragmentV20Contract;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.object.CommodityForAdmin;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityGridViewHolder;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityListViewHolder;
import cn.britenor.android.jyq.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Value for showType only; getItemViewType never returns it, and default rows use
     * TYPE_LIST_COMM instead.
     */
    public static final int SHOW_TYPE_LIST = 5001;
    public static final int SHOW_TYPE_FOR_ADMIN_FIXING_DATE = 5005;
    public static final int SHOW_TYPE_STAGGER = 5002;//瀑布流
    public static final int SHOW_TYPE_GRID = 5003;//网格
    /**
     * View type for items that report empty data; it takes precedence over every showType.
     */
    private static final int SHOW_TYPE_EMPTY = 5004;

    /**
     * Returned when no other rule matches; onCreateViewHolder maps it, and any unknown type, to
     * CommodityListViewHolder.
     */
    private static final int TYPE_LIST_COMM = 5;

    private Context mContext;
    private LayoutInflater inflater;
    private AdminMainFragmentV20Contract.Presenter adminPresenter;

    private List<? extends CommodityListItem> commodityList = new ArrayList<>();
    /**
     * Defaults to true, and only grid and staggered holders receive it.
     */
    private boolean needShowAuth = true;

    private int showType;

    public MarketAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        showType = SHOW_TYPE_LIST;
    }

    public MarketAdapter(Context context, boolean needShowAuth) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        showType = SHOW_TYPE_LIST;
        this.needShowAuth = needShowAuth;
    }

    public void setAdminPresenter(AdminMainFragmentV20Contract.Presenter adminPresenter) {
        this.adminPresenter = adminPresenter;
    }

    /**
     * Does not notify the adapter, so the new layout applies once rows are rebound, for instance
     * after the next setCommodityList.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setCommodityList(List<? extends CommodityListItem> commodityList) {
        this.commodityList = commodityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return commodityList == null ? 0 : commodityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an admin item whose AdminBase has isDate 1 gets the fixed-date row, while
        // isDate 0 skips the empty and showType checks and falls through to TYPE_LIST_COMM. An
        // admin item with no AdminBase is treated like any other item.
        CommodityListItem item = commodityList.get(position);
        if(item instanceof CommodityForAdmin){
            CommodityForAdmin adminItem = (CommodityForAdmin) item;
            if(adminItem.getAdminBase() != null){
                if(adminItem.getAdminBase().getIsDate() == 1){
                    return SHOW_TYPE_FOR_ADMIN_FIXING_DATE;
                }
            }else{
                if (adminItem.isEmptyData()) {
                    return SHOW_TYPE_EMPTY;
                } else if (showType == SHOW_TYPE_STAGGER) {
                    return SHOW_TYPE_STAGGER;
                } else if (showType == SHOW_TYPE_GRID) {
                    return SHOW_TYPE_GRID;
                }
            }
        }else{
            // Empty data is tested first, so an empty item shows the placeholder even when
            // showType is grid or staggered.
            if (item.isEmptyData()) {
                return SHOW_TYPE_EMPTY;
            } else if (showType == SHOW_TYPE_STAGGER) {
                return SHOW_TYPE_STAGGER;
            } else if (showType == SHOW_TYPE_GRID) {
                return SHOW_TYPE_GRID;
            }
        }
        return TYPE_LIST_COMM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SHOW_TYPE_EMPTY) {
            return new HolderEmptyView(inflater.inflate(R.layout.mark_empty_view, parent, false));
        }
        if (viewType == SHOW_TYPE_STAGGER) {
            // true is passed for the staggered type and false for the grid type; the rest of the
            // construction is the same.
            return new CommodityGridViewHolder(mContext, inflater, parent, true);
        } else if (viewType == SHOW_TYPE_GRID) {
            return new CommodityGridViewHolder(mContext, inflater, parent, false);
        }else if(viewType == SHOW_TYPE_FOR_ADMIN_FIXING_DATE){
            return new AdminDataInfoViewHolder(inflater.inflate(R.layout.admin_data_fixing_info, parent,
                    false));
        }
        return new CommodityListViewHolder(mContext, inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommodityGridViewHolder) {
            CommodityGridViewHolder viewHolder = (CommodityGridViewHolder) holder;
            viewHolder.initData(commodityList.get(position));
            viewHolder.setNeedShowAuth(needShowAuth);
        } else if (holder instanceof CommodityListViewHolder) {
            CommodityListViewHolder viewHolder = (CommodityListViewHolder) holder;
            // Along with its item, the list holder receives its current adapter position, the
            // whole list, the admin presenter and this adapter.
            viewHolder.initData(viewHolder.getAdapterPosition(), commodityList, commodityList.get
                    (position), adminPresenter, this);
        } else if(holder instanceof AdminDataInfoViewHolder) {
            AdminDataInfoViewHolder adminDataInfoViewHolder = (AdminDataInfoViewHolder) holder;
            if(commodityList.get(position) != null){
                // Any exception in this block, such as a failed cast to CommodityForAdmin, is
                // caught and leaves the row's previous text in place.
                try {
                    AdminBase adminBase = ((CommodityForAdmin) commodityList.get(position)).getAdminBase();
                    if(adminBase != null){
                        adminDataInfoViewHolder.tvDate.setText(DateUtil.getDataToYYYY_MM_dd(adminBase.getCreateTime()));
                        // Both counts are turned into strings first, so the admin_deal_count
                        // resource receives them as its two string arguments.
                        adminDataInfoViewHolder.tvDealCount.setText(mContext.getString(R.string.admin_deal_count, adminBase.getDealCount() + "", adminBase.getTotalCount() + ""));
                    }
                }catch (Exception e){

                }
            }

        }
    }

    /**
     * Holder for the empty placeholder; onBindViewHolder has no branch for it, so its layout is
     * shown exactly as inflated.
     */
    static class HolderEmptyView extends RecyclerView.ViewHolder {

        public HolderEmptyView(View itemView) {
            super(itemView);
        }
    }

    static class AdminDataInfoViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvDealCount)
        TextView tvDealCount;

        AdminDataInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
