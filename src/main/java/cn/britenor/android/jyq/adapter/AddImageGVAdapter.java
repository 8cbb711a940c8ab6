/*
 * Binds Photo items to grid cells that show either a network image or a bundled drawable resource.
 * A cell is sized by a fixed width and height pair or by a default 80 dp square. The first
 * constructor leaves the layout-params fields null, so each cell's own params are edited. The
 * second builds one ViewGroup and one RelativeLayout params object that every cell reuses. Delete
 * clicks go to Operation.delete and container clicks to an optional PhotoOnClickListener, both
 * with the bound position; the main-picture label appears on cell 0 only after
 * setMainPicVisible(true).
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AddImageGVAdapter extends BaseAdapter<Photo> {
    private Operation mOperation = null;
    private LayoutInflater mInflater;
    private int layoutRes; //用于显示自定义布局
    private Context mContext;
    private int width;
    /**
     * Only the second constructor sets this; with the first, delete buttons always stay hidden.
     */
    private boolean showDelete;
    private int photoWidth;
    private int photoHeight;
    /**
     * Non-null only with the second constructor; the same instance is applied to every cell's
     * picture view.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private ViewGroup.LayoutParams viewGroupLayoutParams;
    private boolean showMainPic;

    public AddImageGVAdapter(Context context, int resource, List<Photo> objects, Operation operation, int screenWidth) {
        super(context, resource, objects);
        mContext = context;
        layoutRes = resource;
        mInflater = LayoutInflater.from(context);
        mOperation = operation;
        width = screenWidth;
    }

    public AddImageGVAdapter(Context context, int resource, List<Photo> objects, Operation operation, int photoHeight, int photoWidth, boolean showDelete) {
        super(context, resource, objects);
        mContext = context;
        layoutRes = resource;
        mInflater = LayoutInflater.from(context);
        mOperation = operation;
        this.photoHeight = photoHeight;
        this.photoWidth = photoWidth;
        this.showDelete = showDelete;
        // The constructor takes height before width, while both params objects take width first.
        viewGroupLayoutParams = new ViewGroup.LayoutParams(photoWidth, photoHeight);
        layoutParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
    }

    @Override
    public View getView(final int position, View layout, ViewGroup parent) {
        final Photo realObject = getItem(position);
        ImageHolder holder = null;
        if (layout == null) {
            layout = mInflater.inflate(layoutRes, null);
            holder = new ImageHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (ImageHolder) layout.getTag();
        }

        // A zero width counts as not given and becomes 80 dp; the field itself is overwritten, so
        // the default carries over to every later cell.
        if (photoWidth == 0) {
            photoWidth = DensityUtil.dp2px(mContext, 80.0F);
        }

        // Only with the second constructor does the whole cell container take the fixed size.
        if (viewGroupLayoutParams != null) {
            viewGroupLayoutParams.height = photoHeight;
            viewGroupLayoutParams.width = photoWidth;
            holder.itemContainer.setLayoutParams(viewGroupLayoutParams);
        }

        // With the shared params only the width is refreshed; the height stays the photoHeight
        // given at construction.
        if (layoutParams != null) {
            layoutParams.width = photoWidth;
            holder.pictureView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams params = holder.pictureView.getLayoutParams();
            params.width = photoWidth;
            // With no height the picture is square, so the 80 dp default gives an 80 by 80 dp
            // image.
            if (photoHeight == 0) {
                params.height = photoWidth;
            } else {
                params.height = photoHeight;
            }
            holder.pictureView.setLayoutParams(params);
        }


        //本地资源图片的地址以前缀加资源id表示
        if (realObject.getUrl().startsWith("res://cn.britenor.android.jyq/")) {
            int resId = 0;
            try {
                // A suffix that is not an integer throws, the exception is swallowed, and resId
                // stays 0.
                resId = Integer.parseInt(realObject.getUrl().replace("res://cn.britenor.android.jyq/", ""));
            } catch (Exception e) {
            }
            // Glide treats an Integer model as an Android resource id; DiskCacheStrategy.SOURCE
            // caches only the original data.
            Glide.with(mContext).load(Integer.valueOf(resId)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pictureView);
        } else {
            Glide.with(mContext).load(realObject.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pictureView);
        }
        // The delete button is visible only when both showDelete and the photo's own isDelete flag
        // are true.
        if (!showDelete) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            if (realObject.isDelete()) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        }
        if (showMainPic && position == 0) {
            holder.mainPicText.setVisibility(View.VISIBLE);
        } else {
            holder.mainPicText.setVisibility(View.GONE);
        }
        // Attached even when the button is hidden, and rebound on each call so the position
        // matches the recycled cell.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOperation != null) {
                    mOperation.delete(position);
                }
            }
        });
        // A tap anywhere on the container is reported with the position when a listener is set.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoOnClickListener != null) {
                    mPhotoOnClickListener.onPhotoClick(position);
                }
            }
        });


        return layout;
    }

    public interface Operation {
        public void delete(int position);
    }

    static class ImageHolder {
        RelativeLayout itemContainer;
        ImageView pictureView;
        ImageView deleteButton;
        LinearLayout mainPicText;

        public ImageHolder(View view) {
            itemContainer = (RelativeLayout) view.findViewById(R.id.layoutItem);
            pictureView = (ImageView) view.findViewById(R.id.sd_pic);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            mainPicText = (LinearLayout) view.findViewById(R.id.ll_main_pic_text);
        }
    }

    private static final String replaceMent = "res://cn.britenor.android.jyq/";
    private PhotoOnClickListener mPhotoOnClickListener;

    public void setPhotoOnClickListener(PhotoOnClickListener photoOnClickListener) {
        mPhotoOnClickListener = photoOnClickListener;
    }

    public interface PhotoOnClickListener {
        void onPhotoClick(int position);
    }

    public void setMainPicVisible(boolean b) {
        showMainPic = b;
    }

}
