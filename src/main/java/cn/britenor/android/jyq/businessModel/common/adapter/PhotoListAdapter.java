/*
 * Lists photos as round image cells loaded with Glide and reports the tapped Photo to an
 * onItemClickListener. With the size constructor, every cell is forced to a square of the given dp
 * converted to px, both in the decode size and in layout params shared by all rows. The
 * one-argument constructor leaves sizes as the layout defines them.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<Photo> list=new ArrayList<>();
    private onItemClickListener mOnItemClickListener ;
    private RequestManager glideManager;
    private Context mContext;
    /**
     * A single instance of each params object is shared by every row. Both are null with the
     * one-argument constructor, so rows keep their inflated layout params.
     */
    private RelativeLayout.LayoutParams lp;
    private ViewGroup.LayoutParams viewGroupLP;
    private int photoWidthHeight;//头像大小,单位为px

    public PhotoListAdapter(Context mContext) {
        this.mContext=mContext;
        glideManager= Glide.with(mContext);
        inflater=LayoutInflater.from(mContext);
    }

    public PhotoListAdapter(Context mContext, int photoWidthHeight) {
        this.mContext=mContext;
        glideManager= Glide.with(mContext);
        inflater=LayoutInflater.from(mContext);
        // The argument is in dp, and the field stores the px value that DensityUtil.dp2px returns.
        this.photoWidthHeight=DensityUtil.dp2px(photoWidthHeight);
        lp = new RelativeLayout.LayoutParams(this.photoWidthHeight,this.photoWidthHeight);
        viewGroupLP = new ViewGroup.MarginLayoutParams(this.photoWidthHeight,this.photoWidthHeight);
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public void setData(List<Photo> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.usericon_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled holder keeps its previous image and click
        // listener.
        final Photo photo=list.get(position);
        if(photo!=null){
            // 0 means no size was given. override makes Glide decode the bitmap at the cell size
            // in px, SOURCE caches the downloaded source data on disk, and ic_launcher shows while
            // the image loads.
            if(photoWidthHeight!=0){
                glideManager.load(photo.getUrl())
                        .asBitmap()
                        .override(photoWidthHeight,photoWidthHeight)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.ivPhoto);
            }else{
                glideManager.load(photo.getUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.ivPhoto);
            }

            if(lp != null) {
                holder.ivPhoto.setLayoutParams(lp);
            }

            if(viewGroupLP != null) {
                holder.layoutItem.setLayoutParams(viewGroupLP);
            }

            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it may be set after the rows are
                    // bound.
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(photo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list set to null through setData counts as empty.
        return list==null?0:list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPhoto)
        CircleImageView ivPhoto;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public interface onItemClickListener{
        void onItemClick(Photo photo);
    }
}
