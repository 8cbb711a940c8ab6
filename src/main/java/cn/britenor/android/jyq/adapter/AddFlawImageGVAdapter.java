/*
 * Binds flaw Photo items to grid cells. Each image view is sized from the screen width and loaded
 * through the injected Glide RequestManager. Deletable photos show a delete button whose clicks
 * report the cell position to Operation.deleteFlaw. It follows the same holder pattern as the
 * baby-image adapter, without the main-picture label or a custom size.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 添加瑕疵的图片
 */
public class AddFlawImageGVAdapter extends BaseAdapter<Photo> {
    /**
     * May be null, in which case delete clicks do nothing.
     */
    private Operation mOperation = null;
    private LayoutInflater mInflater;
    private int layoutRes; //用于显示自定义布局
    private Context mContext;
    private int width;

    private RequestManager glideManager;

    public AddFlawImageGVAdapter(Context context, int resource, List<Photo> objects, Operation operation, int screenWidth, RequestManager requestManager)
    {
        super(context, resource, objects);
        mContext = context;
        layoutRes = resource;
        mInflater = LayoutInflater.from(context);
        mOperation = operation;
        width = screenWidth;
        glideManager = requestManager;
    }

    @Override
    public View getView(final int position, View layout, ViewGroup parent) {
        final Photo realObject = getItem(position);
        FlawImageHolder holder = null;
        if (layout == null) {
            layout = mInflater.inflate(layoutRes, null);
            holder = new FlawImageHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (FlawImageHolder) layout.getTag();
        }

        // After the 28 dp margin the image view takes the whole remaining width and a quarter of
        // it as height; for example, 996 wide gives 249 high, and the image is decoded at 249 by
        // 249.
        int cellImageResturedWidth = width - DensityUtil.dp2px(mContext, 28.0F);

        ViewGroup.LayoutParams layoutParams = holder.pictureView.getLayoutParams();
        layoutParams.width = cellImageResturedWidth;
        layoutParams.height = cellImageResturedWidth / 4;
        holder.pictureView.setLayoutParams(layoutParams);

        glideManager.load(realObject.getUrl()).override(cellImageResturedWidth / 4, cellImageResturedWidth / 4).dontAnimate().placeholder(R.mipmap.common_pic_placeholder).into(holder.pictureView);

        if (realObject.isDelete()) {
            holder.deleteButton.setVisibility(View.VISIBLE);

            // Rebound on every call so the captured position matches the item this recycled cell
            // now shows.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOperation != null) {
                        mOperation.deleteFlaw(position);
                    }
                }
            });
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        return layout;
    }

    public interface Operation {
        public void deleteFlaw(int position);
    }

    static class FlawImageHolder {
        ImageView pictureView;
        ImageView deleteButton;

        public FlawImageHolder(View view) {
            pictureView = (ImageView) view.findViewById(R.id.sd_pic);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
