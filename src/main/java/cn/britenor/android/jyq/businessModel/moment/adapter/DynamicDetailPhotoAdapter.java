/*
 * Shows up to three photos of a moment's detail page, each loaded by Glide as a bitmap into its
 * holder's ImageView. Each holder keeps its pending Glide target, and binding a row clears that
 * target before a new load starts. When the first photo's bitmap arrives, it is also passed to an
 * optional ReturnBitmapListener. Tapping a photo either calls an optional OnPhotoViewClickListener
 * or opens PhotoActivityNew with the whole photo list and the tapped position.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class DynamicDetailPhotoAdapter extends RecyclerView.Adapter<DynamicDetailPhotoAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private RequestManager glideManager;
    private List<Photo> list;
    private OnPhotoViewClickListener mOnPhotoViewClickListener;
    private ReturnBitmapListener mReturnBitmapListener;

    public DynamicDetailPhotoAdapter(Context context, List<Photo> list) {
        this.mContext = context;
        // Glide.with ties the image requests to the lifecycle of the given context.
        this.glideManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.detail_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        String path = list.get(position).getUrl();
        // A recycled holder may still have a request from its earlier row, and clearing it stops
        // that old bitmap from landing in this row.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // Disk cache ALL keeps both the source and the transformed image, and the placeholder
        // shows until the bitmap is ready.
        holder.target = glideManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object o, GlideAnimation glideAnimation) {
                showBitmap((Bitmap) o, glideAnimation);
            }

            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                holder.ivPhoto.setImageBitmap(bitmap);
                // Only the bitmap at position 0 goes to the listener, so a caller receives just
                // the first photo.
                if (position == 0) {
                    if (mReturnBitmapListener != null) {
                        mReturnBitmapListener.getBitmap(bitmap);
                    }
                }
            }
        });
        // A set OnPhotoViewClickListener replaces the default action, which opens the photo viewer
        // at the tapped position.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPhotoViewClickListener != null) {
                    mOnPhotoViewClickListener.onClick();
                } else {
                    PhotoActivityNew.startActivity(mContext, holder.itemView, position, list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three, so a list of 5 photos shows 3 rows, a list of 2 shows 2,
        // and a null list shows none.
        return list == null ? 0 : list.size() > 3 ? 3 : list.size();
    }

    public void setReturnBitmapListener(ReturnBitmapListener listener) {
        this.mReturnBitmapListener = listener;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        /**
         * Holds the Glide request started by the last bind, so the next bind can clear it.
         */
        SimpleTarget target;

        public PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ReturnBitmapListener {
        void getBitmap(Bitmap bitmap);
    }

    public interface OnPhotoViewClickListener {
        void onClick();
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener onPhotoViewClickListener) {
        this.mOnPhotoViewClickListener = onPhotoViewClickListener;
    }
}
