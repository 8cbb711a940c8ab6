/*
 * Shows picked photos in a RecyclerView, followed by an add tile while fewer than maxNumber photos
 * are picked. The tile is a Photo entry of type TYPE_NORMAL kept at the end of data;
 * getItemViewType maps it to a NormalViewHolder and every other entry to an ItemViewHolder. Clicks
 * go to the Callback: the tile calls clickAdd and a photo calls clickPicture with its position.
 * getData returns the list without the tile.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AppraiseSelecedPictureAdapter extends RecyclerView.Adapter {

    private static final int TYPE_NULL = 3;
    private static final int TYPE_PICTURE = 2;
    /**
     * Marks the add-tile entry and also serves as its view type; any Photo whose type equals this
     * value is treated as the tile.
     */
    private static final int TYPE_NORMAL = 123456;
    private List<Photo> data;
    private int maxNumber;
    private Activity context;
    private RequestManager glide;
    private LayoutInflater inflater;
    private Callback callback;

    /**
     * Copies the given photos into the adapter's own list and appends the tile only while fewer
     * than maxNumber are given: with maxNumber 3, two photos give three entries ending in the
     * tile, and three photos give three entries with no tile. The view is not told to redraw here.
     */
    public void setData(List<Photo> data) {
        this.data.clear();
        this.data.addAll(data);
        if (maxNumber > data.size()) {
            Photo photo = new Photo();
            photo.setType(TYPE_NORMAL);
            this.data.add(photo);
        }
    }

    /**
     * Returns a new list, so changing it does not change the adapter's entries.
     */
    public List<Photo> getData() {
        List<Photo> result = new ArrayList<>();
        for (Photo photo : data) {
            if (photo.getType() != TYPE_NORMAL) {
                result.add(photo);
            }
        }
        return result;
    }

    public AppraiseSelecedPictureAdapter(Activity context, RequestManager glide, int maxNumber, Callback callback) {
        this.context = context;
        this.glide = glide;
        this.inflater = LayoutInflater.from(this.context);
        this.maxNumber = maxNumber;
        this.callback = callback;
        // Starts with only the add tile, so the picker shows one tappable tile even before
        // setData.
        data = new ArrayList<>();
        Photo photo = new Photo();
        photo.setType(TYPE_NORMAL);
        data.add(photo);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL == data.get(position).getType() ? TYPE_NORMAL : TYPE_PICTURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout and differ only in how onBindViewHolder fills
        // the image.
        return viewType == TYPE_NORMAL ? new NormalViewHolder(inflater.inflate(R.layout.order_adapter_appraise_container_select_picture, parent, false)) : new ItemViewHolder(inflater.inflate(R.layout.order_adapter_appraise_container_select_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // FIT_XY stretches the add icon to fill the tile.
            normalViewHolder.image.setImageResource(R.mipmap.questionnaire_image_add);
            normalViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            if (callback != null) {
                normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.clickAdd();
                    }
                });
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder imageViewHolder = (ItemViewHolder) holder;
            // The default picture is set first, so a recycled holder does not show the previous
            // photo while Glide loads this URL.
            imageViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewHolder.image.setImageResource(R.mipmap.baby_list_default_image);
            Photo photo = data.get(position);
            glide.load(photo.getUrl()).into(imageViewHolder.image);

            if(callback!=null){
                imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.clickPicture(position);
                    }
                });
            }

        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NullViewHolder extends RecyclerView.ViewHolder {
        NullViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        void clickAdd();
        void clickPicture(int position);
    }

}
