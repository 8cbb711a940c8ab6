/*
 * Shows shop search results, one UserInfoSimple per row, and passes the tapped user to the search
 * dialog's click callback. Rows are inflated from item_shop, and onBindViewHolder fills the
 * avatar, nickname and two stat lines from the user and its shop info.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerSearch;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchShopAdapter extends RecyclerView.Adapter<SearchShopAdapter.ItemViewHolder> {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<UserInfoSimple> data;
    RequestManager manager;
    DialogBannerSearch.OnItemClick onItemClick;

    /**
     * Keeps the given list reference, unchecked from a raw List, so every element must be a
     * UserInfoSimple or binding fails at data.get.
     */
    public SearchShopAdapter(Activity activity, List data, DialogBannerSearch.OnItemClick onItemClick) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.manager = Glide.with(activity);
        this.data = data;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final UserInfoSimple userInfo = data.get(position);
        // The avatar loads as a bitmap with the default head shown until it arrives; a load into
        // the recycled image view replaces any earlier request on it.
        manager.load(userInfo.getHead())
                .asBitmap()
                .placeholder(R.mipmap.default_head)
                .into(holder.imageUserPicture);

        holder.textUserName.setText(userInfo.getNickname());
        // getShopInfo() is read without a null check, so each user needs shop info to bind.
        // Example: goodsCount 12 gives 好评12, then three spaces, then goodRate in parentheses.
        holder.textValue1.setText("在售" + userInfo.getShopInfo().getSellingCount());
        holder.textValue2.setText("好评" + userInfo.getShopInfo().getGoodsCount() + "   " + "(" + userInfo.getShopInfo().getGoodRate() + ")");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnItemClickListen(userInfo);
            }
        });
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textValue1)
        TextView textValue1;
        @Bind(R.id.textValue2)
        TextView textValue2;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
