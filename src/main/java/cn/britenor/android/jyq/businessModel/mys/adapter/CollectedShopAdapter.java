/*
 * Shows the user's collected shops as RecyclerView rows with an avatar, the owner's name, an
 * optional verified badge and a line of shop statistics. In browse mode a tap opens the shop and a
 * long press offers to uncollect it; in select mode taps tick checkboxes. Ticked shops are kept in
 * isSelected as Fav objects keyed by shop id, and each change pushes the count to
 * MyCollectionActivity when that is the host. setShowCheckBox resets the selection on a mode
 * change, and getIdsHashMap hands out the same map the adapter updates.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.alibaba.mobileim.YWChannel;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏：店铺
 *
 */
public class CollectedShopAdapter extends RecyclerView.Adapter<CollectedShopAdapter.ItemViewHolder> {

    private com.bumptech.glide.RequestManager glideManager;
    private List<UserInfoSimple> list;
    private android.view.LayoutInflater inflater;
    private Activity mContext;
    private boolean showCheckBox;
    /**
     * Maps shop id to a Fav for each ticked row. Ids are unique keys, so a shop is never counted
     * twice.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap();
    /**
     * Set only when the context is a MyCollectionActivity; otherwise selection counts are not
     * reported.
     */
    MyCollectionActivity activity;

    public CollectedShopAdapter(Activity context, List<UserInfoSimple> data) {
        this.mContext = context;
        glideManager = Glide.with(mContext);
        list = data;
        this.inflater = android.view.LayoutInflater.from(context);
        if (context instanceof MyCollectionActivity) {
            activity = (MyCollectionActivity) context;

        }
    }


    public boolean isShowCheckBox() {
        return this.showCheckBox;
    }

    /**
     * A call with the current mode does nothing. A real switch clears the selection and rebinds
     * every row.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        if (showCheckBox != this.showCheckBox) {
            this.showCheckBox = showCheckBox;
            this.isSelected.clear();
            notifyDataSetChanged();
        }
    }


    public HashMap<Integer, Fav> getIdsHashMap() {
        return this.isSelected;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = new ItemViewHolder(inflater.inflate(R.layout.adapter_collected_shop_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // A null entry is skipped: no views are updated and no listeners are set.
        final UserInfoSimple item = list.get(position);
        if (item == null) {
            return;
        }

        String url = item.getHead();
        // Caches the downloaded source image on disk and shows the default head while it loads.
        glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.default_head).into(holder.ivAvatar);

        holder.tvShopOwner.setText(item.getNickname());
        // Only an isAuth of 1 puts the badge to the right of the name, with 6 dp of padding. Every
        // other row clears the drawables, since a recycled holder may still carry a badge.
        if (item.getIsAuth() == 1) {
            Drawable drawable = YWChannel.getResources().getDrawable(R.mipmap.icon_auth_shop);
            holder.tvShopOwner.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            holder.tvShopOwner.setCompoundDrawablePadding(DisplayUtil.dip2px(mContext, 6.0F));
        } else {
            holder.tvShopOwner.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Without shop info the line is cleared rather than left over from an earlier row.
        // Otherwise deal count, goods count and good rate fill the format string's placeholders in
        // that order.
        if (item.getShopInfo() == null) {
            holder.tvRate.setText("");
        } else {
            holder.tvRate.setText(String.format(mContext.getString(R.string.shop_info_good_rate2),
                    item.getShopInfo().getDealCount(), item.getShopInfo().getGoodsCount(), item.getShopInfo().getGoodRate()));

        }


        //选择
        if (showCheckBox) {
            holder.cbSelected.setVisibility(View.VISIBLE);
            // The tick is read from the map, so a recycled holder shows this shop's state.
            holder.cbSelected.setChecked(isSelected.get(item.getId()) == null ? false : true);
        } else {
            holder.cbSelected.setVisibility(View.GONE);
        }

        holder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has toggled itself before onClick runs, so isChecked already holds
                // the new value.
                boolean isSelect = holder.cbSelected.isChecked();
                setIsSelceted(isSelect, item);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox) {
                    // A tap on the row does not reach the checkbox, so the box is flipped here and
                    // its new state recorded.
                    holder.cbSelected.setChecked(!(holder.cbSelected.isChecked()));
                    setIsSelceted(holder.cbSelected.isChecked(), item);
                } else {
                    // Records the analytics event, then opens the shop detail with the shop's id
                    // and nickname.
                    AndroidUtils.addUmengLog("app_mycollect_marketdetail");
                    BusinessShopdDetailActivity.openActivity(mContext, item.getId(), item.getNickname());
                }
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (!showCheckBox) {
                    String[] menuItems = {mContext.getString(R.string.comment_menu_uncollect)};
                    DialogUtil.showSingleChoiceDialog(mContext, null, menuItems, new DialogUtil.OnItemListener() {
                        public void onItemClick(int position) {
                            switch (position) {
                                case 0:


                                    // Sends the uncollect request for this shop id. On success the
                                    // listener casts the result to NoDataResponse and passes it to
                                    // the default handling. The row is removed right after the
                                    // request is sent, without waiting for the reply.
                                    CollectOperRequest.submitCollect(true, new UiResponseListener(mContext, true) {
                                        @Override
                                        public void onResponseSuccess(Object rse, String msg, Object tag, boolean isFromCache) {
                                            handleSuccess((NoDataResponse) rse, msg, tag, isFromCache);
                                        }


                                        public void handleSuccess(NoDataResponse rse, String msg, Object extro, boolean isFromCache) {
                                            super.onResponseSuccess(rse, msg, extro, isFromCache);
                                        }

                                    }, item.getId(),
                                            2, 2).sendRequest();
                                    // The position is read when the entry is chosen, so rows
                                    // removed earlier are accounted for.
                                    list.remove(holder.getLayoutPosition());
                                    notifyItemRemoved(holder.getLayoutPosition());


                                    break;

                            }
                        }
                    }).show();
                }
                // Returning true consumes the long press in both modes, so no ordinary click
                // follows it.
                return true;
            }
        });


    }


    /**
     * Ticking adds a Fav with type 5 once per shop id, and unticking removes it; repeats in either
     * direction change nothing. The new size, such as 1 after the first tick, goes to the
     * activity.
     */
    private void setIsSelceted(boolean isSelected, UserInfoSimple item) {
        if (isSelected) {
            LogUtils.d("myfav id:" + item.getId());
            if (this.isSelected.get(item.getId()) == null) {
                Fav fav = new Fav();
                fav.setType(5);
                fav.setId(item.getId());
                this.isSelected.put(item.getId(), fav);
                LogUtils.d("myfav id:" + item.getId() + ", puted");
            }
        } else if (this.isSelected.get(item.getId()) != null) {
            this.isSelected.remove(item.getId());
            LogUtils.d("myfav id:" + item.getId() + ", removed");
        }
        if (activity != null)
            this.activity.setCount(this.isSelected == null ? 0 : this.isSelected.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;

        @Bind(R.id.tvShopOwner)
        TextView tvShopOwner;

        @Bind(R.id.ivAvatar)
        ImageView ivAvatar;
        @Bind(R.id.tvRate)
        TextView tvRate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
