/*
 * Lets a buyer or a seller appraise the first item of an order with a good, ordinary or bad level,
 * text and up to five pictures, and buyers also give three star scores. Callers start it through
 * one of two static launchers, which store a callback in a static field and pass the role and the
 * order as intent extras. onCreate checks those extras and fills the header for the chosen role.
 * Picture picking goes through PictrueSelectUtil, which hands its list back so the grid adapter
 * can show it. Sending uploads the pictures first, then posts the appraisal with
 * AppraiseOrderRequest, reports the server message to the callback and finishes.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.britenor.android.jyq.businessModel.order.adapter.AppraiseSelecedPictureAdapter;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObject;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObjectItem;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObjectScore;
import cn.britenor.android.jyq.businessModel.order.request.AppraiseOrderRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.UpdataImageTempVo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.PictrueSelectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论/留言
 */

@Deprecated
public class SendAppraiseActivity extends BaseActivity2 implements RatingBar.OnRatingBarChangeListener, AppraiseSelecedPictureAdapter.Callback, PictrueSelectUtil.SetPictureCallback {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null until that call.
     */
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btnSend)
    Button btnSend;

    @Bind(R.id.imageUserPicture)
    RoundedImageView imageUserPicture;
    @Bind(R.id.textUserName)
    TextView textUserName;
    @Bind(R.id.imagePicture)
    ImageView imagePicture;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.textSelectGood)
    TextView textSelectGood;
    @Bind(R.id.textSelectOrdinary)
    TextView textSelectOrdinary;
    @Bind(R.id.textSelectBad)
    TextView textSelectBad;
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar1;
    @Bind(R.id.ratingBar2)
    RatingBar ratingBar2;
    @Bind(R.id.ratingBar3)
    RatingBar ratingBar3;
    @Bind(R.id.scoreLayout)
    LinearLayout scoreLayout;

    /**
     * Starts at 1 in onCreate, is changed only by textSelectOnClick, and is sent as the item's
     * level.
     */
    private int textSelectNumber = 0; // 好评1、中评2、差评3


    private AppraiseSelecedPictureAdapter adapter;
    private PictrueSelectUtil pictrueSelectUtil;
    /**
     * The same limit is passed to both the picker util and the adapter, so both cap the list at
     * five pictures.
     */
    private static final int MAX_PICTURE = 5;

    /**
     * Keys and values for the intent extras. The role values are compared with equalsIgnoreCase.
     */
    private static final String INTENT_ORDER_OBJECT = "Intent_Order_object";
    private static final String INTENT_VALUE_BUYER_ACTIVITY = "Intent_Value_buyer_activity";
    private static final String INTENT_VALUE_SELLER_ACTIVITY = "Intent_Value_seller_activity";
    private static final String INTENT_KEY_ACTIVITY_TYPE = "Intent_key_activity_type";

    /**
     * Holds one of the two role values. It decides which party is shown, whether the ratings are
     * checked, and whether a score is sent.
     */
    private String extraActivityType;

    /**
     * Static, so it is shared by every instance of the screen. Each launcher overwrites it before
     * starting the activity, and onDestroy clears it.
     */
    private static ActivityCallback activityCallback;

    /**
     * 买家评论，
     *
     * @param context
     * @param extraOrderItem
     */
    public static void openBuyerAppraiseActivity(Context context, OrderItem extraOrderItem, ActivityCallback activityCallback) {
        // The callback is kept in a static field rather than in the intent, since only the role
        // and the Parcelable order travel as extras.
        SendAppraiseActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, SendAppraiseActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_TYPE, INTENT_VALUE_BUYER_ACTIVITY);
        intent.putExtra(INTENT_ORDER_OBJECT, extraOrderItem);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 卖家评价买家
     *
     * @param context
     * @param extraOrderItem
     */
    public static void openSellerAppraiseActivity(Context context, OrderItem extraOrderItem, ActivityCallback activityCallback) {
        SendAppraiseActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, SendAppraiseActivity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_TYPE, INTENT_VALUE_SELLER_ACTIVITY);
        intent.putExtra(INTENT_ORDER_OBJECT, extraOrderItem);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /* ---------- 生命周期 ---------- */

    private OrderItem orderItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the views in it.
        setContentView(R.layout.order_activity_add_appraise);
        ButterKnife.bind(this);


        headerTitle.setText("评价");

        // Missing extras, role or order throw a RuntimeException and crash the screen instead of
        // showing an empty form.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            throw new RuntimeException("Extras为空");
        extraActivityType = extras.getString(INTENT_KEY_ACTIVITY_TYPE);
        orderItem = extras.getParcelable(INTENT_ORDER_OBJECT);

        // Both helpers get this activity as their callback, so picker changes come back through
        // addPhotoToList and deletePhotoFormList into the adapter.
        pictrueSelectUtil = new PictrueSelectUtil(_activity, MAX_PICTURE, this);
        adapter = new AppraiseSelecedPictureAdapter(_activity, _requestManager, MAX_PICTURE, this);

        if (TextUtils.isEmpty(extraActivityType))
            throw new RuntimeException("extraActivityType为空");
        if (orderItem == null)
            throw new RuntimeException("extraOrderItem为空");

        // 初始化 3个 可选好评、中评、差评
        textSelectGood.setSelected(true);
        // Good is the default level, and the selected view and the number are set together so they
        // match.
        textSelectNumber = 1;

        // ratingBar
        ratingBar1.setOnRatingBarChangeListener(this);
        ratingBar2.setOnRatingBarChangeListener(this);
        ratingBar3.setOnRatingBarChangeListener(this);

        // initGoodData runs for both roles and reads getItems().get(0), so the order must have at
        // least one item. If the role is non-empty but matches neither value, no party info is
        // filled in.
        initGoodData();
        if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_BUYER_ACTIVITY)) {
            initBuyerData();
        } else if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_SELLER_ACTIVITY)) {
            initSellerData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so the picker util can pick up the camera or gallery
        // result it started.
        pictrueSelectUtil.setOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so it does not outlive the screen.
        activityCallback = null;
    }


    /**
     * 添加图片
     */
    @Override
    public void clickAdd() {
        pictrueSelectUtil.showCamera();
    }

    /**
     * 删除这张图片
     *
     * @param position
     */
    @Override
    public void clickPicture(int position) {
        // The adapter shows the list the util hands back, so an adapter position indexes the same
        // photo in the util's list.
        pictrueSelectUtil.removePhotoItem(position);
    }

    /**
     * 更新适配器的显示
     *
     * @param photoList
     */
    @Override
    public void addPhotoToList(List<Photo> photoList) {
        // Replaces the adapter's data wholesale and redraws the whole grid.
        adapter.setData(photoList);
        adapter.notifyDataSetChanged();

    }

    /**
     * 更新适配器的显示
     *
     * @param photoList
     */
    @Override
    public void deletePhotoFormList(List<Photo> photoList) {
        adapter.setData(photoList);
        adapter.notifyDataSetChanged();

    }

    /**
     * If the user drags a bar to 0, it snaps back to 1. The nested setRating call re-enters here
     * with 1 and does nothing, so a zero rating can only come from a bar that was never changed.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        //防止星星全部为0
        if (rating == 0)
            ratingBar.setRating(1);
    }

    /**
     * 标题栏返回按钮——点击事件
     */
    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same unsaved-input check as the header's back
        // button.
        layoutBackButtonOnClick();
    }

    /**
     * 标题栏返回按钮——点击事件
     */
    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        String s = editText.getText().toString();
        List<Photo> pictureList = pictrueSelectUtil.getPictureList();
        // Any non-empty text or at least one picked picture counts as unsaved input.
        boolean isShade = false;
        if (!TextUtils.isEmpty(s)) {
            isShade = true;
        }
        if (pictureList != null && !pictureList.isEmpty())
            isShade = true;

        // Ratings are checked only for buyers, since the score layout is hidden for sellers. For
        // example, empty text, no pictures and three bars at 0 leave isShade false, so the screen
        // closes without asking.
        if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_BUYER_ACTIVITY)) {

            float v1 = ratingBar1.getRating();
            float v2 = ratingBar2.getRating();
            float v3 = ratingBar3.getRating();
            if (v1 != 0
                    || v2 != 0
                    || v3 != 0) {
                isShade = true;
            }

        }

        // The confirm button finishes the screen, and the cancel button has no listener.
        if (!isShade)
            finish();
        else
            DialogUtil.showSingleOptionDialog(_activity,
                    "提示",
                    "亲,评价还未完成," + "您确定要离开?",
                    "确定",
                    new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    },
                    "取消",
                    null);

    }

    /**
     * 选择评论文字——点击事件
     */
    @OnClick({R.id.textSelectGood, R.id.textSelectOrdinary, R.id.textSelectBad})
    public void textSelectOnClick(View view) {
        // All three are cleared first so that only the clicked view ends up selected.
        textSelectGood.setSelected(false);
        textSelectOrdinary.setSelected(false);
        textSelectBad.setSelected(false);
        view.setSelected(true);
        // Maps the clicked id to level 1, 2 or 3. Any other id leaves the previous level in place.
        switch (view.getId()) {
            case R.id.textSelectGood: {
                textSelectNumber = 1;
                break;
            }
            case R.id.textSelectOrdinary: {
                textSelectNumber = 2;
                break;
            }
            case R.id.textSelectBad: {
                textSelectNumber = 3;
                break;
            }
            default:
                break;
        }
    }

    /**
     * 发送按钮——点击事件
     */
    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {

        // These stay 0 for sellers, whose score is never sent.
        float v1 = 0;
        float v2 = 0;
        float v3 = 0;

        // 防止空串
        final String appraiseContent;
        appraiseContent = editText.getText().toString();
        // Only null or zero-length text is rejected, so text made of spaces still passes.
        if (TextUtils.isEmpty(appraiseContent)) {
            ToastUtils.showShort("评价信息不能为空");
            return;
        }

        if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_BUYER_ACTIVITY)) {
            v1 = ratingBar1.getRating();
            v2 = ratingBar2.getRating();
            v3 = ratingBar3.getRating();
            // A buyer must give all three bars a nonzero rating before sending.
            if (v1 == 0
                    || v2 == 0
                    || v3 == 0) {
                ToastUtils.showShort("请对店铺进行评分");
                return;
            }
        }

        // Stars are truncated to int, and bars two and three are swapped. For example, bars at 5,
        // 4 and 2 build the score (5, 2, 4).
        final int ratingValue1 = (int) v1;
        final int ratingValue2 = (int) v3; // 反过来
        final int ratingValue3 = (int) v2;

        // Blocks repeated sends while the upload runs. updateFailure makes the button clickable
        // again, and the request listener also receives the button through setButtonEnabled.
        btnSend.setClickable(false);

        pictrueSelectUtil.setUpdatePictureToOSS(new PictrueSelectUtil.UpdateToOssCallback() {
            @Override
            public void before() {
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void after(List<JsonObject> list) {

                // Builds the payload only after the upload finishes, so getOssPhotoList returns
                // the uploaded pictures.
                SendAppraiseObject data = new SendAppraiseObject();

                data.setOrderNum(orderItem.getOrderNum());


                List<UpdataImageTempVo> ossPhotoList = pictrueSelectUtil.getOssPhotoList();
                List<SendAppraiseObjectItem> dataOieList = new ArrayList<>();
                // Only one item is sent: the order's first item, with the chosen level, the
                // uploaded pictures and the text. Any other items of the order are not appraised.
                dataOieList.add(new SendAppraiseObjectItem(
                        orderItem.getItems().get(0).getId(),
                        textSelectNumber,
                        ossPhotoList,
                        appraiseContent));
                data.setOieList(dataOieList);


                // The score is attached only for buyers, matching the rating check above.
                if (extraActivityType.equalsIgnoreCase(INTENT_VALUE_BUYER_ACTIVITY))
                    data.setUse(new SendAppraiseObjectScore(ratingValue1, ratingValue2, ratingValue3));


                dismissProgress();

                LogUtils.i(data);


                AppraiseOrderRequest.appraiseOrder(data
                        , new UiResponseListener<NoDataResponse>(_activity, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                        super.onResponseSuccess(response, message, extra, isCache);
                        // The response can arrive after the screen has closed, so the UI and the
                        // callback are touched only while the activity is still valid.
                        if (AndroidUtils.isValidActivity(SendAppraiseActivity.this)) {
                            dismissProgress();
                            if (activityCallback != null)
                                activityCallback.success(message);
                            finish();
                        }
                    }
                }.setButtonEnabled(btnSend)
                ).sendRequest();


            }

            @Override
            public void updateFailure() {
                LogUtils.e("图片上传失败");
                // On upload failure nothing is posted, and the button becomes clickable again so
                // the user can retry.
                btnSend.setClickable(true);
            }
        });


    }


    /**
     * 初始化买家数据
     */
    private void initBuyerData() {
        UserIMInfo sellerIMInfo = orderItem.getSellerIMInfo();

        // A gender that is null or not a number makes parseInt throw, which leaves anInt at 0. For
        // example, "abc" gives 0.
        int anInt = 0;
        try {
            anInt = Integer.parseInt(sellerIMInfo.getGender());
        } catch (Exception e) {

        }
        // On the buyer's screen the avatar and nick shown are the seller's.
        _setUserPicture(35, 35, anInt, sellerIMInfo.getIconUrl(), imageUserPicture);

        textUserName.setText("卖家: " + sellerIMInfo.getNick());

        editText.setHint("请写下对卖家的评价或者本次购买感受");
    }

    /**
     * 初始化卖家端数据
     */
    private void initSellerData() {


        UserIMInfo buyerIMInfo = orderItem.getBuyerIMInfo();


        int anInt = 0;
        try {
            anInt = Integer.parseInt(buyerIMInfo.getGender());
        } catch (Exception e) {

        }
        _setUserPicture(35, 35, anInt, buyerIMInfo.getIconUrl(), imageUserPicture);

        textUserName.setText("买家: " + buyerIMInfo.getNick());

        // The seller's screen hides the three rating bars, and btnSendOnClick neither checks nor
        // sends a score in that case.
        scoreLayout.setVisibility(View.GONE);


        editText.setHint("写点评价吧，您的评价对其他卖家有很大的帮助");
    }

    /**
     * 初始化 商品信息
     */
    private void initGoodData() {

        // 图片

        _setDefaultListPicture(orderItem.getItems().get(0).getCover().getUrl(), imagePicture);

        // The picked pictures are shown in a grid of three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(_activity, 3));
        recyclerView.setAdapter(adapter);


    }
}
