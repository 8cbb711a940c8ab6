/*
 * Shows a list of Photo entries in a RecyclerView, one image cell per entry. setData replaces the
 * list and refreshes every cell, and getItemCount reports zero until a list is set.
 * onBindViewHolder loads each entry's URL as a bitmap through the shared Glide RequestManager into
 * the holder's ImageView, which ButterKnife binds when the holder is created.
 */
package cn.britenor.android.jyq.widget.photoviewpage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class PhotoViewAdapter extends RecyclerView.Adapter<PhotoViewAdapter.ItemViewHolder> {
    private List<Photo> photoUrlList;
    private Context mContext;
    private RequestManager mRequestManager;
    private LayoutInflater inflater;
    private int mHeigth;

    public PhotoViewAdapter(Context context, RequestManager requestManager, int heigth) {
        this.mContext = context;
        this.mRequestManager = requestManager;
        this.mHeigth = heigth;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_view_item_layout, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    /**
     * Keeps the caller's list itself, not a copy; notifyDataSetChanged makes the RecyclerView
     * rebind all visible cells.
     */
    public void setData(List<Photo> photoUrlList) {
        this.photoUrlList = photoUrlList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Glide loads asynchronously, and because into() targets the recycled ImageView, binding
        // that view to a new position replaces its earlier request.
        mRequestManager.load(photoUrlList.get(position).getUrl())
                .asBitmap()
                .into(holder.ivPhone);

        LogUtils.d("PhotoViewAdapter, photo url: " + photoUrlList.get(position).getUrl());
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData, counts as empty, so onBindViewHolder is never
        // called on it.
        return photoUrlList == null ? 0 : photoUrlList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_phone)
        ImageView ivPhone;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
