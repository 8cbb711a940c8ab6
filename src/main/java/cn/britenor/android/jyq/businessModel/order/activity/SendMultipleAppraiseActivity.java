/*
 * Shows an appraisal form for one order, in buyer or seller mode. The mode comes from an intent
 * extra written by one of the two static openers, which also store a completion callback in a
 * static field. onCreate gathers the ids and cover URLs of the finished goods and builds the list
 * adapter. It then adds a header showing the other party and a footer holding the shop ratings and
 * an anonymity toggle. On submit, each picture selector uploads its photos, and every successful
 * upload callback adds one item and calls startUpdate. The appraisal request is sent only once
 * that count equals the number of selectors; on success the screen reports through the callback
 * and closes.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.order.adapter.SendMultipleAppraiseAdapter;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObject;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObjectItem;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObjectScore;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderGoodStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.AppraiseOrderRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.PictrueSelectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：多图评价
 */
public class SendMultipleAppraiseActivity extends BaseActivity2 implements View.OnLayoutChangeListener, SendMultipleAppraiseAdapter.Callback, XRecyclerView.LoadingListener {
    /**
     * Passed to the adapter constructor; nothing else in the activity reads it.
     */
    private static final int MAX_NUMBER = 5;
    /**
     * onCreate and btnSendOnClick compare against these two values with equalsIgnoreCase; any
     * other type leaves the header content and footer visibility unset.
     */
    public static final String INTENT_VALUE_SELLER_ACTIVITY = "Intent_Value_seller_activity";
    public static final String INTENT_VALUE_BUYER_ACTIVITY = "Intent_Value_buyer_activity";
    private static final String INTENT_KEY_ACTIVITY_TYPE = "Intent_key_activity_type";
    private static final String INTENT_ORDER_OBJECT = "Intent_Order_object";

    @Bind(R.id.rootLayout)
    LinearLayout rootLayout;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_button)
    TextView tv_button;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private FooterViewHolder footerViewHolder;
    private HeaderViewHolder headerViewHolder;

    private int screenHeight;
    /**
     * keyHeight is a fixed third of the screen and serves as a threshold for detecting the
     * keyboard, not as a measured keyboard height. For a 1920 px screen it is 640, which makes
     * recyclerViewOpenKeyboardHeight 1280.
     */
    private int keyHeight;
    private int recyclerViewOpenKeyboardHeight;

    //列表中商品的id集合
    private List<Integer> goodsIdList = new ArrayList<>();
    //列表中商品的url集合
    private List<String> goodsPictureList = new ArrayList<>();

    private String extraActivityType = "";
    private OrderItem orderItem;

    private SendMultipleAppraiseAdapter adapter;
    /**
     * Position of the item whose add-picture button was tapped last; onActivityResult passes
     * picker results only to the selector at this position.
     */
    private int clickIndex;

    /**
     * Counts upload callbacks that reached after() during the current submission; startUpdate
     * sends the request when it equals the selector count.
     */
    int isUpdateNumber = 0;//上传成功的个数
    private SendAppraiseObject updateToServerObject = new SendAppraiseObject();
    private List<SendAppraiseObjectItem> updateToServerItemList = new ArrayList<>();

    /**
     * 买家版　评价
     *
     * @param _activity
     * @param orderItem
     */
    public static void openBuyerAppraiseActivity(Context _activity,
                                                 OrderItem orderItem,
                                                 ActivityCallback activityCallback) {
        // _activityCallback is static, so the latest open call replaces whatever callback an
        // earlier one stored.
        _activityCallback = activityCallback;
        Intent intent = new Intent(_activity, SendMultipleAppraiseActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_TYPE, INTENT_VALUE_BUYER_ACTIVITY);
        intent.putExtra(INTENT_ORDER_OBJECT, orderItem);
        _activity.startActivity(intent);
    }

    /**
     * 卖家版　评价
     *
     * @param _activity
     * @param orderItem
     */
    public static void openSellerAppraiseActivity(Context _activity,
                                                  OrderItem orderItem,
                                                  ActivityCallback activityCallback) {
        _activityCallback = activityCallback;

        Intent intent = new Intent(_activity, SendMultipleAppraiseActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_TYPE, INTENT_VALUE_SELLER_ACTIVITY);
        intent.putExtra(INTENT_ORDER_OBJECT, orderItem);
        _activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_add_multiple_appraise);
        ButterKnife.bind(this);
        tv_button.setText(getString(R.string.submit));
        //屏幕高度
        screenHeight = ScreenUtil.getScreenHeight(_activity);
        //键盘的高度
        keyHeight = screenHeight / 3;
        //recyclerView在键盘打开后的高度
        recyclerViewOpenKeyboardHeight = screenHeight - keyHeight;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(false);//下拉刷新禁用
        recyclerView.setLoadingMoreEnabled(false);//加载更多禁用

        headerTitle.setText("评价");

        // Missing extras, an empty type or a missing order each throw, so the rest of onCreate can
        // use extraActivityType and orderItem without null checks.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extraActivityType = extras.getString(INTENT_KEY_ACTIVITY_TYPE);
            orderItem = extras.getParcelable(INTENT_ORDER_OBJECT);
        } else {
            throw new RuntimeException("Extras为空");
        }

        if (TextUtils.isEmpty(extraActivityType)) {
            throw new RuntimeException("extraActivityType为空");
        }

        if (orderItem == null) {
            throw new RuntimeException("extraOrderItem为空");
        }

        // Fills goodsIdList and goodsPictureList before the adapter is built with them.
        GoodData();

        adapter = new SendMultipleAppraiseAdapter(SendMultipleAppraiseActivity.this,
                _requestManager, goodsPictureList, goodsIdList, MAX_NUMBER);
        adapter.setExtraActivityType(extraActivityType);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);

        //headerViewHolder
        headerViewHolder = new HeaderViewHolder(_inflater.inflate(R.layout.order_activity_add_multiple_appraise_header, recyclerView, false));
        //footerViewHolder
        footerViewHolder = new FooterViewHolder(_inflater.inflate(R.layout.order_activity_add_multiple_appraise_footer, recyclerView, false));

        // Buyer mode shows the seller in the header with the three shop rating bars and the
        // anonymity option. Seller mode shows the buyer and hides both footer sections.
        if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_BUYER_ACTIVITY)) {
            setBuyerData(headerViewHolder);
            adapter.setEditTextHint("写点评价吧，您的评价对其他买家有很大的帮助");
            footerViewHolder.layoutRatingBar.setVisibility(View.VISIBLE);
            footerViewHolder.layoutAnonymity.setVisibility(View.VISIBLE);
        } else if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_SELLER_ACTIVITY)) {
            setSellerData(headerViewHolder);
            adapter.setEditTextHint("请写下对买家的评价或者本次购买感受");
            footerViewHolder.layoutRatingBar.setVisibility(View.GONE);
            footerViewHolder.layoutAnonymity.setVisibility(View.GONE);
        }

        recyclerView.addHeaderView(headerViewHolder.rootView);
        recyclerView.addFootView(footerViewHolder.rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard show and hide are detected from layout changes of the root view in
        // onLayoutChange.
        rootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if the base class's isShouldHideInput says the touch warrants it,
        // the keyboard is hidden and the list loses focus. The event is still passed to super
        // either way, so the touch is not swallowed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                if (isShouldHideInput(v, ev)) {
                    hideSoftInput(v.getWindowToken());
                    recyclerView.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the selector at clickIndex gets the result; if clickIndex is outside the list, no
        // selector gets it.
        List<PictrueSelectUtil> pictrueSelectUtilList = adapter.getPictrueSelectUtilList();
        for (int i = 0; i < pictrueSelectUtilList.size(); i++) {
            PictrueSelectUtil pictureUtil = pictrueSelectUtilList.get(i);
            if (clickIndex == i) {
                pictureUtil.setOnActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void backOnClick() {
        finish();
    }

    @OnClick(R.id.tv_button)
    public void btnSendOnClick() {
        // In seller mode these stay 0, so a seller submission always sends a score of 0, 0, 0.
        int ratingBar1 = 0;
        int ratingBar2 = 0;
        int ratingBar3 = 0;

        //检查数据有效性
        for (SendAppraiseObjectItem item : adapter.getListExclusivePicture()) {
            //除了好评不强制写评论
            if (item.getLevel() != 1 && TextUtils.isEmpty(item.getRemark())) {
                ToastUtils.showShort("请填写中差评的评价内容");
                return;
            }
        }

        if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_BUYER_ACTIVITY)) {
            // The cast drops any fraction, so a rating of 2.5 is sent as 2.
            ratingBar1 = (int) footerViewHolder.ratingBar1.getRating();
            ratingBar2 = (int) footerViewHolder.ratingBar2.getRating();
            ratingBar3 = (int) footerViewHolder.ratingBar3.getRating();

            // A bar the user never touched stays at 0, because onRatingChanged only acts on
            // changes; this check catches such bars.
            if (ratingBar1 == 0 || ratingBar2 == 0 || ratingBar3 == 0) {
                ToastUtils.showShort("请给店铺打个分吧");
                return;
            }
        }

        // The dialog cannot be cancelled and is dismissed only in updateFailure or in
        // startUpdate's success path.
        showUncancelableProgress(getString(R.string.please_wait));

        //把数据包装完成后再上传服务器
        updateToServerObject = new SendAppraiseObject();
        isUpdateNumber = 0;
        updateToServerItemList = new ArrayList<>();
        updateToServerObject.setOrderNum(orderItem.getOrderNum());
        updateToServerObject.setUse(new SendAppraiseObjectScore(ratingBar1, ratingBar2, ratingBar3));
        // The selected state of textAnonymity, toggled in the footer, becomes 1 for anonymous and
        // 0 otherwise.
        updateToServerObject.setIsAnonymous(footerViewHolder.textAnonymity.isSelected() ? 1 : 0);//0不是匿名1是匿名

        int i = 0;
        for (; i < adapter.getPictrueSelectUtilList().size(); i++) {
            // index is captured so that after() picks the item at the same position in
            // getListExclusivePicture. That list must line up by position with the selector list.
            final int index = i;
            final PictrueSelectUtil pictureUtil = adapter.getPictrueSelectUtilList().get(i);

            pictureUtil.setUpdatePictureToOSS(new PictrueSelectUtil.UpdateToOssCallback() {
                @Override
                public void before() {
                }

                @Override
                public void after(List<JsonObject> listOssResult) {
                    // Items are appended in the order uploads finish, not in list order. If
                    // selector 1 finishes before selector 0, the list becomes [item1, item0].
                    isUpdateNumber++;
                    //每张图片上传成功后获取原数据
                    SendAppraiseObjectItem item = adapter.getListExclusivePicture().get(index);
                    //吧图片设置到要上传的数据中去
                    item.setPicList(pictureUtil.getOssPhotoList());
                    updateToServerItemList.add(item);

                    startUpdate();
                }

                @Override
                public void updateFailure() {
                    // A failure does not increase the counter, so startUpdate never sends during
                    // this attempt; tapping submit again resets the state.
                    dismissProgress();
                }
            });

        }
        // With no selectors, no upload callback will ever call startUpdate, so it is called
        // directly; 0 equals 0 and the request goes out with an empty item list.
        if (adapter.getPictrueSelectUtilList().isEmpty()) {
            startUpdate();
        }
    }

    public void startUpdate() {
        //先判断图片是否全部上传完成
        if (adapter.getPictrueSelectUtilList().size() == isUpdateNumber) {
            LogUtils.i("上传图片完成了.....哇哇哇哇");
            LogUtils.i(updateToServerItemList);
            updateToServerObject.setOieList(updateToServerItemList);
            AppraiseOrderRequest.appraiseOrder(updateToServerObject, new UiResponseListener<NoDataResponse>(_activity, false) {

                @Override
                public void onResponseSuccess(NoDataResponse response, String msg,
                                              Object tag, boolean isCache) {
                    super.onResponseSuccess(response, msg, tag, isCache);
                    // The UI is touched only if the activity is still valid. It then dismisses the
                    // dialog, passes the server message to the stored callback, and closes.
                    if (AndroidUtils.isValidActivity(_activity)) {
                        dismissProgress();
                        if (_activityCallback != null) {
                            _activityCallback.success(msg);
                        }
                        finish();
                    }
                }
            }).sendRequest();
        }
    }

    /**
     * Left empty because onCreate turns off both pull-to-refresh and load-more.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 点击添加图片按钮
     */
    @Override
    public void clickAddPictureBtn(int clickIndex) {
        // Remembers the tapped item so the picker result that follows is routed to its selector.
        this.clickIndex = clickIndex;
    }

    /**
     * 点击图片
     *
     * @param position
     */
    @Override
    public void clickPictureItem(int position) {
    }

    //获取商品信息
    private void GoodData() {
        // The lists are cleared first, so calling this again does not add duplicate entries.
        goodsIdList.clear();
        goodsPictureList.clear();

        if (orderItem.getItems() != null) {
            for (int i = 0; i < orderItem.getItems().size(); i++) {
                OrderShopInfo shopInfo = orderItem.getItems().get(i);
                if (shopInfo != null) {
                    OrderGoodStateEnum state = OrderGoodStateEnum.createOrderState(shopInfo.getItemState());
                    // Only goods whose state is FINISHED or FINISHED_RECEIPT_ONLY_REFUND are
                    // collected. Items without a cover are skipped, and ids and URLs are added in
                    // pairs, so both lists keep the same length and order.
                    if (state.getIndex() == OrderGoodStateEnum.FINISHED.getIndex() || state.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_ONLY_REFUND.getIndex()) {
                        Photo photo = shopInfo.getCover();
                        if (photo != null) {
                            goodsIdList.add(shopInfo.getId());
                            goodsPictureList.add(photo.getUrl());
                        }
                    }
                }
            }
        }
    }

    private void setBuyerData(HeaderViewHolder viewHolder) {
        UserIMInfo sellerIMInfo = orderItem.getSellerIMInfo();
        // gender stays 0 when the value is null or not a number, because the parse exception is
        // caught and ignored.
        int gender = 0;
        try {
            gender = Integer.parseInt(sellerIMInfo.getGender());
        } catch (Exception e) {
        }
        _setUserPicture(28, 28, gender, sellerIMInfo.getIconUrl(), viewHolder.imageUserPicture);
        viewHolder.textUserState.setText("卖家:");
        viewHolder.textUserName.setText(sellerIMInfo.getNick());

        recyclerView.addHeaderView(viewHolder.rootView);
    }

    private void setSellerData(HeaderViewHolder viewHolder) {
        // If the order has no buyer info, the header is left empty.
        if (orderItem != null) {
            UserIMInfo buyerIMInfo = orderItem.getBuyerIMInfo();
            if (buyerIMInfo != null) {
                int gender = 0;
                try {
                    gender = Integer.parseInt(buyerIMInfo.getGender());
                } catch (Exception e) {
                }
                _setUserPicture(28, 28, gender, buyerIMInfo.getIconUrl(), viewHolder.imageUserPicture);
                viewHolder.textUserState.setText("买家:");
                viewHolder.textUserName.setText(buyerIMInfo.getNick());

                recyclerView.addHeaderView(viewHolder.rootView);
            }
        }
    }

    /**
     * 软键盘弹出的时候调用
     *
     * @param v  view
     * @param l  Left点
     * @param t  Top点
     * @param r  right点
     * @param b  bottom点
     * @param ol 以前的Left点
     * @param ot 以前的Top点
     * @param or 以前的right点
     * @param ob 以前的bottom点
     */
    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        //如果键盘弹出
        if (ob != 0 && b != 0 && ob - b > keyHeight) {
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            lp.height = recyclerViewOpenKeyboardHeight;
            recyclerView.setLayoutParams(lp);
        } else if (ob != 0 && b != 0 && b - ob > keyHeight) {//键盘回落
            recyclerView.clearFocus();
        }
    }

    /**
     * Holds the footer views: three shop rating bars, the anonymity toggle and its hint. Once the
     * user changes a rating bar, this holder keeps it from going back to 0.
     */
    static class FooterViewHolder implements RatingBar.OnRatingBarChangeListener {
        View rootView;
        @Bind(R.id.layoutRatingBar)
        View layoutRatingBar;
        @Bind(R.id.ratingBar1)
        RatingBar ratingBar1;
        @Bind(R.id.ratingBar2)
        RatingBar ratingBar2;
        @Bind(R.id.ratingBar3)
        RatingBar ratingBar3;
        @Bind(R.id.layoutAnonymity)
        LinearLayout layoutAnonymity;
        @Bind(R.id.viewAnonymitHeader)
        View viewAnonymitHeader;
        @Bind(R.id.textAnonymity)
        TextView textAnonymity;
        @Bind(R.id.textHint)
        TextView textHint;

        FooterViewHolder(View rootView) {
            this.rootView = rootView;
            // Binding has to come first, because the rating bar fields are null until ButterKnife
            // fills them.
            ButterKnife.bind(this, this.rootView);

            ratingBar1.setOnRatingBarChangeListener(this);
            ratingBar2.setOnRatingBarChangeListener(this);
            ratingBar3.setOnRatingBarChangeListener(this);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Setting the rating to 1 fires this listener again with 1, which does nothing, so
            // there is no loop; a bar that has been changed is never left at 0.
            if (rating == 0) {
                ratingBar.setRating(1.0f);
            }
        }

        /**
         * 是否匿名评价
         */
        @OnClick(R.id.textAnonymity)
        public void textAnonymityOnClick() {
            // The selected state is what btnSendOnClick reads as the anonymity flag; textHint is
            // visible exactly while the toggle is selected.
            if (textAnonymity.isSelected()) {
                textHint.setVisibility(View.GONE);
                textAnonymity.setSelected(false);
            } else {
                textHint.setVisibility(View.VISIBLE);
                textAnonymity.setSelected(true);
            }
        }
    }

    /**
     * Holds the header's picture, role label and name views; setBuyerData or setSellerData fills
     * them, and rootView is the view added to the list.
     */
    static class HeaderViewHolder {
        View rootView;
        @Bind(R.id.imageUserPicture)
        RoundedImageView imageUserPicture;
        @Bind(R.id.textUserState)
        TextView textUserState;
        @Bind(R.id.textUserName)
        TextView textUserName;

        HeaderViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }
    }

}
