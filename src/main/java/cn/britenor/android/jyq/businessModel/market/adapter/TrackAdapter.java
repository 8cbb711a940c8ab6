/*
 * Shows a list of commodities in a RecyclerView, one row per item from a single layout, with an
 * edit mode in which rows can be checked and removed. The host supplies the list with
 * setCommodityList, switches modes with setIsEdit and checkAll, reads the checked rows as
 * commodity pIds or as positions, and passes the positions to removeItems. Checked flags live in a
 * SparseBooleanArray keyed by list position, shared by the row click handler, binding and the
 * query methods. onBindViewHolder fills each row from its CommodityListItem, greys items whose
 * state isn't 1, and forwards clicks and long clicks to the two listener interfaces.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.TextCustomUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹列表适配器
 */
public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type: getItemViewType returns it for every position and onCreateViewHolder
     * ignores viewType.
     */
    private static final int TYPE_LIST_COMM = 5;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Glide request manager created from the constructor's context, so image loads follow that
     * context's lifecycle.
     */
    private RequestManager glideManager;
    /**
     * Starts empty but may be replaced by null through setCommodityList; getItemCount then reports
     * 0, so onBindViewHolder is not reached with a null list.
     */
    private List<CommodityListItem> commodityList = new ArrayList<>();
    public CommodityListItemClickListener commodityListItemClickListener;
    public CommodityItemLongClickListener commodityItemLongClickListener;
    //标记是否是编辑状态
    private boolean isEdit = false;
    //是否全选
    private boolean isAll = false;
    //标记是否被选中
    private SparseBooleanArray mCheckedPositions = new SparseBooleanArray();

    public TrackAdapter(Context context) {
        this.mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the flag; nothing here notifies, so the caller must refresh the list for
     * checkboxes to appear or hide.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    private void setItemCheck(int pos, boolean isCheck) {
        mCheckedPositions.put(pos, isCheck);
    }

    /**
     * SparseBooleanArray.get returns false for a missing key, so unchecked and never-touched
     * positions look the same.
     */
    private boolean isItemCheck(int pos) {
        return mCheckedPositions.get(pos);
    }

    /**
     * Writes a flag for every current position, 0 to size-1; like setIsEdit it does not notify, so
     * visible checkboxes change only after the caller refreshes.
     */
    public void checkAll(boolean isAll) {
        this.isAll = isAll;

        if (commodityList != null) {
            for (int i = 0; i < commodityList.size(); i++) {
                if (isAll) {
                    mCheckedPositions.put(i, true);
                } else {
                    mCheckedPositions.put(i, false);
                }
            }
        }
    }

    /**
     * Collects pIds in ascending position order; with positions 0 and 2 checked in a three-item
     * list the result is [pId of item 0, pId of item 2].
     */
    public List<Integer> getCheckItem() {
        List<Integer> list = new ArrayList<Integer>();
        if (commodityList != null) {
            for (int i = 0; i < commodityList.size(); i++) {
                if (isItemCheck(i)) {
                    list.add(commodityList.get(i).getpId());
                }
            }
        }

        return list;
    }

    /**
     * Returns positions in ascending order, which is the order removeItems expects.
     */
    public List<Integer> getCheckItemPos() {
        List<Integer> list = new ArrayList<Integer>();
        if (commodityList != null) {
            for (int i = 0; i < commodityList.size(); i++) {
                if (isItemCheck(i)) {
                    list.add(i);
                }
            }
        }

        return list;
    }

    public void removeItems(List<Integer> list) {
        if (list != null && commodityList != null) {
            // Removed from the highest position down, so earlier removals do not shift the
            // positions still to be removed.
            for (int i = list.size() - 1; i >= 0; i--) {
                // Unboxing to int matters: List.remove(int) removes by index, whereas passing the
                // Integer would call remove(Object) and look for an equal element. Example:
                // positions [1, 3] in a five-item list remove index 3, then 1, leaving the items
                // that were at 0, 2 and 4.
                int integer = list.get(i);
                commodityList.remove(integer);
                notifyItemRemoved(integer);
            }

            // Rebinds every remaining row so each click listener captures its new position, since
            // listeners keep the position they were bound with.
            notifyItemRangeChanged(0, commodityList.size());
        }
    }

    /**
     * Same shift handling as removeItems for one index; pos must be within the current list.
     */
    public void removeItem(int pos) {
        if (commodityList != null) {
            commodityList.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(0, commodityList.size());
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up here; nothing is notified, so
     * the caller must refresh.
     */
    public void setCommodityList(List<CommodityListItem> commodityList) {
        this.commodityList = commodityList;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST_COMM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new CommTypeListVH(inflater.inflate(R.layout.adapter_track_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Always true, since onCreateViewHolder only builds CommTypeListVH.
        if (holder instanceof CommTypeListVH) {
            final CommTypeListVH commTypeListVH = (CommTypeListVH) holder;
            final CommodityListItem commodity = commodityList.get(position);

            // Checkbox visibility and state are set on every bind because holders are recycled
            // between rows.
            if (isEdit) {
                commTypeListVH.checkbox.setVisibility(View.VISIBLE);
                if (isItemCheck(position)) {
                    commTypeListVH.checkbox.setChecked(true);
                } else {
                    commTypeListVH.checkbox.setChecked(false);
                }
            } else {
                commTypeListVH.checkbox.setVisibility(View.GONE);
            }

            if (commodity.getMainPic() != null) {
                String url = new ImageOssPathUtil(commodity.getMainPic().getUrl()).start().percentageToList().end();
                glideManager.load(url).centerCrop().placeholder(R.mipmap.baby_list_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(commTypeListVH.ivCommodityPic);
            } else {
                // Clearing the pending Glide request stops a recycled holder from later showing
                // the previous row's picture over the placeholder.
                Glide.clear(commTypeListVH.ivCommodityPic);
                commTypeListVH.ivCommodityPic.setImageResource(R.mipmap.baby_list_default_image);
            }
            commTypeListVH.tvCommodityTitle.setText(commodity.getTitle());

            if (commodity.getUserInfoSimple() != null) {
                commTypeListVH.tvSeller.setText(commodity.getUserInfoSimple().getNickname());
            } else {
                commTypeListVH.tvSeller.setText("");
            }
            // Phase values 2 and 3 show the flaw icon; any other value hides it.
            if (commodity.getCommodityPhase() == 2 || commodity.getCommodityPhase() == 3) {
                commTypeListVH.ivFlawIcon.setVisibility(View.VISIBLE);
            } else {
                commTypeListVH.ivFlawIcon.setVisibility(View.GONE);
            }

            if (commodity.getState() != 1) {
                //已下架
                commTypeListVH.tvCommodityTitle.setTextColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                commTypeListVH.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_c1c1c1));
                commTypeListVH.ivExpire.setVisibility(View.VISIBLE);
                commTypeListVH.ivPostageFree.setImageResource(R.mipmap.icon_postfree_gray);
                commTypeListVH.tvPostage.setTextColor(mContext.getResources().getColor(R.color.color_c1c1c1));
            } else {
                //已上架
                commTypeListVH.tvCommodityTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                commTypeListVH.tvPrice.setTextColor(mContext.getResources().getColor(R.color.shop_buyer_primary_color));
                commTypeListVH.ivExpire.setVisibility(View.INVISIBLE);
                commTypeListVH.ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
                // Restores the colour captured when the holder was built, because a recycled
                // holder may still carry the grey from an earlier row.
                commTypeListVH.tvPostage.setTextColor(commTypeListVH.postageColor);
            }

            //设置商品价格
            String price = MoneyUtils.getMoneyToString(commodity.getPrice());
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append("￥").append(TextCustomUtils.formatPrice(price, 16));
            // The span is built first, but an empty price yields empty text rather than a lone
            // currency sign.
            if (!TextUtils.isEmpty(price)) {
                commTypeListVH.tvPrice.setText(span);
            } else {
                commTypeListVH.tvPrice.setText("");
            }

            double postage = commodity.getPostFee();
            // A fee above zero shows "postage amount" text and hides the free-postage icon; zero
            // or a negative fee does the reverse.
            if (postage > 0) {
                StringBuilder postageText = new StringBuilder();
                postageText.append(mContext.getString(R.string.postage)).append(" ").append(MoneyUtils.getMoneyToString(commodity.getPostFee()));
                commTypeListVH.tvPostage.setText(postageText);
                commTypeListVH.tvPostage.setVisibility(View.VISIBLE);
                commTypeListVH.ivPostageFree.setVisibility(View.GONE);
            } else {
                commTypeListVH.tvPostage.setVisibility(View.GONE);
                commTypeListVH.ivPostageFree.setVisibility(View.VISIBLE);
            }

            if (commodity.getAddress() != null) {
                commTypeListVH.tvLocation.setVisibility(View.VISIBLE);
                // City name is preferred; when it is null or empty the country name is shown
                // instead.
                if (!TextUtils.isEmpty(commodity.getAddress().getCityName())) {
                    commTypeListVH.tvLocation.setText(commodity.getAddress().getCityName());
                } else {
                    commTypeListVH.tvLocation.setText(commodity.getAddress().getCountryName());
                }
            } else {
                commTypeListVH.tvLocation.setVisibility(View.INVISIBLE);
            }

            //设置是不是我的商品
            if (commodity.getUserInfoSimple() != null) {
                // The "mine" marker appears only when the seller id equals the cached user's id.
                if (commodity.getUserInfoSimple().getId() == UserPreference.getCachedUser().getId()) {
                    commTypeListVH.ivMine.setVisibility(View.VISIBLE);
                } else {
                    commTypeListVH.ivMine.setVisibility(View.GONE);
                }
            } else {
                commTypeListVH.ivMine.setVisibility(View.GONE);
            }

            // Only isAuth == 1 shows the verified-seller icon.
            if (commodity.getIsAuth() == 1) {
                commTypeListVH.ivAuthSeller.setVisibility(View.VISIBLE);
            } else {
                commTypeListVH.ivAuthSeller.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and commodity, which is why removals
            // rebind the remaining range.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a click toggles the row's flag and refreshes all rows, then
                    // still reaches the listener; e.g. an item with state 0 in edit mode is
                    // toggled and reported.
                    if (isEdit) {
                        if (isItemCheck(position)) {
                            setItemCheck(position, false);
                        } else {
                            setItemCheck(position, true);
                        }
                        notifyDataSetChanged();
                    }
                    if (commodityListItemClickListener != null) {
                        // Outside edit mode a click on an item whose state isn't 1 is dropped
                        // before reaching the listener.
                        if (!isEdit && commodity.getState() != 1) {
                            //已下架，并且不在编辑模式下
                            return;
                        }
                        commodityListItemClickListener.onCommodityListItemClick(commodity);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true only when a listener exists, so without one the long click is
                    // left unconsumed.
                    boolean consumed = false;
                    if (commodityItemLongClickListener != null) {
                        commodityItemLongClickListener.onItemLongClick(commodity.getpId());
                        consumed = true;
                    }
                    return consumed;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return commodityList == null ? 0 : commodityList.size();
    }

    public void setCommodityListItemClickListener(CommodityListItemClickListener commodityListItemClickListener) {
        this.commodityListItemClickListener = commodityListItemClickListener;
    }

    public void setCommodityItemLongClickListener(CommodityItemLongClickListener commodityItemLongClickListener) {
        this.commodityItemLongClickListener = commodityItemLongClickListener;
    }

    /**
     * Inner (non-static) holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    public class CommTypeListVH extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCommodityPic)
        ImageView ivCommodityPic;
        @Bind(R.id.tvCommodityTitle)
        TextView tvCommodityTitle;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.tvSeller)
        TextView tvSeller;
        @Bind(R.id.ivFlawIcon)
        ImageView ivFlawIcon;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvPostage)
        TextView tvPostage;
        @Bind(R.id.ivPostageFree)
        ImageView ivPostageFree;
        @Bind(R.id.iv_mine)
        ImageView ivMine;
        @Bind(R.id.iv_sellout_tag)
        ImageView ivSelloutTag;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.ivAuthSeller)
        ImageView ivAuthSeller;
        @Bind(R.id.ivPriceChange)
        ImageView ivPriceChange;
        @Bind(R.id.tvChangedPrice)
        TextView tvChangedPrice;
        @Bind(R.id.llPriceChange)
        LinearLayout llPriceChange;
        @Bind(R.id.ivExpire)
        ImageView ivExpire;

        @Bind(R.id.checkbox)
        CheckBox checkbox;

        /**
         * Text colour the layout gives tvPostage, read once at construction before any bind
         * changes it.
         */
        int postageColor;

        public CommTypeListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            postageColor = tvPostage.getCurrentTextColor();
        }
    }

    public interface CommodityListItemClickListener {
        /**
         * Receives the clicked item; in edit mode it follows the check toggle.
         */
        void onCommodityListItemClick(CommodityListItem commodityListItem);
    }

    public interface CommodityItemLongClickListener {
        /**
         * Receives only the long-pressed item's pId, not its position.
         */
        void onItemLongClick(int pId);
    }
}
