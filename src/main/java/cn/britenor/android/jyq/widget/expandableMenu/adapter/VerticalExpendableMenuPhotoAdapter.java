/*
 * Shows a list of Photo objects as tiles, each with a caption, and loads every image with Glide. A
 * tap reports that tile's Photo to a single registered listener. setData replaces the list and
 * refreshes all rows, and a null list shows nothing. Each bind sets the caption from the photo's
 * desc, then either loads the photo's URL or clears the image.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class VerticalExpendableMenuPhotoAdapter extends RecyclerView.Adapter<VerticalExpendableMenuPhotoAdapter.ViewHolder> {

    private List<Photo> photoList;

    private LayoutInflater inflater;

    private onItemClickListener mOnItemClickListener;

    private Context context;


    public VerticalExpendableMenuPhotoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The caller's list is kept as given. Later changes to it appear only after another notify
     * call.
     */
    public void setData(List<Photo> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_category_photo_list, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped, so its tile keeps whatever a recycled holder showed before.
        final Photo photo = photoList.get(position);
        if (photo != null) {
            holder.tvName.setText(photo.getDesc());
            // A non-empty URL is decoded as a bitmap, and Glide caches the original source on
            // disk. An empty URL cancels any pending load and blanks the image so a recycled tile
            // does not show an old picture. getUrl must not return null here.
            if (!photo.getUrl().equals("")) {
                Glide.with(context).load(photo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivPhoto);
            } else {
                Glide.clear(holder.ivPhoto);
                holder.ivPhoto.setImageDrawable(null);
            }

            // The listener is read at tap time, so one registered after binding still receives
            // taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(photo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return photoList == null ? 0 : photoList.size();
    }

    public void setOnItemClickListener(onItemClickListener l) {
        mOnItemClickListener = l;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the single Photo that was tapped, even though the parameter is named photoList.
     */
    public interface onItemClickListener {
        void onItemClick(Photo photoList);
    }
}
