/*
 * Renders a list of treasures as square grid cells with a thumbnail and a name, and chooses what a
 * tap does from fromType. Callers set the list, fromType and sellType before the RecyclerView
 * binds; nothing here notifies it of changes. Depending on fromType, a tap does one of four
 * things: it posts EventBus events and finishes the hosting activity, opens the publish screen,
 * hands a category intent to subscribers before finishing, or opens the item's detail screen.
 * Images load through one Glide request manager created from the constructor's context.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.Treasure;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyBabyGridAdapter extends RecyclerView.Adapter<MyBabyGridAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glide;

    /**
     * Starts as an empty list, but setList may replace it with null, which getItemCount treats as
     * empty.
     */
    private List<Treasure> list = new ArrayList<>();

    /**
     * Selects the click behaviour; 0, the default, and any value not tested in onClick open the
     * detail screen.
     */
    private int fromType;
    /**
     * Used only when fromType is 1001, where it is passed on to the publish screen.
     */
    private int sellType;

    public MyBabyGridAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        glide = Glide.with(mContext);
    }

    public void setList(List<Treasure> list) {
        this.list = list;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_item_circle_baby_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Treasure treasure = list.get(position);
        // A null entry binds nothing and sets no click listener, so a recycled holder keeps its
        // previous item's text, image and click action.
        if (treasure != null) {
            ViewGroup.LayoutParams params = holder.ivPic.getLayoutParams();
            // Three equal square cells per row: the screen width minus 40 dp, divided by three.
            // For example, if 40 dp converts to 120 px on a 1080 px wide screen, each side is
            // (1080 - 120) / 3 = 320 px.
            params.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40)) / 3;
            params.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40)) / 3;
            holder.ivPic.setLayoutParams(params);

            holder.tvTitle.setText(TextUtils.isEmpty(treasure.getName()) ? "" : treasure.getName());
            if (treasure.getCover() != null && !TextUtils.isEmpty(treasure.getCover().getUrl())) {
                // Builds the load URL from the cover URL, with percentage(60) applied between
                // start() and end().
                String url = new ImageOssPathUtil(treasure.getCover().getUrl()).start().percentage(60).end();
                glide.load(url)
                        .asBitmap()
                        .placeholder(R.mipmap.icon_placeholder_square)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivPic);
            } else {
                // Clearing the view's Glide request first stops a load started for a recycled
                // cell's earlier item from replacing the placeholder set next.
                Glide.clear(holder.ivPic);
                holder.ivPic.setImageResource(R.mipmap.icon_placeholder_square);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For 1007 and 1014, the treasure's collection is posted in a ProductEvent, a
                    // CloseEvent follows, and the hosting activity is finished.
                    if (fromType == 1007 || fromType == 1014) {
                        ProductEvent productEvent = new ProductEvent();
                        productEvent.setFromActivity("MyContinentBabyActivity2");
                        productEvent.setBaseCollectionObject(treasure.getCollection());
                        EventBus.getDefault().post(productEvent);
                        EventBus.getDefault().post(new MarketHolders.CloseEvent());
                        // Finishing assumes mContext is a BaseActivity. Any other context throws
                        // here; the exception is caught and printed, and the screen stays open.
                        try {
                            ((BaseActivity) mContext).finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (fromType == 1001) {
                        EventBus.getDefault().post(new MarketHolders.PublishEvent());
                        // PublishEvent is posted before the publish screen starts, with the
                        // treasure id, 1001 and sellType.
                        PublishGoodsActivity.startActivity(mContext, treasure.getId(), 1001, sellType);
                    } else if (fromType == 1012 || fromType == 1003) {
                        if (treasure == null) {
                            ToastUtils.showLong(mContext.getString(R.string.data_error));
                        } else {
                            Intent intent = new Intent();
                            // The treasure's own category object is changed in place: it gets the
                            // treasure's collection id here and, possibly, a remark below.
                            MenuObject menuObject = treasure.getCategory();
                            menuObject.setCollectionId(treasure.getCollectionId());
                            intent.putExtra("categoryObject", (Parcelable) menuObject);

                            // The remark is filled from the category option's placeholder only
                            // when it is empty and an option exists; displayName is then read from
                            // the remark either way.
                            if (TextUtils.isEmpty(menuObject.getRemark()) && treasure.getCategoryOption() != null) {
                                CategoryOption categoryOption = treasure.getCategoryOption();
                                menuObject.setRemark(categoryOption == null ? "" : categoryOption.getPlaceHolder());
                            }
                            intent.putExtra("displayName", menuObject.getRemark());
                            // Posts CategoryEvent, then CloseEvent, then the holder carrying the
                            // intent, and only after that finishes the activity.
                            EventBus.getDefault().post(new MarketHolders.CategoryEvent());
                            EventBus.getDefault().post(new MarketHolders.CloseEvent());
                            MarketHolders.IntentHolder holder = new MarketHolders.IntentHolder();
                            holder.setIntent(intent);
                            EventBus.getDefault().post(holder);
                            try {
                                ((BaseActivity) mContext).finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Any other fromType, including the default 0, opens the detail screen for
                        // this treasure's id.
                        mContext.startActivity(BabyDetailActivity.getActivityIntnet2Baby(mContext, treasure.getId()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
