/*
 * Shows TreasureNew items as rows with a cover image, a title and a photo count, and opens the
 * item's detail screen when a row is tapped. The list comes from the constructor or setDataList.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills it for a position. Covers
 * load through one Glide RequestManager created from the context, with the URL passed through
 * ImageOssPathUtil first.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.market.object.TreasureNew;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 成长动态---存放图片的item
 */
public class BabyDynamicItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<TreasureNew> dataList = new ArrayList<>();//数据源
    private LayoutInflater inflater;
    private RequestManager glideManager;

    public BabyDynamicItemAdapter(Context mContext, List<TreasureNew> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
        // Glide.with ties image requests to the lifecycle of the given context.
        glideManager = Glide.with(mContext);
    }

    /**
     * Stores the caller's list reference instead of copying it, then notifyDataSetChanged rebinds
     * every visible row.
     */
    public void setDataList(List<TreasureNew> datalist){
        this.dataList = datalist;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_baby_dynamic_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TreasureNew data = dataList.get(position);
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed before. The instanceof check guards the cast, because the adapter is typed on the
        // base RecyclerView.ViewHolder.
        if (data == null || !(holder instanceof ViewHolder))return;
        ViewHolder viewHolder = (ViewHolder) holder;
        //设置宝贝名称
        viewHolder.tvTitle.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        //设置图片数量
        viewHolder.tvPhotoCount.setText(String.valueOf(data.getPicCount()));
        //设置图片
        if (data.getCover() != null && !TextUtils.isEmpty(data.getCover().getUrl())){
            // The cover URL is rewritten by ImageOssPathUtil with percentage(50) before Glide
            // loads it as a bitmap with the photo_default_bg placeholder.
            String url = data.getCover().getUrl();
            if (!TextUtils.isEmpty(url))
                url = new ImageOssPathUtil(url).start().percentage(50).end();
            glideManager.load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg).into(viewHolder.ivPic);
        }else {
            // Clearing cancels any Glide load still pending on this recycled view, so a late
            // result cannot replace the fallback image set on the next line.
            Glide.clear(viewHolder.ivPic);
            viewHolder.ivPic.setImageResource(R.mipmap.icon_placeholder_retangle_horizontal);
        }
        //跳转到宝贝详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.addUmengLog("app_treasurechange_detail");
                // `data` is the final item captured at bind time, so a tap opens the detail for
                // the id this row was last bound to, after logging the analytics event.
                mContext.startActivity(BabyDetailActivity.getActivityIntnet2Baby(mContext, data.getId()));
            }
        });
        //第一项不显示分隔线
        viewHolder.line.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list, which setDataList or the constructor can store, reports zero rows, so
        // onBindViewHolder is never called.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The four fields are package-visible so the generated ViewBinder can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;
        @Bind(R.id.line)
        View line;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
