/*
 * Shows Treasure items as list rows with a cover image, name, gain price and a label whose
 * visibility depends on the item's phase. Tapping a row logs an analytics event and opens the
 * item's detail screen by id. The caller supplies the Glide RequestManager, so image loads follow
 * that caller's lifecycle rather than one the adapter creates. Data arrives through setData, which
 * replaces the list without refreshing the view.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.market.object.Treasure;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class BabyListAdapter extends RecyclerView.Adapter<BabyListAdapter.ItemViewHolder>{
    /**
     * Starts empty so getItemCount returns 0 before setData. setData may later store null, and
     * getItemCount also handles that case.
     */
    private List<Treasure> list = new ArrayList<>();
    private RequestManager glideManager;
    private Context mContext;
    private LayoutInflater inflater;


    public BabyListAdapter(Context mContext, RequestManager manager){
        this.mContext = mContext;
        this.glideManager = manager;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the reference only. The caller must call a notify method on the adapter after this
     * for the rows to update.
     */
    public void setData(List<Treasure> list){
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.my_favorite_list_item, parent, false));
    }




    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Entries are used without a null check, so the list must not contain null items.
        final Treasure treasure = list.get(position);
        // The flaw label shows only for phase 2 or 3. The else branch hides it again, because
        // recycled rows may carry a visible label from an earlier item.
        if (treasure.getPhase() == 3 || treasure.getPhase() == 2) {
            holder.myBabyFlaw.setVisibility(View.VISIBLE);
        } else {
            holder.myBabyFlaw.setVisibility(View.GONE);
        }
        //设置宝贝图片
        if (treasure.getCover() != null && !TextUtils.isEmpty(treasure.getCover().getUrl())) {
            // Builds the load URL through ImageOssPathUtil with percentage(20). The square
            // placeholder shows until Glide delivers the bitmap.
            String url = new ImageOssPathUtil(treasure.getCover().getUrl()).start().percentage(20).end();
            glideManager.load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.icon_placeholder_square).into(holder.myBabyPic);
        }else {
            // Cancels an earlier request on this recycled ImageView before setting the fallback
            // image, so an old cover cannot arrive late.
            Glide.clear(holder.myBabyPic);
            holder.myBabyPic.setImageResource(R.mipmap.icon_placeholder_square);
        }
        //设置宝贝名称
        holder.myBabyName.setText(TextUtils.isEmpty(treasure.getName()) ? "" : treasure.getName());
        // Empty or null gain price is shown as an empty string, which also clears text left by a
        // recycled row.
        holder.myBabyPriceorSaler.setText(TextUtils.isEmpty(treasure.getGainPrice()) ? "" : treasure.getGainPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "app_comm_item");
                // The id is read from the Treasure captured when the row was bound, at the moment
                // of the tap.
                int id = treasure.getId();
                mContext.startActivity(BabyDetailActivity.getActivityIntnet2Baby(mContext, id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null-safe count, since setData can store null.
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.my_baby_pic)
        ImageView myBabyPic;
        @Bind(R.id.my_baby_flaw)
        TextView myBabyFlaw;
        @Bind(R.id.my_baby_specifition)
        TextView myBabySpecifition;
        @Bind(R.id.my_baby_love)
        ImageView myBabyLove;
        @Bind(R.id.my_baby_name)
        TextView myBabyName;
        @Bind(R.id.my_baby_brand)
        TextView myBabyBrand;
        @Bind(R.id.my_baby_regist)
        TextView myBabyRegist;
        @Bind(R.id.my_baby_priceor_saler)
        TextView myBabyPriceorSaler;
        @Bind(R.id.ll_my_baby_item)
        LinearLayout llMyBabyItem;
        @Bind(R.id.my_baby_new)
        ImageView myBabyNew;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }




}
