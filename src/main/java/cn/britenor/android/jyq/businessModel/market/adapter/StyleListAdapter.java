/*
 * Lets the user edit a list of commodity styles, one row each, with a numbered title, name, stock,
 * price and a single cover photo. The adapter owns the list. addData appends styles up to a cap,
 * and each row's three text watchers write edits back into the list at the row's position. The
 * photo picker's callbacks set or clear covers, and the remove button deletes a row and renumbers
 * the rest. getNewStyleList hands that same live list to the caller. The constructor's context
 * must be an AddCommodityStyleActivity.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.AddCommodityStyleActivity;
import cn.britenor.android.jyq.businessModel.market.object.Style;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class StyleListAdapter extends RecyclerView.Adapter<StyleListAdapter.ViewHolder> {

    private static final String TAG = "StyleListAdapter";

    private Context mContext;
    private List<Style> styleList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;

    /** 存储当前的ownname */
    private String currentOwnName = "";

    private CustomDialog customDialog;

    private RequestManager glideManager;

    /** 存储最大数 */
    private int totalPositon = 0;

    /** 商品款式最大数 50个款式 */
    private static final int MAX_STYLE_SIZE = 50;

    /** 编辑框轮询的 名字，库存，价格 */
    private static final int TYPE_NAME = 0;
    private static final int TYPE_COUNT = 1;
    private static final int TYPE_PRICE = 2;

    private AddCommodityStyleActivity addCommodityStyleActivity;

    public StyleListAdapter(Context mContext) {
        this.mContext = mContext;
        // Both casts throw ClassCastException for any other kind of context, so the adapter can
        // only be built from that activity.
        this.activity = (AddCommodityStyleActivity)mContext;
        this.addCommodityStyleActivity = (AddCommodityStyleActivity)mContext;
        // If the image loader can't be obtained, the field stays null; binding checks for null and
        // then skips loading images.
        try {
            this.glideManager = Glide.with(mContext);
        } catch (Exception e) {
        }
        this.inflater = LayoutInflater.from(this.mContext);
    }

    public void addData(Style style){
        try {
            if (styleList == null) {
                styleList = new ArrayList<>();
            }
            // At MAX_STYLE_SIZE styles, a toast is shown and the style is not added.
            if (styleList.size() >= MAX_STYLE_SIZE) {
                ToastUtils.showLong(mContext.getString(R.string.add_style_type_limited));
            } else {
                // The new title number is one past the current count. With three styles, the added
                // one is titled with the style string plus 4 and inserted at index 3.
                totalPositon = styleList.size()+1;
                style.setTitleName(mContext.getString(R.string.style) + totalPositon);
                LogUtils.d("StyleListAdapter add Style: "+style.getTitleName());
                styleList.add(style);
                this.notifyItemInserted(styleList.size()-1);
            }
        } catch (Exception e) {
        }
    }
    /**
     * 传输商品款式
     */
    public List<Style> getNewStyleList(){
        // The list returned is the adapter's own, so it already carries every edit made through
        // the rows.
        return this.styleList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.commodity_style_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Watcher positions must be set before any setText below, because setText fires
        // onTextChanged. Otherwise a recycled holder's watchers would write this row's values into
        // the style it showed before.
        holder.myCustomEditTextNameListener.setPosition(holder.getAdapterPosition());
        holder.myCustomEditTextCountListener.setPosition(holder.getAdapterPosition());
        holder.myCustomEditTextPriceListener.setPosition(holder.getAdapterPosition());

        // The picker is tagged with this row's position as text; the afterAddedPhoto callback
        // parses it back to find the style to update.
        holder.photoPickup.setOwnName(holder.getAdapterPosition()+"");
        final Style style = styleList.get(holder.getAdapterPosition());
        if (style != null) {
            holder.tvStyleName.setText(style.getTitleName());
            holder.etCommodityName.setText(style.getName());
            Photo cover = style.getCover();
            if (cover != null) {
                holder.ivDelete.setVisibility(View.VISIBLE);

                // The local path is preferred; the URL is used only when the local path is empty.
                String path = TextUtils.isEmpty(cover.getLocalPath()) ? cover.getUrl() : cover.getLocalPath();
                if (glideManager != null) {
                    glideManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).
                            into(holder.ivCommodity);
                }
            } else {
                holder.ivDelete.setVisibility(View.GONE);

                if (glideManager != null) {
                    glideManager.load(R.mipmap.icon_add_commodity_style).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).
                            placeholder(R.mipmap.baby_list_default_image).into(holder.ivCommodity);
                }
            }

            holder.ivCommodity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.photoPickup.showCamera();
                }
            });

            // A stock of zero or less, and likewise a price of zero or less, leaves the field
            // empty instead of showing the number.
            if (style.getStock() > 0) {
                holder.etCount.setText(style.getStock()+"");
            } else {
                holder.etCount.setText("");
            }
            if (style.getPrice() > 0D) {
                holder.etPrice.setText(MoneyUtils.getMoneyToString(style.getPrice()));
            } else {
                holder.etPrice.setText("");
            }
            // setFilters replaces the whole filter array, so rebinding a recycled holder does not
            // stack filters.
            holder.etPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5,2)});

            // One photo per style, matching the single cover slot.
            holder.photoPickup.setMaxPhotoCount(1);
            // currentOwnName is one field shared by every row, so the last picker clicked decides
            // which style receives the next added photo.
            holder.photoPickup.setOnGetOwnNameAfterClickListener(new PhotoPickup.GetOwnNameAfterClickListener() {
                @Override
                public void getOwnNameAfterClickListener(String ownName) {
                    currentOwnName = ownName;
                }
            });
            holder.photoPickup.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
                @Override
                public void afterAddedPhoto(Photo photo) {
                    try {
                        // A name that is not a number, or a position no longer in the list, raises
                        // inside the try, and the photo is dropped.
                        int postion = Integer.parseInt(currentOwnName);
                        Style mStyle = styleList.get(postion);
                        mStyle.setCover(photo);
                        notifyItemChanged(postion);
                    } catch (Exception e) {
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the cover also resets the picker's photo list and puts the add icon
                    // back, matching what binding shows for a style without a cover.
                    styleList.get(holder.getAdapterPosition()).setCover(null);
                    holder.photoPickup.setAndInitPhotoList(null);
                    holder.ivDelete.setVisibility(View.GONE);
                    if (glideManager != null) {
                        glideManager.load(R.mipmap.icon_add_commodity_style).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                into(holder.ivCommodity);
                    }
                }
            });

            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("StyleListAdapter holder.getAdapterPosition(): "+holder.getAdapterPosition());
                    // After a removal, every remaining title is renumbered from 1. Removing the
                    // second of three leaves titles ending in 1 and 2. The full refresh then shows
                    // the new titles and positions. Until it is laid out, a second tap finds no
                    // position and removes nothing.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The current adapter position is read, not the bind-time one, since earlier
                    // removals shift rows.
                    styleList.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    int size = styleList == null ? 0 : styleList.size();
                    for (int i = 0; i < size; i++) {
                        styleList.get(i).setTitleName(mContext.getString(R.string.style) + (i + 1));
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return styleList == null ? 0 : styleList.size();
    }

    /* * 当EditText重绘时,记录位置,实时更新数据到styleList 里 */
    private class StyleTextWatcher implements TextWatcher {
        /**
         * Index into styleList of the row this watcher's EditText shows; it is reset on every
         * bind.
         */
        private int position;
        /**
         * One of TYPE_NAME, TYPE_COUNT or TYPE_PRICE, fixed at construction, which chooses the
         * Style field that edits go to.
         */
        private int type;
        public StyleTextWatcher(int type) {
            this.type = type;
        }
        public void setPosition(int position) {
            this.position = position;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke writes straight into the list. Count and price are parsed, and text
            // that does not parse, such as an empty field, is ignored. So deleting 12 one digit at
            // a time leaves the stock at 1, not zero.
            switch (type) {
                case TYPE_NAME:
                    styleList.get(position).setName(s.toString());
                    break;
                case TYPE_COUNT:
                    try {
                        styleList.get(position).setStock(Integer.parseInt(s.toString()));
                    } catch (Exception e) {
                    }
                    break;
                case TYPE_PRICE:
                    try {
                        styleList.get(position).setPrice(Double.parseDouble(s.toString()));
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvStyleName)
        TextView tvStyleName;
        @Bind(R.id.ivCommodity)
        ImageView ivCommodity;
        @Bind(R.id.layoutPhoto)
        FrameLayout layoutPhoto;
        @Bind(R.id.etCommodityName)
        EditText etCommodityName;
        @Bind(R.id.etCount)
        EditText etCount;
        @Bind(R.id.etPrice)
        EditText etPrice;
        @Bind(R.id.ivDeletePhoto)
        ImageView ivDelete;
        @Bind(R.id.photoPickup)
        PhotoPickup photoPickup;
        @Bind(R.id.ivRemove)
        ImageView ivRemove;

        /**
         * One watcher per field, created with the holder and reused across rebinds; only their
         * positions change.
         */
        public StyleTextWatcher myCustomEditTextNameListener;
        public StyleTextWatcher myCustomEditTextCountListener;
        public StyleTextWatcher myCustomEditTextPriceListener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            myCustomEditTextNameListener = new StyleTextWatcher(TYPE_NAME);
            myCustomEditTextCountListener = new StyleTextWatcher(TYPE_COUNT);
            myCustomEditTextPriceListener = new StyleTextWatcher(TYPE_PRICE);
            // Watchers are attached once here rather than in onBindViewHolder, so a recycled
            // holder never has two watchers on one field.
            etCommodityName.addTextChangedListener(myCustomEditTextNameListener);
            etCount.addTextChangedListener(myCustomEditTextCountListener);
            etPrice.addTextChangedListener(myCustomEditTextPriceListener);
        }

    }
}
