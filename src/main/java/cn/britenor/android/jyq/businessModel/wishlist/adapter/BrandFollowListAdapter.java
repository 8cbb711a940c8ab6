/*
 * Lists brand-follow entries. Each row shows a brand logo, a follower count and a strip of user
 * icons that opens and closes in place. setData swaps in the caller's list and redraws everything.
 * onBindViewHolder draws each row from its BrandFollow and attaches an expand toggle. The toggle
 * writes the open state back into that BrandFollow, so the state is restored whenever the row is
 * bound again or recycled.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.adapter.UserIconListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.BrandFollow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BrandFollowListAdapter extends RecyclerView.Adapter<BrandFollowListAdapter.ItemViewHolder> {

    protected LayoutInflater inflater;

    /**
     * The list is replaced by setData rather than copied, and it may become null, in which case
     * getItemCount reports zero.
     */
    private List<BrandFollow> brandFollowList = new ArrayList<>();
    private Context context;

    /**
     * The same size is passed to every nested UserIconListAdapter; how it is applied is up to that
     * adapter.
     */
    private int iconSize = 28;


    public BrandFollowListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<BrandFollow> pager) {
        // The caller's list is kept directly, so later changes to it show only after another
        // notify call.
        this.brandFollowList = pager;
        notifyDataSetChanged();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.wish_details_brand_list_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final BrandFollow brandFollow = brandFollowList.get(position);
        // The logo is loaded only when a brand and a non-empty logo URL exist. Otherwise any
        // pending Glide load is cancelled and the drawable is cleared, so a recycled row never
        // shows the previous brand's logo.
        if (brandFollow.getBrand() != null && !TextUtils.isEmpty(brandFollow.getBrand().getLogo())) {
            Glide.with(context).load(brandFollow.getBrand().getLogo()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivLogo);
        } else {
            Glide.clear(holder.ivLogo);
            holder.ivLogo.setImageDrawable(null);
        }
        holder.tvCount.setText(brandFollow.getUserCount() + "人");

        // A non-empty user list shows the strip on bind when the item is open; a null or empty list hides it.
        if (null != brandFollow.getUserInfoList() && brandFollow.getUserInfoList().size() > 0) {
            holder.brandFollowList.setVisibility(brandFollow.isListOpened() ? View.VISIBLE : View.GONE);
            // Turning off nested scrolling keeps scroll gestures on the outer list.
            holder.brandFollowList.setNestedScrollingEnabled(false);
            // A new icon adapter is created on every bind, so the inner list is rebuilt from this
            // entry's users each time.
            UserIconListAdapter adapter = new UserIconListAdapter(context, iconSize);
            holder.brandFollowList.setAdapter(adapter);
            adapter.setData(brandFollow.getUserInfoList());
        } else {
            holder.brandFollowList.setVisibility(View.GONE);
        }
        // The icon and both dividers follow the stored open state, so a recycled holder matches
        // its new entry.
        holder.ivExpand.setImageResource(brandFollow.isListOpened() ? R.mipmap.icon_close_grey : R.mipmap.icon_expand_grey);
        holder.line2.setVisibility(brandFollow.isListOpened() ? View.VISIBLE : View.GONE);
        holder.line.setVisibility(brandFollow.isListOpened() ? View.VISIBLE : View.GONE);


        // The listener is replaced on each bind and captures this row's entry and holder, so a tap
        // changes only the entry currently shown.
        holder.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (brandFollow.isListOpened()) {
                    brandFollow.setListOpened(false);
                    holder.ivExpand.setImageResource(R.mipmap.icon_expand_grey);
                    holder.line2.setVisibility(View.GONE);
                    holder.brandFollowList.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                } else {
                    brandFollow.setListOpened(true);
                    holder.ivExpand.setImageResource(R.mipmap.icon_close_grey);
                    holder.line2.setVisibility(View.VISIBLE);
                    holder.brandFollowList.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);

                    // The analytics event is recorded only when a row is opened, not when it is
                    // closed.
                    MobclickAgent.onEvent(context, "app_brandmore"); // 统计产品品牌，展开用户列表的点击量
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return null == brandFollowList ? 0 : brandFollowList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.ivLogo)
        ImageView ivLogo;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.ivExpand)
        ImageView ivExpand;
        @Bind(R.id.layoutBrand)
        RelativeLayout layoutBrand;
        @Bind(R.id.brandFollowList)
        RecyclerView brandFollowList;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.line2)
        View line2;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
