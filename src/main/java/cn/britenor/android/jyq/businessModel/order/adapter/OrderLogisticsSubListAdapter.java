/*
 * Lists the trace entries of a single logistics record, one row per entry, with each row's
 * description and time text. The first row is drawn in highlight colours and every later row in
 * plain ones. OrderLogisticsListAdapter creates one instance per bound row and fills it through
 * setData.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.object.OrderLogisticsTraceInfo;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售相关-订单列表-->物流信息-->物流详情
 */

public class OrderLogisticsSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   //region private field
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager mRequestManager;
    /**
     * Starts empty so the count is 0 before setData; null is tolerated later by getItemCount.
     */
    private List<OrderLogisticsTraceInfo> traceInfoList = new ArrayList<>();
    //endregion

    //region constructor
    public OrderLogisticsSubListAdapter(Context context, RequestManager requestManager) {
        this.mContext = context;
        mRequestManager = requestManager;
        inflater = LayoutInflater.from(mContext);
    }
    //endregion

    //region set data
    public void setData(List<OrderLogisticsTraceInfo> traceInfoList) {
        // Keeps the caller's list reference and redraws every row.
        this.traceInfoList = traceInfoList;
        notifyDataSetChanged();
    }
    //endregion

    //region override
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but left unattached for
        // RecyclerView to add.
        return new ContentViewHolder(inflater.inflate(R.layout.order_logistics_sub_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderLogisticsTraceInfo traceInfo = traceInfoList.get(position);
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        // Position 0 is highlighted; both branches set the dot and both text colours, so a
        // recycled holder never keeps the other style.
        if (position == 0) {
            // A colour resource used as the image fills the circular view with that colour.
            contentHolder.ivPlane.setImageResource(R.color.color_1);
            contentHolder.tvTransInfo.setTextColor(mContext.getResources().getColor(R.color.color_10));
            contentHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_10));
        } else {
            contentHolder.ivPlane.setImageResource(R.color.color_3);
            contentHolder.tvTransInfo.setTextColor(mContext.getResources().getColor(R.color.color_2));
            contentHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_2));
        }
        // The entry's description and its time string are shown unformatted.
        contentHolder.tvTransInfo.setText(traceInfo.getContext());
        contentHolder.tvTime.setText(traceInfo.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return traceInfoList == null ? 0 : traceInfoList.size();
    }
    //endregion

    //region inner class
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        //region bind layout views
        @Bind(R.id.iv_plane)
        CircleImageView ivPlane;

        @Bind(R.id.layout_plane)
        RelativeLayout layoutPlane;

        @Bind(R.id.tv_trans_info)
        TextView tvTransInfo;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.layout_product_info)
        RelativeLayout layoutProductInfo;
        //endregion
        ContentViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder uses the fields, which is why it sits in the
            // constructor.
            ButterKnife.bind(this, view);
        }
    }
    //endregion
}
