/*
 * Shows saved delivery addresses in a RecyclerView, one row per AddressItem with name, phone, full
 * address, a default-address radio, and delete and edit buttons. The host screen fills the list
 * with setData and receives row taps through Callback. After its own handling, the host applies
 * changes back with selectDefaultAddress or deleteItem, which edit the shared list in place and
 * redraw every row. selectDefaultAddress clears the first item found with isReceipt 1 before
 * marking the new one. The isSelectAddressPage flag only changes the row background.
 */
package cn.britenor.android.jyq.businessModel.address.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ItemViewHolder> {
    protected Activity context;
    protected RequestManager requestManager;
    protected LayoutInflater inflater;
    /**
     * Starts as an empty list, so getItemCount and the select and delete methods work before any
     * setData call.
     */
    protected List<AddressItem> data;

    private boolean isSelectAddressPage;//是否为选择收货地址页面

    private int imageRadioDefault;
    private int imageRadioSelected;
    private int textColorDefault;
    private int textColorSelected;

    private Callback callback;

    public AddressListAdapter(Activity context, RequestManager requestManager, Callback callback) {
        this.context = context;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(this.context);
        this.callback = callback;
        data = new ArrayList<>();

        // These are drawable resource ids, not images; onBindViewHolder passes them to
        // setImageResource.
        imageRadioDefault = R.mipmap.checkun;
        imageRadioSelected = R.mipmap.check;

        textColorDefault = this.context.getResources().getColor(R.color.color_1);
        textColorSelected = this.context.getResources().getColor(R.color.color_1);
    }

    /**
     * Stores the caller's list itself, so later edits by this adapter change that list in place.
     * It does not notify, so the caller must call notifyDataSetChanged to show the new data.
     * Passing null makes getItemCount return 0.
     */
    public void setData(List<AddressItem> data) {
        this.data = data;
    }

    public void setIsSelectAddressPage(boolean isSelectAddressPage) {
        this.isSelectAddressPage = isSelectAddressPage;
    }

    public List<AddressItem> getData() {
        return data;
    }

    /**
     * 选择默认地址
     */
    public void selectDefaultAddress(int position) {
        // Finds the current default and clears only the first one found. For example, with
        // isReceipt values [0,1,0] and position 2, index 1 becomes 0 and index 2 becomes 1. data
        // must be non-null here.
        for (int i = 0; i < data.size(); i++) {
            AddressItem item = data.get(i);
            if (item.getIsReceipt() == 1) {
                item.setIsReceipt(0);//设置原来的为0
                break;
            }
        }
        // This runs after the clear, so choosing the row that is already the default leaves it at
        // 1. A position outside the list throws after the old default has already been cleared.
        data.get(position).setIsReceipt(1);//设置当前选中位1
        // Redraws all rows, since both the old and the new default row change appearance.
        notifyDataSetChanged();
    }

    /**
     * 删除地址项
     */
    public void deleteItem(int position) {
        // A full refresh rebinds every remaining row, so the click listeners created in
        // onBindViewHolder capture the shifted positions.
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Accepts null so that a null list from setData shows as an empty list.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final AddressItem item = data.get(position);
        //style
        holder.addressInfoLayout.setBackgroundResource(isSelectAddressPage ? R.drawable.shop_square_solid_white_bg : 0);

        //content
        holder.textAddressUserName.setText(item.getSenderName());
        holder.textAddressUserPhone.setText(item.getSenderMobile());
        holder.textAddressAddress.setText(item.getFullAddress());


        //设置默认样式
        if (item.getIsReceipt() == 1) {
            holder.imageRadio.setImageResource(imageRadioSelected);
            holder.textRadio.setTextColor(textColorSelected);
            holder.textRadio.setText("默认地址");
        } else {
            holder.imageRadio.setImageResource(imageRadioDefault);
            holder.textRadio.setTextColor(textColorDefault);
            holder.textRadio.setText("设为默认");
        }
        // The listeners capture this bind's item and position. These stay current because
        // deleteItem and selectDefaultAddress rebind every row.
        if (callback != null) {
            holder.addressInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.itemClick(item, position);
                }
            });
            holder.textBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.itemDeleteBtnClick(item, position);
                }
            });
            holder.textBtnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.itemUpdateBtnClick(item, position);
                }
            });
            holder.llRadioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the radio of the row that is already the default does nothing.
                    // Otherwise, only the id and position are reported; the list does not change
                    // until the caller calls selectDefaultAddress.
                    if (item.getIsReceipt() != 1) {//当前为非默认地址则执行保存默认
                        callback.itemSelectDefaultAddress(item.getId(), position);
                    }
                }
            });
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Row events for the host screen. The adapter changes no data in response, so saving and any
     * calls to deleteItem or selectDefaultAddress are left to the implementer.
     */
    public interface Callback {
        void itemClick(AddressItem item, int position);

        void itemDeleteBtnClick(AddressItem item, int position);

        void itemUpdateBtnClick(AddressItem item, int position);

        void itemSelectDefaultAddress(int addressId, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textAddressUserName)
        TextView textAddressUserName;
        @Bind(R.id.textAddressUserPhone)
        TextView textAddressUserPhone;
        @Bind(R.id.textAddressAddress)
        TextView textAddressAddress;
        @Bind(R.id.addressInfoLayout)
        View addressInfoLayout;
        @Bind(R.id.imageRadio)
        ImageView imageRadio;
        @Bind(R.id.textRadio)
        TextView textRadio;
        @Bind(R.id.textBtnDelete)
        TextView textBtnDelete;
        @Bind(R.id.textBtnUpdate)
        TextView textBtnUpdate;
        @Bind(R.id.llRadioLayout)
        LinearLayout llRadioLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
