/*
 * Shows another user's profile and trade credit figures, lets the current user keep a remark about
 * that user, and links to VIP settings and to orders between the two users. The user id and the
 * showIm flag arrive as intent extras. onCreate binds the views, registers for EventBus events and
 * calls requestData. The response either switches to the no-data view or is passed to initData,
 * which stores it in userCreditInfo; that stored object gates the VIP click and the remark
 * submission. A layout-change listener added in onResume treats a large change in rootLayout's
 * bottom as the soft keyboard opening or closing.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.market.object.UserCreditInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.UserCreditRequest;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderHeOrSelfActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.request.RefundRemarkRequest;
import cn.britenor.android.jyq.businessModel.vip.event.VipEvents;
import cn.britenor.android.jyq.businessModel.vip.activity.VIPManageActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.VIPSettingActivity;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * @Description: 他人诚信信息
 */
public class UserCreditInfoActivity extends BaseActivity2 implements View.OnFocusChangeListener,View.OnLayoutChangeListener {

    /**
     * Extra key for the target user's id; when the extra is absent, onCreate falls back to -1.
     */
    private final static String INTENT_USER_ID = "intent_user_id";
    @Bind(R.id.header_title)
    TextView headerTitle; // 标题
    @Bind(R.id.rootLayout)
    View rootLayout;
    @Bind(R.id.editExplain)
    EditText editExplain;
    @Bind(R.id.textExplainTextNumber)
    TextView textExplainTextNumber;
    @Bind(R.id.imageUserPicture)
    ImageView imageUserPicture;
    @Bind(R.id.imageUserSex)
    ImageView imageUserSex;
    @Bind(R.id.textUserName)
    TextView textUserName;
    @Bind(R.id.textAddress)
    TextView textAddress;
    @Bind(R.id.textBuyerCredit)
    TextView textBuyerCredit;
    @Bind(R.id.textSellerCredit)
    TextView textSellerCredit;
    @Bind(R.id.textVipValue)
    TextView textVipValue;
    @Bind(R.id.textTaveragePrice)
    TextView textTaveragePrice;
    @Bind(R.id.textFavourableCount)
    TextView textFavourableCount;
    @Bind(R.id.textHeToSelfCount)
    TextView textHeToSelfCount;
    @Bind(R.id.textSelfToHeCount)
    TextView textSelfToHeCount;
    @Bind(R.id.ivGo)
    ImageView ivGo;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.btnSend)
    TextView btnSend;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private int extraUserId; // 传过来的userId
    private UserCreditInfo userCreditInfo;
    /**
     * Defaults to true. When false, the send button and arrow are hidden, the avatar click does
     * nothing, !showIm is passed to the credit request, and the VIP setting page receives the
     * user's wxUid instead of id.
     */
    private boolean showIm = true;

    public static void openActivity(Context activity, int userId) {
        Intent intent = new Intent(activity, UserCreditInfoActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        activity.startActivity(intent);
    }

    /**
     * The two-argument overload sets no showIm extra, which onCreate reads as true.
     */
    public static void openActivity(Context activity, int userId, boolean showIm) {
        Intent intent = new Intent(activity, UserCreditInfoActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra("showIm", showIm);
        activity.startActivity(intent);
    }
    private int screenHeight;// 屏幕高度
    /**
     * Set in onCreate to a third of the screen height, e.g. 1920 px gives 640; a change in
     * rootLayout's bottom larger than this is read as the keyboard appearing or disappearing.
     */
    private int keyHeight = 0; // 判断软件盘弹起后所占高度阈值
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_credit_info_activity_main);
        ButterKnife.bind(this);
        // Registration here is balanced by unregister in onDestroy; onEventMainThread uses the
        // EventBus naming that delivers events on the main thread.
        EventBus.getDefault().register(this);
        screenHeight = ScreenUtil.getScreenHeight(_activity);//获取屏幕高度
        keyHeight = screenHeight /3;//弹起高度为屏幕高度的1/3

        headerTitle.setText("详细资料");
        extraUserId = getIntent().getIntExtra(INTENT_USER_ID, -1);
        showIm = getIntent().getBooleanExtra("showIm", true);

        // Losing focus on the remark field is what submits the remark; see onFocusChange.
        editExplain.setOnFocusChangeListener(this);
        requestData();
        if (showIm) {
            btnSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.GONE);
            ivGo.setVisibility(View.GONE);
        }
    }

    /**
     * A change to the VIP list reloads everything, so initData runs again and also resets the
     * remark field to the server's value.
     */
    public void onEventMainThread(VipEvents.VipListChanged event) {
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rootLayout.addOnLayoutChangeListener(this);//添加布局改变监听
    }

    /**
     * On a touch down where isShouldHideInput says so, hides the keyboard and clears the remark
     * field's focus, which triggers the remark submission; the event is still dispatched so the
     * touched view receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//失去edittext焦点
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
                editExplain.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * description: 获取数据
     */
    private void requestData() {
        // A null body is shown as the no-data state instead of being passed to initData, so
        // userCreditInfo stays null and the VIP click and remark submission do nothing.
        UserCreditRequest.requestUserCredit(!showIm, extraUserId, new UiResponseListener<UserCreditInfo>(_activity, false) {
            @Override
            public void onResponseSuccess(UserCreditInfo userCreditInfo, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(userCreditInfo, msg, tag, isCache);
                if (userCreditInfo == null) {
                    displayRequestNoData(true);
                } else {
                    displayRequestNoData(false);
                    initData(userCreditInfo);
                }
            }
        }).sendRequest();
    }

    /**
     * 返回事件
     */
    @OnClick(R.id.layout_back_button)
    public void backonOnClick() {
        finish();
    }

    /**
     * 头像点击事件
     */
    @OnClick(R.id.layoutUserInfo)
    public void layoutUserInfoOnClick() {
        if (showIm) {
            AndroidUtils.addUmengLog("app_headportrait_homepage");
            Bundle bundle = new Bundle();
            bundle.putInt("othersUid", extraUserId);
            HomePageNewActivity.openCommunityPersonHomePageActivity(_activity, bundle);
        }
    }

    /**
     * vip设置点击事件
     */
    @OnClick(R.id.layoutVipSetting)
    public void layoutVipSettingOnClick() {
        AndroidUtils.addUmengLog("app_IMdetail_vip");
        // Clicks before the data has loaded are ignored.
        if (userCreditInfo == null) {
            return;
        }
        if (ObjectUtil.isEmptyObject(userCreditInfo.getUser())) {
            ToastUtils.showShort("服务器用户信息出错");
        } else if (ObjectUtil.isEmptyObject(userCreditInfo.getVipLevel())) { // VIP未开通的 进VIP列表
            VIPManageActivity.openIMActivity(_activity);
        } else { // VIP开通的或则没有VIP权限的均进入设置或则提示页
            if (userCreditInfo.getUser() != null) {
                boolean isWx = !showIm;
                int othersUid = isWx ? userCreditInfo.getUser().getWxUid() : userCreditInfo.getUser().getId();
                VIPSettingActivity.openActivity(_activity, userCreditInfo.getVipLevel(), userCreditInfo.getUser().getNickname(), othersUid, isWx);
            }
        }
    }

    /**
     * 点击他的商铺在我这里的订单点击事件
     */
    @OnClick(R.id.layoutHeToSelf)
    public void layoutHeToSelfOnClick() {
        AndroidUtils.addUmengLog("app_headportrait_myorder");
        // The two order screens take the ids in opposite order: here the current user's id comes
        // first and the viewed user's second, while layoutSelfToHeOnClick passes them in reverse.
        OrderHeOrSelfActivity.openActivityHeToSelf(_activity, UserPreference.getUserId(), extraUserId);
    }

    /**
     * 点击我的商铺在他这里的订单点击事件
     */
    @OnClick(R.id.layoutSelfToHe)
    public void layoutSelfToHeOnClick() {
        OrderHeOrSelfActivity.openActivitySelfToHe(_activity, extraUserId, UserPreference.getUserId());
    }

    /**
     * 发消息点击事件
     */
    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        finish();
    }

    /**
     * description: 说明字数
     */
    @OnTextChanged(value = R.id.editExplain,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editExplainTextChanged(Editable text) {
        // Counts the characters of the whole text, e.g. 15 characters show "15/200"; the 200 is
        // fixed text, and this method enforces no limit.
        textExplainTextNumber.setText(text.toString().length() + "/200");
    }

    /**
     * description:重写返回数据默认的处理
     */
    @Override
    protected void displayRequestNoData(boolean isNoData) {
        super.displayRequestNoData(isNoData);
        // In the data case the send button is shown only when showIm is true, so a button hidden
        // in onCreate stays hidden.
        if (isNoData) { // 获取数据出错
            scrollView.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            if (showIm) {
                btnSend.setVisibility(View.VISIBLE);
            }
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Submits only after data has loaded, and only when the text differs from the stored
        // remark ignoring case, so an edit that only changes case is not sent; a null stored
        // remark never matches, so even empty text is sent.
        if (!hasFocus && userCreditInfo != null) { // 失去焦点的时候提交说明
            final String remark = editExplain.getText().toString();
            if (!remark.equalsIgnoreCase(userCreditInfo.getRemark())) {
                RefundRemarkRequest.submitRemark(extraUserId, remark, new UiResponseListener<NoDataResponse>(_activity, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                        AndroidUtils.addUmengLog("app_headportrait_mark");
                        // The stored remark is updated only on success, so after a failed request
                        // the next focus loss compares against the old value and submits again.
                        userCreditInfo.setRemark(remark);
                    }
                }).sendRequest();
            }
        }
    }

    /**
     * 当布局的状态改变时候调用这个方法
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip passes where either bottom is 0. Example with keyHeight 640: bottom
        // moving from 1800 to 1000 shrinks by 800 and hides the send button; moving back grows by
        // 800, restores the button if showIm and clears focus, which submits the remark.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            btnSend.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (showIm) {
                btnSend.setVisibility(View.VISIBLE);
            }
            editExplain.clearFocus();// 隐藏键盘时
        }
    }

    private void initData(UserCreditInfo userCreditInfo) {
        this.userCreditInfo = userCreditInfo;
        UserInfoSimple user = userCreditInfo.getUser();
        if (user != null) {
            _setUserPicture(40, 40, user.getSex(), user.getHead(), imageUserPicture);
            // Any nonzero sex value puts the icon in its selected state.
            imageUserSex.setSelected(user.getSex() != 0);
            textUserName.setText(user.getNickname());
            textAddress.setText(user.getLocationInfo());
        }
        if (!ObjectUtil.isEmptyObject(userCreditInfo.getVipLevel())) {
            textVipValue.setText(userCreditInfo.getVipLevel().getVipDesc());
        }
        // Builds "好评" followed by the count and then the rate in parentheses, e.g. count 12 and
        // rate r give "好评12 (r)".
        textBuyerCredit.setText("好评" + userCreditInfo.getBuyerGoodsCount() + " (" + userCreditInfo.getBuyerGoodRate() + ")");
        textSellerCredit.setText("好评" + userCreditInfo.getSellerGoodsCount() + " (" + userCreditInfo.getSellerGoodRate() + ")");
        textTaveragePrice.setText(MoneyUtils.getMoneyToString(userCreditInfo.getUnitPrice()));
        textFavourableCount.setText(userCreditInfo.getGiveOtherGoodRate());
        textHeToSelfCount.setText(String.valueOf(userCreditInfo.getInMyShopCount()));
        textSelfToHeCount.setText(String.valueOf(userCreditInfo.getInHisShopCount()));
        // Setting the text fires the bound text watcher, which already updates the counter; the
        // next line then sets the same value again.
        editExplain.setText(userCreditInfo.getRemark());
        textExplainTextNumber.setText(editExplain.getText().toString().length() + "/200");
    }

}
