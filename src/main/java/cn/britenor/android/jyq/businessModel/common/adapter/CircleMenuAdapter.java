/*
 * Adapts a list of CircleObject items to a RecyclerView in one of two row styles fixed at
 * construction: a menu row or a settings row. getItemViewType returns the same type for every
 * position based on fromSetting, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from data. Menu rows use currentPos and sectionPos for highlighting
 * and dividers and report taps through ClickListener. Settings rows show follow state and report
 * taps through SettingClickListener. The setters for data, positions and listeners only store
 * values, so they affect only rows bound afterwards.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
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
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.utils.BitmapUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class CircleMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_ITEM is the view type of every menu row; TYPE_SETTING_ITEM below is used instead when
     * fromSetting is true.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context mContext;
    private LayoutInflater inflater;
    private List<CircleObject> data = new ArrayList<>();
    private RequestManager glideManager;
    /**
     * Index of the row that gets the section divider; it holds one less than the value passed to
     * setSectionPos and defaults to 0.
     */
    private int sectionPos;
    public ClickListener clickListener;
    /**
     * Index of the highlighted row, which gets the dark tint, the current label, the divider and a
     * shaded background. It defaults to 0, so the first row is highlighted until this is set.
     */
    private int currentPos;

    /**
     * 点击监听
     */
    public interface ClickListener {
        void onItemClick(CircleObject circleObject);

        void onAttentionClick(int categoryId);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Menu-style adapter, so fromSetting stays false; the Glide request manager is tied to this
     * context.
     */
    public CircleMenuAdapter(Context mContext) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    private static final int TYPE_SETTING_ITEM = 3;
    private boolean fromSetting = false;

    public CircleMenuAdapter(Context mContext, boolean fromSetting) {
        this.fromSetting = fromSetting;
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the list reference as given without notifying the RecyclerView; a null list gives
     * zero rows through getItemCount.
     */
    public void setData(List<CircleObject> data) {
        this.data = data;
    }

    /**
     * Shifts the value down by one, so setSectionPos(3) places the divider under the row at index
     * 2, and setSectionPos(0) gives -1, which matches no row.
     */
    public void setSectionPos(int sectionPos) {
        this.sectionPos = sectionPos - 1;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    /**
     * All rows share one type, decided only by fromSetting; position is not consulted.
     */
    @Override
    public int getItemViewType(int position) {
        if (fromSetting) {
            return TYPE_SETTING_ITEM;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Any type other than TYPE_SETTING_ITEM gets the menu layout, so TYPE_ITEM falls into the
     * default branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_SETTING_ITEM:
                viewHolder = new SettingVH(inflater.inflate(R.layout.adapter_item_circle_setting, parent, false));
                break;
            default:
                viewHolder = new ViewHolder(inflater.inflate(R.layout.adapter_item_circle_menu, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * The holder class created in onCreateViewHolder picks the branch. Most view properties are
     * set on each bind so that a recycled holder does not keep another row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CircleObject circleObject = data.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(TextUtils.isEmpty(circleObject.getName()) ? "" : circleObject.getName());

            // The logo is specLogo's URL when that is non-empty, otherwise the plain logo's URL,
            // which may itself be empty or null; in that case tintCircleLogo loads nothing.
            String thumbnailUrl = "";
            if (circleObject.getSpecLogo() != null && !TextUtils.isEmpty(circleObject.getSpecLogo().getUrl())) {
                thumbnailUrl = circleObject.getSpecLogo().getUrl();
            } else if (circleObject.getLogo() != null) {
                thumbnailUrl = circleObject.getLogo().getUrl();
            }
            // The current row's logo is tinted with color_19140d, and every other row's with
            // color_888888.
            if (position == currentPos) {
                tintCircleLogo(mContext, thumbnailUrl, viewHolder.ivIcon, R.color.color_19140d);
            } else {
                tintCircleLogo(mContext, thumbnailUrl, viewHolder.ivIcon, R.color.color_888888);
            }

            // The current row shows the current string in place of its remark.
            viewHolder.tvRemark.setText(position == currentPos ? mContext.getString(R.string.current) : (TextUtils.isEmpty(circleObject.getRemark()) ? "" : circleObject.getRemark()));
            viewHolder.tvRemark.setTextColor(position == currentPos ? mContext.getResources().getColor(R.color.color_19140d) : mContext.getResources().getColor(R.color.shop_text_color_cfcfcc));
            // isFollowed == 0 hides the remark and shows the attention button; any other value
            // does the reverse.
            viewHolder.tvRemark.setVisibility(circleObject.getIsFollowed() == 0 ? View.GONE : View.VISIBLE);
            viewHolder.tvAttention.setVisibility(circleObject.getIsFollowed() == 0 ? View.VISIBLE : View.GONE);
            // The divider appears under the section row and under the current row.
            viewHolder.bottomLine.setVisibility(position == sectionPos || position == currentPos ? View.VISIBLE : View.GONE);
            viewHolder.rlItem.setBackgroundColor(position == currentPos ? mContext.getResources().getColor(R.color.color_fafafa) : mContext.getResources().getColor(R.color.color_ffffff));
            // Handlers are attached only when a ClickListener was set before this bind; the row
            // reports the object and the attention button reports its category id.
            if (clickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(circleObject);
                    }
                });
                viewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onAttentionClick(circleObject.getCategoryId());
                    }
                });
            }
        } else if (holder instanceof SettingVH) {
            SettingVH settingVH = (SettingVH) holder;
            settingVH.tvName.setText(TextUtils.isEmpty(circleObject.getName()) ? "" : circleObject.getName());

            // Without a logo URL, Glide.clear cancels any load still aimed at this recycled view
            // and the old image is removed.
            if (circleObject.getLogo() != null && !TextUtils.isEmpty(circleObject.getLogo().getUrl())) {
                glideManager.load(circleObject.getLogo().getUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(settingVH.ivIcon);
            } else {
                Glide.clear(settingVH.ivIcon);
                settingVH.ivIcon.setImageDrawable(null);
            }

            // isFollowed == 0 shows the follow label and hides the level; any other value shows
            // the unfollow label and the level title.
            if (circleObject.getIsFollowed() == 0) {
                settingVH.tvAttention.setText(R.string.add_attention);
                settingVH.tvAttention.setTextColor(mContext.getResources().getColor(R.color.color_19140d));
                settingVH.tvAttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_bg_shape_blue));
                // INVISIBLE keeps the level's space in the layout, so the row does not reflow
                // between states.
                settingVH.tvLevel.setVisibility(View.INVISIBLE);
            } else {
                settingVH.tvAttention.setText(R.string.cancel_attention);
                settingVH.tvAttention.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                settingVH.tvAttention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_bg_shape_attention));
                settingVH.tvLevel.setVisibility(View.VISIBLE);
            }
            settingVH.tvLevel.setText(circleObject.getUserScore() != null && !TextUtils.isEmpty(circleObject.getUserScore().getTitle()) ? circleObject.getUserScore().getTitle() : "");
            if (sListener != null) {
                settingVH.tvAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFollowed is read from the captured object at click time, so a value
                        // changed on that object since binding decides which callback runs. Values
                        // above 0 unfollow, and 0 or below follow.
                        if (circleObject.getIsFollowed() > 0) {
                            sListener.onUnfollowClick(circleObject.getCategoryId());
                        } else {
                            sListener.onFollowClick(circleObject.getCategoryId());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty.
        return data == null ? 0 : data.size();
    }

    public SettingClickListener sListener;

    public void setsListener(SettingClickListener sListener) {
        this.sListener = sListener;
    }

    /**
     * Follow and unfollow actions from settings rows, both identified by the circle's category id.
     */
    public interface SettingClickListener {
        void onFollowClick(int categoryId);

        void onUnfollowClick(int categoryId);
    }

    /**
     * Loads thumbnailUrl as a Bitmap and shows a copy tinted with colorId instead of the raw
     * image. An empty URL starts no load, so the ImageView keeps whatever it showed before.
     * Exceptions thrown while starting the request are caught and dropped.
     */
    private void tintCircleLogo(Context context, String thumbnailUrl, @NonNull final ImageView imageView, @ColorRes final int colorId) {
        try {
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                Glide.with(context).load(thumbnailUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                setTintedBitmap(bitmap, glideAnimation);
                            }

                            public void setTintedBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                imageView.setImageBitmap(BitmapUtils.tintBitmap(bitmap, MyApplication.getContext().getResources().getColor(colorId)));
                            }
                        });
            }
        } catch (Exception e) {

        }
    }


    /**
     * Menu-row views, filled by ButterKnife.bind through CircleMenuAdapter$ViewHolder$$ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvRemark)
        TextView tvRemark;
        @Bind(R.id.tvAttention)
        TextView tvAttention;
        @Bind(R.id.bottomLine)
        View bottomLine;
        @Bind(R.id.rlItem)
        RelativeLayout rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterVH extends RecyclerView.ViewHolder {
        public FooterVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Settings-row views; unlike ViewHolder it has tvLevel and no tvRemark.
     */
    public static class SettingVH extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvAttention)
        TextView tvAttention;
        @Bind(R.id.bottomLine)
        View bottomLine;
        @Bind(R.id.rlItem)
        RelativeLayout rlItem;
        @Bind(R.id.tvLevel)
        TextView tvLevel;

        public SettingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
