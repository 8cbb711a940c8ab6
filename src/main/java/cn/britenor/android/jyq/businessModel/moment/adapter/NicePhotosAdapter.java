/*
 * Shows one picture per Dynamic in cells sized for two columns at a 16:9 ratio, and opens the
 * item's detail screen when a cell is tapped. setList only stores the list, so the caller must
 * refresh the adapter itself for new data to appear. For each bound row, the first photo's URL
 * goes through ImageOssPathUtil with a percentage from OSSUtils, and Glide then loads the result
 * into the cell.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.oss.OSSUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Description：精美图片adapter
 */
public class NicePhotosAdapter extends RecyclerView.Adapter<NicePhotosAdapter.ItemViewHolder> {

    private LayoutInflater inflater;
    private RequestManager glideManager;
    private Context mContext;
    /**
     * Null until setList is called; getItemCount then reports zero.
     */
    private List<Dynamic> list;

    public NicePhotosAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        glideManager= Glide.with(context);
    }

    public void setList(List<Dynamic> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_nice_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        List<Photo> photoList = list.get(position).getPicList();
        // Rows without photos have their image and click listener cleared.
        if (photoList != null && !photoList.isEmpty()) {
            String url = photoList.get(0).getUrl();
            holder.ivPhoto.measure(0, 0);
            //宽度(默认2列)
            int itemWidth=(DisplayUtil.getScreenWidth(mContext)-2)/2;
            //按照16*9显示
            holder.ivPhoto.getLayoutParams().width=itemWidth;
            // The width is half the screen after two pixels are taken off, and the height is nine
            // sixteenths of that width, rounded down by integer division: a 1080-pixel screen
            // gives 539 by 303.
            holder.ivPhoto.getLayoutParams().height=itemWidth*9/16;

            // The OSS path is built as a start, percentage, end chain, with the percentage
            // computed by OSSUtils from the same first photo.
            final String ossUrl = new ImageOssPathUtil(url).start().percentage(OSSUtils.getOSSPhotoPercentage(photoList.get(0))).end();
            glideManager.load(ossUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.baby_list_default_image)
                    .into(holder.ivPhoto);

            // Captured as a final local so the anonymous listener can pass this row's getId to the
            // detail screen.
            final int dynamicId = list.get(position).getId();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到动态详情
                    mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamicId));
                    MobclickAgent.onEvent(mContext,"beautiful_picture_click_picture");
                }
            });
        } else {
            // Cancels any pending Glide load on the recycled view, so a late image from an earlier
            // row cannot land in this one.
            Glide.clear(holder.ivPhoto);
            holder.ivPhoto.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the single image view, looked up by id once for each created row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivPhoto=(ImageView)itemView.findViewById(R.id.ivPhoto);
        }
    }
}
