/*
 * Lets a seller re-price an order: dataConversion turns the OrderItem from the launching intent
 * into an UpdateMoneyModel whose item rows record a cut (state 1) or raise (state 2) amount plus a
 * discount on a ten-point scale, and the adapter shows and edits those rows. startSum is the
 * shared recompute: it adds item totals, the net change and the freight (zero while the
 * free-freight switch is on) into the model's totals and the summary texts, and the switch, the
 * freight box, the quick-change result and the adapter all call it. onActivityResult spreads a
 * target total from the quick-change screen over items in proportion to their totals.
 * btnSendOnClick checks that every cut item keeps at least 0.01 per unit, then posts the changes
 * and finishes on success. The address panel is hidden by a negative top padding, and a root
 * layout listener reacts to the keyboard shrinking or restoring the window.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.order.adapter.UpdateMoneyListAdapter;
import cn.britenor.android.jyq.businessModel.order.model.UpdateMoneyItemModel;
import cn.britenor.android.jyq.businessModel.order.model.UpdateMoneyModel;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.request.UpdateMoneyRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.TextViewUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 说明: 改价页面
 */

public class UpdateMoneyMainActivity extends BaseActivity2 implements View.OnLayoutChangeListener, UpdateMoneyListAdapter.Callback {

    /**
     * Extra key under which openActivity stores the Parcelable OrderItem and dataConversion reads
     * it back.
     */
    private static final String INTENT_OBJECT = "intent_object";

    /**
     * 页面切换参数控制
     */
    private static final int ACTIVITY_RESULT_QUICK_CHANGE_PRICE = 2;        //快速改价

    /**
     * Static so openActivity can set it before any instance exists; a second openActivity replaces
     * the first callback, and onDestroy clears it.
     */
    private static UpdateMoneyActivityCallback activityCallback;    //活动回调
    private UpdateMoneyListAdapter adapter;                         //清单适配器
    /**
     * Makes onWindowFocusChanged capture the address panel's size and padding only on the first
     * focus gain, so later focus changes don't overwrite the stored values.
     */
    private boolean isInit = false;                                 //是否初始化
    /**
     * Measured height of layoutAddress; a top padding of paddingTop minus this value pushes the
     * whole panel out of view.
     */
    private int defaultHeight = 0;                                  //默认布局高度

    /**
     * 输入框控制
     */
    private boolean isChange;       //运费输入框监听控制，避免重复监听

    /**
     * 是否点击运费输入框导致的键盘弹出
     */
    private boolean isClickEditFreightInput;

    /**
     * 页面数据模型
     */
    private UpdateMoneyModel updateMoneyModel;

    /**
     * 页面布局
     */
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;            //actionbar 标题
    @Bind(R.id.rootLayout)
    View rootLayout;                    //整个父布局
    @Bind(R.id.textOrderNumer)
    TextView textOrderNumer;            //订单编号
    @Bind(R.id.textTime)
    TextView textTime;                  //交易时间
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;          //清单列表
    @Bind(R.id.bottomLayout)
    LinearLayout bottomLayout;          //底部布局
    @Bind(R.id.layoutMoreAddress)
    LinearLayout layoutMoreAddress;     //展开收货地址的按钮布局
    @Bind(R.id.imageMoreAddressIcon)
    ImageView imageMoreAddressIcon;     //编辑收货地址图标
    @Bind(R.id.layoutAddress)
    LinearLayout layoutAddress;         //编辑地址布局
    @Bind(R.id.switchButton)
    SwitchButton switchButton;          //免运费Switch控制器
    @Bind(R.id.editFreightInput)
    EditText editFreightInput;          //运费输入框
    @Bind(R.id.textAddressUserNameValue)
    TextView textAddressUserNameValue;  //收货人姓名
    @Bind(R.id.textAddressAddressValue)
    TextView textAddressAddressValue;   //收货人地址
    @Bind(R.id.textAddressMessageValue)
    TextView textAddressMessageValue;   //买家留言
    @Bind(R.id.textCalculationMethodPrice)
    TextView textCalculationMethodPrice;//详情-添加运费
    @Bind(R.id.textCalculationMethodResult)
    TextView textCalculationMethodResult;//详情-添加运费的结果显示控制
    @Bind(R.id.textPayPriceMoney)
    TextView textPayPriceMoney;         //总计显示
    @Bind(R.id.btnSend)
    Button btnSend;                     //确认修改

    /**
     * 页面跳转操作
     *
     * @param item
     */
    public static void openActivity(Context context, OrderItem item, UpdateMoneyActivityCallback callback) {
        activityCallback = callback;

        Intent intent = new Intent(context, UpdateMoneyMainActivity.class);
        intent.putExtra(INTENT_OBJECT, item);
        // Needed because the passed context may not be an Activity, and starting an activity from
        // such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 生命周期方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_money_activity_main);
        ButterKnife.bind(this);
        actionbarTitle.setText("改价");


        //数据填充
        screenHeight = ScreenUtil.getScreenHeight(_activity);
        // A layout change of more than a third of the screen counts as the keyboard; with a 1920
        // px screen the threshold is 640 and the list height while typing is 1280.
        keyHeight = screenHeight / 3;
        recyclerViewOpenKeyboardHeight = screenHeight - keyHeight;
        recyclerViewFistItemTopMargin = DensityUtil.dp2px(10.0f);

        // dataConversion has already called finish when it returns null, and returning here leaves
        // adapter null, which startSum and the other guards check for.
        updateMoneyModel = dataConversion();
        if (updateMoneyModel == null)
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The adapter shares the model's item list, so edits made in rows are the same objects
        // startSum and btnSendOnClick read, and this activity is its Callback for startSum and
        // clickItemEditView.
        recyclerView.setAdapter(adapter = new UpdateMoneyListAdapter(_activity, updateMoneyModel.getShopInfo(), this));
        // Must come after the adapter is set, because initData ends with startSum, which does
        // nothing while adapter is null.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_RESULT_QUICK_CHANGE_PRICE && resultCode == RESULT_OK
                && adapter != null && adapter.getList() != null && !adapter.getList().isEmpty()) {

            //是否打开了免运费
            double postFee = switchButton.isChecked() ? 0 : updateMoneyModel.inputPostFee;

            // result_money is the new order total chosen on the quick-change screen, freight
            // included.
            double n = data.getDoubleExtra("result_money", 0);
            if (n < -9999999999.99 || n > 9999999999.99) {
                ToastUtils.showShort("输入数据过大，被怀疑为异常行为，如需请联系示例商城");
                return;
            }
            // A zero result leaves every item unchanged.
            if (n == 0) {
                return;
            }

            double b;
            // A target at or below the freight can only be reached by dropping freight, so the
            // base becomes the goods total and free freight is switched on, which also fires the
            // switch listener and its startSum.
            if (n <= postFee) {
                b = updateMoneyModel.totalMoney;
                if (!switchButton.isChecked())
                    switchButton.setChecked(true);
            } else {
                b = updateMoneyModel.totalMoneyContainsFreepost;
            }

            //需要分摊到各商品的差价
            double b2 = b - n;


            for (UpdateMoneyItemModel itemModel : adapter.getList()) {

                // Each item takes the share of the difference matching its share of the goods
                // total; continuing the example, 60 × 30 / 100 = 18.
                double a = itemModel.totalPrice * b2 / updateMoneyModel.totalMoney;
                a = new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // A negative share means the target is above the base, so the item is raised and
                // its discount comes out above 10.
                if (a < 0) {
                    itemModel.itemOperationState = 2;
                    itemModel.inputPriceNumber = Math.abs(a);
                    double discount = ((itemModel.totalPrice + itemModel.inputPriceNumber) / itemModel.totalPrice) * 10;
                    itemModel.inputDiscountNumber = Math.abs(discount);
                } else {
                    itemModel.itemOperationState = 1;
                    itemModel.inputPriceNumber = Math.abs(a);
                    // For the 18 cut on 60 this gives (60 − 18) / 60 × 10 = 7.
                    double discount = ((itemModel.totalPrice - itemModel.inputPriceNumber) / itemModel.totalPrice) * 10;
                    itemModel.inputDiscountNumber = Math.abs(discount);
                }
            }
            // startSum refreshes the texts from the rounded shares and writes its own total, so
            // the exact target must be stored after it, not before.
            startSum();
            updateMoneyModel.totalMoneyContainsAllSum = n;
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The root layout listener is registered on resume so onLayoutChange can detect the
        // keyboard from height changes.
        rootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so it doesn't keep the caller reachable after this screen is
        // gone.
        activityCallback = null;
        System.gc();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch down is checked; when the base-class isShouldHideInput accepts it, the
        // keyboard is hidden and focus cleared, which also makes the freight box reformat its text
        // through its focus listener.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
                editFreightInput.clearFocus();
                recyclerView.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured sizes are only available after layout, and the first window focus gain is the
        // first point here where they are read.
        if (hasFocus && !isInit) {
            isInit = true;
            defaultHeight = layoutAddress.getMeasuredHeight();
            paddingTop = layoutAddress.getPaddingTop();
            paddingBottom = layoutAddress.getPaddingBottom();
            paddingLeft = layoutAddress.getPaddingLeft();
            paddingRight = layoutAddress.getPaddingRight();
            // Example: a top padding of 20 and a height of 300 give −280, starting the panel
            // collapsed.
            layoutAddress.setPadding(paddingLeft, paddingTop - defaultHeight, paddingRight, paddingBottom);
            layoutMoreAddress.setSelected(false);
        }
    }

    /**
     * 页面事件点击
     */

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }

    @OnClick(R.id.layoutMoreAddress)
    public void layoutMoreAddressOnClick() {
        // The selected state of layoutMoreAddress tracks whether the panel is expanded;
        // startAnimator sets it on every frame.
        if (layoutMoreAddress.isSelected()) {
            startAnimator(layoutAddress.getPaddingTop(), paddingTop - defaultHeight, false);
        } else {
            startAnimator(layoutAddress.getPaddingTop(), paddingTop, true);
        }

        MobclickAgent.onEvent(_activity, "app_editprice_more");  // 点击编辑-更多
    }

    @OnClick(R.id.btnQuickChangePrice)
    public void btnQuickChangePriceOnClick() {
        MobclickAgent.onEvent(_activity, "app_editprice_fastest"); // 点击编辑-快速改
        // The current total is passed as the starting value, and the request code is the one
        // onActivityResult checks.
        UpdateMoneyCelerityUpdateActivity.openActivity(this, updateMoneyModel.totalMoneyContainsAllSum, ACTIVITY_RESULT_QUICK_CHANGE_PRICE);
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {

        if (updateMoneyModel.getShopInfo() == null || updateMoneyModel.getShopInfo().isEmpty())
            return;

        if (adapter == null || ObjectUtil.isEmptyList(adapter.getList()))
            return;


        // Raised items are skipped because raising can't push a unit price toward zero.
        for (UpdateMoneyItemModel itemModel : (adapter.getList())) {
            //加价的商品不做校验
            if (itemModel.itemOperationState == 2)
                continue;

            // Remaining unit price after the cut; a total of 10 for 2 units cut by 9.99 leaves
            // 0.005, which blocks the send.
            double a = (itemModel.totalPrice - itemModel.inputPriceNumber) / (double) itemModel.getNumber();
            boolean isPass = a >= 0.01;
            LogUtils.i("isPass=" + isPass + ",   " + itemModel.getGoodName() + "  : " + a);
            if (!isPass) {
                ToastUtils.showShort("商品价格不能为0哦~");
                return;
            }
        }


        //是否打开了免运费
        double b = switchButton.isChecked() ? 0 : updateMoneyModel.inputPostFee;

        //修改项目
        List<UpdateMoneyRequest.Item> items = new ArrayList<>();
        UpdateMoneyRequest.Item item;
        for (UpdateMoneyItemModel itemModel : adapter.getList()) {

            item = new UpdateMoneyRequest.Item();
            item.itemId = itemModel.getId();
            item.disTotalPrice = MoneyUtils.getMoneyToOffset(itemModel.inputPriceNumber);
            item.discount = MoneyUtils.getMoneyToOffset(itemModel.inputDiscountNumber);
            // The state is sent as is, including the default kept by items whose price
            // dataConversion found unchanged.
            item.isDiscount = itemModel.itemOperationState;
            item.unitPricePre = itemModel.getUnitPricePre();
            items.add(item);
        }

        //请求参数
        UpdateMoneyRequest.Parameter parameter = new UpdateMoneyRequest.Parameter();
        parameter.orderNo = updateMoneyModel.getOrderNum();
        parameter.postFee = MoneyUtils.getMoneyToOffset(b);
        parameter.totalAmount = MoneyUtils.getMoneyToOffset(updateMoneyModel.totalMoneyContainsAllSum);
        parameter.itemInfo = items;

        LogUtils.d(JSONUtils.object2Json(parameter));

        //请求
        UpdateMoneyRequest.updateMoney(parameter, new UiResponseListener<NoDataResponse>(_activity, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean hitCache) {
                super.onResponseSuccess(response, msg, tag, hitCache);
                MobclickAgent.onEvent(UpdateMoneyMainActivity.this._activity, "app_editprice_confirm"); // 点击编辑-确认
                ToastUtils.showShort(msg);

                //回调
                if (activityCallback != null)
                    activityCallback.updateMoneySuccess();

                //销毁页面
                UpdateMoneyMainActivity.this.finish();
            }
        }.setButtonEnabled(btnSend)).sendRequest();
    }


    /**
     * 数据填充
     */
    private void initData() {
        textOrderNumer.setText("订单编号:  " + updateMoneyModel.getOrderNum());

        textTime.setText(DateUtil.getDataToYYYY_MM_dd_HH_mm(updateMoneyModel.getTime()));

        AddressItem addressItem = updateMoneyModel.getAddress();
        if (addressItem != null) {
            textAddressUserNameValue.setText(addressItem.getSenderName());
            textAddressAddressValue.setText(addressItem.getFullAddress());
        }

        textAddressMessageValue.setText(updateMoneyModel.getRemark());

        //初始化运费
        if (updateMoneyModel.getPostFee() == 0) {//免运费
            switchButton.setChecked(true);
            editFreightInput.setEnabled(false);
            TextViewUtil.setEditeTextAndHint(editFreightInput, "0.00");

        } else {
            switchButton.setChecked(false);
            editFreightInput.setEnabled(true);
            updateMoneyModel.inputPostFee = updateMoneyModel.getPostFee();
            TextViewUtil.setEditeTextAndHint(editFreightInput,String.valueOf(updateMoneyModel.inputPostFee));
        }

        // The listener is attached after the initial setChecked so setting up the switch doesn't
        // trigger a recompute before the list is ready.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editFreightInput.setEnabled(false);
                    // Only the box shows 0 while free; inputPostFee is kept, so unchecking
                    // restores the earlier freight.
                    TextViewUtil.setEditeTextAndHint(editFreightInput,"0");
                } else {
                    editFreightInput.setEnabled(true);
                    TextViewUtil.setEditeTextAndHint(editFreightInput,String.valueOf(updateMoneyModel.inputPostFee));
                }
                startSum();
            }
        });

        //编辑框
        editFreightInput.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        // Focus switches the box between two money formats; each setText here fires
        // afterTextChanged below.
        editFreightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isClickEditFreightInput = true;
                    editFreightInput.setText(MoneyUtils.getMoneyToStringClear0(Double.valueOf(updateMoneyModel.inputPostFee)));
                } else {
                    editFreightInput.setText(MoneyUtils.getMoneyToStringRemoveZeros2(updateMoneyModel.inputPostFee));
                }
            }
        });
        editFreightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // If the text already equals the stored fee there is nothing to recalculate,
                    // which ends the loop in which countPostage rewrites the box and fires this
                    // watcher again.
                    if (s.length() > 0 && Double.valueOf(s.toString()) == updateMoneyModel.inputPostFee){
                        Log.v("tag","editFreightInput afterTextChanged 2");
                        return;}
                } catch (NumberFormatException e) {
                    Log.v("tag","editFreightInput afterTextChanged 3");
                    e.printStackTrace();
                }
                // countPostage calls setText itself, which re-enters this watcher; while isChange
                // is true those nested calls are ignored, and countPostage resets the flag in its
                // finally block.
                if (!isChange) {
                    isChange = true;
                    countPostage();
                }
            }
        });

        //清单
        startSum();

    }

    /**
     * 操作运费结果
     */
    private void countPostage() {

        String s = editFreightInput.getText().toString();
        TextUtils.isEmpty(s);
        try {

            // An empty box counts as zero freight.
            if (TextUtils.isEmpty(s))
                s = "0.00";

            double b = Double.valueOf(s);
            // Clamps the parsed fee to the range 0 to 99999; 120000 becomes 99999 and shows a
            // toast.
            if (b < 0)
                b = (double) 0;
            else if (b > 99999) {
                b = 99999;
                ToastUtils.showShort("运费价格不能大于原99999！");
            }
            updateMoneyModel.inputPostFee = b;
            // Rewriting the text resets the cursor, so it is moved back to the end.
            TextViewUtil.setEditeTextAndHint(editFreightInput,MoneyUtils.getMoneyToStringRemoveZero(updateMoneyModel.inputPostFee));
            editFreightInput.setSelection(editFreightInput.length());

            // A zero fee leaves the box empty instead of showing a number.
            if (updateMoneyModel.inputPostFee == 0)
                editFreightInput.setText("");

            startSum();

        } catch (NumberFormatException e) {
            LogUtils.e("转化数字出错：" + e);
        } finally {
            // Resetting in finally keeps the watcher working after a parse failure, such as text
            // that is only a dot.
            isChange = false;
        }

    }

    /**
     * 动画
     *
     * @param startValue
     * @param endValue
     * @param expand 是否展开地址布局
     */
    private void startAnimator(int startValue, int endValue, final boolean expand) {

        ObjectAnimator imageAnimatorIcon;
        // The icon turns 0 to 180 degrees when expanding and 180 to 360 when collapsing, so it
        // always rotates the same way and ends upright after a full cycle.
        if (expand)
            imageAnimatorIcon = ObjectAnimator.ofFloat(imageMoreAddressIcon, "rotation", 0.0f, 180f);
        else
            imageAnimatorIcon = ObjectAnimator.ofFloat(imageMoreAddressIcon, "rotation", 180.0f, 360.0f);

        // Animates only the panel's top padding; the other paddings keep the values captured in
        // onWindowFocusChanged.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                layoutMoreAddress.setSelected(expand);
                layoutAddress.setPadding(paddingLeft, value, paddingRight, paddingBottom);

            }
        });

        AnimatorSet set = new AnimatorSet();
        // Both animations share the set's 150 ms linear timing and run together.
        set.setDuration(150);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(valueAnimator, imageAnimatorIcon);
        set.start();
    }

    private UpdateMoneyModel dataConversion() {
        OrderItem orderItem = getIntent().getParcelableExtra(INTENT_OBJECT);
        UpdateMoneyModel updateMoneyModel = null;
        // Without an OrderItem the screen finishes and the caller must stop using the model.
        if (orderItem == null) {
            ToastUtils.showDebug("传入OrderItem为空");
            finish();
            return null;
        }

        updateMoneyModel = new UpdateMoneyModel();
        updateMoneyModel.setOrderNum(orderItem.getOrderNum());
        updateMoneyModel.setTime(orderItem.getCreateTime());
        List<OrderShopInfo> shops = orderItem.getItems();

        List<UpdateMoneyItemModel> itemModels = new ArrayList<>();
        for (OrderShopInfo item : shops) {
            UpdateMoneyItemModel itemModel = new UpdateMoneyItemModel();
            itemModel.setId(item.getId());
            if (item.getCover() != null && !TextUtils.isEmpty(item.getCover().getUrl()))
                itemModel.setMainPicture(item.getCover().getUrl());
            itemModel.setGoodName(item.getTitle());
            itemModel.setPrice(item.getOriginPrice());
            itemModel.setNumber(item.getCount());
            itemModel.setUnitPricePre(item.getUnitPricePre());

            // totalPrice is the original price times the count; the order's current unit price is
            // compared against it below.
            itemModel.totalPrice = itemModel.getPrice() * itemModel.getNumber();
            // Example: original 50, current 40, count 2 give a total of 100 and a difference of
            // 20, so a cut of 20 and a discount of 8; a current price of 60 gives a raise of 20
            // and a discount of 12.
            double subtraction = itemModel.totalPrice - item.getUnitPrice() * itemModel.getNumber();

            // When the difference is exactly zero neither branch runs, and the item keeps the
            // model's default state and amounts.
            if (subtraction > 0) {//降价
                itemModel.itemOperationState = 1;
                itemModel.inputPriceNumber = Math.abs(subtraction);
                double discount = ((itemModel.totalPrice - itemModel.inputPriceNumber) / itemModel.totalPrice) * 10;
                itemModel.inputDiscountNumber = Math.abs(discount);
            } else if (subtraction < 0) {//加钱
                itemModel.itemOperationState = 2;
                itemModel.inputPriceNumber = Math.abs(subtraction);
                double discount = ((itemModel.totalPrice + itemModel.inputPriceNumber) / itemModel.totalPrice) * 10;
                itemModel.inputDiscountNumber = Math.abs(discount);
            }

            itemModels.add(itemModel);
        }
        updateMoneyModel.setShopInfo(itemModels);
        updateMoneyModel.setPostFee(orderItem.getPostFee());
        updateMoneyModel.setAddress(orderItem.getAddress());
        updateMoneyModel.setRemark(orderItem.getBuyerRemark());
        return updateMoneyModel;
    }

    /**
     * 键盘监听处理
     */
    private int keyHeight;
    private int screenHeight;
    private int recyclerViewOpenKeyboardHeight;
    private int recyclerViewFistItemTopMargin;
    /**
     * Paddings of layoutAddress captured once on first focus; every later setPadding reuses left,
     * right and bottom and only varies the top.
     */
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        //监听布局大小,显示键盘
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {

            // When the freight box opened the keyboard, the address panel is collapsed and the
            // bottom bar stays; otherwise a list row is being edited, so the list gets a fixed
            // height and the bottom bar is hidden.
            if (isClickEditFreightInput) {
                layoutAddress.setPadding(paddingLeft, paddingTop - defaultHeight, paddingRight, paddingBottom);
                layoutMoreAddress.setSelected(false);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = recyclerViewOpenKeyboardHeight;
                recyclerView.setLayoutParams(params);
                bottomLayout.setVisibility(View.GONE);
            }

            // The flag only covers the one keyboard opening it was set for.
            isClickEditFreightInput = false;
        }
        //监听布局大小,隐藏键盘
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            bottomLayout.setVisibility(View.VISIBLE);
            isClickEditFreightInput = false;
            editFreightInput.clearFocus();
        }
    }

    @Override
    public void clickItemEditView() {
        // The adapter reports a row edit, so the next keyboard opening is treated as a list edit
        // rather than a freight edit.
        isClickEditFreightInput = false;
    }

    @Override
    public void startSum() {

        // Without rows there is nothing to total, and the summary texts keep their old values.
        if (adapter == null || adapter.getList() == null || adapter.getList().isEmpty())
            return;


        //改动的费用
        double changeDistance = 0;

        //商品价格
        double totalProductPrice = 0;

        // State 1 subtracts the amount and state 2 adds it; any other state leaves the item at its
        // original total.
        for (UpdateMoneyItemModel item : adapter.getList()) {
            //商品总价
            totalProductPrice += item.totalPrice;
            //商品降低/增加的价格
            if (item.itemOperationState == 1) {
                changeDistance -= item.inputPriceNumber;
            } else if (item.itemOperationState == 2) {
                changeDistance += item.inputPriceNumber;
            }
        }

        //免运费
        double freight = switchButton.isChecked() ? 0 : updateMoneyModel.inputPostFee;
        String calculationMethod = String.format(Locale.CHINESE, "￥%s+%s",
                MoneyUtils.getMoneyToString(totalProductPrice),
                MoneyUtils.getMoneyToString(freight));
        textCalculationMethodPrice.setText(calculationMethod);


        // Rounding to cents keeps floating-point sums such as −29.999999 from showing as odd
        // amounts; a zero change is shown with a minus sign.
        changeDistance = new BigDecimal(changeDistance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String s = MoneyUtils.getMoneyToString(Math.abs(changeDistance));

        if (changeDistance <= 0)
            textCalculationMethodResult.setText("-" + s);
        else
            textCalculationMethodResult.setText("+" + s);


        //实际总价
        updateMoneyModel.totalMoney = totalProductPrice;
        updateMoneyModel.totalMoneyContainsFreepost = freight + updateMoneyModel.totalMoney;
        updateMoneyModel.totalMoneyContainsAllSum = changeDistance + updateMoneyModel.totalMoneyContainsFreepost;
        textPayPriceMoney.setText("￥" + MoneyUtils.getMoneyToStringRemoveZeros2(updateMoneyModel.totalMoneyContainsAllSum));
    }


}
