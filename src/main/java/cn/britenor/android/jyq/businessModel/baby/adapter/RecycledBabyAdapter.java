/*
 * Shows recycled items in a RecyclerView and lets the user pick a removal reason for one of them.
 * onBindViewHolder fills each row from its MyBabyNewList entry, loads its picture through Glide,
 * and chooses which of two panels to show from the shared clickItem and tag fields. A tvLeft tap
 * records the row and opens the reason panel. A tap on tv1 to tv5 sends a report request through
 * changeReason; on success it clears tag, redraws all rows and posts a BabyReport event. The other
 * taps go to the ItemClickListener with the item id.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureReportRequest2;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecycledBabyAdapter extends RecyclerView.Adapter<RecycledBabyAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    /**
     * Starts empty so getItemCount works before setList is called; setList may also replace it
     * with null, which counts as zero rows.
     */
    private List<MyBabyNewList> list = new ArrayList<>();
    public ItemClickListener itemClickListener;
    /**
     * Position recorded by the last tvLeft tap, -1 until then; read together with tag when
     * deciding which panel a row shows.
     */
    private int clickItem = -1;
    /**
     * True while a reason panel is open; a tvLeft tap sets it and a successful reason request
     * resets it through setTag(false).
     */
    private boolean tag = false;

    /**
     * Stores the list without notifying, so the caller has to call notifyDataSetChanged for the
     * rows to update.
     */
    public void setList(List<MyBabyNewList> list) {
        this.list = list;
    }

    public RecycledBabyAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // One Glide RequestManager, tied to the given context, is reused for every row's image
        // load.
        glideManager = Glide.with(context);
    }

    @Override
    public RecycledBabyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row, while the
        // parent's layout params still apply.
        return new RecycledBabyAdapter.ViewHolder(inflater.inflate(R.layout.adapter_recycled_baby,parent,false));
    }

    /**
     * Only changes the flag; as in changeReason, it has to be followed by notifyDataSetChanged for
     * visible rows to change.
     */
    public void setTag(boolean tag){
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(final RecycledBabyAdapter.ViewHolder holder, int position) {
        // This local, named list, shadows the field. The click listeners below capture it, so they
        // report the id of the item bound at this moment.
        final MyBabyNewList list = this.list.get(position);
        // A null entry leaves the row's views unchanged.
        if(list !=null){
            // Each text field gets an empty string when its value is empty, so a recycled row
            // never shows text left over from an earlier item.
            if(!TextUtils.isEmpty(list.getName())){
                holder.tvTitle.setText(list.getName());
            }else{
                holder.tvTitle.setText("");
            }

            if(!TextUtils.isEmpty(list.getBrandName())){
                holder.tvBrand.setText(list.getBrandName());
            }else{
                holder.tvBrand.setText("");
            }

            if(!TextUtils.isEmpty(list.getRegisterNumber())){
                holder.tvType.setText(list.getRegisterNumber());
            }else{
                holder.tvType.setText("");
            }

            // Example: currency "¥" and price "12" give "¥  12", with two spaces between them. An
            // empty price hides the view instead; without a currency only the price is shown.
            if (!TextUtils.isEmpty(list.getGainPrice())) {
                StringBuilder stringBuilder = new StringBuilder();
                if (list.getCurrency() != null) {
                    stringBuilder.append(list.getCurrency()).append("  ");
                }
                stringBuilder.append(list.getGainPrice());
                holder.tvPrice.setText(stringBuilder);
                holder.tvPrice.setVisibility(View.VISIBLE);
            }else{
                holder.tvPrice.setVisibility(View.GONE);
            }

            // The creation time is always set, formatted by DateUtil.getTimeDetail, with no empty
            // check.
            holder.tvRight3.setText(DateUtil.getTimeDetail(list.getCreateTime()));

            if(!TextUtils.isEmpty(list.getRemoveReason())){
                holder.tvLeft.setText(list.getRemoveReason());
            }else{
                holder.tvLeft.setText("");
            }

            //图片
            String path = list.getPicUrl();
            // Non-empty URLs are loaded from the path returned by ImageOssPathUtil, not from the
            // raw URL.
            if (!TextUtils.isEmpty(path)) {
                String newPath = new ImageOssPathUtil(path)
                        .start()
                        .percentage(20)
                        .end();
                // The placeholder shows until the load finishes. DiskCacheStrategy.SOURCE keeps
                // the downloaded source data in the disk cache.
                glideManager
                        .load(newPath)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.icon_placeholder_square)
                        .into(holder.ivPic);
            } else {
                // Clearing cancels any load still pending on this recycled ImageView, so that load
                // cannot later replace the placeholder set next.
                Glide.clear(holder.ivPic);
                holder.ivPic.setImageResource(R.mipmap.icon_placeholder_square);
            }

            // Panel visibility is decided again on every bind from tag and clickItem, so the
            // choice holds when rows are recycled.
            if(position == (clickItem-1) && tag){
                holder.llChoose.setVisibility(View.VISIBLE);
                holder.llChooseLeft.setVisibility(View.GONE);
            }else{
                holder.llChoose.setVisibility(View.GONE);
                holder.llChooseLeft.setVisibility(View.VISIBLE);
            }

            // Every listener, including the reason taps, is attached only when an
            // ItemClickListener is set, so setItemClickListener has to run before rows are bound.
            if(itemClickListener !=null){
                holder.tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the holder's current position, which can differ
                        // from the position passed to this bind if items have moved.
                        clickItem = holder.getAdapterPosition();
                        tag = true;
                        holder.llChoose.setVisibility(View.VISIBLE);
                        holder.llChooseLeft.setVisibility(View.GONE);
                        // The full redraw makes every other row run the visibility test again with
                        // the new clickItem and tag.
                        RecycledBabyAdapter.this.notifyDataSetChanged();
                    }
                });

                holder.tvRight1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onBtnRight1Click(list.getId());
                    }
                });

                holder.tvRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onBtnRight2Click(list.getId());
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(list.getId());
                    }
                });

                // Hides the panel on this view only. tag and clickItem keep their values, so the
                // next bind applies the same test again.
                holder.llChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.llChoose.setVisibility(View.GONE);
                        holder.llChooseLeft.setVisibility(View.VISIBLE);
                    }
                });

                // tv1 to tv5 map to reason categories 1 to 5, and each is sent with the item's id.
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeReason(1,list.getId());
                    }
                });

                holder.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeReason(2,list.getId());
                    }
                });

                holder.tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeReason(3,list.getId());
                    }
                });

                holder.tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeReason(4,list.getId());
                    }
                });

                holder.tv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeReason(5,list.getId());
                    }
                });
            }
        }
    }

    /**
     * Sends the chosen category for the item key and refreshes the rows on success. mContext must
     * be an Activity, because it is cast for the response listener.
     */
    private void changeReason(int category,int key){
        TreasureReportRequest2.request(key, category, new UiResponseListener<NoDataResponse>((Activity) mContext, true) {
            @Override
            public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                // The base handler runs first, so its own success handling still happens before
                // the adapter's.
                super.onResponseSuccess(result, msg, tag, isCache);
                // With tag false, the redraw makes every row fall back to showing llChooseLeft.
                setTag(false);
                RecycledBabyAdapter.this.notifyDataSetChanged();
                // Posts a BabyReport event on the default EventBus so subscribers can react to the
                // changed reason, then records an analytics event.
                EventBus.getDefault().post(new BabyStateHolder.BabyReport());
                MobclickAgent.onEvent(mContext,"app_recycle_edit");
            }
        }).sendRequest();
    }

    @Override
    public int getItemCount() {
        // The null check is needed because setList accepts null.
        return list == null ? 0 : list.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Its fields are package-visible so the
     * binder in the same package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvBrand)
        TextView tvBrand;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.llChoose)
        LinearLayout llChoose;
        @Bind(R.id.tvRight1)
        TextView tvRight1;
        @Bind(R.id.tvRight2)
        TextView tvRight2;
        @Bind(R.id.tvRight3)
        TextView tvRight3;
        @Bind(R.id.tvLeft)
        TextView tvLeft;
        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.tv2)
        TextView tv2;
        @Bind(R.id.tv3)
        TextView tv3;
        @Bind(R.id.tv4)
        TextView tv4;
        @Bind(R.id.tv5)
        TextView tv5;
        @Bind(R.id.llChooseLeft)
        RelativeLayout llChooseLeft;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView, and throws if the row layout lacks one of the
            // ids.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Has to be set before rows are bound; rows bound earlier get no click handling until they are
     * bound again.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each callback receives the id of the item whose row was tapped. onBtnRight1Click and
     * onBtnRight2Click come from tvRight1 and tvRight2.
     */
    public interface ItemClickListener {
        void onItemClick(int key);

        void onBtnRight1Click(int key);

        void onBtnRight2Click(int key);
    }
}
