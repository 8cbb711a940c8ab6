/*
 * Lays out goods photos as a grid of equal-width cells, each showing a thumbnail and its
 * description. The constructor derives the cell width from the screen width and column count and
 * builds two LayoutParams objects that onBindViewHolder applies to every cell. Tapping a cell
 * opens AddGoodsPhotoDescActivity with the whole photo list, the tapped position and the isFlaw
 * flag.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.AddGoodsPhotoDescActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class GoodsAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;
    private List<Photo> list=new ArrayList<>();
    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout.LayoutParams paramsContentPicture;
    /**
     * The default of 2 is always replaced by the constructor argument.
     */
    private int photoListColumn=2;
    private int photoWidth;
    private boolean isFlaw;
    private int photoHeight;

    public GoodsAlbumAdapter(Context context, boolean isFlaw, int photoListColumn) {
        mContext=context;
        glideManager=Glide.with(context);
        inflater=LayoutInflater.from(context);
        this.photoListColumn = photoListColumn;
        // Column width minus 9dp; for a 1080px screen, 2 columns and a 9dp value of 27px, the
        // width is 540 - 27 = 513px. A photoListColumn of zero throws ArithmeticException.
        photoWidth= DisplayUtil.getScreenWidth(mContext)/photoListColumn-DisplayUtil.dip2px(mContext,9f);
        // The picture gets a fixed height equal to the cell width, centred horizontally with 1dp
        // margins on the sides and top.
        paramsContentPicture = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, photoWidth);
        // The cell container gets the cell width, a 6dp bottom margin and a 3dp left margin.
        layoutParams = new RelativeLayout.LayoutParams(
                photoWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsContentPicture.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsContentPicture.leftMargin = DisplayUtil.dip2px(mContext,1f);
        paramsContentPicture.rightMargin = DisplayUtil.dip2px(mContext,1f);
        paramsContentPicture.topMargin=DisplayUtil.dip2px(mContext,1f);
        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext,6f);
        layoutParams.leftMargin= DisplayUtil.dip2px(mContext,3f);
        this.isFlaw=isFlaw;
    }

    public void setData(List<Photo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Photo> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_goods_album_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        ItemViewHolder viewHolder=(ItemViewHolder)holder;
        final Photo photo=list.get(position);

        // A null entry gets no layout, image or listener set.
        if(photo!=null) {
            viewHolder.layoutItem.setLayoutParams(layoutParams);
            viewHolder.ivPic.setLayoutParams(paramsContentPicture);
            if (!TextUtils.isEmpty(photo.getUrl())) {
                String avatorPath = photo.getUrl();
                if (photo.getUrl().startsWith("http://")) {
                    ImageOssPathUtil pathUtil = new ImageOssPathUtil(photo.getUrl());
                    avatorPath = pathUtil.start().percentage(95).end();
                }
                glideManager.load(avatorPath).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(viewHolder.ivPic);
            } else {
                // Cancels a pending load for this recycled view before showing the default
                // background, so an older photo cannot appear later.
                Glide.clear(viewHolder.ivPic);
                viewHolder.ivPic.setImageResource(R.mipmap.photo_default_bg);
            }
            viewHolder.tvPhotoDesc.setText(!TextUtils.isEmpty(photo.getDesc())?photo.getDesc():"");
            LogUtils.d("photo desc:" + photo.getDesc());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and list is passed by
                    // reference, not copied here.
                    AddGoodsPhotoDescActivity.startActivity(mContext,position,list,isFlaw);
                }
            });
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvPhotoDesc)
        TextView tvPhotoDesc;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero cells.
        return list==null?0:list.size();
    }
}
