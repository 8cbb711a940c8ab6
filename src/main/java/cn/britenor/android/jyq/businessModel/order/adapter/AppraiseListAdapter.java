/*
 * Shows a list of appraisal records in a RecyclerView, one row per AppraiseListItem. The state
 * string passed to the constructor decides whose name and avatar each row shows and whether the
 * edit button may appear. onBindViewHolder fills a recycled row from its item: cover and avatar
 * through the shared Glide RequestManager, a coloured level prefix on the title, the remark, the
 * date and a strip of thumbnails that open a photo viewer. A tap on the edit button opens
 * UpdateAppraiseActivity and reports success through the optional CallBack, and a tap on the row
 * opens the item's snapshot page.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseListItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppraiseListAdapter extends RecyclerView.Adapter<AppraiseListAdapter.ItemViewHolder> {

    /**
     * State keys are compared case-insensitively in the constructor and in onBindViewHolder; any
     * other value falls to the default branches there.
     */
    public static final String STATE_GIVE_BUYER = "state_give_buyer";
    public static final String STATE_GIVE_SELLER = "state_give_seller";
    public static final String STATE_BUYER = "state_buyer";
    public static final String STATE_SELLER = "state_seller";
    public static final String STATE_OTHER_BUYER = "state_other_buyer";
    public static final String STATE_OTHER_SELLER = "state_other_seller";
    /**
     * Held by reference, not copied, so addData appends into the very list that was passed to
     * setData.
     */
    private List<AppraiseListItem> data;
    private Activity context;
    private RequestManager requestManager;
    private LayoutInflater inflater;
    private String state;
    private boolean isDetermineUpdateButton;
    /**
     * A single LayoutParams instance is shared by every thumbnail ImageView built in
     * onBindViewHolder.
     */
    private LinearLayout.LayoutParams imageParams;
    private CallBack callBack;

    public void setData(List<AppraiseListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until setData has supplied a list; after that the new items are appended to
     * that list and the whole list is redrawn.
     */
    public void addData(List<AppraiseListItem> data) {
        if (this.data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<AppraiseListItem> getData() {
        return data;
    }

    /**
     * state must not be null, because equalsIgnoreCase is called on it here and on every bind.
     */
    public AppraiseListAdapter(Activity context, RequestManager requestManager, String state) {
        this.context = context;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(this.context);
        this.state = state;
        this.isDetermineUpdateButton = false;
        imageParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(60), DensityUtil.dp2px(45));
        imageParams.rightMargin = DensityUtil.dp2px(5);
        // Only the two give states allow the edit button; onBindViewHolder still checks each
        // item's isModify and level before showing it.
        if (state.equalsIgnoreCase(STATE_GIVE_BUYER) || state.equalsIgnoreCase(STATE_GIVE_SELLER)) {
            isDetermineUpdateButton = true;
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called the adapter reports zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.order_adapter_appraise_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final AppraiseListItem item = data.get(position);
        CommonPicture cover = item.getCover();
        // Rows are recycled, so both branches overwrite the image: with no cover, Glide.clear
        // cancels any load still running for the previous item before the default picture is set.
        if (cover != null) {
            String url = new ImageOssPathUtil(cover.getUrl()).start().percentageToList().end();
            requestManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(holder.ivShopPic);
        } else {
            Glide.clear(holder.ivShopPic);
            holder.ivShopPic.setImageResource(R.mipmap.baby_list_default_image);
        }
        CommodityLabelHelper.getInstance().updatePhaseVisibility(item.getPhase(), holder.textIsXiaochi);
        setGoodTitle(item, holder.textShopTitle);
        CommodityLabelHelper.getInstance().setPayType(item.getStyleName(), holder.textStyleTitle);
        // A null or empty remark becomes an empty string, so only the label is shown.
        String remark = item.getRemark();
        if (TextUtils.isEmpty(remark)) {
            remark = "";
        }
        holder.textAppraise.setText("评价: " + remark);
        // Buyer, give-seller and other-buyer states show the seller's name with a label; seller,
        // give-buyer and other-seller show the buyer's name with a label; any other state shows
        // the buyer's name with no label.
        if (state.equalsIgnoreCase(STATE_BUYER)) {
            holder.textUserName.setText("卖家:" + item.getSellerUserName());
        } else if (state.equalsIgnoreCase(STATE_SELLER)) {
            holder.textUserName.setText("买家:" + item.getBuyerUserName());
        } else if (state.equalsIgnoreCase(STATE_GIVE_BUYER)) {
            holder.textUserName.setText("买家:" + item.getBuyerUserName());
        } else if (state.equalsIgnoreCase(STATE_GIVE_SELLER)) {
            holder.textUserName.setText("卖家:" + item.getSellerUserName());
        } else if (state.equalsIgnoreCase(STATE_OTHER_BUYER)) {
            holder.textUserName.setText("卖家:" + item.getSellerUserName());
        } else if (state.equalsIgnoreCase(STATE_OTHER_SELLER)) {
            holder.textUserName.setText("买家:" + item.getBuyerUserName());
        } else {
            holder.textUserName.setText(item.getBuyerUserName());
        }

        // The seller, give-buyer and other-seller states show the buyer's avatar; every other state
        // shows the seller's. The default head is shown when the user info is null or the head URL
        // is empty.
        if (state.equalsIgnoreCase(STATE_SELLER) || state.equalsIgnoreCase(STATE_GIVE_BUYER) || state.equalsIgnoreCase(STATE_OTHER_SELLER)) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            if (item.getBuyerUserInfo() != null && !TextUtils.isEmpty(item.getBuyerUserInfo().getHead())) {
                try{
                    requestManager.load(item.getBuyerUserInfo().getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(holder.ivIcon);
                }catch (Exception e){
                }

            } else {
                Glide.clear(holder.ivIcon);
                holder.ivIcon.setImageResource(R.mipmap.head_man);
            }
        } else {
            if (item.getSellerUserInfo() != null && !TextUtils.isEmpty(item.getSellerUserInfo().getHead())) {
                try{
                    requestManager.load(item.getSellerUserInfo().getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(holder.ivIcon);
                }catch (Exception e){
                }

            } else {
                Glide.clear(holder.ivIcon);
                holder.ivIcon.setImageResource(R.mipmap.head_man);
            }
        }

        // createTime is read as epoch milliseconds and formatted as year-month-day in the device's
        // default time zone; a new formatter is built on each bind.
        holder.textTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getCreateTime())));

        // The strip is hidden first, so a recycled row does not keep the previous item's
        // thumbnails when this item has none; removeAllViews runs only when new thumbnails are
        // about to be added.
        holder.layoutAppraisePictureList.setVisibility(View.GONE);
        if (item.getPicList() != null && !item.getPicList().isEmpty()) {
            holder.layoutAppraisePictureList.removeAllViews();
            for (int i = 0; i < item.getPicList().size(); i++) {
                CommonPicture commonPicture = item.getPicList().get(i);
                String imagePath = new ImageOssPathUtil(commonPicture.getUrl()).start().percentageToList().end();
                // Every thumbnail shares imageParams, so a list of three pictures adds three 60 by
                // 45 dp views, each followed by a 5 dp gap.
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(imageParams);
                imageView.setImageResource(R.mipmap.baby_list_default_image);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                requestManager.load(imagePath).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(imageView);
                holder.layoutAppraisePictureList.addView(imageView);

                // Copied into a final local so the listener knows which thumbnail was tapped.
                final int index = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer receives every picture of the item, built from the raw URLs
                        // rather than the processed thumbnail paths, and opens at the tapped
                        // index: tapping the second of three thumbnails opens a three-photo list
                        // at index 1.
                        ArrayList<Photo> photos = new ArrayList<>();
                        for (int i = 0; i < item.getPicList().size(); i++) {
                            CommonPicture commonPicture = item.getPicList().get(i);
                            Photo photo = new Photo();
                            photo.setUrl(commonPicture.getUrl());
                            photos.add(photo);
                        }
                        PhotoActivityNew.startActivityWithoutEffect(context, index, photos);
                    }
                });
            }
            holder.layoutAppraisePictureList.setVisibility(View.VISIBLE);
        }

        // Reset for recycling, then shown only when the state allows edits, the item has isModify
        // 0 and its level is not 1. For example, in the give-buyer state an item with isModify 0
        // and level 2 shows the button, while level 1 hides it.
        holder.textUpdateAppraise.setVisibility(View.GONE);
        if (isDetermineUpdateButton && item.getIsModify() == 0 && item.getLevel() != 1) {
            holder.textUpdateAppraise.setVisibility(View.VISIBLE);
        }
        // The listener is attached even while the button is hidden.
        holder.textUpdateAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateAppraiseActivity.openActivity(context, item, state, new EmptyActivityCallback() {
                    @Override
                    public void success(String orderId) {
                        // On success the order id is forwarded to the adapter's CallBack, if one
                        // is set at that moment.
                        super.success(orderId);
                        if (callBack != null) {
                            callBack.updateSuccess(orderId);
                        }
                    }
                });
            }
        });
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page built by openCommSnapshotPage for this item's itemId.
                context.startActivity(CommodityDetailNewActivity.openCommSnapshotPage(context, item.getItemId(), true));
            }
        });
    }

    /**
     * Builds the title as an optional level prefix, coloured by level (1, 2 and 3 each pick their
     * own colour resource), followed by the item title. When levelString is empty only the title
     * is shown and the level is not read.
     */
    @SuppressWarnings("deprecation")
    private void setGoodTitle(AppraiseListItem item, TextView tvGoodName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getLevelString())) {
            SpannableString spannableString = new SpannableString("" + item.getLevelString());
            int color;
            switch (item.getLevel()) {
                case 1:
                    color = R.color.shop_buyer_primary_color;
                    break;
                case 2:
                    color = R.color.shop_seller_primary_color;
                    break;
                case 3:
                    color = R.color.color_888888;
                    break;
                default:
                    color = 0;
                    break;
            }
            // The span covers only the prefix, and with SPAN_INCLUSIVE_EXCLUSIVE the title
            // appended after it keeps the TextView's own colour.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
        }
        builder.append(item.getTitle());
        tvGoodName.setText(builder);
    }


    /**
     * Holds the row's views. ButterKnife fills the fields in the constructor, and they must not be
     * private, because the binder class assigns them directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivShopPic)
        RoundedImageView ivShopPic;
        @Bind(R.id.textIsXiaochi)
        TextView textIsXiaochi;
        @Bind(R.id.textShopTitle)
        TextView textShopTitle;
        @Bind(R.id.textStyleTitle)
        TextView textStyleTitle;
        @Bind(R.id.textAppraise)
        TextView textAppraise;
        @Bind(R.id.layoutAppraisePictureList)
        LinearLayout layoutAppraisePictureList;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.textUpdateAppraise)
        TextView textUpdateAppraise;
        @Bind(R.id.layout_item)
        View layoutItem;
        @Bind(R.id.ivIcon)
        RoundedImageView ivIcon;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the adapter's owner to learn that an appraisal was updated; it receives the
     * order id reported by UpdateAppraiseActivity.
     */
    public interface CallBack {
        void updateSuccess(String orderId);
    }

    /**
     * May be set at any time, because each update success reads the field only when it fires, so a
     * callback set after binding is still used.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
