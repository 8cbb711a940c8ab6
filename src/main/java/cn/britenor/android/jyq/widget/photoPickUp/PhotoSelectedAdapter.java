package cn.britenor.android.jyq.widget.photoPickUp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.helper.ItemTouchHelperAdapter;
import cn.britenor.android.jyq.businessModel.common.helper.OnStartDragListener;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoSelectedAdapter extends RecyclerView.Adapter<PhotoSelectedAdapter.ViewHolder> implements ItemTouchHelperAdapter{

    /**
     * Set through setPhotoOnClickListener; while it is null, taps on an item do nothing.
     */
    private PhotoOnClickListener mPhotoOnClickListener;

    /**
     * Receives the current adapter position of the item whose delete button was clicked.
     */
    public static interface Operation {
        public void delete(int position);
    }

    /**
     * Receives the current adapter position of the item that was tapped.
     */
    public static interface PhotoOnClickListener{
        public void onPhotoClick(int position);
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's own list, so any reordering done here also
     * changes that list.
     */
    private List<Photo> list = new ArrayList<Photo>();
    private Operation mOperation = null;
    private int photoHeight;
    private int photoWidth;
    private boolean showDelete;
    private RelativeLayout.LayoutParams layoutParams;
    private ViewGroup.LayoutParams viewGroupLayoutParams;
    private OnStartDragListener mDragStartListener = null;
    private static String replaceMent;

    /**
     * Builds one RelativeLayout.LayoutParams for the picture, with the item size and an equal
     * margin on all four sides, and one plain size for the item container. Both objects are reused
     * for every bound row.
     */
    public PhotoSelectedAdapter(Context mContext,List<Photo> list, Operation op, int item_height,int item_width,int margin,boolean showDelete,OnStartDragListener dragStartListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mOperation = op;
        this.list = list;
        this.photoHeight = item_height;
        this.photoWidth = item_width;
        this.showDelete = showDelete;
        this.mDragStartListener = dragStartListener;
        replaceMent = "res://"+mContext.getPackageName()+"/";
        viewGroupLayoutParams = new ViewGroup.LayoutParams(item_width,item_height);
        layoutParams = new RelativeLayout.LayoutParams(item_width,item_height);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.gv_add_image_list_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Photo photo = list.get(position);
        if(photo != null){
            // A width of 0 is replaced once by 80dp, and the field keeps that value for later
            // binds; the height is used as given.
            if(photoWidth == 0){
                photoWidth = DensityUtil.dp2px(mContext,80);//默认为80dp
            }
            if(viewGroupLayoutParams != null){
                viewGroupLayoutParams.height = photoHeight;
                viewGroupLayoutParams.width = photoWidth;
                holder.layoutItem.setLayoutParams(viewGroupLayoutParams);
            }
            if(layoutParams != null){
                holder.sdPic.setLayoutParams(layoutParams);
            }

            if(photo.getUrl().startsWith(replaceMent)){
                int drawableId = 0;
                try {
                    drawableId = Integer.parseInt(photo.getUrl().replace(replaceMent, ""));
                } catch (Exception e) {

                }
                Glide.with(mContext)
                        .load(Integer.valueOf(drawableId))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.sdPic);

            }else{
                Glide.with(mContext)
                        .load( photo.getUrl())
                        .asBitmap()
                        .placeholder(R.mipmap.photo_default_bg)//默认占位图
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.sdPic);
            }

            // The delete button shows only when the adapter allows deletes and this photo is
            // marked deletable.
            if(!showDelete){
                holder.ivDelete.setVisibility(View.GONE);
            }else{
                //删除键可见
                if(photo.isDelete()){
                    holder.ivDelete.setVisibility(View.VISIBLE);
                }else{
                    //删除键不可见
                    holder.ivDelete.setVisibility(View.GONE);

                }
            }
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from the bind
                    // position, because drags move holders without rebinding them. NO_POSITION
                    // means the item is leaving the list, so the click is ignored.
                    int currentPosition = holder.getAdapterPosition();
                    if (mOperation != null && currentPosition != RecyclerView.NO_POSITION) {
                        mOperation.delete(currentPosition);
                    }
                }
            });

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int currentPosition = holder.getAdapterPosition();
                    if (mPhotoOnClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                        mPhotoOnClickListener.onPhotoClick(currentPosition);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sd_pic)
        ImageView sdPic;
        @Bind(R.id.ll_main_pic_text)
        LinearLayout llMainPicText;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ViewHolder(final View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }

    public void setPhotoOnClickListener(PhotoOnClickListener listener){
        this.mPhotoOnClickListener = listener;
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries in the shared list and then reports the move, so RecyclerView
        // animates the item instead of rebinding all rows. Returning true accepts the move.
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }
}
