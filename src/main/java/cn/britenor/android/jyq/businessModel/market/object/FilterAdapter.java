/*
 * Shows a list of collection entries in a RecyclerView using one of two row designs, goods or
 * collection, fixed for the whole adapter when it is built. getItemViewType reports that design
 * for every position, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * fills the row from the BaseCollectionObject at that position: title, cover image through Glide,
 * photo count, audit marker and the extras of each design. Taps on the row and on the collection
 * row's buttons go to the single ItemClickListener set on the adapter, while picture taps open the
 * photo viewer directly.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data. It starts empty and is replaced wholesale by setList, and getItemCount treats
     * null as empty.
     */
    private List<BaseCollectionObject> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    public final static int TYPE_GOODS = 1;
    public final static int TYPE_COLLECION = 2;
    /**
     * Row design chosen in the constructor. Any value other than TYPE_GOODS or TYPE_COLLECION
     * makes getItemViewType fall back to the default type, for which onCreateViewHolder returns
     * null.
     */
    private int viewType;
    /**
     * One Glide request manager, built from the constructor's context and reused for every cover
     * load.
     */
    private RequestManager glideManager;

    @Retention(RetentionPolicy.SOURCE)
    public @interface viewType {
    }


    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * in the adapter. Nothing here tells the RecyclerView that the data changed.
     */
    public void setList(List<BaseCollectionObject> list) {
        this.list = list;
    }

    public FilterAdapter(Context context, @viewType int viewType) {
        mContext = context;
        this.viewType = viewType;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Ignores position: every row gets the adapter-wide design, so one adapter never mixes goods
     * and collection rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewType == TYPE_GOODS) {
            return TYPE_GOODS;
        } else if (viewType == TYPE_COLLECION) {
            return TYPE_COLLECION;
        }
        return super.getItemViewType(position);
    }


    /**
     * The viewType parameter here is the value returned by getItemViewType, not the field of the
     * same name, though with one design per adapter the two are equal.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new GoodsViewHolder(inflater.inflate(R.layout.adapter_filter_goods_item, parent, false));
        } else if (viewType == TYPE_COLLECION) {
            return new CollectionViewHolder(inflater.inflate(R.layout.adapter_filter_page_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        final BaseCollectionObject data = list.get(position);
        if (h instanceof GoodsViewHolder) {
            final GoodsViewHolder holder = (GoodsViewHolder) h;
            // A null or empty display name sets an empty title explicitly, so a recycled row never
            // keeps the previous item's title.
            if (!TextUtils.isEmpty(data.getDisplayName())) {
                holder.tvTitle.setText(data.getDisplayName());
            } else {
                holder.tvTitle.setText("");
            }


            // The load URL is built by ImageOssPathUtil only when a cover with a non-empty URL
            // exists. Otherwise url stays empty and the default image branch runs.
            String url = "";
            if (data.getCover() != null && !data.getCover().getUrl().isEmpty()) {
                url = new ImageOssPathUtil(data.getCover().getUrl()).start().percentageToList().end();
            }

            if (!TextUtils.isEmpty(url)) {
                // DiskCacheStrategy.SOURCE caches the downloaded original, and the placeholder
                // shows until the bitmap arrives.
                glideManager.load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(holder.ivPic);
            } else {
                // Clearing first cancels any load still running for this recycled ImageView.
                // Without it, that load could overwrite the default image with an earlier row's
                // picture.
                Glide.clear(holder.ivPic);
                holder.ivPic.setImageResource(R.mipmap.baby_list_default_image);
            }


            holder.tvPhotoCount.setText(String.valueOf(data.getPicCount()));
            // The audit label shows only for audit state 2; otherwise it is GONE and takes no
            // space in goods rows.
            holder.tvAudit.setVisibility(data.getAuditState() == 2 ? View.VISIBLE : View.GONE);

            // When related info is null, the three count views are hidden.
            if (data.getRelatedInfo() != null) {
                // Each count label shows only when its count is above zero. For example, a show
                // count of 3 gives a visible label reading SHOW(3), while 0 hides the label but
                // still sets its text.
                holder.tvShowCount.setVisibility(data.getRelatedInfo().getShowCount() > 0 ? View.VISIBLE : View.GONE);
                holder.tvShowCount.setText("SHOW(" + String.valueOf(data.getRelatedInfo().getShowCount()) + ")");

                holder.tvCommodityCount.setVisibility(data.getRelatedInfo().getGoodsCount() > 0 ? View.VISIBLE : View.GONE);
                holder.tvCommodityCount.setText("商品(" + String.valueOf(data.getRelatedInfo().getGoodsCount()) + ")");


                holder.tvArticleCount.setVisibility(data.getRelatedInfo().getArticleCount() > 0 ? View.VISIBLE : View.GONE);
                holder.tvArticleCount.setText("文章(" + String.valueOf(data.getRelatedInfo().getArticleCount()) + ")");
            } else {
                holder.tvShowCount.setVisibility(View.GONE);
                holder.tvCommodityCount.setVisibility(View.GONE);
                holder.tvArticleCount.setVisibility(View.GONE);
            }

            // The row click handler is attached only if a listener is already set when the row
            // binds. The listener field is read again at the moment of the click.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(data);
                    }
                });
            }

            // A picture tap opens the photo viewer only when the item reports at least one photo.
            // The viewer list holds the cover first and then picList, so a cover plus three
            // pictures gives four entries starting at the cover. Each opening also logs an
            // analytics event.
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getPicCount() > 0) {
                        List maps = new ArrayList<>();
                        if (data.getCover() != null) {
                            maps.add(data.getCover());
                        }

                        if (data.getPicList() != null && !data.getPicList().isEmpty()) {
                            maps.addAll(data.getPicList());
                        }

                        // Even with a positive photo count, nothing opens if there is neither a
                        // cover nor any pictures.
                        if (!maps.isEmpty()) {
                            //传递多个参数
                            PhotoActivityNew.startActivity(mContext, holder.ivPic, 0, maps);
                            MobclickAgent.onEvent(mContext, "app_addgoods_picture");
                        }
                    }
                }
            });
        } else if (h instanceof CollectionViewHolder) {
            final CollectionViewHolder holder = (CollectionViewHolder) h;
            if (!TextUtils.isEmpty(data.getDisplayName())) {
                holder.tvTitle.setText(data.getDisplayName());
            } else {
                holder.tvTitle.setText("");
            }

            String url = "";
            if (data.getCover() != null && !data.getCover().getUrl().isEmpty()) {
                url = new ImageOssPathUtil(data.getCover().getUrl()).start().percentageToList().end();
            }

            if (!TextUtils.isEmpty(url)) {
                glideManager.load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(holder.ivPic);
            } else {
                Glide.clear(holder.ivPic);
                holder.ivPic.setImageResource(R.mipmap.baby_list_default_image);
            }

            holder.tvPhotoCount.setText(String.valueOf(data.getPicCount()));
            // Unlike goods rows, the collection audit label becomes INVISIBLE rather than GONE, so
            // its space stays reserved.
            holder.tvAudit.setVisibility(data.getAuditState() == 2 ? View.VISIBLE : View.INVISIBLE);
            // The revert block shows only when the item's add count is above zero. tvCount fills
            // the add_collection_count format string with that same count.
            holder.llRevert.setVisibility(data.getAddCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tvCount.setText(String.format(mContext.getString(R.string.add_collection_count), data.getAddCount()));

            // Here the listener is checked at click time, so a listener set after binding still
            // receives row clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(data);
                    }
                }
            });


            holder.tvAddToMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getCategoryOption() != null) {
                        BaseModelObject object = new BaseModelObject();
                        object.setId(data.getCategoryOption().getId());
                        JSONUtils.object2Json(object);
                    }


                    // Reports the category id, the item id and a position read from the holder at
                    // click time. The position therefore reflects the row's place when tapped, not
                    // when it was bound.
                    if (itemClickListener != null) {
                        int categoryId = data.getCategoryId();
                        itemClickListener.onAddClick(categoryId, data.getId(), holder.getAdapterPosition() - 1);
                    }
                }
            });

            holder.tvCollectFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The argument order here is id then categoryId, the reverse of
                        // onAddClick.
                        itemClickListener.onCollectionClick(data.getId(), data.getCategoryId());
                    }
                }
            });

            holder.tvRevert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Passes the item's baby id list as it is, with a position taken at click
                        // time in the same way as onAddClick.
                        itemClickListener.onRevertClick(data.getBabyIds(), holder.getAdapterPosition() - 1);
                    }
                }
            });

            // Behaves the same as the goods row picture tap.
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getPicCount() > 0) {
                        List maps = new ArrayList<>();
                        if (data.getCover() != null) {
                            maps.add(data.getCover());
                        }

                        if (data.getPicList() != null && !data.getPicList().isEmpty()) {
                            maps.addAll(data.getPicList());
                        }

                        if (!maps.isEmpty()) {
                            //传递多个参数
                            PhotoActivityNew.startActivity(mContext, holder.ivPic, 0, maps);
                            MobclickAgent.onEvent(mContext, "app_addgoods_picture");
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setList(null), counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * $$ViewBinder class. Each bound id must therefore exist in adapter_filter_goods_item.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvAudit)
        TextView tvAudit;
        @Bind(R.id.tvShowCount)
        TextView tvShowCount;
        @Bind(R.id.tvArticleCount)
        TextView tvArticleCount;
        @Bind(R.id.tvCommodityCount)
        TextView tvCommodityCount;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Its fields are filled through the matching $$ViewBinder class, so each bound id must exist
     * in adapter_filter_page_item.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvAudit)
        TextView tvAudit;
        @Bind(R.id.tvAddToMine)
        TextView tvAddToMine;
        @Bind(R.id.tvCollectFile)
        TextView tvCollectFile;

        @Bind(R.id.tvCount)
        TextView tvCount;

        @Bind(R.id.tvRevert)
        TextView tvRevert;
        @Bind(R.id.llRevert)
        LinearLayout llRevert;

        public CollectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener shared by all rows. It is public, so it can also be assigned directly instead
     * of through setItemClickListener.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Callbacks for row and button taps. onItemClick serves both row designs, while the other
     * three come only from collection rows.
     */
    public interface ItemClickListener {
        void onItemClick(BaseCollectionObject object);

        void onAddClick(int categoryId, int id, int position);

        void onCollectionClick(int id, int categoryId);

        void onRevertClick(List<Integer> babyIds, int position);
    }
}
