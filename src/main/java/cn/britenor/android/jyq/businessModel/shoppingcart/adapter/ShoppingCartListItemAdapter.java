/*
 * Shows the goods of one shopping cart group in a RecyclerView and lets the user select them,
 * change their count and delete them. Each row shows either a data layout or an edit layout,
 * depending on isOpenOperation. When isLose is set, rows hide the select button and both prices. A
 * count edit first changes the ShoppingCartItemGoods in the shared list, then asks
 * ShoppingCartListAdapter.CallBack to recalculate, then sends an update request. A deletion waits
 * for the server to succeed before it removes the item. Both successful requests post an EventBus
 * event that refreshes the page title count.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.eventbar.ShoppingCartEventBar;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemGoods;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.DeleteCartItemsByIdRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.UpdateProductCountRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.object.ShoppingCartDeleteItemObject;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.object.UpdateProductShoppingCartCountData;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShoppingCartListItemAdapter extends RecyclerView.Adapter<ShoppingCartListItemAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private RequestManager requestManager;
    private Activity activity;
    /**
     * setList stores this reference as given. Select-all, count edits and deletions change the
     * objects in this list, and deletions remove from it, so whoever passed the list in sees those
     * changes.
     */
    private List<ShoppingCartItemGoods> list;

    /**
     * Set only in the constructor. When true, each row shows the lost label and the lost message
     * and hides the select button and both prices.
     */
    private boolean isLose;
    /**
     * When true, rows show layoutOperation instead of layoutShowData and drop their click and
     * long-click handlers.
     */
    private boolean isOpenOperation;
    /**
     * When true, every row hides its own delete button.
     */
    private boolean isOperationAllItem;
    /**
     * Recomputed by the select button's click handler and passed to the callbacks.
     */
    private boolean isSelectedAll;

    /**
     * Both callbacks may be null, and every call to them is guarded.
     */
    private Callback myCallback;
    private ShoppingCartListAdapter.CallBack parentCallback;


    public ShoppingCartListItemAdapter(Activity activity, boolean isLose, Callback callback, ShoppingCartListAdapter.CallBack parentCallback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.requestManager = Glide.with(activity);
        this.isLose = isLose;
        this.myCallback = callback;
        this.parentCallback = parentCallback;
    }

    /**
     * A null list is accepted and shows zero rows. notifyDataSetChanged rebinds every row.
     */
    public void setList(List<ShoppingCartItemGoods> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ShoppingCartItemGoods> getList() {
        return list;
    }

    /**
     * Returns without touching isSelectedAll when the list is null or empty. The choice is written
     * onto each item, so it survives rebinds, because onBindViewHolder reads isSelectedItem.
     */
    public void setSelectedAll(boolean selectedAll) {
        if (list == null || list.isEmpty()) return;
        this.isSelectedAll = selectedAll;
        for (ShoppingCartItemGoods itemGoods : list) {
            itemGoods.setSelectedItem(selectedAll);
        }
        notifyDataSetChanged();
    }

    public void setIsOpenOperation(boolean isOpenOperation) {
        this.isOpenOperation = isOpenOperation;
        notifyDataSetChanged();
    }

    /**
     * Passing true hides the per-row delete button on every row; passing false shows it again.
     */
    public void hideDeleteBtn(boolean deleteAll) {
        this.isOperationAllItem = deleteAll;
        notifyDataSetChanged();
    }

    /**
     * selectedChange reports, after a tap on the select button, whether every item is now
     * selected. removeParentItem is called once a deletion leaves the list empty.
     */
    public interface Callback {
        void selectedChange(boolean isSelectedAll);

        void removeParentItem();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.shoppingcart_adapter_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listeners below capture goods, so each one acts on the item that was bound here even
        // if the row is reused later.
        final ShoppingCartItemGoods goods = list.get(holder.getAdapterPosition());
        if (isLose) {
            holder.ibtnSelected.setVisibility(View.GONE);
            holder.textSelectedLost.setVisibility(View.VISIBLE);
            holder.textLoseMessage.setVisibility(View.VISIBLE);
            holder.textMoney.setVisibility(View.INVISIBLE);
            holder.textMoneyOld.setVisibility(View.INVISIBLE);
        } else {
            holder.ibtnSelected.setVisibility(View.VISIBLE);
            holder.textSelectedLost.setVisibility(View.GONE);
            holder.textLoseMessage.setVisibility(View.GONE);
            holder.textMoney.setVisibility(View.VISIBLE);
            holder.textMoneyOld.setVisibility(View.VISIBLE);
            // Overrides the VISIBLE set just above, so the old price shows only when it is above
            // 0; an old price of 0 is hidden. The next line draws it struck through.
            holder.textMoneyOld.setVisibility(goods.getOldPrice() > 0 ? View.VISIBLE : View.GONE);
            holder.textMoneyOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // 是否开启操作
        if (isOpenOperation) {
            holder.layoutShowData.setVisibility(View.GONE);
            holder.layoutOperation.setVisibility(View.VISIBLE);
            // 关闭点击事件
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.layoutShowData.setVisibility(View.VISIBLE);
            holder.layoutOperation.setVisibility(View.GONE);
            // Click事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(CommodityDetailNewActivity.openActivity(activity, goods.getId()));
                    MobclickAgent.onEvent(activity, "app_cart_goodsdetail");
                }
            });
            // Long Click事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    displayDeleteItemDialog(goods, holder);
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });
        }
        // 全部操作时隐藏单项删除按钮
        if (isOperationAllItem) {
            holder.btnDelete.setVisibility(View.GONE);
        } else {
            holder.btnDelete.setVisibility(View.VISIBLE);
        }
        // 是否选中状态
        holder.ibtnSelected.setSelected(goods.isSelectedItem());
        // 商品主图
        String imageUrl = "";
        if (goods.getMainPic() != null && !TextUtils.isEmpty(goods.getMainPic().getUrl())) {
            imageUrl = goods.getMainPic().getUrl();
        }
        String urlPath = new ImageOssPathUtil(imageUrl).start().percentageToList().end();
        // The placeholder image shows until the bitmap arrives. DiskCacheStrategy.SOURCE caches
        // the original downloaded data.
        requestManager.load(urlPath).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imagePicture);
        // 商品状态
        CommodityLabelHelper.getInstance().updatePhaseVisibility(goods.getCommodityPhase(), holder.ivFlawIcon);
        // 商品标题
        holder.textTitle.setText(goods.getTitle());
        // 商品规格
        if (TextUtils.isEmpty(goods.getStyleName())) {
            holder.textStyleName.setVisibility(View.GONE);
        } else {
            holder.textStyleName.setVisibility(View.VISIBLE);
            holder.textStyleName.setText(goods.getStyleName());
        }
        // Both prices go through MoneyUtils and get a ￥ prefix; textNumber shows, for example,
        // "x3" for a count of 3.
        holder.textMoney.setText("￥" + MoneyUtils.getMoneyToString(goods.getPrice()));
        holder.textMoneyOld.setText("￥" + MoneyUtils.getMoneyToString(goods.getOldPrice()));
        holder.textNumber.setText("x" + goods.getSelectCount());
        // 失效原因
        holder.textLoseMessage.setText(goods.getLoseMessage());


        // 设置默认显示数量
        holder.textOperationNumber.setText(String.valueOf(goods.getSelectCount()));
        // 失去焦点时校验并提交输入的数量
        holder.textOperationNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    MobclickAgent.onEvent(activity, "app_cart_localeditnumber");
                    int count;
                    try {
                        String temp = holder.textOperationNumber.getText().toString();
                        if (TextUtils.isEmpty(temp)) {
                            count = goods.getSelectCount();
                            ToastUtils.showShort(activity.getString(R.string.shoppingcart_operation_less_than_one));
                        } else {
                            count = Integer.valueOf(temp);
                            if (count < 1 || count > goods.getStock()) {
                                // 数值不对，容错处理
                                if (count < 1) {
                                    ToastUtils.showShort(activity.getString(R.string.shoppingcart_operation_less_than_one));
                                    count = 1;
                                } else {
                                    ToastUtils.showShort(activity.getString(R.string.shoppingcart_operation_bigger_than_stock));
                                    count = goods.getStock();
                                }
                            }
                        }
                        // The local model and the totals are updated before the request is sent.
                        // Only success is handled in updateShoppingCartItemNumber, so nothing here
                        // reverts the count if the request fails.
                        goods.setSelectCount(count);
                        if (parentCallback != null) parentCallback.calculate();
                        // Rewrites the field with the clamped value, so the user sees 1 or the
                        // stock value instead of what they typed.
                        holder.textOperationNumber.setText(String.valueOf(goods.getSelectCount()));
                        updateShoppingCartItemNumber(goods, count, holder.textOperationSub);
                    } catch (NumberFormatException e) {
                        LogUtils.e("非法参数，不能转换:" + holder.textOperationNumber.getText().toString());
                        holder.textOperationNumber.setText(String.valueOf(goods.getSelectCount()));
                    }
                }
            }
        });
        //  是否选中
        holder.ibtnSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!goods.isSelectedItem()) {
                    goods.setSelectedItem(true);
                    holder.ibtnSelected.setSelected(true);
                    isSelectedAll = true;
                    // Stops at the first unselected item, because one is enough to make
                    // isSelectedAll false.
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelectedItem()) {
                            isSelectedAll = false;
                            break;
                        }
                    }
                    if (myCallback != null)
                        myCallback.selectedChange(isSelectedAll);
                } else {
                    isSelectedAll = false;
                    goods.setSelectedItem(false);
                    holder.ibtnSelected.setSelected(false);
                    if (myCallback != null)
                        myCallback.selectedChange(isSelectedAll);
                    if (parentCallback != null)
                        parentCallback.changeSelectedAllState(isSelectedAll);
                }
                if (parentCallback != null) parentCallback.calculate();
            }
        });
        // 减少商品
        holder.textOperationSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = goods.getSelectCount();
                if (count <= 1) {
                    ToastUtils.showShort(activity.getString(R.string.shoppingcart_operation_less_than_one));
                    return;
                }
                goods.setSelectCount(--count);
                holder.textOperationNumber.setText(String.valueOf(goods.getSelectCount()));
                if (parentCallback != null) parentCallback.calculate();
                updateShoppingCartItemNumber(goods, count, holder.textOperationSub);
                MobclickAgent.onEvent(activity, "app_cart_localeditnumber");
            }
        });
        // 增加数量
        holder.textOperationAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = goods.getSelectCount();
                if (count >= goods.getStock()) {
                    ToastUtils.showShort(activity.getString(R.string.shoppingcart_operation_bigger_than_stock));
                    return;
                }
                goods.setSelectCount(++count);
                holder.textOperationNumber.setText(String.valueOf(goods.getSelectCount()));
                if (parentCallback != null) parentCallback.calculate();
                updateShoppingCartItemNumber(goods, count, holder.textOperationSub);
                MobclickAgent.onEvent(activity, "app_cart_localeditnumber");
            }
        });
        // 删除商品
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same confirmation as a long press; only this path logs the delete
                // event.
                displayDeleteItemDialog(goods, holder);
                MobclickAgent.onEvent(activity, "app_cart_localeditdelete");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rootLayout)
        LinearLayout rootLayout;
        @Bind(R.id.ibtnSelected)
        ImageButton ibtnSelected;
        @Bind(R.id.textSelectedLost)
        TextView textSelectedLost;
        @Bind(R.id.imagePicture)
        ImageView imagePicture;
        @Bind(R.id.ivFlawIcon)
        ImageView ivFlawIcon;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textStyleName)
        TextView textStyleName;
        @Bind(R.id.textLoseMessage)
        TextView textLoseMessage;
        @Bind(R.id.textMoney)
        TextView textMoney;
        @Bind(R.id.textMoneyOld)
        TextView textMoneyOld;
        @Bind(R.id.textNumber)
        TextView textNumber;
        @Bind(R.id.textOperationAdd)
        ImageView textOperationAdd;
        @Bind(R.id.textOperationNumber)
        EditText textOperationNumber;
        @Bind(R.id.textOperationSub)
        ImageView textOperationSub;
        @Bind(R.id.btnDelete)
        Button btnDelete;
        @Bind(R.id.layoutShowData)
        View layoutShowData;//展示数据的布局
        @Bind(R.id.layoutOperation)
        View layoutOperation;//响应操作的布局

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks for confirmation and then sends the delete request. The list changes only after the
     * server reports success. If the list becomes empty and myCallback exists, removeParentItem is
     * called, the list is not refreshed and parentCallback.deleteItem is skipped. In every other
     * case the list is refreshed when it still has items, and deleteItem is called.
     */
    private void displayDeleteItemDialog(final ShoppingCartItemGoods goods, final ShoppingCartListItemAdapter.ViewHolder holder) {
        DialogUtil.showSingleOptionDialog(activity, "确定要删除该商品吗？", new DialogUtil.OnPositiveListener() {

            @Override
            public void onPositiveClick() {
                DeleteCartItemsByIdRequest.deleteItemsById(new UiResponseListener<NoDataResponse>(activity, false) {

                    @Override
                    public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(noDataResponse, message, tag, isCache);
                        // 刷新数据
                        list.remove(goods);
                        // True only when the group was asked to remove itself. In that case,
                        // deleteItem below is not called.
                        boolean removeParentItem = false;
                        if (list.isEmpty()) {
                            if (myCallback != null) {
                                removeParentItem = true;
                                myCallback.removeParentItem();
                            }
                        } else {
                            notifyDataSetChanged();
                        }

                        if (parentCallback != null) {
                            parentCallback.calculate();
                            if (!removeParentItem) {
                                parentCallback.deleteItem();
                            }
                        }
                        // 刷新标题数量
                        EventBus.getDefault().post(new ShoppingCartEventBar.UpdateShoppingCartPageTitleNumber());
                    }
                }.setButtonEnabled(holder.btnDelete), new ShoppingCartDeleteItemObject(goods)).sendRequest();
            }
        });
    }

    /**
     * Sends the new count to the server. Only a successful response is handled here, by posting
     * the title refresh event; the local count was already changed by the caller.
     */
    private void updateShoppingCartItemNumber(ShoppingCartItemGoods itemGoods, int count, View view) {
        UpdateProductCountRequest.updateProductCount(new UiResponseListener<NoDataResponse>(activity, false) {

            @Override
            public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(noDataResponse, message, tag, isCache);
                // 刷新标题数量
                EventBus.getDefault().post(new ShoppingCartEventBar.UpdateShoppingCartPageTitleNumber());
            }
        }.setButtonEnabled(view), new UpdateProductShoppingCartCountData(itemGoods, count)).sendRequest();
    }

}
