/*
 * Lists MyBabyNewList items in a RecyclerView, using the same row layout as the favourites list.
 * The owner creates it with a Context and a Glide RequestManager, calls setFromType to choose
 * where a tap leads, and supplies items through setData. onBindViewHolder fills each row and hides
 * the brand, OE number and price block when all three are missing. Its click handler posts a
 * ProductEvent on the default EventBus for fromType 1007, opens SelectSellTypeActivity for 1001,
 * and opens BabyDetailActivity otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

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
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecentBabyAdapter extends RecyclerView.Adapter<RecentBabyAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<MyBabyNewList> list = new ArrayList<>();
    private RequestManager glideManager;
    /**
     * Defaults to 0, which routes taps to BabyDetailActivity. The value is read at click time, so
     * changing it also affects rows that are already bound.
     */
    private int fromType;

    /**
     * 用来判断最近上新页面的来源，从不同的来源跳转到不同的页面
     */
    public void setFromType(int type) {
        this.fromType = type;
    }

    public RecentBabyAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        glideManager = requestManager;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<MyBabyNewList> data) {
        // Only swaps the reference; no notify call follows, so the caller must trigger the redraw.
        list = data;
    }

    @Override
    public RecentBabyAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as MyFavAdapter, so both holders bind against the same view ids.
        return new RecentBabyAdapter.ItemViewHolder(inflater.inflate(R.layout.my_favorite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentBabyAdapter.ItemViewHolder holder, int position) {
        final MyBabyNewList babyItem = list.get(position);
        if (babyItem.getIsNew() == 1)
            holder.myBabyNew.setVisibility(View.VISIBLE);
        else
            holder.myBabyNew.setVisibility(View.GONE);
        // Here the flaw label depends on commodityPhase being 2.
        if (babyItem.getCommodityPhase() == 2)
            holder.myBabyFlaw.setVisibility(View.VISIBLE);
        else
            holder.myBabyFlaw.setVisibility(View.GONE);
        // A null cover or an empty cover URL takes the else branch.
        if (babyItem.getCover() != null && !TextUtils.isEmpty(babyItem.getCover().getUrl())) {
            String url = new ImageOssPathUtil(babyItem.getCover().getUrl())
                    .start()
                    .percentage(50)
                    .end();
            glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square).into(holder.myBabyPic);
        } else {
            // Clearing cancels any load still pending for this recycled holder, so an earlier
            // row's image cannot arrive after the placeholder is set.
            Glide.clear(holder.myBabyPic);
            holder.myBabyPic.setImageResource(R.mipmap.icon_placeholder_square);
        }
        ViewUtils.setText(holder.myBabySpecifition, babyItem.getSpecName());
        // Falls back to the model name only when name is null or empty; for example, name "" and
        // model "A1" shows A1.
        ViewUtils.setText(holder.myBabyName, TextUtils.isEmpty(babyItem.getName()) ? babyItem.getModelName() : babyItem.getName());
        ViewUtils.setText(holder.myBabyBrand, babyItem.getBrandName());
        try {
            // The block is hidden only when brand and OE number are both null and the price is
            // null or empty; an empty brand string still keeps it visible.
            if (babyItem.getBrandName() == null && babyItem.getOeNumber() == null && (babyItem.getGainPrice() == null || TextUtils.isEmpty(babyItem.getGainPrice())))
                holder.layoutDataInfo.setVisibility(View.GONE);
            else
                holder.layoutDataInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            //no handle
        }
        // A null or empty price gives empty text rather than the currency on its own; a null
        // currency gives the price alone.
        holder.myBabyPriceorSaler.setText(!TextUtils.isEmpty(babyItem.getGainPrice()) ? (babyItem.getCurrency() == null ? "" : babyItem.getCurrency()) + babyItem.getGainPrice() : "");
        ViewUtils.setText(holder.myBabyRegist, babyItem.getOeNumber());
        // Unlike MyFavAdapter, the whole row view takes the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "app_comm_item");
                try {
                    // The item's own id serves the 1001 and default routes; the 1007 route sends a
                    // collection id instead.
                    int id = babyItem.getId();
                    if (fromType == 1007) {
                        BaseCollectionObject baseCollectionObject = new BaseCollectionObject();
                        // Uses collectionId first; a value of 0 or below is replaced by the nested
                        // collection's id when that object exists, and otherwise stays as it is.
                        int momentId = babyItem.getCollectionId();
                        if (momentId <= 0  && babyItem!=null && babyItem.getCollection()!=null) {
                            momentId = babyItem.getCollection().getId();
                        }
                        baseCollectionObject.setId(momentId);
                        baseCollectionObject.setCategoryOption(babyItem.getCategoryOption());
                        baseCollectionObject.setTagList(babyItem.getTagList());
                        ProductEvent productEvent = new ProductEvent();
                        // A fixed string that lets the receiver of the event tell where it came
                        // from.
                        productEvent.setFromActivity("MyContinentBabyActivity2");
                        productEvent.setBaseCollectionObject(baseCollectionObject);
                        EventBus.getDefault().post(productEvent);
                    } else if (fromType == 1001) {
                        SelectSellTypeActivity.startActivity(mContext, id, 1001);
                    } else
                        mContext.startActivity(BabyDetailActivity.getActivityIntnet2Baby(mContext, id));
                } catch (Exception e) {
                    //no handler
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setData having stored null.
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.my_baby_pic)
        ImageView myBabyPic;
        @Bind(R.id.my_baby_flaw)
        TextView myBabyFlaw;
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
        @Bind(R.id.ll_my_baby_item)
        LinearLayout llMyBabyItem;
        @Bind(R.id.my_baby_new)
        ImageView myBabyNew;
        @Bind(R.id.layoutDataInfo)
        LinearLayout layoutDataInfo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
