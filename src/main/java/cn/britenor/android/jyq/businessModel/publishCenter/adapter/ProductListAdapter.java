/*
 * Binds a list of products to RecyclerView rows, each with a Glide-loaded thumbnail, text fields,
 * counts and a "more" button that opens one shared popup menu. The popup offers two actions for
 * the row's product: add to the baby library, which opens PublishBabyActivity, and a favourite
 * toggle, which sends PublishOperationRequest and then updates the product's flag and count and
 * redraws the list. The popup and the popupWindowIsShowing flag are shared by all rows; showMore
 * rebinds the popup's labels and listeners to the tapped product each time it is opened. The list
 * comes from setData and can be null, which getItemCount treats as empty.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.publishCenter.request.PublishOperationRequest;
import cn.britenor.android.jyq.businessModel.publishCenter.object.Product;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * setData replaces this reference with the caller's list as passed, so later changes to that
     * list show up on the next redraw.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * When true, the brand name and OE number are set INVISIBLE, so they keep their space in the
     * row layout.
     */
    private boolean isSenData = false;
    private LayoutInflater inflater;
    private Drawable drawableStar;//收藏
    private Drawable drawableStarFill;
    private Drawable drawableBaby;//添加到宝贝
    private Drawable drawableBabyFill;
    /**
     * Created on the first showMore call and reused afterwards; its click and dismiss listeners
     * are replaced on every opening.
     */
    private PopupWindow mMorePopupWindow;
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;
    /**
     * Set true when the more button is clicked and reset 250 ms after the popup closes; while
     * true, the touch listener on layoutMore consumes touches so they never reach its click
     * listener.
     */
    private boolean popupWindowIsShowing = false;
    /**
     * Target size in pixels for the thumbnail bitmap, from 72 x 58 dp.
     */
    private int photoWidth, photoHeight;
    /**
     * Holds a color resource id, not a color value; 0 leaves each row's layout background
     * unchanged.
     */
    private int itemBgColor;

    public ProductListAdapter(Context context, RequestManager requestManager, boolean isSenData) {
        this.mContext = context;
        this.mRequestManager = requestManager;
        this.isSenData = isSenData;
        inflater = LayoutInflater.from(mContext);
        drawableStar = mContext.getResources().getDrawable(R.mipmap.icon_star_white);
        drawableStarFill = mContext.getResources().getDrawable(R.mipmap.icon_star_white_fill);
        // setCompoundDrawables draws with the bounds the drawable already has, so each icon is
        // given its own intrinsic size here; with empty bounds the icon would not appear.
        drawableStarFill.setBounds(0, 0, drawableStarFill.getMinimumWidth(), drawableStarFill.getMinimumHeight());
        drawableStar.setBounds(0, 0, drawableStar.getMinimumWidth(), drawableStar.getMinimumHeight());
        drawableBaby = mContext.getResources().getDrawable(R.mipmap.icon_add_to_baby_white);
        drawableBabyFill = mContext.getResources().getDrawable(R.mipmap.icon_add_to_baby_white_fill);
        drawableBabyFill.setBounds(0, 0, drawableBabyFill.getMinimumWidth(), drawableBabyFill.getMinimumHeight());
        drawableBaby.setBounds(0, 0, drawableBaby.getMinimumWidth(), drawableBaby.getMinimumHeight());

        // These popup sizes are used both to create the window and to compute its offset in
        // showMore.
        mShowMorePopupWindowWidth = DisplayUtil.dip2px(mContext, 190);
        mShowMorePopupWindowHeight = DisplayUtil.dip2px(mContext, 40);

        photoWidth = DisplayUtil.dip2px(mContext, 72);
        photoHeight = DisplayUtil.dip2px(mContext, 58);


    }

    public void setData(List<Product> data) {
        productList = data;
        notifyDataSetChanged();
    }

    /**
     * The id is resolved through getColor at bind time, so it must name a color resource.
     */
    public void setItemBgColor(int itemBgColor) {
        this.itemBgColor = itemBgColor;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(R.layout.product_list_brand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Product product = productList.get(position);
        final ContentViewHolder contentHolder = (ContentViewHolder) holder;

        // Rows are recycled, so once a nonzero color has been applied, a holder keeps it even if
        // this is later reset to 0.
        if (itemBgColor != 0) {
            contentHolder.layoutItem.setBackgroundColor(mContext.getResources().getColor(itemBgColor));
        }

        // With no URL no load starts and the default image is shown.
        if (contentHolder.picTarget != null) {
            // Cancels the load started for the product this recycled holder showed before, so a
            // late bitmap cannot land on the new row.
            Glide.clear(contentHolder.picTarget);
            contentHolder.picTarget = null;
        }
        // Reset before loading so a recycled holder never briefly shows the previous product's
        // image.
        contentHolder.ivBrandPic.setImageResource(R.mipmap.photo_default_bg);
        if (!TextUtils.isEmpty(product.getMainUrl())) {
            // Loads the URL as a Bitmap sized to photoWidth x photoHeight and caches the source
            // data on disk; the target is kept in the holder so the next bind can cancel it.
            contentHolder.picTarget = mRequestManager.load(product.getMainUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg)
                    .into(new SimpleTarget<Bitmap>(photoWidth, photoHeight) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            setBrandPicBitmap(resource, glideAnimation);
                        }

                        private void setBrandPicBitmap(Bitmap resource,
                                                       GlideAnimation<? super Bitmap> glideAnimation) {

                            contentHolder.ivBrandPic.setImageBitmap(resource);
                        }
                    });
        }
        contentHolder.tvName.setText(product.getName());
        contentHolder.tvBrandName.setText(product.getBrandName());
        contentHolder.tvNote.setText(product.getReleaseNote());
        // The note line takes no space when the product has no release note.
        contentHolder.tvNote.setVisibility(TextUtils.isEmpty(product.getReleaseNote()) ? View.GONE : View.VISIBLE);
        contentHolder.tvOem.setText(product.getOeNumber());
        // Concatenating with "" turns the int into text; passing the int itself to setText would
        // be read as a string resource id.
        contentHolder.tvAddedBabyCount.setText("" + product.getTreasureCount());
        contentHolder.tvFavedCount.setText("" + product.getAttentionCount());
        contentHolder.tvScale.setText(product.getSpecification());
        if (isSenData) {
            contentHolder.tvBrandName.setVisibility(View.INVISIBLE);
            contentHolder.tvOem.setVisibility(View.INVISIBLE);
        } else {
            contentHolder.tvBrandName.setVisibility(View.VISIBLE);
            contentHolder.tvOem.setVisibility(View.VISIBLE);
        }

        // Returning true while the popup is open consumes the touch, so a tap here that also
        // closes the popup by outside touch does not reopen it at once.
        contentHolder.layoutMore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return popupWindowIsShowing;
            }
        });

        contentHolder.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Raised before showing so the touch guard is active as soon as the popup is up.
                popupWindowIsShowing = true;
                showMore(view, product);
            }
        });


        contentHolder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryOption categoryOption = product.getCategoryOption();
                // A product without a category option is opened with target id 0.
                Intent intent = BabyDetailActivity.getActivityIntnet2Collection(mContext, product.getId(), (categoryOption == null ? 0 : categoryOption.getTargetId()), product.getBrandId(), product.getReleaseId());
                mContext.startActivity(intent);
                MobclickAgent.onEvent(mContext, "product_open_collection_detail");
            }
        });

    }


    /**
     * Creates the popup on first use, points its labels, icons and listeners at this product, then
     * closes it if it is already open or shows it otherwise.
     */
    private void showMore(final View view, final Product product) {
        if (mMorePopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View plInventory = inflater.inflate(R.layout.layout_adapter_menu_more, null, false);
            mMorePopupWindow = new PopupWindow(plInventory, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight);
            // A non-null background lets the popup close on outside touches together with
            // setOutsideTouchable.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setAnimationStyle(R.style.AnimationAdapterMoreMenu);
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
        }
        View contentView = mMorePopupWindow.getContentView();
        final TextView addBabyView = (TextView) contentView.findViewById(R.id.tvAddToBaby);
        final TextView favView = (TextView) contentView.findViewById(R.id.tvFav);
        // Only an isAttention of exactly 1 counts as favourited for the label and icon.
        favView.setCompoundDrawables(product.getIsAttention() == 1 ? drawableStarFill : drawableStar, null, null, null);
        favView.setText(product.getIsAttention() == 1 ? "已收藏" : "收藏");

        addBabyView.setCompoundDrawables(product.getIsAdded() == 1 ? drawableBabyFill : drawableBaby, null, null, null);
        addBabyView.setText(product.getIsAdded() == 1 ? "已加入宝贝库" : "加入宝贝库");
        addBabyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already-added product only show a toast and close the popup.
                AndroidUtils.addUmengLog("app_news_link");
                try {
                    if (product.getIsAdded() == 1)
                    {
                        ToastUtils.showLong(mContext.getString(R.string.in_your_baby_lib));
                        mMorePopupWindow.dismiss();
                        return;

                    }
                    // A category option is required to publish; without one a toast is shown and
                    // nothing is opened.
                    CategoryOption category = product.getCategoryOption();
                    if (category!=null) {
                        addBabyView.setCompoundDrawables(drawableBabyFill, null, null, null);
                        BaseActivity activity = (BaseActivity) mContext;
                        mMorePopupWindow.dismiss();
                        BaseCollectionObject baseCollectionObject = new BaseCollectionObject();
                        baseCollectionObject.setId(product.getId());
                        // Builds the display name from the non-empty parts, each followed by a
                        // space; brand "A", name "B" and no specification give "A B ".
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(product.getBrandName()))
                            sb.append(product.getBrandName()).append(" ");
                        if (!TextUtils.isEmpty(product.getName()))
                            sb.append(product.getName()).append(" ");
                        if (!TextUtils.isEmpty(product.getSpecification()))
                            sb.append(product.getSpecification()).append(" ");
                        baseCollectionObject.setRealName(sb.toString());
                        baseCollectionObject.setCategoryOption(product.getCategoryOption());
                        // The product's isAdded flag is not changed here, so the popup shows
                        // "加入宝贝库" until the product data is replaced.
                        PublishBabyActivity.startActivity(mContext, baseCollectionObject, 1002);
                    }
                    else {
                        ToastUtils.showLong(mContext.getString(R.string.category_wrong));
                        mMorePopupWindow.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        favView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.addUmengLog("app_newproduct_collect");
                // Disabled until one of the request callbacks re-enables it, which blocks repeated
                // taps while a request is pending.
                favView.setEnabled(false);
                mMorePopupWindow.dismiss();
                // Only isAttention == 0 sends an add (type 1); any other value sends a cancel
                // (type 2), and the label and icon are switched before the request returns.
                if (product.getIsAttention() == 0) {
                    favView.setText("已收藏");
                    favView.setCompoundDrawables(drawableStarFill, null, null, null);
                    // The request is posted to run 200 ms later instead of being sent from inside
                    // the click handler.
                    MyApplication.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestProductListAttention(product.getId(), 1, product, favView);

                        }
                    }, 200);
                } else {
                    favView.setText("收藏");
                    favView.setCompoundDrawables(drawableStar, null, null, null);
                    MyApplication.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestProductListAttention(product.getId(), 2, product, favView);
                        }
                    }, 200);
                }
                MobclickAgent.onEvent(mContext, "product_open_collection");
            }
        });

        // The 250 ms delay keeps the touch guard up for a moment after closing, covering the tap
        // that caused the dismissal.
        mMorePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindowIsShowing = false;
                    }
                }, 250);
            }
        });


        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            int itemHeight = view.getHeight();
            // Shown to the left of the button and centred on it vertically: showAsDropDown puts
            // the top at the anchor's bottom, and moving up by (h + ph) / 2 puts the centre at h /
            // 2; with h = 100 px and ph = 80 px the top sits 10 px below the anchor's top.
            mMorePopupWindow.showAsDropDown(view, -mShowMorePopupWindowWidth, -((itemHeight + mShowMorePopupWindowHeight) / 2));
        }


    }


    // type: 1 = add attention, 2 = cancel attention
    private void requestProductListAttention(int productId, final int type, final Product product, final TextView favView) {
        // Each callback below re-enables favView, so it stays disabled only while a request is
        // pending.
        PublishOperationRequest.send(productId, type, new BaseRequestWrapper.ResponseListener() {

            @Override
            public void onResponseSuccess(Object obj, String msg, Object tag, boolean isCache) {
                handleAttentionResponse((NoDataResponse) obj, msg, tag, isCache);
            }

            // Here msgCode receives the request tag and responseResult receives the isCache flag;
            // the body reads neither of them.
            public void handleAttentionResponse(NoDataResponse obj, String msg, Object msgCode, boolean responseResult) {
                MobclickAgent.onEvent(mContext, "collection_detail_attention");
                favView.setEnabled(true);
                switch (type) {
                    case 1:
                        product.setIsAttention(1);
                        // Adding raises the count by one, for example 5 becomes 6.
                        int attentionCount = product.getAttentionCount() + 1;
                        product.setAttentionCount(attentionCount);
                        // Redrawing every row refreshes the visible favourite count; the popup
                        // label follows isAttention the next time showMore runs.
                        ProductListAdapter.this.notifyDataSetChanged();
                        break;
                    case 2:
                        product.setIsAttention(0);
                        attentionCount = product.getAttentionCount() - 1;
                        // Cancelling never lets the count drop below zero: a count of 0 gives -1,
                        // which is stored as 0.
                        product.setAttentionCount(attentionCount < 0 ? 0 : attentionCount);
                        ProductListAdapter.this.notifyDataSetChanged();
                        break;
                }
                // Shows the message returned with the response on success.
                ToastUtils.showShort(msg);

            }

            @Override
            public void onResponseError(String message) {
                ToastUtils.showShort(message);
                favView.setEnabled(true);

            }

            @Override
            public void onResponseTokenTimeout() {
                ToastUtils.showLong(mContext.getString(R.string.TokenTimeoutException));
                favView.setEnabled(true);

            }

            @Override
            public void onResponseFailure(Exception e, Object msgCode) {
                // Network or parsing failures show the exception's text.
                ToastUtils.showShort(e.toString());
                favView.setEnabled(true);
            }
        }).sendRequest();
    }


    @Override
    public int getItemCount() {
        // A null list from setData counts as empty.
        return productList == null ? 0 : productList.size();
    }

    /**
     * ButterKnife fills the annotated views when the holder is created; picTarget is set by
     * onBindViewHolder and is not bound from the layout.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_brand_pic)
        RoundedImageView ivBrandPic;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_brand_name)
        TextView tvBrandName;
        @Bind(R.id.tv_oem)
        TextView tvOem;
        @Bind(R.id.tvScale)
        TextView tvScale;
        @Bind(R.id.tvAddedBabyCount)
        TextView tvAddedBabyCount;
        @Bind(R.id.tvFavedCount)
        TextView tvFavedCount;
        @Bind(R.id.layout_top)
        LinearLayout layoutTop;
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.layoutMore)
        RelativeLayout layoutMore;
        @Bind(R.id.tv_note)
        TextView tvNote;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        /**
         * Null when the current product has no image URL, otherwise the Glide target of the load
         * in progress or done, cleared on the next bind.
         */
        SimpleTarget<Bitmap> picTarget;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
