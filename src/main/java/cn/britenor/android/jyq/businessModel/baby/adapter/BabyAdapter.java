/*
 * Shows continent groups in a RecyclerView, each as a name-and-count label over a horizontal
 * BabyGridAdapter of that group's items, with an optional header row at position 0 for the newest
 * entry. Callers configure it through setters and then notify it, because none of the setters
 * refresh the view. While the header is shown, every data row moves down one position, so
 * getItemCount, getItemViewType and onBindViewHolder shift by one together. Tapping a group opens
 * MyContinentBabyActivity2 with the adapter's settings, and taps on the header go to the fold and
 * item listeners.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyContinentBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.object.BabyFolder;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyContinent;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class BabyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; TYPE_HEADER is used only for position 0 while
     * showNewBaby is true.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LIST_ITEM = 2;

    public static final int DISPLAY_TYPE_LIST = 1;//列表模式
    public static final int DISPLAY_TYPE_FOLDER = 2;//文件夹模式

    private LayoutInflater inflater;
    private Context mContext;
    private RequestManager glideManager;
    private List<MyBabyContinent> list;

    /**
     * userId is compared with the cached user in setShowNewBaby, and it is passed on to every
     * nested BabyGridAdapter and to the opened activity.
     */
    private int userId = 0;
    private int categoryType = 1;
    /**
     * These flags, together with categoryType, fromType and sellType, are not used for layout
     * here; each bind copies them into the nested BabyGridAdapter, and each click copies them into
     * the Bundle.
     */
    private boolean showAddButtonAndCalculate;
    private boolean isFromMarket = false;
    private int fromType;
    private int sellType;
    private boolean showNewBaby = false;
    private List<BabyFolder> babyFolders;

    /**
     * Chooses the view type and the holder class for non-header rows; it starts at 0, which
     * matches neither constant and so selects the continent-group layout.
     */
    private int displayType;//显示类型
    /**
     * Data for the header row; while it is null, binding leaves the header's views showing
     * whatever they held before.
     */
    private MyBabyNewList myBabyNew;

    public BabyAdapter(Context context, int userId, int categoryType, boolean showAddButtonAndCalculate, boolean isFromMarket) {
        this.mContext = context;
        this.userId = userId;
        this.categoryType = categoryType;
        this.showAddButtonAndCalculate = showAddButtonAndCalculate;
        this.isFromMarket = isFromMarket;
        this.glideManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setBabyFolders(List<BabyFolder> babyFolders) {
        this.babyFolders = babyFolders;
    }

    /**
     * Stores the reference without notifying, so call notifyDataSetChanged afterwards; a null list
     * hides every row, the header included.
     */
    public void setData(List<MyBabyContinent> list) {
        this.list = list;
    }

    public void setNewData(MyBabyNewList myBabyNew) {
        this.myBabyNew = myBabyNew;
    }

    /**
     * The header is allowed only for the signed-in user's own items. For example, a cached user
     * with id 7 viewing userId 9 forces showNewBaby to false whatever was passed, while no cached
     * user keeps the passed value.
     */
    public void setShowNewBaby(boolean showNewBaby) {
        this.showNewBaby = showNewBaby;
        User user = UserPreference.getCachedUser();
        if (user != null && user.getId() != userId) {
            this.showNewBaby = false;
        }
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Non-header holders are picked from displayType rather than viewType; getItemViewType
        // follows displayType in the same way, so the holder matches the type reported for that
        // position.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.layout_new_baby, parent, false));
        } else if (displayType == DISPLAY_TYPE_LIST) {
            return new ListTypeViewHolder(inflater.inflate(R.layout.adapter_item_baby_circle, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.adapter_baby, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with showNewBaby true and displayType DISPLAY_TYPE_LIST, position 0 is
        // TYPE_HEADER and position 1 is TYPE_LIST_ITEM; with showNewBaby false, position 0 is an
        // ordinary row.
        return position == 0 && showNewBaby ? TYPE_HEADER : displayType == DISPLAY_TYPE_LIST ? TYPE_LIST_ITEM : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder holder1 = (ViewHolder) holder;
            // Subtracts one while the header occupies position 0, so with the header shown,
            // position 1 reads list index 0.
            MyBabyContinent continent = showNewBaby ? list.get(position - 1) : list.get(position);
            // A null entry leaves the recycled holder with its previous label, grid and click
            // handler.
            if (continent != null) {
                StringBuilder sb = new StringBuilder();
                String continentName = continent.getContinentName();
                int count = continent.getCount();
                // The label is the name, two spaces, then the count, e.g. "Asia" with 3 gives
                // "Asia  3"; a null name appends the text "null".
                sb.append(continentName)
                        .append("  ")
                        .append(count);
                holder1.tvContinent.setText(sb);
                // Each bind builds a new horizontal layout manager and a new BabyGridAdapter
                // carrying this adapter's settings; when getCcData() is null, the grid gets no
                // data.
                holder1.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                BabyGridAdapter adapter = new BabyGridAdapter(mContext, userId, categoryType, showAddButtonAndCalculate, isFromMarket);
                adapter.setFromType(fromType);
                adapter.setSellType(sellType);
                if (continent.getCcData() != null)
                    adapter.setData(continent.getCcData());
                holder1.recyclerView.setAdapter(adapter);

                final MyBabyContinent finalContinent = continent;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads userId and the other settings from the adapter at tap
                        // time, not at bind time, so setter calls made after binding change what
                        // is sent.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("myBabyContinent", finalContinent);
                        bundle.putInt("userId", userId);
                        bundle.putBoolean("showAddButtonAndCalculate", showAddButtonAndCalculate);
                        bundle.putBoolean("isFromMarket", isFromMarket);
                        bundle.putInt("categoryType", categoryType);
                        bundle.putInt("fromType", fromType);
                        bundle.putInt("sellType", sellType);
                        MyContinentBabyActivity2.openActivity(mContext, bundle);
                    }
                });
            }

        } else if (holder instanceof ListTypeViewHolder) {
            ListTypeViewHolder holder1 = (ListTypeViewHolder) holder;
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            if (myBabyNew != null) {
                //封面
                if (myBabyNew.getCover() != null && !TextUtils.isEmpty(myBabyNew.getCover().getUrl())) {
                    String url = myBabyNew.getCover().getUrl();
                    int imageHeight = 40;
                    String imageUrl = new ImageOssPathUtil(url).start().percentage(imageHeight).end();
                    Glide.with(mContext).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(holder1.ivPic);
                } else {
                    Glide.clear(holder1.ivPic);
                    holder1.ivPic.setImageResource(R.mipmap.icon_placeholder_square);
                }
                //标题
                if (!TextUtils.isEmpty(myBabyNew.getModelName())) {
                    holder1.tvTitle.setText(myBabyNew.getModelName());
                } else {
                    holder1.tvTitle.setText("");
                }
                //品牌
                if (!TextUtils.isEmpty(myBabyNew.getBrandName())) {
                    holder1.tvBrand.setText(myBabyNew.getBrandName());
                } else {
                    holder1.tvBrand.setText("");
                }
                //型号
                if (!TextUtils.isEmpty(myBabyNew.getRegisterNumber())) {
                    holder1.tvType.setText(myBabyNew.getRegisterNumber());
                } else {
                    holder1.tvType.setText("");
                }
                //价格
                if (!TextUtils.isEmpty(myBabyNew.getGainPrice())) {
                    // Currency, one space, then the price, e.g. currency "¥" and price "120" give
                    // "¥ 120". The price decides whether anything is shown; without a currency
                    // only the price is shown.
                    StringBuilder sb = new StringBuilder();
                    if (myBabyNew.getCurrency() != null) {
                        sb.append(myBabyNew.getCurrency()).append(" ");
                    }
                    sb.append(myBabyNew.getGainPrice());
                    holder1.tvPrice.setText(sb);
                } else {
                    holder1.tvPrice.setText("");
                }
                //时间
                if (myBabyNew.getCreateTime() > 0) {
                    holder1.tvLeft.setText(DateUtil.getTimeDetail(myBabyNew.getCreateTime()));
                } else {
                    holder1.tvLeft.setText("");
                }
            }
            //折叠
            if (onFoldBtnClickListener != null) {
                holder1.tvRight1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFoldBtnClickListener.onFoldClick();
                    }
                });
            }
            if (onItemClickListener != null) {
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, even with showNewBaby true; otherwise the header adds
        // one, e.g. three continents plus the header give 4.
        if (list == null)
            return 0;
        else
            return showNewBaby ? list.size() + 1 : list.size();
    }

    /**
     * 折叠按钮点击事件监听
     */
    public OnFoldBtnClickListener onFoldBtnClickListener;

    public interface OnFoldBtnClickListener {
        void onFoldClick();
    }

    public void setOnFoldBtnClickListener(OnFoldBtnClickListener onFoldBtnClickListener) {
        this.onFoldBtnClickListener = onFoldBtnClickListener;
    }

    /**
     * 最新动态点击事件监听
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for one continent group; ButterKnife.bind fills its fields from the inflated
     * adapter_baby layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvContinent)
        TextView tvContinent;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 列表模式
     */
    public static class ListTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvMore)
        TextView tvMore;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public ListTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder for the newest entry, inflated from layout_new_baby; the binder's cast
     * requires ivPic to be a RoundedImageView in that layout.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tvLeft)
        TextView tvLeft;
        @Bind(R.id.tvRight1)
        TextView tvRight1;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
