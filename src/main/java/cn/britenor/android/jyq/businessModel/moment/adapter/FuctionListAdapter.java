/*
 * Shows a list of FuctionItem cards in a RecyclerView, each with an optional cover image, a start
 * date, a sponsor, a title, an optional remark and a state label. onBindViewHolder fills one card
 * from the list by position and loads the cover through a Glide RequestManager tied to the
 * constructor's context. Tapping a card with a non-empty url opens WebViewActivity with a
 * WebViewHelper that carries that url plus the share url, the title and the cover.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.moment.object.FuctionItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ScreenUtil;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FuctionListAdapter extends RecyclerView.Adapter<FuctionListAdapter.MyViewHold> {
    private LayoutInflater inflater;
    private Context context;
    private List<FuctionItem> list;
    private RequestManager requestManager;
    private int itemWidth, itemHeight;
    /**
     * One formatter and one Date are shared by every bind. Each bind overwrites the Date before
     * formatting, so the result depends only on the current item.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date date = new Date();


    public FuctionListAdapter(Context context, List<FuctionItem> list) {
        this.context = context;
        // Stored by reference, and the adapter never notifies itself, so callers must do so after
        // changing the list.
        this.list = list;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);

        // Screen width from ScreenUtil minus 30, converted by DensityUtil.dip2px. Together with
        // the height below, it becomes the Glide override size for covers.
        itemWidth = (int) DensityUtil.dip2px(context, ScreenUtil.getScreenWidth(context) - 30);//图片宽度
        itemHeight = (int) DensityUtil.dip2px(context, 194);//图片高度
    }

    @Override
    public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHold(inflater.inflate(R.layout.item_fuction, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHold holder, int position) {
        final FuctionItem item = list.get(position);//当前功能项
        Photo cover = item.getCover();//封面
        // Both branches set visibility, and the remark and state blocks below do the same, so a
        // recycled holder never keeps the previous item's state.
        if (cover == null) {//没有封面的情况下
            holder.ivPic.setVisibility(View.GONE);
        } else {//有封面的情况下
            holder.ivPic.setVisibility(View.VISIBLE);
            //加载图片
            requestManager.load(cover.getUrl()).asBitmap()
                    .placeholder(R.mipmap.baby_list_default_image)
                    .override(itemWidth, itemHeight)  //指定宽高
                    .into(holder.ivPic);

        }
        //时间（时间戳转换成日期）
        date.setTime(item.getStartDate());
        // Date.setTime reads getStartDate as milliseconds, and the date is shown as yyyy-MM-dd in
        // the default time zone.
        holder.tvTime.setText(dateFormat.format(date));
        //发起者
        holder.tvSponsor.setText(item.getSponsor());
        //标题
        holder.tvTitle.setText(item.getTitle());
        //简介
        String remark = item.getRemark();
        if (TextUtils.isEmpty(remark)) {//没有简介的情况
            holder.tvRemark.setVisibility(View.GONE);
        } else {//有简介的情况
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(remark);
        }
        int state = item.getState();
        // State 1 shows the state name with ivBack visible, state 2 shows the name with ivBack
        // hidden, and any other value gives an empty label with ivBack hidden.
        if (state == 1) {
            holder.tvState.setText(item.getStateName());
            holder.ivBack.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            holder.tvState.setText(item.getStateName());
            holder.ivBack.setVisibility(View.GONE);
        } else {
            holder.tvState.setText("");
            holder.ivBack.setVisibility(View.GONE);
        }
        //点击列表项
        final String url = item.getUrl();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when the url is empty or null.
                if (!TextUtils.isEmpty(url)) {
                    WebViewHelper helper = new WebViewHelper(url);
                    helper.setShareUrl(item.getShareUrl());
                    helper.setShareContent(item.getTitle());
                    // The cover is read again at tap time; without one, no main image is set on
                    // the helper.
                    if (item.getCover() != null){
                        helper.setMainImageUrl(item.getCover().getUrl());
                    }
                    WebViewActivity.openActivity(
                            FuctionListAdapter.this.context,
                            helper
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe count; onBindViewHolder is only called for positions below it.
        return list == null ? 0 : list.size();
    }


    /**
     * A non-static inner holder whose fields are filled by the MyViewHold ViewBinder through
     * ButterKnife.bind.
     */
    class MyViewHold extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.ivBack)
        View ivBack;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvSponsor)
        TextView tvSponsor;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvRemark)
        TextView tvRemark;

        public MyViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
