/*
 * Shows a dialog at the bottom of a commodity detail screen where the user picks one style of a
 * commodity and a quantity. The user can then add it to the shopping cart or go to order
 * confirmation, or open the edit screen when the commodity is their own. The constructors call
 * init, which inflates the layout, binds the ViewHolder, sizes and places the window and attaches
 * all click listeners; setCommodityData must be called afterwards to fill in the photo and styles
 * and to run the owner check. currentSelectedStyle and selectedCount are shared state:
 * setSelectedStyle resets them, the plus and minus buttons change the count, and checkCount,
 * buyAtOnce and putInShoppingCart read them.
 */
package cn.britenor.android.jyq.businessModel.market.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.Style;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectCommodityStyleDialog extends Dialog {
    private Context context;
    private CommodityListItem commodityListItem;
    private View view;
    /**
     * Quantity to order. It is reset to 1 whenever a style is chosen, and the plus and minus
     * handlers keep it between 1 and the selected style's stock.
     */
    private int selectedCount = 1;

    /**
     * Null until setSelectedStyle runs. The buttons and actions check it and show a prompt toast
     * instead of acting while it is null.
     */
    private Style currentSelectedStyle;

    /**
     * Set to true once setCommodityData finds that the cached user owns the commodity; nothing
     * here resets it to false. While true, the confirm button opens the edit screen.
     */
    private boolean isMyCommodity;

    /**
     * TYPE_NEED_SELECT shows the cart and buy buttons together. The other two values show a single
     * confirm button whose click runs the matching action.
     */
    public static final int TYPE_BUY_AT_ONCE = 2;
    public static final int TYPE_SHOPPING_CART = 1;
    public static final int TYPE_NEED_SELECT = 0;

    private RequestManager glideManager;

    /**
     * The constructor's context cast to the detail activity; putInShoppingCart sends the cart
     * request through it.
     */
    private CommodityDetailNewActivity commodityDetailNewActivity;

    private ViewHolder viewHolder;

    /**
     * Styles of the current commodity. setCommodityData must assign this before calling
     * setSelectedStyle, because setSelectedStyle reads it to rebuild the style chips.
     */
    private List<Style> suiteList;

    private int confirmType;

    /**
     * Works only after construction, since it needs glideManager and viewHolder from init; a null
     * item is stored but changes nothing on screen. The main picture is shown first, then replaced
     * by the first style's cover when that cover is not null.
     */
    public void setCommodityData(CommodityListItem commodityListItem) {
        this.commodityListItem = commodityListItem;

        if (commodityListItem != null) {
            if (glideManager != null && viewHolder != null) {
                setPhotoLayout(commodityListItem.getMainPic());
                suiteList = commodityListItem.getSuiteList();
                if (suiteList != null && suiteList.size() > 0) {
                    viewHolder.styleList.setVisibility(View.VISIBLE);
                    // Clears chips left over from an earlier commodity. setSelectedStyle then
                    // recreates one chip per style, with the first style selected.
                    viewHolder.styleList.removeAllViews();
                    if (suiteList.size() > 0) {
                        setSelectedStyle(suiteList.get(0));
                    }
                } else {
                    // With no styles the list is hidden and currentSelectedStyle keeps its
                    // previous value. On a fresh dialog that value is null, so every action only
                    // shows the select-style prompt.
                    viewHolder.styleList.setVisibility(View.GONE);
                }
                User user = UserPreference.getCachedUser();
                UserInfoSimple userInfoSimple = this.commodityListItem.getUserInfoSimple();
                // Compares the seller's id with the cached user's id. On a match, the two action
                // buttons are hidden and the single button becomes an edit button, whatever
                // confirmType is.
                if (user != null && userInfoSimple != null && userInfoSimple.getId() == user.getId()) {
                    isMyCommodity = true;
                    viewHolder.layoutButton.setVisibility(View.GONE);
                    viewHolder.tvOk.setVisibility(View.VISIBLE);
                    viewHolder.tvOk.setText(context.getString(R.string.edit));
                }
            }
        }
    }

    /**
     * Holds the dialog's views. The constructor binds every annotated field from the inflated
     * select_commodity_style layout, so each id must be present there.
     */
    static class ViewHolder {
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvStock)
        TextView tvStock;
        @Bind(R.id.tvSelectStatus)
        TextView tvSelectStatus;
        @Bind(R.id.layoutInfo2)
        LinearLayout layoutInfo2;
        @Bind(R.id.ivDelete)
        ImageView ivDelete;
        @Bind(R.id.layoutInfo)
        RelativeLayout layoutInfo;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.styleList)
        FlexboxLayout styleList;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.tvBuyCount)
        TextView tvBuyCount;
        @Bind(R.id.textOperationSub)
        ImageView textOperationSub;
        @Bind(R.id.etOperationNumber)
        EditText etOperationNumber;
        @Bind(R.id.textOperationAdd)
        ImageView textOperationAdd;
        @Bind(R.id.layoutBuyCount)
        RelativeLayout layoutBuyCount;
        @Bind(R.id.tvOk)
        TextView tvOk;
        @Bind(R.id.tvPutInShoppingCart)
        TextView tvPutInShoppingCart;
        @Bind(R.id.tvBuy)
        TextView tvBuy;
        @Bind(R.id.layoutButton)
        LinearLayout layoutButton;
        @Bind(R.id.ivCommodity)
        RoundedImageView ivCommodity;
        @Bind(R.id.photoLayout)
        RelativeLayout photoLayout;
        @Bind(R.id.layoutMain)
        RelativeLayout layoutMain;
        @Bind(R.id.layoutMainInside)
        RelativeLayout layoutMainInside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public SelectCommodityStyleDialog(Context context, int confirmType) {
        super(context);
        init(context, confirmType);
    }

    public SelectCommodityStyleDialog(Context context, int themeResId, int confirmType) {
        super(context, themeResId);
        init(context, confirmType);
    }


    /**
     * Builds the whole dialog once: the layout, the button set chosen by type, the window
     * placement and all listeners. The confirm listener captures type, so it decides the confirm
     * action for the dialog's lifetime.
     */
    private void init(final Context ctx, final int type) {
        this.context = ctx;
        this.confirmType = type;
        // The context must be a CommodityDetailNewActivity; any other non-null context type makes
        // this cast throw a ClassCastException.
        this.commodityDetailNewActivity = (CommodityDetailNewActivity) this.context;
        glideManager = Glide.with(context);
        view = View.inflate(ctx, R.layout.select_commodity_style, null);
        viewHolder = new ViewHolder(view);

        if (this.confirmType == TYPE_NEED_SELECT) {//有两个按钮：｛加入购物车，立即购买｝
            viewHolder.layoutButton.setVisibility(View.VISIBLE);
            viewHolder.tvOk.setVisibility(View.GONE);
        } else {//此时只有一个按钮：｛确定｝
            viewHolder.layoutButton.setVisibility(View.GONE);
            viewHolder.tvOk.setVisibility(View.VISIBLE);
        }

        viewHolder.layoutMain.setBackgroundColor(ctx.getResources().getColor(R.color.transparent));
        viewHolder.layoutMainInside.setBackgroundColor(ctx.getResources().getColor(R.color.color_ffffff));


        this.setContentView(view);
        // The menu key closes the dialog. Returning false leaves the event unconsumed, so other
        // keys such as back keep their default handling.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.horizontalMargin = 0;
        // The window spans the full screen width at the bottom and is fixed at 480dp converted to
        // pixels, whatever the content height.
        layoutParams.width = DisplayUtil.getScreenWidth(ctx);

        layoutParams.height = DisplayUtil.dip2px(ctx, 480);

        window.setWindowAnimations(R.style.AnimationDialog);
        // A transparent window background lets the transparent outer layout and the white inner
        // layout set above decide what is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);


        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCommodityStyleDialog.this.dismiss();
            }
        });

        viewHolder.textOperationAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectedStyle == null) {
                    ToastUtils.showShort(ctx.getString(R.string.select_style_type_please));
                } else {
                    // Example: with stock 5 and count 5, the over-stock toast appears and the
                    // count stays 5; with count 3 it becomes 4. The icons and number field are
                    // refreshed in both cases.
                    if (selectedCount >= currentSelectedStyle.getStock()) {
                        ToastUtils.showShort(ctx.getString(R.string.shoppingcart_operation_bigger_than_stock));
                    } else {
                        selectedCount = selectedCount + 1;
                    }

                    checkCount(viewHolder.textOperationAdd, viewHolder.textOperationSub);
                    viewHolder.etOperationNumber.setText(selectedCount + "");
                }
            }
        });

        viewHolder.textOperationSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectedStyle == null) {
                    ToastUtils.showShort(ctx.getString(R.string.select_style_type_please));
                } else {
                    // The count never drops below 1. At 1 the toast is shown and the count is left
                    // unchanged, but the icons and number field are still refreshed.
                    if (selectedCount <= 1) {
                        ToastUtils.showShort(ctx.getString(R.string.shoppingcart_operation_less_than_one));
                    } else {
                        selectedCount = selectedCount - 1;
                    }
                    checkCount(viewHolder.textOperationAdd, viewHolder.textOperationSub);
                    viewHolder.etOperationNumber.setText(selectedCount + "");
                }
            }
        });

        viewHolder.tvPutInShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putInShoppingCart();
            }

        });

        viewHolder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyAtOnce();
            }
        });

        viewHolder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the owner, editing needs a commodity, so with none set the click does
                // nothing. Otherwise the action follows the type given at construction, and
                // TYPE_NEED_SELECT or any other value does nothing here.
                if (isMyCommodity) {
                    if (commodityListItem != null) {
                        PublishGoodsActivity.startActivity(ctx, commodityListItem);
                        dismiss();
                    }
                } else {
                    switch (type) {
                        case TYPE_SHOPPING_CART:
                            putInShoppingCart();
                            break;
                        case TYPE_BUY_AT_ONCE:
                            buyAtOnce();
                            break;
                    }
                }
            }
        });
    }


    /**
     * Switches the plus and minus icons between enabled and disabled images based on selectedCount
     * and the selected style's stock; currentSelectedStyle must not be null. For stock 3: count 1
     * disables minus and enables plus, count 2 enables both, and count 3 disables plus and enables
     * minus. Stock 1 with count 1 disables both.
     */
    private void checkCount(ImageView ivAdd, ImageView ivSub) {
        if (selectedCount >= currentSelectedStyle.getStock()) {
            ivAdd.setImageResource(R.mipmap.icon_cannot_add);
            if (currentSelectedStyle.getStock() == 1) {
                ivSub.setImageResource(R.mipmap.icon_cannot_remove);
            } else {
                ivSub.setImageResource(R.mipmap.icon_can_remove);
            }
        } else {
            if (selectedCount == 1) {
                ivSub.setImageResource(R.mipmap.icon_cannot_remove);
                if (currentSelectedStyle.getStock() == 1) {
                    ivAdd.setImageResource(R.mipmap.icon_cannot_add);
                } else {
                    ivAdd.setImageResource(R.mipmap.icon_can_add);
                }
            } else {
                ivAdd.setImageResource(R.mipmap.icon_can_add);
                if (selectedCount == 1) {
                    ivSub.setImageResource(R.mipmap.icon_cannot_remove);
                } else {
                    ivSub.setImageResource(R.mipmap.icon_can_remove);
                }
            }
        }
    }

    /**
     * Makes style the current one. The count goes back to 1, the price, stock and selection labels
     * and the quantity field are updated, and the photo switches to the style's cover. All chips
     * are then rebuilt so that only the chip with the same id is marked selected.
     */
    private void setSelectedStyle(Style style) {
        selectedCount = 1;
        currentSelectedStyle = style;
        viewHolder.etOperationNumber.setText("1");
        viewHolder.tvPrice.setText("￥" + MoneyUtils.getMoney(style.getPrice()));
        viewHolder.tvStock.setText("库存" + style.getStock() + "件");
        viewHolder.tvSelectStatus.setText("已选:" + style.getName());
        checkCount(viewHolder.textOperationAdd, viewHolder.textOperationSub);

        setPhotoLayout(style.getCover());

        // Exceptions while rebuilding chips are printed and swallowed. The labels and count set
        // above stay updated, and the chip list may be left partly built.
        try {
            if (suiteList != null && suiteList.size() > 0) {
                viewHolder.styleList.removeAllViews();
                for (Style item : suiteList) {
                    // Writes the selection flag onto each Style in suiteList, so the list itself
                    // records which style is current.
                    item.setSelected(item.getId() == style.getId());
                    View childView = LayoutInflater.from(context).inflate(R.layout.commodity_style_item_in_select, viewHolder.styleList, false);
                    TextView tvStyleName = (TextView) childView.findViewById(R.id.tvStyleName);
                    tvStyleName.setTag(item);
                    tvStyleName.setText(item.getName());
                    // A chip for a style with zero stock is disabled and drawn in the muted color,
                    // so it cannot be clicked to select that style.
                    tvStyleName.setEnabled(item.getStock() != 0);
                    tvStyleName.setSelected(item.isSelected());
                    tvStyleName.setTextColor(item.getStock() == 0 ? context.getResources().getColor(R.color.color_3) : context.getResources().getColor(R.color.color_1));
                    tvStyleName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag set above carries the chip's Style. The click therefore
                            // reselects that style and rebuilds the whole chip list, including the
                            // clicked chip.
                            Style childStyle = (Style) v.getTag();
                            setSelectedStyle(childStyle);
                        }
                    });
                    viewHolder.styleList.addView(childView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sizes and loads the commodity image; a null photo leaves the previous image and layout
     * untouched. The frame is a 110dp square with a 15dp left margin. The image inside it is
     * centered, using the width (index 0) and height (index 1) that ImageUtil computes for the
     * photo against a 113dp area.
     */
    private void setPhotoLayout(Photo photo) {
        if (photo != null) {
            int PhotoAreaWidth = DisplayUtil.dip2px(context, 113);
            float[] sizeFixArea = ImageUtil.calculatePhotoSizeInFixArea(photo, PhotoAreaWidth);
            float width = sizeFixArea[0];
            float height = sizeFixArea[1];
            RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 110), DisplayUtil.dip2px(context, 110));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams((int) width, (int) height);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            photoLayoutParams.leftMargin = DisplayUtil.dip2px(context, 15);
            imageParams.leftMargin = DisplayUtil.dip2px(context, 1);
            imageParams.topMargin = DisplayUtil.dip2px(context, 2);
            viewHolder.photoLayout.setLayoutParams(photoLayoutParams);
            viewHolder.ivCommodity.setLayoutParams(imageParams);
            // Glide loads the URL as a bitmap and keeps the source data in its disk cache.
            glideManager.load(photo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.ivCommodity);
        }
    }

    /**
     * Opens order confirmation with the commodity, the chosen style's id and the count, then
     * closes. Without a style, the dialog stays open and shows the prompt.
     */
    private void buyAtOnce() {
        if (currentSelectedStyle == null) {
            ToastUtils.showShort(context.getString(R.string.select_style_type_please));
        } else {
            CommodityUtils.goToOrderConfirm(context, commodityListItem, currentSelectedStyle.getId(), selectedCount);
            dismiss();
        }
    }

    private void putInShoppingCart() {
        // The analytics event is sent on every tap, before the style check, so taps without a
        // selected style are counted too.
        MobclickAgent.onEvent(context, "app_goodsdetail_addcart");
        if (currentSelectedStyle == null) {
            ToastUtils.showShort(context.getString(R.string.select_style_type_please));
        } else {
            // The cart request goes through the detail activity. The dialog closes afterwards
            // whether or not that reference is set.
            if (commodityDetailNewActivity != null) {
                commodityDetailNewActivity.addToShoppingCart(currentSelectedStyle.getId(), selectedCount);
            }

            dismiss();
        }
    }
}
