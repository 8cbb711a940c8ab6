/*
 * Binds Photo items to grid cells when adding baby pictures. Each cell is sized from the screen
 * width, or from a custom size when one is set, and loads its image through the injected Glide
 * RequestManager. Deletable photos show a delete button, and the first cell can be marked as the
 * main picture. Nothing is removed here: the delete button only reports the cell position to the
 * Operation callback.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加宝贝的图片
 */
public class AddBabyImageGVAdapter extends BaseAdapter<Photo> {
    private List<Photo> list = new ArrayList<>();
    private Operation mOperation = null;
    private LayoutInflater mInflater;
    private int layoutRes; //用于显示自定义布局
    private Context mContext;
    private int width;
    /**
     * When true, cell 0 shows the main-picture label and every other cell hides it; when false the
     * label keeps whatever visibility the layout gives it.
     */
    private boolean needMainPic = true;

    private RequestManager glideManager;

    public AddBabyImageGVAdapter(Context context, int resource, List<Photo> objects, Operation operation, int screenWidth, RequestManager requestManager) {
        super(context, resource, objects);
        mContext = context;
        layoutRes = resource;
        mInflater = LayoutInflater.from(context);
        mOperation = operation;
        width = screenWidth;
        glideManager = requestManager;
    }

    public AddBabyImageGVAdapter(Context context, int resource, List<Photo> objects, Operation operation, int screenWidth, RequestManager requestManager, boolean needMainPic) {
        super(context, resource, objects);
        list = objects;
        mContext = context;
        layoutRes = resource;
        mInflater = LayoutInflater.from(context);
        mOperation = operation;
        width = screenWidth;
        glideManager = requestManager;
        this.needMainPic = needMainPic;
    }

    /**
     * Both must be positive to replace the screen-based size; set them through setCustomSize
     * before the grid binds its cells.
     */
    private int cusWidth;
    private int cusHeight;

    public void setCustomSize(int w, int h) {
        cusWidth = w;
        cusHeight = h;
    }


    public void setData(List<Photo> datas) {
        list = datas;
    }

    @Override
    public View getView(final int position, View layout, ViewGroup parent) {
        final Photo realObject = getItem(position);
        BabyImageHolder holder = null;
        // A recycled view reuses the holder stored in its tag, so findViewById runs once per
        // inflated cell.
        if (layout == null) {
            layout = mInflater.inflate(layoutRes, null);
            holder = new BabyImageHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (BabyImageHolder) layout.getTag();
        }

        // Width left after a 28 dp margin; for example, a 1080-pixel screen with an 84-pixel
        // margin gives 996, and the default cell is 996 wide by 249 high.
        int cellImageResturedWidth = width - DensityUtil.dp2px(mContext, 28.0F);

        ViewGroup.LayoutParams layoutParams = holder.pictureView.getLayoutParams();
        if (cusWidth > 0 && cusHeight > 0) {
            layoutParams.width = cusWidth;
            layoutParams.height = cusHeight;
        } else {
            layoutParams.width = cellImageResturedWidth;
            layoutParams.height = cellImageResturedWidth / 4;
        }
        holder.pictureView.setLayoutParams(layoutParams);

        // The decode size stays at the screen-based quarter width (249 by 249 in the example
        // above) even when a custom display size is set; dontAnimate turns off Glide's transition
        // when the image is set.
        glideManager.load(realObject.getUrl()).override(cellImageResturedWidth / 4, cellImageResturedWidth / 4).dontAnimate().placeholder(R.mipmap.common_pic_placeholder).into(holder.pictureView);
        if (realObject.isDelete()) {
            holder.deleteButton.setVisibility(View.VISIBLE);

            // A new listener is attached on each bind, so the captured position matches the item
            // this recycled cell now shows.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOperation != null) {
                        // A null callback means delete clicks are ignored.
                        mOperation.delete(position);
                    }
                }
            });
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        if (needMainPic)
            holder.mainPicText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        return layout;
    }

    public interface Operation {
        public void delete(int position);
    }

    static class BabyImageHolder {
        ImageView pictureView;
        ImageView deleteButton;
        LinearLayout mainPicText;

        public BabyImageHolder(View view) {
            pictureView = (ImageView) view.findViewById(R.id.sd_pic);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            mainPicText = (LinearLayout) view.findViewById(R.id.ll_main_pic_text);
        }
    }
}
