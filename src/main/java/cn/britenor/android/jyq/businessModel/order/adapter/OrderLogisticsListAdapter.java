/*
 * Feeds a RecyclerView with one row per logistics record of an order, showing a product thumbnail
 * and count, the carrier's status, name, tracking number, phone, send time and an edit icon.
 * setData swaps in the list and refreshes, while setOrderItem supplies the order handed to
 * SendGoodsActivity when the edit icon is tapped. For each row, onBindViewHolder chooses one of
 * three display modes (normal details, the layout's notice text, or a failure message) from the
 * record's logistics object. Each bound row also gets its own OrderLogisticsSubListAdapter for the
 * trace entries, sharing this adapter's Context and RequestManager.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.object.OrderLogisticsCompany;
import cn.britenor.android.jyq.businessModel.logistics.s.object.OrderLogisticsInfo;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售相关-订单列表-->物流信息
 */

public class OrderLogisticsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   //region private field
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Used for the thumbnail loads here and handed to every nested trace adapter.
     */
    private RequestManager mRequestManager;
    /**
     * Starts empty so getItemCount is 0 before setData; setData may later store null, which
     * getItemCount tolerates.
     */
    private List<OrderLogisticsInfo> orderLogisticsInfoList = new ArrayList<>();
    /**
     * Read only when an edit icon is clicked, so it stays null until setOrderItem is called and is
     * passed on as-is.
     */
    private OrderItem orderItem;
    //endregion

    //region constructor
    public OrderLogisticsListAdapter(Context context, RequestManager requestManager) {
        this.mContext = context;
        mRequestManager = requestManager;
        inflater = LayoutInflater.from(mContext);
    }
    //endregion

    //region set data
    public void setOrderItem(OrderItem orderItem){
        // No refresh is needed, since the click listeners read this field at click time and pick
        // up the latest value even on rows bound earlier.
        this.orderItem=orderItem;
    }

    public void setData(List<OrderLogisticsInfo> orderLogisticsInfoList) {
        // Keeps the caller's list reference rather than a copy, and redraws all rows instead of
        // reporting individual changes.
        this.orderLogisticsInfoList = orderLogisticsInfoList;
        notifyDataSetChanged();
    }
    //endregion

    //region override
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView itself attaches
        // the row.
        return new ContentViewHolder(inflater.inflate(R.layout.order_logistics_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes the list is non-null whenever getItemCount is positive.
        final OrderLogisticsInfo orderLogisticsInfo = orderLogisticsInfoList.get(position);
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        //设置商品信息
        if (orderLogisticsInfo.getDetails() != null && orderLogisticsInfo.getDetails().size() > 0) {
            // The first detail's picture stands for the whole record, and the count is the number
            // of details, e.g. three details show "3件商品".
            mRequestManager.load(orderLogisticsInfo.getDetails().get(0).getPicUrl())
                    .asBitmap().placeholder(R.mipmap.baby_list_default_image).into(contentHolder.ivProduct);
            contentHolder.tvProductCount.setText(orderLogisticsInfo.getDetails().size()+"件商品");
        } else {
            // Cancels any load still pending from this recycled holder's previous row, so it
            // cannot overwrite the placeholder set next.
            Glide.clear(contentHolder.ivProduct);
            contentHolder.ivProduct.setImageResource(R.mipmap.baby_list_default_image);
            contentHolder.tvProductCount.setText("");
        }
        //设置物流信息
        if (orderLogisticsInfo.getLogisticsInfo() != null){
            // An id of -1 selects the notice mode; the text is reset from the saved layout text
            // because the null branch below may have replaced it on an earlier binding of this
            // holder.
            if(orderLogisticsInfo.getLogisticsInfo().getLogisticsId()==-1){
                contentHolder.layoutLogisticsInfo.setVisibility(View.GONE);
                contentHolder.recyclerView.setVisibility(View.GONE);
                contentHolder.tvNoNeedLogistics.setVisibility(View.VISIBLE);
                contentHolder.tvNoNeedLogistics.setText(contentHolder.noNeedLogisticsText);
            }else {
                contentHolder.layoutLogisticsInfo.setVisibility(View.VISIBLE);
                contentHolder.recyclerView.setVisibility(View.VISIBLE);
                contentHolder.tvNoNeedLogistics.setVisibility(View.GONE);
                contentHolder.tvStatusValue.setText(orderLogisticsInfo.getLogisticsInfo().getStateName());
            }
        }else{
            contentHolder.layoutLogisticsInfo.setVisibility(View.GONE);
            contentHolder.recyclerView.setVisibility(View.GONE);
            contentHolder.tvNoNeedLogistics.setVisibility(View.VISIBLE);
            // A missing logistics object shows the failure string instead of the notice text.
            contentHolder.tvNoNeedLogistics.setText(mContext.getString(R.string.logistics_details_failure));
        }
        // Fields are filled whenever the logistics object exists, including the -1 case where the
        // details layout and trace list are hidden.
        final OrderLogisticsCompany logisticsCompany = orderLogisticsInfo.getLogisticsInfo();
        if (logisticsCompany != null) {
            contentHolder.tvCompanyValue.setText(logisticsCompany.getLogisticsName());
            contentHolder.tvTransNumberValue.setText(logisticsCompany.getLogisticsNumber());
            contentHolder.tvTelValue.setText(logisticsCompany.getLogisticsMobile());
            contentHolder.tv_send_good_time_value.setText(DateUtil.getDataToYYYY_MM_dd_HH_mm(logisticsCompany.getPostTime()));
            // Only a value of exactly 1 shows the edit icon; any other value hides it.
            contentHolder.ivEdit.setVisibility(logisticsCompany.getIsAbleEdit()==1?View.VISIBLE:View.GONE);
            // Set on every bind so a recycled holder does not keep the previous row's captured
            // logisticsCompany.
            contentHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends this row's tracking number along with the adapter's current order
                    // item.
                    SendGoodsActivity.openActivity(mContext,orderItem,logisticsCompany.getLogisticsNumber(),null);
                }
            });
            //设置物流详情
            OrderLogisticsSubListAdapter orderLogisticsSubListAdapter = new OrderLogisticsSubListAdapter(mContext, mRequestManager);
            contentHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            contentHolder.recyclerView.removeFootView();
            contentHolder.recyclerView.setAdapter(orderLogisticsSubListAdapter);
            // Data is set after the adapter is attached, and the nested adapter's own refresh
            // draws the entries.
            orderLogisticsSubListAdapter.setData(logisticsCompany.getTraceInfoData());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderLogisticsInfoList == null ? 0 : orderLogisticsInfoList.size();
    }
    //endregion

    //region inner class
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        //region bind layout views
        @Bind(R.id.tv_no_need_logistics)
        TextView tvNoNeedLogistics;

        @Bind(R.id.layout_logistics_info)
        RelativeLayout layoutLogisticsInfo;

        @Bind(R.id.iv_product)
        RoundedImageView ivProduct;

        @Bind(R.id.tv_product_count)
        TextView tvProductCount;

        @Bind(R.id.tv_status)
        TextView tvStatus;

        @Bind(R.id.tv_status_value)
        TextView tvStatusValue;

        @Bind(R.id.tv_company)
        TextView tvCompany;

        @Bind(R.id.tv_company_value)
        TextView tvCompanyValue;

        @Bind(R.id.tv_trans_number)
        TextView tvTransNumber;

        @Bind(R.id.tv_trans_number_value)
        TextView tvTransNumberValue;

        @Bind(R.id.tv_tel)
        TextView tvTel;

        @Bind(R.id.tv_tel_value)
        TextView tvTelValue;

        @Bind(R.id.layout_product_info)
        RelativeLayout layoutProductInfo;

        @Bind(R.id.view)
        View view;

        @Bind(R.id.recyclerView)
        XRecyclerView recyclerView;

        @Bind(R.id.tv_send_good_time_value)
        TextView tv_send_good_time_value;

        @Bind(R.id.ivEdit)
        ImageView ivEdit;
        //endregion

        /** The notice text from the layout, kept so a recycled row can show it again. */
        CharSequence noNeedLogisticsText;

        /**
         * ButterKnife.bind must run before the text is read; until then tvNoNeedLogistics is null.
         */
        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured before any onBindViewHolder call can change the text.
            noNeedLogisticsText = tvNoNeedLogistics.getText();
        }
    }
    //endregion
}
