/*
 * Drives the cart RecyclerView with one row per cart item, picking a normal row or an
 * expired-goods row from the item's isExpired value. Each normal row builds a nested
 * ShoppingCartListItemAdapter for its goods. That adapter reports selection changes and parent
 * removal back here, and this class then updates the row's checkbox, recomputes the page-wide
 * select-all state and notifies the CallBack. The list passed to setList is held by reference, and
 * row removals change it in place. Expired rows ask for confirmation, send a delete request and
 * drop the row on success. setOperationAllItem switches a page-wide edit mode that hides every
 * per-row edit button.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.eventbar.ShoppingCartEventBar;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItem;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemGoods;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemUser;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.DeleteCartItemsByIdRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.object.ShoppingCartDeleteItemObject;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表适配器
 */
public class ShoppingCartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //数据源
    private List<ShoppingCartItem> list;
    //正常数据类型
    private static final int ITEM_TYPE_DEFAULT = 0;
    //失效数据类型
    private static final int ITEM_TYPE_LOST = 1;
    //外部控件
    private Activity activity;
    /**
     * Created once from the activity in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Glide.with(activity) ties image loads to the activity's lifecycle, so avatar requests stop
     * when it is destroyed.
     */
    private RequestManager requestManager;
    //回调
    private CallBack callBack;
    //当前是否操作所有
    private boolean isOperationAllItem;

    /**
     * 构造函数
     *
     * @param activity
     * @param callBack
     */
    public ShoppingCartListAdapter(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.requestManager = Glide.with(activity);
        this.callBack = callBack;
    }

    /**
     * 设置
     *
     * @param list
     */
    public void setList(List<ShoppingCartItem> list) {
        // Only the reference is stored, so removals done by the row listeners also change the
        // caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 获取
     *
     * @return
     */
    public List<ShoppingCartItem> getList() {
        // Returns the same live list, reflecting any rows already removed.
        return list;
    }

    /**
     * 设置全选状态
     *
     * @param selected
     */
    public void setSelectedAll(boolean selected) {
        // A null or empty list returns early, and no refresh is triggered.
        if (list == null || list.isEmpty()) return;
        // Expired items (isExpired == 1) are skipped, so neither their parent flag nor any of
        // their goods can be selected this way. For every other item, both the parent flag and
        // each goods flag are set to the given value.
        for (ShoppingCartItem item : list) {
            //当不为失效数据时，才进行下一步操作
            if (item.getIsExpired() != 1) {
                //设置当前选中
                item.setSelectedAllItem(selected);
                //设置子项全部选中
                for (ShoppingCartItemGoods goods : item.getPdList()) {
                    goods.setSelectedItem(selected);
                }
            }
        }
        // A single full refresh redraws every row's checkbox from the updated flags.
        notifyDataSetChanged();
    }

    /**
     * 设置操作所有
     *
     * @param isOperationAllItem
     */
    public void setOperationAllItem(boolean isOperationAllItem) {
        // The flag is stored before the empty check, so rows bound later still read the new mode
        // even if the list is currently null or empty.
        this.isOperationAllItem = isOperationAllItem;
        if (list == null || list.isEmpty()) return;
        for (ShoppingCartItem item : list) {
            // Unlike setSelectedAll, this also reaches expired items.
            item.setOpenOperation(isOperationAllItem);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中列表
     *
     * @return
     */
    public List<ShoppingCartItem> getSelectedList() {
        // Builds fresh ShoppingCartItem objects that carry only the selected goods and the
        // parent's user; no other parent fields are copied. For example, parent A with g1 selected
        // and g2 not yields an item with pdList [g1] and A's user. A parent with nothing selected
        // is left out. Expired parents are not filtered here.
        List<ShoppingCartItem> returnList = new ArrayList<>();
        if (list == null || list.isEmpty()) return returnList;
        for (int i = 0; i < list.size(); i++) {
            ShoppingCartItem parentItem = list.get(i);

            List<ShoppingCartItemGoods> childList = new ArrayList<>();
            for (ShoppingCartItemGoods goods : parentItem.getPdList()) {
                if (goods.isSelectedItem()) {
                    childList.add(goods);
                }
            }
            // Parents with no selected goods add nothing to the result.
            if (childList.isEmpty()) continue;
            ShoppingCartItem item = new ShoppingCartItem();
            item.setPdList(childList);
            item.setUser(parentItem.getUser());
            returnList.add(item);
        }

        return returnList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw isExpired value serves as the view type: 0 equals ITEM_TYPE_DEFAULT and 1 equals
        // ITEM_TYPE_LOST.
        return list.get(position).getIsExpired();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        return viewType == ITEM_TYPE_DEFAULT ? new ItemViewHolder(
                inflater.inflate(R.layout.shoppingcart_adapter_item, parent, false))
                : viewType == ITEM_TYPE_LOST ? new LostViewHolder(
                inflater.inflate(R.layout.shoppingcart_adapter_lose, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder item = (ItemViewHolder) holder;

            bindItem(item);
        } else if (holder instanceof LostViewHolder) {
            final LostViewHolder lost = (LostViewHolder) holder;

            bindLoseItem(lost);
        }
    }

    /**
     * 绑定条目数据
     *
     * @param holder
     */
    private void bindItem(final ItemViewHolder holder) {
        // The item is read by the holder's adapter position, and every listener below captures
        // this item object rather than an index.
        final ShoppingCartItem item = list.get(holder.getAdapterPosition());

        //子项数据适配器
        final ShoppingCartListItemAdapter itemAdapter = new ShoppingCartListItemAdapter(activity, false,
                new ShoppingCartListItemAdapter.Callback() {
                    @Override
                    public void selectedChange(boolean isSelected) {
                        // Updates this row's parent flag and checkbox first, then recomputes the
                        // page-wide select-all state, which reads that flag.
                        displaySelectBtn(holder, item, isSelected);
                        displayParentSelectedBtn(isSelected);
                    }

                    @Override
                    public void removeParentItem() {
                        // Removes by object, so it works even if rows above have shifted. The
                        // CallBack hears noDataDisplay only when the list becomes empty, and hears
                        // clearLoseItemSuccess on every removal; an event then asks for the title
                        // count to refresh.
                        list.remove(item);
                        if (list.isEmpty()) if (callBack != null) callBack.noDataDisplay();
                        if (callBack != null) callBack.clearLoseItemSuccess();
                        EventBus.getDefault().post(new ShoppingCartEventBar.UpdateShoppingCartPageTitleNumber());
                        notifyDataSetChanged();
                    }
                }, callBack);
        // A new child adapter is created on every bind, so per-row child state lives in the goods
        // objects, not in the adapter.
        itemAdapter.setList(item.getPdList());
        // The page-wide edit mode flag is forwarded to the child adapter.
        itemAdapter.hideDeleteBtn(isOperationAllItem);
        final ShoppingCartItemUser user = item.getUser();


        //设置父选择状态
        holder.ibtnSelected.setSelected(item.isSelectedAllItem());

        //设置操作按钮状态
        displayOperationBtn(holder, itemAdapter, item.isOpenOperation());
        //图标名的编辑按钮状态
        if (isOperationAllItem) {
            // In page-wide edit mode the per-row edit toggle is hidden.
            holder.btnOperation.setVisibility(View.GONE);
        } else {
            holder.btnOperation.setVisibility(View.VISIBLE);
        }

        //设置userHead的数据
        String url = new ImageOssPathUtil(user.getHead()).start().width(22).hight(22.0F).end();
        // Loads as a bitmap with a default-head placeholder; DiskCacheStrategy.SOURCE keeps the
        // fetched source data in the disk cache.
        requestManager.load(url).asBitmap().placeholder(R.mipmap.default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageUserPicture);
        holder.textUserName.setText(user.getNickname());


        //设置子项数据
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.recyclerView.setAdapter(itemAdapter);
        holder.recyclerView.setHasFixedSize(false);
        // Turning off nested scrolling keeps scroll gestures from being consumed by the inner
        // list.
        holder.recyclerView.setNestedScrollingEnabled(false);

        //点击事件
        //更改父选择框状态
        holder.ibtnSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the parent: the flag and button flip, every child goods item gets the
                // same state, and then the page-wide select-all state is recomputed.
                if (item.isSelectedAllItem()) {
                    displaySelectBtn(holder, item, false);
                    itemAdapter.setSelectedAll(false);
                    displayParentSelectedBtn(false);
                } else {
                    displaySelectBtn(holder, item, true);
                    itemAdapter.setSelectedAll(true);
                    displayParentSelectedBtn(true);
                }

                // Totals are recalculated after either branch.
                if (callBack != null) callBack.calculate();
            }
        });
        //操作按钮
        holder.btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the row's own edit state. displayOperationBtn swaps the button text and
                // tells the child adapter. The analytics event is logged only when editing opens.
                if (item.isOpenOperation()) {
                    item.setOpenOperation(false);
                    displayOperationBtn(holder, itemAdapter, false);
                } else {

                    item.setOpenOperation(true);
                    displayOperationBtn(holder, itemAdapter, true);
                    MobclickAgent.onEvent(activity, "app_cart_localedit");
                }
            }
        });

        //打开商家详情主页
        holder.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the merchant's detail page with the user's id and nickname, then logs an
                // analytics event.
                BusinessShopdDetailActivity.openActivity(activity, user.getId(), user.getNickname());
                MobclickAgent.onEvent(activity, "app_cart_business");

            }
        });
    }

    /**
     * 绑定失效商品
     *
     * @param holder
     */
    private void bindLoseItem(final LostViewHolder holder) {
        // Expired rows reuse the same list, looked up by adapter position.
        final ShoppingCartItem item = list.get(holder.getAdapterPosition());

        // The child adapter is built in expired mode with null callbacks, so it reports no
        // selection or removal back here.
        ShoppingCartListItemAdapter adapter = new ShoppingCartListItemAdapter(activity, true, null, null);

        holder.title.setText("失效商品");
        // A plain LinearLayoutManager is used here, with none of the scroll restrictions that
        // normal rows get.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setAdapter(adapter);
        adapter.setList(item.getPdList());

        //点击清空失效商品
        holder.textLost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });

        //清除失效商品
        holder.textLost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own goods list is what gets deleted; if it is null or empty, no dialog
                // is shown.
                final List<ShoppingCartItemGoods> deleteList = item.getPdList();
                if (null == deleteList || deleteList.isEmpty()) {
                    return;
                }
                // The delete request is sent only after the user confirms the dialog.
                DialogUtil.showSingleOptionDialog(activity, "确定清除失效商品吗？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        //删除请求
                        ShoppingCartDeleteItemObject[] objects = new ShoppingCartDeleteItemObject[deleteList.size()];
                        // Builds one delete object per expired goods entry, in list order.
                        for (int i = 0; i < deleteList.size(); i++) {
                            objects[i] = new ShoppingCartDeleteItemObject(deleteList.get(i));
                        }
                        DeleteCartItemsByIdRequest.deleteItemsById(new UiResponseListener<NoDataResponse>(activity, false) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean cache) {
                                super.onResponseSuccess(response, msg, tag, cache);
                                // Removes the row by object rather than by position, so rows
                                // shifting while the request was in flight do not affect which row
                                // goes.
                                list.remove(item);
                                // noDataDisplay fires only when this removal empties the list;
                                // clearLoseItemSuccess fires on every successful clear.
                                if (list.isEmpty()) if (callBack != null) callBack.noDataDisplay();
                                if (callBack != null) callBack.clearLoseItemSuccess();
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new ShoppingCartEventBar.UpdateShoppingCartPageTitleNumber());
                            }
                        }.setButtonEnabled(holder.textLost), objects).sendRequest();
                    }
                });
            }
        });
    }

    /**
     * 显示父项选择按钮
     *
     * @param isSelected
     */
    private void displayParentSelectedBtn(boolean isSelected) {
        // Selecting triggers a scan: select-all is true only if every non-expired item is fully
        // selected. For example, A selected, B expired and C selected gives true; unselecting C
        // gives false. Deselecting reports false without scanning.
        if (isSelected) {
            boolean selectAll = true;
            for (ShoppingCartItem item : list) {
                if (!item.isSelectedAllItem() && item.getIsExpired() != 1) {
                    selectAll = false;
                    break;
                }
            }
            if (callBack != null) callBack.changeSelectedAllState(selectAll);
        } else {
            if (callBack != null) callBack.changeSelectedAllState(false);
        }
    }

    /**
     * 显示操作按钮
     *
     * @param holder
     * @param adapter
     * @param isOpenOperation
     */
    private void displayOperationBtn(ItemViewHolder holder, ShoppingCartListItemAdapter adapter, boolean isOpenOperation) {
        if (isOpenOperation) {
            // The text shows the action the next tap performs, and the same state is passed to the
            // child adapter.
            holder.btnOperation.setText("完成");
        } else {
            holder.btnOperation.setText("编辑");
        }
        adapter.setIsOpenOperation(isOpenOperation);
    }

    /**
     * 显示选择按钮
     *
     * @param holder
     * @param isSelected
     */
    private void displaySelectBtn(ItemViewHolder holder, ShoppingCartItem item, boolean isSelected) {
        // The model flag is written first and the button state is read back from it, so the view
        // always mirrors the model.
        item.setSelectedAllItem(isSelected);
        holder.ibtnSelected.setSelected(item.isSelectedAllItem());
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ibtnSelected)
        ImageButton ibtnSelected;
        @Bind(R.id.userInfoLayout)
        View userInfoLayout;
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.btnOperation)
        TextView btnOperation;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        ItemViewHolder(View view) {
            super(view);
            // Binding happens after super(view), so the fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the title, nested goods list and clear action for an expired-goods row, filled the
     * same way.
     */
    static class LostViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.textLost)
        TextView textLost;

        LostViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 回调
     */
    public interface CallBack {
        /**
         * 删除单个数据
         */
        void deleteItem();

        /**
         * 重新计算
         */
        void calculate();

        /**
         * 改变父项状态
         * 该方法会在子项选择改变时调用
         *
         * @param isSelected
         */
        void changeSelectedAllState(boolean isSelected);

        /**
         * 所有条目已清除
         */
        void noDataDisplay();

        /**
         * 清除失效商品
         */
        void clearLoseItemSuccess();
    }

}
