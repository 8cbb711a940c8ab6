/*
 * Shows a reorderable list of styles, each as a row with name, price, stock and a cover image.
 * Rows are inflated and bound on demand. A long press vibrates briefly and hands the holder to the
 * drag listener. The touch helper then calls onItemMove to swap entries in the list the caller
 * passed to setData, so the caller's list holds the new order.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.helper.ItemTouchHelperAdapter;
import cn.britenor.android.jyq.businessModel.common.helper.OnStartDragListener;
import cn.britenor.android.jyq.businessModel.market.object.Style;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StyleList2Adapter extends RecyclerView.Adapter<StyleList2Adapter.ViewHolder>
        implements ItemTouchHelperAdapter {

    private Context mContext;
    private List<Style> styleList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnStartDragListener mDragStartListener = null;

    /**
     * One image loader, tied to the constructor's context, serves every row.
     */
    private RequestManager glideManager;

    public StyleList2Adapter(Context mContext, OnStartDragListener mDragStartListener) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(this.mContext);
        this.mDragStartListener = mDragStartListener;
    }

    /**
     * A null argument is ignored and the current list is kept. Otherwise the given list itself is
     * stored, not copied, and every row is redrawn.
     */
    public void setData(List<Style> styles) {
        if (styles != null) {
            this.styleList = styles;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.commodity_style_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Style style = styleList.get(position);
        if (style != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Any exception from getting or using the vibrator is swallowed, so the drag
                    // still starts.
                    try {
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(50);
                    } catch (Exception e) {

                    }
                    mDragStartListener.onStartDrag(holder);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            holder.tvCommodityName.setText(style.getName());
            holder.tvPrice.setText("售价: " + style.getPrice());
            holder.tvStock.setText("库存: " + style.getStock());

            Photo cover = style.getCover();
            if (cover != null) {
                // A non-empty local path wins over the remote URL, so a photo picked on the device
                // is shown from there rather than from its URL.
                String path = TextUtils.isEmpty(cover.getLocalPath()) ? cover.getUrl() : cover.getLocalPath();
                glideManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).
                        into(holder.ivCommodity);
            } else {
                // Without a cover, the default image is set directly, which also replaces any
                // bitmap left from the row this holder showed before.
                holder.ivCommodity.setImageResource(R.mipmap.baby_list_default_image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return styleList == null ? 0 : styleList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the shared list, then tells the view to animate the move;
        // returning true accepts it. For example, moving from 1 to 0 on [A, B, C] leaves [B, A,
        // C].
        Collections.swap(styleList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Holds the row's views; binding happens once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivCommodity)
        ImageView ivCommodity;
        @Bind(R.id.layoutPhoto)
        FrameLayout layoutPhoto;
        @Bind(R.id.tvCommodityName)
        TextView tvCommodityName;
        @Bind(R.id.tvStock)
        TextView tvStock;
        @Bind(R.id.tvPrice)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
