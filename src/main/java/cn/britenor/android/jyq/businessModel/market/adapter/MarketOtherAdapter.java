/*
 * Shows promotional images two per screen width, each loaded through a resized URL. Tapping one
 * opens its protocol URI with a VIEW intent, and binding positions 0 to 4 records a MobclickAgent
 * event. setList only replaces the list reference, so the caller must refresh the adapter after
 * calling it.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MarketOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MarketModuleItem> list = new ArrayList<>();
    private RequestManager glideManager;
    private LayoutInflater inflater;

    public MarketOtherAdapter(Context context) {
        mContext = context;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<MarketModuleItem> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_market_other_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.ivIcon.getLayoutParams();
            // Example: on a 1080-pixel screen the image is 540 wide and 1080 * 3 / 8 = 405 high, a
            // 4:3 box; multiplying before dividing avoids losing precision.
            layoutParams.width = DisplayUtil.getScreenWidth(mContext) / 2;
            layoutParams.height = DisplayUtil.getScreenWidth(mContext) * 3 / 8;
            viewHolder.ivIcon.setLayoutParams(layoutParams);

            String url = list.get(position).getLogoUrl();
            if (!TextUtils.isEmpty(url)) {
                // The URL is rewritten through ImageOssPathUtil with a percentage of 60 before
                // loading, and ALL caches both the original and the resized result on disk.
                url = new ImageOssPathUtil(url).start().percentage(60).end();
                glideManager.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.ivIcon);
            } else {
                // Clearing cancels a pending load for this recycled view and removes its old image
                // when the item has no logo.
                Glide.clear(viewHolder.ivIcon);
                viewHolder.ivIcon.setImageDrawable(null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the lookup reflects inserts or moves
                    // that happened after the bind.
                    String webUrl = list.get(holder.getAdapterPosition()).getProtocol();
                    if (!TextUtils.isEmpty(webUrl)) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(webUrl));
                        // The intent starts only if at least one activity resolves it, so a URI
                        // that nothing can open is ignored instead of throwing
                        // ActivityNotFoundException.
                        if (!mContext.getPackageManager().queryIntentActivities(intent, 0)
                                .isEmpty()) {
                            mContext.startActivity(intent);
                        }
                    }
                }
            });

            // Runs on every bind, so scrolling a cell out and back logs its event again; positions
            // above 4 log nothing.
            switch (holder.getAdapterPosition()){
                case 0:
                    MobclickAgent.onEvent(mContext, "app_market_fourth one");
                    break;
                case 1:
                    MobclickAgent.onEvent(mContext, "app_market_fourth two");
                    break;
                case 2:
                    MobclickAgent.onEvent(mContext, "app_market_fourth three");
                    break;
                case 3:
                    MobclickAgent.onEvent(mContext, "app_market_fourth four");
                    break;
                case 4:
                    MobclickAgent.onEvent(mContext, "app_market_fourth five");
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
