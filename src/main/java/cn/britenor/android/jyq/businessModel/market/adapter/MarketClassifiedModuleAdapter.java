/*
 * Shows a row of menu entries, each sized to a fifth of the screen width, with a name and a logo
 * loaded through Glide. Tapping an entry opens CommodityPageActivity for that entry's id. The
 * Glide request manager is created once from the context in the constructor and reused by every
 * bind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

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
import cn.britenor.android.jyq.businessModel.market.activity.CommodityPageActivity;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MarketClassifiedModuleAdapter extends RecyclerView.Adapter<MarketClassifiedModuleAdapter.ViewHolder> {

    private Context mContext;
    private List<MenuObject> list = new ArrayList<>();
    private RequestManager glideManager;

    public MarketClassifiedModuleAdapter(Context context, List<MenuObject> list) {
        mContext = context;
        // The list is kept as passed; a null list yields zero items.
        this.list = list;
        glideManager = Glide.with(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_market_classified_module_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MenuObject menuObject = list.get(position);
        if (menuObject != null) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Example: on a 1080-pixel-wide screen each item is 1080 / 5 = 216 pixels wide, so
            // five fit across; integer division drops any remainder.
            lp.width = DisplayUtil.getScreenWidth(mContext) / 5;
            holder.itemView.setLayoutParams(lp);
            if (!TextUtils.isEmpty(menuObject.getName())) {
                holder.tvText.setText(menuObject.getName());
            } else {
                // Empty text is set explicitly because holders are recycled and would otherwise
                // keep the previous entry's name.
                holder.tvText.setText("");
            }
            if (menuObject.getLogo() != null) {
                // SOURCE keeps the original downloaded data in Glide's disk cache; the plane icon
                // shows while the load runs.
                glideManager.load(menuObject.getLogo().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.icon_plane).into(holder.ivIcon);
            } else {
                // Clearing cancels any earlier request on this recycled view, so an old logo
                // cannot arrive after the placeholder is set.
                Glide.clear(holder.ivIcon);
                holder.ivIcon.setImageResource(R.mipmap.icon_plane);
            }

            // The listener captures the entry bound now and is replaced on each rebind, so a tap
            // targets the entry currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(CommodityPageActivity.getIntent(mContext, menuObject.getId
                            ()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvText)
        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    interface OnItemClickListener {
        void onClick(int position);
    }
}
