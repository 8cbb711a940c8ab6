/*
 * Shows PublishList entries in a RecyclerView, one card per entry. setData swaps in a new list and
 * redraws. onBindViewHolder fills a ContentViewHolder from one entry: it loads the brand logo
 * through the shared Glide RequestManager into a fixed-size bitmap target, turns release and
 * expected timestamps from seconds into dates, and gives each of the two nested XRecyclerViews a
 * fresh ProductListAdapter over the entry's list or senList. Tapping the title row logs an
 * analytics event and opens BrandDetailActivity with the entry's id and brandId.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.publishCenter.activity.BrandDetailActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.object.PublishList;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PublishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setData is called; setData may later store null,
     * which getItemCount also handles.
     */
    private List<PublishList> publishLists = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's Glide manager, used for the logo and also handed to each nested
     * ProductListAdapter.
     */
    private RequestManager mRequestManager;
    /**
     * Logo decode size in pixels, converted from 72 by 58 dp in the constructor and passed to
     * every SimpleTarget.
     */
    private int photoWidth;
    private int photoHeight;

    public PublishListAdapter(Context context, RequestManager requestManager) {
        this.mContext = context;
        mRequestManager = requestManager;
        inflater = LayoutInflater.from(mContext);
        photoWidth = DisplayUtil.dip2px(mContext, 72);
        photoHeight = DisplayUtil.dip2px(mContext, 58);
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list appear only after
     * another notify call.
     */
    public void setData(List<PublishList> publishLists) {
        this.publishLists = publishLists;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not read.
        return new ContentViewHolder(inflater.inflate(R.layout.product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PublishList list = publishLists.get(position);
        final PublishListAdapter.ContentViewHolder contentHolder = (PublishListAdapter.ContentViewHolder) holder;

        // A recycled holder may still have a logo request running for an earlier position;
        // clearing it first stops a late bitmap from overwriting this row's logo.
        if (contentHolder.logoTarget != null) {
            Glide.clear(contentHolder.logoTarget);
            contentHolder.logoTarget = null;
        }
        // No request is made when the logo is empty, so the view shows the default image.
        if (!TextUtils.isEmpty(list.getLogo())) {
            // SOURCE caches the downloaded original on disk. The SimpleTarget decodes at
            // photoWidth by photoHeight and sets the bitmap itself, and the returned target is
            // kept so the next bind can clear it.
            contentHolder.logoTarget = mRequestManager.load(list.getLogo())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget<Bitmap>(photoWidth, photoHeight) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    contentHolder.ivBrandLogo.setImageBitmap(bitmap);
                }
            });
        } else {
            contentHolder.ivBrandLogo.setImageResource(R.mipmap.photo_default_bg);
        }
        contentHolder.tvTitle.setText(list.getTitle());
        contentHolder.tvCount.setText(list.getModelCount() + " 款");
        // The remark is held to one line ending in an ellipsis, and is hidden entirely when it is
        // null or empty.
        contentHolder.tvBrandRemard.setLines(1);
        contentHolder.tvBrandRemard.setEllipsize(TextUtils.TruncateAt.END);
        contentHolder.tvBrandRemard.setText(list.getRemark());
        contentHolder.tvBrandRemard.setVisibility(TextUtils.isEmpty(list.getRemark()) ? View.GONE : View.VISIBLE);
        // Only an isNew value of exactly 1 shows the new badge; any other value hides it.
        contentHolder.tvNew.setVisibility(list.getIsNew() == 1 ? View.VISIBLE : View.GONE);
        // Timestamps are in seconds and are multiplied by 1000 into milliseconds before being
        // formatted as yyyy-MM-dd.
        contentHolder.tvTime.setText(DateUtil.getFormatedDateTime("yyyy-MM-dd", Long.valueOf(list.getReleaseTime()) * 1000));
        long time = Long.valueOf(list.getExpectedTime()) * 1000;
        long nowTime = System.currentTimeMillis();
        // Example: an expected time of 1700000000 becomes 1700000000000 ms. Once the clock reaches
        // it, the row reads 已上市 (on sale); before that it reads 预计<date>上市 (expected on <date>).
        // An equal time counts as on sale.
        if (nowTime >= time) {
            contentHolder.tvTime2.setText("已上市");
        } else {
            contentHolder.tvTime2.setText("预计" + DateUtil.getFormatedDateTime("yyyy-MM-dd", Long.valueOf(list.getExpectedTime()) * 1000) + "上市");
        }

        contentHolder.tvCommentCount.setText("评论  " + list.getCommentCount());
        // getList must not return null here; an empty list hides the nested view. A new adapter
        // and layout manager are built on every bind, so the nested list never shows a previous
        // row's items.
        if (list.getList().size() > 0) {
            contentHolder.recyclerViewList.setVisibility(View.VISIBLE);
            ProductListAdapter productListAdapter = new ProductListAdapter(mContext, mRequestManager, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Removing the footer and turning off pull-to-refresh and load-more make the nested
            // XRecyclerView act as a static list; nested scrolling is turned off as well.
            contentHolder.recyclerViewList.removeFootView(); //去掉尾巴
            contentHolder.recyclerViewList.setLayoutManager(layoutManager);
            contentHolder.recyclerViewList.setPullRefreshEnabled(false);//禁止下拉
            contentHolder.recyclerViewList.setLoadingMoreEnabled(false);//禁止上拉
            contentHolder.recyclerViewList.setAdapter(productListAdapter);
            contentHolder.recyclerViewList.setNestedScrollingEnabled(false);
            productListAdapter.setData(list.getList());
        } else {
            contentHolder.recyclerViewList.setVisibility(View.GONE);
        }

        if (list.getSenList().size() > 0) {
            contentHolder.recyclerViewSenList.setVisibility(View.VISIBLE);
            // Same setup as the block above, but over senList and with true as the third
            // constructor argument instead of false.
            ProductListAdapter productListAdapter = new ProductListAdapter(mContext, mRequestManager, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            contentHolder.recyclerViewSenList.removeFootView(); //去掉尾巴
            contentHolder.recyclerViewSenList.setLayoutManager(layoutManager);
            contentHolder.recyclerViewSenList.setPullRefreshEnabled(false);//禁止下拉
            contentHolder.recyclerViewSenList.setLoadingMoreEnabled(false);//禁止上拉
            contentHolder.recyclerViewSenList.setAdapter(productListAdapter);
            contentHolder.recyclerViewSenList.setNestedScrollingEnabled(false);
            productListAdapter.setData(list.getSenList());
        } else {
            contentHolder.recyclerViewSenList.setVisibility(View.GONE);
        }
        // itemSpace is made visible on every bind; line2 and layoutTime are bound but left as the
        // layout sets them.
        contentHolder.itemSpace.setVisibility(View.VISIBLE);

        // A new listener on each bind captures this row's entry, so a recycled holder opens its
        // current item and not an earlier one.
        contentHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", list.getId());
                bundle.putInt("brandId", list.getBrandId());
                MobclickAgent.onEvent(mContext, "product_release_center_brand");
                BrandDetailActivity.openActivity(mContext, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Checks for null because setData accepts any list reference, including null.
        return publishLists == null ? 0 : publishLists.size();
    }

    /**
     * The view fields are filled by ButterKnife in the constructor. logoTarget starts null and is
     * set only by onBindViewHolder.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_view)
        View titleView;
        @Bind(R.id.ivBrandLogo)
        CircleImageView ivBrandLogo;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.tvBrandRemard)
        TextView tvBrandRemard;
        @Bind(R.id.tvNew)
        TextView tvNew;
        @Bind(R.id.recyclerViewList)
        XRecyclerView recyclerViewList;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_time2)
        TextView tvTime2;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.layout_time)
        RelativeLayout layoutTime;
        @Bind(R.id.recyclerViewSenList)
        XRecyclerView recyclerViewSenList;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.item_space)
        View itemSpace;
        SimpleTarget<Bitmap> logoTarget;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
