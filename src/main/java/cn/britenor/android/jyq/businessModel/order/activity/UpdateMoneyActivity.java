/*
 * Lets the user change the unit price of each item in an order received through the intent, and
 * the postage fee, while showing a running total, and then sends the new values to the server.
 * onCreate reads the OrderItem extra and copies its prices into updateMoneyArray, one slot per
 * item at the same index as getItems(). The postage fee is copied into postFeeMoney. It then
 * builds a goods row plus an editable price row for each item, followed by one postage row. Every
 * text change writes into the array or the fee and calls sumUpdateMoneyOpeate, which refreshes
 * sumupdateMoney and the displayed total. Save sends these values, and on success it notifies the
 * static callback and closes the screen.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.object.UpdateMoneyObject;
import cn.britenor.android.jyq.businessModel.order.request.UpdateOrderMoneyRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UpdateMoneyActivity extends BaseActivity {

    /**
     * Key under which getActivity stores the OrderItem and onCreate reads it back.
     */
    private static final String INTENT_OBJECT = "intent_object";
    /**
     * Held statically rather than in the intent, so it is shared by every instance and replaced by
     * each later getActivity call. It is read only after a successful save.
     */
    private static UpdateMoneyActivityCallback activityCallback;

    /**
     * Builds the launch intent and records the callback. FLAG_ACTIVITY_NEW_TASK lets a context
     * that is not an Activity start the screen.
     */
    public static Intent getActivity(Context context, OrderItem orderItem, UpdateMoneyActivityCallback _activityCallback) {
        activityCallback = _activityCallback;
        Intent intent = new Intent(context, UpdateMoneyActivity.class);
        intent.putExtra(INTENT_OBJECT, orderItem);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The order being edited. Its item list sets both the row order and the index meaning of
     * updateMoneyArray.
     */
    private OrderItem extraOrderItem;

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    @Bind(R.id.orderUserName)
    TextView orderUserName;

    @Bind(R.id.llGoodsLayout)
    LinearLayout llGoodsLayout;

    @Bind(R.id.totalPricePre)
    TextView totalPricePre;

    @Bind(R.id.textTotalPrice)
    TextView textTotalPrice;

    // 订单基本信息
    @Bind(R.id.textOrderInfoNumber)
    TextView textOrderInfoNumber;

    @Bind(R.id.textOrderInfoCopy)
    TextView textOrderInfoCopy;

    @Bind(R.id.textOrderInfoCeaterTime)
    TextView textOrderInfoCeaterTime;

    @Bind(R.id.textOrderInfoPlayTime)
    TextView textOrderInfoPlayTime;

    @Bind(R.id.textOrderInfoSendGoodTime)
    TextView textOrderInfoSendGoodTime;

    @Bind(R.id.textOrderInfoSuccessTime)
    TextView textOrderInfoSuccessTime;

    @Bind(R.id.textOrderInfoCloseTime)
    TextView textOrderInfoCloseTime;

    /**
     * Glide request manager tied to this activity, used to load each item's cover image.
     */
    private RequestManager requestManager;
    /**
     * Used by onTouchEvent to hide the soft keyboard.
     */
    private InputMethodManager manager;
    private Activity context;
    private LayoutInflater inflater;

    /**
     * 运费图标
     */
    private int image_post_money_normal = R.mipmap.icon_postage_free_normal;
    /**
     * 运费图标
     */
    private int image_post_money_small = R.mipmap.icon_postage_free_small;

    /**
     * 是否是包邮
     */
    private boolean isPostFree = false;

    /**
     * 保存修改后的数据
     */
    private double[] updateMoneyArray;

    /**
     * 保存修改后的数据
     */
    private double postFeeMoney = 0;

    /**
     * 保存修改后的总数据
     */
    private double sumupdateMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_update_money);
        // Binding has to follow setContentView, because the binder looks the ids up in the view
        // tree that setContentView just installed.
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(getApplicationContext());
        requestManager = Glide.with(context);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        actionbarTitle.setText("修改价格");
        actionbarTitle.setTextColor(getResources().getColor(R.color.shop_seller_primary_color));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            extraOrderItem = bundle.getParcelable(INTENT_OBJECT);
            // A bundle that lacks the order object stops creation with a RuntimeException instead
            // of showing an empty screen.
            if (extraOrderItem == null) {
                throw new RuntimeException("没有传递对象");
            }
        }

        // The array is sized before initDate and bindData run, because both of them index into it.
        updateMoneyArray = new double[extraOrderItem.getItems().size()];
        // initDate has to run before bindData so that the edit fields and the first total start
        // from the order's current prices.
        initDate();
        bindData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that reach the activity unconsumed, such as taps on empty space, arrive
        // here. Each such tap hides the keyboard for whichever view has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 屏幕点击时
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        // Closes the screen without saving, and the callback is not called.
        finish();
    }

    @OnClick(R.id.btnSave)
    public void btnSaveOnClick() {

        // The check is on the total only. With items at 10.00 and 0 and postage 0, the total of
        // 10.00 passes, but clearing every field gives 0 and is rejected with a toast.
        if (sumupdateMoney <= 0) {
            ToastUtils.showShort("价格不能为0");
            return;
        }
        List<UpdateMoneyObject> list = new ArrayList();
        // Item i is paired with updateMoneyArray[i]. This works because both follow getItems()
        // order.
        for (int i = 0; i < extraOrderItem.getItems().size(); i++) {
            OrderShopInfo shopInfo = extraOrderItem.getItems().get(i);
            UpdateMoneyObject updateMoneyObject = new UpdateMoneyObject();
            updateMoneyObject.setItemId(shopInfo.getId());
            updateMoneyObject.setUnitPrice(updateMoneyArray[i]);
            list.add(updateMoneyObject);
        }

        // Sends the order number, the edited postage, the recomputed total and the per-item prices
        // in one request.
        UpdateOrderMoneyRequest.requestUpdateMoney(extraOrderItem.getOrderNum(), postFeeMoney, sumupdateMoney, list, new UiResponseListener<NoDataResponse>(context, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(response, message, extra, isCache);
                ToastUtils.showShort(message);
                // The callback may never have been set, so it is checked before use.
                if (activityCallback != null) {
                    activityCallback.updateMoneySuccess();
                }
                // Finishing follows the success toast and the callback, so the screen closes only
                // after the server reports success.
                UpdateMoneyActivity.this.finish();
            }
        }).sendRequest();
    }

    /**
     * Copies the order's unit prices and postage into the working fields. Edits change only these
     * copies, never the order object itself.
     */
    private void initDate() {
        for (int i = 0; i < extraOrderItem.getItems().size(); i++) {
            updateMoneyArray[i] = extraOrderItem.getItems().get(i).getUnitPrice();
        }
        postFeeMoney = extraOrderItem.getPostFee();
    }

    private void bindData() {
        textOrderInfoCopy.setVisibility(View.GONE);
        orderUserName.setText("买家:" + extraOrderItem.getBuyerUserName());
        // Goods rows and their price rows go into llGoodsLayout first. The postage row is appended
        // after them, so it always comes last.
        bindGoodData();
        bindPostFee();
        // Computes the first total, so the paid-amount line is filled before any edit is made.
        sumUpdateMoneyOpeate();

        totalPricePre.setText("修改前总价格: ￥" + MoneyUtils.getMoneyToString(extraOrderItem.getTotalPrice()));
        // setFlags replaces every paint flag rather than adding to them, so this leaves only
        // strike-through set.
        totalPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        bindOrderDate();
    }

    /**
     * 填充商品的View
     */
    private void bindGoodData() {
        // Clears the container first, so calling this again rebuilds the rows instead of adding
        // copies.
        llGoodsLayout.removeAllViews();
        if (extraOrderItem.getItems() == null || extraOrderItem.getItems().isEmpty()) {
            return;
        }
        for (int i = 0; i < extraOrderItem.getItems().size(); i++) {
            final OrderShopInfo shopInfo = extraOrderItem.getItems().get(i);
            final GoodViewHolder holder = new GoodViewHolder(inflater.inflate(R.layout.layout_order_good_item, llGoodsLayout, false));
            Photo cover = shopInfo.getCover();
            // Stays an empty string when the item has no cover, and that value is still passed to
            // Glide.
            String imgUrl = "";
            if (cover != null) {
                imgUrl = new ImageOssPathUtil(cover.getUrl()).start().percentageToList().end();
            }

            requestManager.load(imgUrl).placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivShopPic);
            // The label is shown only when the item's phase maps to a non-empty title. Its text is
            // not set here, so it keeps whatever the layout gives it.
            if (TextUtils.isEmpty(GoodPhaseStateEnum.createOrderState(shopInfo.getCommodityPhase()).getTitle())) {
                holder.textIsXiaochi.setVisibility(View.GONE);
            } else {
                holder.textIsXiaochi.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(shopInfo.getSpecification())) {
                holder.textSpecifition.setVisibility(View.GONE);
            } else {
                holder.textSpecifition.setVisibility(View.VISIBLE);
                holder.textSpecifition.setText(shopInfo.getSpecification());
            }

            holder.textShopTitle.setText(shopInfo.getTitle());
            holder.textUnitPrice.setText("￥ " + MoneyUtils.getMoneyToString(shopInfo.getUnitPrice()));

            // The struck-through original price appears only when getIsModifyPrice() is 1. Any
            // other value hides it.
            if (shopInfo.getIsModifyPrice() == 1) {
                holder.textUnitPricePre.setVisibility(View.VISIBLE);
                // Here anti-aliasing is added next to strike-through, because setFlags would
                // otherwise clear it.
                holder.textUnitPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                holder.textUnitPricePre.setText("￥ " + MoneyUtils.getMoneyToString(shopInfo.getOriginPrice()));
            } else {
                holder.textUnitPricePre.setVisibility(View.GONE);
            }

            holder.textCount.setText("x" + shopInfo.getCount());
            // Each goods row is added just before its price row, so the container alternates goods
            // row, price row for every item.
            llGoodsLayout.addView(holder.rootView);

            bindGoodUpdateMoney(i);
        }
    }

    /**
     * position is final so that each watcher writes only to its own item's slot in
     * updateMoneyArray.
     */
    private void bindGoodUpdateMoney(final int position) {
        final UpdateMoneyViewHolder holder = new UpdateMoneyViewHolder(inflater.inflate(R.layout.layout_order_update_money, llGoodsLayout, false));
        holder.textTitle.setText("改为:￥");
        // Uses the same NumInputFilterUtil(5, 2) filter as the postage row.
        holder.editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        // The text is set before the watcher is attached, so filling in the starting price does
        // not trigger a recalculation.
        holder.editMoney.setText(MoneyUtils.getMoneyToString(updateMoneyArray[position]));
        // Puts the cursor after the prefilled amount.
        holder.editMoney.setSelection(holder.editMoney.getText().length());
        // The postage toggle icon is hidden on item rows and is shown only on the postage row.
        holder.ivPostageFree.setVisibility(View.GONE);
        holder.editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // An empty field counts as 0, so clearing it removes that item's price from
                    // the total.
                    if (TextUtils.isEmpty(s.toString())) {
                        updateMoneyArray[position] = 0;
                    } else {
                        // Input such as "." makes Double.valueOf fail. The catch below then shows
                        // a toast and leaves the slot and the total at their previous values.
                        updateMoneyArray[position] = Double.valueOf(s.toString());
                    }
                    sumUpdateMoneyOpeate();
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("错误的格式输入");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        llGoodsLayout.addView(holder.rootView);

    }


    private void bindPostFee() {
        final UpdateMoneyViewHolder holder = new UpdateMoneyViewHolder(inflater.inflate(R.layout.layout_order_update_money, llGoodsLayout, false));
        holder.textTitle.setText("运费:￥");
        holder.editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});// 金额小数点两位
        // The fee is set before the watcher is attached, so this starting text does not trigger
        // the listener.
        holder.editMoney.setText(MoneyUtils.getMoneyToString(postFeeMoney));
        holder.ivPostageFree.setVisibility(View.VISIBLE);
        // isPostFree starts false, so the normal icon is shown first.
        holder.ivPostageFree.setImageResource(isPostFree ? image_post_money_small : image_post_money_normal);
        holder.editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s.toString())) {
                        postFeeMoney = 0;
                    } else {
                        postFeeMoney = Double.valueOf(s.toString());
                    }
                    sumUpdateMoneyOpeate();
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("错误的格式输入");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each tap flips isPostFree and then applies the new state to this row.
        holder.ivPostageFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is flipped first, then passed in, and the method's parameter of the
                // same name hides the field.
                isPostFree = !isPostFree;
                isPostageFree(holder, isPostFree);
            }
        });
        llGoodsLayout.addView(holder.rootView);
    }

    /**
     * Setting the text fires the row's watcher. "0.00" sets postFeeMoney to 0, and "" also sets it
     * to 0, so turning free postage off leaves the fee at 0 until the user types a new amount.
     */
    private void isPostageFree(UpdateMoneyViewHolder holder, boolean isPostFree) {
        if (isPostFree) {
            holder.editMoney.setInputType(0);  //禁用
            holder.editMoney.setEnabled(false);
            holder.editMoney.setText("0.00");
            holder.ivPostageFree.setImageResource(image_post_money_small);
        } else {
            holder.editMoney.setInputType(InputType.TYPE_CLASS_TEXT); //启用
            holder.editMoney.setText("");
            holder.editMoney.setEnabled(true);
            holder.ivPostageFree.setImageResource(image_post_money_normal);
        }
        // Recomputes once more after the watcher has already done so, which leaves the total
        // unchanged.
        sumUpdateMoneyOpeate();
    }

    /**
     * The total is postage plus every item slot. For example, items at 10.00 and 5.50 with postage
     * 8 give 23.50. Save sends this stored value, not a fresh sum.
     */
    private void sumUpdateMoneyOpeate() {
        double sumMoney = 0;
        for (int i = 0; i < updateMoneyArray.length; i++) {
            sumMoney += updateMoneyArray[i];
        }
        sumupdateMoney = postFeeMoney + sumMoney;
        textTotalPrice.setText("买家实付: ￥" + MoneyUtils.getMoneyToString(sumupdateMoney));
    }

    private void bindOrderDate() {
        textOrderInfoNumber.setText("订单编号 : " + extraOrderItem.getOrderNum());
        // Each timestamp row is shown or hidden on its own, so only the steps the order has
        // reached are listed.
        showOrHideTextView(textOrderInfoCeaterTime, "创建时间", extraOrderItem.getCreateTime());
        showOrHideTextView(textOrderInfoPlayTime, "付款时间", extraOrderItem.getPaymentTime());
        showOrHideTextView(textOrderInfoSendGoodTime, "发货时间", extraOrderItem.getPostTime());
        showOrHideTextView(textOrderInfoSuccessTime, "完成时间", extraOrderItem.getDealTime());
        showOrHideTextView(textOrderInfoCloseTime, "关闭时间", extraOrderItem.getFinishTime());
    }

    private void showOrHideTextView(TextView t, String prefix, long time) {
        // A time of 0 or less is treated as absent and hides the row.
        if (time <= 0) {
            t.setVisibility(View.GONE);
            return;
        }
        LogUtils.i(time);
        t.setVisibility(View.VISIBLE);
        t.setText(prefix + " : " + DateUtil.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", time));
    }

    /**
     * Holds the views of one goods row. Binding happens in the constructor, so the fields are
     * ready as soon as the holder is built.
     */
    static class GoodViewHolder {

        View rootView;

        GoodViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }

        @Bind(R.id.ivShopPic)
        ImageView ivShopPic;

        @Bind(R.id.textIsXiaochi)
        TextView textIsXiaochi;

        @Bind(R.id.textSpecifition)
        TextView textSpecifition;  //商品规格

        @Bind(R.id.textShopTitle)
        TextView textShopTitle;

        @Bind(R.id.textUnitPrice)
        TextView textUnitPrice;

        @Bind(R.id.textUnitPricePre)
        TextView textUnitPricePre;

        @Bind(R.id.textCount)
        TextView textCount;

        @Bind(R.id.textRefund)
        TextView textRefund;

        @Bind(R.id.textRefundSuccess) // 退款成功
        TextView textRefundSuccess;

        @Bind(R.id.textRefundDefault)
        TextView textRefundDefault;
    }

    /**
     * Used both for each item's price row and for the postage row, with a new holder per row.
     * After bindGoodUpdateMoney or bindPostFee returns, only the listeners created there keep a
     * holder reachable.
     */
    static class UpdateMoneyViewHolder {

        View rootView;

        UpdateMoneyViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }

        @Bind(R.id.textTitle)
        TextView textTitle;

        @Bind(R.id.editMoney)
        EditText editMoney;

        @Bind(R.id.ivPostageFree)
        ImageButton ivPostageFree;

    }

}
