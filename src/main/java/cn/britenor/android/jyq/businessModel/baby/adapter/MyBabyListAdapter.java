/*
 * Lists folders, each as a title, a nested three-column grid of its treasures and a tvMore text.
 * The folders can be preceded by one header that shows the item passed to setNewData. showNewBaby
 * decides whether the header exists; setShowNewBaby sets it and may force it off. getItemViewType,
 * getItemCount and onBindViewHolder all read it, so while it is on, position 0 is the header and
 * folder i sits at position i + 1. fromType and sellType are passed to every nested grid adapter,
 * where they decide what tapping a cell does. Three optional listeners report header taps, fold
 * taps and tvMore taps.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import cn.britenor.android.jyq.businessModel.baby.object.BabyFolder;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MyBabyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    /**
     * Null until setData is called; with a null list getItemCount is 0 even when the header is on.
     */
    private List<BabyFolder> list;
    private MyBabyNewList myBabyNew;
    private int fromType;
    private int sellType;

    /**
     * The listeners are public fields and also have setters; each is read when a row is bound.
     */
    public OnFoldBtnClickListener onFoldBtnClickListener;
    public OnItemClickListener onItemClickListener;
    public RVClickListener rvClickListener;

    private boolean showNewBaby = false;
    /**
     * 0 means not yet known; setShowNewBaby then fills it from the cached user.
     */
    private int userId = 0;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;


    /**
     * Passing 0 for userId lets setShowNewBaby adopt the cached user's id.
     */
    public MyBabyListAdapter(Context context, int userId) {
        mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.userId = userId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public void setData(List<BabyFolder> list) {
        this.list = list;
    }

    public void setNewData(MyBabyNewList myBabyNew) {
        this.myBabyNew = myBabyNew;
    }

    /**
     * This changes the item count and positions, and nothing here notifies the RecyclerView, so it
     * belongs before the list is shown or before a refresh.
     */
    public void setShowNewBaby(boolean showNewBaby) {
        this.showNewBaby = showNewBaby;
        // With no cached user, the requested value stands. Otherwise the header survives only if
        // the cached user's id equals userId. For example, userId 0 with cached user 7 becomes 7
        // and the header is kept, while userId 5 with cached user 7 hides it.
        User user = UserPreference.getCachedUser();
        if(user != null) {
            if(userId == 0) {
                userId =  user.getId();
            }
            if(user.getId() != userId) {//判断如果登录了 并且不是自己的小屋则隐藏  新晒宝
                this.showNewBaby = false;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(inflater.inflate(R.layout.layout_new_baby, parent, false));
        } else {
            holder = new ViewHolder(inflater.inflate(R.layout.adapter_item_circle_baby, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while showNewBaby is true.
        if (position == 0 && showNewBaby) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder holder0 = (ViewHolder) holder;
            final BabyFolder folder;
            // Skips past the header: with showNewBaby on, position 1 reads list index 0.
            if (showNewBaby) {
                folder = list.get(position - 1);
            } else {
                folder = list.get(position);
            }
            if (folder != null) {
                holder0.tvTitle.setText(folder.getFolderName());

                // A new layout manager and grid adapter are made on every bind. Because the grid
                // refuses vertical scrolling, vertical drags go to the outer list.
                holder0.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                MyBabyGridAdapter adapter = new MyBabyGridAdapter(mContext);
                adapter.setFromType(fromType);
                adapter.setSellType(sellType);
                // A null treasure list leaves the grid adapter's initial empty list in place, so
                // the grid shows no cells.
                if (folder.getTreasureList() != null) {
                    adapter.setList(folder.getTreasureList());
                }
                holder0.recyclerView.setAdapter(adapter);


                // getHasMore above 0 shows tvMore; 0 or less hides it.
                holder0.tvMore.setVisibility(folder.getHasMore() > 0 ? View.VISIBLE : View.GONE);
                // Without a listener, no click handler is attached to tvMore here.
                if (rvClickListener != null) {
                    holder0.tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rvClickListener.onMoreClick(folder);
                        }
                    });
                }
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holder0 = (HeaderViewHolder) holder;

            // With no myBabyNew, the header views keep whatever they showed before, and only the
            // listeners below are wired.
            if (myBabyNew != null) {
                if (myBabyNew.getCover() != null && !TextUtils.isEmpty(myBabyNew.getCover().getUrl())) {
                    // Builds the header cover URL with percentage(40), where grid cells use 60.
                    String url = new ImageOssPathUtil(myBabyNew.getCover().getUrl()).start().percentage(40).end();
                    Glide.with(mContext).load(url)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.icon_placeholder_square)
                            .into(holder0.ivPic);
                } else {
                    // Clearing the pending load keeps a recycled header from receiving an earlier
                    // image after the placeholder is set.
                    Glide.clear(holder0.ivPic);
                    holder0.ivPic.setImageResource(R.mipmap.icon_placeholder_square);
                }

                holder0.tvTitle.setText(TextUtils.isEmpty(myBabyNew.getName()) ? "" : myBabyNew.getName());
                holder0.tvBrand.setText(TextUtils.isEmpty(myBabyNew.getBrandName()) ? "" : myBabyNew.getBrandName());
                holder0.tvType.setText(TextUtils.isEmpty(myBabyNew.getRegisterNumber()) ? "" : myBabyNew.getRegisterNumber());
                if (!TextUtils.isEmpty(myBabyNew.getGainPrice())) {
                    StringBuilder sb = new StringBuilder();
                    // The price shows as the currency, a space, then the amount, for example "USD
                    // 120". Without a currency only the amount is shown.
                    if (myBabyNew.getCurrency() != null) {
                        sb.append(myBabyNew.getCurrency()).append(" ");
                    }
                    sb.append(myBabyNew.getGainPrice());
                    holder0.tvPrice.setText(sb);
                } else {
                    holder0.tvPrice.setText("");
                }
                // A createTime of 0 or less clears tvLeft.
                if (myBabyNew.getCreateTime() > 0) {
                    holder0.tvLeft.setText(DateUtil.getTimeDetail(myBabyNew.getCreateTime()));
                } else {
                    holder0.tvLeft.setText("");
                }
            }


            // tvRight1 gets the fold action, and the whole header view gets the item action.
            if (onFoldBtnClickListener != null) {
                holder0.tvRight1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFoldBtnClickListener.onFoldClick();
                    }
                });
            }

            if (onItemClickListener != null) {
                holder0.itemView.setOnClickListener(new View.OnClickListener() {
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
        // For example, three folders with the header on give 4 items; a null list gives 0 whether
        // or not the header is on.
        return list == null ? 0 : showNewBaby ? list.size() + 1 : list.size();
    }


    /**
     * Row for one folder: its title, the nested grid and tvMore.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.tvMore)
        TextView tvMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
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

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFoldBtnClickListener {
        void onFoldClick();
    }

    public void setOnFoldBtnClickListener(OnFoldBtnClickListener onFoldBtnClickListener) {
        this.onFoldBtnClickListener = onFoldBtnClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the folder whose tvMore was tapped.
     */
    public interface RVClickListener {
        void onMoreClick(BabyFolder folder);
    }

    public void setRvClickListener(RVClickListener rvClickListener) {
        this.rvClickListener = rvClickListener;
    }
}
