/*
 * RecyclerView adapter that lists payment rows. Each OtherOrderItem row shows the paying user's
 * nickname and avatar, the total price with a per-month suffix, and the payment time. Rows are
 * inflated from item_memberjoin_money, and the holder's constructor binds their views with
 * ButterKnife.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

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
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MemberJoinMoneyAdapter extends RecyclerView.Adapter<MemberJoinMoneyAdapter.ViewHolder> {


	    /**
	     * The constructor replaces this list with its argument, which may be null; getItemCount
	     * then reports 0.
	     */
	    private List<OtherOrderItem> userInfoSimples = new ArrayList<>();
	    private LayoutInflater inflater;
	    private Context context;
	    public MemberJoinMoneyAdapter(Context context, List<OtherOrderItem> userInfoSimples) {
	        this.context = context;
	        this.inflater = LayoutInflater.from(context);
	        this.userInfoSimples = userInfoSimples;
	    }

	    @Override
	    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_memberjoin_money, parent, false));
	        return viewHolder;
	    }

	    @Override
	    public void onBindViewHolder(ViewHolder holder, final int position) {
	        // Null entries are skipped. For a non-null item, the result of getUser is used without
	        // a check.
	        OtherOrderItem otherOrderItem = userInfoSimples.get(position);
	        if (otherOrderItem == null) {
	            return;
	        }
	        UserInfoSimple userInfoSimple = otherOrderItem.getUser();

	        holder.tvUserName.setText(userInfoSimple.getNickname());
	        // A total price of 30 is shown as "30/月", the price and the per-month suffix joined as
	        // a string.
	        holder.tvMoney.setText(otherOrderItem.getTotalPrice()+"/月");
	        holder.tvTime.setText(otherOrderItem.getPaymentTime());
	        if (!TextUtils.isEmpty(userInfoSimple.getHead())){
	            String path = userInfoSimple.getHead();
	            path = new ImageOssPathUtil(path).start().percentage(80).end();
	            // Glide decodes the image as a bitmap, caches the source data on disk, and shows
	            // head_man until the load finishes.
	            Glide.with(context).load(path).asBitmap()
	                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
	                    .placeholder(R.mipmap.head_man)
	                    .into(holder.ivIcon);
	        } else {
	            // Clearing cancels any pending Glide load on this recycled ImageView, so an
	            // earlier row's avatar cannot replace the default head set on the next line.
	            Glide.clear(holder.ivIcon);
	            holder.ivIcon.setImageResource(R.mipmap.head_man);
	        }
	    }

	    @Override
	    public int getItemCount() {
	        return userInfoSimples == null ? 0 : userInfoSimples.size();
	    }

	    static class ViewHolder extends RecyclerView.ViewHolder {

	        @Bind(R.id.ivIcon)
	        ImageView ivIcon;
	        @Bind(R.id.tvTime)
	        TextView tvTime;
	        @Bind(R.id.tvUserName)
	        TextView tvUserName;
	        @Bind(R.id.tvMoney)
	        TextView tvMoney;
	        @Bind(R.id.layoutItem)
	        RelativeLayout layoutItem;

	        ViewHolder(View view) {
	            super(view);
	            // Binds the @Bind fields to views found under this row's root view.
	            ButterKnife.bind(this, view);
	        }
	    }

	}
