/*
 * Shows the steps of one refund request as a RecyclerView list, picking one of four row layouts
 * per step. setData replaces the list of RefundDetails and redraws everything. getItemViewType
 * derives each row's type from getIsBuyer and the refund state mapped through RetureGoodsStateNum.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder back
 * by its type and copies the step's fields into it. The four static holder classes fill their
 * widget fields through Butter Knife in their constructors, so each holder's fields must match the
 * ids in its layout.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsStateNum;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */
public class RefundDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested by both onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct from one another.
     */
    private static final int TYPE_BUYER_ITEM = 0;
    private static final int TYPE_SELLER_ITEM = 1;
    private static final int TYPE_ADDRESS_ITEM = 2;
    private static final int TYPE_CLOSED_ITEM = 3;

    /**
     * The context builds the inflater in the constructor and each RefundDetailsPhotoListAdapter in
     * onBindViewHolder.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private RequestManager mRequestManager;

    /**
     * Starts as an empty list so the callbacks work before setData is called; setData may later
     * store null, which getItemCount turns into zero rows.
     */
    private List<RefundDetails> refundDetailsList = new ArrayList<>();

    public RefundDetailsAdapter(Context context,RequestManager manager) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mRequestManager = manager;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list reach the
     * screen only after another notify call.
     */
    public void setData(List<RefundDetails> detailsList) {
        refundDetailsList = detailsList;
        // notifyDataSetChanged makes the RecyclerView re-query the count and type of every row,
        // since the new list may differ at every position.
        notifyDataSetChanged();
    }

    /**
     * A buyer step (getIsBuyer()==1) gives the closed row when its state is CLOSED and the buyer
     * row otherwise; any other getIsBuyer value is treated as seller, giving the address row for
     * AGREE_REFUND, the closed row for SUCCESS or CLOSED, and the seller row otherwise. For
     * example, isBuyer 0 with state SUCCESS returns TYPE_CLOSED_ITEM, 3.
     */
    @Override
    public int getItemViewType(int position) {
        RefundDetails refundDetails = refundDetailsList.get(position);
        // States are compared by getIndex, so any RetureGoodsStateNum with the same index as
        // CLOSED, AGREE_REFUND or SUCCESS counts as that state.
        RetureGoodsStateNum stateNum = RetureGoodsStateNum.createRetureGoodsState(refundDetails.getRefundState());
        // There are no braces here: the inner if/else pair belongs to this if, and the outer else
        // below starts the seller branch.
        if (refundDetails.getIsBuyer()==1) //买家申请退款
            if (stateNum.getIndex()==RetureGoodsStateNum.CLOSED.getIndex())
                return TYPE_CLOSED_ITEM;
            else
                return TYPE_BUYER_ITEM;
        else {
            // The address layout can only be reached from this seller branch, when the seller has
            // agreed to the refund.
            if (stateNum.getIndex()==RetureGoodsStateNum.AGREE_REFUND.getIndex()) //卖家同意退款
                return TYPE_ADDRESS_ITEM;
            else if (stateNum.getIndex()==RetureGoodsStateNum.SUCCESS.getIndex() || stateNum.getIndex()==RetureGoodsStateNum.CLOSED.getIndex()) //退款成功或者关闭
                return TYPE_CLOSED_ITEM;
            else
                return TYPE_SELLER_ITEM;
        }
    }

    /**
     * Maps each type code to its layout; a value that is not buyer, seller or closed falls through
     * to the address layout, so TYPE_ADDRESS_ITEM needs no explicit test.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BUYER_ITEM)
            return new ViewHolderBuyer(mLayoutInflater.inflate(R.layout.refund_details_type_buyer_item_layout, parent, false));
        else if (viewType == TYPE_SELLER_ITEM)
            return new ViewHolderSeller(mLayoutInflater.inflate(R.layout.refund_details_type_seller_item_layout, parent, false));
        else if (viewType == TYPE_CLOSED_ITEM)
            return new ViewHolderClosed(mLayoutInflater.inflate(R.layout.refund_details_type_closed_item_layout, parent, false));
        // Reached for TYPE_ADDRESS_ITEM and also for any unknown type code.
        return new ViewHolderAddress(mLayoutInflater.inflate(R.layout.refund_details_type_address_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RefundDetails refundDetails = refundDetailsList.get(position);
        // The RecyclerView binds a holder only at a position whose getItemViewType matches the
        // type it was created with, so each cast below matches the class onCreateViewHolder built
        // for that type.
        int type = holder.getItemViewType();
        if (type==TYPE_BUYER_ITEM) {
            ViewHolderBuyer holderBuyer = (ViewHolderBuyer) holder;
            holderBuyer.tvTitle.setText(refundDetails.getTitle());
            holderBuyer.tvRefundNoteValue.setText(refundDetails.getRemark());
            holderBuyer.tvStatusValue.setText(refundDetails.getItemStateName());
            holderBuyer.tvRefundValue.setText(refundDetails.getRefundTypeName());
            holderBuyer.tvReasonValue.setText(refundDetails.getReason());
            holderBuyer.tvTime.setText(refundDetails.getCreateTime());
            // The raw amount is passed through MoneyUtils.getMoneyToString before it is shown.
            holderBuyer.tvMoneyValue.setText(MoneyUtils.getMoneyToString(refundDetails.getAmount()));

            // A null or empty photo list hides the whole photo block; otherwise the block is shown
            // and filled, the same rule as in the seller branch.
            List<Photo> photoList = refundDetails.getList();
            if (photoList != null && !photoList.isEmpty()) {
                holderBuyer.layoutRefundPhoto.setVisibility(View.VISIBLE);
                // A new adapter is created on every bind that has photos, so a recycled holder
                // shows this step's photos rather than those of the row it last displayed.
                RefundDetailsPhotoListAdapter adapter = new RefundDetailsPhotoListAdapter(mContext);
                holderBuyer.photoListRecyclerView.setAdapter(adapter);
                adapter.setList(photoList);
            } else {
                // GONE removes the block from the layout, so it takes no space; the previous photo
                // adapter, if any, stays on the hidden list.
                holderBuyer.layoutRefundPhoto.setVisibility(View.GONE);
            }
        } else if (type==TYPE_SELLER_ITEM) {
            ViewHolderSeller sellerHolder = (ViewHolderSeller) holder;
            sellerHolder.tvTitle.setText(refundDetails.getTitle());
            // Seller rows take the refusal reason from getRefuseReason and use getRemark as the
            // note, like the buyer and address branches.
            sellerHolder.tvRejectReasonValue.setText(refundDetails.getRefuseReason());
            sellerHolder.tvRejectNoteValue.setText(refundDetails.getRemark());
            sellerHolder.tvTime.setText(refundDetails.getCreateTime());

            List<Photo> photoList = refundDetails.getList();
            if (photoList != null && !photoList.isEmpty()) {
                sellerHolder.layoutRefundPhoto.setVisibility(View.VISIBLE);
                RefundDetailsPhotoListAdapter adapter = new RefundDetailsPhotoListAdapter(mContext);
                sellerHolder.photoListRecyclerView.setAdapter(adapter);
                adapter.setList(photoList);
            } else {
                sellerHolder.layoutRefundPhoto.setVisibility(View.GONE);
            }
        } else if (type==TYPE_ADDRESS_ITEM){
            ViewHolderAddress addressHolder = (ViewHolderAddress) holder;
            addressHolder.tvTitle.setText(refundDetails.getTitle());
            addressHolder.tvTime.setText(refundDetails.getCreateTime());
            addressHolder.tvReturnNoteValue.setText(refundDetails.getRemark());
            // Without an address, the three fields are set to empty strings so that a recycled
            // holder does not keep the receiver, phone and address of an earlier row.
            if (null != refundDetails.getAddress()) {
                AddressItem addressItem = refundDetails.getAddress();
                addressHolder.tvReceiverValue.setText(addressItem.getSenderName()); //收货人的名字
                addressHolder.tvMobile.setText(addressItem.getSenderMobile()); //收货人的电话
                addressHolder.tvAddressValue.setText(addressItem.getFullAddress());  //地址
            } else {
                addressHolder.tvReceiverValue.setText("");
                addressHolder.tvMobile.setText("");
                addressHolder.tvAddressValue.setText("");
            }
        } else {
            // Reached only for TYPE_CLOSED_ITEM, because the other three types are tested first;
            // closed rows show just the title and creation time.
            ViewHolderClosed holderClosed = (ViewHolderClosed)holder;
            holderClosed.tvTitle.setText(refundDetails.getTitle());
            holderClosed.tvTime.setText(refundDetails.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // After setData(null) this returns zero, so no other callback is asked for a position in
        // the missing list.
        return refundDetailsList == null ? 0 : refundDetailsList.size();
    }

    /**
     * Holder for buyer steps; its sixteen fields are filled by the matching view binder and must
     * stay in step with the ids in refund_details_type_buyer_item_layout.
     */
    static class ViewHolderBuyer extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.layout_title)
        RelativeLayout layoutTitle;
        @Bind(R.id.tv_status_title)
        TextView tvStatusTitle;
        @Bind(R.id.tv_status_value)
        TextView tvStatusValue;
        @Bind(R.id.tv_refund_title)
        TextView tvRefundTitle;
        @Bind(R.id.tv_refund_value)
        TextView tvRefundValue;
        @Bind(R.id.tv_reason_title)
        TextView tvReasonTitle;
        @Bind(R.id.tv_reason_value)
        TextView tvReasonValue;
        @Bind(R.id.tv_money_title)
        TextView tvMoneyTitle;
        @Bind(R.id.tv_money_value)
        TextView tvMoneyValue;
        @Bind(R.id.tv_refund_note)
        TextView tvRefundNote;
        @Bind(R.id.tv_refund_note_value)
        TextView tvRefundNoteValue;
        @Bind(R.id.tv_refund_photo)
        TextView tvRefundPhoto;
        @Bind(R.id.photo_list)
        RecyclerView photoListRecyclerView;
        @Bind(R.id.layout_refund_photo)
        RelativeLayout layoutRefundPhoto;

        /**
         * ButterKnife.bind runs after super, so every field is set before onBindViewHolder uses
         * it; a missing id makes creation fail here, inside onCreateViewHolder.
         */
        ViewHolderBuyer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for seller steps other than agree, success and closed; it carries the refusal texts
     * and the photo block under the same ids as the buyer holder.
     */
    static class ViewHolderSeller extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.layout_title)
        RelativeLayout layoutTitle;
        @Bind(R.id.tv_reject_reason)
        TextView tvRejectReason;
        @Bind(R.id.tv_reject_reason_value)
        TextView tvRejectReasonValue;
        @Bind(R.id.tv_reject_note)
        TextView tvRejectNote;
        @Bind(R.id.tv_reject_note_value)
        TextView tvRejectNoteValue;
        @Bind(R.id.tv_reject_photo)
        TextView tvRejectPhoto;
        @Bind(R.id.photo_list)
        RecyclerView photoListRecyclerView;
        @Bind(R.id.layout_refund_photo)
        RelativeLayout layoutRefundPhoto;

        ViewHolderSeller(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the agreed-refund step; onBindViewHolder writes only the title, time, return
     * note, receiver, mobile and address fields, and the other widgets keep their layout content.
     */
    static class ViewHolderAddress extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.layout_title)
        RelativeLayout layoutTitle;
        @Bind(R.id.tv_reject_reason)
        TextView tvRejectReason;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_receiver_title)
        TextView tvReceiverTitle;
        @Bind(R.id.tv_receiver_value)
        TextView tvReceiverValue;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.layout_name)
        LinearLayout layoutName;
        @Bind(R.id.tv_address_title)
        TextView tvAddressTitle;
        @Bind(R.id.tv_address_value)
        TextView tvAddressValue;
        @Bind(R.id.layout_address)
        LinearLayout layoutAddress;
        @Bind(R.id.tv_return_note)
        TextView tvReturnNote;
        @Bind(R.id.tv_return_note_value)
        TextView tvReturnNoteValue;

        ViewHolderAddress(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for closed or finished steps, holding only the three header widgets whose ids every
     * other row layout also contains.
     */
    static class ViewHolderClosed extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.layout_title)
        RelativeLayout layoutTitle;

        ViewHolderClosed(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
