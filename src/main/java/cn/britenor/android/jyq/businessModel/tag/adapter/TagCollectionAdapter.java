/*
 * Shows a list of collection objects as cards and handles the actions on each row. Tapping the
 * picture opens a photo viewer, tapping the card opens its detail screen, and a long press offers
 * to uncollect it. setData supplies the list, and onBindViewHolder fills each recycled holder from
 * one non-null item, resetting title, image and label visibility so earlier content does not
 * linger. Uncollecting sends a request built from that one row; on success it clears the shared
 * selection map and posts a refresh event over EventBus instead of editing the list itself.
 */
package cn.britenor.android.jyq.businessModel.tag.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.mys.request.FavRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagCollectionAdapter extends RecyclerView.Adapter<TagCollectionAdapter.ItemViewHolder> {

    /**
     * Also cast to Activity for the long-press dialog, so the adapter must be constructed with an
     * Activity context.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private List<BaseCollectionObject> list = new ArrayList<>();
    /**
     * Exposed to callers through getIdsHashMap. Nothing in this class adds entries to it, and it
     * is only cleared after a successful uncollect.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap<>();
    private boolean showCheckBox;

    public HashMap<Integer, Fav> getIdsHashMap(){
        return  isSelected;
    }

    public boolean isShowCheckBox(){
        return  showCheckBox;
    }

    /**
     * Rebinds every row, because the flag applies to all of them at once.
     */
    public  void  setShowCheckBox(boolean showCheckBox){
        this.showCheckBox=showCheckBox;
        notifyDataSetChanged();
    }

    public TagCollectionAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        glideManager = requestManager;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference. A null list is allowed, because getItemCount then reports
     * 0.
     */
    public void setData(List<BaseCollectionObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_filter_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final BaseCollectionObject item = list.get(position);
        // A null entry skips binding entirely, so that row keeps whatever the holder showed
        // before.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getDisplayName())) {
                holder.tvTitle.setText(item.getDisplayName());
            }else{
                // Cleared explicitly, because the holder may have been recycled from a row that
                // had a title.
                holder.tvTitle.setText("");
            }

            // Stays empty when there is no cover or its url is empty, which makes the code below
            // show the default image.
            String imgUrl = "";
            if (item.getCover() != null && !item.getCover().getUrl().isEmpty())
                imgUrl = new ImageOssPathUtil(item.getCover().getUrl()).start().percentageToList().end();
            if (!TextUtils.isEmpty(imgUrl)) {
                // SOURCE caches the original downloaded data on disk, and the placeholder fills
                // the view while the load runs.
                glideManager.load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(holder.ivPic);
            } else {
                holder.ivPic.setImageResource(R.mipmap.baby_list_default_image);
            }
            holder.tvPhotoCount.setText(String.valueOf(item.getPicCount()));

            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // auditState is 2.
            holder.tvAudit.setVisibility(item.getAuditState() == 2 ? View.VISIBLE : View.INVISIBLE);

            if(item.getRelatedInfo()!=null) {
                // Each label is shown only for a positive count. For example, showCount 3 shows
                // SHOW(3), while goodsCount 0 hides the commodity label even though its text is
                // still set to the zero count.
                holder.tvShowCount.setVisibility(item.getRelatedInfo().getShowCount()>0?View.VISIBLE:View.INVISIBLE);
                holder.tvShowCount.setText("SHOW(" + String.valueOf(item.getRelatedInfo().getShowCount()) + ")");

                holder.tvCommodityCount.setVisibility(item.getRelatedInfo().getGoodsCount()>0?View.VISIBLE:View.INVISIBLE);
                holder.tvCommodityCount.setText("商品(" + String.valueOf(item.getRelatedInfo().getGoodsCount()) + ")");

                holder.tvArticleCount.setVisibility(item.getRelatedInfo().getArticleCount()>0?View.VISIBLE:View.INVISIBLE);
                holder.tvArticleCount.setText("文章(" + String.valueOf(item.getRelatedInfo().getArticleCount()) + ")");
            } else {
                // Without related info only the visibility is reset; any old text stays in place
                // but is hidden.
                holder.tvShowCount.setVisibility(View.INVISIBLE);
                holder.tvCommodityCount.setVisibility(View.INVISIBLE);
                holder.tvArticleCount.setVisibility(View.INVISIBLE);
            }

            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer list puts the cover first and then picList. For example, a cover
                    // plus three listed pictures gives four images, opened at index 0.
                    if (item.getPicCount() > 0) {
                        List imageItems = new ArrayList<>();
                        if (item.getCover() != null) {
                            imageItems.add(item.getCover());
                        }
                        if (item.getPicList() != null && !item.getPicList().isEmpty()) {
                            imageItems.addAll(item.getPicList());
                        }
                        // Needed because picCount can be positive while neither the cover nor
                        // picList supplies an image, and then nothing opens.
                        if (!imageItems.isEmpty()) {
                            PhotoActivityNew.startActivity(mContext, holder.ivPic,0, imageItems);
                            MobclickAgent.onEvent(mContext, "app_addgoods_picture");
                        }
                    }
                }
            });

            // Copied to a final local so the click and long-click listeners below can capture it.
            final int id = item.getId();
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Two analytics events are logged before the detail screen opens for this
                        // item's id and category.
                        MobclickAgent.onEvent(mContext, "app_comm_item");
                        AndroidUtils.addUmengLog("app_mycollect_collectdetail");
                        mContext.startActivity(BabyDetailActivity.getActivityIntnet2Collection(mContext, id, item.getCategoryId()));
                }
            });

            holder.layoutItem.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // The dialog offers a single option, so only position 0 can be chosen.
                    String[] strs = {mContext.getString(R.string.comment_menu_uncollect)};
                    DialogUtil.showSingleChoiceDialog((Activity) mContext, null, strs
                            , new DialogUtil.OnItemListener() {

                                @Override
                                public void onItemClick(int position) {
                                    Fav fav = new Fav();
                                    final HashMap<Integer, Fav> favs = new HashMap<>();
                                    switch (position) {
                                        case 0:
                                            // Type 2 and the row id are the only fields set on the
                                            // Fav sent for removal.
                                            fav.setType(2);
                                            fav.setId(id);
                                            // Only option 0 adds an entry, so any other position
                                            // sends an empty map.
                                            favs.put(id, fav);
                                            break;
                                    }

                                    // Only this row is sent, so after an error nothing is left
                                    // over for the next request.
                                    FavRequest.createByFavs(favs, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCacheData) {
                                            // The list is not edited here; rows change only when a
                                            // listener for RefreshCollectedFav reloads the data.
                                            isSelected.clear();
                                            EventBus.getDefault().post(new Event.RefreshCollectedFav());
                                        }

                                        @Override
                                        public void onResponseError(String errorMsg) {
                                            // Errors are reported only as a toast; token timeouts
                                            // and failures below pass with no message.
                                            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponseTokenTimeout() {

                                        }

                                        @Override
                                        public void onResponseFailure(Exception e, Object tag) {

                                        }
                                    }).sendRequest();

                                }
                            }).show();
                    // Returning true consumes the long press, so the plain click listener does not
                    // fire as well.
                    return true;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Handles a null list, showing zero rows in that case.
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife fills the fields in the constructor, so they are ready as soon as
     * onCreateViewHolder returns the holder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.tvAudit)
        TextView tvAudit;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvShowCount)
        TextView tvShowCount;
        @Bind(R.id.tvCommodityCount)
        TextView tvCommodityCount;
        @Bind(R.id.tvArticleCount)
        TextView tvArticleCount;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
