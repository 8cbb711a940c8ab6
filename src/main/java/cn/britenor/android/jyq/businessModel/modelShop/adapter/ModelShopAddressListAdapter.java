/*
 * Displays shop addresses, one row each, with a location line, street address, optional remark,
 * one line per phone number, a horizontal photo strip and an edit icon. The showEdit flag switches
 * every row between two modes. In edit mode numbers are dark and inert and the edit icon is
 * visible; in view mode numbers are blue and open the dialer. Edit taps go to the listener set
 * through setOnEditClickListener, which is read at click time, so it may be registered before or
 * after binding.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.adapter.HorizontalPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ModelShopAddressListAdapter extends RecyclerView.Adapter<ModelShopAddressListAdapter.ViewHolder> {
    private Context mContext;
    private List<ModelShopAddress> addressList = new ArrayList<>();
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private boolean showEdit;
    private OnEditClickListener mOnEditClickListener;

    public ModelShopAddressListAdapter(Context mContext, boolean showEdit) {
        this.mContext = mContext;
        this.glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
        this.showEdit = showEdit;
    }

    /**
     * The list is stored by reference, not copied, and may be null; getItemCount then reports
     * zero.
     */
    public void setData(List<ModelShopAddress> list) {
        addressList = list;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.model_shop_address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelShopAddress address = addressList.get(position);
        // Only an isVisible value of exactly 1 shows the row body; 0 or any other value collapses
        // layoutItem to GONE.
        holder.layoutItem.setVisibility(address.getIsVisible() == 1 ? View.VISIBLE : View.GONE);
        holder.tvRemark.setText(address.getRemark());
        holder.tvAddress.setText(address.getAddress());
        // The location line joins country, province and city with spaces, skipping empty parts.
        // For example, a country and province with no city gives "Country Province " with a
        // trailing space.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(address.getCountryName())) {
            builder.append(address.getCountryName() + " ");
        }
        if (!TextUtils.isEmpty(address.getProvinceName())) {
            builder.append(address.getProvinceName() + " ");
        }
        if (!TextUtils.isEmpty(address.getCityName())) {
            builder.append(address.getCityName());
        }
        // Only when all three parts are empty does the raw locationInfo text take their place, and
        // that text may itself be null.
        String strLocation = TextUtils.isEmpty(builder.toString()) ? address.getLocationInfo() : builder.toString();
        holder.tvLocation.setText(strLocation);
        holder.tvRemark.setVisibility(TextUtils.isEmpty(address.getRemark()) ? View.GONE : View.VISIBLE);

        boolean hasLocation;
        // strLocation can be null only through that fallback; trimming also hides a location that
        // is nothing but spaces.
        if (strLocation != null) {
            hasLocation = !TextUtils.isEmpty(strLocation.trim());
            holder.tvLocation.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }

        int size;
        // Phone lines are rebuilt from scratch on every bind, so lines added for a previous
        // address in a recycled holder are removed first.
        holder.layoutTel.removeAllViews();
        if (address.getMobiles() != null) {

            holder.layoutTel.removeAllViews();

            size = address.getMobiles().size();

            for (int i = 0; i < size; i++) {

                // Null or empty numbers get no line at all.
                if (TextUtils.isEmpty(address.getMobiles().get(i))) {
                    continue;
                }

                final TextView tvMobile = new TextView(mContext);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 30));
                layoutParams.gravity = Gravity.CENTER;
                tvMobile.setLayoutParams(layoutParams);

                tvMobile.setGravity(Gravity.CENTER);
                tvMobile.setTextColor(showEdit ? Color.parseColor("#242424") : Color.parseColor("#228cea"));
                tvMobile.setTextSize(DisplayUtil.dip2px(mContext, 5));
                tvMobile.setText(address.getMobiles().get(i));
                tvMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode, taps on a number do nothing.
                        if (showEdit) {
                            return;
                        }
                        try {
                            // Opens the dialer with the number filled in
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvMobile.getText().toString()));
                            // Android requires the new-task flag when startActivity is called on a
                            // context that is not an Activity, and this start goes through
                            // MyApplication's instance rather than the row's context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } catch (Exception e) {
                            // A failure, such as no app handling the dial action, is shown as a
                            // toast instead of crashing the list.
                            ToastUtils.showExceptionReasonForFailure(e);
                        }
                    }
                });
                holder.layoutTel.addView(tvMobile);
            }
        }

        // A fresh photo adapter is attached on every bind, so a recycled row never keeps another
        // address's photos. With no pictures it stays empty and the strip is hidden.
        final HorizontalPhotoListAdapter photoListAdapter = new HorizontalPhotoListAdapter(mContext);

        holder.recyclerView.setAdapter(photoListAdapter);
        if (address.getPicList() != null && address.getPicList().size() > 0) {
            photoListAdapter.setData(address.getPicList());
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        holder.ivEdit.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        // The listener captures this bind's address and is reattached each time, so a recycled
        // holder always reports the address it currently shows.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnEditClickListener != null) {
                    mOnEditClickListener.onClick(address);
                }
            }
        });

    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.mOnEditClickListener = onEditClickListener;
    }

    @Override
    public int getItemCount() {
        // Guards against setData having stored null.
        return addressList == null ? 0 : addressList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.layoutTel)
        LinearLayout layoutTel;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.tvRemark)
        TextView tvRemark;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.ivEdit)
        ImageView ivEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnEditClickListener {
        void onClick(ModelShopAddress address);
    }
}
