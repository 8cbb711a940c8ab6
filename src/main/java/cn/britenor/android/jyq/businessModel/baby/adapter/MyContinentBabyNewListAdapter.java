/*
 * Shows a list of MyBabyNewList items as rows, filling each row's picture, tags, texts and price,
 * and handling row taps. The constructor fixes the display flags, and setData, setFromType and
 * setSellType are called before binding; onBindViewHolder reads them when it builds each row's
 * click handler. Several tags and the price appear only when the item's uid equals the id of the
 * cached current user. A tap either opens the item's detail screen or, in the market flow, posts
 * EventBus events chosen by fromType and may open the publish screen or finish the hosting
 * activity.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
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
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyContinentBabyNewListAdapter extends RecyclerView.Adapter<MyContinentBabyNewListAdapter.ItemViewHolder> {
    /**
     * Rows are read from this list by position; setData may replace it with null, which
     * getItemCount turns into zero rows.
     */
    private List<MyBabyNewList> newLists = new ArrayList<MyBabyNewList>();
    private Context mContext;
    private RequestManager mRequestManager;
    private boolean isShowNewFlag = false;
    private LayoutInflater inflater;
    private boolean showMoney = true;
    /**
     * When false, every tap opens the detail screen; when true, fromType picks the market action.
     */
    private boolean isFromMarket = false;
    /**
     * Selects the market branch in the click handler; values other than 1007, 1014, 1001, 1012 and
     * 1003 make a market tap do nothing.
     */
    private int fromType;
    /**
     * Passed unchanged to PublishGoodsActivity in the 1001 branch.
     */
    private int sellType;

    public MyContinentBabyNewListAdapter(Context mContext, RequestManager requestManager, boolean isShowNewFlag, boolean showMoney, boolean isFromMarket) {
        this.mContext = mContext;
        this.mRequestManager = requestManager;
        inflater = LayoutInflater.from(mContext);
        this.isShowNewFlag = isShowNewFlag;
        this.showMoney = showMoney;
        this.isFromMarket = isFromMarket;
    }

    /**
     * Only swaps the list reference without notifying, so the caller has to call
     * notifyDataSetChanged for shown rows to change, as the group adapter does.
     */
    public void setData(List<MyBabyNewList> data) {
        this.newLists = data;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not read.
        View view = inflater.inflate(R.layout.my_state_baby_list_item2, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null entry leaves the recycled row exactly as it was last bound, its click listener
        // included.
        final MyBabyNewList babyItem = newLists.get(position);
        if (babyItem != null) {
            // Phases other than 1, 2 and 3 leave the tag's visibility as the recycled row last had
            // it.
            if (babyItem.getCommodityPhase() == 1) {//良品 隐藏瑕疵标签
                holder.myBabyFlaw.setVisibility(View.GONE);
            } else if (babyItem.getCommodityPhase() == 2 || babyItem.getCommodityPhase() == 3) {//2实惠（有损）3优惠 列表显示瑕疵标签
                holder.myBabyFlaw.setVisibility(View.VISIBLE);
            }

            final String picUrl = babyItem.getPicUrl();
            String url = "";
            // With a picture path, the URL is rewritten by the ImageOssPathUtil chain and loaded
            // as a bitmap behind a placeholder, caching the source data on disk. Without one, the
            // placeholder image itself is loaded, which also replaces any picture left from a
            // recycled row.
            if (!TextUtils.isEmpty(picUrl)) {
                url = new ImageOssPathUtil(picUrl)
                        .start()
                        .percentageToList()
                        .end();

                mRequestManager.load(url).asBitmap()
                        .placeholder(R.mipmap.icon_placeholder_square)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.myBabyPic);
            } else {
                mRequestManager.load(R.mipmap.icon_placeholder_square).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.myBabyPic);
            }
            // The heart shows only for a favourite that belongs to the current user; another
            // user's favourite stays hidden.
            if (babyItem.getIsFavorite() == 1 && babyItem.getUid() == UserPreference.getCachedUser().getId()) {
                holder.myBabyLove.setVisibility(View.VISIBLE);
            } else {
                holder.myBabyLove.setVisibility(View.GONE);
            }
            // An isNew value of 1 shows the new badge; any other value hides it.
            boolean isNew = babyItem.getIsNew() == 1;
            holder.myBabyNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
            // An empty or null spec name hides its text view instead of leaving a blank line.
            if (!TextUtils.isEmpty(babyItem.getSpecName())) {
                ViewUtils.setText(holder.myBabySpecifition, babyItem.getSpecName());
                holder.myBabySpecifition.setVisibility(View.VISIBLE);
            } else {
                holder.myBabySpecifition.setVisibility(View.GONE);
            }
            ViewUtils.setText(holder.myBabyName, babyItem.getModelName());
            ViewUtils.setText(holder.myBabyBrand, babyItem.getBrandName());
            ViewUtils.setText(holder.myBabyRegist, babyItem.getOeNumber());
            final String gainPrice = babyItem.getGainPrice();
            // The price is shown only on the current user's own items, as currency, a space, then
            // gainPrice, e.g. "CNY 120"; without a currency only gainPrice is shown.
            if (babyItem.getUid() == UserPreference.getCachedUser().getId()) {
                if (!TextUtils.isEmpty(babyItem.getGainPrice())) {
                    ViewUtils.setText(holder.myBabyPriceorSaler, (babyItem.getCurrency() == null ? "" : babyItem.getCurrency() + " ") + gainPrice);
                    holder.myBabyPriceorSaler.setVisibility(View.VISIBLE);
                } else {
                    holder.myBabyPriceorSaler.setVisibility(View.GONE);
                }
            } else {
                holder.myBabyPriceorSaler.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, replacing the one from the row's previous item;
            // it captures this babyItem, so a tap acts on the item now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int isPublic = babyItem.getIsPublic();//0 未发布1已发布2禁止发布 当前发布状态
                    int babyId = babyItem.getId();// 备件id
                    if (!isFromMarket) {
                        Intent startActivity = BabyDetailActivity.getActivityIntnet2Baby(mContext, babyId);
                        mContext.startActivity(startActivity);
                    } else {
                        // Builds the picked product and posts it before MarketItemPickedEvent. The
                        // id prefers getCollectionId when positive, else the nested collection's
                        // id, else getCollectionId again: collectionId 7 gives 7; collectionId 0
                        // with a collection of id 42 gives 42; collectionId 0 and no collection
                        // gives 0.
                        if (fromType == 1007 || fromType == 1014) {
                            BaseCollectionObject object = new BaseCollectionObject();
                            object.setCategoryOption(babyItem.getCategoryOption());
                            object.setId(babyItem.getCollectionId() > 0 ? babyItem.getCollectionId() : babyItem != null && babyItem.getCollection() != null ? babyItem.getCollection().getId() : babyItem.getCollectionId());
                            object.setTagList(babyItem.getTagList());
                            ProductEvent productEvent = new ProductEvent();
                            productEvent.setFromActivity("MyContinentBabyActivity2");
                            productEvent.setBaseCollectionObject(object);
                            EventBus.getDefault().post(productEvent);
                            EventBus.getDefault().post(new MarketHolders.MarketItemPickedEvent());
                            com.apkfuns.logutils.LogUtils.d("终于找到你");
                        } else if (fromType == 1001) {//重新发布
                            // Both events are posted before isPublic is checked, so they go out
                            // even when the dialog is later cancelled or publishing is forbidden.
                            EventBus.getDefault().post(new MarketHolders.RepublishSelectedEvent());
                            EventBus.getDefault().post(new MarketHolders.MarketItemPickedEvent());
                            if (isPublic == 0) {//重新发布只需要带上备件id和动作即可
                                PublishGoodsActivity.startActivity(mContext, babyId, 1001, sellType);
                            } else if (isPublic == 1) {//弹窗提示
                                // The cast needs mContext to be an Activity. Only the positive
                                // button continues, with the same arguments as the isPublic 0
                                // branch; cancelling does nothing further.
                                DialogUtil.showSingleOptionDialog((Activity) mContext, mContext.getString(R.string.publish_dialog_title),
                                        mContext.getString(R.string.publish_dialog_content),
                                        mContext.getString(R.string.publish_dialog_postive_text),
                                        new DialogUtil.OnPositiveListener() {
                                            @Override
                                            public void onPositiveClick() {
                                                PublishGoodsActivity.startActivity(mContext, babyId, 1001, sellType);
                                            }
                                        },
                                        mContext.getString(R.string.cancel),
                                        new DialogUtil.OnCancelClickListener() {
                                            @Override
                                            public void onCancelClick() {

                                            }
                                        }
                                );
                            } else if (isPublic == 2) {
                                // A value of 2 only shows a toast; isPublic values other than 0, 1
                                // and 2 do nothing here.
                                ToastUtils.showShort(mContext.getString(R.string.publish_forbidden));
                            }
                        } else if (fromType == 1012 || fromType == 1003) {
                            // The intent is never started here: it is wrapped in an IntentHolder
                            // and posted after the three picked events, and then the hosting
                            // activity is finished.
                            Intent intent = new Intent();
                            // getCategory must not return null, since the object is written to at
                            // once; the cast below needs MenuObject to be Parcelable.
                            MenuObject mo = babyItem.getCategory();
                            mo.setCollectionId(babyItem.getCollectionId());
                            intent.putExtra("categoryObject", (Parcelable) mo);
                            // An empty remark is filled from the category option's placeholder, so
                            // displayName carries either the remark or that placeholder.
                            if (TextUtils.isEmpty(mo.getRemark()) && babyItem.getCategoryOption() != null) {
                                CategoryOption option = babyItem.getCategoryOption();
                                mo.setRemark(option == null ? "" : option.getPlaceHolder());
                            }
                            intent.putExtra("displayName", mo.getRemark());//备注
                            EventBus.getDefault().post(new MarketHolders.CategoryPickedEvent());
                            EventBus.getDefault().post(new MarketHolders.CategoryConfirmedEvent());
                            EventBus.getDefault().post(new MarketHolders.MarketItemPickedEvent());
                            MarketHolders.IntentHolder intentHolder = new MarketHolders.IntentHolder();
                            intentHolder.setIntent(intent);
                            EventBus.getDefault().post(intentHolder);
                            // If mContext is not a BaseActivity the cast throws, the stack trace
                            // is printed and the screen stays open; the events have been posted
                            // either way.
                            try {
                                ((BaseActivity) mContext).finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            // The sell-state tag shows only for the current user's items that are published or
            // forbidden (isPublic 1 or 2); unpublished items and other users' items hide it.
            if ((babyItem.getIsPublic() == 2 || babyItem.getIsPublic() == 1) &&
                    babyItem.getUid() == UserPreference.getCachedUser().getId()) {
                holder.ivSellStateTag.setVisibility(View.VISIBLE);
            } else {
                holder.ivSellStateTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return newLists == null ? 0 : newLists.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_my_baby_item)
        LinearLayout llMyBabyItem;
        @Bind(R.id.my_baby_pic)
        RoundedImageView myBabyPic;
        @Bind(R.id.my_baby_flaw)
        TextView myBabyFlaw;//瑕疵
        @Bind(R.id.my_baby_specifition)
        TextView myBabySpecifition;
        @Bind(R.id.my_baby_love)
        ImageView myBabyLove;
        @Bind(R.id.my_baby_name)
        TextView myBabyName;
        @Bind(R.id.my_baby_brand)
        TextView myBabyBrand;
        @Bind(R.id.my_baby_regist)
        TextView myBabyRegist;
        @Bind(R.id.my_baby_priceor_saler)
        TextView myBabyPriceorSaler;
        @Bind(R.id.my_baby_new)
        ImageView myBabyNew;
        @Bind(R.id.iv_sell_state_tag)
        ImageView ivSellStateTag;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
