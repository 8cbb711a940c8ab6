package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class DynamicImageGVAdapter extends BaseAdapter<Photo> {
    private LayoutInflater mInflater;
    private int layoutRes;
    /**
     * Kept so the photo viewer receives the full list, not only the tapped item.
     */
    private List<Photo> list;
    private Context mContext;

    public DynamicImageGVAdapter(Context context, int itemLayout, List<Photo> list) {
        super(context, itemLayout, list);
        this.mContext = context;
        this.layoutRes = itemLayout;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Photo photo = getItem(position);
        ImageHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(layoutRes, null);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ImageHolder) convertView.getTag();

        // Any exception, including a null URL, is logged and the view is cleared of the image it
        // showed before.
        try {
            String path = "";
            if (photo.getUrl().startsWith("http://")) {
                //根据图片的大小设置路径百分比
                long size = photo.getSize() == 0 ? 100 : photo.getSize() / 1024;

                int percentage = 50;
                // Photos under 100 KB are asked for at full size, anything larger at half.
                if (size < 100) {
                    percentage = 100;
                } else {
                    percentage = 50;
                }

                ImageOssPathUtil imageOssPathUtil = new ImageOssPathUtil(photo.getUrl());
                path = imageOssPathUtil.start().percentage(percentage).end();

            } else {
                path = photo.getUrl();
            }
            LogUtils.d("DynamicImageGVAdapter, path:" + path);

            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so a later bind of
            // the same path can skip the network.
            Glide.with(mContext).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(holder.picView);
        } catch (Exception e) {
            LogUtils.d("DynamicImageGVAdapter, load failed: " + e);
            // Cancels any pending Glide request on this recycled view, so an older load cannot
            // fill it after it has been blanked.
            Glide.clear(holder.picView);
            holder.picView.setImageDrawable(null);
        }

        // Rebuilt on every bind so the position it passes matches the row the view now shows.
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivityNew.startActivityWithoutEffect(mContext, position, list);
            }
        });
        return convertView;
    }

    static class ImageHolder {
        ImageView picView;

        public ImageHolder(View view) {
            picView = (ImageView) view.findViewById(R.id.sd_pic);
        }
    }
}
