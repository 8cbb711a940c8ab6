/*
 * Feeds a RecyclerView grid of ImageBean bitmaps, each with a checkbox. Each bind sets the
 * checkbox from bean.isChecked(), sizes the image to a third of the screen width less 12 dp, and
 * shows the bean's bitmap directly. Taps on a row's foot frame are passed to the ItemClickListener
 * given through setOnItemClickListener; the click handler calls that listener directly, so it must
 * be set before any row can be tapped.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.ImageBean;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GalleryAdatper extends RecyclerView.Adapter<GalleryAdatper.MyHolder> {

    private List<ImageBean> imageList;
    private Context mContext;
    private ItemClickListener listener;

    public GalleryAdatper(Context context, List<ImageBean> list) {
        imageList = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root gives the row no parent layout params; the image's own
        // params are set during binding.
        View view = View.inflate(mContext, R.layout.grid_gallery_item, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        ImageBean bean = imageList.get(position);
        Bitmap bitmap = bean.getBitmap();
        // Set on every bind because holders are recycled; checkbox changes are not written back to
        // the bean here.
        holder.checkbox.setChecked(bean.isChecked());
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        // Integer division truncates: with a screen width of 1080 and dp2px returning 36 for 12
        // dp, each side is (1080 - 36) / 3 = 348 px.
        layoutParams.width = (ImageUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 12)) / 3;
        layoutParams.height = (ImageUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 12)) / 3;

        // An aspect ratio of 1 keeps the drawee square, matching the equal width and height set
        // above.
        holder.imageView.setAspectRatio(1);
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(mContext.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .build();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        holder.imageView.setLayoutParams(layoutParams);
        holder.imageView.setImageBitmap(bitmap);
        // The handler reports the position captured at bind time along with the tapped view.
        holder.foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        CheckBox checkbox;
        FrameLayout foot;

        public MyHolder(View view) {
            super(view);
            imageView = ((SimpleDraweeView) view.findViewById(R.id.image_item));
            checkbox = ((CheckBox) view.findViewById(R.id.checkbox));
            foot = ((FrameLayout) view.findViewById(R.id.foot));
        }
    }

    /**
     * The callback a host implements to react to taps on a grid cell.
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
