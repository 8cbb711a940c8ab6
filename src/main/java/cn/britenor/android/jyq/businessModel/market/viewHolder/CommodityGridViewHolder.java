/*
 * Fills one market list cell from a CommodityListItem: picture, title, location and nickname,
 * seller badge, condition icon, bid count, price, postage and auction time. Items that are sold,
 * failed at auction or closed get a grey look with a status tag. The constructor inflates the
 * layout, binds the view fields through ButterKnife and keeps one Glide RequestManager. It also
 * fixes whether the picture uses staggered (ratio-based) or grid (fixed 4:3) sizing. initData runs
 * for each item the cell shows, so setNeedShowAuth must be called before it to affect that item's
 * badge.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.oss.OSSUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Description :商品列表Viewholder
 */

public class CommodityGridViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ivCommodityPic)
    ImageView ivCommodityPic;
    @Bind(R.id.tvCommodityTitle)
    TextView tvCommodityTitle;
    @Bind(R.id.tvUserInfo)
    TextView tvUserInfo;
    @Bind(R.id.ivAuthSeller)
    ImageView ivAuthSeller;
    @Bind(R.id.ivFlawIcon)
    ImageView ivFlawIcon;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPostage)
    TextView tvPostage;
    @Bind(R.id.ivPostageFree)
    ImageView ivPostageFree;
    @Bind(R.id.iv_sellout_tag)
    ImageView ivSelloutTag;
    @Bind(R.id.rlItem)
    RelativeLayout rlItem;
    @Bind(R.id.tvBidNumber)
    TextView tvBidNumber;
    @Bind(R.id.tvTimeDes)
    TextView tvTimeDes;

    /**
     * Created once from the constructor's context and reused for every picture and status-tag load
     * in this holder.
     */
    private RequestManager glideManager;
    private Context context;
    private boolean isStaggered;
    private static final String TAG = "CommodityGridViewHolder";
    /**
     * Defaults to true, so authenticated sellers show the badge unless a caller turns it off.
     */
    private boolean needShowAuth = true;

    public CommodityGridViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup, boolean staggered) {
        super(inflater.inflate(R.layout.adapter_market_item_stagger, viewGroup, false));
        // Must run before any bound field is touched; everything below reads those fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        glideManager = Glide.with(context);
        isStaggered = staggered;
    }

    public void setNeedShowAuth(boolean needShowAuth) {
        this.needShowAuth = needShowAuth;
    }

    /**
     * Views are set on both sides of their conditions so a recycled holder never keeps the
     * previous item's badge, tag, postage or time text.
     */
    public void initData(final CommodityListItem item) {

        if (isStaggered) {
            setStaggeredImage(item);
        } else {
            setGridImage(item);
        }
        //置灰
        boolean isGray = false;
        //售罄流拍
        if (item.getSealType() == 1) {//已售出
            isGrayStyle(true, R.mipmap.icon_sellout);
            isGray = true;
        } else if (item.getSealType() == 2) {//流拍
            isGrayStyle(true, R.mipmap.shoppingcart_seal_lose);
            isGray = true;
        } else if (item.getSealType() == 3) {//交易关闭
            isGrayStyle(true, R.mipmap.cimmodity_logo_deal_close);
            isGray = true;
        } else {
            // Seal types 1, 2 and 3 each grey the cell with their own tag image; any other value
            // restores normal colours and hides the tag left by an earlier item.
            isGrayStyle(false, 0);
        }

        //标题
        CommodityLabelHelper.getInstance().setPrefixedTitle(isGray, item.getDisplayType(), item.getTitle(), tvCommodityTitle);

        //设置地点，昵称
        StringBuilder stringBuilder = new StringBuilder();
        // A non-empty city counts as domestic and is omitted for display type 3; otherwise the
        // country name is used. For example, city "Hangzhou" and nickname "abc" give "Hangzhou
        // abc" with three spaces between.
        if (item.getAddress() != null) {
            if (!TextUtils.isEmpty(item.getAddress().getCityName())) {//境内
                if (item.getDisplayType() != 3) {
                    stringBuilder.append(item.getAddress().getCityName()).append("   ");
                }
            } else {//境外
                stringBuilder.append(item.getAddress().getCountryName()).append("   ");
            }
        }
        if (item.getUserInfoSimple() != null) {
            stringBuilder.append(item.getUserInfoSimple().getNickname());
        }
        // With neither address nor user info the builder is empty, which blanks any text from a
        // previous item.
        tvUserInfo.setText(stringBuilder);

        //实名
        if (item.getUserInfoSimple() != null) {
            // The badge needs both isAuth equal to 1 and needShowAuth true.
            if (item.getUserInfoSimple().getIsAuth() == 1 && needShowAuth) {
                ivAuthSeller.setVisibility(View.VISIBLE);
            } else {
                ivAuthSeller.setVisibility(View.GONE);
            }
        } else {
            ivAuthSeller.setVisibility(View.GONE);
        }

        //新旧度
        CommodityLabelHelper.getInstance().updatePhaseVisibility(item.getCommodityPhase(), ivFlawIcon);

        //出价次数
        if (item.getAuctionInfo() != null) {
            tvBidNumber.setVisibility(View.VISIBLE);
            // A bid count of 5 displays as "出价5".
            tvBidNumber.setText("出价" + item.getAuctionInfo().getBidCount());
        } else {
            // INVISIBLE, not GONE, keeps the view's space so neighbouring views stay in place.
            tvBidNumber.setVisibility(View.INVISIBLE);
        }

        MoneyUtils.setMoneyStyle(item.getPrice(), tvPrice);
        // A fee above zero shows the postage label, a space and the formatted amount; zero or a
        // negative fee shows the free-postage icon instead.
        if (item.getPostFee() > 0) {
            StringBuilder stringBuilderPostage = new StringBuilder();
            stringBuilderPostage.append(context.getString(R.string.postage))
                    .append(" ").append(MoneyUtils.getMoneyToString(item.getPostFee()));
            tvPostage.setText(stringBuilderPostage);
            tvPostage.setVisibility(View.VISIBLE);
            ivPostageFree.setVisibility(View.GONE);
        } else {
            tvPostage.setVisibility(View.GONE);
            ivPostageFree.setVisibility(View.VISIBLE);
        }
        // Time text needs auction info that is not empty and a non-empty description.
        if (!ObjectUtil.isEmptyObject(item.getAuctionInfo()) && !TextUtils.isEmpty(item.getAuctionInfo().getTimeDesc())) {
            tvTimeDes.setText(item.getAuctionInfo().getTimeDesc());
            tvTimeDes.setVisibility(View.VISIBLE);
        } else {
            tvTimeDes.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind and captures this item; when
        // getIsCollEffective returns 0 the click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsCollEffective() != 0) {
                    CommodityLabelHelper.getInstance().openItemDetail(context, item);
                }
            }
        });
    }

    /**
     * 瀑布流显示图片
     * @param commodityListItem
     */
    private void setStaggeredImage(final CommodityListItem commodityListItem) {
        // For a null item nothing changes, leaving the previous size and image.
        if (commodityListItem != null) {
            ViewGroup.LayoutParams params = ivCommodityPic.getLayoutParams();
            // Two columns share the screen minus 12dp. If the screen is 1080px wide and 12dp
            // converts to 36px, the width is (1080 - 36) / 2 = 522.
            params.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 12)) / 2;
            if (commodityListItem.getMainPic() != null && !TextUtils.isEmpty(commodityListItem.getMainPic().getUrl()) &&
                    commodityListItem.getMainPic().getHeight() > 0 && commodityListItem.getMainPic().getWidth() > 0) {
                double whProportion = (double) commodityListItem.getMainPic().getHeight() / commodityListItem.getMainPic().getWidth();
                // The height-to-width ratio is clamped between 9/16 and 16/9. At width 522, a
                // 1000×300 picture (ratio 0.3) gets 522*9/16 = 293. An 800×600 picture (0.75) gets
                // 391. A 400×1200 picture (3.0) gets 522*16/9 = 928.
                if (whProportion <= 9d / 16) {
                    params.height = (int) (params.width * 9d / 16);
                } else if (whProportion > 9d / 16 && whProportion <= 16d / 9) {
                    params.height = (int) (whProportion * params.width);
                } else {
                    params.height = (int) (params.width * (16d / 9));
                }
                // The stored URL passes through ImageOssPathUtil with the percentage OSSUtils
                // derives from this picture before it is loaded.
                String imgUrl = new ImageOssPathUtil(commodityListItem
                        .getMainPic().getUrl()).start().percentage(OSSUtils.getOSSPhotoPercentage(commodityListItem.getMainPic())).end();
                // override decodes at the computed cell size; DiskCacheStrategy.SOURCE caches the
                // downloaded source data.
                glideManager
                        .load(imgUrl)
                        .asBitmap()
                        .placeholder(R.mipmap.icon_placeholder_retangle_vertical)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(params.width, params.height)
                        .into(ivCommodityPic);
            } else {
                // Clearing cancels any load still pending for a recycled item so it cannot
                // overwrite the placeholder. The height then falls back to a square.
                Glide.clear(ivCommodityPic);
                ivCommodityPic.setImageResource(R.mipmap.icon_placeholder_retangle_vertical);
                params.height = params.width;
                if (commodityListItem.getMainPic() != null) {
                    // This path runs when the URL is empty or a dimension is not positive, and
                    // loads the URL as stored, without the OSS rewrite.
                    String imgUrl = commodityListItem.getMainPic().getUrl();
                    glideManager
                            .load(imgUrl)
                            .asBitmap()
                            .placeholder(R.mipmap.icon_placeholder_retangle_vertical)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(params.width, params.height)
                            .into(ivCommodityPic);
                    LogUtils.d(TAG + "imgUrl: " + commodityListItem.getMainPic().getUrl() + ", title: " + commodityListItem.getTitle() + ", params.height2:" + params.height + ",  params.width2:" + params.width);
                }
            }
            // Reassigning the params applies the changed width and height to the view.
            ivCommodityPic.setLayoutParams(params);
        }
    }

    /**
     * Grid mode uses a fixed 4:3 box: width 522 gives height 522*3/4 = 391, with fitCenter scaling
     * the picture inside it.
     */
    private void setGridImage(final CommodityListItem commodityListItem) {
        ViewGroup.LayoutParams params = ivCommodityPic.getLayoutParams();
        params.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 12)) / 2;
        params.height = params.width * 3 / 4;
        // The size is applied before loading, whether or not a URL is present.
        ivCommodityPic.setLayoutParams(params);
        if (commodityListItem.getMainPic() != null && !TextUtils
                .isEmpty(commodityListItem.getMainPic().getUrl())) {
            String imgUrl = new ImageOssPathUtil(commodityListItem
                    .getMainPic().getUrl()).start().percentage(OSSUtils.getOSSPhotoPercentage(commodityListItem.getMainPic())).end();
            glideManager
                    .load(imgUrl)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.mipmap.baby_list_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivCommodityPic);
        } else {
            // Cancels a pending load from a recycled item before showing the default image.
            Glide.clear(ivCommodityPic);
            ivCommodityPic.setImageResource(R.mipmap.baby_list_default_image);
        }
    }

    /**
     * The grey branch recolours price and postage, swaps in the grey free-postage icon and shows
     * the status tag. The other branch restores all four and ignores statusImg.
     */
    private void isGrayStyle(boolean isGray, int statusImg) {
        if (isGray) {
            tvPostage.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            tvPrice.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            ivPostageFree.setImageResource(R.mipmap.icon_postfree_gray);
            ivSelloutTag.setVisibility(View.VISIBLE);
            // The tag drawable's resource id is loaded through Glide as a bitmap rather than set
            // directly on the view.
            glideManager.load(Integer.valueOf(statusImg)).asBitmap().into(ivSelloutTag);
        } else {
            tvPostage.setTextColor(context.getResources().getColor(R.color.color_888888));
            tvPrice.setTextColor(context.getResources().getColor(R.color.shop_buyer_primary_color));
            ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
            ivSelloutTag.setVisibility(View.INVISIBLE);
        }
    }


}
