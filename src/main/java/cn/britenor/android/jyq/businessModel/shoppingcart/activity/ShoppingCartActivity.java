/*
 * Shows the user's shopping cart fetched from the server, with pull-to-refresh, select-all, a
 * running total and an edit mode that swaps checkout for bulk delete and collect. onCreate binds
 * views, registers with EventBus, wires the title bar toggle and the adapter callbacks, then sends
 * the first request. Each successful response resets selection, refills the adapter, stores and
 * shows the cart count, recomputes the total and shows either the list or the empty view.
 * displayRequestNoData and actionbarRightBtnShow both drive the bottom bar, the title button and
 * refresh enabling, so requestList calls them in a fixed order. A layout listener hides the bottom
 * bar while the keyboard is up.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.adapter.ShoppingCartListAdapter;
import cn.britenor.android.jyq.businessModel.shoppingcart.eventbar.ShoppingCartEventBar;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCart;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItem;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemGoods;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.DeleteCartItemsRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.DeleteCartItemsByIdRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.GetShoppingCartRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.object.ShoppingCartDeleteItemObject;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity2 implements View.OnLayoutChangeListener {
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind(this) in
     * onCreate and nulled by its unbind, so they must not be used outside that span.
     */
    @Bind(R.id.rootLayout)
    LinearLayout rootLayout;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvNoData)
    View tvNoData;

    @Bind(R.id.textAllSelected)
    TextView textAllSelected;
    @Bind(R.id.textMoney)
    TextView textMoney;
    @Bind(R.id.btnSendConfirm)
    TextView btnSendConfirm;
    @Bind(R.id.textMoneyTitle)
    TextView textMoneyTitle;
    @Bind(R.id.textPostage)
    TextView textPostage;
    @Bind(R.id.btnDeleteAll)
    TextView btnDeleteAll;
    @Bind(R.id.btnCollectAll)
    TextView btnCollectAll;
    @Bind(R.id.bottomLayout)
    View bottomLayout;

    private ShoppingCartListAdapter adapter;

    private int screenHeight;
    /**
     * keyHeight is the minimum change in rootLayout's bottom edge that onLayoutChange treats as
     * the keyboard opening or closing; both values are set once in onCreate.
     */
    private int keyHeight;
    private int recyclerViewOpenKeyboardHeight;
    /**
     * Right title button labels for the default and edit states, loaded in onCreate and swapped by
     * actionbarRightBtnShow.
     */
    private String operationBtnNameDefault;
    private String operationBtnNameSuccess;
    private String defaultMoney;
    TextView tvTitle;
    TextView rightLayout2Text;

    /**
     * Records whether displayRequestNoData last showed the bottom bar, so onLayoutChange restores
     * that state after the keyboard closes instead of always showing it.
     */
    private boolean currentBottomLayoutIsShow;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppingcart_activity_main);
        // Binding must come before any view field is used; registering lets the onEventMainThread
        // methods receive events until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        tvTitle = titleBar.getTvTitle();
        rightLayout2Text = titleBar.getRightTitleView();
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView textView) {
                super.OnRightTitleClick(textView);
                // The right title view's selected flag is the edit-mode state, so each click
                // toggles it; the analytics event is sent only when entering edit mode.
                if (rightLayout2Text.isSelected()) {
                    actionbarRightBtnShow(false);
                } else {
                    actionbarRightBtnShow(true);
                    MobclickAgent.onEvent(_activity, "app_cart_globaledit");
                }
            }
        });

        // 屏幕的高度
        screenHeight = ScreenUtil.getScreenHeight(_activity);
        // 键盘高度
        keyHeight = screenHeight / 3;
        // 键盘出现时列表的高度
        recyclerViewOpenKeyboardHeight = screenHeight - keyHeight;
        operationBtnNameDefault = getString(R.string.shoppingcart_operation_edit_default);
        operationBtnNameSuccess = getString(R.string.shoppingcart_operation_edit_success);
        // Formatted zero amount shown by startSumMoney when the cart list is empty.
        defaultMoney = MoneyUtils.getMoneyToString(0.00);

        // A count of 0 gives an empty title until the first response arrives.
        setActionbarTitle(0);

        // 刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads in default mode; refresh is disabled in edit mode, so
                // this does not leave edit mode unexpectedly.
                requestList(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        // The adapter field is assigned inside this expression; actionbarRightBtnShow checks it
        // for null because the field is unset before this line.
        recyclerView.setAdapter(adapter = new ShoppingCartListAdapter(this, new ShoppingCartListAdapter.CallBack() {
            @Override
            public void changeSelectedAllState(boolean isAllSelected) {
                // 改变全选状态
                textAllSelected.setSelected(isAllSelected);
            }

            @Override
            public void calculate() {
                // 计算总价
                startSumMoney();
            }

            @Override
            public void noDataDisplay() {
                displayRequestNoData(true);
            }

            @Override
            public void deleteItem() {

            }

            @Override
            public void clearLoseItemSuccess() {
                deleteItem();
            }
        }));

        // The edit button stays hidden until a response with data calls
        // displayRequestNoData(false).
        rightLayout2Text.setVisibility(View.INVISIBLE);
        actionbarRightBtnShow(false);

        // 加载数据
        swipeRefreshLayout.setRefreshing(true);
        // setRefreshing(true) just above shows the spinner without calling onRefresh, so the first
        // request is sent explicitly; the success handler turns the spinner off.
        requestList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onLayoutChange compares the old and new bottom of rootLayout to detect the keyboard.
        rootLayout.addOnLayoutChangeListener(this);
    }

    // 收到更新事件后，重新获取列表
    public void onEventMainThread(ShoppingCartEventBar.UpdateNewData un) {
        // The reload passes false, so an update event returns the page to default mode.
        requestList(false);
    }

    /**
     * The count is read from PublicInfoPreference, not from the event object.
     */
    public void onEventMainThread(ShoppingCartEventBar.UpdateShoppingCartPageTitleNumber n) {
        // 刷新标题中的数量
        setActionbarTitle(PublicInfoPreference.getShoppingCartCount());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked; when the inherited isShouldHideInput test passes for the
        // focused view, the keyboard is hidden, and the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
                // 隐藏键盘后，移除输入框的焦点
                recyclerView.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * editMode is reapplied after a non-null response; a null cart only shows the empty view and
     * leaves the current mode and selection as they are.
     */
    private void requestList(final boolean editMode) {
        GetShoppingCartRequest.getShoppingCart(new UiResponseListener<ShoppingCart>(_activity, false) {
            @Override
            public void onResponseSuccess(ShoppingCart shoppingCart, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(shoppingCart, msg, tag, fromCache);
                swipeRefreshLayout.setRefreshing(false);

                if (shoppingCart == null) {
                    displayRequestNoData(true);
                } else {
                    // 取消全选状态
                    textAllSelected.setSelected(false);

                    // 列表
                    adapter.setList(shoppingCart.getData());

                    // 刷新标题中的数量
                    PublicInfoPreference.setShoppingCartCount(shoppingCart.getTotalNum());
                    // The count just stored is read back, so the title and the stored value agree.
                    setActionbarTitle(PublicInfoPreference.getShoppingCartCount());

                    // The total is recomputed from the new items' selection flags, since
                    // select-all was cleared above.
                    startSumMoney();

                    // displayRequestNoData runs before actionbarRightBtnShow because it re-enables
                    // refresh; in edit mode the following call disables it again.
                    if (shoppingCart.getData() == null || shoppingCart.getData().isEmpty()) {
                        displayRequestNoData(true);
                    } else {
                        displayRequestNoData(false);
                    }

                    actionbarRightBtnShow(editMode);
                }
            }
        }).sendRequest();
    }


    /**
     * 结算
     */
    @OnClick(R.id.btnSendConfirm)
    public void btnSendConfirmOnClick() {
        // 筛选被选中的
        List<ShoppingCartItem> selectedList = adapter.getSelectedList();

        // Checkout needs at least one selected item; 700 ms after opening the confirm page,
        // selection is cleared and the adapter's operation flag is turned off, while the title
        // button's state is left unchanged.
        if (selectedList != null && !selectedList.isEmpty()) {
            // 跳去订单确认页
            startActivity(OrderListConfirmActivity.getIntent(_activity, selectedList));
            // 取消全选状态
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedAllItem(false);
                    adapter.setOperationAllItem(false);
                }
            }, 700);
            MobclickAgent.onEvent(_activity, "app_cart_settlement");
        } else {
            ToastUtils.showShort("您还没有选择商品哦");
        }
    }

    /**
     * 全选
     */
    @OnClick(R.id.textAllSelected)
    public void textAllSelectedOnClick() {
        // Select-all is allowed when at least one item has getIsExpired() equal to 0, or when it
        // is already selected so it can always be turned off; with every item expired and nothing
        // selected, the click does nothing.
        boolean isCanOperation = false;
        List<ShoppingCartItem> currentList = adapter.getList();
        for (ShoppingCartItem item : currentList) {
            if (item.getIsExpired() == 0) {
                isCanOperation = true;
                break;
            }
        }

        if (textAllSelected.isSelected() || isCanOperation) {
            // 选中或取消
            selectedAllItem(!textAllSelected.isSelected());
        }
    }

    /**
     * 删除
     */
    @OnClick(R.id.btnDeleteAll)
    public void btnDeleteAllOnClick() {
        final List<ShoppingCartItem> selectedList = adapter.getSelectedList();

        if (selectedList == null || selectedList.isEmpty()) {
            ToastUtils.showShort("您还没有选择商品哦");
        } else {
            // The prompt counts goods, not cart entries: two selected entries holding 3 and 2
            // goods give a count of 5.
            final StringBuilder sb = new StringBuilder();
            int count = 0;
            for (ShoppingCartItem sci : selectedList) {
                count += sci.getPdList().size();
            }
            sb.append(count);
            sb.append("个商品删除？");
            // Deletion runs only after the positive button; each selected entry's goods are
            // flattened into one array for the request.
            DialogUtil.showSingleOptionDialog(_activity, sb.toString(), new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick() {
                    // 请求删除
                    List<ShoppingCartDeleteItemObject> goodsList = new ArrayList<>();
                    for (ShoppingCartItem sci : selectedList) {
                        // 商品
                        for (ShoppingCartItemGoods goods : sci.getPdList()) {
                            goodsList.add(new ShoppingCartDeleteItemObject(goods));
                        }
                    }

                    // On success the list is reloaded with editMode true, so the page stays in
                    // edit mode after deleting.
                    DeleteCartItemsByIdRequest.deleteItemsById(new UiResponseListener<NoDataResponse>(_activity, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean fromCache) {
                            super.onResponseSuccess(noDataResponse, msg, tag, fromCache);
                            MobclickAgent.onEvent(_activity, "app_cart_globaleditdelete");
                            // 重新获取购物车列表
                            requestList(true);
                        }
                    }.setButtonEnabled(btnDeleteAll), goodsList.toArray(new ShoppingCartDeleteItemObject[goodsList.size()])).sendRequest();
                }
            });
        }
    }

    /**
     * 收藏
     */
    @OnClick(R.id.btnCollectAll)
    public void btnCollectAllOnClick() {
        // Collect flattens the selected goods the same way as delete, but sends at once without a
        // confirmation dialog.
        final List<ShoppingCartItem> selectedList = adapter.getSelectedList();

        if (selectedList == null || selectedList.isEmpty()) {
            ToastUtils.showShort("您还没有选择商品哦");
        } else {
            // 请求收藏
            List<ShoppingCartDeleteItemObject> goodsList = new ArrayList<>();
            for (ShoppingCartItem sci : selectedList) {
                // 商品
                for (ShoppingCartItemGoods goods : sci.getPdList()) {
                    goodsList.add(new ShoppingCartDeleteItemObject(goods));
                }
            }

            DeleteCartItemsRequest.deleteItems(new UiResponseListener<NoDataResponse>(_activity, false) {
                @Override
                public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean fromCache) {
                    super.onResponseSuccess(noDataResponse, msg, tag, fromCache);
                    // The server message is shown as a toast, then the list reloads in edit mode.
                    MobclickAgent.onEvent(_activity, "app_cart_globaleditcollect");
                    ToastUtils.showShort(msg);
                    // 重新获取购物车列表
                    requestList(true);
                }
            }.setButtonEnabled(btnCollectAll), goodsList.toArray(new ShoppingCartDeleteItemObject[goodsList.size()])).sendRequest();
        }
    }

    /**
     * 切换标题栏右侧按钮的编辑状态及底部按钮的显示
     */
    private void actionbarRightBtnShow(boolean isSelected) {
        // This selected flag is what OnRightTitleClick reads to decide the next toggle.
        rightLayout2Text.setSelected(isSelected);
        if (adapter != null) {
            adapter.setOperationAllItem(isSelected);
        }

        // Edit mode hides the total and checkout controls, shows delete and collect, and disables
        // pull-to-refresh; default mode reverses all of these.
        if (isSelected) {
            // 编辑状态
            rightLayout2Text.setText(operationBtnNameSuccess);
            textMoneyTitle.setVisibility(View.GONE);
            textMoney.setVisibility(View.GONE);

            btnSendConfirm.setVisibility(View.GONE);
            textPostage.setVisibility(View.GONE);
            btnDeleteAll.setVisibility(View.VISIBLE);
            btnCollectAll.setVisibility(View.VISIBLE);

            // 编辑状态禁止下拉刷新
            swipeRefreshLayout.setEnabled(false);
        } else {
            // 默认状态
            rightLayout2Text.setText(operationBtnNameDefault);
            textMoneyTitle.setVisibility(View.VISIBLE);
            textMoney.setVisibility(View.VISIBLE);
            btnSendConfirm.setVisibility(View.VISIBLE);
            textPostage.setVisibility(View.VISIBLE);
            btnDeleteAll.setVisibility(View.GONE);
            btnCollectAll.setVisibility(View.GONE);

            // 默认状态允许下拉刷新
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    protected void displayRequestNoData(boolean isShow) {
        // Besides toggling views, this sets currentBottomLayoutIsShow, which onLayoutChange uses
        // after the keyboard closes; both branches change refresh enabling.
        super.displayRequestNoData(isShow);
        if (isShow) {
            bottomLayout.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            rightLayout2Text.setVisibility(View.INVISIBLE);
            // 禁止列表刷新
            swipeRefreshLayout.setEnabled(false);
            currentBottomLayoutIsShow = false;
        } else {
            tvNoData.setVisibility(View.GONE);
            rightLayout2Text.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            // 允许列表刷新
            swipeRefreshLayout.setEnabled(true);
            currentBottomLayoutIsShow = true;
        }
    }

    /**
     * 全选所有商品
     */
    private void selectedAllItem(boolean isAllSelected) {
        // For a null or empty list nothing changes, including the select-all view's state.
        List<ShoppingCartItem> currentList = adapter.getList();

        if (currentList != null && !currentList.isEmpty()) {
            adapter.setSelectedAll(isAllSelected);
            textAllSelected.setSelected(isAllSelected);
            // 计算总价
            startSumMoney();
        }
    }

    /**
     * 计算费用
     */
    private void startSumMoney() {
        com.apkfuns.logutils.LogUtils.i("开始计算金额..");
        // With no items the default amount is shown and the checkout button text is left as it
        // was.
        if (adapter == null || adapter.getList() == null || adapter.getList().isEmpty()) {
            textMoney.setText("" + defaultMoney);
        } else {
            // Only selected goods count; for a selected good at 12.5 with count 2 and another at
            // 3.0 with count 1, sumMoney is 28.0 and sumNumber is 3.
            double sumMoney = 0.00;// 总价
            int sumNumber = 0;// 总数量
            // 外层循环，循环商家或商品条目
            for (ShoppingCartItem item : adapter.getList()) {
                if (item.getPdList() != null && !item.getPdList().isEmpty()) {
                    // 循环该商家中的商品
                    for (ShoppingCartItemGoods sciGoods : item.getPdList()) {
                        if (sciGoods.isSelectedItem()) {
                            double goodsPrice = sciGoods.getPrice();
                            int selectCount = sciGoods.getSelectCount();

                            sumMoney += (goodsPrice * selectCount);
                            sumNumber = sumNumber + selectCount;
                        }
                    }
                }
            }

            textMoney.setText("" + MoneyUtils.getMoneyToString(sumMoney));
            String NumberText = "";
            // With nothing selected the checkout button text is set to empty.
            if (sumNumber >= 1) {
                NumberText = "" + sumNumber + ")";
            }
            btnSendConfirm.setText(NumberText);
        }
    }

    /**
     * 设置Actionbar的标题栏
     */
    private void setActionbarTitle(int sumNumber) {
        // A count of zero or less gives an empty title; otherwise the text is built from the
        // count.
        String title = "";
        if (sumNumber > 0) {
            title = "" + sumNumber + ")";
        }
        tvTitle.setText(title);
    }

    /**
     * With screenHeight 1920, keyHeight is 640: a bottom drop from 1920 to 1000 (920 > 640) counts
     * as the keyboard opening, and a rise of more than 640 counts as closing. Zero values are
     * skipped as first layouts.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 现れたとき
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            // 调整好recycler view的高度
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            // The list gets a fixed height of screenHeight minus keyHeight, 1280 in the example
            // above, and the bottom bar is hidden.
            lp.height = recyclerViewOpenKeyboardHeight;
            recyclerView.setLayoutParams(lp);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                // 键盘收起时，移除焦点
                recyclerView.clearFocus();
                // The bottom bar returns only if the last displayRequestNoData call showed it, so
                // an empty cart keeps it hidden.
                bottomLayout.setVisibility(currentBottomLayoutIsShow ? View.VISIBLE : View.GONE);
            }
        }
    }
}
