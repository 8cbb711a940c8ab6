/*
 * Shows a list of Wish records in a RecyclerView, one row per wish, inflated from wish_list_item.
 * setData swaps in a new list and refreshes. onBindViewHolder fills a row with the cover image,
 * the combined name, counts, heart icon, date, brand logo and parameter texts, each hidden when
 * empty. It then shows either parameter blocks 1 and 2 or the compact block 3, chosen by the
 * showAllDetails flag fixed at construction. Each row opens WishDetailsActivity with the wish id
 * when clicked, and it holds a nested ProductListAdapter list of the wish's released models.
 * ButterKnife fills ItemViewHolder's view fields when the holder is created.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.ProductListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单
 */
public class WishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    //TopButton布局
    private static final int VIEW_TYPE_TOP_BUTTON = 0;

    //具体数据内容
    private static final int VIEW_TYPE_CONTENT = 1;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * Glide
     */
    private RequestManager glideManager;

    /**
     * LayoutInflater
     */
    private LayoutInflater inflater;

    /**
     * 心愿单数据集合
     */
    private List<Wish> wishList = new ArrayList<>();

    /**
     * 是否显示全部详情，否则只显示简单信息
     */
    private boolean showAllDetails = false;

    private boolean orderTypeFlag = true;

    /**
     * The constructor sets this and logoHeight from DisplayUtil.dip2px with 80 for the adapter's
     * context.
     */
    private int logoWidth;

    private int logoHeight;

    /**
     * 按钮事件响应接口
     */
    private OnButtonItemClickListener mOnButtonItemClickListener;

    /**
     * glideManager is tied to the given context, and bound rows use it for the cover image and the
     * nested model lists. showAllDetails has no setter, so its value holds for the adapter's whole
     * life.
     */
    public WishListAdapter(Context mContext, boolean showAllDetails) {
        this.mContext = mContext;
        this.glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(mContext);
        this.showAllDetails = showAllDetails;
        this.logoHeight = DisplayUtil.dip2px(this.mContext, 80);
        this.logoWidth= DisplayUtil.dip2px(this.mContext, 80);
    }

    public void setOnButtonItemClickListener(OnButtonItemClickListener mOnButtonItemClickListener) {
        this.mOnButtonItemClickListener = mOnButtonItemClickListener;
    }

    /**
     * @param wishList 心愿单集合
     *
     */
    public void setData(List<Wish> wishList) {
        // Keeps the caller's list itself instead of a copy. A null list is accepted, and
        // getItemCount then reports 0 rows.
        this.wishList = wishList;
        notifyDataSetChanged();
    }

    /**
     * Every position maps to VIEW_TYPE_CONTENT. This is why onCreateViewHolder can ignore viewType
     * and the cast to ItemViewHolder in onBindViewHolder holds.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it, since the RecyclerView adds it itself.
        return new ItemViewHolder(inflater.inflate(R.layout.wish_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The wish is final so the click listener below can capture it; position must be below
        // wishList.size().
        final Wish wish = wishList.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // With no cover, the else branch clears any pending Glide request on the recycled
        // ImageView. Without that, an earlier wish's image could arrive later and overwrite the
        // default picture.
        if (wish.getCover() != null) {
            String url = new ImageOssPathUtil(wish.getCover().getUrl())
                    .start()
                    .percentage(100)
                    .end();
            // Loads the cover as a center-cropped bitmap and shows the default image until loading
            // finishes.
            glideManager.load(url)
                    .asBitmap()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)           //保存原始图片到硬盘缓存
                    .placeholder(R.mipmap.baby_list_default_image)
                    .into(itemHolder.ivWishLogo);
        } else {
            Glide.clear(itemHolder.ivWishLogo);
            itemHolder.ivWishLogo.setImageResource(R.mipmap.baby_list_default_image);
        }

        // The name joins the company and airplane names with a space. For example, company "A" and
        // airplane "B" give "A B", only "B" gives "B", and only "A" gives "A " with a trailing
        // space.
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(wish.getCompanyName())){
           builder.append(wish.getCompanyName()+" ");
        }
        if (!TextUtils.isEmpty(wish.getAirplaneName())){
            builder.append(wish.getAirplaneName());
        }
        itemHolder.tvName.setText(builder.toString());
        itemHolder.tvPatternDisplay.setVisibility(TextUtils.isEmpty(wish.getPatternDisplay()) ? View.GONE : View.VISIBLE);
        itemHolder.tvPatternDisplay.setText(wish.getPatternDisplay());
        // A zero count shows empty text instead of "0": 0 comments give "", 12 give "12". The
        // follow count below works the same way.
        if(wish.getCommentCount()==0){
            itemHolder.tvComment.setText("");
        }else{
            itemHolder.tvComment.setText(""+wish.getCommentCount());
        }
        if(wish.getFollowCount()==0){
            itemHolder.tvHeart.setText("");
        }else{
            itemHolder.tvHeart.setText(""+wish.getFollowCount());
        }
        //是否红心
        if (wish.getIsAdded() == 1){
            // Only getIsAdded() == 1 picks the red heart; any other value picks the gray one. Both
            // branches set the left drawable, so a recycled row never keeps the previous wish's
            // icon.
            itemHolder.tvHeart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heat,0,0,0);
        }else{
            itemHolder.tvHeart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_heat,0,0,0);
        }
       // Any exception from DateUtil while formatting the create time leaves the date empty, so
       // binding carries on with the remaining fields.
       try {
           itemHolder.tvCreateTime.setText(DateUtil.getDataToYYYY_MM_dd(wish.getCreateTime()));
       }catch (Exception e){
           itemHolder.tvCreateTime.setText("");
       }
        //品牌logo
        if(!TextUtils.isEmpty(wish.getBrandLogo())) {
            // The brand logo view is shown only when the logo string is non-empty, and hidden
            // otherwise.
            Glide.with(mContext)
                    .load(wish.getBrandLogo())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(itemHolder.ivBrandLogo);

            itemHolder.ivBrandLogo.setVisibility(View.VISIBLE);
        }else{
            itemHolder.ivBrandLogo.setVisibility(View.GONE);
        }
        //比例
        itemHolder.tvScale.setText(wish.getScaleName());
        // Text and visibility are both set on every bind, because a recycled row may have shown a
        // value that this wish lacks.
        itemHolder.tvScale.setVisibility(TextUtils.isEmpty(wish.getScaleName()) ? View.GONE : View.VISIBLE);
        //型号
        itemHolder.tvPatternDesc.setText(wish.getPatternDesc());
        itemHolder.tvPatternDesc.setVisibility(TextUtils.isEmpty(wish.getPatternDesc()) ? View.GONE : View.VISIBLE);
        //注册号
        itemHolder.tvRegNum.setText(wish.getRegisterNum());
        itemHolder.tvRegNum.setVisibility(TextUtils.isEmpty(wish.getRegisterNum()) ? View.GONE : View.VISIBLE);
        //类别
        itemHolder.tvCategory.setText(wish.getCategoryName());
        itemHolder.tvCategory.setVisibility(TextUtils.isEmpty(wish.getCategoryName()) ? View.GONE : View.VISIBLE);
        //发起人
        itemHolder.tvCreator.setText(wish.getCreatorName());
        itemHolder.tvCreator.setVisibility(TextUtils.isEmpty(wish.getCreatorName()) ? View.GONE : View.VISIBLE);

        // Block 3 repeats pattern, category and scale in separate views, so the compact layout can
        // show them while blocks 1 and 2 are hidden.
        itemHolder.tvPatternDesc3.setText(wish.getPatternDesc());
        itemHolder.tvPatternDesc3.setVisibility(TextUtils.isEmpty(wish.getPatternDesc()) ? View.GONE : View.VISIBLE);

        itemHolder.tvCategory3.setText(wish.getCategoryName());
        itemHolder.tvCategory3.setVisibility(TextUtils.isEmpty(wish.getCategoryName()) ? View.GONE : View.VISIBLE);

        itemHolder.tvScale3.setText(wish.getScaleName());
        itemHolder.tvScale3.setVisibility(TextUtils.isEmpty(wish.getScaleName()) ? View.GONE : View.VISIBLE);
        //全部详情显示参数区1、2，否则只显示参数区3
        if (showAllDetails) {
            // In full mode blocks 1 and 2 show, block 3 hides, and tvCameTrue appears only when
            // getIsRealized() == 1. In compact mode only block 3 shows, and tvCameTrue is always
            // hidden.
            itemHolder.layoutParameter1.setVisibility(View.VISIBLE);
            itemHolder.layoutParameter2.setVisibility(View.VISIBLE);
            itemHolder.layoutParameter3.setVisibility(View.GONE);
            if(wish.getIsRealized()==1){
                itemHolder.tvCameTrue.setVisibility(View.VISIBLE);
            }else{
                itemHolder.tvCameTrue.setVisibility(View.GONE);
            }
        } else {
            itemHolder.tvCameTrue.setVisibility(View.GONE);
            itemHolder.layoutParameter1.setVisibility(View.GONE);
            itemHolder.layoutParameter2.setVisibility(View.GONE);
            itemHolder.layoutParameter3.setVisibility(View.VISIBLE);
        }

        // A fresh listener replaces the previous one on each bind, so a recycled row opens the
        // wish it now shows. The "app_wish_detail" analytics event is sent only in compact mode.
        itemHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WishDetailsActivity.openActivity(mContext, wish.getId());
                if(!showAllDetails){
                    MobclickAgent.onEvent(mContext, "app_wish_detail");
                }
            }
        });
        //发布的模型
        itemHolder.releaseModelList.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        itemHolder.releaseModelList.setNestedScrollingEnabled(false);
        // Each bind builds a new ProductListAdapter that shares glideManager. A wish with no
        // released models therefore shows an empty inner list, with ivItemLine hidden.
        ProductListAdapter adapter = new ProductListAdapter(mContext, glideManager, false);
        itemHolder.releaseModelList.setAdapter(adapter);
        if (wish.getReleaseModelList() != null && wish.getReleaseModelList().size() > 0) {
            itemHolder.ivItemLine.setVisibility(View.VISIBLE);
            adapter.setData(wish.getReleaseModelList());
            // Only rows that have released models get the f5f5f5 item background.
            adapter.setItemBgColor(R.color.color_f5f5f5);
        }
        else{
            itemHolder.ivItemLine.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so setData(null) leaves the list empty instead of failing
        // here.
        return wishList == null ? 0 : wishList.size();
    }

    /**
     * Fields are package-private so the binder class can assign and clear them directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.releaseModelList)
        RecyclerView releaseModelList;

        @Bind(R.id.ivWishLogo)
        RoundedImageView ivWishLogo;

        @Bind(R.id.tvName)
        TextView tvName;

        @Bind(R.id.ivBrandLogo)
        ImageView ivBrandLogo;

        @Bind(R.id.tvScale)
        TextView tvScale;

        @Bind(R.id.tvPatternDesc)
        TextView tvPatternDesc;

        @Bind(R.id.tvCategory)
        TextView tvCategory;

        @Bind(R.id.tvRegNum)
        TextView tvRegNum;

        @Bind(R.id.tvCreator)
        TextView tvCreator;

        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;

        @Bind(R.id.tvComment)
        TextView tvComment;

        @Bind(R.id.tvHeart)
        TextView tvHeart;

        @Bind(R.id.layoutParameter1)
        LinearLayout layoutParameter1;

        @Bind(R.id.layoutParameter2)
        LinearLayout layoutParameter2;

        @Bind(R.id.layoutParameter3)
        LinearLayout layoutParameter3;

        @Bind(R.id.layoutWishInfo)
        RelativeLayout layoutWishInfo;

        @Bind(R.id.view)
        View view;

        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.tvCameTrue)
        TextView tvCameTrue;

        @Bind(R.id.tvScale3)
        TextView tvScale3;

        @Bind(R.id.tvCategory3)
        TextView tvCategory3;

        @Bind(R.id.tvPatternDesc3)
        TextView tvPatternDesc3;

        @Bind(R.id.tvPatternDisplay)
        TextView tvPatternDisplay;

        @Bind(R.id.ivItemLine)
        ImageView ivItemLine;

        /**
         * ButterKnife.bind runs in the constructor, so every field is set before onBindViewHolder
         * first touches the holder.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //按钮点击事件响应接口
    public interface OnButtonItemClickListener {
        /**
         * Takes no arguments, so an implementation cannot tell which row or button fired it.
         */
        void onClick();
    }
}
