/*
 * Shows a refund's photos in a RecyclerView and opens a full-screen viewer when one is tapped.
 * setList keeps the raw list, which drives item count and binding, and derives viewList without
 * placeholders for the viewer. The list passed in must be an ArrayList or the cast throws.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing the photos of a refund request.
 */
public class RefundDetailsPhotoListAdapter extends RecyclerView.Adapter<RefundDetailsPhotoListAdapter.ItemViewHolder> {

    /**
     * Starts empty, so the adapter shows zero items before setList is called.
     */
    private List<Photo> list=new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;

    public RefundDetailsPhotoListAdapter(Context mContext) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<Photo> list) {
        this.list = list;
        viewList = ImageUtil.removePlaceholders(mContext, (ArrayList<Photo>) list);
        notifyDataSetChanged();
    }

    private ArrayList<Photo> viewList;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.gv_refund_image_list_item, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        final Photo item = list.get(position);

        String url;

        // Only plain http URLs are rewritten with a quality percentage; https and local paths load
        // unchanged.
        if (item.getUrl().startsWith("http://")) {
            // small images (or unknown size) are kept at full quality, larger ones are scaled down
            long sizeKb = item.getSize() == 0 ? 100 : item.getSize() / 1024;
            int size = sizeKb < 100 ? 100 : 60;
            url = new ImageOssPathUtil(item.getUrl()).start().percentage(size).end();
        } else {
            url = item.getUrl();
        }

        // SOURCE caches the downloaded original on disk.
        glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(holder.sdPic);

        holder.sdPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped photo is looked up in viewList, since placeholders shift its index there.
                int viewIndex = viewList.indexOf(item);
                // If indexOf finds no equal photo, which returns -1, the adapter position is
                // passed as the start index instead.
                PhotoActivityNew.startActivityWithoutEffect(RefundDetailsPhotoListAdapter.this.mContext, viewIndex < 0 ? position : viewIndex, viewList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible through setList, counts as zero items.
        return list == null ? 0 : list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sd_pic)
        ImageView sdPic;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills sdPic from the inflated row so onBindViewHolder can use it.
            ButterKnife.bind(this, itemView);
        }
    }

}
